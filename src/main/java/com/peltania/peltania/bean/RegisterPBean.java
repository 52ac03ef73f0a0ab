/*
 * Gathers an account, a password, an SMS code, two int values and an int array of user types, all
 * passed together to the one constructor and changeable later through setters.
 */
package com.peltania.peltania.bean;

import java.io.Serializable;

public class RegisterPBean implements Serializable {

    private String account;
    private String loginPwd;
    private int comeFrom;
    private int accountType;
    private String smsCode;
    /**
     * The array is stored as passed, not copied, so later writes to it by the caller show up in
     * this bean, and getUserTypeList returns that same array; user types here are plain ints,
     * while RegisterBean's reply carries UserTypeListEntity objects.
     */
    private int[] userTypeList;

    public RegisterPBean(String account, String loginPwd, int comeFrom, int accountType, String smsCode, int[] userTypeList) {
        this.account = account;
        this.loginPwd = loginPwd;
        this.comeFrom = comeFrom;
        this.accountType = accountType;
        this.smsCode = smsCode;
        this.userTypeList = userTypeList;
    }

    public String getAccount() {
        return account;
    }

    public int getAccountType() {
        return accountType;
    }

    public int getComeFrom() {
        return comeFrom;
    }

    public String getLoginPwd() {
        return loginPwd;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public int[] getUserTypeList() {
        return userTypeList;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public void setComeFrom(int comeFrom) {
        this.comeFrom = comeFrom;
    }

    public void setLoginPwd(String loginPwd) {
        this.loginPwd = loginPwd;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setUserTypeList(int[] userTypeList) {
        this.userTypeList = userTypeList;
    }
}

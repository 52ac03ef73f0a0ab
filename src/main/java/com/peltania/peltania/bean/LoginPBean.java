/*
 * Holds the account, comeFrom value and password for one login request, all set by the constructor
 * and stored as given. The getters and setters read and replace them with no checks.
 */
package com.peltania.peltania.bean;

import java.io.Serializable;

/**
 * 用来封装登录接口的数据
 */
public class LoginPBean implements Serializable{

    private String account;
    private int comeFrom;
    private String loginPwd;

    /**
     * Argument order is account, comeFrom, loginPwd, with the int between the two Strings.
     */
    public LoginPBean(String account, int comeFrom, String loginPwd) {
        this.account = account;
        this.comeFrom = comeFrom;
        this.loginPwd = loginPwd;
    }

    public String getAccount() {
        return account;
    }

    public int getComeFrom() {
        return comeFrom;
    }

    public String getLoginPwd() {
        return loginPwd;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setComeFrom(int comeFrom) {
        this.comeFrom = comeFrom;
    }

    public void setLoginPwd(String loginPwd) {
        this.loginPwd = loginPwd;
    }
}

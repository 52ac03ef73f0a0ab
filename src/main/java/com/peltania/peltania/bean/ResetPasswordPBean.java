/*
 * Carries an account, a vcode, a new password string and a comeFrom int, all required by the
 * single constructor and mutable afterwards through setters.
 */
package com.peltania.peltania.bean;

import java.io.Serializable;

public class ResetPasswordPBean implements Serializable {

    private String account;
    private String vcode;
    private String newPwd;
    private int comeFrom;

    /**
     * The three String parameters come first and are positional, so swapping account, vcode and
     * newPwd in a call compiles without error.
     */
    public ResetPasswordPBean(String account, String vcode, String newPwd, int comeFrom) {
        this.account = account;
        this.vcode = vcode;
        this.newPwd = newPwd;
        this.comeFrom = comeFrom;
    }

    public String getAccount() {
        return account;
    }

    public int getComeFrom() {
        return comeFrom;
    }

    public String getNewPwd() {
        return newPwd;
    }

    public String getVcode() {
        return vcode;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setComeFrom(int comeFrom) {
        this.comeFrom = comeFrom;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }
}

/*
 * Bundles the userId, old password, new password and comeFrom value for one password-change
 * request. The constructor sets all four, and setters replace them with no checks.
 */
package com.peltania.peltania.bean;

import java.io.Serializable;

/**
 * 用来封装修改密码 接口所用的Post数据
 */
public class ModifyPasswordPBean implements Serializable{

    private String userId;
    private String oldPwd;
    private String newPwd;
    private int comeFrom;

    /**
     * oldPwd and newPwd are adjacent Strings, so swapping them still compiles; callers must keep
     * this order.
     */
    public ModifyPasswordPBean(String userId, String oldPwd, String newPwd, int comeFrom) {
        this.userId = userId;
        this.oldPwd = oldPwd;
        this.newPwd = newPwd;
        this.comeFrom = comeFrom;
    }

    public int getComeFrom() {
        return comeFrom;
    }

    public String getNewPwd() {
        return newPwd;
    }

    public String getOldPwd() {
        return oldPwd;
    }

    public String getUserId() {
        return userId;
    }

    public void setComeFrom(int comeFrom) {
        this.comeFrom = comeFrom;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }

    public void setOldPwd(String oldPwd) {
        this.oldPwd = oldPwd;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

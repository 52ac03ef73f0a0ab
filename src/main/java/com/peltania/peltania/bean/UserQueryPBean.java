/*
 * Pairs a user id with a comeFrom int, both fixed by the only constructor; comeFrom, as a
 * primitive, cannot be null, while userId can.
 */
package com.peltania.peltania.bean;

import java.io.Serializable;

/**
 * 根据用于获取用户信息的P
 */
public class UserQueryPBean implements Serializable {
    private String userId;
    private int comeFrom;

    public UserQueryPBean(String userId, int comeFrom) {
        this.userId = userId;
        this.comeFrom = comeFrom;
    }

    public int getComeFrom() {
        return comeFrom;
    }

    public String getUserId() {
        return userId;
    }

    public void setComeFrom(int comeFrom) {
        this.comeFrom = comeFrom;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

/*
 * Bundles userId, orderNo and comeFrom for one order request. The constructor sets all three, and
 * setters replace them without checks.
 */
package com.peltania.peltania.bean;

import java.io.Serializable;

/**
 * 用于封装接口所需要的数据
 */
public class MyOrderDetailPost implements Serializable {

    private String userId;
    private String orderNo;
    private int comeFrom;

    /**
     * userId and orderNo are adjacent Strings, so passing them swapped still compiles.
     */
    public MyOrderDetailPost(String userId, String orderNo, int comeFrom) {
        this.userId = userId;
        this.orderNo = orderNo;
        this.comeFrom = comeFrom;
    }

    public int getComeFrom() {
        return comeFrom;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getUserId() {
        return userId;
    }

    public void setComeFrom(int comeFrom) {
        this.comeFrom = comeFrom;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

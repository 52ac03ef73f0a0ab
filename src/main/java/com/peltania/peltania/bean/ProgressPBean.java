/*
 * Bundles a user id, an int id, an order number and a comeFrom int, all fixed by the one
 * constructor and changeable through setters; the two ints cannot be null, while the two strings
 * can.
 */
package com.peltania.peltania.bean;

import java.io.Serializable;

/**
 * 获取工地进度的参数
 */
public class ProgressPBean implements Serializable {
    private String userId;
    private int id;
    private String orderNo;
    private int comeFrom;

    /**
     * No no-argument constructor exists, so every instance needs all four values up front.
     */
    public ProgressPBean(String userId, int id, String orderNo, int comeFrom) {
        this.userId = userId;
        this.id = id;
        this.orderNo = orderNo;
        this.comeFrom = comeFrom;
    }

    public int getComeFrom() {
        return comeFrom;
    }

    public int getId() {
        return id;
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

    public void setId(int id) {
        this.id = id;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

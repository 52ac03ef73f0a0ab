/*
 * Groups six values used to filter and page an order list, all given together to the single
 * constructor and changeable later through setters.
 */
package com.peltania.peltania.bean;

import java.io.Serializable;

/**
 * 获取我的订单列表的参数
 */
public class MyOrderPostBean implements Serializable {
    /**
     * All six fields are boxed types, so any of them may be null; an unboxing read such as int n =
     * getPageNum() then throws NullPointerException.
     */
    private Integer comeFrom;
    private String userId;
    private String orderNo;
    private Integer status;
    private Integer pageSize;
    private Integer pageNum;

    /**
     * status, pageSize and pageNum are adjacent Integer parameters, so passing them in the wrong
     * order still compiles; here size comes before number.
     */
    public MyOrderPostBean(Integer comeFrom, String userId, String orderNo, Integer status, Integer pageSize, Integer pageNum) {
        this.comeFrom = comeFrom;
        this.userId = userId;
        this.orderNo = orderNo;
        this.status = status;
        this.pageSize = pageSize;
        this.pageNum = pageNum;
    }

    public Integer getComeFrom() {
        return comeFrom;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Integer getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public void setComeFrom(Integer comeFrom) {
        this.comeFrom = comeFrom;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

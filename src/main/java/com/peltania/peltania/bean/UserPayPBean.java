/*
 * Collects a user id, trade type, order number, trade number, fee type, comeFrom, a payFee string
 * and a list of fee ids. The no-argument constructor leaves all of them null for filling setter by
 * setter, while the seven-argument one fills every field except payFee.
 */
package com.peltania.peltania.bean;

import java.io.Serializable;
import java.util.List;

public class UserPayPBean implements Serializable {

    private String userId;
    private Integer tradType;
    private String orderNo;
    private String tradNo;
    private Integer feeType;
    private Integer comeFrom;
    private String payFee;
    /**
     * The list is kept by reference: the constructor and setAddFeeIds store the caller's list
     * itself and getAddFeeIds returns it, so changes on either side are shared; both null and an
     * empty list are accepted.
     */
    private List<Integer> addFeeIds;

    public UserPayPBean() {
    }

    /**
     * payFee has no parameter here, so it stays null unless setPayFee is called afterwards.
     */
    public UserPayPBean(String userId, Integer tradType, String orderNo, String tradNo, Integer feeType, Integer comeFrom, List<Integer> addFeeIds) {
        this.userId = userId;
        this.tradType = tradType;
        this.orderNo = orderNo;
        this.tradNo = tradNo;
        this.feeType = feeType;
        this.comeFrom = comeFrom;
        this.addFeeIds = addFeeIds;
    }

    public List<Integer> getAddFeeIds() {
        return addFeeIds;
    }

    public Integer getComeFrom() {
        return comeFrom;
    }

    public Integer getFeeType() {
        return feeType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayFee() {
        return payFee;
    }

    public String getTradNo() {
        return tradNo;
    }

    public Integer getTradType() {
        return tradType;
    }

    public String getUserId() {
        return userId;
    }

    public void setAddFeeIds(List<Integer> addFeeIds) {
        this.addFeeIds = addFeeIds;
    }

    public void setComeFrom(Integer comeFrom) {
        this.comeFrom = comeFrom;
    }

    public void setFeeType(Integer feeType) {
        this.feeType = feeType;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayFee(String payFee) {
        this.payFee = payFee;
    }

    public void setTradNo(String tradNo) {
        this.tradNo = tradNo;
    }

    public void setTradType(Integer tradType) {
        this.tradType = tradType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

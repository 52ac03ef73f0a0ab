/*
 * Groups a user id, a trade number and a comeFrom int, all set at construction; a String field
 * with the same name tradNo also appears in UserPayBean.DataEntity and in UserPayPBean.
 */
package com.peltania.peltania.bean;

import java.io.Serializable;

/**
 * 查询支付结果的P
 */
public class QueryPayResultPBean implements Serializable {
    private String userId;
    private String tradNo;
    private int comeFrom;

    public QueryPayResultPBean(String userId, String tradNo, int comeFrom) {
        this.userId = userId;
        this.tradNo = tradNo;
        this.comeFrom = comeFrom;
    }

    public int getComeFrom() {
        return comeFrom;
    }

    public String getTradNo() {
        return tradNo;
    }

    public String getUserId() {
        return userId;
    }

    public void setComeFrom(int comeFrom) {
        this.comeFrom = comeFrom;
    }

    public void setTradNo(String tradNo) {
        this.tradNo = tradNo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

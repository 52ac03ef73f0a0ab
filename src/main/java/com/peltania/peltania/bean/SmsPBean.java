/*
 * Packs a phone number, a comeFrom int, a timestamp, a key and a token into one object, all
 * supplied together by the constructor.
 */
package com.peltania.peltania.bean;

import java.io.Serializable;

/**
 * 请求短信码的参数
 */
public class SmsPBean implements Serializable{

    private String phone;
    private int comeFrom;
    /**
     * timestamp is a String, not a number, so whatever text the caller gives is stored verbatim
     * with no parsing or validation.
     */
    private String timestamp;
    private String key;
    private String token;

    /**
     * Four of the five parameters are Strings in the order phone, timestamp, key, token, so the
     * compiler cannot catch them being passed in the wrong order.
     */
    public SmsPBean(String phone, int comeFrom, String timestamp, String key, String token) {
        this.phone = phone;
        this.comeFrom = comeFrom;
        this.timestamp = timestamp;
        this.key = key;
        this.token = token;
    }

    public int getComeFrom() {
        return comeFrom;
    }

    public String getKey() {
        return key;
    }

    public String getPhone() {
        return phone;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getToken() {
        return token;
    }

    public void setComeFrom(int comeFrom) {
        this.comeFrom = comeFrom;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setToken(String token) {
        this.token = token;
    }
}

/*
 * Bundles one feedback submission as seven fields, all set together by the constructor and then
 * read or replaced through getters and setters. No value is checked or derived here. timestamp,
 * key and token are kept as text exactly as passed, so any relation between them must be built by
 * the caller before construction. Only comeFrom is primitive, so it alone can never be null.
 */
package com.peltania.peltania.bean;

import java.io.Serializable;

/**
 * 用来封装意见反馈所使用的的post数据
 */
public class FeedBackPBean implements  Serializable{

    private int comeFrom;
    private String appVersion;
    private String userId;
    private String advice;
    /**
     * Held as a String rather than a number, so its format is whatever the caller supplies.
     */
    private String timestamp;
    /**
     * key and token are stored as given; this class neither creates nor checks them.
     */
    private String key;
    private String token;

    /**
     * All seven fields are set at once. The six String parameters sit in fixed positions, and
     * swapping any two still compiles.
     */
    public FeedBackPBean(int comeFrom, String appVersion, String userId, String advice, String timestamp, String key, String token) {
        this.comeFrom = comeFrom;
        this.appVersion = appVersion;
        this.userId = userId;
        this.advice = advice;
        this.timestamp = timestamp;
        this.key = key;
        this.token = token;
    }

    public String getAdvice() {
        return advice;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public int getComeFrom() {
        return comeFrom;
    }

    public String getKey() {
        return key;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public void setAdvice(String advice) {
        this.advice = advice;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setComeFrom(int comeFrom) {
        this.comeFrom = comeFrom;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

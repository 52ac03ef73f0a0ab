/*
 * Holds a user id, a comeFrom int and a jpush alias set by the constructor, plus openId, jpush
 * tags and three Long flags that only the setters fill.
 */
package com.peltania.peltania.bean;

import java.io.Serializable;

/**
 * 更新用户扩展信息的P
 */
public class UserExtPBean implements Serializable {
    private String userId;
    private String openId;
    private int comeFrom;
    /**
     * The three isClose fields are boxed Long, so they start as null and stay null unless a setter
     * runs, keeping an untouched flag distinct from one set to 0.
     */
    private Long isCloseSms;
    private String jpushAlias;
    private String jpushTags;
    private Long isCloseMsg;
    private Long isCloseNotice;

    /**
     * Only userId, comeFrom and jpushAlias are set here; openId and jpushTags start null, and
     * comeFrom, as a primitive int, is the one value that can never be null.
     */
    public UserExtPBean(String userId, int comeFrom, String jpushAlias) {
        this.userId = userId;
        this.comeFrom = comeFrom;
        this.jpushAlias = jpushAlias;
    }

    public int getComeFrom() {
        return comeFrom;
    }

    public Long getIsCloseMsg() {
        return isCloseMsg;
    }

    public Long getIsCloseNotice() {
        return isCloseNotice;
    }

    public Long getIsCloseSms() {
        return isCloseSms;
    }

    public String getJpushAlias() {
        return jpushAlias;
    }

    public String getJpushTags() {
        return jpushTags;
    }

    public String getOpenId() {
        return openId;
    }

    public String getUserId() {
        return userId;
    }

    public void setComeFrom(int comeFrom) {
        this.comeFrom = comeFrom;
    }

    public void setIsCloseMsg(Long isCloseMsg) {
        this.isCloseMsg = isCloseMsg;
    }

    public void setIsCloseNotice(Long isCloseNotice) {
        this.isCloseNotice = isCloseNotice;
    }

    public void setIsCloseSms(Long isCloseSms) {
        this.isCloseSms = isCloseSms;
    }

    public void setJpushAlias(String jpushAlias) {
        this.jpushAlias = jpushAlias;
    }

    public void setJpushTags(String jpushTags) {
        this.jpushTags = jpushTags;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

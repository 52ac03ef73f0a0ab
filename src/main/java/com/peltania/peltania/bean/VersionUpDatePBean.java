/*
 * Carries the parameters of a version-update request: where it comes from, the current version
 * name and number, a timestamp, a key and a token. Every field is set in the one constructor and
 * can be changed later through its setter; there is no no-argument constructor, so each new
 * instance must supply all six values.
 */
package com.peltania.peltania.bean;

import java.io.Serializable;

public class VersionUpDatePBean implements Serializable {
    private int comeFrom;
    private String curVersion;
    private int versionNo;
    /**
     * Kept as a String, not a number, so its format is whatever the caller passes in.
     */
    private String timestamp;
    private String key;
    private String token;

    public VersionUpDatePBean(int comeFrom, String curVersion, int versionNo, String timestamp, String key, String token) {
        this.comeFrom = comeFrom;
        this.curVersion = curVersion;
        this.versionNo = versionNo;
        this.timestamp = timestamp;
        this.key = key;
        this.token = token;
    }

    public int getComeFrom() {
        return comeFrom;
    }

    public void setComeFrom(int comeFrom) {
        this.comeFrom = comeFrom;
    }

    public String getCurVersion() {
        return curVersion;
    }

    public void setCurVersion(String curVersion) {
        this.curVersion = curVersion;
    }

    public int getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(int versionNo) {
        this.versionNo = versionNo;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}

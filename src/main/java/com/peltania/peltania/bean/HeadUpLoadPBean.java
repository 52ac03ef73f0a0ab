/*
 * Bundles the four values of one upload request: userId, resName, resSize and comeFrom. The
 * constructor sets all four, and the setters replace them without checks.
 */
package com.peltania.peltania.bean;

import java.io.Serializable;

/**
 * 头像上传所需要的post数据实体类
 */
public class HeadUpLoadPBean  implements Serializable {


    private String userId;
    private String resName;
    /**
     * resSize is an int, so it holds at most 2147483647. A long length above that, cast to int,
     * wraps to a negative number.
     */
    private int resSize;


    private int comeFrom;

    /**
     * userId and resName are adjacent Strings, and resSize and comeFrom are adjacent ints, so each
     * pair can be swapped without a compile error.
     */
    public HeadUpLoadPBean(String userId, String resName, int resSize, int comeFrom) {
        this.userId = userId;
        this.resName = resName;
        this.resSize = resSize;
        this.comeFrom = comeFrom;
    }

    public int getComeFrom() {
        return comeFrom;
    }

    public String getResName() {
        return resName;
    }

    public int getResSize() {
        return resSize;
    }

    public String getUserId() {
        return userId;
    }

    public void setComeFrom(int comeFrom) {
        this.comeFrom = comeFrom;
    }

    public void setResName(String resName) {
        this.resName = resName;
    }

    public void setResSize(int resSize) {
        this.resSize = resSize;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

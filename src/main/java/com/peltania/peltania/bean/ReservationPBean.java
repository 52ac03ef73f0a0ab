/*
 * Holds a mobile number, address, user name, a comeFrom int and a latitude and longitude pair in
 * one object.
 */
package com.peltania.peltania.bean;

import java.io.Serializable;

public class ReservationPBean implements Serializable {

    /**
     * Latitude and longitude are left out of the constructor, so they stay 0.0 until setLatitude
     * and setLongitude are called; since 0.0, 0.0 is itself a valid point, the value alone can't
     * show whether they were set.
     */
    private double latitude;
    private double longitude;
    private int comeFrom;
    private String mobile;
    private String address;
    private String userName;

    public ReservationPBean(int comeFrom, String mobile, String address, String userName) {
        this.comeFrom = comeFrom;
        this.mobile = mobile;
        this.address = address;
        this.userName = userName;
    }

    public String getAddress() {
        return address;
    }

    public int getComeFrom() {
        return comeFrom;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUserName() {
        return userName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setComeFrom(int comeFrom) {
        this.comeFrom = comeFrom;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}

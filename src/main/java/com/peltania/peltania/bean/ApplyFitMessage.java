/*
 * Holds the inputs for one signing preview as a single Serializable object that can be passed
 * along whole. The constructor fills fourteen of the eighteen fields. addrId, roomLocation,
 * longitude and latitude stay null until their setters run, so any reader must allow for that.
 * Every getter and setter reads or writes its field directly with no checks, so values, including
 * null, are kept exactly as given.
 */
package com.peltania.peltania.bean;

import java.io.Serializable;

/**
 * 签约预览 上个界面的数据
 */
public class ApplyFitMessage implements Serializable {

    /**
     * addrId is not a constructor parameter, so it is null on every new instance until setAddrId
     * is called.
     */
    private Long addrId;
    private String roomLocation;
    private String userId;
    /**
     * Longitude and latitude are boxed Double and the constructor leaves them null. Unboxing
     * either into a double before its setter has run throws NullPointerException.
     */
    private Double longitude;
    private Double latitude;
    private Long albumId;
    private Long roomTypeId;
    private Integer renovationTypeId;
    private String roomNewOld;
    /**
     * The four region codes are boxed Long and stored independently. Nothing here checks that the
     * district, city, province and country codes agree with one another.
     */
    private Long countryCode;
    private Long provinceCode;
    private Long cityCode;
    private Long districtCode;
    private String mobile;
    private String areaDesc;
    /**
     * comeFrom is the only primitive field, so it can never be null. The constructor always sets
     * it from its argument.
     */
    private int comeFrom;
    private String address;
    private String contact;

    /**
     * Argument order matters because neighbouring parameters share types. The four Long region
     * codes can be swapped without a compile error, and so can the Strings mobile, areaDesc,
     * address and contact, so callers must match positions exactly.
     */
    public ApplyFitMessage(String userId, Long albumId, Long roomTypeId,Integer renovationTypeId,String roomNewOld,
            Long countryCode, Long provinceCode, Long cityCode, Long districtCode, String mobile,String areaDesc
                                    ,int comeFrom,String address,String contact) {
        this.userId = userId;
        this.albumId = albumId;
        this.roomTypeId = roomTypeId;
        this.renovationTypeId = renovationTypeId;
        this.roomNewOld = roomNewOld;
        this.countryCode = countryCode;
        this.provinceCode = provinceCode;
        this.cityCode = cityCode;
        this.districtCode = districtCode;
        this.mobile = mobile;
        this.areaDesc = areaDesc;
        this.comeFrom  = comeFrom;
        this.address = address;
        this.contact = contact;
    }

    /**
     * Returns null unless setAddrId has been called, since the constructor does not set this
     * field.
     */
    public Long getAddrId() {
        return addrId;
    }

    public String getAddress() {
        return address;
    }

    public Long getAlbumId() {
        return albumId;
    }

    public String getAreaDesc() {
        return areaDesc;
    }

    public Long getCityCode() {
        return cityCode;
    }

    public int getComeFrom() {
        return comeFrom;
    }

    public String getContact() {
        return contact;
    }

    public Long getCountryCode() {
        return countryCode;
    }

    public Long getDistrictCode() {
        return districtCode;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getMobile() {
        return mobile;
    }

    public Long getProvinceCode() {
        return provinceCode;
    }

    public Integer getRenovationTypeId() {
        return renovationTypeId;
    }

    /**
     * roomLocation is never set by the constructor, so this returns null until setRoomLocation is
     * called.
     */
    public String getRoomLocation() {
        return roomLocation;
    }

    public String getRoomNewOld() {
        return roomNewOld;
    }

    public Long getRoomTypeId() {
        return roomTypeId;
    }

    public String getUserId() {
        return userId;
    }

    public void setAddrId(Long addrId) {
        this.addrId = addrId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAlbumId(Long albumId) {
        this.albumId = albumId;
    }

    public void setAreaDesc(String areaDesc) {
        this.areaDesc = areaDesc;
    }

    public void setCityCode(Long cityCode) {
        this.cityCode = cityCode;
    }

    public void setComeFrom(int comeFrom) {
        this.comeFrom = comeFrom;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setCountryCode(Long countryCode) {
        this.countryCode = countryCode;
    }

    public void setDistrictCode(Long districtCode) {
        this.districtCode = districtCode;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setProvinceCode(Long provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setRenovationTypeId(Integer renovationTypeId) {
        this.renovationTypeId = renovationTypeId;
    }

    public void setRoomLocation(String roomLocation) {
        this.roomLocation = roomLocation;
    }

    public void setRoomNewOld(String roomNewOld) {
        this.roomNewOld = roomNewOld;
    }

    public void setRoomTypeId(Long roomTypeId) {
        this.roomTypeId = roomTypeId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

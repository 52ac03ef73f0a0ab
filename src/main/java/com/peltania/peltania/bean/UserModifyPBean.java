/*
 * Carries a user profile update whose fields are mostly optional: seven constructors each fill
 * userId and comeFrom plus a different subset, such as only the head image address, the nickname
 * with sex, or a full set of region codes and address. Every field is a boxed or reference type,
 * so any field a constructor skips stays null, which keeps "not given" apart from a zero or empty
 * value. Setters can fill further fields after construction.
 */
package com.peltania.peltania.bean;

import java.io.Serializable;

public class UserModifyPBean implements Serializable {
    private String userId;       // 用户Id
    private String nickname;    //  昵称
    private Integer comeFrom;     // 客户端来源
    private Integer sex;          // 性别
    private String mobile;       // 手机号码
    private Long provinceCode;   // 所在省
    private Long cityCode;       // 所在市
    private Long districtCode;   // 区
    private String areaDesc;     // 地址描述
    private String realName;     // 用户真实姓名
    private String address;      // 详细地址
    private Long countryCode;    // 所在国
    private String headImgAddr;      // 用户头像地址

    /**
     * Sets only the head image address besides the id and source; it differs from the next
     * constructor by argument order, (String, Integer, String) against (String, String, Integer).
     */
    public UserModifyPBean(String userId, Integer comeFrom, String headImgAddr) {
        this.userId = userId;
        this.comeFrom = comeFrom;
        this.headImgAddr = headImgAddr;
    }

    /**
     * Nickname-only update; every other optional field stays null.
     */
    public UserModifyPBean(String userId, String nickname, Integer comeFrom) {
        this.userId = userId;
        this.nickname = nickname;
        this.comeFrom = comeFrom;
    }

    /**
     * This and the (String, String, String, Integer) constructor have the same arity, so a third
     * argument written as a bare null literal matches both and fails to compile as ambiguous;
     * casting it to Integer or String picks one.
     */
    public UserModifyPBean(String userId, String nickname, Integer sex, Integer comeFrom) {
        this.userId = userId;
        this.nickname = nickname;
        this.sex = sex;
        this.comeFrom = comeFrom;
    }

    /**
     * Adds mobile to the nickname-and-sex set; comeFrom comes last in each overload except the
     * head-image one, where it is second.
     */
    public UserModifyPBean(String userId, String nickname, Integer sex, String mobile, Integer comeFrom) {
        this.userId = userId;
        this.nickname = nickname;
        this.sex = sex;
        this.mobile = mobile;
        this.comeFrom = comeFrom;
    }

    /**
     * Sets the three region codes and areaDesc but not countryCode or address, which stay null.
     */
    public UserModifyPBean(String userId, String nickname, Long provinceCode, Long cityCode, Long districtCode, String areaDesc, Integer comeFrom) {
        this.userId = userId;
        this.nickname = nickname;
        this.provinceCode = provinceCode;
        this.cityCode = cityCode;
        this.districtCode = districtCode;
        this.areaDesc = areaDesc;
        this.comeFrom = comeFrom;
    }

    public UserModifyPBean(String userId, String nickname, String realName, Integer comeFrom) {
        this.userId = userId;
        this.nickname = nickname;
        this.realName = realName;
        this.comeFrom = comeFrom;
    }

    /**
     * Eleven parameters, covering every field except mobile and headImgAddr; the four Long codes
     * run country, province, city, district, so shifting one position moves a value into another
     * region field without a compile error.
     */
    public UserModifyPBean(String userId, String nickname, String realName, Integer sex, Long countryCode, Long provinceCode, Long cityCode, Long districtCode, String areaDesc, String address, Integer comeFrom) {
        this.userId = userId;
        this.nickname = nickname;
        this.realName = realName;
        this.sex = sex;
        this.countryCode = countryCode;
        this.provinceCode = provinceCode;
        this.cityCode = cityCode;
        this.districtCode = districtCode;
        this.areaDesc = areaDesc;
        this.address = address;
        this.comeFrom = comeFrom;
    }

    /**
     * Assigns comeFrom before the names, but that order has no effect since each assignment
     * touches a different field.
     */
    public UserModifyPBean(String userId, String nickname, String realName, String address, Integer comeFrom) {
        this.userId = userId;
        this.comeFrom = comeFrom;
        this.nickname = nickname;
        this.realName = realName;
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public String getAreaDesc() {
        return areaDesc;
    }

    public Long getCityCode() {
        return cityCode;
    }

    public Integer getComeFrom() {
        return comeFrom;
    }

    public Long getCountryCode() {
        return countryCode;
    }

    public Long getDistrictCode() {
        return districtCode;
    }

    public String getHeadImgAddr() {
        return headImgAddr;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public Long getProvinceCode() {
        return provinceCode;
    }

    public String getRealName() {
        return realName;
    }

    public Integer getSex() {
        return sex;
    }

    public String getUserId() {
        return userId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAreaDesc(String areaDesc) {
        this.areaDesc = areaDesc;
    }

    public void setCityCode(Long cityCode) {
        this.cityCode = cityCode;
    }

    public void setComeFrom(Integer comeFrom) {
        this.comeFrom = comeFrom;
    }

    public void setCountryCode(Long countryCode) {
        this.countryCode = countryCode;
    }

    public void setDistrictCode(Long districtCode) {
        this.districtCode = districtCode;
    }

    public void setHeadImgAddr(String headImgAddr) {
        this.headImgAddr = headImgAddr;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setProvinceCode(Long provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

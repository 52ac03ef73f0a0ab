package com.peltania.peltania.bean;

import java.io.Serializable;

/**
 * 用户信息
 */
public class UserQueryBean implements Serializable {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity implements Serializable {

        private String headImgAddr;
        private String realName;
        private String nickname;
        /**
         * 0 = 女, 1 = 男
         */
        private int sex;
        private String mobile;
        private String address;
        private String provinceName;
        private String cityName;
        private String districtName;
        private long provinceCode;
        private long cityCode;
        private long districtCode;

        public String getHeadImgAddr() {
            return headImgAddr;
        }

        public String getRealName() {
            return realName;
        }

        public String getNickname() {
            return nickname;
        }

        public int getSex() {
            return sex;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getDistrictName() {
            return districtName;
        }

        public long getProvinceCode() {
            return provinceCode;
        }

        public long getCityCode() {
            return cityCode;
        }

        public long getDistrictCode() {
            return districtCode;
        }

        public void setHeadImgAddr(String headImgAddr) {
            this.headImgAddr = headImgAddr;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public void setProvinceCode(long provinceCode) {
            this.provinceCode = provinceCode;
        }

        public void setCityCode(long cityCode) {
            this.cityCode = cityCode;
        }

        public void setDistrictCode(long districtCode) {
            this.districtCode = districtCode;
        }
    }
}

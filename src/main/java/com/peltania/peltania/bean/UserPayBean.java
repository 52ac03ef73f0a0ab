/*
 * Models a reply with a String code and a nested DataEntity of ten String fields, among them
 * appId, partnerId, prePayId, noncestr, timestamp, sign and tradNo. Both classes rely on Java's
 * default constructors and are filled through setters. DataEntity is static and Serializable, so
 * it can be handed on alone without its outer object.
 */
package com.peltania.peltania.bean;

import java.io.Serializable;

public class UserPayBean implements Serializable {

    private String code;
    private DataEntity data;

    public String getCode() {
        return code;
    }

    public DataEntity getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity implements Serializable {

        /**
         * Every field is a String, timestamp included, so values are stored exactly as given with
         * no numeric parsing; null means the setter was never called or was given null.
         */
        private String appId;
        private String desc;
        private String extFiled;
        private String noncestr;
        private String partnerId;
        private String prePayId;
        private String priceDesc;
        private String sign;
        private String timestamp;
        /**
         * tradNo has the same name and type as in QueryPayResultPBean and UserPayPBean, so this
         * value can be passed straight into either without conversion.
         */
        private String tradNo;

        public String getAppId() {
            return appId;
        }

        public String getDesc() {
            return desc;
        }

        public String getExtFiled() {
            return extFiled;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getPrePayId() {
            return prePayId;
        }

        public String getPriceDesc() {
            return priceDesc;
        }

        public String getSign() {
            return sign;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getTradNo() {
            return tradNo;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setExtFiled(String extFiled) {
            this.extFiled = extFiled;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public void setPartnerId(String partnerId) {
            this.partnerId = partnerId;
        }

        public void setPrePayId(String prePayId) {
            this.prePayId = prePayId;
        }

        public void setPriceDesc(String priceDesc) {
            this.priceDesc = priceDesc;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public void setTradNo(String tradNo) {
            this.tradNo = tradNo;
        }
    }
}

/*
 * Models one order-detail reply as a code string and a DataEntity that groups four sections:
 * construction staff, order information, design details and fee totals. Each section is its own
 * static nested Serializable class, so the whole tree can be serialized in one piece. No class
 * here has an explicit constructor or any logic. Every value arrives through a setter, so object
 * fields are null and primitive fields are 0 until set. Callers must null-check getData() and each
 * section before reading a field.
 */
package com.peltania.peltania.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的订单 中测量中验收完成所需要的 bean
 */
public class MeasureResultBean implements Serializable{

    /**
     * code is a String, not a number, so comparisons against it need equals rather than ==.
     */
    private String code;

    /**
     * Null until setData is called.
     */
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

    /**
     * Groups the four sections. Each has its own setter and nothing requires all four, so any of
     * them may be null independently.
     */
    public static class DataEntity implements Serializable {

        private ConstructEntity construct;

        private OrderInfoEntity orderInfo;

        private DesignEntity design;

        private TradFeeEntity tradFee;

        public ConstructEntity getConstruct() {
            return construct;
        }

        public DesignEntity getDesign() {
            return design;
        }

        public OrderInfoEntity getOrderInfo() {
            return orderInfo;
        }

        public TradFeeEntity getTradFee() {
            return tradFee;
        }

        public void setConstruct(ConstructEntity construct) {
            this.construct = construct;
        }

        public void setDesign(DesignEntity design) {
            this.design = design;
        }

        public void setOrderInfo(OrderInfoEntity orderInfo) {
            this.orderInfo = orderInfo;
        }

        public void setTradFee(TradFeeEntity tradFee) {
            this.tradFee = tradFee;
        }

        /**
         * Construction staff: supervisor and captain names and phones, two ids and a status text.
         * superId and id are ints, so an unset id reads as 0 rather than null.
         */
        public static class ConstructEntity implements Serializable {
            private String superName;
            private int superId;
            private int id;
            private String statusDesc;
            private String captainPhone;
            private String superPhone;
            private String captainName;

            public String getCaptainName() {
                return captainName;
            }

            public String getCaptainPhone() {
                return captainPhone;
            }

            public int getId() {
                return id;
            }

            public String getStatusDesc() {
                return statusDesc;
            }

            public int getSuperId() {
                return superId;
            }

            public String getSuperName() {
                return superName;
            }

            public String getSuperPhone() {
                return superPhone;
            }

            public void setCaptainName(String captainName) {
                this.captainName = captainName;
            }

            public void setCaptainPhone(String captainPhone) {
                this.captainPhone = captainPhone;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setStatusDesc(String statusDesc) {
                this.statusDesc = statusDesc;
            }

            public void setSuperId(int superId) {
                this.superId = superId;
            }

            public void setSuperName(String superName) {
                this.superName = superName;
            }

            public void setSuperPhone(String superPhone) {
                this.superPhone = superPhone;
            }
        }

        /**
         * Order information. totalPrice, signTotalPrice and deposit are doubles that default to
         * 0.0, while budgetPrice is a String, so the budget must be parsed before any arithmetic
         * with the others.
         */
        public static class OrderInfoEntity implements Serializable {
            private String orderNo;
            private String createTime;
            private String style;
            private String statusDesc;
            private String roomNewOld;
            /**
             * beginTime is reached under two names. getBeginTime and getStartTime both read this
             * one field, and setBeginTime and setStartTime both write it, so setting through
             * either setter changes what both getters return.
             */
            private String beginTime;
            private String recommentAcc;
            /**
             * totalPrice and signTotalPrice are separate stored values. Nothing here computes
             * either one from the other or from deposit.
             */
            private double totalPrice;
            private String address;
            private String contact;
            /**
             * Primitive coordinates default to 0.0, so an order whose location was never set reads
             * as latitude 0, longitude 0 rather than null.
             */
            private double latitude;
            private double longitude;
            private String areaDesc;
            private double signTotalPrice;
            private String budgetPrice;
            /**
             * status holds a number and statusDesc holds text; nothing here keeps the two in step.
             */
            private int status;
            private double deposit;
            private String createDate;
            private String phone;
            private String imgUrl;

            public String getAddress() {
                return address;
            }

            public String getAreaDesc() {
                return areaDesc;
            }

            public String getBeginTime() {
                return beginTime;
            }

            public String getBudgetPrice() {
                return budgetPrice;
            }

            public String getContact() {
                return contact;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getCreateTime() {
                return createTime;
            }

            public double getDeposit() {
                return deposit;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public double getLatitude() {
                return latitude;
            }

            public double getLongitude() {
                return longitude;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getPhone() {
                return phone;
            }

            public String getRecommentAcc() {
                return recommentAcc;
            }

            public String getRoomNewOld() {
                return roomNewOld;
            }

            public double getSignTotalPrice() {
                return signTotalPrice;
            }

            /**
             * Returns beginTime, the same value as getBeginTime.
             */
            public String getStartTime() {
                return beginTime;
            }

            public int getStatus() {
                return status;
            }

            public String getStatusDesc() {
                return statusDesc;
            }

            public String getStyle() {
                return style;
            }

            public double getTotalPrice() {
                return totalPrice;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setAreaDesc(String areaDesc) {
                this.areaDesc = areaDesc;
            }

            public void setBeginTime(String beginTime) {
                this.beginTime = beginTime;
            }

            public void setBudgetPrice(String budgetPrice) {
                this.budgetPrice = budgetPrice;
            }

            public void setContact(String contact) {
                this.contact = contact;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDeposit(double deposit) {
                this.deposit = deposit;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public void setLatitude(double latitude) {
                this.latitude = latitude;
            }

            public void setLongitude(double longitude) {
                this.longitude = longitude;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setRecommentAcc(String recommentAcc) {
                this.recommentAcc = recommentAcc;
            }

            public void setRoomNewOld(String roomNewOld) {
                this.roomNewOld = roomNewOld;
            }

            public void setSignTotalPrice(double signTotalPrice) {
                this.signTotalPrice = signTotalPrice;
            }

            /**
             * Writes beginTime. For example, setStartTime("x") followed by getBeginTime() returns
             * "x".
             */
            public void setStartTime(String beginTime) {
                this.beginTime = beginTime;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setStatusDesc(String statusDesc) {
                this.statusDesc = statusDesc;
            }

            public void setStyle(String style) {
                this.style = style;
            }

            public void setTotalPrice(double totalPrice) {
                this.totalPrice = totalPrice;
            }
        }

        /**
         * Design details. roomArea is a double and isReceive, status and id are ints, so unset
         * values read as 0.
         */
        public static class DesignEntity implements Serializable {
            private int status;
            private String designCADUrl;
            private String phone;
            private String userAdvice;
            private int id;
            private String name;
            private String roomType;
            private double roomArea;
            /**
             * isReceive is an int rather than a boolean, so any int value is accepted; unset, it
             * reads 0.
             */
            private int isReceive;
            /**
             * Null until set. The List interface is not itself Serializable, so serialization
             * succeeds only when the list actually assigned is serializable, as ArrayList is.
             */
            private List<String> scenelImgUrlList;

            public String getDesignCADUrl() {
                return designCADUrl;
            }

            public int getId() {
                return id;
            }

            public int getIsReceive() {
                return isReceive;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public double getRoomArea() {
                return roomArea;
            }

            public String getRoomType() {
                return roomType;
            }

            /**
             * Returns the stored list itself, so changes the caller makes through it are seen by
             * this object too.
             */
            public List<String> getScenelImgUrlList() {
                return scenelImgUrlList;
            }

            public int getStatus() {
                return status;
            }

            public String getUserAdvice() {
                return userAdvice;
            }

            public void setDesignCADUrl(String designCADUrl) {
                this.designCADUrl = designCADUrl;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIsReceive(int isReceive) {
                this.isReceive = isReceive;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setRoomArea(double roomArea) {
                this.roomArea = roomArea;
            }

            public void setRoomType(String roomType) {
                this.roomType = roomType;
            }

            public void setScenelImgUrlList(List<String> scenelImgUrlList) {
                this.scenelImgUrlList = scenelImgUrlList;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setUserAdvice(String userAdvice) {
                this.userAdvice = userAdvice;
            }
        }

        /**
         * Fee totals held as Strings, unlike the double prices in OrderInfoEntity, so totalFee and
         * depositFee must be parsed before any arithmetic.
         */
        public static class TradFeeEntity implements Serializable {
            private String totalFee;
            private String depositFee;

            public String getDepositFee() {
                return depositFee;
            }

            public String getTotalFee() {
                return totalFee;
            }

            public void setDepositFee(String depositFee) {
                this.depositFee = depositFee;
            }

            public void setTotalFee(String totalFee) {
                this.totalFee = totalFee;
            }
        }
    }
}

/*
 * Models one page of an order-list reply as a code string and a DataEntity that holds paging
 * counters and a list of ListEntity rows. No class here has an explicit constructor or any logic,
 * so every value is filled by setters and unset fields are null or 0. Each ListEntity row carries
 * summary fields for one order. Many of its names match OrderInfoEntity in MeasureResultBean, but
 * the types are separate, so a row cannot be used where that type is expected and must be copied
 * field by field.
 */
package com.peltania.peltania.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的订单页面接口所需要的数据对象
 */
public class MyOrderListBean implements Serializable{

    /**
     * code is a String, so comparisons against it need equals rather than ==.
     */
    private String code;

    /**
     * Null until setData is called, so check it before reading any paging field or the list.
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

    public static class DataEntity implements Serializable {
        /**
         * The three paging counters are independent ints that default to 0. Nothing here derives
         * totalPage from totalRecord or checks pageNum against totalPage, so each holds only the
         * value that was set.
         */
        private int totalRecord;
        private int pageNum;
        private int totalPage;

        /**
         * Null until setList is called, which differs from an empty list. A caller looping over
         * getList() must check for null first.
         */
        private List<ListEntity> list;

        /**
         * Returns the stored list itself, so adding or removing rows through it changes this
         * object's list.
         */
        public List<ListEntity> getList() {
            return list;
        }

        public int getPageNum() {
            return pageNum;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public int getTotalRecord() {
            return totalRecord;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public void setTotalRecord(int totalRecord) {
            this.totalRecord = totalRecord;
        }

        /**
         * One order row. It has roomArea, which OrderInfoEntity lacks, but has no contact,
         * beginTime or deposit.
         */
        public static class ListEntity implements Serializable {
            /**
             * budgetPrice is text while totalPrice and signTotalPrice are doubles, so only those
             * two can be used in arithmetic directly.
             */
            private String budgetPrice;
            private double roomArea;
            private String roomNewOld;
            /**
             * Primitive coordinates default to 0.0 when unset, so a missing location reads as
             * latitude 0, longitude 0.
             */
            private double latitude;
            private double longitude;
            private double signTotalPrice;
            private double totalPrice;
            private String recommentAcc;
            private String createDate;
            private String style;
            private String phone;
            private String imgUrl;
            private String address;
            private String createTime;
            private String areaDesc;
            /**
             * An int, so it reads 0 when unset. statusDesc holds separate text, and no code here
             * links the two.
             */
            private int status;//订单状态
            private String statusDesc;
            private String orderNo;

            public String getAddress() {
                return address;
            }

            public String getAreaDesc() {
                return areaDesc;
            }

            public String getBudgetPrice() {
                return budgetPrice;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getCreateTime() {
                return createTime;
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

            public double getRoomArea() {
                return roomArea;
            }

            public String getRoomNewOld() {
                return roomNewOld;
            }

            public double getSignTotalPrice() {
                return signTotalPrice;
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

            public void setBudgetPrice(String budgetPrice) {
                this.budgetPrice = budgetPrice;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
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

            public void setRoomArea(double roomArea) {
                this.roomArea = roomArea;
            }

            public void setRoomNewOld(String roomNewOld) {
                this.roomNewOld = roomNewOld;
            }

            public void setSignTotalPrice(double signTotalPrice) {
                this.signTotalPrice = signTotalPrice;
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
    }
}

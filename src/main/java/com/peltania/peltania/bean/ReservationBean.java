/*
 * Models a reply with a String code and a nested DataEntity holding one order's details: ids for
 * address, album, meal price and renovation style, the order number, two status ints, price,
 * deposit and the user id. Both classes use Java's default constructors and are filled only
 * through setters. DataEntity is static and Serializable, so it can be built and passed on alone.
 */
package com.peltania.peltania.bean;

import java.io.Serializable;

public class ReservationBean implements Serializable {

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

        private int addrId;
        private int albumId;
        private int comeFrom;
        /**
         * deposit is a double while price is an int: a deposit such as 99.5 keeps its fraction,
         * but price holds whole numbers only, and integer division on it truncates.
         */
        private double deposit;
        /**
         * All numeric fields are primitives, so an unset value reads as 0 and cannot be told apart
         * from a real 0; isAfterSale and status are ints, not booleans.
         */
        private int isAfterSale;
        private int mealPriceId;
        /**
         * orderNo is a String, the same type used for orderNo in MyOrderPostBean, ProgressPBean
         * and UserPayPBean.
         */
        private String orderNo;
        private int price;
        private int renovationStyleId;
        private int status;
        private String userId;

        public int getAddrId() {
            return addrId;
        }

        public int getAlbumId() {
            return albumId;
        }

        public int getComeFrom() {
            return comeFrom;
        }

        public double getDeposit() {
            return deposit;
        }

        public int getIsAfterSale() {
            return isAfterSale;
        }

        public int getMealPriceId() {
            return mealPriceId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getPrice() {
            return price;
        }

        public int getRenovationStyleId() {
            return renovationStyleId;
        }

        public int getStatus() {
            return status;
        }

        public String getUserId() {
            return userId;
        }

        public void setAddrId(int addrId) {
            this.addrId = addrId;
        }

        public void setAlbumId(int albumId) {
            this.albumId = albumId;
        }

        public void setComeFrom(int comeFrom) {
            this.comeFrom = comeFrom;
        }

        public void setDeposit(double deposit) {
            this.deposit = deposit;
        }

        public void setIsAfterSale(int isAfterSale) {
            this.isAfterSale = isAfterSale;
        }

        public void setMealPriceId(int mealPriceId) {
            this.mealPriceId = mealPriceId;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setRenovationStyleId(int renovationStyleId) {
            this.renovationStyleId = renovationStyleId;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}

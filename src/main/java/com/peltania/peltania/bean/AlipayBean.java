package com.peltania.peltania.bean;

import java.io.Serializable;

/**
 * 支付宝下单参数; the snake_case names are the reply's keys.
 */
public class AlipayBean implements Serializable {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity implements Serializable {

        private String sign;
        private String notify_url;
        private String subject;
        private String body;
        private String total_fee;
        private String out_trade_no;

        public String getSign() {
            return sign;
        }

        public String getNotify_url() {
            return notify_url;
        }

        public String getSubject() {
            return subject;
        }

        public String getBody() {
            return body;
        }

        public String getTotal_fee() {
            return total_fee;
        }

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setNotify_url(String notify_url) {
            this.notify_url = notify_url;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public void setTotal_fee(String total_fee) {
            this.total_fee = total_fee;
        }

        public void setOut_trade_no(String out_trade_no) {
            this.out_trade_no = out_trade_no;
        }
    }
}

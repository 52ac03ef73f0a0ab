package com.peltania.peltania.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 施工进度列表
 */
public class SuperProgressBean implements Serializable {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity implements Serializable {

        private int status;
        private String statusDesc;
        private int days;
        private String createDate;
        private String content;
        private List<String> imgUrlList;

        public int getStatus() {
            return status;
        }

        public String getStatusDesc() {
            return statusDesc;
        }

        public int getDays() {
            return days;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getContent() {
            return content;
        }

        public List<String> getImgUrlList() {
            return imgUrlList;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatusDesc(String statusDesc) {
            this.statusDesc = statusDesc;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setImgUrlList(List<String> imgUrlList) {
            this.imgUrlList = imgUrlList;
        }
    }
}

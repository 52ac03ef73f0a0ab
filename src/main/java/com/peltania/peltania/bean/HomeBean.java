package com.peltania.peltania.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 套餐相册列表
 */
public class HomeBean implements Serializable {

    private List<HomeItem> data;

    public List<HomeItem> getData() {
        return data;
    }

    public void setData(List<HomeItem> data) {
        this.data = data;
    }

    public static class HomeItem implements Serializable {

        private int id;
        private String title;
        private String imgUrl;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}

package com.peltania.peltania.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 套餐的价格和风格筛选项
 */
public class StylePriceBean implements Serializable {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity implements Serializable {

        private List<PricesEntity> prices;
        private List<StylesEntity> styles;

        public List<PricesEntity> getPrices() {
            return prices;
        }

        public List<StylesEntity> getStyles() {
            return styles;
        }

        public void setPrices(List<PricesEntity> prices) {
            this.prices = prices;
        }

        public void setStyles(List<StylesEntity> styles) {
            this.styles = styles;
        }

        public static class PricesEntity implements Serializable {

            private int id;
            private String title;
            private String desc;

            public PricesEntity() {
            }

            public PricesEntity(int id, String title, String desc) {
                this.id = id;
                this.title = title;
                this.desc = desc;
            }

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        public static class StylesEntity implements Serializable {

            private String title;
            private int id;

            public StylesEntity() {
            }

            public StylesEntity(String title, int id) {
                this.title = title;
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public int getId() {
                return id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }
}

package com.peltania.peltania.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 相册详情: 每个空间一张图和它的材料清单
 */
public class FitmentPicDetail implements Serializable {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity implements Serializable {

        private String imgUrl;
        private String roomLocation;
        private List<MaterialListEntity> materialList;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getRoomLocation() {
            return roomLocation;
        }

        public List<MaterialListEntity> getMaterialList() {
            return materialList;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setRoomLocation(String roomLocation) {
            this.roomLocation = roomLocation;
        }

        public void setMaterialList(List<MaterialListEntity> materialList) {
            this.materialList = materialList;
        }

        public static class MaterialListEntity implements Serializable {

            /**
             * position is text: it goes to TextView.setText, where an int would be taken as a
             * resource id.
             */
            private String position;
            private String name;
            private String brand;

            public String getPosition() {
                return position;
            }

            public String getName() {
                return name;
            }

            public String getBrand() {
                return brand;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setBrand(String brand) {
                this.brand = brand;
            }
        }
    }
}

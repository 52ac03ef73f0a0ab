package com.peltania.peltania.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 地区列表, 空列表表示已到最后一级
 */
public class DistrictBean implements Serializable {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity implements Serializable {

        /**
         * The area code as text; callers parse it with Long.parseLong and send it back as aid.
         */
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}

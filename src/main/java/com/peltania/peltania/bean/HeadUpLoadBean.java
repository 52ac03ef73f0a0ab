/*
 * Models a reply as a code string plus one nested DataEntity holding a resource URL, a token and a
 * key. Only the implicit no-argument constructor exists, so both top-level fields start null and
 * are filled through setters.
 */
package com.peltania.peltania.bean;

import java.io.Serializable;

/**
 * 请求所接受的呢数据实体类
 */
public class HeadUpLoadBean implements Serializable{

    private String code;

    /**
     * Null until setData is called, so check getData() for null before reaching resUrl, token or
     * key.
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
     * Static nested and Serializable so it can be serialized along with the outer object; a
     * non-serializable type held here would make serializing the whole object fail.
     */
    public static class DataEntity implements Serializable {
        private String resUrl;
        private String token;
        private String key;

        public String getKey() {
            return key;
        }

        public String getResUrl() {
            return resUrl;
        }

        public String getToken() {
            return token;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setResUrl(String resUrl) {
            this.resUrl = resUrl;
        }

        public void setToken(String token) {
            this.token = token;
        }


    }
}

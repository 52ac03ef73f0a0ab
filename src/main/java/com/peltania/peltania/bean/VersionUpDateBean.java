/*
 * Holds a version-update reply: a string code plus a nested DataEntity with the target version,
 * its number, a download url, a description and three int flags. Both classes are Serializable
 * plain holders with a setter and getter per field, so instances can be written into a Bundle or
 * Intent extra.
 */
package com.peltania.peltania.bean;

import java.io.Serializable;

public class VersionUpDateBean implements Serializable {

    /**
     * Null until setData is called; getData returns whatever was last set, null included.
     */
    private DataEntity data;
    private String code;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataEntity getData() {
        return data;
    }

    public String getCode() {
        return code;
    }

    /**
     * Static nested class, so it can be created without an outer VersionUpDateBean instance.
     */
    public static class DataEntity implements Serializable {

        private String desc;
        /**
         * The three flags are ints rather than booleans; nothing here limits them to 0 or 1, so
         * readers decide which values count as set.
         */
        private int isCover;
        private int isForce;
        private int isFull;
        private String toVersion;
        private String url;
        private int versionNo;

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setIsCover(int isCover) {
            this.isCover = isCover;
        }

        public void setIsForce(int isForce) {
            this.isForce = isForce;
        }

        public void setIsFull(int isFull) {
            this.isFull = isFull;
        }

        public void setToVersion(String toVersion) {
            this.toVersion = toVersion;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVersionNo(int versionNo) {
            this.versionNo = versionNo;
        }

        public String getDesc() {
            return desc;
        }

        public int getIsCover() {
            return isCover;
        }

        public int getIsForce() {
            return isForce;
        }

        public int getIsFull() {
            return isFull;
        }

        public String getToVersion() {
            return toVersion;
        }

        public String getUrl() {
            return url;
        }

        public int getVersionNo() {
            return versionNo;
        }
    }
}

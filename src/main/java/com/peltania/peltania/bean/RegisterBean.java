/*
 * Models a two-level reply: a String code beside a DataEntity that holds account details and a
 * list of UserTypeListEntity items, each with three int status values. All three classes are plain
 * mutable holders with Java's default no-argument constructors, so values arrive only through
 * setters. The nested classes are static and Serializable, so they can be created without an outer
 * instance and the whole tree can go through Java serialization.
 */
package com.peltania.peltania.bean;

import java.io.Serializable;
import java.util.List;

public class RegisterBean implements Serializable {

    /**
     * code is kept as a String rather than a number, so any check on it has to be a string
     * comparison.
     */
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

        private String account;
        private int grade;
        private int score;
        private String sid;
        private String userId;
        /**
         * Holds the list reference exactly as given to setUserTypeList; it is null until set, and
         * the getter hands back that same list, not a copy.
         */
        private List<UserTypeListEntity> userTypeList;
        /**
         * The login reply (same shape) also carries userExt; it is only checked for null.
         */
        private Object userExt;

        public String getAccount() {
            return account;
        }

        public int getGrade() {
            return grade;
        }

        public int getScore() {
            return score;
        }

        public String getSid() {
            return sid;
        }

        public String getUserId() {
            return userId;
        }

        public List<UserTypeListEntity> getUserTypeList() {
            return userTypeList;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserTypeList(List<UserTypeListEntity> userTypeList) {
            this.userTypeList = userTypeList;
        }

        public Object getUserExt() {
            return userExt;
        }

        public void setUserExt(Object userExt) {
            this.userExt = userExt;
        }

        /**
         * Static nested class, so it needs no enclosing DataEntity instance; its three ints stay 0
         * until the setters run.
         */
        public static class UserTypeListEntity implements Serializable {

            private int auditingStatus;
            private int examStatus;
            private int userType;

            public int getAuditingStatus() {
                return auditingStatus;
            }

            public int getExamStatus() {
                return examStatus;
            }

            public int getUserType() {
                return userType;
            }

            public void setAuditingStatus(int auditingStatus) {
                this.auditingStatus = auditingStatus;
            }

            public void setExamStatus(int examStatus) {
                this.examStatus = examStatus;
            }

            public void setUserType(int userType) {
                this.userType = userType;
            }
        }
    }
}

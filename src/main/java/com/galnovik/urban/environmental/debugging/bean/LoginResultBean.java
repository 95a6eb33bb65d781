/*
 * Holds the debug-system sign-in reply as a list of DataBean user records. Each record carries
 * identity, contact, job and score fields. Only img and phone have setters, so they are the two
 * values a caller can change on a kept user.
 */
package com.galnovik.urban.environmental.debugging.bean;

import com.mcxtzhang.indexlib.http.BaseResultBean;

import java.util.List;

/**
 * Debug-system sign-in result. The first DataBean is the user that UserUtils keeps.
 */
public class LoginResultBean extends BaseResultBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * internal 0 is an internal user, 1 an external one. post "TS1" marks a manager.
     */
    public static class DataBean {
        private String uid;
        private String name;
        private String img;
        private String phone;
        private String address;
        private String postname;
        private String post;
        private String majorname;
        /**
         * Numeric flags and counts; an int the reply leaves out reads as 0, which for internal
         * means an internal user.
         */
        private int sign;
        private int internal;
        private int score;
        private int unitLevel;

        public String getUid() {
            return uid;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        /**
         * Lets the kept user's image be replaced in place, for example with the URL returned by a
         * head-photo upload.
         */
        public void setImg(String img) {
            this.img = img;
        }

        public String getPhone() {
            return phone;
        }

        /**
         * Lets the kept user's phone be changed in place without building a new record.
         */
        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAddress() {
            return address;
        }

        public String getPostname() {
            return postname;
        }

        public String getPost() {
            return post;
        }

        public String getMajorname() {
            return majorname;
        }

        public int getSign() {
            return sign;
        }

        public int getInternal() {
            return internal;
        }

        public int getScore() {
            return score;
        }

        public int getUnitLevel() {
            return unitLevel;
        }
    }
}

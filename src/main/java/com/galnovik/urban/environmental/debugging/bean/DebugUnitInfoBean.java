/*
 * Holds a debug unit's profile reply as a list of DataBean entries. Each entry has the unit's
 * name, level code, level-up points, head-photo reference and a list of contacts. There are only
 * getters, so callers read these values but never change them.
 */
package com.galnovik.urban.environmental.debugging.bean;

import com.mcxtzhang.indexlib.http.BaseResultBean;

import java.util.List;

/**
 * A debug unit's profile. unitLevel is a code from "1" (star) to "4" (crown).
 */
public class DebugUnitInfoBean extends BaseResultBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String unitName;
        /**
         * The level is kept as text, so callers compare it against code strings such as "1" with
         * equals, not as a number.
         */
        private String unitLevel;
        private int unitLevelUpPoints;
        private String unitHeadPhoto;
        /**
         * Each ContactBean holds one person's post, name and two phone fields; a field the reply
         * leaves out stays null.
         */
        private List<ContactBean> contact;

        public String getUnitName() {
            return unitName;
        }

        public String getUnitLevel() {
            return unitLevel;
        }

        public int getUnitLevelUpPoints() {
            return unitLevelUpPoints;
        }

        public String getUnitHeadPhoto() {
            return unitHeadPhoto;
        }

        public List<ContactBean> getContact() {
            return contact;
        }

        public static class ContactBean {
            private String post;
            private String name;
            private String phone1;
            private String phone2;

            public String getPost() {
                return post;
            }

            public String getName() {
                return name;
            }

            public String getPhone1() {
                return phone1;
            }

            public String getPhone2() {
                return phone2;
            }
        }
    }
}

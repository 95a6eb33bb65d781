/*
 * Wraps a paged blacklist reply in two levels. The outer data list's first DataBean gives the
 * total and holds an inner data list of DataBeanX rows.
 */
package com.galnovik.urban.environmental.debugging.bean;

import com.mcxtzhang.indexlib.http.BaseResultBean;

import java.util.List;

/**
 * Blacklisted external people, one page per request. Same shape as PeopleListBean: the first
 * DataBean carries the total count and the rows.
 */
public class PeopleBlocklistBean extends BaseResultBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The total is text, not an int, so it must be parsed before any arithmetic, such as
         * checking whether more pages remain.
         */
        private String count;
        private List<DataBeanX> data;

        public String getCount() {
            return count;
        }

        /**
         * The inner list shares the name data with the outer one: getData on the outer bean
         * returns DataBean entries, while on a DataBean it returns DataBeanX rows.
         */
        public List<DataBeanX> getData() {
            return data;
        }

        public static class DataBeanX {
            private String Id;
            private String Name;
            private String HMDUpdHumName;
            private String HMDUpdDate;

            public String getId() {
                return Id;
            }

            public String getName() {
                return Name;
            }

            public String getHMDUpdHumName() {
                return HMDUpdHumName;
            }

            public String getHMDUpdDate() {
                return HMDUpdDate;
            }
        }
    }
}

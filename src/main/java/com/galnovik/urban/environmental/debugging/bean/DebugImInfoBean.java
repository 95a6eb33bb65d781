/*
 * The user's IM profile nested two levels deep: data holds a DataBean whose own data is the
 * profile list.
 */
package com.galnovik.urban.environmental.debugging.bean;

import com.mcxtzhang.indexlib.http.BaseResultBean;

import java.util.List;

/**
 * The user's IM profile. DataBean is what UserUtils stores; the first DataImBean is shown.
 */
public class DebugImInfoBean extends BaseResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Either level can be null when its key is absent, so readers check the outer data and
         * this list before taking the first DataImBean.
         */
        private List<DataImBean> data;

        public List<DataImBean> getData() {
            return data;
        }

        public static class DataImBean {
            private String name;
            private String photo;
            private String postName;
            private String appKey;

            public String getName() {
                return name;
            }

            public String getPhoto() {
                return photo;
            }

            public String getPostName() {
                return postName;
            }

            public void setAppKey(String appKey) {
                this.appKey = appKey;
            }
        }
    }
}

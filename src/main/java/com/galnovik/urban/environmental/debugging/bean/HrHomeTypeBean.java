package com.galnovik.urban.environmental.debugging.bean;

import com.mcxtzhang.indexlib.http.hr.HrBaseResultBean;

import java.util.List;

/**
 * Dictionary lists of the HR home. bd_actype holds the tab types, each with its name and code.
 */
public class HrHomeTypeBean extends HrBaseResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<BdActypeBean> bd_actype;

        public List<BdActypeBean> getBd_actype() {
            return bd_actype;
        }

        public static class BdActypeBean {
            private String name;
            private String code;

            public String getName() {
                return name;
            }

            public String getCode() {
                return code;
            }
        }
    }
}

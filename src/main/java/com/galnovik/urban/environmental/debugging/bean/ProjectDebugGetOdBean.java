/*
 * Models a response whose data is a single DataBean, not a list, holding several totals and a list
 * of ListBean rows. DataBean's counters are primitive ints, with scaleCount a double, and each
 * ListBean row has its own int counts and a double scale beside String fields. No member computes
 * anything: totals and per-row values are stored as given, so any relation between them, such as a
 * total matching the sum of the rows, is not checked here.
 */
package com.galnovik.urban.environmental.debugging.bean;

import com.mcxtzhang.indexlib.http.hr.HrBaseResultBean;

import java.util.List;

public class ProjectDebugGetOdBean extends HrBaseResultBean {

    /**
     * A single object, unlike the list-valued data in ProjectDebugGetDeparmentBean; null until
     * setData runs.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The counts default to 0 when never set; totalPage is only stored and is not derived from
         * count or from the list size.
         */
        private int contCount;
        /**
         * scaleCount is a double, so exact equality comparisons on it can fail on rounding.
         */
        private double scaleCount;
        private int totalPage;

        private int actualCount;
        private int count;
        private int deptCount;
        private List<ListBean> list;

        public int getContCount() {
            return contCount;
        }

        public void setContCount(int contCount) {
            this.contCount = contCount;
        }

        public double getScaleCount() {
            return scaleCount;
        }

        public void setScaleCount(double scaleCount) {
            this.scaleCount = scaleCount;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public int getActualCount() {
            return actualCount;
        }

        public void setActualCount(int actualCount) {
            this.actualCount = actualCount;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getDeptCount() {
            return deptCount;
        }

        public void setDeptCount(int deptCount) {
            this.deptCount = deptCount;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String orgname;
            private String id;
            private int contnums;
            /**
             * scale is not computed from contnums and actualnums here; whatever value was set is
             * returned unchanged.
             */
            private double scale;
            private int actualnums;
            /**
             * setupdate is a raw String with no date parsing.
             */
            private String setupdate;
            private String deptname;

            public String getOrgname() {
                return orgname;
            }

            public void setOrgname(String orgname) {
                this.orgname = orgname;
            }

            public double getScale() {
                return scale;
            }

            public void setScale(double scale) {
                this.scale = scale;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getContnums() {
                return contnums;
            }

            public void setContnums(int contnums) {
                this.contnums = contnums;
            }

            public int getActualnums() {
                return actualnums;
            }

            public void setActualnums(int actualnums) {
                this.actualnums = actualnums;
            }

            public String getSetupdate() {
                return setupdate;
            }

            public void setSetupdate(String setupdate) {
                this.setupdate = setupdate;
            }

            public String getDeptname() {
                return deptname;
            }

            public void setDeptname(String deptname) {
                this.deptname = deptname;
            }
        }
    }
}

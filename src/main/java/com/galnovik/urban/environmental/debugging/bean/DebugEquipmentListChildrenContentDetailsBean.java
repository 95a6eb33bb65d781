/*
 * Holds a device's detail in data, a list even for one device, so readers check its size before
 * taking the first element. XmpddlBean and SylsBean have identical fields, a start date, end date
 * and Nowwz string, but are separate types, so a change to one leaves the other as it is.
 */
package com.galnovik.urban.environmental.debugging.bean;

import com.mcxtzhang.indexlib.http.BaseResultBean;

import java.util.List;

/**
 * One device in detail, with where it was assigned (Xmpddl) and its usage history (syls).
 */
public class DebugEquipmentListChildrenContentDetailsBean extends BaseResultBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String Name;
        private String EquipCode;
        private String CheckCode;
        private String TestCompany;
        /**
         * TestDate, EffectiveDate and Nowzkdate stay strings; nothing here parses or orders them.
         */
        private String TestDate;
        private String NowProjName;
        private String EffectiveDate;
        private String Explain;
        private String Pqnzyzyl;
        private String Nowzkdate;
        /**
         * Keys are matched by exact field name, so Xmpddl with a capital X and syls in lowercase
         * must keep their current case.
         */
        private List<XmpddlBean> Xmpddl;
        private List<SylsBean> syls;

        public String getName() {
            return Name;
        }

        public String getEquipCode() {
            return EquipCode;
        }

        public String getCheckCode() {
            return CheckCode;
        }

        public String getTestCompany() {
            return TestCompany;
        }

        public String getTestDate() {
            return TestDate;
        }

        public String getNowProjName() {
            return NowProjName;
        }

        public String getEffectiveDate() {
            return EffectiveDate;
        }

        public String getExplain() {
            return Explain;
        }

        public String getPqnzyzyl() {
            return Pqnzyzyl;
        }

        public String getNowzkdate() {
            return Nowzkdate;
        }

        public List<XmpddlBean> getXmpddl() {
            return Xmpddl;
        }

        public List<SylsBean> getSyls() {
            return syls;
        }

        /**
         * Same three fields as SylsBean but a distinct type, so the two lists cannot be merged
         * without converting one.
         */
        public static class XmpddlBean {
            private String StartDate;
            private String EndDate;
            private String Nowwz;

            public String getStartDate() {
                return StartDate;
            }

            public String getEndDate() {
                return EndDate;
            }

            public String getNowwz() {
                return Nowwz;
            }
        }

        /**
         * Periods are kept as received; nothing here sorts them or checks that StartDate comes
         * before EndDate.
         */
        public static class SylsBean {
            private String StartDate;
            private String EndDate;
            private String Nowwz;

            public String getStartDate() {
                return StartDate;
            }

            public String getEndDate() {
                return EndDate;
            }

            public String getNowwz() {
                return Nowwz;
            }
        }
    }
}

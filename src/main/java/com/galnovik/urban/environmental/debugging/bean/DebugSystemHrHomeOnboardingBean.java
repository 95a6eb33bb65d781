/*
 * One page of newly onboarded people plus the total count across all pages; list holds only the
 * current page.
 */
package com.galnovik.urban.environmental.debugging.bean;

import com.mcxtzhang.indexlib.http.hr.HrBaseResultBean;

import java.util.List;

/**
 * Newly onboarded people, one page per request, with the total count.
 */
public class DebugSystemHrHomeOnboardingBean extends HrBaseResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Total across all pages, not this page's size; e.g. count 25 at 10 rows per page means
         * three pages, the last holding 5.
         */
        private int count;
        /**
         * May be null when the key is absent; VerificationUtil.getSize treats that as 0.
         */
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * sex "1" is male.
         */
        public static class ListBean {
            private String name;
            /**
             * A string, so checks use "1".equals(sex), which also handles null.
             */
            private String sex;
            /**
             * age and workage are kept as sent strings, not numbers.
             */
            private String age;
            private String workage;
            private String postname;
            private String education;
            private String joindate;
            private String mobile;

            public String getName() {
                return name;
            }

            public String getSex() {
                return sex;
            }

            public String getAge() {
                return age;
            }

            public String getWorkage() {
                return workage;
            }

            public String getPostname() {
                return postname;
            }

            public String getEducation() {
                return education;
            }

            public String getJoindate() {
                return joindate;
            }

            public String getMobile() {
                return mobile;
            }
        }
    }
}

/*
 * Splits one HR search reply into three lists under data: departments, people and resumes. Each
 * row class implements MultiItemEntity and returns a fixed DebugSystemHrSearchType constant from
 * getItemType, so rows from all three lists can share one multi-type adapter list while each still
 * picks its own layout. Any list may be null when its key is absent, so readers check before
 * iterating.
 */
package com.galnovik.urban.environmental.debugging.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.galnovik.urban.environmental.debugging.ui.main.fragment.hr.hrSearch.DebugSystemHrSearchType;
import com.mcxtzhang.indexlib.http.hr.HrBaseResultBean;

import java.util.List;

/**
 * HR search result in three groups: departments, people and resumes. Each row is a list item of
 * its group's type (DebugSystemHrSearchType).
 */
public class DebugProjectHrHomeSearchBean extends HrBaseResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Holds the three groups separately; how they are ordered in a combined list is left to the
     * caller.
     */
    public static class DataBean {
        private List<DeptListBean> deptList;
        private List<PersonListBean> personList;
        private List<ResumeListBean> resumeList;

        public List<DeptListBean> getDeptList() {
            return deptList;
        }

        public List<PersonListBean> getPersonList() {
            return personList;
        }

        public List<ResumeListBean> getResumeList() {
            return resumeList;
        }

        /**
         * A department: actual and planned head counts, owner and founding date.
         */
        public static class DeptListBean implements MultiItemEntity {
            private String id;
            private String deptname;
            private String owner;
            private String setupdate;
            /**
             * actualnums and contnums are ints, so an absent key reads 0 and cannot be told apart
             * from a real zero.
             */
            private int actualnums;
            private int contnums;

            public String getId() {
                return id;
            }

            public String getDeptname() {
                return deptname;
            }

            public String getOwner() {
                return owner;
            }

            public String getSetupdate() {
                return setupdate;
            }

            public int getActualnums() {
                return actualnums;
            }

            public int getContnums() {
                return contnums;
            }

            /**
             * The constant is fixed per class, not per row, so every department row gets the same
             * view type.
             */
            @Override
            public int getItemType() {
                return DebugSystemHrSearchType.ORGANIZATION;
            }
        }

        /**
         * A person of the talent pool. sex "1" is male.
         */
        public static class PersonListBean implements MultiItemEntity {
            private String id;
            private String name;
            private String postname;
            /**
             * scores, age and workage are strings, so sorting or arithmetic needs parsing first;
             * as text "9" sorts after "10".
             */
            private String scores;
            /**
             * Compare with "1".equals(sex), calling equals on the literal, since the field can be
             * null.
             */
            private String sex;
            private String age;
            private String workage;
            private String deptname;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPostname() {
                return postname;
            }

            public String getScores() {
                return scores;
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

            public String getDeptname() {
                return deptname;
            }

            /**
             * Returns the talent-pool constant, the view type of every person row.
             */
            @Override
            public int getItemType() {
                return DebugSystemHrSearchType.TALENT_POOL;
            }
        }

        /**
         * A resume. sex "1" is male; stateName is the resume's state as text.
         */
        public static class ResumeListBean implements MultiItemEntity {
            /**
             * Unlike the other two row classes this one has no id field, so a resume row carries
             * nothing beyond its text to identify it.
             */
            private String name;
            private String postname;
            /**
             * Text for display, not a code; nothing here maps it to a state value.
             */
            private String stateName;
            private String sex;
            private String age;
            private String educationName;
            private String workage;

            public String getName() {
                return name;
            }

            public String getPostname() {
                return postname;
            }

            public String getStateName() {
                return stateName;
            }

            public String getSex() {
                return sex;
            }

            public String getAge() {
                return age;
            }

            public String getEducationName() {
                return educationName;
            }

            public String getWorkage() {
                return workage;
            }

            /**
             * Returns the resume constant, the view type of every resume row.
             */
            @Override
            public int getItemType() {
                return DebugSystemHrSearchType.RESUME;
            }
        }
    }
}

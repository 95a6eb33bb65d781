/*
 * Holds a two-level result: its data is a list of groups, each with an int zcount and its own list
 * of project entries. Project entries keep raw strings, and three getters reshape them on read.
 * The two time getters swap in a fixed placeholder text when the library's emptiness check holds,
 * and getDayCount rounds numeric text to one decimal. Setters always store the raw value, so a
 * stored field and what its getter returns can differ.
 */
package com.galnovik.urban.environmental.debugging.bean;

import com.mcxtzhang.indexlib.http.BaseResultBean;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

import java.util.List;

public class DebugManagementRanking extends BaseResultBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        public int getZcount() {
            return zcount;
        }

        public void setZcount(int zcount) {
            this.zcount = zcount;
        }

        /**
         * Declared after its accessors, which Java allows. When unset it reads as 0.
         */
        private int zcount;
        private List<DataBeanX> data;

        public List<DataBeanX> getData() {
            return data;
        }

        public void setData(List<DataBeanX> data) {
            this.data = data;
        }

        public static class DataBeanX {
            private String ProjectId;
            private String StartTimeNew;
            private String PlanTimeNew;
            private String ProjectName;
            private String DayCount;

            public String getProjectId() {
                return ProjectId;
            }

            public void setProjectId(String ProjectId) {
                this.ProjectId = ProjectId;
            }

            public String getProjectName() {
                return ProjectName;
            }

            public void setProjectName(String ProjectName) {
                this.ProjectName = ProjectName;
            }

            public String getStartTimeNew() {
                return TextUtilsX.isEmpty(StartTimeNew) ? "暂无" : StartTimeNew;
            }

            public void setStartTimeNew(String startTimeNew) {
                StartTimeNew = startTimeNew;
            }

            public String getPlanTimeNew() {
                return TextUtilsX.isEmpty(PlanTimeNew) ? "暂无" : PlanTimeNew;
            }

            public void setPlanTimeNew(String planTimeNew) {
                PlanTimeNew = planTimeNew;
            }

            public String getDayCount() {
                // When TextUtilsX.isDouble accepts the text, it is parsed and reformatted with one
                // decimal in the default locale; for example "3.46" gives "3.5" and "7" gives
                // "7.0". Any other value is returned unchanged.
                if (TextUtilsX.isDouble(DayCount)) {
                    double parseDouble = Double.parseDouble(DayCount);
                    return String.format("%.1f", parseDouble);
                }
                return DayCount;
            }

            public void setDayCount(String dayCount) {
                DayCount = dayCount;
            }
        }
    }
}

/*
 * Holds a response nested two levels deep: the data list holds groups, and each group has its own
 * inner list of person records and an int zcount. Every member is a plain getter and setter pair
 * except getDayCount, which reformats numeric text on each read while leaving the stored field
 * unchanged.
 */
package com.galnovik.urban.environmental.debugging.bean;

import com.mcxtzhang.indexlib.http.BaseResultBean;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

import java.util.List;

public class RankingPeople extends BaseResultBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private List<DataBeanX> data;
        /**
         * Defaults to 0 when never set. Nothing here ties it to the size of the inner data list.
         */
        private int zcount;

        public List<DataBeanX> getData() {
            return data;
        }

        public void setData(List<DataBeanX> data) {
            this.data = data;
        }

        public int getZcount() {
            return zcount;
        }

        public void setZcount(int zcount) {
            this.zcount = zcount;
        }

        public static class DataBeanX {
            private String RegHumId;
            private String Deptpost;
            private String RegHumName;
            private String Id;
            private String DayCount;
            private String OwnProjId;
            private String img;

            public String getRegHumId() {
                return RegHumId;
            }

            public void setRegHumId(String RegHumId) {
                this.RegHumId = RegHumId;
            }

            public String getRegHumName() {
                return RegHumName;
            }

            public void setRegHumName(String RegHumName) {
                this.RegHumName = RegHumName;
            }

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getDeptpost() {
                return Deptpost;
            }

            public void setDeptpost(String Deptpost) {
                this.Deptpost = Deptpost;
            }

            // Numeric values are shown with one decimal place
            public String getDayCount() {
                // When TextUtilsX.isDouble accepts the stored text, it is parsed and formatted
                // with %.1f: "7" becomes "7.0" and "2.46" becomes "2.5". String.format without a
                // Locale uses the default locale, so the separator may be a comma on some devices.
                if (TextUtilsX.isDouble(DayCount)) {
                    return String.format("%.1f", Double.parseDouble(DayCount));
                }
                // Text that isDouble rejects is returned exactly as stored.
                return DayCount;
            }

            /**
             * Stores the raw text, and formatting happens on every read, so setting "7" and
             * reading it back returns "7.0".
             */
            public void setDayCount(String DayCount) {
                this.DayCount = DayCount;
            }

            public String getOwnProjId() {
                return OwnProjId;
            }

            public void setOwnProjId(String OwnProjId) {
                this.OwnProjId = OwnProjId;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
    }
}

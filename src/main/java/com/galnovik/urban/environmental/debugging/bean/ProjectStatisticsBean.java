/*
 * Models a response carrying a list of DataBean records, each holding five int counters with
 * capitalised names. The counters are stored and returned unchanged, and nothing sums or relates
 * them.
 */
package com.galnovik.urban.environmental.debugging.bean;

import com.mcxtzhang.indexlib.http.BaseResultBean;

import java.util.List;

public class ProjectStatisticsBean extends BaseResultBean {


    /**
     * Null until setData; callers must check for null and emptiness before reading an element.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Primitive ints, so a counter absent from the data reads as 0, not null.
         */
        private int EnerSnum;
        private int ProjSnum;
        private int OverSnum;
        private int HomeSnum;
        private int ProtSnum;

        public int getEnerSnum() {
            return EnerSnum;
        }

        public void setEnerSnum(int EnerSnum) {
            this.EnerSnum = EnerSnum;
        }

        public int getProjSnum() {
            return ProjSnum;
        }

        public void setProjSnum(int ProjSnum) {
            this.ProjSnum = ProjSnum;
        }

        public int getOverSnum() {
            return OverSnum;
        }

        public void setOverSnum(int OverSnum) {
            this.OverSnum = OverSnum;
        }

        public int getHomeSnum() {
            return HomeSnum;
        }

        public void setHomeSnum(int HomeSnum) {
            this.HomeSnum = HomeSnum;
        }

        public int getProtSnum() {
            return ProtSnum;
        }

        public void setProtSnum(int ProtSnum) {
            this.ProtSnum = ProtSnum;
        }
    }
}

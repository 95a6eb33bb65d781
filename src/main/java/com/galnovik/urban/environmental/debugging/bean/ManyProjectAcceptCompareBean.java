/*
 * Carries a list of DataBean entries, each with IsRelease, ProjectNameAbbr, MId and a listdata
 * list of ListdataBean items. Most accessors pass values through unchanged; getNumVal and getScore
 * instead fall back to an empty string, so those two can be shown directly. IsRelease is kept as
 * text, not converted to a boolean.
 */
package com.galnovik.urban.environmental.debugging.bean;

import com.mcxtzhang.indexlib.http.BaseResultBean;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

import java.util.List;

public class ManyProjectAcceptCompareBean extends BaseResultBean{

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String IsRelease;
        private String ProjectNameAbbr;
        private String MId;
        private List<ListdataBean> listdata;

        public String getIsRelease() {
            return IsRelease;
        }

        public void setIsRelease(String isRelease) {
            IsRelease = isRelease;
        }

        public String getProjectNameAbbr() {
            return ProjectNameAbbr;
        }

        public void setProjectNameAbbr(String projectNameAbbr) {
            ProjectNameAbbr = projectNameAbbr;
        }

        public List<ListdataBean> getListdata() {
            return listdata;
        }

        public void setListdata(List<ListdataBean> listdata) {
            this.listdata = listdata;
        }

        public String getMId() {
            return MId;
        }

        /**
         * The parameter has the same name as the field, so this. is needed here, unlike the
         * setters whose parameter differs only in case.
         */
        public void setMId(String MId) {
            this.MId = MId;
        }

        /**
         * SequintA and SequintB are ints and read 0 when never set; nothing here sorts listdata by
         * them.
         */
        public static class ListdataBean {

            private String Id;
            private String ScoringItems;
            /**
             * NumVal and Score are stored as String, so any arithmetic on them needs parsing by
             * the caller.
             */
            private String NumVal;
            private String Score;
            private String MainId;
            private int SequintA;
            private int SequintB;

            public String getId() {
                return Id;
            }

            public void setId(String id) {
                Id = id;
            }

            public String getScoringItems() {
                return ScoringItems;
            }

            public void setScoringItems(String scoringItems) {
                ScoringItems = scoringItems;
            }

            public String getNumVal() {
                // Returns the stored text when TextUtilsX.isNotEmpty accepts it, otherwise "". For
                // example, a stored "" comes back as "", while "12.5" comes back unchanged.
                return TextUtilsX.isNotEmpty(NumVal)?NumVal:"";
            }

            public void setNumVal(String numVal) {
                NumVal = numVal;
            }

            public String getScore() {
                // Uses the same fallback as getNumVal, so Score and NumVal are read the same way.
                return TextUtilsX.isNotEmpty(Score)?Score:"";
            }

            public void setScore(String score) {
                Score = score;
            }

            public String getMainId() {
                return MainId;
            }

            public void setMainId(String mainId) {
                MainId = mainId;
            }

            public int getSequintA() {
                return SequintA;
            }

            public void setSequintA(int sequintA) {
                SequintA = sequintA;
            }

            public int getSequintB() {
                return SequintB;
            }

            public void setSequintB(int sequintB) {
                SequintB = sequintB;
            }
        }
    }
}

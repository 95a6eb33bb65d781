/*
 * Holds a response whose data is a list of DataBean records, each with String fields and a nested
 * list of ListdataBean entries. All three levels are plain mutable holders: getters return the
 * stored reference, setters overwrite it, and nothing is validated, so any field or list may be
 * null when read.
 */
package com.galnovik.urban.environmental.debugging.bean;

import com.mcxtzhang.indexlib.http.BaseResultBean;

import java.util.List;

public class ProjectAcceptBean extends BaseResultBean {


    /**
     * Stays null until setData is called, so callers iterating it should check for null first.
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
         * Fields keep capitalised names such as ProjectNameAbbr and MId; if the bean is filled by
         * a mapper that matches keys to field names, renaming a field changes which key it reads.
         */
        private String ProjectNameAbbr;
        /**
         * IsRelease is held as a String, not a boolean, so comparisons must be textual and a
         * missing value reads as null.
         */
        private String IsRelease;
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

        public void setProjectNameAbbr(String ProjectNameAbbr) {
            this.ProjectNameAbbr = ProjectNameAbbr;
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

        public void setMId(String MId) {
            this.MId = MId;
        }

        /**
         * One entry of DataBean's listdata, mixing String values with two int fields.
         */
        public static class ListdataBean {

            private String Id;
            /**
             * NumVal and Score are Strings; any arithmetic needs parsing by the caller, which must
             * cope with null or non-numeric text.
             */
            private String NumVal;
            private String Score;
            private String MainId;
            /**
             * SequintA and SequintB are primitive ints, so an absent value reads as 0 and cannot
             * be told apart from an explicit 0.
             */
            private int SequintA;
            private int SequintB;
            private String ScoringItems;

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getScoringItems() {
                return ScoringItems;
            }

            public void setScoringItems(String ScoringItems) {
                this.ScoringItems = ScoringItems;
            }

            public String getNumVal() {
                return NumVal;
            }

            public void setNumVal(String NumVal) {
                this.NumVal = NumVal;
            }

            public String getScore() {
                return Score;
            }

            public void setScore(String Score) {
                this.Score = Score;
            }

            public String getMainId() {
                return MainId;
            }

            public void setMainId(String MainId) {
                this.MainId = MainId;
            }

            public int getSequintA() {
                return SequintA;
            }

            public void setSequintA(int SequintA) {
                this.SequintA = SequintA;
            }

            public int getSequintB() {
                return SequintB;
            }

            public void setSequintB(int SequintB) {
                this.SequintB = SequintB;
            }
        }
    }
}

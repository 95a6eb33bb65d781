/*
 * Holds a result whose data is a list of DataBean detail records. Each record has plain string and
 * int fields plus two nested lists: Xmpddl of XmpddlBean and syls of SylsBean, whose element types
 * share the three strings StartDate, EndDate and Nowwz. Unlike the list beans around it, nothing
 * here is Parcelable, Serializable or a MultiItemEntity, so these objects cannot be put in an
 * Intent or Bundle as they stand and carry no adapter item type.
 */
package com.galnovik.urban.environmental.debugging.bean;

import com.mcxtzhang.indexlib.http.BaseResultBean;

import java.util.List;

/**
 * 工具室列表内容点击item的详情页面bean
 */

public class DebugToolListChildrenContentDetailsBean extends BaseResultBean {


    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * No getter converts or defaults anything: dates stay strings exactly as set, and MaintCycle
     * and Pqnzyzyl, the only ints, read 0 until set.
     */
    public static class DataBean {

        private String SpeciAndModel;
        private int MaintCycle;
        private String EquipName;
        private String EquipCode;
        private String PurchaseDate;
        private String Nowzkdate;
        private String Id;
        private int Pqnzyzyl;
        private String ScrapDate;
        /**
         * This top-level Nowwz is a separate value from the Nowwz held in each XmpddlBean and
         * SylsBean entry; setting one does not touch the others.
         */
        private String Nowwz;
        /**
         * Both lists stay null until their setters run, and the getters return the stored
         * references, so a caller that modifies the returned list modifies this record.
         */
        private List<XmpddlBean> Xmpddl;
        private List<SylsBean> syls;

        public String getSpeciAndModel() {
            return SpeciAndModel;
        }

        public void setSpeciAndModel(String speciAndModel) {
            this.SpeciAndModel = speciAndModel;
        }

        public int getMaintCycle() {
            return MaintCycle;
        }

        public void setMaintCycle(int maintCycle) {
            this.MaintCycle = maintCycle;
        }

        public String getEquipName() {
            return EquipName;
        }

        public void setEquipName(String equipName) {
            this.EquipName = equipName;
        }

        public String getEquipCode() {
            return EquipCode;
        }

        public void setEquipCode(String equipCode) {
            this.EquipCode = equipCode;
        }

        public String getPurchaseDate() {
            return PurchaseDate;
        }

        public void setPurchaseDate(String purchaseDate) {
            this.PurchaseDate = purchaseDate;
        }

        public String getNowzkdate() {
            return Nowzkdate;
        }

        public void setNowzkdate(String nowzkdate) {
            this.Nowzkdate = nowzkdate;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public int getPqnzyzyl() {
            return Pqnzyzyl;
        }

        public void setPqnzyzyl(int Pqnzyzyl) {
            this.Pqnzyzyl = Pqnzyzyl;
        }

        public String getScrapDate() {
            return ScrapDate;
        }

        public void setScrapDate(String scrapDate) {
            this.ScrapDate = scrapDate;
        }

        public String getNowwz() {
            return Nowwz;
        }

        public void setNowwz(String nowwz) {
            this.Nowwz = nowwz;
        }

        public List<XmpddlBean> getXmpddl() {
            return Xmpddl;
        }

        public void setXmpddl(List<XmpddlBean> xmpddl) {
            this.Xmpddl = xmpddl;
        }

        public List<SylsBean> getSyls() {
            return syls;
        }

        public void setSyls(List<SylsBean> syls) {
            this.syls = syls;
        }

        /**
         * Has the same three string fields as SylsBean but is a distinct type, so a List of one
         * cannot be passed to the other list's setter without copying the values across.
         */
        public static class XmpddlBean {

            private String StartDate;
            private String EndDate;
            private String Nowwz;

            public String getStartDate() {
                return StartDate;
            }

            public void setStartDate(String StartDate) {
                this.StartDate = StartDate;
            }

            public String getEndDate() {
                return EndDate;
            }

            public void setEndDate(String EndDate) {
                this.EndDate = EndDate;
            }

            public String getNowwz() {
                return Nowwz;
            }

            public void setNowwz(String Nowwz) {
                this.Nowwz = Nowwz;
            }
        }

        /**
         * Mirrors XmpddlBean field for field. Its start and end dates are plain strings with no
         * ordering check, so an EndDate earlier than StartDate is kept as given.
         */
        public static class SylsBean {

            private String StartDate;
            private String EndDate;
            private String Nowwz;

            public String getStartDate() {
                return StartDate;
            }

            public void setStartDate(String StartDate) {
                this.StartDate = StartDate;
            }

            public String getEndDate() {
                return EndDate;
            }

            public void setEndDate(String EndDate) {
                this.EndDate = EndDate;
            }

            public String getNowwz() {
                return Nowwz;
            }

            public void setNowwz(String Nowwz) {
                this.Nowwz = Nowwz;
            }
        }
    }
}

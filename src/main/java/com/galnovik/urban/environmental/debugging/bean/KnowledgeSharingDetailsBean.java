/*
 * Wraps a list of DataBean entries, each of which groups three lists: image file entries, voice
 * file entries, and a second-level data list of DataBeanX records with the text fields and counts.
 * The image and voice types each hold just a ServerUrl string. Reading a record means going
 * through data twice, first the outer getData on the result and then getData on a DataBean, which
 * return different element types. Every member is a plain stored value with no conversion.
 */
package com.galnovik.urban.environmental.debugging.bean;

import com.mcxtzhang.indexlib.http.BaseResultBean;

import java.util.List;

public class KnowledgeSharingDetailsBean extends BaseResultBean{

    /**
     * Outer data list, typed List<DataBean>; it is not the same as the inner DataBean.data, which
     * holds DataBeanX.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * The three lists are independent and may be null or of different lengths; nothing here pairs
     * an image or voice entry with a DataBeanX record.
     */
    public static class DataBean {
        private List<DatafilesimgBean> datafilesimg;
        private List<DatafilesvoiceBean> datafilesvoice;
        private List<DataBeanX> data;

        public List<DatafilesimgBean> getDatafilesimg() {
            return datafilesimg;
        }

        public void setDatafilesimg(List<DatafilesimgBean> datafilesimg) {
            this.datafilesimg = datafilesimg;
        }

        public List<DatafilesvoiceBean> getDatafilesvoice() {
            return datafilesvoice;
        }

        public void setDatafilesvoice(List<DatafilesvoiceBean> datafilesvoice) {
            this.datafilesvoice = datafilesvoice;
        }

        /**
         * Returns the inner list of DataBeanX records, or null if it was never set; callers reach
         * detail fields through getData().get(i).getData().
         */
        public List<DataBeanX> getData() {
            return data;
        }

        public void setData(List<DataBeanX> data) {
            this.data = data;
        }

        /**
         * Dates such as OccurDate and RegDate are plain strings, while LLS and PLS are ints that
         * default to 0 when unset.
         */
        public static class DataBeanX {
            private String Id;
            private String RegHumName;
            private String ProjectId;
            private String MajorName;
            private String EquipManu;
            private String AccidentName;
            private String OccurDate;
            private String KnowPint;
            private String DealWithTxt;
            private String RegHumId;
            private String RegDate;
            /**
             * LLS and PLS are int here, whereas KnowledgeCommentBean keeps its PLS as String, so
             * values cannot be copied between them without conversion.
             */
            private int LLS;
            private int PLS;
            /**
             * A single img string per record, separate from the datafilesimg list on the enclosing
             * DataBean.
             */
            private String img;
            private String ProjectName ;

            public String getProjectName(){
                return ProjectName;
            }

            public void setProjectName(String projectName){
                ProjectName = projectName;
            }

            public String getId() {
                return Id;
            }

            public void setId(String id) {
                Id = id;
            }

            public String getRegHumName() {
                return RegHumName;
            }

            public void setRegHumName(String regHumName) {
                RegHumName = regHumName;
            }

            public String getEquipManu() {
                return EquipManu;
            }

            public void setEquipManu(String equipManu) {
                EquipManu = equipManu;
            }

            public String getKnowPint() {
                return KnowPint;
            }

            public void setKnowPint(String knowPint) {
                KnowPint = knowPint;
            }

            public int getPLS() {
                return PLS;
            }

            public void setPLS(int PLS) {
                this.PLS = PLS;
            }

            public String getMajorName() {
                return MajorName;
            }

            public void setMajorName(String majorName) {
                MajorName = majorName;
            }

            public String getProjectId() {
                return ProjectId;
            }

            public void setProjectId(String projectId) {
                ProjectId = projectId;
            }

            public int getLLS() {
                return LLS;
            }

            public void setLLS(int LLS) {
                this.LLS = LLS;
            }

            public String getDealWithTxt() {
                return DealWithTxt;
            }

            public void setDealWithTxt(String dealWithTxt) {
                DealWithTxt = dealWithTxt;
            }

            public String getRegDate() {
                return RegDate;
            }

            public void setRegDate(String regDate) {
                RegDate = regDate;
            }

            public String getRegHumId() {
                return RegHumId;
            }

            public void setRegHumId(String regHumId) {
                RegHumId = regHumId;
            }

            public String getAccidentName() {
                return AccidentName;
            }

            public void setAccidentName(String accidentName) {
                AccidentName = accidentName;
            }

            public String getOccurDate() {
                return OccurDate;
            }

            public void setOccurDate(String occurDate) {
                OccurDate = occurDate;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }

        /**
         * Voice and image entries have the same shape, a single ServerUrl string each, but they
         * are separate types, so the two lists cannot be mixed.
         */
        public static class DatafilesvoiceBean {

            /**
             * Kept as given, with no check that it is a well-formed address.
             */
            private String ServerUrl;

            public String getServerUrl() {
                return ServerUrl;
            }

            public void setServerUrl(String serverUrl) {
                ServerUrl = serverUrl;
            }
        }

        public static class DatafilesimgBean {

            private String ServerUrl;

            public String getServerUrl() {
                return ServerUrl;
            }

            public void setServerUrl(String serverUrl) {
                ServerUrl = serverUrl;
            }
        }
    }
}

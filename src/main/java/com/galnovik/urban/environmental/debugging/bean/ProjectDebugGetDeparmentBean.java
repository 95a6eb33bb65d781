/*
 * Models a response carrying a list of DataBean records, each a flat set of mostly String fields
 * plus a nested list of OmConstrucParticipantListBean entries. Reading is a two-level walk: data
 * gives the records, and each record's om_construc_participantList gives its participant entries.
 * Every member is a plain getter or setter with no checks, so lists and strings stay null unless
 * something sets them, and the int and double fields default to zero.
 */
package com.galnovik.urban.environmental.debugging.bean;

import com.mcxtzhang.indexlib.http.hr.HrBaseResultBean;

import java.util.List;

public class ProjectDebugGetDeparmentBean extends HrBaseResultBean {
    /**
     * Null until set; both null and an empty list are possible, and nothing in this class tells
     * them apart.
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
         * sdate, edate, modifyTime, createTime and pubts are kept as raw Strings; no parsing or
         * formatting happens here, so any date handling falls to the caller.
         */
        private String sdate;
        private String creator;
        /**
         * The field name ends in X and so do its accessors, getCodeX and setCodeX; code or
         * mappings that use the name without the X will not reach this field.
         */
        private String codeX;
        private String modifier;
        /**
         * Names with underscores, such as creator_userName and pk_dept_deptname, are kept as
         * written, and their accessors repeat the underscore, for example getCreator_userName.
         */
        private String creator_userName;
        /**
         * photo, picture and file are plain Strings; nothing here checks their form.
         */
        private String photo;
        private String edate;
        private String content;
        private String picture;
        /**
         * verifyState is a primitive int, so a record with no value reads as 0, the same as an
         * explicit 0.
         */
        private int verifyState;
        /**
         * duration is a double and likewise reads 0.0 when never set.
         */
        private double duration;
        private String pk_dept;
        private String file;
        private String modifyTime;
        private String pk_dept_deptname;
        private String createTime;
        private String ctitle;
        private String distribute;
        private String id;
        private String pubts;
        private String modifier_userName;
        private String memo;
        private String distribute_name;
        /**
         * Nested participant entries for this record; null until setOm_construc_participantList is
         * called.
         */
        private List<OmConstrucParticipantListBean> om_construc_participantList;

        public String getSdate() {
            return sdate;
        }

        public void setSdate(String sdate) {
            this.sdate = sdate;
        }

        public String getCreator() {
            return creator;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public String getCodeX() {
            return codeX;
        }

        public void setCodeX(String codeX) {
            this.codeX = codeX;
        }

        public String getModifier() {
            return modifier;
        }

        public void setModifier(String modifier) {
            this.modifier = modifier;
        }

        public String getCreator_userName() {
            return creator_userName;
        }

        public void setCreator_userName(String creator_userName) {
            this.creator_userName = creator_userName;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getEdate() {
            return edate;
        }

        public void setEdate(String edate) {
            this.edate = edate;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public int getVerifyState() {
            return verifyState;
        }

        public void setVerifyState(int verifyState) {
            this.verifyState = verifyState;
        }

        public double getDuration() {
            return duration;
        }

        public void setDuration(double duration) {
            this.duration = duration;
        }

        public String getPk_dept() {
            return pk_dept;
        }

        public void setPk_dept(String pk_dept) {
            this.pk_dept = pk_dept;
        }

        public String getFile() {
            return file;
        }

        public void setFile(String file) {
            this.file = file;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        public String getPk_dept_deptname() {
            return pk_dept_deptname;
        }

        public void setPk_dept_deptname(String pk_dept_deptname) {
            this.pk_dept_deptname = pk_dept_deptname;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCtitle() {
            return ctitle;
        }

        public void setCtitle(String ctitle) {
            this.ctitle = ctitle;
        }

        public String getDistribute() {
            return distribute;
        }

        public void setDistribute(String distribute) {
            this.distribute = distribute;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPubts() {
            return pubts;
        }

        public void setPubts(String pubts) {
            this.pubts = pubts;
        }

        public String getModifier_userName() {
            return modifier_userName;
        }

        public void setModifier_userName(String modifier_userName) {
            this.modifier_userName = modifier_userName;
        }

        public List<OmConstrucParticipantListBean> getOm_construc_participantList() {
            return om_construc_participantList;
        }

        /**
         * Stores the given list reference without copying, so later changes to that list show
         * through getOm_construc_participantList.
         */
        public void setOm_construc_participantList(List<OmConstrucParticipantListBean> om_construc_participantList) {
            this.om_construc_participantList = om_construc_participantList;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public String getDistribute_name() {
            return distribute_name;
        }

        public void setDistribute_name(String distribute_name) {
            this.distribute_name = distribute_name;
        }

        /**
         * Only three String fields; equals and hashCode are not overridden, so two entries with
         * the same id still compare by identity.
         */
        public static class OmConstrucParticipantListBean {

            private String id;
            private String participant;
            private String fkid;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getParticipant() {
                return participant;
            }

            public void setParticipant(String participant) {
                this.participant = participant;
            }

            public String getFkid() {
                return fkid;
            }

            public void setFkid(String fkid) {
                this.fkid = fkid;
            }
        }
    }
}

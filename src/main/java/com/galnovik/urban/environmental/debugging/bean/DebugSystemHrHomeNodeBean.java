/*
 * Holds a parsed result that, unlike the other beans in this package, extends HrBaseResultBean and
 * carries a single DataBean rather than a list. That DataBean has five int totals and a list of
 * MapListBean entries, and each entry holds one list of OmConstrucParticipantListBean. Every
 * accessor stores or returns the field unchanged, so dates, times and ids stay as raw strings for
 * callers to interpret.
 */
package com.galnovik.urban.environmental.debugging.bean;

import com.mcxtzhang.indexlib.http.hr.HrBaseResultBean;

import java.util.List;

public class DebugSystemHrHomeNodeBean extends HrBaseResultBean {

    /**
     * Holds one object, not a list, so callers read getData() directly instead of indexing into
     * it. It stays null until set.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Gives the five ints electricitys, environments, incns, outcns and totals a default of 0
     * until set. Nothing here checks that totals matches any sum of the others.
     */
    public static class DataBean {

        private int electricitys;
        private int environments;
        private int incns;
        private int outcns;
        private int totals;
        /**
         * Stays null until setMapList runs; the getter returns this same reference.
         */
        private List<MapListBean> mapList;

        public int getElectricitys() {
            return electricitys;
        }

        public void setElectricitys(int electricitys) {
            this.electricitys = electricitys;
        }

        public List<MapListBean> getMapList() {
            return mapList;
        }

        public void setMapList(List<MapListBean> mapList) {
            this.mapList = mapList;
        }

        public int getEnvironments() {
            return environments;
        }

        public void setEnvironments(int environments) {
            this.environments = environments;
        }

        public int getIncns() {
            return incns;
        }

        public void setIncns(int incns) {
            this.incns = incns;
        }

        public int getOutcns() {
            return outcns;
        }

        public void setOutcns(int outcns) {
            this.outcns = outcns;
        }

        public int getTotals() {
            return totals;
        }

        public void setTotals(int totals) {
            this.totals = totals;
        }

        /**
         * Keeps the underscore-joined names such as creator_userName and pk_dept_deptname in both
         * the fields and the accessor names, so a renamed field needs its accessor names changed
         * to match.
         */
        public static class MapListBean {

            /**
             * sdate and edate are plain Strings, and no code here checks that one comes before the
             * other.
             */
            private String sdate;
            private String creator;
            private String codeX;
            private String modifier;
            private String creator_userName;
            private String photo;
            private String edate;
            private String picture;
            /**
             * This is an int with no range check, and it reads 0 until set.
             */
            private int verifyState;
            /**
             * This is a double stored unchanged, with no rounding or unit conversion.
             */
            private double duration;
            private String pk_dept;
            private String file;
            /**
             * modifyTime, createTime and pubts are all kept as unparsed Strings.
             */
            private String modifyTime;
            private String pk_dept_deptname;
            private String createTime;
            private String ctitle;
            private String imageUrl;
            private String distribute;
            private String id;
            private String distribute_name;
            private String pubts;
            private String modifier_userName;
            /**
             * Stays null until set. Each element holds one participant string and its own fkid, so
             * callers walk this list to collect participants.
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

            public List<OmConstrucParticipantListBean> getOm_construc_participantList() {
                return om_construc_participantList;
            }

            public void setOm_construc_participantList(List<OmConstrucParticipantListBean> om_construc_participantList) {
                this.om_construc_participantList = om_construc_participantList;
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

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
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

            public String getDistribute_name() {
                return distribute_name;
            }

            public void setDistribute_name(String distribute_name) {
                this.distribute_name = distribute_name;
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

            /**
             * Holds three Strings with plain accessors; the class carries no logic.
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
}

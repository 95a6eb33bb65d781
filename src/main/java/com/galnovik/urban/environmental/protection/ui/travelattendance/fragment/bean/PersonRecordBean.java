/*
 * Holds a response payload made of a list of DataBean groups, each carrying three integer totals
 * (rests, count, works) and a list of PeopleInfoBean entries with per-person fields such as name,
 * user id, image, date, times and several integer type codes. All three classes are plain mutable
 * holders: every getter returns the field as stored and every setter overwrites it, with no
 * validation, conversion or copying.
 */
package com.galnovik.urban.environmental.protection.ui.travelattendance.fragment.bean;

import com.galnovik.mvparm.http.ResponseBean;

import java.util.List;

/**
 * Adds only the data list to what ResponseBean defines; getData returns null until setData is
 * called, and an empty list stays empty rather than being replaced.
 */
public class PersonRecordBean extends ResponseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One group in the payload; the three int totals read as 0 and peopleInfo as null when never
     * set, so callers should check the list before iterating it.
     */
    public static class DataBean {

        private int rests;
        private int count;
        private int works;
        private List<PeopleInfoBean> peopleInfo;

        public int getRests() {
            return rests;
        }

        public void setRests(int rests) {
            this.rests = rests;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getWorks() {
            return works;
        }

        public void setWorks(int works) {
            this.works = works;
        }

        /**
         * Returns the stored list itself, so changes made through it are seen by this bean and by
         * anyone else holding the same reference.
         */
        public List<PeopleInfoBean> getPeopleInfo() {
            return peopleInfo;
        }

        public void setPeopleInfo(List<PeopleInfoBean> peopleInfo) {
            this.peopleInfo = peopleInfo;
        }

        /**
         * Per-person entry whose snake_case names are used as they stand in both fields and
         * accessors; work_dest and work_place are separate values, and type, work_type, rest_type
         * and work_dest_type are four distinct integer codes with no meaning fixed in this class.
         */
        public static class PeopleInfoBean {

            /**
             * The time-like fields are plain ints while date is a String, and nothing here
             * converts between them; an unset int reads as 0, which a caller cannot tell apart
             * from a real 0.
             */
            private int actual_end_time;
            private String username;
            private int plan_end_time;
            private String id;
            private String work_dest;
            private String work_place;
            private int type;
            private int is_today;
            private int start_time;
            private int work_type;
            private String date;
            private int rest_type;
            private String img;
            private String userId;
            private String debugUnitName;
            private int work_dest_type;

            public String getDebugUnitName() {
                return debugUnitName;
            }

            public void setDebugUnitName(String debugUnitName) {
                this.debugUnitName = debugUnitName;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public int getWork_dest_type() {
                return work_dest_type;
            }

            public void setWork_dest_type(int work_dest_type) {
                this.work_dest_type = work_dest_type;
            }

            public int getActual_end_time() {
                return actual_end_time;
            }

            public void setActual_end_time(int actual_end_time) {
                this.actual_end_time = actual_end_time;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public int getPlan_end_time() {
                return plan_end_time;
            }

            public void setPlan_end_time(int plan_end_time) {
                this.plan_end_time = plan_end_time;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getWork_dest() {
                return work_dest;
            }

            public void setWork_dest(String work_dest) {
                this.work_dest = work_dest;
            }

            public String getWork_place() {
                return work_place;
            }

            public void setWork_place(String work_place) {
                this.work_place = work_place;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getIs_today() {
                return is_today;
            }

            public void setIs_today(int is_today) {
                this.is_today = is_today;
            }

            public int getStart_time() {
                return start_time;
            }

            public void setStart_time(int start_time) {
                this.start_time = start_time;
            }

            public int getWork_type() {
                return work_type;
            }

            public void setWork_type(int work_type) {
                this.work_type = work_type;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public int getRest_type() {
                return rest_type;
            }

            public void setRest_type(int rest_type) {
                this.rest_type = rest_type;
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

/*
 * Holds a list response in which each entry carries three integer counters and a list of
 * per-person records, all set and read through plain accessors with no logic of their own. Callers
 * walk from getData() to each DataBean, then to getPeopleInfo() for the person records. Nothing
 * here checks a value or ties one field to another, so any consistency between the counters and
 * the lists is left to whoever fills the object.
 */
package com.galnovik.urban.environmental.purchase.ui.travelattendance.fragment.bean;

import com.galnovik.mvparm.http.ResponseBean;

import java.util.List;

public class PersonRecordBean extends ResponseBean {

    /**
     * Stays null until setData is called, so callers must null-check before they iterate. getData
     * hands back this same list reference, and it wraps nothing.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry of the response. The three int counters read 0 when never set, and nothing checks
     * count against works plus rests or against the size of peopleInfo.
     */
    public static class DataBean {

        private int rests;
        private int works;
        private int count;
        /**
         * Null until set. An entry can carry non-zero counters while this list is still null or
         * empty.
         */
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

        public List<PeopleInfoBean> getPeopleInfo() {
            return peopleInfo;
        }

        public void setPeopleInfo(List<PeopleInfoBean> peopleInfo) {
            this.peopleInfo = peopleInfo;
        }

        /**
         * One person's record. Its String fields default to null and its int fields to 0, so a
         * stored 0 cannot be told apart from a field that was never set.
         */
        public static class PeopleInfoBean {

            private String id;
            private String username;
            private String img;
            /**
             * The three time fields are plain ints, stored and returned exactly as set. No
             * conversion or ordering check between start and end happens here.
             */
            private int start_time;
            private int is_today;
            private int actual_end_time;
            private int plan_end_time;
            private int work_type;
            private int type;
            private int rest_type;
            private String work_place;
            private String work_dest;
            /**
             * The date is kept as a raw String and is never parsed or validated.
             */
            private String date;

            /**
             * userId sits alongside id. Both are independent Strings, and no relation between them
             * is enforced.
             */
            private String userId;

            private String debugUnitName;

            /**
             * This int stands beside the work_dest String, and nothing keeps the two consistent.
             */
            private int work_dest_type;


            /**
             * Accessor names copy the field names, underscores included. Renaming a field means
             * renaming its getter and setter too.
             */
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

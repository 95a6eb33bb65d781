/*
 * Holds a record list of work and leave entries. The top object extends ResponseBean, which comes
 * from a different package than the base class of the other beans here, and holds a list of
 * DataBean summaries. Each DataBean carries three int totals and a list of PeopleInfoBean rows,
 * one per person entry. Times and codes in the rows are ints, while dates and names are strings.
 * Nothing is validated or converted, and accessors store and return values and references
 * directly.
 */
package com.galnovik.urban.environmental.debugging.bean;

import com.galnovik.mvparm.http.ResponseBean;

import java.util.List;

public class PersonRecordBean extends ResponseBean{

    /**
     * data : [{"rests":"总个数","count":"总个数","works":"总个数","peopleInfo":[{"id":"id","work_dest":"工作名称","img":"头像","username":"姓名","work_place":"地点","plan_end_time":"计划结束时间","type":"上下班-1/请假-2","work_type":"早班-1/晚班-2","is_today":"是/否今日(签到/签退)-1","start_time":"开始时间","date":"请假日期","rest_type":"1-10","work_dest_type":"1为上下班2为出差"}]}]
     */

    private List<DataBean> data;

    /**
     * Returns the stored list itself, and it is null until set.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * rests, count and works are ints, so a group whose setters are never called reports 0 for
     * each. Nothing keeps count equal to rests plus works, or to the size of peopleInfo: if rests
     * is set to 2 and works to 3 separately, count stays whatever was set.
     */
    public static class DataBean {
        /**
         * rests : 总个数
         * count : 总个数
         * works : 总个数
         * peopleInfo : [{"id":"id","work_dest":"工作名称","img":"头像","username":"姓名","work_place":"地点","plan_end_time":"计划结束时间","type":"上下班-1/请假-2","work_type":"早班-1/晚班-2","is_today":"是/否今日(签到/签退)-1","start_time":"开始时间","date":"请假日期","rest_type":"1-10","work_dest_type":"1为上下班2为出差"}]
         */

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

        public List<PeopleInfoBean> getPeopleInfo() {
            return peopleInfo;
        }

        public void setPeopleInfo(List<PeopleInfoBean> peopleInfo) {
            this.peopleInfo = peopleInfo;
        }

        /**
         * One person entry. Beyond the keys in the sample above it adds actual_end_time, userId
         * and debugUnitName; the two strings stay null and the int stays 0 until set.
         */
        public static class PeopleInfoBean {
            /**
             * id : id
             * work_dest : 工作名称
             * img : 头像
             * username : 姓名
             * work_place : 地点
             * plan_end_time : 计划结束时间
             * type : 上下班-1/请假-2
             * work_type : 早班-1/晚班-2
             * is_today : 是/否今日(签到/签退)-1
             * start_time : 开始时间
             * date : 请假日期
             * rest_type : 1-10
             * work_dest_type : 1为上下班2为出差
             */

            private String id;
            private String work_dest;
            private String img;
            private String username;
            private String work_place;
            /**
             * The three time fields are plain ints with no unit or conversion in this class, and
             * an unset one reads 0.
             */
            private int plan_end_time;
            /**
             * type, work_type, is_today, rest_type and work_dest_type are raw int codes with no
             * constants or range checks here. Any int is accepted and returned unchanged,
             * including values outside the listed ones.
             */
            private int type;
            private int work_type;
            private int is_today;
            private int start_time;
            /**
             * date is kept as a String, unlike the int times, so it is never parsed here.
             */
            private String date;
            private int rest_type;
            private int actual_end_time;
            private int work_dest_type;
            /**
             * userId is a String separate from id, and the class never relates the two.
             */
            private String userId;
            private String debugUnitName;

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

            /**
             * Accessors use the underscore field names as they stand, giving names such as
             * getWork_dest_type. Renaming the fields to camel case would change the accessor names
             * that callers use.
             */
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

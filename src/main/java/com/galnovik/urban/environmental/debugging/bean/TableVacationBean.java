/*
 * Carries schedule-table rows only through the nested DataBean; the outer class has no members.
 * All eleven row fields are Strings, including the type and the today flag, so callers compare
 * text such as "1" rather than numbers.
 */
package com.galnovik.urban.environmental.debugging.bean;

/**
 * Trip and leave rows of the schedule table.
 */
public class TableVacationBean {

    /**
     * type "1" is a trip, "2" leave; times are "yyyy/MM/dd HH:mm".
     */
    public static class DataBean {
        private String username;
        private String img;
        private String type;
        private String work_place;
        private String work_dest;
        private String work_dest_type;
        private String is_today;
        private String start_time;
        private String date;
        private String rest_type;
        private String admin_id;

        /**
         * Nothing initialises these fields, so every getter returns null for a value the data left
         * out.
         */
        public String getUsername() {
            return username;
        }

        public String getImg() {
            return img;
        }

        public String getType() {
            return type;
        }

        public String getWork_place() {
            return work_place;
        }

        public String getWork_dest() {
            return work_dest;
        }

        public String getWork_dest_type() {
            return work_dest_type;
        }

        public String getIs_today() {
            return is_today;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getDate() {
            return date;
        }

        public String getRest_type() {
            return rest_type;
        }

        public String getAdmin_id() {
            return admin_id;
        }
    }
}

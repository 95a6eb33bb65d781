/*
 * Carries a list of business trip and vacation records through ResponseBean's type parameter, so
 * the rows come from the base class. This class adds the two head counts on top. Each DataBean is
 * one person's row, and its type field tells trips from vacations. Every value in the row is kept
 * as a string.
 */
package com.galnovik.urban.environmental.purchase.bean;

import com.galnovik.bttenlibrary.base.bean.ResponseBean;
import java.util.List;

/**
 * 出差、休假记录列表，data 为记录
 *
 * @Fields: 出差人数
 * @Fields: 休假人数
 */
public class TableVacationBean extends ResponseBean<List<TableVacationBean.DataBean>> {
    /**
     * The counts are strings, so parse them before any arithmetic or comparison.
     */
    private String works;
    private String rests;

    public String getWorks() {
        return works;
    }

    public String getRests() {
        return rests;
    }

    /**
     * @Fields: 人员id
     * @Fields: 姓名
     * @Fields: 头像
     * @Fields: 类型："1" 出差，"2" 休假
     * @Fields: 日期
     * @Fields: 是否今天："1" 是
     * @Fields: 开始时间
     * @Fields: 休假类型
     * @Fields: 出差目的
     * @Fields: 出差目的类型
     * @Fields: 出差地点
     */
    public static class DataBean {
        private String admin_id;
        private String username;
        private String img;
        /**
         * Codes such as type and is_today are strings, so test them with "1".equals(...), which
         * also handles null without throwing.
         */
        private String type;
        private String date;
        private String is_today;
        /**
         * Dates and times stay as text; no parsing happens here.
         */
        private String start_time;
        private String rest_type;
        private String work_dest;
        private String work_dest_type;
        private String work_place;

        public String getAdmin_id() {
            return admin_id;
        }

        public String getUsername() {
            return username;
        }

        public String getImg() {
            return img;
        }

        public String getType() {
            return type;
        }

        public String getDate() {
            return date;
        }

        public String getIs_today() {
            return is_today;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getRest_type() {
            return rest_type;
        }

        public String getWork_dest() {
            return work_dest;
        }

        public String getWork_dest_type() {
            return work_dest_type;
        }

        public String getWork_place() {
            return work_place;
        }
    }
}

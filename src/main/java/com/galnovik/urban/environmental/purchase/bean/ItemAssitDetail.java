/*
 * Holds a warning count and the list of auxiliary machines, with DeviceBean as the element type.
 * Counts, flags and states are all strings, so callers parse them or compare them with equals.
 */
package com.galnovik.urban.environmental.purchase.bean;

import java.util.List;

/**
 * 项目辅机明细
 *
 * @Fields: 预警数量
 * @Fields: 辅机列表
 */
public class ItemAssitDetail {
    /**
     * A string count, so it must be parsed before any arithmetic; a null or non-numeric value
     * makes Integer.parseInt throw.
     */
    private String num;
    private List<DeviceBean> donkey;

    public String getNum() {
        return num;
    }

    /**
     * Returns the stored list itself, which is null until filled.
     */
    public List<DeviceBean> getDonkey() {
        return donkey;
    }

    /**
     * 辅机（ItemBean 继承此类）
     *
     * @Fields: 辅机id
     * @Fields: 名称
     * @Fields: 供应商
     * @Fields: 偏差天数
     * @Fields: 数量
     * @Fields: 是否已读："0" 未读
     * @Fields: 状态："0"、"1"、"2"
     * @Fields: 当前节点
     * @Fields: 部件状态："3" 完结
     */
    public static class DeviceBean {
        private String id;
        private String name;
        private String username;
        private String number;
        private String num;
        private String read;
        /**
         * Codes such as "0", "1" and "2" here and "3" in bu_status are strings, so compare them
         * with equals, not ==.
         */
        private String state;
        private String now_name;
        private String bu_status;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getUsername() {
            return username;
        }

        public String getNumber() {
            return number;
        }

        public String getNum() {
            return num;
        }

        public String getRead() {
            return read;
        }

        public String getState() {
            return state;
        }

        public String getNow_name() {
            return now_name;
        }

        public String getBu_status() {
            return bu_status;
        }
    }
}

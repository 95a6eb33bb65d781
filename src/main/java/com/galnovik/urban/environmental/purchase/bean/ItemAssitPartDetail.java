/*
 * Describes one auxiliary part: three int flags, part and node names, dates, the supplier and its
 * level, the state and the list of nodes. Each node carries records of type
 * ItemHostPartDetail.RecordBean, so host and auxiliary node records share one type. That type is
 * Parcelable and can be passed on as it is.
 */
package com.galnovik.urban.environmental.purchase.bean;

import java.util.List;

/**
 * 辅机部件明细
 *
 * @Fields: 走访模式、是否有走访协议、走访是否完成（1 是）
 * @Fields: 部件名称
 * @Fields: 当前节点
 * @Fields: 约定日期
 * @Fields: 到货日期
 * @Fields: 供应商
 * @Fields: 供应商id
 * @Fields: 供应商等级
 * @Fields: 状态
 * @Fields: 节点列表
 */
public class ItemAssitPartDetail {
    /**
     * The three flags are ints, unlike the string fields; 1 means yes, and an unset flag reads 0.
     */
    private int tech_mode;
    private int tech_exits;
    private int tech_state;
    private String bujian_name;
    private String node_name;
    private String stime;
    private String dtime;
    private String supplier;
    private String supplier_id;
    private String level;
    private String state;
    /**
     * Null until filled; the getter hands out the list itself.
     */
    private List<SectionBean> nodelist;

    public int getTech_mode() {
        return tech_mode;
    }

    public int getTech_exits() {
        return tech_exits;
    }

    public int getTech_state() {
        return tech_state;
    }

    public String getBujian_name() {
        return bujian_name;
    }

    public String getNode_name() {
        return node_name;
    }

    public String getStime() {
        return stime;
    }

    public String getDtime() {
        return dtime;
    }

    public String getSupplier() {
        return supplier;
    }

    public String getSupplier_id() {
        return supplier_id;
    }

    public String getLevel() {
        return level;
    }

    public String getState() {
        return state;
    }

    public List<SectionBean> getNodelist() {
        return nodelist;
    }

    /**
     * 节点
     *
     * @Fields: 节点id
     * @Fields: 节点名称
     * @Fields: 预计完成时间
     * @Fields: 状态："0" 未开始，"3" 完结
     * @Fields: 节点记录
     */
    public static class SectionBean {
        private String node_id;
        private String name;
        private String starttime;
        /**
         * A string code, so compare it with equals rather than ==.
         */
        private String status;
        /**
         * Any change to ItemHostPartDetail.RecordBean changes the shape of these records too.
         */
        private List<ItemHostPartDetail.RecordBean> recodelist;

        public String getNode_id() {
            return node_id;
        }

        public String getName() {
            return name;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getStatus() {
            return status;
        }

        public List<ItemHostPartDetail.RecordBean> getRecodelist() {
            return recodelist;
        }
    }
}

/*
 * Holds a host machine's project data, its supplier, agreed and arrival dates, and its parts. Each
 * PartBean lists its nodes in a fixed order, and each node carries its own status and its expected
 * and actual finish times. Dates and counts arrive as strings. Only the three tech flags are ints,
 * so they default to 0 when unset, while the string fields default to null.
 */
package com.galnovik.urban.environmental.purchase.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目主机明细
 *
 * @Fields: 主机id
 * @Fields: 走访模式、走访是否完成、是否有走访协议（1 是）
 * @Fields: 项目名称
 * @Fields: 合同数量
 * @Fields: 项目类型
 * @Fields: 工期
 * @Fields: 开工时间
 * @Fields: 投运时间
 * @Fields: 备注
 * @Fields: 供应商
 * @Fields: 供应商id
 * @Fields: 供应商等级
 * @Fields: 约定日期
 * @Fields: 到货时间
 * @Fields: 部件
 */
public class ItemHostDetail {
    private String id;
    /**
     * Ints with 1 meaning yes; an unset flag reads 0.
     */
    private int tech_mode;
    private int tech_state;
    private int tech_exits;
    private String project_name;
    /**
     * A count held as text; parse it before doing arithmetic.
     */
    private String contract_count;
    private String project_type;
    private String project_time;
    private String start_time;
    private String commissiontime;
    private String remarks;
    private String supplier;
    private String supplier_id;
    private String level;
    private String signtime;
    private String goodstime;
    /**
     * Null until filled; callers get the list itself.
     */
    private List<PartBean> bulist;

    public String getId() {
        return id;
    }

    public int getTech_mode() {
        return tech_mode;
    }

    public int getTech_state() {
        return tech_state;
    }

    public int getTech_exits() {
        return tech_exits;
    }

    public String getProject_name() {
        return project_name;
    }

    public String getContract_count() {
        return contract_count;
    }

    public String getProject_type() {
        return project_type;
    }

    public String getProject_time() {
        return project_time;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getCommissiontime() {
        return commissiontime;
    }

    public String getRemarks() {
        return remarks;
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

    public String getSigntime() {
        return signtime;
    }

    public String getGoodstime() {
        return goodstime;
    }

    public List<PartBean> getBulist() {
        return bulist;
    }

    /**
     * 部件，section 依次为设计、包装、材料、生产、到货五个节点
     *
     * @Fields: 部件id
     * @Fields: 部件名称
     * @Fields: 状态
     * @Fields: 节点
     */
    public static class PartBean {
        private String id;
        private String name;
        private String state;
        /**
         * Declared as ArrayList rather than List, so getSection returns an ArrayList directly.
         * Code that picks a node by position relies on the five-node order noted above. Check the
         * size first, since get(4) on a shorter list throws IndexOutOfBoundsException.
         */
        private ArrayList<SectionBean> section;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getState() {
            return state;
        }

        public ArrayList<SectionBean> getSection() {
            return section;
        }

        /**
         * 节点
         *
         * @Fields: 节点id
         * @Fields: 节点名称
         * @Fields: 节点显示名
         * @Fields: 状态："0" 未开始，"3" 完结
         * @Fields: 预计完成时间
         * @Fields: 实际完成时间
         */
        public static class SectionBean {
            private String id;
            private String name;
            private String myname;
            /**
             * Status is text, so compare it with equals; for example, "3".equals(getStatus())
             * tests for a finished node.
             */
            private String status;
            /**
             * etime holds the expected finish and ytime the actual one, both as strings, so
             * comparing them needs parsing.
             */
            private String etime;
            private String ytime;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getMyname() {
                return myname;
            }

            public String getStatus() {
                return status;
            }

            public String getEtime() {
                return etime;
            }

            public String getYtime() {
                return ytime;
            }
        }
    }
}

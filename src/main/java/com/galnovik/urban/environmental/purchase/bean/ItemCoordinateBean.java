package com.galnovik.urban.environmental.purchase.bean;

import java.util.List;

/**
 * 部件参照：最多五个项目并列，pbulist 第 i 项为 projectlist 第 i 个项目的部件
 *
 * @Fields: 项目列表
 * @Fields: 各项目的部件
 */
public class ItemCoordinateBean {
    private List<ItemBean> projectlist;
    private List<List<PartBean>> pbulist;

    public List<ItemBean> getProjectlist() {
        return projectlist;
    }

    public List<List<PartBean>> getPbulist() {
        return pbulist;
    }

    /**
     * 部件
     *
     * @Fields: 部件名称
     * @Fields: 当前节点
     * @Fields: 供应商
     * @Fields: 预计完成日期
     * @Fields: 状态
     */
    public static class PartBean {
        private String bu_time;
        private String node_name;
        private String supplier;
        private String dtime;
        private String state;

        public String getBu_time() {
            return bu_time;
        }

        public String getNode_name() {
            return node_name;
        }

        public String getSupplier() {
            return supplier;
        }

        public String getDtime() {
            return dtime;
        }

        public String getState() {
            return state;
        }
    }
}

/*
 * Carries a contract count and a list of per-project entries; unlike CheckInBean it does not
 * extend ResponseBean. The count is kept as its own String, and nothing here ties it to the size
 * of projectlist.
 */
package com.galnovik.urban.environmental.purchase.bean;

import java.util.List;

/**
 * 合同
 *
 * @Fields: 合同数量
 * @Fields: 数据
 */
public class ContractBean {

    private String project_count;
    /**
     * Stays null until setProjectlist is called, and the getter hands back this same list, so
     * check for null before iterating.
     */
    private List<DataBean> projectlist;

    public String getProject_count() {
        return project_count;
    }

    public void setProject_count(String project_count) {
        this.project_count = project_count;
    }

    public List<DataBean> getProjectlist() {
        return projectlist;
    }

    public void setProjectlist(List<DataBean> projectlist) {
        this.projectlist = projectlist;
    }

    /**
     * Static, so entries can be built without an enclosing ContractBean instance.
     */
    public static class DataBean {
        /**
         * 合同名称
         */
        private String project_name;
        /**
         * 合同数量
         */
        private String contract_count;
        /**
         * 合同时间
         */
        private String project_time;
        /**
         * 合同类型
         */
        private String project_type;

        /**
         * 获取 合同名称
         */
        public String getProject_name() {
            return project_name;
        }

        /**
         * 设置 合同名称
         */
        public void setProject_name(String project_name) {
            this.project_name = project_name;
        }

        /**
         * 获取 合同数量
         */
        public String getContract_count() {
            // Each entry carries its own contract count, separate from the top-level
            // project_count.
            return contract_count;
        }

        /**
         * 设置 合同数量
         */
        public void setContract_count(String contract_count) {
            this.contract_count = contract_count;
        }

        /**
         * 获取 合同时间
         */
        public String getProject_time() {
            return project_time;
        }

        /**
         * 设置 合同时间
         */
        public void setProject_time(String project_time) {
            this.project_time = project_time;
        }

        /**
         * 获取 合同类型
         */
        public String getProject_type() {
            return project_type;
        }

        /**
         * 设置 合同类型
         */
        public void setProject_type(String project_type) {
            this.project_type = project_type;
        }


    }

}

/*
 * Describes a set of projects as a project count plus a list of per-project entries. Each entry
 * gives a name, contract count, time and type, all as strings. The count and the list are set
 * separately, so nothing keeps project_count equal to projectlist.size().
 */
package com.galnovik.urban.environmental.protection.bean;

import java.util.List;

public class ContractBean {

    /**
     * project_count : 2
     */

    private String project_count;
    /**
     * Null until setProjectlist is called. The getter hands back the same list object, so changes
     * made through it show up here.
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
     * Static, so entries are built without an outer ContractBean. Sample values such as
     * contract_count 9 arrive as strings, so arithmetic needs Integer.parseInt first.
     */
    public static class DataBean {
        /**
         * contract_count : 9
         * project_time : 2017-90
         * project_type : 4
         */

        private String project_name;
        private String contract_count;
        private String project_time;
        private String project_type;

        public String getProject_name() {
            return project_name;
        }

        public void setProject_name(String project_name) {
            this.project_name = project_name;
        }

        public String getContract_count() {
            return contract_count;
        }

        public void setContract_count(String contract_count) {
            this.contract_count = contract_count;
        }

        public String getProject_time() {
            return project_time;
        }

        public void setProject_time(String project_time) {
            this.project_time = project_time;
        }

        public String getProject_type() {
            return project_type;
        }

        public void setProject_type(String project_type) {
            this.project_type = project_type;
        }
    }
}

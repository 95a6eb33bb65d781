/*
 * Maps the project list response to one entry per project, each with an id, a name and a flag
 * marking the current project.
 */
package com.mcxtzhang.indexlib.bean.om;

import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;

import java.util.List;

/**
 * Response of POST /admin/project_manager/global/auth/list.
 */
public class ProjectListBean extends OmBaseResultBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The only field here with a setter, so the current mark can be changed on the client
         * after the list is read.
         */
        private boolean currentProject;
        private String id;
        private String name;

        public boolean isCurrentProject() {
            return currentProject;
        }

        public void setCurrentProject(boolean currentProject) {
            this.currentProject = currentProject;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}

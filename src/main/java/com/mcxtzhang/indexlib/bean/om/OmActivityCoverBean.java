/*
 * Carries one activity's cover string and name inside a single data object. Both strings are null
 * when they are not supplied, and getData() is null until the object is set.
 */
package com.mcxtzhang.indexlib.bean.om;

import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;

/**
 * Response of GET /mis-safety/app/activie/queryActivieCover.
 */
public class OmActivityCoverBean extends OmBaseResultBean {
    private OmActivityCoverBean.DataBean data;

    public OmActivityCoverBean.DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String cover;
        private String activityName;

        public String getCover() {
            return cover;
        }

        public String getActivityName() {
            return activityName;
        }
    }
}

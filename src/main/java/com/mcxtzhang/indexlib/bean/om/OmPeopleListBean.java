/*
 * Wraps a people list whose data is a list directly, not an object, each entry pairing a full name
 * with a user id.
 */
package com.mcxtzhang.indexlib.bean.om;

import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;

import java.util.List;

/**
 * Response of POST /mis-operations/task/getUserListByProjectId.
 */
public class OmPeopleListBean extends OmBaseResultBean {
    /**
     * Null until populated, so check it before iterating.
     */
    private List<OmPeopleListBean.DataBean> data;

    public List<OmPeopleListBean.DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String fullName;
        private String userId;

        public String getFullName() {
            return fullName;
        }

        public String getUserId() {
            return userId;
        }
    }
}

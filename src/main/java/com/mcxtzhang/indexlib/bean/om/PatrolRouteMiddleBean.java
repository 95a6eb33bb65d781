/*
 * Wraps a list of entries directly as data, each carrying only a region id. The list is null until
 * set, so callers check it before iterating.
 */
package com.mcxtzhang.indexlib.bean.om;

import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;

import java.util.List;

/**
 * Response of GET /production/inspectionRouteTree/getPatrolRouteMiddle, GET /production/patrolRouteTree/getPatrolRouteMiddle.
 */
public class PatrolRouteMiddleBean extends OmBaseResultBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String regionId;

        public String getRegionId() {
            return regionId;
        }
    }
}

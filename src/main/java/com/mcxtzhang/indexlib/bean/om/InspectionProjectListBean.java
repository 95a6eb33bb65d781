/*
 * Response model whose data is a list of DataBean entries. DataBean declares no fields, so each
 * entry carries nothing readable in Java beyond its place in the list.
 */
package com.mcxtzhang.indexlib.bean.om;

import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;

import java.util.List;

/**
 * Response of GET /production/inspectionAreaManager/getAllProjectByAreaIds, GET /production/patrolAreaManage/getAllProjectByAreaIds.
 */
public class InspectionProjectListBean extends OmBaseResultBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Empty nested type: only the count of entries in data can be used.
     */
    public static class DataBean {
    }
}

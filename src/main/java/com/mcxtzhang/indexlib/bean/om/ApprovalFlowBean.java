/*
 * Response model whose data is a plain list of strings with no wrapping object; the getter returns
 * the stored list itself, or null when never filled.
 */
package com.mcxtzhang.indexlib.bean.om;

import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;

import java.util.List;

/**
 * Response of GET /mis-operations/cloud/file/getFlow.
 */
public class ApprovalFlowBean extends OmBaseResultBean {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}

/*
 * Response model whose data is a single string rather than an object, null until filled.
 */
package com.mcxtzhang.indexlib.bean.om;

import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;

/**
 * Response of GET /admin/sys-file/getFileUrlByFileName.
 */
public class CourseDetailVideoStreamBean extends OmBaseResultBean {
    private String data;

    public String getData() {
        return data;
    }
}

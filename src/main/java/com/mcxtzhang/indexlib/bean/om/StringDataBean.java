/*
 * Maps a response whose data is a single string, returned as it is or null when not set.
 */
package com.mcxtzhang.indexlib.bean.om;

import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;

/**
 * Response of GET /mis-operations/workRecord/getWorkRecordByProjectId.
 */
public class StringDataBean extends OmBaseResultBean {
    private String data;

    public String getData() {
        return data;
    }
}

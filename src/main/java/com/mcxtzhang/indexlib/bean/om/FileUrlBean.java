package com.mcxtzhang.indexlib.bean.om;

import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;

/**
 * Response of GET /mis-operations/file/url (temporary download address of a stored file).
 */
public class FileUrlBean extends OmBaseResultBean {
    private String data;

    public String getData() {
        return data;
    }
}

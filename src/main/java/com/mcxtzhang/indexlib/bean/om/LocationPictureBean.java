package com.mcxtzhang.indexlib.bean.om;

import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;

/**
 * Response of GET /mis-operations/file/url for a location picture.
 */
public class LocationPictureBean extends OmBaseResultBean {
    private String data;

    public String getData() {
        return data;
    }
}

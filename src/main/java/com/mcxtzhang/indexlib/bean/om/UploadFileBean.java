package com.mcxtzhang.indexlib.bean.om;

import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;

import java.util.List;

/**
 * Response of the multipart upload to /mis-operations/file/upload.
 */
public class UploadFileBean extends OmBaseResultBean {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}

/*
 * Maps the upload response to data.url, the single address string returned for the uploaded file,
 * or null if absent.
 */
package com.mcxtzhang.indexlib.bean.om;

import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;

/**
 * Response of POST /admin/sys-file/upload.
 */
public class UploadHeadImageBean extends OmBaseResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}

package com.galnovik.urban.environmental.debugging.bean;

import com.mcxtzhang.indexlib.http.BaseResultBean;

import java.util.List;

/**
 * Files of one data-library folder, one page per request.
 */
public class DatabaseListBean extends BaseResultBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * FileSize is the byte count as text, e.g. "41678"; FileExt has no dot, e.g. "docx".
     */
    public static class DataBean {
        private String Id;
        private String Name;
        private String FileSize;
        private String FileExt;
        private String ServerUrl;

        public String getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        public String getFileSize() {
            return FileSize;
        }

        public String getFileExt() {
            return FileExt;
        }

        public String getServerUrl() {
            return ServerUrl;
        }
    }
}

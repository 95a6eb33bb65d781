/*
 * Carries a list of stored files, each entry holding an id, registration date, size, server
 * address, extension and name as strings. The outer class adds only the data list to
 * BaseRequestBean. Each DataBean is filled field by field through its setters and does no checking
 * of its own.
 */
package com.galnovik.urban.environmental.protection.bean;

import com.galnovik.urban.environmental.protection.okgo.BaseRequestBean;

import java.util.List;

/**
 * 数据中心列表
 */
public class DatabaseListBean extends BaseRequestBean {

    /**
     * Null until setData is called, so a missing list and an empty one look different to callers:
     * null versus size() 0.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Id : 2
         * RegDate : 2018-03-08 16:59:16
         * FileSize : 41678
         * FileExt : docx
         */

        private String Id;
        /**
         * In the sample RegDate carries date and time together, FileSize is a digit string such as
         * "41678", and FileExt has no leading dot, e.g. docx. None of them is parsed here.
         */
        private String RegDate;
        private String FileSize;
        private String ServerUrl;
        private String FileExt;
        private String Name;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getRegDate() {
            return RegDate;
        }

        public void setRegDate(String RegDate) {
            this.RegDate = RegDate;
        }

        public String getFileSize() {
            return FileSize;
        }

        public void setFileSize(String FileSize) {
            this.FileSize = FileSize;
        }

        public String getServerUrl() {
            return ServerUrl;
        }

        public void setServerUrl(String ServerUrl) {
            this.ServerUrl = ServerUrl;
        }

        public String getFileExt() {
            return FileExt;
        }

        public void setFileExt(String FileExt) {
            this.FileExt = FileExt;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }
    }
}

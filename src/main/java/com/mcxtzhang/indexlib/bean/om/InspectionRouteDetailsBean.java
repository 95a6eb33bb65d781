/*
 * Holds a route's detail as nested objects. The result wraps one data object, which holds a list
 * of preparation entries and an image string. Each entry pairs a file link with its content.
 */
package com.mcxtzhang.indexlib.bean.om;

import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;

import java.util.List;

/**
 * Response of GET /production/inspectionRouteTree/detail, GET /production/patrolRouteTree/detail.
 */
public class InspectionRouteDetailsBean extends OmBaseResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Starts as null until populated, so callers must check it before iterating; an empty list
         * and an absent list are different cases.
         */
        private List<PrepareListBean> prepareList;
        private String ossRouteDevImg;

        public List<PrepareListBean> getPrepareList() {
            return prepareList;
        }

        public String getOssRouteDevImg() {
            return ossRouteDevImg;
        }

        public static class PrepareListBean {
            private String fileLink;
            private String content;

            public String getFileLink() {
                return fileLink;
            }

            public String getContent() {
                return content;
            }
        }
    }
}

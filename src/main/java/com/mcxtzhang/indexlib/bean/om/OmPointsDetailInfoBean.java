/*
 * Models a page of point entries. Data holds only the row list, and each row gives one entry's
 * content, creation time, type and value, all as strings.
 */
package com.mcxtzhang.indexlib.bean.om;

import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;

import java.util.List;

/**
 * 积分明细的分页结果。
 */
public class OmPointsDetailInfoBean extends OmBaseResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * No total count is carried alongside the rows.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private String pointContent;
            private String createTime;
            private String pointType;
            /**
             * The value is text, so totalling entries requires parsing each one and handling null.
             */
            private String point;

            public String getPointContent() {
                return pointContent;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getPointType() {
                return pointType;
            }

            public String getPoint() {
                return point;
            }
        }
    }
}

/*
 * Models a response whose single DataBean holds a traceIdX string and a list of PsndocBean
 * entries. Each PsndocBean carries name and id, two nested objects whose classes declare no
 * members, two lists and an int _status. Everything is plain storage with no checks, so a caller
 * walks data, then psndoc, then each entry, checking for null at each step.
 */
package com.galnovik.urban.environmental.debugging.bean;

import com.mcxtzhang.indexlib.http.hr.HrBaseResultBean;

import java.util.List;

public class ProjectDebugTrainingAddPeopleBean extends HrBaseResultBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The field and its accessors end in X, getTraceIdX and setTraceIdX, while the setter
         * parameter is named traceId; callers must use the X names.
         */
        private String traceIdX;
        private List<PsndocBean> psndoc;

        public String getTraceIdX() {
            return traceIdX;
        }

        public void setTraceIdX(String traceId) {
            this.traceIdX = traceId;
        }

        public List<PsndocBean> getPsndoc() {
            return psndoc;
        }

        public void setPsndoc(List<PsndocBean> psndoc) {
            this.psndoc = psndoc;
        }

        public static class PsndocBean {

            private String name;
            private String id;
            /**
             * CheckItemMapBean and ExtendDataBean have no fields, so an instance of either holds
             * no data and only null versus non-null can be observed.
             */
            private CheckItemMapBean checkItemMap;
            private ExtendDataBean extendData;
            /**
             * The wildcard element type means callers can read elements only as Object and cannot
             * add anything but null through this reference.
             */
            private List<?> serializeNullFields;
            private List<String> originalFields;
            /**
             * _status is a primitive int defaulting to 0; its accessors keep the underscore as
             * get_status and set_status.
             */
            private int _status;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public CheckItemMapBean getCheckItemMap() {
                return checkItemMap;
            }

            public void setCheckItemMap(CheckItemMapBean checkItemMap) {
                this.checkItemMap = checkItemMap;
            }

            public ExtendDataBean getExtendData() {
                return extendData;
            }

            public void setExtendData(ExtendDataBean extendData) {
                this.extendData = extendData;
            }

            public List<?> getSerializeNullFields() {
                return serializeNullFields;
            }

            public void setSerializeNullFields(List<?> serializeNullFields) {
                this.serializeNullFields = serializeNullFields;
            }

            public List<String> getOriginalFields() {
                return originalFields;
            }

            public void setOriginalFields(List<String> originalFields) {
                this.originalFields = originalFields;
            }

            public int get_status() {
                return _status;
            }

            public void set_status(int _status) {
                this._status = _status;
            }

            public static class CheckItemMapBean {
            }

            public static class ExtendDataBean {
            }
        }
    }
}

/*
 * Models device lists three levels deep. Data holds records, and each record has area, device and
 * route identity, a count and a list of projects. Each project holds its check details plus its
 * own list of preparation entries. Every list field starts as null until populated, so code
 * walking records, then projects, then preparation entries must null-check at each level.
 */
package com.mcxtzhang.indexlib.bean.om;

import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;

import java.util.List;

/**
 * Response of POST /production/appInspectionController/deviceList.
 */
public class OmDeviceListBean extends OmBaseResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private String routeId;
            /**
             * Two separate identifiers are kept, id and deviceId, and nothing here ties one to the
             * other.
             */
            private String id;
            private String areaName;
            /**
             * The record's own value string, separate from each project's value.
             */
            private String value;
            private String deviceId;
            private String areaId;
            /**
             * Primitive int, so it reads 0 when absent, and nothing checks it against
             * projectList.size().
             */
            private int count;
            private List<ProjectListBean> projectList;

            public String getRouteId() {
                return routeId;
            }

            public String getId() {
                return id;
            }

            public String getAreaName() {
                return areaName;
            }

            public String getValue() {
                return value;
            }

            public String getDeviceId() {
                return deviceId;
            }

            public String getAreaId() {
                return areaId;
            }

            public int getCount() {
                return count;
            }

            public List<ProjectListBean> getProjectList() {
                return projectList;
            }

            public static class ProjectListBean {
                private String id;
                private String content;
                private String measureUnit;
                /**
                 * The outer area and device ids sit beside the enclosing record's areaId and
                 * deviceId, and nothing here keeps the copies in agreement.
                 */
                private String outerAreaName;
                private String outerAreaId;
                private String outerDeviceId;
                private String name;
                /**
                 * Standard and measured values are both strings, so any range or equality check
                 * needs parsing and null handling.
                 */
                private String standardValue;
                /**
                 * A string, not a boolean, so deciding on it means comparing text.
                 */
                private String forcePhotography;
                private String value;
                private String videoImg;
                private String ossTeachVideo;
                /**
                 * Same shape as InspectionRouteDetailsBean's preparation entry, but a separate
                 * nested class, so a list of one cannot be assigned to the other.
                 */
                private List<PrepareListBean> prepareList;

                public String getId() {
                    return id;
                }

                public String getContent() {
                    return content;
                }

                public String getMeasureUnit() {
                    return measureUnit;
                }

                public String getOuterAreaName() {
                    return outerAreaName;
                }

                public String getOuterAreaId() {
                    return outerAreaId;
                }

                public String getOuterDeviceId() {
                    return outerDeviceId;
                }

                public String getName() {
                    return name;
                }

                public String getStandardValue() {
                    return standardValue;
                }

                public String getForcePhotography() {
                    return forcePhotography;
                }

                public String getValue() {
                    return value;
                }

                public String getVideoImg() {
                    return videoImg;
                }

                public String getOssTeachVideo() {
                    return ossTeachVideo;
                }

                public List<PrepareListBean> getPrepareList() {
                    return prepareList;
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
    }
}

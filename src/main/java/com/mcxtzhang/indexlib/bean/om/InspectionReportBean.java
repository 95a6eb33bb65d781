/*
 * Inspection report response nested four levels: data holds summary strings and a page, the page
 * holds records per area, and each record holds a list of ProjectListBean items with their
 * AbnormalListBean entries. Only the two innermost levels are Parcelable, so one project with its
 * exceptions can be passed between Android components while the outer levels cannot.
 * ProjectListBean writes its abnormal list as a typed list and reads it back through
 * AbnormalListBean.CREATOR, so both classes must keep their parcel code in step with their fields.
 * setAreaName is the only setter in the tree.
 */
package com.mcxtzhang.indexlib.bean.om;

import android.os.Parcel;
import android.os.Parcelable;

import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Response of POST /production/appInspectionController/inspectionReport.
 */
public class InspectionReportBean extends OmBaseResultBean {
    /**
     * Null until filled; callers must check it before calling getPage or the summary getters.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Summary level of the report; every value is read-only and there are no setters.
     */
    public static class DataBean {
        private PageBean page;
        /**
         * state, inspectionTime and abnormalCount are Strings, so abnormalCount must be parsed
         * before any arithmetic.
         */
        private String state;
        /**
         * A plain list of strings, returned as stored and null when never filled.
         */
        private List<String> peopleNames;
        private String inspectionTime;
        private String abnormalCount;

        public PageBean getPage() {
            return page;
        }

        public String getState() {
            return state;
        }

        public List<String> getPeopleNames() {
            return peopleNames;
        }

        public String getInspectionTime() {
            return inspectionTime;
        }

        public String getAbnormalCount() {
            return abnormalCount;
        }

        /**
         * Holds only the records list; the getter returns it as stored, null when no records were
         * filled.
         */
        public static class PageBean {
            private List<InspectionReportBean.DataBean.PageBean.RecordsBean> records;

            public List<InspectionReportBean.DataBean.PageBean.RecordsBean> getRecords() {
                return records;
            }

            /**
             * One area's group of projects; areaName and value are read-only strings.
             */
            public static class RecordsBean {
                /**
                 * Declared as ArrayList rather than List, and the getter returns this stored
                 * instance, so callers get the concrete type and changes through it alter this
                 * record.
                 */
                private ArrayList<ProjectListBean> projectList;
                private String areaName;
                private String value;

                public ArrayList<ProjectListBean> getProjectList() {
                    return projectList;
                }

                public String getAreaName() {
                    return areaName;
                }

                public String getValue() {
                    return value;
                }

                /**
                 * One inspected item within an area. It has its own areaName field, so a project
                 * parceled apart from its RecordsBean can still carry an area name once it has
                 * been set.
                 */
                public static class ProjectListBean implements Parcelable {
                    private String name;
                    private String categoryName;
                    private String fileUploadTime;
                    private List<AbnormalListBean> abnormalList;
                    private String value;
                    private String measureUnit;
                    private String standardValue;
                    private String file;
                    private String areaName;

                    /**
                     * Kept beside the parcel constructor so an empty instance can still be
                     * created.
                     */
                    public ProjectListBean() {
                    }

                    public String getName() {
                        return name;
                    }

                    public String getCategoryName() {
                        return categoryName;
                    }

                    public String getFileUploadTime() {
                        return fileUploadTime;
                    }

                    public List<AbnormalListBean> getAbnormalList() {
                        return abnormalList;
                    }

                    public String getValue() {
                        return value;
                    }

                    public String getMeasureUnit() {
                        return measureUnit;
                    }

                    public String getStandardValue() {
                        return standardValue;
                    }

                    public String getFile() {
                        return file;
                    }

                    public String getAreaName() {
                        return areaName;
                    }

                    /**
                     * The only setter in this response: a caller can copy a value, such as the
                     * enclosing record's areaName, onto the item before it is parceled, since the
                     * parcel holds only this item.
                     */
                    public void setAreaName(String areaName) {
                        this.areaName = areaName;
                    }

                    /**
                     * Reads in the same order writeToParcel writes: three strings, the abnormal
                     * list, then five strings. Most fields are Strings, so a reordering would
                     * shift values into the wrong fields rather than fail.
                     */
                    protected ProjectListBean(Parcel in) {
                        name = in.readString();
                        categoryName = in.readString();
                        fileUploadTime = in.readString();
                        // createTypedArrayList rebuilds each element through
                        // AbnormalListBean.CREATOR; a list written as null comes back as null, not
                        // empty.
                        abnormalList = in.createTypedArrayList(AbnormalListBean.CREATOR);
                        value = in.readString();
                        measureUnit = in.readString();
                        standardValue = in.readString();
                        file = in.readString();
                        areaName = in.readString();
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeString(name);
                        dest.writeString(categoryName);
                        dest.writeString(fileUploadTime);
                        // writeTypedList writes the list's size and then each element, so this
                        // call must stay fourth to match the constructor, and AbnormalListBean
                        // must be Parcelable.
                        dest.writeTypedList(abnormalList);
                        dest.writeString(value);
                        dest.writeString(measureUnit);
                        dest.writeString(standardValue);
                        dest.writeString(file);
                        dest.writeString(areaName);
                    }

                    @Override
                    public int describeContents() {
                        // 0 means the flattened data holds no file descriptors.
                        return 0;
                    }

                    /**
                     * Android looks up this public static field by name to build ProjectListBean
                     * objects and arrays from a Parcel.
                     */
                    public static final Creator<ProjectListBean> CREATOR = new Creator<ProjectListBean>() {
                        @Override
                        public ProjectListBean createFromParcel(Parcel in) {
                            return new ProjectListBean(in);
                        }

                        @Override
                        public ProjectListBean[] newArray(int size) {
                            return new ProjectListBean[size];
                        }
                    };

                    /**
                     * One exception on a project; all six fields are read-only Strings. It must be
                     * Parcelable because ProjectListBean writes it with writeTypedList and reads
                     * it back with its CREATOR.
                     */
                    public static class AbnormalListBean implements Parcelable {
                        private String alertTitle;
                        private String exception;
                        private String judgmentStandard;
                        private String reserve1;
                        private String workOrderId;
                        private String workStatus;

                        /**
                         * Kept beside the parcel constructor so an empty instance can still be
                         * created.
                         */
                        public AbnormalListBean() {
                        }

                        public String getAlertTitle() {
                            return alertTitle;
                        }

                        public String getException() {
                            return exception;
                        }

                        public String getJudgmentStandard() {
                            return judgmentStandard;
                        }

                        public String getReserve1() {
                            return reserve1;
                        }

                        public String getWorkOrderId() {
                            return workOrderId;
                        }

                        public String getWorkStatus() {
                            return workStatus;
                        }

                        /**
                         * Six strings read in the same order writeToParcel writes them; since all
                         * are Strings, any mismatch would swap values without an error.
                         */
                        protected AbnormalListBean(Parcel in) {
                            alertTitle = in.readString();
                            exception = in.readString();
                            judgmentStandard = in.readString();
                            reserve1 = in.readString();
                            workOrderId = in.readString();
                            workStatus = in.readString();
                        }

                        @Override
                        public void writeToParcel(Parcel dest, int flags) {
                            dest.writeString(alertTitle);
                            dest.writeString(exception);
                            dest.writeString(judgmentStandard);
                            dest.writeString(reserve1);
                            dest.writeString(workOrderId);
                            dest.writeString(workStatus);
                        }

                        @Override
                        public int describeContents() {
                            // 0 means the flattened data holds no file descriptors.
                            return 0;
                        }

                        /**
                         * Passed to createTypedArrayList in ProjectListBean, which calls
                         * createFromParcel once for each element of the list.
                         */
                        public static final Creator<AbnormalListBean> CREATOR = new Creator<AbnormalListBean>() {
                            @Override
                            public AbnormalListBean createFromParcel(Parcel in) {
                                return new AbnormalListBean(in);
                            }

                            @Override
                            public AbnormalListBean[] newArray(int size) {
                                return new AbnormalListBean[size];
                            }
                        };
                    }
                }
            }
        }
    }
}

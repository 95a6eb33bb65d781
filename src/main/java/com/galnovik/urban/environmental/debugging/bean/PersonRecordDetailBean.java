/*
 * Models one person's attendance reply, whose first DataBean has header fields and a list of
 * RecordInfoBean rows. Each record and its images implement Parcelable, so a record can be written
 * to a Parcel and rebuilt. In each class, writeToParcel and the protected constructor must handle
 * the same fields in the same order. noUpload is the one record field left out of the Parcel, so a
 * rebuilt record has it false.
 */
package com.galnovik.urban.environmental.debugging.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.galnovik.mvparm.http.ResponseBean;

import java.util.List;

/**
 * One person's attendance records in the debug system. The first DataBean holds the person's
 * header data and the record rows.
 */
public class PersonRecordDetailBean extends ResponseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * me is 1 when the viewer manages these records and 0 when only viewing. type "1" is a trip,
     * "2" leave; outside counts today's outings.
     */
    public static class DataBean {
        /**
         * An int flag that reads as 0, meaning view only, when the reply leaves it out.
         */
        private int me;
        private String img;
        private String username;
        private String role_name;
        /**
         * A code string, so compare it with "1" or "2" using equals, not ==.
         */
        private String type;
        /**
         * Reads as 0 when the reply leaves it out.
         */
        private int outside;
        private List<RecordInfoBean> recordInfo;

        public int getMe() {
            return me;
        }

        public String getImg() {
            return img;
        }

        public String getUsername() {
            return username;
        }

        public String getRole_name() {
            return role_name;
        }

        public String getType() {
            return type;
        }

        public int getOutside() {
            return outside;
        }

        public List<RecordInfoBean> getRecordInfo() {
            return recordInfo;
        }

        /**
         * One trip or leave record. Times are "yyyy/MM/dd HH:mm". work_type "1" is in-city, "2"
         * out-of-city, "3" overseas. noUpload is set by the list while binding and is not sent
         * along in a Parcel.
         */
        public static class RecordInfoBean implements Parcelable {
            private String id;
            private String type;
            private String work_type;
            private String work_place;
            private String work_dest;
            /**
             * work_dest_type and work_dest_id are the record's int fields besides rest_type, and
             * writeInt carries them through the Parcel.
             */
            private int work_dest_type;
            private int work_dest_id;
            private String start_time;
            private String plan_end_time;
            /**
             * Held apart from plan_end_time, so a record carries both the planned end and the
             * actual end as text.
             */
            private String actual_end_time;
            private String content;
            private int rest_type;
            private List<ImagesBean> images;
            /**
             * Not written by writeToParcel, so it goes back to false on the rebuilt side and must
             * be set again there if needed.
             */
            private boolean noUpload;

            public String getId() {
                return id;
            }

            public String getType() {
                return type;
            }

            public String getWork_type() {
                return work_type;
            }

            public String getWork_place() {
                return work_place;
            }

            public String getWork_dest() {
                return work_dest;
            }

            public int getWork_dest_type() {
                return work_dest_type;
            }

            public int getWork_dest_id() {
                return work_dest_id;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getPlan_end_time() {
                return plan_end_time;
            }

            public String getActual_end_time() {
                return actual_end_time;
            }

            public String getContent() {
                return content;
            }

            public int getRest_type() {
                return rest_type;
            }

            public List<ImagesBean> getImages() {
                return images;
            }

            public boolean isNoUpload() {
                return noUpload;
            }

            public void setNoUpload(boolean noUpload) {
                this.noUpload = noUpload;
            }

            @Override
            public int describeContents() {
                // 0 because no file descriptors are written into the Parcel.
                return 0;
            }

            /**
             * The Parcel constructor reads in the same order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Order here is the contract with the Parcel constructor: ten strings and three
                // ints interleaved as listed, then the images.
                dest.writeString(this.id);
                dest.writeString(this.type);
                dest.writeString(this.work_type);
                dest.writeString(this.work_place);
                dest.writeString(this.work_dest);
                dest.writeInt(this.work_dest_type);
                dest.writeInt(this.work_dest_id);
                dest.writeString(this.start_time);
                dest.writeString(this.plan_end_time);
                dest.writeString(this.actual_end_time);
                dest.writeString(this.content);
                dest.writeInt(this.rest_type);
                // The image list goes last; writeTypedList has each ImagesBean write its own three
                // strings, and a null list is written as a marker.
                dest.writeTypedList(this.images);
            }

            /**
             * Reads the thirteen written fields in writeToParcel's order; noUpload is not read, so
             * it keeps its default false.
             */
            protected RecordInfoBean(Parcel in) {
                this.id = in.readString();
                this.type = in.readString();
                this.work_type = in.readString();
                this.work_place = in.readString();
                this.work_dest = in.readString();
                this.work_dest_type = in.readInt();
                this.work_dest_id = in.readInt();
                this.start_time = in.readString();
                this.plan_end_time = in.readString();
                this.actual_end_time = in.readString();
                this.content = in.readString();
                this.rest_type = in.readInt();
                // Rebuilds the images through ImagesBean.CREATOR; a list written as null comes
                // back null.
                this.images = in.createTypedArrayList(ImagesBean.CREATOR);
            }

            /**
             * Android looks up this static field by the name CREATOR to rebuild a record from a
             * Parcel.
             */
            public static final Parcelable.Creator<RecordInfoBean> CREATOR = new Parcelable.Creator<RecordInfoBean>() {
                @Override
                public RecordInfoBean createFromParcel(Parcel source) {
                    return new RecordInfoBean(source);
                }

                @Override
                public RecordInfoBean[] newArray(int size) {
                    return new RecordInfoBean[size];
                }
            };

            /**
             * One image added to a record.
             */
            public static class ImagesBean implements Parcelable {
                private String imgId;
                private String desc;
                private String url;

                /**
                 * Public constructor for building an image in code; the protected Parcel
                 * constructor below is a separate path.
                 */
                public ImagesBean(String imgId, String desc, String url) {
                    this.imgId = imgId;
                    this.desc = desc;
                    this.url = url;
                }

                public String getImgId() {
                    return imgId;
                }

                public String getDesc() {
                    return desc;
                }

                public String getUrl() {
                    return url;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // Writes imgId, desc and url in that order, which is the order the Parcel
                    // constructor reads them back.
                    dest.writeString(this.imgId);
                    dest.writeString(this.desc);
                    dest.writeString(this.url);
                }

                protected ImagesBean(Parcel in) {
                    this.imgId = in.readString();
                    this.desc = in.readString();
                    this.url = in.readString();
                }

                /**
                 * Used by RecordInfoBean's Parcel constructor to rebuild each image of a record.
                 */
                public static final Parcelable.Creator<ImagesBean> CREATOR = new Parcelable.Creator<ImagesBean>() {
                    @Override
                    public ImagesBean createFromParcel(Parcel source) {
                        return new ImagesBean(source);
                    }

                    @Override
                    public ImagesBean[] newArray(int size) {
                        return new ImagesBean[size];
                    }
                };
            }
        }
    }
}

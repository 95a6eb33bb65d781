/*
 * Holds one person's header fields as Strings and, in the nested DataBean, one record that is
 * Parcelable so it can travel in an Intent or Bundle. writeToParcel and the Parcel constructor
 * share one fixed layout of eleven strings followed by the typed image list. CREATOR is how
 * Android rebuilds a DataBean from that layout.
 */
package com.galnovik.urban.environmental.debugging.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One person's trip and leave records as the other systems send them: the person's header data
 * here, the rows in DataBean. type "1" is a trip, "2" leave.
 */
public class TableVacationDetailsBean {
    private String img;
    private String username;
    private String role_name;
    private String type;
    private String outside;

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

    public String getOutside() {
        return outside;
    }

    /**
     * One record row. Times are "yyyy/MM/dd HH:mm"; work_type "1" is in-city, "2" out-of-city, "3"
     * overseas. noUpload is set by the list while binding and is not sent along in a Parcel.
     */
    public static class DataBean implements Parcelable {
        private String id;
        private String type;
        private String work_type;
        private String work_place;
        private String work_dest;
        private String work_dest_type;
        private String start_time;
        private String plan_end_time;
        private String actual_end_time;
        private String content;
        private String rest_type;
        /**
         * writeTypedList and createTypedArrayList use AttendanceRecordFileBean.CREATOR, so that
         * class must stay Parcelable for this list to survive a Parcel.
         */
        private List<AttendanceRecordFileBean> images;
        /**
         * Starts false; the Parcel constructor never assigns it, so a copy read back from a Parcel
         * always has false and must be set again by whoever needs it.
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

        public String getWork_dest_type() {
            return work_dest_type;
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

        public String getRest_type() {
            return rest_type;
        }

        public List<AttendanceRecordFileBean> getImages() {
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
            // 0 because only strings and a typed list are written, with no file descriptors.
            return 0;
        }

        /**
         * The Parcel constructor reads in the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order is the layout the constructor reads back. A field added in one
            // method and not at the same position in the other shifts every later read, so each
            // string after it lands in the wrong field.
            dest.writeString(this.id);
            dest.writeString(this.type);
            dest.writeString(this.work_type);
            dest.writeString(this.work_place);
            dest.writeString(this.work_dest);
            dest.writeString(this.work_dest_type);
            dest.writeString(this.start_time);
            dest.writeString(this.plan_end_time);
            dest.writeString(this.actual_end_time);
            dest.writeString(this.content);
            dest.writeString(this.rest_type);
            // A null images list is written as a null marker and read back as null, not as an
            // empty list.
            dest.writeTypedList(this.images);
        }

        /**
         * Protected, so outside code reaches it through CREATOR.createFromParcel.
         */
        protected DataBean(Parcel in) {
            this.id = in.readString();
            this.type = in.readString();
            this.work_type = in.readString();
            this.work_place = in.readString();
            this.work_dest = in.readString();
            this.work_dest_type = in.readString();
            this.start_time = in.readString();
            this.plan_end_time = in.readString();
            this.actual_end_time = in.readString();
            this.content = in.readString();
            this.rest_type = in.readString();
            this.images = in.createTypedArrayList(AttendanceRecordFileBean.CREATOR);
        }

        /**
         * Android looks up this public static final field by the exact name CREATOR when
         * unparcelling.
         */
        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Returns an array of the given size with every slot null.
                return new DataBean[size];
            }
        };
    }
}

package com.galnovik.urban.environmental.debugging.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One image of a trip record: its id, its description (title) and its URL. It travels between the
 * image screens as a Parcelable.
 */
public class AttendanceRecordFileBean implements Parcelable {
    private String id;
    private String title;
    private String file_url;

    public AttendanceRecordFileBean(String id, String title, String file_url) {
        this.id = id;
        this.title = title;
        this.file_url = file_url;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getFile_url() {
        return file_url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order is id, title, file_url; the Parcel constructor reads in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.file_url);
    }

    protected AttendanceRecordFileBean(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.file_url = in.readString();
    }

    public static final Parcelable.Creator<AttendanceRecordFileBean> CREATOR = new Parcelable.Creator<AttendanceRecordFileBean>() {
        @Override
        public AttendanceRecordFileBean createFromParcel(Parcel source) {
            return new AttendanceRecordFileBean(source);
        }

        @Override
        public AttendanceRecordFileBean[] newArray(int size) {
            return new AttendanceRecordFileBean[size];
        }
    };
}

/*
 * Holds one attachment or picture of a record and is Parcelable, so it can be passed between
 * Android components. writeToParcel writes the four strings in field order, the Parcel constructor
 * reads them back in that same order, and CREATOR is the entry point that rebuilds instances.
 */
package com.galnovik.urban.environmental.purchase.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 出差记录的附件或图片
 *
 * @Fields: 附件id
 * @Fields: 所属记录id
 * @Fields: 标题（图片说明）
 * @Fields: 文件地址
 */
public class AttendanceRecordFileBean implements Parcelable {
    private String id;
    private String record_id;
    private String title;
    private String file_url;

    public AttendanceRecordFileBean() {
    }

    /**
     * Leaves record_id null, which still survives parcelling because writeString accepts null and
     * readString returns it.
     */
    public AttendanceRecordFileBean(String id, String title, String file_url) {
        this.id = id;
        this.title = title;
        this.file_url = file_url;
    }

    public String getId() {
        return id;
    }

    public String getRecord_id() {
        return record_id;
    }

    public String getTitle() {
        return title;
    }

    public String getFile_url() {
        return file_url;
    }

    /**
     * Read order must match writeToParcel exactly, so a new field goes into both at the same
     * position.
     */
    protected AttendanceRecordFileBean(Parcel in) {
        id = in.readString();
        record_id = in.readString();
        title = in.readString();
        file_url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(record_id);
        dest.writeString(title);
        dest.writeString(file_url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AttendanceRecordFileBean> CREATOR = new Creator<AttendanceRecordFileBean>() {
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

/*
 * Holds one equipment picture with its owner and caption, and is Parcelable. The four strings are
 * written and read in field order, and CREATOR rebuilds instances from a Parcel.
 */
package com.galnovik.urban.environmental.purchase.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 设备图片
 *
 * @Fields: 图片id
 * @Fields: 所属供应商id
 * @Fields: 图片说明
 * @Fields: 图片地址
 */
public class EquipmentImgListBean implements Parcelable {
    private String id;
    private String admin_id;
    private String title;
    private String picture;

    /**
     * Leaves all four fields null.
     */
    public EquipmentImgListBean() {
    }

    public String getId() {
        return id;
    }

    public String getAdmin_id() {
        return admin_id;
    }

    public String getTitle() {
        return title;
    }

    public String getPicture() {
        return picture;
    }

    /**
     * Must read in the same order as writeToParcel below. Inserting a field in only one place
     * shifts every later value.
     */
    protected EquipmentImgListBean(Parcel in) {
        id = in.readString();
        admin_id = in.readString();
        title = in.readString();
        picture = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(admin_id);
        dest.writeString(title);
        dest.writeString(picture);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    public static final Creator<EquipmentImgListBean> CREATOR = new Creator<EquipmentImgListBean>() {
        @Override
        public EquipmentImgListBean createFromParcel(Parcel source) {
            return new EquipmentImgListBean(source);
        }

        @Override
        public EquipmentImgListBean[] newArray(int size) {
            return new EquipmentImgListBean[size];
        }
    };
}

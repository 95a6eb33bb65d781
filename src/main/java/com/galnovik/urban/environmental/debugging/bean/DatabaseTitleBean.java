package com.galnovik.urban.environmental.debugging.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.mcxtzhang.indexlib.http.BaseResultBean;

import java.util.ArrayList;

/**
 * Top level of the data library. An entry of type 1 is a folder whose children sit in data; any
 * other type is a file folder opened by its id.
 */
public class DatabaseTitleBean extends BaseResultBean {
    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    /**
     * Parcelable because a folder's children are handed to the next screen in a Bundle.
     */
    public static class DataBean implements Parcelable {
        private String id;
        private String name;
        private int type;
        private ArrayList<DataBean> data;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public ArrayList<DataBean> getData() {
            return data;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Order is id, name, type, data; the Parcel constructor reads in the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.name);
            dest.writeInt(this.type);
            dest.writeTypedList(this.data);
        }

        protected DataBean(Parcel in) {
            this.id = in.readString();
            this.name = in.readString();
            this.type = in.readInt();
            this.data = in.createTypedArrayList(DataBean.CREATOR);
        }

        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}

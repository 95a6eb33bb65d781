/*
 * Holds a list of DataBean entries under BaseResultBean and lets each entry be passed between
 * Android components as a Parcelable. writeToParcel, the Parcel constructor and readFromParcel all
 * use one fixed field order: eight strings, with the IsCY int in sixth place. CREATOR rebuilds
 * entries through the Parcel constructor. The outer bean itself is not Parcelable, so only single
 * entries, or lists of them, travel that way.
 */
package com.galnovik.urban.environmental.debugging.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.mcxtzhang.indexlib.http.BaseResultBean;

import java.util.List;

public class MaintAddressListBean extends BaseResultBean{

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }
    /**
     * A new field must be added at the same position in writeToParcel, the Parcel constructor and
     * readFromParcel, or later reads pick up the wrong values.
     */
    public static class DataBean implements Parcelable {
        private String ContactNum;
        private String RegHumName;
        private String LogAddress;
        /**
         * Spelled LocaAdress in the field, getter and setter alike, and callers must use that
         * spelling.
         */
        private String LocaAdress;
        private String RegDate;
        private int IsCY;
        private String Contacts;
        private String Id;
        private String RegHumId;

        public String getContactNum() {
            return ContactNum;
        }

        public void setContactNum(String contactNum) {
            ContactNum = contactNum;
        }

        public String getRegHumName() {
            return RegHumName;
        }

        public void setRegHumName(String regHumName) {
            RegHumName = regHumName;
        }

        public String getLogAddress() {
            return LogAddress;
        }

        public void setLogAddress(String logAddress) {
            LogAddress = logAddress;
        }

        public String getLocaAdress() {
            return LocaAdress;
        }

        public void setLocaAdress(String locaAdress) {
            LocaAdress = locaAdress;
        }

        public String getRegDate() {
            return RegDate;
        }

        public void setRegDate(String regDate) {
            RegDate = regDate;
        }

        public int getIsCY() {
            return IsCY;
        }

        public void setIsCY(int isCY) {
            IsCY = isCY;
        }

        public String getContacts() {
            return Contacts;
        }

        public void setContacts(String contacts) {
            Contacts = contacts;
        }

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getRegHumId() {
            return RegHumId;
        }

        public void setRegHumId(String regHumId) {
            RegHumId = regHumId;
        }

        @Override
        public int describeContents() {
            // Returns 0 because only strings and an int are written, with no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.ContactNum);
            dest.writeString(this.RegHumName);
            dest.writeString(this.LogAddress);
            dest.writeString(this.LocaAdress);
            dest.writeString(this.RegDate);
            // IsCY goes in as an int between the strings, so reads must call readInt at this same
            // step.
            dest.writeInt(this.IsCY);
            dest.writeString(this.Contacts);
            dest.writeString(this.Id);
            dest.writeString(this.RegHumId);
        }

        /**
         * Refills an existing instance in place, in the same order as writeToParcel; unlike the
         * constructor, it can be called on a bean that already holds values and overwrites all
         * nine fields.
         */
        public void readFromParcel(Parcel source) {
            this.ContactNum = source.readString();
            this.RegHumName = source.readString();
            this.LogAddress = source.readString();
            this.LocaAdress = source.readString();
            this.RegDate = source.readString();
            this.IsCY = source.readInt();
            this.Contacts = source.readString();
            this.Id = source.readString();
            this.RegHumId = source.readString();
        }

        /**
         * Lets code create an empty entry and fill it with setters, alongside the Parcel
         * constructor.
         */
        public DataBean() {
        }

        protected DataBean(Parcel in) {
            this.ContactNum = in.readString();
            this.RegHumName = in.readString();
            this.LogAddress = in.readString();
            this.LocaAdress = in.readString();
            this.RegDate = in.readString();
            this.IsCY = in.readInt();
            this.Contacts = in.readString();
            this.Id = in.readString();
            this.RegHumId = in.readString();
        }

        /**
         * Required by Parcelable for unmarshalling; newArray only allocates an array of nulls of
         * the requested size.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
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

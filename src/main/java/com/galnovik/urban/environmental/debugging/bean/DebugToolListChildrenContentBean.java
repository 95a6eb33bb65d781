/*
 * Holds a result whose data is a list of DataBean entries with six strings: Id, State, EquipName,
 * Isby, EquipCode and Texts. Each entry is Parcelable and writes and reads the six strings in that
 * fixed order. getState substitutes "" for a state that TextUtilsX.isEmpty reports as empty, while
 * the stored field is left as received.
 */
package com.galnovik.urban.environmental.debugging.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.mcxtzhang.indexlib.http.BaseResultBean;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

import java.util.List;

/**
 * 工具室列表二级科目下的body内容对应的bean
 */

public class DebugToolListChildrenContentBean extends BaseResultBean {


    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Parcelable but not a MultiItemEntity, so unlike the debug-system rows it reports no item
     * type of its own.
     */
    public static class DataBean implements Parcelable{

        private String Id;
        private String State;
        private String EquipName;
        private String Isby;
        private String EquipCode;
        private String Texts;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        /**
         * Returns "" in place of any value TextUtilsX.isEmpty reports as empty and returns other
         * values unchanged. The field itself is never rewritten.
         */
        public String getState() {
            return TextUtilsX.isEmpty(State) ? "" : State;
        }

        public void setState(String State) {
            this.State = State;
        }

        public String getEquipName() {
            return EquipName;
        }

        public void setEquipName(String EquipName) {
            this.EquipName = EquipName;
        }

        public String getIsby() {
            return Isby;
        }

        public void setIsby(String Isby) {
            this.Isby = Isby;
        }

        public String getEquipCode() {
            return EquipCode;
        }

        public void setEquipCode(String EquipCode) {
            this.EquipCode = EquipCode;
        }

        public String getTexts() {
            return Texts;
        }

        public void setTexts(String Texts) {
            this.Texts = Texts;
        }

        public DataBean() {
        }


        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the raw State field rather than getState's result, so a state that getState shows
         * as "" goes into the parcel as it was stored. All six values are strings, written in
         * declaration order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.Id);
            dest.writeString(this.State);
            dest.writeString(this.EquipName);
            dest.writeString(this.Isby);
            dest.writeString(this.EquipCode);
            dest.writeString(this.Texts);
        }

        /**
         * Overwrites all six strings of an existing entry in the order writeToParcel uses.
         * Reordering either side would put, for example, the code into the name.
         */
        public void readFromParcel(Parcel source) {
            this.Id = source.readString();
            this.State = source.readString();
            this.EquipName = source.readString();
            this.Isby = source.readString();
            this.EquipCode = source.readString();
            this.Texts = source.readString();
        }

        /**
         * Reads the same six strings in the same order as readFromParcel; the two readers and
         * writeToParcel have to change together.
         */
        protected DataBean(Parcel in) {
            this.Id = in.readString();
            this.State = in.readString();
            this.EquipName = in.readString();
            this.Isby = in.readString();
            this.EquipCode = in.readString();
            this.Texts = in.readString();
        }

        /**
         * Located by the parcel framework as CREATOR. It delegates to the protected constructor,
         * and newArray only allocates.
         */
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

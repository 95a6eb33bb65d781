/*
 * Models a two-level result: the outer data list holds DataBean groups, each pairing a zcount with
 * a list of DataBeanX records. Each DataBeanX is the unit that is shown and passed around. The
 * outer class and DataBeanX both report item type 2 to the multi-item adapter. DataBeanX is
 * Parcelable, and its writeToParcel, readFromParcel and Parcel constructor walk fifteen data
 * fields plus the isNeedShowMore flag in one fixed order, mixing strings with the two int fields
 * PLS and LLS.
 */
package com.galnovik.urban.environmental.debugging.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.mcxtzhang.indexlib.http.BaseResultBean;

import java.util.List;

/**
 * 调试系统-知识分享列表bean
 */

public class DebugSystemKnowledgeSharingList extends BaseResultBean implements MultiItemEntity {


    /**
     * Stays null until setData is called, and getData hands back this same list reference, so
     * changes a caller makes to it are seen here.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Returns the same 2 as DataBeanX.getItemType, so an adapter keyed on item type treats this
     * wrapper and a single record as the same kind of row.
     */
    @Override
    public int getItemType() {
        return 2;
    }

    /**
     * Neither Parcelable nor a MultiItemEntity, so only its DataBeanX entries can travel through a
     * parcel. zcount is stored on its own, and nothing here derives it from or checks it against
     * the size of data.
     */
    public static class DataBean {

        /**
         * Defaults to 0 when the source sets no value.
         */
        private int zcount;
        private List<DataBeanX> data;

        public List<DataBeanX> getData() {
            return data;
        }

        public void setData(List<DataBeanX> data) {
            this.data = data;
        }

        public int getZcount() {
            return zcount;
        }

        public void setZcount(int zcount) {
            this.zcount = zcount;
        }

        /**
         * One record carried in a parcel and shown as a row. No getter derives or defaults
         * anything, so until a setter or parcel read fills them, the strings are null, PLS and LLS
         * are 0 and isNeedShowMore is false.
         */
        public static class DataBeanX implements MultiItemEntity, Parcelable {

            private String ProjectName;
            private String Id;
            private String RegHumName;
            private String EquipManu;
            private String KnowPint;
            /**
             * PLS and LLS are the only int fields among the parcelled values, which is why their
             * parcel positions need readInt rather than readString.
             */
            private int PLS;
            private String MajorName;
            private String ProjectId;
            private int LLS;
            private String DealWithTxt;
            private String RegDate;
            private String RegHumId;
            private String AccidentName;
            private String OccurDate;
            private String img;


            /**
             * A view-state flag with no counterpart among the data fields. It is parcelled last as
             * one byte, so its value survives a parcel round trip with the record.
             */
            private boolean isNeedShowMore;

            public String getProjectName() {
                return ProjectName;
            }

            public void setProjectName(String ProjectName) {
                this.ProjectName = ProjectName;
            }

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getRegHumName() {
                return RegHumName;
            }

            public void setRegHumName(String RegHumName) {
                this.RegHumName = RegHumName;
            }

            public String getEquipManu() {
                return EquipManu;
            }

            public void setEquipManu(String EquipManu) {
                this.EquipManu = EquipManu;
            }

            public String getKnowPint() {
                return KnowPint;
            }

            public void setKnowPint(String KnowPint) {
                this.KnowPint = KnowPint;
            }

            public int getPLS() {
                return PLS;
            }

            public void setPLS(int PLS) {
                this.PLS = PLS;
            }

            public String getMajorName() {
                return MajorName;
            }

            public void setMajorName(String MajorName) {
                this.MajorName = MajorName;
            }

            public String getProjectId() {
                return ProjectId;
            }

            public void setProjectId(String ProjectId) {
                this.ProjectId = ProjectId;
            }

            public int getLLS() {
                return LLS;
            }

            public void setLLS(int LLS) {
                this.LLS = LLS;
            }

            public String getDealWithTxt() {
                return DealWithTxt;
            }

            public void setDealWithTxt(String DealWithTxt) {
                this.DealWithTxt = DealWithTxt;
            }

            public String getRegDate() {
                return RegDate;
            }

            public void setRegDate(String RegDate) {
                this.RegDate = RegDate;
            }

            public String getRegHumId() {
                return RegHumId;
            }

            public void setRegHumId(String RegHumId) {
                this.RegHumId = RegHumId;
            }

            public String getAccidentName() {
                return AccidentName;
            }

            public void setAccidentName(String AccidentName) {
                this.AccidentName = AccidentName;
            }

            public String getOccurDate() {
                return OccurDate;
            }

            public void setOccurDate(String OccurDate) {
                this.OccurDate = OccurDate;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public boolean isNeedShowMore() {
                return isNeedShowMore;
            }

            public void setNeedShowMore(boolean needShowMore) {
                isNeedShowMore = needShowMore;
            }

            /**
             * Fixed view type shared with the outer wrapper; changing it here alone would give
             * records and wrapper different layouts in a multi-item adapter.
             */
            @Override
            public int getItemType() {
                return 2;
            }

            public DataBeanX() {
            }


            /**
             * Returns 0 because the record holds no file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * PLS and LLS are written with writeInt at the sixth and ninth positions among the
             * strings. A reader calling readString at either position would consume the int's
             * bytes and shift every field after it. The flag goes last as a byte, 1 for true and 0
             * for false.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.ProjectName);
                dest.writeString(this.Id);
                dest.writeString(this.RegHumName);
                dest.writeString(this.EquipManu);
                dest.writeString(this.KnowPint);
                dest.writeInt(this.PLS);
                dest.writeString(this.MajorName);
                dest.writeString(this.ProjectId);
                dest.writeInt(this.LLS);
                dest.writeString(this.DealWithTxt);
                dest.writeString(this.RegDate);
                dest.writeString(this.RegHumId);
                dest.writeString(this.AccidentName);
                dest.writeString(this.OccurDate);
                dest.writeString(this.img);
                dest.writeByte(this.isNeedShowMore ? (byte) 1 : (byte) 0);
            }

            /**
             * Overwrites every field of an existing record, the flag included, using the same
             * sixteen-step order as writeToParcel, so nothing from the record's previous state is
             * kept.
             */
            public void readFromParcel(Parcel source) {
                this.ProjectName = source.readString();
                this.Id = source.readString();
                this.RegHumName = source.readString();
                this.EquipManu = source.readString();
                this.KnowPint = source.readString();
                this.PLS = source.readInt();
                this.MajorName = source.readString();
                this.ProjectId = source.readString();
                this.LLS = source.readInt();
                this.DealWithTxt = source.readString();
                this.RegDate = source.readString();
                this.RegHumId = source.readString();
                this.AccidentName = source.readString();
                this.OccurDate = source.readString();
                this.img = source.readString();
                this.isNeedShowMore = source.readByte() != 0;
            }

            /**
             * Mirrors readFromParcel line for line; if either reader or writeToParcel changes
             * order, the other two have to change the same way or records come back with fields
             * swapped.
             */
            protected DataBeanX(Parcel in) {
                this.ProjectName = in.readString();
                this.Id = in.readString();
                this.RegHumName = in.readString();
                this.EquipManu = in.readString();
                this.KnowPint = in.readString();
                this.PLS = in.readInt();
                this.MajorName = in.readString();
                this.ProjectId = in.readString();
                this.LLS = in.readInt();
                this.DealWithTxt = in.readString();
                this.RegDate = in.readString();
                this.RegHumId = in.readString();
                this.AccidentName = in.readString();
                this.OccurDate = in.readString();
                this.img = in.readString();
                this.isNeedShowMore = in.readByte() != 0;
            }

            /**
             * The parcel framework locates this by the name CREATOR. createFromParcel delegates to
             * the protected constructor, and newArray just allocates an empty array of the given
             * size.
             */
            public static final Creator<DataBeanX> CREATOR = new Creator<DataBeanX>() {
                @Override
                public DataBeanX createFromParcel(Parcel source) {
                    return new DataBeanX(source);
                }

                @Override
                public DataBeanX[] newArray(int size) {
                    return new DataBeanX[size];
                }
            };
        }
    }
}

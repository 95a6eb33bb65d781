/*
 * Models a response with two list levels: data holds DataBean groups, each with an int Count and
 * its own data list of DataBeanX items. DataBeanX implements MultiItemEntity, reporting one fixed
 * item type, and Parcelable, so items can be written into a Parcel and rebuilt. Writing and both
 * reading paths, the Parcel constructor used by CREATOR and readFromParcel, handle the same ten
 * strings and one flag in one fixed order, and any change to that order must be made in all three.
 */
package com.galnovik.urban.environmental.debugging.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.mcxtzhang.indexlib.http.BaseResultBean;

import java.util.List;

public class ProjectWeeklyListBean extends BaseResultBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * This Count is an int, while DataBeanX has its own String field also named Count; the two
         * are separate values.
         */
        private int Count;
        /**
         * This inner list is also named data, so reaching an item takes getData() twice: outer
         * bean to group, then group to items.
         */
        private List<DataBeanX> data;

        public int getCount() {
            return Count;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }

        public List<DataBeanX> getData() {
            return data;
        }

        public void setData(List<DataBeanX> data) {
            this.data = data;
        }

        public static class DataBeanX implements MultiItemEntity, Parcelable {

            private String YearAndMonth;
            private String RegHumName;
            private String IsResss;
            private String OwnProjName;
            private String Week;
            private String Id;
            private String RegDate;
            private String IsType;
            private String img;
            /**
             * Kept as a String, unlike the group's int Count, and written to and read from the
             * Parcel with the other strings.
             */
            private String Count;
            /**
             * The getter is isNeedShowMore and the setter setNeedShowMore; in the Parcel the flag
             * travels as one byte, 1 for true and 0 for false.
             */
            private boolean isNeedShowMore;

            public boolean isNeedShowMore() {
                return isNeedShowMore;
            }

            public void setNeedShowMore(boolean isNeedShowMore) {
                this.isNeedShowMore = isNeedShowMore;
            }

            public String getCount() {
                return Count;
            }

            public void setCount(String count) {
                Count = count;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getYearAndMonth() {
                return YearAndMonth;
            }

            public void setYearAndMonth(String YearAndMonth) {
                this.YearAndMonth = YearAndMonth;
            }

            public String getRegHumName() {
                return RegHumName;
            }

            public void setRegHumName(String RegHumName) {
                this.RegHumName = RegHumName;
            }

            public String getOwnProjName() {
                return OwnProjName;
            }

            public void setOwnProjName(String OwnProjName) {
                this.OwnProjName = OwnProjName;
            }

            public String getWeek() {
                return Week;
            }

            public void setWeek(String Week) {
                this.Week = Week;
            }

            public String getRegDate() {
                return RegDate;
            }

            public void setRegDate(String RegDate) {
                this.RegDate = RegDate;
            }

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getIsType() {
                return IsType;
            }

            public void setIsType(String IsType) {
                this.IsType = IsType;
            }

            public String getIsResss() {
                return IsResss;
            }

            public void setIsResss(String isResss) {
                IsResss = isResss;
            }


            /**
             * Every DataBeanX reports type 3, so a multi-type adapter reading getItemType treats
             * all of them as the same kind, the one it associates with 3.
             */
            @Override
            public int getItemType() {
                return 3;
            }


            /**
             * Leaves every String null and the flag false; it is separate from the protected
             * Parcel constructor.
             */
            public DataBeanX() {
            }


            /**
             * Returning 0 declares that the parcel contents include no special objects such as
             * file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Order here is the contract: YearAndMonth, RegHumName, OwnProjName, Week,
                // RegDate, Id, IsType, IsResss, img, Count, then the flag; it differs from
                // declaration order, and a field added in one method but not in readFromParcel and
                // the Parcel constructor shifts every later value into the wrong field.
                dest.writeString(this.YearAndMonth);
                dest.writeString(this.RegHumName);
                dest.writeString(this.OwnProjName);
                dest.writeString(this.Week);
                dest.writeString(this.RegDate);
                dest.writeString(this.Id);
                dest.writeString(this.IsType);
                dest.writeString(this.IsResss);
                dest.writeString(this.img);
                dest.writeString(this.Count);
                // The boolean is written as a byte; both readers turn any nonzero byte back into
                // true.
                dest.writeByte(isNeedShowMore ? (byte) 1 : (byte) 0);
            }

            /**
             * Fills an existing instance in the same order writeToParcel uses, overwriting every
             * field including any set before.
             */
            public void readFromParcel(Parcel parcel) {
                this.YearAndMonth = parcel.readString();
                this.RegHumName = parcel.readString();
                this.OwnProjName = parcel.readString();
                this.Week = parcel.readString();
                this.RegDate = parcel.readString();
                this.Id = parcel.readString();
                this.IsType = parcel.readString();
                this.IsResss = parcel.readString();
                this.img = parcel.readString();
                this.Count = parcel.readString();
                this.isNeedShowMore = parcel.readByte() != 0;
            }

            /**
             * Used by CREATOR.createFromParcel; its reads repeat readFromParcel step by step, so
             * the two must be kept in sync.
             */
            protected DataBeanX(Parcel in) {
                this.YearAndMonth = in.readString();
                this.RegHumName = in.readString();
                this.OwnProjName = in.readString();
                this.Week = in.readString();
                this.RegDate = in.readString();
                this.Id = in.readString();
                this.IsType = in.readString();
                this.IsResss = in.readString();
                this.img = in.readString();
                this.Count = in.readString();
                this.isNeedShowMore = in.readByte() != 0;
            }

            /**
             * Parcelable requires this public static field named CREATOR, which the platform uses
             * to rebuild DataBeanX instances and arrays of them.
             */
            public static final Creator<DataBeanX> CREATOR = new Creator<DataBeanX>() {
                @Override
                public DataBeanX createFromParcel(Parcel source) {
                    return new DataBeanX(source);
                }

                @Override
                public DataBeanX[] newArray(int size) {
                    // Returns an array of the requested size with every slot null, for the caller
                    // to fill.
                    return new DataBeanX[size];
                }
            };
        }
    }
}

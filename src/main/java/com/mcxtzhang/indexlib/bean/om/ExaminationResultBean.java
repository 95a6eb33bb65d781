/*
 * Exam result response whose DataBean is Parcelable, so it can be handed between Android
 * components. flag is a real boolean, while score, fullScore and passline stay Strings. The parcel
 * constructor and writeToParcel must keep the same field order.
 */
package com.mcxtzhang.indexlib.bean.om;

import android.os.Parcel;
import android.os.Parcelable;

import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;

/**
 * Response of POST /mis-safety/app/course/calculationCourseExam.
 */
public class ExaminationResultBean extends OmBaseResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Parcelable {
        /**
         * Starts false and can only be read here; it has no setter.
         */
        private boolean flag;
        private String score;
        private String fullScore;
        private String passline;

        /**
         * Kept beside the parcel constructor so an empty instance can still be created.
         */
        public DataBean() {
        }

        public boolean isFlag() {
            return flag;
        }

        public String getScore() {
            return score;
        }

        public String getFullScore() {
            return fullScore;
        }

        public String getPassline() {
            return passline;
        }

        /**
         * Field order must match writeToParcel: one byte for flag, then score, fullScore and
         * passline as strings.
         */
        protected DataBean(Parcel in) {
            // flag travels as a byte: it is written as 1 or 0 and read back as true for any
            // non-zero byte.
            flag = in.readByte() != 0;
            score = in.readString();
            fullScore = in.readString();
            passline = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte(flag ? (byte) 1 : (byte) 0);
            dest.writeString(score);
            dest.writeString(fullScore);
            dest.writeString(passline);
        }

        @Override
        public int describeContents() {
            // 0 means the flattened data holds no file descriptors.
            return 0;
        }

        /**
         * Android looks up this public static field by name to build DataBean objects and arrays
         * from a Parcel.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}

/*
 * Practice result response whose DataBean is Parcelable, so its three result strings can be passed
 * between Android components. The parcel constructor reads accuracy, correct and error in the same
 * order that writeToParcel writes them, and CREATOR is the hook Android uses to rebuild instances.
 */
package com.mcxtzhang.indexlib.bean.om;

import android.os.Parcel;
import android.os.Parcelable;

import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;

/**
 * Response of POST /mis-safety/app/course/calculationCourseWarePractice and calculationCoursePractice.
 */
public class CourseWarePracticeResultBean extends OmBaseResultBean {
    private CourseWarePracticeResultBean.DataBean data;

    public CourseWarePracticeResultBean.DataBean getData() {
        return data;
    }

    public static class DataBean implements Parcelable {
        /**
         * All three results are Strings, so a caller must parse them before any arithmetic.
         */
        private String accuracy;
        private String correct;
        private String error;

        /**
         * Kept beside the parcel constructor so an empty instance can still be created.
         */
        public DataBean() {
        }

        public String getAccuracy() {
            return accuracy;
        }

        public String getCorrect() {
            return correct;
        }

        public String getError() {
            return error;
        }

        /**
         * The reads must follow the write order in writeToParcel; since all three fields are
         * Strings, swapping two lines would put values in the wrong fields with no error.
         */
        protected DataBean(Parcel in) {
            accuracy = in.readString();
            correct = in.readString();
            error = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(accuracy);
            dest.writeString(correct);
            dest.writeString(error);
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

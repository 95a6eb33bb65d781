/*
 * Maps the exam result response and extends the course exam result data with an isExam flag that
 * also survives a trip through a Parcel. The subclass writes the parent's fields first and its own
 * byte last, and reads them back in the same order.
 */
package com.mcxtzhang.indexlib.bean.om;

import android.os.Parcel;

import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;

/**
 * Response of POST /mis-safety/app/safeUserExam/calculationSafeUserExam: the course exam result
 * with isExam.
 */
public class RecentExamsResultBean extends OmBaseResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends ExaminationResultBean.DataBean {
        private boolean isExam;

        public DataBean() {
        }

        public boolean getIsExam() {
            return isExam;
        }

        /**
         * Must read only after super(in), matching the order in writeToParcel; any non-zero byte
         * counts as true.
         */
        protected DataBean(Parcel in) {
            super(in);
            isExam = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            // One byte, 1 for true and 0 for false, appended after the parent's data.
            dest.writeByte(isExam ? (byte) 1 : (byte) 0);
        }

        /**
         * Lets a Parcel rebuild this subclass, isExam included, through the Parcel constructor
         * above.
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

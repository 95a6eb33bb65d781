/*
 * Implements Parcelable without carrying any data of its own. writeToParcel writes nothing, and
 * both the Parcel constructor and readFromParcel read nothing, so a round trip through CREATOR
 * yields a new instance with no state from this class. Any field added must be written and read in
 * matching order in those three places.
 */
package com.galnovik.urban.environmental.debugging.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.mcxtzhang.indexlib.http.BaseResultBean;

public class ToolsProjectMailBean extends BaseResultBean implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public void readFromParcel(Parcel source) {
    }

    public ToolsProjectMailBean() {
    }

    protected ToolsProjectMailBean(Parcel in) {
    }

    public static final Parcelable.Creator<ToolsProjectMailBean> CREATOR = new Parcelable.Creator<ToolsProjectMailBean>() {
        @Override
        public ToolsProjectMailBean createFromParcel(Parcel source) {
            return new ToolsProjectMailBean(source);
        }

        @Override
        public ToolsProjectMailBean[] newArray(int size) {
            return new ToolsProjectMailBean[size];
        }
    };
}

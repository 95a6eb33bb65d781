/*
 * Carries thirteen String values, one standalone value followed by a group of six named for tools
 * and a group of six named for devices, and can be passed between Android components as a
 * Parcelable. writeToParcel writes the fields in one fixed sequence. Both the Parcel constructor
 * used by CREATOR and readFromParcel read them back in that same sequence, so all three must stay
 * in identical order. Only the fields declared in this class travel through the Parcel.
 */
package com.galnovik.urban.environmental.debugging.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.mcxtzhang.indexlib.http.BaseResultBean;

public class ToolsProjectInfoBean extends BaseResultBean implements Parcelable {

    private String addSelectProject;//选择项目
    /**
     * The six addTools fields and the six addDevice fields mirror each other name for name, but
     * each is stored independently and nothing copies values between the groups.
     */
    private String addToolsSelectDate;
    private String addToolsSelectDevice;
    private String addToolsUsername;
    private String addToolsUserphone;
    private String addToolsSelectLocation;
    private String addToolsLocation;

    private String addDeviceSelectDate;
    private String addDeviceSelectDevice;
    private String addDeviceUsername;
    private String addDeviceUserphone;
    private String addDeviceSelectLocation;
    private String addDeviceLocation;

    public String getAddSelectProject() {
        return addSelectProject;
    }

    public void setAddSelectProject(String addSelectProject) {
        this.addSelectProject = addSelectProject;
    }

    public String getAddToolsSelectDate() {
        return addToolsSelectDate;
    }

    public void setAddToolsSelectDate(String addToolsSelectDate) {
        this.addToolsSelectDate = addToolsSelectDate;
    }

    public String getAddToolsSelectDevice() {
        return addToolsSelectDevice;
    }

    public void setAddToolsSelectDevice(String addToolsSelectDevice) {
        this.addToolsSelectDevice = addToolsSelectDevice;
    }

    public String getAddToolsUsername() {
        return addToolsUsername;
    }

    public void setAddToolsUsername(String addToolsUsername) {
        this.addToolsUsername = addToolsUsername;
    }

    public String getAddToolsUserphone() {
        return addToolsUserphone;
    }

    public void setAddToolsUserphone(String addToolsUserphone) {
        this.addToolsUserphone = addToolsUserphone;
    }

    public String getAddToolsSelectLocation() {
        return addToolsSelectLocation;
    }

    public void setAddToolsSelectLocation(String addToolsSelectLocation) {
        this.addToolsSelectLocation = addToolsSelectLocation;
    }

    public String getAddToolsLocation() {
        return addToolsLocation;
    }

    public void setAddToolsLocation(String addToolsLocation) {
        this.addToolsLocation = addToolsLocation;
    }

    public String getAddDeviceSelectDate() {
        return addDeviceSelectDate;
    }

    public void setAddDeviceSelectDate(String addDeviceSelectDate) {
        this.addDeviceSelectDate = addDeviceSelectDate;
    }

    public String getAddDeviceSelectDevice() {
        return addDeviceSelectDevice;
    }

    public void setAddDeviceSelectDevice(String addDeviceSelectDevice) {
        this.addDeviceSelectDevice = addDeviceSelectDevice;
    }

    public String getAddDeviceUsername() {
        return addDeviceUsername;
    }

    public void setAddDeviceUsername(String addDeviceUsername) {
        this.addDeviceUsername = addDeviceUsername;
    }

    public String getAddDeviceUserphone() {
        return addDeviceUserphone;
    }

    public void setAddDeviceUserphone(String addDeviceUserphone) {
        this.addDeviceUserphone = addDeviceUserphone;
    }

    public String getAddDeviceSelectLocation() {
        return addDeviceSelectLocation;
    }

    public void setAddDeviceSelectLocation(String addDeviceSelectLocation) {
        this.addDeviceSelectLocation = addDeviceSelectLocation;
    }

    public String getAddDeviceLocation() {
        return addDeviceLocation;
    }

    public void setAddDeviceLocation(String addDeviceLocation) {
        this.addDeviceLocation = addDeviceLocation;
    }

    /**
     * Returning 0 tells the Android framework that the Parcel holds no special objects such as
     * file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all thirteen Strings in declaration order, and a null field comes back as null from
     * readString. A new field must be added here, in the Parcel constructor and in readFromParcel
     * at the same position. Otherwise every later value is read into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.addSelectProject);
        dest.writeString(this.addToolsSelectDate);
        dest.writeString(this.addToolsSelectDevice);
        dest.writeString(this.addToolsUsername);
        dest.writeString(this.addToolsUserphone);
        dest.writeString(this.addToolsSelectLocation);
        dest.writeString(this.addToolsLocation);
        dest.writeString(this.addDeviceSelectDate);
        dest.writeString(this.addDeviceSelectDevice);
        dest.writeString(this.addDeviceUsername);
        dest.writeString(this.addDeviceUserphone);
        dest.writeString(this.addDeviceSelectLocation);
        dest.writeString(this.addDeviceLocation);
    }

    /**
     * Not part of the Parcelable interface. It overwrites the fields of an existing object from a
     * Parcel in the same order writeToParcel used, and the Parcel must be positioned where that
     * object's data begins.
     */
    public void readFromParcel(Parcel source) {
        this.addSelectProject = source.readString();
        this.addToolsSelectDate = source.readString();
        this.addToolsSelectDevice = source.readString();
        this.addToolsUsername = source.readString();
        this.addToolsUserphone = source.readString();
        this.addToolsSelectLocation = source.readString();
        this.addToolsLocation = source.readString();
        this.addDeviceSelectDate = source.readString();
        this.addDeviceSelectDevice = source.readString();
        this.addDeviceUsername = source.readString();
        this.addDeviceUserphone = source.readString();
        this.addDeviceSelectLocation = source.readString();
        this.addDeviceLocation = source.readString();
    }

    /**
     * Leaves every field null, for a bean built in code rather than read from a Parcel.
     */
    public ToolsProjectInfoBean() {
    }

    /**
     * Called through CREATOR to rebuild an instance. It reads exactly as many Strings as
     * writeToParcel wrote, in the same order. A mismatch in count or order silently shifts values
     * between fields.
     */
    protected ToolsProjectInfoBean(Parcel in) {
        this.addSelectProject = in.readString();
        this.addToolsSelectDate = in.readString();
        this.addToolsSelectDevice = in.readString();
        this.addToolsUsername = in.readString();
        this.addToolsUserphone = in.readString();
        this.addToolsSelectLocation = in.readString();
        this.addToolsLocation = in.readString();
        this.addDeviceSelectDate = in.readString();
        this.addDeviceSelectDevice = in.readString();
        this.addDeviceUsername = in.readString();
        this.addDeviceUserphone = in.readString();
        this.addDeviceSelectLocation = in.readString();
        this.addDeviceLocation = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR when unmarshalling, so its name
     * and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<ToolsProjectInfoBean> CREATOR = new Parcelable.Creator<ToolsProjectInfoBean>() {
        @Override
        public ToolsProjectInfoBean createFromParcel(Parcel source) {
            return new ToolsProjectInfoBean(source);
        }

        // Returns an array of the requested size with every slot null, as the Parcelable.Creator
        // contract expects.
        @Override
        public ToolsProjectInfoBean[] newArray(int size) {
            return new ToolsProjectInfoBean[size];
        }
    };
}

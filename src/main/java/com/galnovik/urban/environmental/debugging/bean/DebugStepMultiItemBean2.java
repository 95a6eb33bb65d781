/*
 * Holds six strings and a list of image paths as one item of a multi-type list. getItemType always
 * returns 2, so every instance is shown with whatever view type the adapter ties to 2. It also
 * implements Parcelable, so an entry can be written into an Android Parcel and rebuilt through
 * CREATOR, which calls the protected Parcel constructor.
 */
package com.galnovik.urban.environmental.debugging.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class DebugStepMultiItemBean2 implements MultiItemEntity, Parcelable {
    public String getDebugNodeId() {
        return debugNodeId;
    }

    public void setDebugNodeId(String debugNodeId) {
        this.debugNodeId = debugNodeId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getSubmiter() {
        return submiter;
    }

    public void setSubmiter(String submiter) {
        this.submiter = submiter;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    private String  debugNodeId;//调试单号
    private String time;    //时间
    private String location;//位置
    private String content;//文本信息
    private String  extension;//事件描述
    private String  submiter  ;//提交人

    private List<String> imgs;//图片路径

    /**
     * Arguments come as node id, location, then time, which is not the order the fields are
     * declared in. Callers passing these strings must keep location before time.
     */
    public DebugStepMultiItemBean2(String debugNodeId, String location, String time, String content,
                                   List<String> imgs, String extension,String submitr) {
        this.debugNodeId = debugNodeId;
        this.location = location;
        this.time = time;
        this.content = content;
        this.imgs = imgs;
        this.extension = extension;
        this.submiter=submitr;
    }

    public static final Creator<DebugStepMultiItemBean2> CREATOR = new Creator<DebugStepMultiItemBean2>() {
        @Override
        public DebugStepMultiItemBean2 createFromParcel(Parcel in) {
            return new DebugStepMultiItemBean2(in);
        }

        @Override
        public DebugStepMultiItemBean2[] newArray(int size) {
            return new DebugStepMultiItemBean2[size];
        }
    };

    @Override
    public int getItemType() {
        // A fixed value, so changing it moves every instance to a different view type in the
        // adapter.
        return 2;
    }





    protected DebugStepMultiItemBean2(Parcel in) {
        this.debugNodeId=in.readString();
        this.time=in.readString();
        this.location = in.readString();
        this.content = in.readString();
        this.extension=in.readString();
        this.submiter=in.readString();
        this.imgs =in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        // Returning 0 means no special contents, such as file descriptors, are flagged.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order here is node id, time, location, content, extension, submiter, then the
        // image list. It must match the reads in the Parcel constructor exactly, because
        // reordering one side shifts every later field into the wrong member.
        parcel.writeString(debugNodeId);
        parcel.writeString(this.time);
        parcel.writeString(this.location);
        parcel.writeString(this.content);
        parcel.writeString(this.extension);
        parcel.writeString(this.submiter);
        parcel.writeStringList(this.imgs);
    }
}

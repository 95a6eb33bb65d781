/*
 * Holds the state of one punch entry: its type, work time, location and two scope flags, plus
 * values recorded after punching such as punch time, coordinates, range, status and record id. It
 * does not extend OmBaseResultBean; callers build it through one of its constructors and then fill
 * it with setters. getPunchStatus is the only method with logic, turning the stored int into a
 * display label and looking at the punch time when the status is 0.
 */
package com.mcxtzhang.indexlib.bean.om;

import com.mcxtzhang.indexlib.utils.TextUtilsX;

public class OmStartWorkBean {
    private int type;
    private String workTime;
    private String location;
    private boolean isInWorkScope;
    private boolean isStartWork;
    //新增上班打卡之后的数据
    private String punchTime;
    private String punchLocation;
    /**
     * Boxed Double, so it is null unless set by the seven-argument constructor or a setter;
     * unboxing a null returned by getLatitude or getLongitude throws NullPointerException.
     */
    private Double latitude;
    private Double longitude;
    private long   punchRange;//圆内范围
    private int    punchStatus;
    // 是否是第一次打卡 不开启悬浮窗
    private boolean isReloadPunch;

    // 出差 1是，0否
    private int travelStatus;

    //打卡记录id
    private String workforceId;

    /**
     * The double arguments are autoboxed into the Double fields.
     */
    public OmStartWorkBean(int type, String workTime, String location, boolean isInWorkScope, boolean isStartWork, double latitude, double longitude) {
        this.type = type;
        this.workTime = workTime;
        this.location = location;
        this.isInWorkScope = isInWorkScope;
        this.isStartWork = isStartWork;
        this.latitude=latitude;
        this.longitude=longitude;
    }

    /**
     * Leaves latitude and longitude null, punchRange and punchStatus 0, and all other unset fields
     * at their defaults.
     */
    public OmStartWorkBean(int type, String workTime, String location, boolean isInWorkScope, boolean isStartWork) {
        this.type = type;
        this.workTime = workTime;
        this.location = location;
        this.isInWorkScope = isInWorkScope;
        this.isStartWork = isStartWork;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public boolean isInWorkScope() {
        return isInWorkScope;
    }

    public void setInWorkScope(boolean inWorkScope) {
        isInWorkScope = inWorkScope;
    }

    public boolean isStartWork() {
        return isStartWork;
    }

    public void setStartWork(boolean startWork) {
        isStartWork = startWork;
    }

    public OmStartWorkBean() {
    }

    public String getPunchTime() {
        return punchTime;
    }

    public void setPunchTime(String punchTime) {
        this.punchTime = punchTime;
    }

    public String getPunchLocation() {
        return punchLocation;
    }

    public void setPunchLocation(String punchLocation) {
        this.punchLocation = punchLocation;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public long getPunchRange() {
        return punchRange;
    }

    public void setPunchRange(long punchRange) {
        this.punchRange = punchRange;
    }

    public boolean isReloadPunch() {
        return isReloadPunch;
    }

    public void setReloadPunch(boolean reloadPunch) {
        isReloadPunch = reloadPunch;
    }

    /**
     * Maps punchStatus to a fixed label: 1 to 4 each return their own label, any other value
     * returns an empty string, and 0 returns "缺卡" when TextUtilsX.isEmpty reports the punch time
     * empty and "未打卡" otherwise. For example, status 2 returns "迟到". A fresh bean has status 0, so
     * its label depends on whether a punch time was set. The getter returns a String while the
     * setter takes an int.
     */
    public String getPunchStatus() {
        switch (punchStatus){
            case 0:
                if (TextUtilsX.isEmpty(getPunchTime())) {
                    return "缺卡";
                }
                return "未打卡";
            case 1:
                return "正常";
            case 2:
                return "迟到";
            case 3:
                return "早退";
            case 4:
                return "加班";
        }
        return "";
    }

    public void setPunchStatus(int punchStatus) {
        this.punchStatus = punchStatus;
    }

    public String getWorkforceId() {
        return workforceId;
    }

    public void setWorkforceId(String workforceId) {
        this.workforceId = workforceId;
    }

    public int getTravelStatus() {
        return travelStatus;
    }

    public void setTravelStatus(int travelStatus) {
        this.travelStatus = travelStatus;
    }
}

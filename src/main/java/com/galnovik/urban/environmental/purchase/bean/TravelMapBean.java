/*
 * Holds one person's id, name and map position. Latitude and longitude are kept as strings, so any
 * parsing to numbers, and any handling of null or malformed values, is left to the caller.
 */
package com.galnovik.urban.environmental.purchase.bean;

/**
 * 工作地图上的人员位置
 *
 * @Fields: 人员id
 * @Fields: 姓名
 * @Fields: 纬度
 * @Fields: 经度
 */
public class TravelMapBean {
    private String admin_id;
    private String username;
    /**
     * Neither coordinate has a range check, and the setters store values unchanged.
     */
    private String latitude;
    private String longitude;

    public String getAdmin_id() {
        return admin_id;
    }

    public void setAdmin_id(String admin_id) {
        this.admin_id = admin_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}

/*
 * Computes the great-circle distance in metres between two longitude/latitude points with the
 * haversine formula, on a sphere with the equatorial radius, and rounds it to four decimal places.
 */
package com.galnovik.urban.environmental.operationmaintenance.utils;

public class AmapDistanceUtils {

    private static final double EARTH_RADIUS = 6378137.0;//赤道半径(单位m)

    /**
     * 转化为弧度(rad)
     * */
    private static double rad(double d){
        return d * Math.PI / 180.0;
    }

    /**
     * 计算两经纬度之间的距离(单位m)，保留四位小数
     */
    public static double getDistance(double longitude1, double latitude1, double longitude2, double latitude2){
        double radLat1 = rad(latitude1);
        double radLat2 = rad(latitude2);
        double a = radLat1 - radLat2;
        double b = rad(longitude1) - rad(longitude2);
        // Haversine step: s is the central angle in radians, so multiplying it by the radius below
        // turns it into metres.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a/2),2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b/2),2)));
        s = s * EARTH_RADIUS;
        // Keeps four decimals: 1234.56789 m becomes 12345678.9, rounds to 12345679, then divides
        // back to 1234.5679.
        s = Math.round(s * 10000) / 10000.0;
        return s;
    }
}

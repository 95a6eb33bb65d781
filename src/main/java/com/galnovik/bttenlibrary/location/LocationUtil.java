/*
 * Wraps one AMapLocationClient behind static methods to track the device's current address.
 * startLocation creates the singleton, or rebuilds it after a stop, and starts it; the client is
 * set to high accuracy, one fix per minute, address lookup on and mock locations off. Each
 * successful fix stores its address, getCurrAddress reads it, and stopLocation stops and destroys
 * the client and clears it. stopLocation and getCurrAddress pass a null context, so they rely on
 * startLocation having created the instance first.
 */
package com.galnovik.bttenlibrary.location;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class LocationUtil implements AMapLocationListener {

    private static LocationUtil mLocationUtil;
    private AMapLocationClientOption mLocationOption = null;
    private AMapLocationClient mLocationClient = null;

    private String mCurrAddress;

    private LocationUtil(Context context) {
        try {
            // Privacy consent is recorded before the client is built.
            AMapLocationClient.updatePrivacyShow(context, true, true);
            AMapLocationClient.updatePrivacyAgree(context, true);
            mLocationClient = new AMapLocationClient(context.getApplicationContext());

        } catch (Exception e) {
            e.printStackTrace();
        }

        // 设置定位回调监听
        mLocationClient.setLocationListener(this);

        mLocationOption = new AMapLocationClientOption();

        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(1000 * 60);
        //获取地址信息
        mLocationOption.setNeedAddress(true);
        //设置是否允许模拟位置
        mLocationOption.setMockEnable(false);
        // 给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);

    }

    /**
     * @param context
     * @return LocationUtil
     * @Title: getInstance
     * @Description: 单例模式
     */
    private static LocationUtil getInstance(Context context) {
        if (mLocationUtil == null) {
            mLocationUtil = new LocationUtil(context);
        }
        return mLocationUtil;
    }

    /**
     * @return void
     * @Title: startLocation
     * @Description: 开始定位，需要stopLocation 释放资源
     */
    public static void startLocation(Context context) {
        try {
            LocationUtil stopped = mLocationUtil;
            // A stopped instance keeps its object but has a null client; it is replaced with a
            // fresh one, and the last address is copied over so getCurrAddress keeps returning it.
            if (stopped != null && stopped.mLocationClient == null) {
                mLocationUtil = null;
                getInstance(context).mCurrAddress = stopped.mCurrAddress;
            }
            getInstance(context).mLocationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * @return void
     * @Title: stopLocation
     * @Description: 通知sdk结束定位，释放资源
     */
    public static void stopLocation() {

        try {
            getInstance(null).mLocationClient.stopLocation();
            getInstance(null).mLocationClient.onDestroy();
            // A null client marks the instance as stopped for startLocation's rebuild check.
            getInstance(null).mLocationClient = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getCurrAddress() {

        try{
            return getInstance(null).mCurrAddress;
        }catch (Exception e) {
            e.printStackTrace();
            // Before any successful fix this method returns null, not ""; "" is returned only when
            // an exception occurs.
            return "";
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Error code 0 marks a successful fix; failed fixes leave the previous address in place.
        if (amapLocation.getErrorCode() == 0) {
            mCurrAddress = amapLocation.getAddress();
        }
    }
}

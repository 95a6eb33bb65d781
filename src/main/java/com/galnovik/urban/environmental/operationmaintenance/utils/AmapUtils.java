/*
 * Wraps one shared AMap location client. getLatlon records privacy consent, stops any earlier
 * client, and builds a new one set up for a single battery-saving fix with an address, so the
 * result goes to the caller's listener. stopLocation stops and destroys the current client and
 * clears the field. Because getLatlon calls it first, at most one client is held at a time. The
 * static helpers report whether the GPS provider is enabled and open the system location settings
 * screen.
 */
package com.galnovik.urban.environmental.operationmaintenance.utils;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.ServiceSettings;
import com.mcxtzhang.indexlib.utils.ContextHelper;

public class AmapUtils {

    public AMapLocationClientOption mLocationOption = null;
    private AMapLocationClient mLocationClient = null;
    /**
     * Marked volatile so the double-checked locking in getInstance shows other threads a fully
     * built instance.
     */
    private volatile static AmapUtils instance = null;

    private AmapUtils() {

    }

    /**
     * The unlocked null check skips the lock once the instance exists. The second check inside the
     * lock stops two threads that both saw null from each building an instance.
     */
    public static AmapUtils getInstance() {
        if (instance == null) {
            synchronized (AmapUtils.class) {
                if (instance == null) {
                    instance = new AmapUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 获取定位信息
     */
    public void getLatlon(AMapLocationListener aMapLocationListener) {
        // Privacy display and consent are recorded with the application context before each client
        // is built, because the AMap SDK requires consent before a location client can be created.
        ServiceSettings.updatePrivacyShow(ContextHelper.getAppContext(),true,true);
        ServiceSettings.updatePrivacyAgree(ContextHelper.getAppContext(),true);
        try {
            // Each call stops and releases the earlier client before creating a new one, so
            // stopLocation only reaches the client from the latest call.
            stopLocation();
            mLocationClient = new AMapLocationClient(ContextHelper.getAppContext());
            mLocationClient.setLocationListener(aMapLocationListener);
            mLocationOption = new AMapLocationClientOption();
            //低功耗定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
            mLocationOption.setOnceLocationLatest(true);
            mLocationOption.setNeedAddress(true);
            //设置是否强制刷新WIFI
            mLocationOption.setWifiActiveScan(false);
            //设置是否允许模拟位置
            mLocationOption.setMockEnable(false);
            //设置定位请求超时时间
            mLocationOption.setHttpTimeOut(20000);
            //设置是否单次定位
            mLocationOption.setOnceLocation(true);
            // The location cache is turned off so that the single fix is newly taken rather than a
            // cached position.
            mLocationOption.setLocationCacheEnable(false);
            //设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            //启动定位
            mLocationClient.startLocation();
        } catch (Exception e) {
            // Any failure here is only printed, and the listener is never called, so the caller
            // receives no location at all.
            e.printStackTrace();
        }
    }


    /**
     * 停止定位
     */
    public void stopLocation() {
        // Does nothing when no client exists, so it can run before getLatlon or twice in a row.
        // The client is destroyed and the field is cleared so that a later call does nothing.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }


    /**
     * 判断GPS模块是否打开
     */
    public final static boolean isOpenGPS() {
        // Checks only the GPS provider, so this returns false even when network location is on.
        LocationManager manager = (LocationManager) ContextHelper.getAppContext().getSystemService(Context.LOCATION_SERVICE);
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static void openGPS() {
        Intent intent = new
                Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // NEW_TASK is needed because the settings screen is started from the application context
        // rather than from an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ContextHelper.getAppContext().startActivity(intent);
    }
}

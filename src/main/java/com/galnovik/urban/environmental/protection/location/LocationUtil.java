/*
 * Process-wide holder for one AMap location client that records the address of the latest
 * successful fix. startLocation creates the singleton on first use, or rebuilds it after
 * stopLocation released the client while keeping the last address, then starts updates about once
 * a minute. onLocationChanged stores addresses, getCurrAddress reads them, and stopLocation stops
 * and destroys the client. Exceptions in the static entry points are printed, not rethrown.
 */
package com.galnovik.urban.environmental.protection.location;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class LocationUtil implements AMapLocationListener {
    private static LocationUtil mLocationUtil;
    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;
    /**
     * Null until the first fix whose error code is zero.
     */
    private String mCurrAddress;

    private LocationUtil(Context context) {
        //初始化client,
        mLocationClient = new AMapLocationClient(context.getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        mLocationOption = new AMapLocationClientOption();
        // 设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置定位间隔,单位毫秒
        mLocationOption.setInterval(60 * 1000);
        // 设置返回地址信息
        mLocationOption.setNeedAddress(true);
        // 不允许模拟定位
        mLocationOption.setMockEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
    }

    /**
     * stopLocation and getCurrAddress pass null, so they rely on startLocation having created the
     * instance; otherwise construction throws into their catch blocks.
     */
    private static LocationUtil getInstance(Context context) {
        if (mLocationUtil == null) {
            mLocationUtil = new LocationUtil(context);
        }
        return mLocationUtil;
    }

    public static void startLocation(Context mContext) {
        try {
            // A live instance with a null client means stopLocation ran, so a fresh instance is
            // built and the old address is copied over.
            if (mLocationUtil != null && mLocationUtil.mLocationClient == null) {
                String address = mLocationUtil.mCurrAddress;
                mLocationUtil = new LocationUtil(mContext);
                mLocationUtil.mCurrAddress = address;
            }
            getInstance(mContext).mLocationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void stopLocation() {
        try {
            getInstance(null).mLocationClient.stopLocation();
            getInstance(null).mLocationClient.onDestroy();
            // This null is what startLocation checks to decide on rebuilding.
            getInstance(null).mLocationClient = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getCurrAddress() {
        String mCurrAddress = "";
        try {
            // If the instance cannot be obtained, the empty default is returned.
            mCurrAddress = getInstance(null).mCurrAddress;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mCurrAddress;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Overwritten on every successful update.
        if (aMapLocation.getErrorCode() == 0) {
            mCurrAddress = aMapLocation.getAddress();
        }
    }
}

// Stand-in for the AMap location SDK (a device/service, not served by any registry). There is no
// positioning device: the fix is the position named by the system property "amap.location"
// ("latitude,longitude,address"), or a fixed default in Shanghai. startLocation delivers it to the
// listener on the main thread, once or, unless one fix was asked for, again every interval until
// stopLocation.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    /** Position used when the property "amap.location" is not set. */
    private static final String DEFAULT_LOCATION = "31.230416,121.473701,上海市黄浦区人民大道";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onLocationChanged(getLastKnownLocation());
            }
            if (!option.onceLocation && option.interval > 0) {
                handler.postDelayed(this, option.interval);
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        handler.removeCallbacks(deliver);
        handler.post(deliver);
    }

    public void stopLocation() {
        handler.removeCallbacks(deliver);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /** The configured position as a successful fix. */
    public AMapLocation getLastKnownLocation() {
        String[] parts = System.getProperty("amap.location", DEFAULT_LOCATION).split(",", 3);
        AMapLocation location = new AMapLocation("lbs");
        location.setLatitude(Double.parseDouble(parts[0].trim()));
        location.setLongitude(Double.parseDouble(parts[1].trim()));
        location.setAddress(parts.length > 2 ? parts[2].trim() : "");
        location.setTime(System.currentTimeMillis());
        return location;
    }
}

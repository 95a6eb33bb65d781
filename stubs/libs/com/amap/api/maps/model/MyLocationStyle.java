// Stand-in for the AMap map SDK (a map service, not served by any registry): how the own position
// is shown on the map.
package com.amap.api.maps.model;

public class MyLocationStyle {
    private int myLocationType;

    public MyLocationStyle interval(long interval) {
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        myLocationType = type;
        return this;
    }

    public int getMyLocationType() {
        return myLocationType;
    }
}

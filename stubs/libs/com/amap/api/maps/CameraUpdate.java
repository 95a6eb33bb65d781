// Stand-in for the AMap map SDK (a map service, not served by any registry): a change of the map's
// view, either a new zoom level or a box of points to fit in the view.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdate {
    final Float zoom;
    final LatLngBounds bounds;
    final int padding;

    CameraUpdate(Float zoom, LatLngBounds bounds, int padding) {
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }
}

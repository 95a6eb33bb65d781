// Stand-in for the AMap map SDK (a map service, not served by any registry): a marker on the map,
// shown as an image view that the MapView places at the marker's position.
package com.amap.api.maps.model;

import android.view.View;
import android.widget.ImageView;

public final class Marker {
    private final LatLng position;
    private final ImageView view;
    private Object object;

    public Marker(LatLng position, ImageView view) {
        this.position = position;
        this.view = view;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Takes the marker off its map. */
    public void remove() {
        if (view.getParent() instanceof com.amap.api.maps.MapView) {
            ((com.amap.api.maps.MapView) view.getParent()).removeMarkerView(view);
        }
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }
}

// Stand-in for the AMap map SDK (a map service, not served by any registry): the map controller of
// a MapView. It keeps the markers and the camera (centre and zoom) that the MapView lays out, and
// reports marker taps to the listener. A marker's view carries the text drawn on its icon as its label
// (its title, as a phone's screen reader reads it).
package com.amap.api.maps;

import android.widget.ImageView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;

public class AMap {
    private final MapView mapView;
    LatLng target;
    float zoom = 10;
    LatLngBounds fitBounds;
    int fitPadding;
    LatLng myLocation;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private OnMarkerClickListener onMarkerClickListener;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    AMap(MapView mapView) {
        this.mapView = mapView;
        AMapLocation location = new AMapLocationClient(mapView.getContext()).getLastKnownLocation();
        target = new LatLng(location.getLatitude(), location.getLongitude());
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public Marker addMarker(MarkerOptions options) {
        ImageView view = new ImageView(mapView.getContext());
        if (options.getIcon() != null) {
            view.setImageBitmap(options.getIcon().getBitmap());
            view.setContentDescription(options.getIcon().getText());
        }
        final Marker marker = new Marker(options.getPosition(), view);
        view.setOnClickListener(v -> {
            if (onMarkerClickListener != null) {
                onMarkerClickListener.onMarkerClick(marker);
            }
        });
        mapView.addMarkerView(marker, view);
        return marker;
    }

    /** Adds the markers; with moveToCenter the camera fits them all. */
    public ArrayList<Marker> addMarkers(ArrayList<MarkerOptions> options, boolean moveToCenter) {
        ArrayList<Marker> added = new ArrayList<>();
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (MarkerOptions option : options) {
            added.add(addMarker(option));
            builder.include(option.getPosition());
        }
        if (moveToCenter) {
            moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 0));
        }
        return added;
    }

    public void clear() {
        mapView.removeMarkerViews();
    }

    public void moveCamera(CameraUpdate update) {
        if (update.bounds != null) {
            target = new LatLng((update.bounds.southwest.latitude + update.bounds.northeast.latitude) / 2,
                    (update.bounds.southwest.longitude + update.bounds.northeast.longitude) / 2);
            fitBounds = update.bounds;
            fitPadding = update.padding;
        } else if (update.zoom != null) {
            zoom = update.zoom;
            fitBounds = null;
        }
        mapView.requestLayout();
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    /** Shows the own position (the location stand-in's fix); type 1 also centres the map on it. */
    public void setMyLocationEnabled(boolean enabled) {
        myLocation = null;
        if (enabled) {
            AMapLocation location = new AMapLocationClient(mapView.getContext()).getLastKnownLocation();
            myLocation = new LatLng(location.getLatitude(), location.getLongitude());
            if (myLocationStyle.getMyLocationType() == 1) {
                target = myLocation;
                fitBounds = null;
            }
        }
        mapView.requestLayout();
        mapView.invalidate();
    }
}

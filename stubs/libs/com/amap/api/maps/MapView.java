// Stand-in for the AMap map SDK (a map renderer, not served by any registry): a plain view with no
// map tiles. It shows the markers of its AMap at their positions (a flat projection around the
// camera centre, scaled by the zoom level) and a dot at the own position when that is enabled.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.HashMap;
import java.util.Map;

/**
 * Lifecycle calls from onCreate through onSaveInstanceState have empty bodies in this stub, unlike
 * the AMap MapView, where the host must forward them to start, pause, resume and free the map's
 * rendering and to save its state; here the markers and the own-position dot are laid out and
 * drawn only through the view's normal layout and draw passes.
 */
public class MapView extends FrameLayout {
    private final Map<View, Marker> markerViews = new HashMap<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private AMap map;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.parseColor("#EAF2E3"));
        setWillNotDraw(false);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap(this);
        }
        return map;
    }

    void addMarkerView(Marker marker, ImageView view) {
        markerViews.put(view, marker);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void removeMarkerView(View view) {
        markerViews.remove(view);
        removeView(view);
    }

    void removeMarkerViews() {
        for (View view : markerViews.keySet()) {
            removeView(view);
        }
        markerViews.clear();
    }

    /** Pixels per degree at the current zoom: 256 dp for the whole world at zoom 0. */
    private double scale() {
        return 256 * getResources().getDisplayMetrics().density * Math.pow(2, map.zoom) / 360;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (map == null || getWidth() == 0) {
            return;
        }
        if (map.fitBounds != null) {
            double spanLat = map.fitBounds.northeast.latitude - map.fitBounds.southwest.latitude;
            double spanLng = map.fitBounds.northeast.longitude - map.fitBounds.southwest.longitude;
            double fit = Math.min(Math.max(1, getWidth() - 2 * map.fitPadding) / Math.max(spanLng, 1e-6),
                    Math.max(1, getHeight() - 2 * map.fitPadding) / Math.max(spanLat, 1e-6));
            double zoom = Math.log(fit * 360 / (256 * getResources().getDisplayMetrics().density)) / Math.log(2);
            map.zoom = (float) Math.max(3, Math.min(19, zoom));
            map.fitBounds = null;
        }
        for (Map.Entry<View, Marker> entry : markerViews.entrySet()) {
            View view = entry.getKey();
            float[] point = toScreen(entry.getValue().getPosition());
            // The icon's bottom centre sits on the position.
            int x = (int) point[0] - view.getMeasuredWidth() / 2;
            int y = (int) point[1] - view.getMeasuredHeight();
            view.layout(x, y, x + view.getMeasuredWidth(), y + view.getMeasuredHeight());
        }
    }

    private float[] toScreen(LatLng position) {
        double scale = scale();
        return new float[]{(float) (getWidth() / 2.0 + (position.longitude - map.target.longitude) * scale),
                (float) (getHeight() / 2.0 - (position.latitude - map.target.latitude) * scale)};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (map != null && map.myLocation != null && getWidth() > 0) {
            float[] point = toScreen(map.myLocation);
            float radius = 6 * getResources().getDisplayMetrics().density;
            paint.setColor(Color.WHITE);
            canvas.drawCircle(point[0], point[1], radius * 1.4f, paint);
            paint.setColor(Color.parseColor("#1E88E5"));
            canvas.drawCircle(point[0], point[1], radius, paint);
        }
    }
}

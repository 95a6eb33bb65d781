// Stand-in for the AMap search SDK (a search service, not served by any registry). There is no
// place search service: a keyword search answers, on the main thread with code 1000 (success), one
// place named by the keyword at the location stand-in's position (see AMapLocationClient).
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiSearch {
    private final Context context;
    private final Query query;
    private OnPoiSearchListener listener;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query;
        private int pageSize = 20;

        /** keyword, category and city of the search. */
        public Query(String query, String ctgr, String city) {
            this.query = query;
        }

        public void setPageSize(int size) {
            pageSize = size;
        }
    }

    public PoiSearch(Context context, Query query) throws AMapException {
        this.context = context;
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ArrayList<PoiItem> pois = new ArrayList<>();
            if (query.query != null && !query.query.isEmpty() && query.pageSize > 0) {
                AMapLocation here = new AMapLocationClient(context).getLastKnownLocation();
                pois.add(new PoiItem("0", new LatLonPoint(here.getLatitude(), here.getLongitude()), query.query, here.getAddress()));
            }
            if (listener != null) {
                listener.onPoiSearched(new PoiResult(pois), 1000);
            }
        });
    }
}

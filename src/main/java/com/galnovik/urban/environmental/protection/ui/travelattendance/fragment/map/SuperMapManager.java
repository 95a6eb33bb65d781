/*
 * Places one marker per distinct position on an AMap map and turns marker taps into callbacks
 * carrying person ids. setMarker clears the map, keeps the input as rawData and merges records
 * with identical latitude and longitude strings through dataConversion. It builds each marker icon
 * from a freshly inflated view whose background and text colour come from a random matching pair.
 * onMarkerClick looks the tapped position up in the merged list: a single record reports its admin
 * id with TYPE_BUSINESS_TRIP_DETAILS, and a merged one reports the comma-joined ids from rawData
 * with TYPE_BASE_BUSINESS_TRIP. Both lists are filled by setMarker, which also registers the click
 * listener.
 */
package com.galnovik.urban.environmental.protection.ui.travelattendance.fragment.map;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.galnovik.bttenlibrary.util.DensityUtil;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.bean.TravelMapBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SuperMapManager implements AMap.OnMarkerClickListener {

    /**
     * imgList and colorList are parallel lists of eight entries each: the same index gives a
     * marker background and its matching text colour.
     */
    private ArrayList<Integer> imgList = new ArrayList<>();
    private ArrayList<Integer> colorList = new ArrayList<>();
    private List<Marker> mList = new ArrayList<>();

    /**
     * The merged list searched by onMarkerClick; rawData keeps the unmerged input used for
     * collecting ids.
     */
    private List<TravelMapBean> mTravelMapBeans;

    private List<TravelMapBean> rawData;


    private AMap aMap;


    private TextView tv_name;
    private View view;
    private Context mContext;

    /**
     * First argument of clickMark: 0 for a merged marker with several ids, 1 for a single record's
     * id.
     */
    public final static int TYPE_BASE_BUSINESS_TRIP = 0;
    public final static int TYPE_BUSINESS_TRIP_DETAILS = 1;

    public SuperMapManager(Context mContext, AMap aMap) {
        this.aMap = aMap;
        this.mContext = mContext;
        initMapImg();
    }


    public interface onClickMark{
        void clickMark(int i, String id);
    }
    private SuperMapManager.onClickMark onClickMark;

    public void setOnClickMark(SuperMapManager.onClickMark onClickMark) {
        this.onClickMark = onClickMark;
    }

    private void initMapImg(){

        imgList.add(R.mipmap.cl1);
        imgList.add(R.mipmap.cl2);
        imgList.add(R.mipmap.cl3);
        imgList.add(R.mipmap.cl4);
        imgList.add(R.mipmap.cl5);
        imgList.add(R.mipmap.cl6);
        imgList.add(R.mipmap.cl7);
        imgList.add(R.mipmap.cl8);


        colorList.add(R.color.cl1);
        colorList.add(R.color.cl2);
        colorList.add(R.color.cl3);
        colorList.add(R.color.cl4);
        colorList.add(R.color.cl5);
        colorList.add(R.color.cl6);
        colorList.add(R.color.cl7);
        colorList.add(R.color.cl8);
    }

    /**
     * Set by initView and read by tvSize, so initView must run before tvSize for each marker.
     */
    private int color;
    /**
     * A new view is inflated per call because each marker icon is built from its own view. pos is
     * drawn once so that the background and the text colour share an index.
     */
    private void initView(){
        view = LayoutInflater.from(mContext).inflate(R.layout.map_marker, null);
        tv_name = (TextView) view.findViewById(R.id.tv_name);

        FrameLayout fram_img = (FrameLayout) view.findViewById(R.id.fram_img);

        int pos = new Random().nextInt(imgList.size());

        int draw = imgList.get(pos);
        color = colorList.get(pos);

        fram_img.setBackgroundResource(draw);
        aMap.setOnMarkerClickListener(this);
    }

    String mLatitude;
    String mLongitude;

    public void setMarker(List<TravelMapBean> mTravelMapBeans) {

        // Removes the markers from a previous call before the new set is added.
        aMap.clear();

        rawData = mTravelMapBeans;

        List<TravelMapBean>  datas = dataConversion(mTravelMapBeans);

        this.mTravelMapBeans = datas;

        ArrayList<MarkerOptions> markerOptionlst = new ArrayList<MarkerOptions>();

        for (int i = 0; i < datas.size(); i++) {

            if (TextUtils.isEmpty(datas.get(i).getLatitude()) || TextUtils.isEmpty(datas.get(i).getLongitude())) {
                continue;
            }
            initView();

            String name = datas.get(i).getUsername();
            String longitude = datas.get(i).getLongitude();
            String latitude = datas.get(i).getLatitude();

            tvSize(name);

            MarkerOptions markerOption = new MarkerOptions();
            // Double.valueOf throws NumberFormatException on a non-numeric coordinate, which ends
            // the call before addMarkers adds anything.
            LatLng latLng = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));
            markerOption.position(latLng);
            markerOption.icon(BitmapDescriptorFactory.fromView(view)).draggable(false);
            markerOptionlst.add(markerOption);
        }
        mList = aMap.addMarkers(markerOptionlst, true);

        // A fixed zoom level is applied after adding, whatever the spread of the markers.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(Float.valueOf("3.78")));
    }


    String mcountLatitude;
    String mcountLongitude;
    /**
     * Field reused as the per-record counter in dataConversion and reset for each record.
     */
    int count = 0;

    // Entries sharing the same coordinates are merged into one entry whose name is the number of people there
    public List<TravelMapBean> dataConversion(List<TravelMapBean> mTravelMapBeans ){

        List<TravelMapBean> mNewTravelMapBeans = new ArrayList<>();

        for (int i = 0; i < mTravelMapBeans.size(); i++) {

            if (TextUtils.isEmpty(mTravelMapBeans.get(i).getLatitude()) || TextUtils.isEmpty(mTravelMapBeans.get(i).getLongitude())) {
                continue;
            }

            String name = mTravelMapBeans.get(i).getUsername();
            String longitude = mTravelMapBeans.get(i).getLongitude();
            String latitude = mTravelMapBeans.get(i).getLatitude();
            String adminid = mTravelMapBeans.get(i).getAdmin_id();

            count = 0;

            for (int j = 0; j < mTravelMapBeans.size(); j++) {
                if (i != j) {

                    if (longitude.equals(mTravelMapBeans.get(j).getLongitude())) {

                        if (latitude.equals(mTravelMapBeans.get(j).getLatitude())) {
                            count++;
                        }
                    }
                }
            }

            // count is the number of other records at this position, so count + 1 below is the
            // head count there.
            if (count !=0) {

                if (mNewTravelMapBeans.size() != 0) {

                    boolean isflag = false;
                    for (int q = 0; q < mNewTravelMapBeans.size(); q++) {
                        String mlatitude = mNewTravelMapBeans.get(q).getLatitude();
                        String mlongitude = mNewTravelMapBeans.get(q).getLongitude();

                        if (mlatitude.equals(latitude) && mlongitude.equals(longitude)){
                            isflag = true;
                        }
                    }
                    if (!isflag)  {

                        TravelMapBean bean = new TravelMapBean();
                        // An empty admin id is what onMarkerClick takes as the sign of a merged
                        // entry.
                        bean.setAdmin_id("");
                        bean.setUsername(String.valueOf(count + 1));
                        bean.setLatitude(latitude);
                        bean.setLongitude(longitude);
                        mNewTravelMapBeans.add(bean);

                    }

                }else {

                    TravelMapBean bean = new TravelMapBean();
                    bean.setAdmin_id("");
                    bean.setUsername(String.valueOf(count + 1));
                    bean.setLatitude(latitude);
                    bean.setLongitude(longitude);

                    mNewTravelMapBeans.add(bean);
                }

            }else {

                TravelMapBean bean = new TravelMapBean();
                bean.setAdmin_id(adminid);
                bean.setUsername(name);
                bean.setLatitude(latitude);
                bean.setLongitude(longitude);

                mNewTravelMapBeans.add(bean);

            }

        }

        return mNewTravelMapBeans;
    }


    /**
     * Draws the first character at 15 dp and the rest at 10 dp; for example, a count "12" shows
     * "1" large and "2" small. name must have at least one character, since the first span covers
     * index 0 to 1.
     */
    private void tvSize(String name){
        int startSize = DensityUtil.dip2px(mContext,(float) 15);
        int endtSize  = DensityUtil.dip2px(mContext,(float) 10);
        SpannableStringBuilder sb = new SpannableStringBuilder(name);
        sb.setSpan(new AbsoluteSizeSpan(startSize),0,1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        sb.setSpan(new AbsoluteSizeSpan(endtSize),1,name.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        tv_name.setTextColor(mContext.getResources().getColor(color));
        tv_name.setText(sb);

    }

    /**
     * Matches merged entries whose stored strings equal String.valueOf of the tapped doubles, so
     * stored "30.50" would not match 30.5, and the last match wins. An empty result, from a merged
     * entry or from a record with no admin id, falls back to collecting ids from rawData. Returns
     * false on every path, so the tap is not reported as consumed.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {

        if (onClickMark != null) {

            LatLng latLng= marker.getPosition();

            double latitude = latLng.latitude;

            double longitude= latLng.longitude;

            String adminid = "";


            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < mTravelMapBeans.size(); i++) {
                if (TextUtils.isEmpty(mTravelMapBeans.get(i).getLatitude()) || TextUtils.isEmpty(mTravelMapBeans.get(i).getLongitude())) {
                    continue;
                }

                if (mTravelMapBeans.get(i).getLatitude().equals(String.valueOf(latitude)) && mTravelMapBeans.get(i).getLongitude().equals(String.valueOf(longitude))) {
                    adminid = mTravelMapBeans.get(i).getAdmin_id();
                }
            }


            if (TextUtils.isEmpty(adminid)) {
                // Merged marker: collect the ids of everyone at this position
                for (int i = 0; i < rawData.size(); i++) {
                    if (TextUtils.isEmpty(rawData.get(i).getLatitude()) || TextUtils.isEmpty(rawData.get(i).getLongitude())) {
                        continue;
                    }

                    if (rawData.get(i).getLatitude().equals(String.valueOf(latitude)) && rawData.get(i).getLongitude().equals(String.valueOf(longitude))) {
                        // Ids are joined with commas and the trailing comma is cut below; for
                        // example, ids 7 and 9 give "7,9".
                        sb.append(rawData.get(i).getAdmin_id() + ",");
                    }
                }

                // Without this check, substring would get end index -1 when no raw record matches.
                if (sb.length() == 0) {
                    return false;
                }
                String id = sb.substring(0, sb.length() - 1);

                if (onClickMark != null) {
                    onClickMark.clickMark(TYPE_BASE_BUSINESS_TRIP, id);
                }

            }else {

                if (onClickMark != null) {
                    onClickMark.clickMark(TYPE_BUSINESS_TRIP_DETAILS, adminid);
                }
            }
        }

      return false;
    }

    /**
     * str must be non-empty, since charAt(-1) throws on an empty string.
     */
    public boolean Equ(String str, char c) {  //最后一个字符是否为 c


        return (str.charAt(str.length() - 1) == c) ? true : false;
    }
}

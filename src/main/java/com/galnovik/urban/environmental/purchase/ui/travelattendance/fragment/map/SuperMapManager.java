/*
 * Turns a list of travel records into map markers, one per distinct coordinate, and reports marker
 * taps to a listener. setMarker first merges records with identical latitude and longitude strings
 * into one counted entry through dataConversion, then builds one marker per entry. Each marker
 * image comes from initView and tvSize, which share the view, tv_name and markerColor fields and
 * must run in that order. onMarkerClick later matches the tapped position against both the merged
 * list and the raw list kept by setMarker.
 */
package com.galnovik.urban.environmental.purchase.ui.travelattendance.fragment.map;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.bean.TravelMapBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SuperMapManager implements AMap.OnMarkerClickListener {

    /**
     * Type codes passed to clickMark: 0 carries a comma-joined list of admin ids from a shared
     * spot, 1 carries one person's admin id.
     */
    public static final int TYPE_BASE_BUSINESS_TRIP = 0;
    public static final int TYPE_BUSINESS_TRIP_DETAILS = 1;
    /**
     * Holds the markers returned by the last addMarkers call in setMarker.
     */
    private List<Marker> mList;
    private AMap aMap;
    private Context mContext;
    /**
     * tv_name, view and markerColor are rebuilt by initView for each marker, so they only describe
     * the marker currently being drawn.
     */
    private TextView tv_name;
    String mLongitude;
    String mLatitude;
    String mcountLongitude;
    String mcountLatitude;
    private View view;
    private ArrayList<Integer> imgList = new ArrayList<>();
    private ArrayList<Integer> colorList = new ArrayList<>();
    private int markerColor;
     /**
      * Unmerged input from the last setMarker call, searched when a tapped spot holds several
      * people.
      */
     private List<TravelMapBean> rawData;
    /**
     * Merged output of dataConversion, the list the markers were built from.
     */
    private List<TravelMapBean> mTravelMapBeans;

    //同一坐标的其他人数
    int count = 0;

    //点击id
    private onClickMark onClickMark;

    public void setOnClickMark(SuperMapManager.onClickMark onClickMark) {
        this.onClickMark = onClickMark;
    }

    /**
     * initMapImg fills the image and colour lists here, and initView needs them filled before it
     * picks a random index.
     */
    public SuperMapManager(Context mContext, AMap aMap) {
        mList = new ArrayList<>();
        this.aMap = aMap;
        this.mContext = mContext;
        initMapImg();
    }


    /**
     * The two lists are parallel: the same index gives a marker background and its matching text
     * colour, so both must keep the same length and order.
     */
    private void initMapImg() {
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
     * 地图图片，文字
     */
    private void initView() {
        // Inflated with no parent, so every marker gets a fresh view that can be turned into its
        // own bitmap.
        view = LayoutInflater.from(mContext).inflate(R.layout.pmap_marker, null);
        tv_name = view.findViewById(R.id.tv_name);
        FrameLayout frameLayout = view.findViewById(R.id.fram_img);

        // One random index picks both the background and the text colour, so a marker's frame and
        // label always match, but colours can change between calls.
        int kejieshu = new Random().nextInt(imgList.size());
        int i = imgList.get(kejieshu);
        markerColor = colorList.get(kejieshu);
        frameLayout.setBackgroundResource(i);

        // Sets this manager as the map's marker click listener; being called once per marker has
        // the same effect as once.
        aMap.setOnMarkerClickListener(this);
    }


    /**
     * aMap.clear() removes the markers of any earlier call before the new ones are added.
     */
    public void setMarker(List<TravelMapBean> travelMapBeans) {
        aMap.clear();
        rawData = travelMapBeans;
        List<TravelMapBean> travelMapBean = dataConversion(travelMapBeans);
        mTravelMapBeans = travelMapBean;
        ArrayList<MarkerOptions> markerOptionlst = new ArrayList<MarkerOptions>();
        for (int i = 0; i < travelMapBean.size(); i++) {
            // Entries with an empty latitude or longitude get no marker; Double.valueOf below
            // needs both to be numeric.
            if (!TextUtils.isEmpty(travelMapBean.get(i).getLatitude()) && !TextUtils.isEmpty(travelMapBean.get(i).getLongitude())) {
                // initView must run before tvSize, which writes into the tv_name and markerColor
                // it just set.
                initView();
                String name = travelMapBean.get(i).getUsername();
                 String longitude = travelMapBean.get(i).getLongitude();
                String latitude = travelMapBean.get(i).getLatitude();
                tvSize(name);
                MarkerOptions markerOption = new MarkerOptions();
                LatLng latLng = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));// 将获取的经纬度转换成LatLng类型
                markerOption.position(latLng);
                // The view is converted to a bitmap right away, so the next initView call can
                // replace it without changing this marker.
                markerOption.icon(BitmapDescriptorFactory.fromView(view)).draggable(false);
                markerOptionlst.add(markerOption);
            }
        }
        mList = aMap.addMarkers(markerOptionlst, true);

        // After the markers are added, the camera zoom is set to a fixed 3.78.
        float zoomLevel = Float.valueOf("3.78");
        aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
    }


    /**
     * 数据转换
     */
    public List<TravelMapBean> dataConversion(List<TravelMapBean> travelMapBeans) {
        List<TravelMapBean> list = new ArrayList<>();
        for (int i = 0; i < travelMapBeans.size(); i++) {
            if (!TextUtils.isEmpty(travelMapBeans.get(i).getLatitude()) && !TextUtils.isEmpty(travelMapBeans.get(i).getLongitude())) {
                String name = travelMapBeans.get(i).getUsername();
                String jingdu = travelMapBeans.get(i).getLongitude();
                String weidu = travelMapBeans.get(i).getLatitude();
                String admin_id = travelMapBeans.get(i).getAdmin_id();

                // count is a field and is reset before each entry, so it only ever holds the
                // number of other records at the current spot.
                count = 0;
                for (int j = 0; j < travelMapBeans.size(); j++) {
                    if (i != j) {
                        // Compares the strings exactly, so "39.9" and "39.90" count as different
                        // places.
                        if (jingdu.equals(travelMapBeans.get(j).getLongitude()) && weidu.equals(travelMapBeans.get(j).getLatitude())) {
                            count++;
                        }
                    }

                }

                if (count != 0) {
                    if (list.size() != 0) {
                        // Looks through the merged entries so a shared spot is added only once,
                        // however many of its records come later.
                        boolean has = false;
                        for (int c = 0; c < list.size(); c++) {
                            String weido = list.get(c).getLatitude();
                            String jingo = list.get(c).getLongitude();
                            if (weido.equals(weidu) && jingo.equals(jingdu)) {
                                has = true;
                            }
                        }
                        if (!has) {
                            TravelMapBean travelMapBean = new TravelMapBean();
                            // The empty admin_id marks the entry as a group, which is how
                            // onMarkerClick decides to collect ids from rawData.
                            travelMapBean.setAdmin_id("");
                            travelMapBean.setUsername(String.valueOf(count + 1));
                            travelMapBean.setLatitude(weidu);
                            travelMapBean.setLongitude(jingdu);
                            list.add(travelMapBean);
                        }
                    } else {
                        TravelMapBean travelMapBean = new TravelMapBean();
                        travelMapBean.setAdmin_id("");
                        travelMapBean.setUsername(String.valueOf(count + 1));
                        travelMapBean.setLatitude(weidu);
                        travelMapBean.setLongitude(jingdu);
                        list.add(travelMapBean);
                    }

                } else {
                    TravelMapBean travelMapBean = new TravelMapBean();
                    travelMapBean.setAdmin_id(admin_id);
                    travelMapBean.setUsername(name);
                    travelMapBean.setLatitude(weidu);
                    travelMapBean.setLongitude(jingdu);
                    list.add(travelMapBean);
                }
            }
        }

        return list;
    }

    //判断末位字符
    public   boolean Equ(String content,char compare)
    {
         return content.charAt(content.length()-1)==compare;
    }

    /**
     * Name must be non-empty, since the first span covers index 0 to 1. The first character is
     * drawn at 15dp and the rest at 10dp; for a group label such as "12" that means a large "1"
     * and a small "2".
     */
    private void tvSize(String name) {
        int ageSize = DensityUtil.dip2px(mContext, 15);

        int nameSize = DensityUtil.dip2px(mContext, 10);

        SpannableStringBuilder builder = new SpannableStringBuilder(name);
        //前1位，数字 标签大小
        builder.setSpan(new AbsoluteSizeSpan(ageSize), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        //后1位 人名 标签大小
        builder.setSpan(new AbsoluteSizeSpan(nameSize), 1, name.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        // markerColor is the colour resource picked in initView, so the label matches the frame
        // behind it.
        tv_name.setTextColor(mContext.getResources().getColor(markerColor));
        tv_name.setText(builder);
    }


    @Override
    public boolean onMarkerClick(Marker marker) {
        if (onClickMark != null) {
            // The merged list is searched first. A non-empty admin_id opens a single person's
            // details; otherwise the admin_ids at that spot are gathered from the raw data. Stored
            // strings are parsed and compared with the marker's doubles. Both latitude and
            // longitude must match, and the last match wins.
            LatLng mLatlng = marker.getPosition();
            // Collects the admin ids of every raw record at the tapped spot, each followed by a
            // comma.
            StringBuffer buffer = new StringBuffer();
             String admin_id = "";
            for (int i = 0; i < mTravelMapBeans.size(); i++) {
                if (!TextUtils.isEmpty(mTravelMapBeans.get(i).getLatitude()) && !TextUtils.isEmpty(mTravelMapBeans.get(i).getLongitude())) {
                    // The marker position was built from these same strings with Double.valueOf,
                    // so parsing them again gives back the same doubles.
                    if (Double.valueOf(mTravelMapBeans.get(i).getLatitude()) == mLatlng.latitude && Double.valueOf(mTravelMapBeans.get(i).getLongitude()) == mLatlng.longitude) {
                        admin_id = mTravelMapBeans.get(i).getAdmin_id();
                    }
                }

            }


            if (TextUtils.isEmpty(admin_id)) {
                //这里获取的是源数据中地址相同的比较
                for (int i = 0; i < rawData.size(); i++) {
                    if (!TextUtils.isEmpty(rawData.get(i).getLatitude()) && !TextUtils.isEmpty(rawData.get(i).getLongitude())) {
                        if (Double.valueOf(rawData.get(i).getLatitude()) == mLatlng.latitude && Double.valueOf(rawData.get(i).getLongitude()) == mLatlng.longitude) {
                            buffer.append(rawData.get(i).getAdmin_id() + ",");
                        }
                    }

                }

                // Drops the trailing comma, e.g. "12,15," becomes "12,15". With no raw entry
                // matched there is nobody to show.
                if (buffer.length() == 0) {
                    return false;
                }
                String substring = buffer.substring(0, buffer.length() - 1);

                onClickMark listener = onClickMark;
                if (listener != null) {
                      listener.clickMark(TYPE_BASE_BUSINESS_TRIP, substring);
                }

            } else {
                onClickMark listener = onClickMark;
                if (listener != null) {
                      listener.clickMark(TYPE_BUSINESS_TRIP_DETAILS, admin_id);
                }

            }
        }

        // Returns false on every path, including when no listener is set.
        return false;
    }


    /**
     * Callback for marker taps; type is one of the two TYPE constants and id is one admin id or
     * several joined by commas.
     */
    public interface onClickMark {
        void clickMark(int type, String id);
    }

}

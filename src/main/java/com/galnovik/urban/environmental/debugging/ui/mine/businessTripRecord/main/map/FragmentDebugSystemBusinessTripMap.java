/*
 * Shows business-trip locations as markers on an AMap map and lets a row of tabs filter those
 * markers by a per-address status code. initView binds the tabs, onViewCreated builds the map and
 * its marker-tap handler, and initData fires two independent requests: one may relabel and reveal
 * the sixth tab, the other loads the trip data. A successful trip load updates the header counts,
 * computes each address's status with setMarkerStatus, and only then draws markers with setMarker,
 * because every marker stores that status for filterMarker to read later. The fields bean,
 * markerList and currentIndexId are shared by the draw, filter, tap and refresh paths.
 */
package com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.main.map;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.mvparm.http.interf.ICallBackData;
import com.galnovik.mvparm.util.ShowDialogUtils;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.DebugItemBean;
import com.galnovik.urban.environmental.debugging.bean.MapDataBean;
import com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.details.TravelScheduleDetailsActivity;
import com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.main.DebugSystemBusinessTripRecordActivity;
import com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.main.table.HttpUtil;
import com.mcxtzhang.indexlib.base.BaseFragment;
import com.mcxtzhang.indexlib.utils.StringUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.ts.toast.ToastUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

// 地图模式
public class FragmentDebugSystemBusinessTripMap extends BaseFragment<DebugSystemBusinessTripRecordActivity> implements View.OnClickListener {
    /**
     * The map's lifecycle is forwarded by hand from onViewCreated, onResume, onPause,
     * onSaveInstanceState and onDestroy below.
     */
    private MapView mapView;
    /**
     * Taken from mapView in initMap; markers, the camera and the my-location layer are all driven
     * through it.
     */
    private AMap aMap;
    private TextView number;
    private ImageView img_location_me, img_refresh;
    /**
     * First element of the latest trip response; replaced on each successful load and searched by
     * filterPeople when a marker is tapped.
     */
    private MapDataBean.DataBean bean;
    /**
     * Markers drawn by the last setMarker call; null until the first draw, which filterMarker
     * checks before toggling visibility.
     */
    private List<Marker> markerList;
    /**
     * Header counts from the latest load, formatted into the tip text in getData.
     */
    private int peopleNumber = 0;
    private int itemNUmber = 0;
    /**
     * Tab labels and underline views, paired by index with btn_1 to btn_6; setBtnStyle recolors
     * and shows or hides them.
     */
    private TextView text1, text2, text3, text4, text5, text6;
    private View line1, line2, line3, line4, line5, line6;
    /**
     * Kept as a field because getDebugItem may relabel this tab and make it visible after its
     * request returns.
     */
    private View btn6;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_debug_system_business_trip_map;
    }
    private LinearLayout mLLStatusContainer;
    @Override
    protected void initView() {
        this.number = findViewById(R.id.tv_number);
        this.text1 = findViewById(R.id.btn_text_1);
        this.text2 = findViewById(R.id.btn_text_2);
        this.text3 = findViewById(R.id.btn_text_3);
        this.text4 = findViewById(R.id.btn_text_4);
        this.text5 = findViewById(R.id.btn_text_5);
        this.text6 = findViewById(R.id.btn_text_6);
        this.line1 = findViewById(R.id.btn_line_1);
        this.line2 = findViewById(R.id.btn_line_2);
        this.line3 = findViewById(R.id.btn_line_3);
        this.line4 = findViewById(R.id.btn_line_4);
        this.line5 = findViewById(R.id.btn_line_5);
        this.line6 = findViewById(R.id.btn_line_6);
        this.btn6 = findViewById(R.id.btn_6);
        // Each tab container routes its click to onClick, which maps the container id to a label,
        // an underline and a status filter.
        findViewById(R.id.btn_1).setOnClickListener(this);
        findViewById(R.id.btn_2).setOnClickListener(this);
        findViewById(R.id.btn_3).setOnClickListener(this);
        findViewById(R.id.btn_4).setOnClickListener(this);
        findViewById(R.id.btn_5).setOnClickListener(this);
        this.btn6.setOnClickListener(this);
        this.mLLStatusContainer = findViewById(R.id.ll_debug_system_business_trip_status_container);
    }

    @Override
    protected void initData() {
        // Both requests are asynchronous, so their callbacks can arrive in either order; each
        // callback checks isAdded before touching views.
        getDebugItem();
        getData();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The map is set up here because mapView.onCreate needs the saved-state Bundle, which
        // initView does not receive.
        initMap(savedInstanceState);
    }

    @Override
    public void initListener() {

    }

    private void initMap(Bundle savedInstanceState) {
        this.mapView = findViewById(R.id.map);
        this.img_location_me = findViewById(R.id.img_location_me);
        this.img_refresh = findViewById(R.id.img_refresh);

        img_location_me.setOnClickListener(this);
        img_refresh.setOnClickListener(this);

        // Hands the restored state to the map so it pairs with mapView.onSaveInstanceState further
        // down.
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        aMap = mapView.getMap();
        // Without a map the tap listener is never installed.
        if (aMap == null) {
            return;
        }

        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // The tapped marker is matched back to its address by coordinates, since the
                // marker's own object holds only the status code.
                MapDataBean.DataBean.AddressBean addressBean = filterPeople(marker.getPosition());
                // With exactly one person at the address the details screen opens at once; a
                // missing match or any other head count goes to the dialog.
                if (VerificationUtil.noEmpty(addressBean) && VerificationUtil.getSize(addressBean.getPeople()) == 1) {
                    jumpToDetail(addressBean.getPeople().get(0).getUserId());
                } else {
                    FragmentManager fm = getFragmentManager();
                    if (fm != null) {
                        MapDataDialogFragment mapDataDialogFragment =
                                (MapDataDialogFragment) fm.findFragmentByTag("mapData");
                        if (mapDataDialogFragment == null) {
                            // filterPeople runs again here and returns null when no stored
                            // coordinate string matches the tapped position.
                            mapDataDialogFragment = MapDataDialogFragment.newInstance(filterPeople(marker.getPosition()));
                            mapDataDialogFragment.setOnItemClickListener(new MapDataDialogFragment.OnItemClickListener() {
                                @Override
                                public void onItemClickListener(MapDataBean.DataBean.AddressBean.PeopleBean bean) {
                                    jumpToDetail(bean.getUserId());
                                }
                            });
                        }
                        mapDataDialogFragment.show(fm, "mapData");
                    }
                }
                // Returning true consumes the tap so the map does not also run its default marker
                // handling.
                return true;
            }
        });
    }

    private void getData() {
        // Posts an empty parameter map to "beWayOnBusinessMap"; the refresh icon calls this again.
        HttpUtil.doPost(MapDataBean.class, "beWayOnBusinessMap", new HashMap<>(), new ICallBackData<MapDataBean>() {
            @Override
            public void onSuccess(MapDataBean bean) {
                // The response can arrive after the fragment is detached, when getString and the
                // views could not be used.
                if (!FragmentDebugSystemBusinessTripMap.this.isAdded()) {
                    return;
                }
                if (bean.getData() != null && bean.getData().size() > 0) {
                    // Only the first data element is used; any further elements are ignored.
                    FragmentDebugSystemBusinessTripMap.this.bean = bean.getData().get(0);
                    peopleNumber = FragmentDebugSystemBusinessTripMap.this.bean.getPeopleCount();
                    itemNUmber = FragmentDebugSystemBusinessTripMap.this.bean.getItemCount();
                    // The template is filled with both counts, then each count's digits are
                    // colored #333333 by two nested matcherSearchText calls; with 3 people and 7
                    // items the inner call colors "3" and the outer call colors "7".
                    String viewText = getString(R.string.record_map_tip, peopleNumber, itemNUmber);
                    FragmentDebugSystemBusinessTripMap.this.number.
                            setText(StringUtils.matcherSearchText(Color.parseColor("#333333"),
                                    StringUtils.matcherSearchText(Color.parseColor("#333333"),
                                            viewText, String.valueOf(peopleNumber)), String.valueOf(itemNUmber)));
                    // Each load resets the selection to the first tab, which matches the new
                    // markers, all drawn visible.
                    currentIndexId = R.id.btn_1;
                    setBtnStyle(R.id.btn_1);
                    setStatusFlag(R.id.btn_1);
                    if (VerificationUtil.getSize(FragmentDebugSystemBusinessTripMap.this.bean.getAddress()) > 0) {
                        // Statuses must be set before drawing, since setMarker copies each
                        // address's status onto its marker.
                        setMarkerStatus(FragmentDebugSystemBusinessTripMap.this.bean.getAddress());
                        setMarker(FragmentDebugSystemBusinessTripMap.this.bean.getAddress());
                    } else {
                        ToastUtils.show("暂无出差信息");
                    }
                } else {
                    ToastUtils.show("暂无出差信息");
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (!FragmentDebugSystemBusinessTripMap.this.isAdded()) {
                    return;
                }
                ToastUtils.show(errorMsg);
            }
        });
    }

    /**
     * Every tab is reset to white text with a hidden underline, then the one matching id is
     * highlighted; an id matching no tab leaves them all reset.
     */
    private void setBtnStyle(int id) {
        this.text1.setTextColor(Color.WHITE);
        this.text2.setTextColor(Color.WHITE);
        this.text3.setTextColor(Color.WHITE);
        this.text4.setTextColor(Color.WHITE);
        this.text5.setTextColor(Color.WHITE);
        this.text6.setTextColor(Color.WHITE);

        this.line1.setVisibility(View.GONE);
        this.line2.setVisibility(View.GONE);
        this.line3.setVisibility(View.GONE);
        this.line4.setVisibility(View.GONE);
        this.line5.setVisibility(View.GONE);
        this.line6.setVisibility(View.GONE);
        if (id == R.id.btn_1) {
            // Opaque ARGB color used for the selected tab's text.
            this.text1.setTextColor(0xFF5281A2);
            this.line1.setVisibility(View.VISIBLE);
        } else if (id == R.id.btn_2) {
            this.text2.setTextColor(0xFF5281A2);
            this.line2.setVisibility(View.VISIBLE);
        } else if (id == R.id.btn_3) {
            this.text3.setTextColor(0xFF5281A2);
            this.line3.setVisibility(View.VISIBLE);
        } else if (id == R.id.btn_4) {
            this.text4.setTextColor(0xFF5281A2);
            this.line4.setVisibility(View.VISIBLE);
        } else if (id == R.id.btn_5) {
            this.text5.setTextColor(0xFF5281A2);
            this.line5.setVisibility(View.VISIBLE);
        } else if (id == R.id.btn_6) {
            this.text6.setTextColor(0xFF5281A2);
            this.line6.setVisibility(View.VISIBLE);
        }
    }



    private void setMarker(List<MapDataBean.DataBean.AddressBean> list) {
        // Collects the position of each marker actually placed so the camera can frame them all at
        // the end.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // Old markers are removed first so a refresh replaces the map contents instead of stacking
        // duplicates.
        if (this.markerList != null) {
            for (Marker oldMarker : this.markerList) {
                oldMarker.remove();
            }
        }
        this.markerList = new ArrayList<>();
        for (MapDataBean.DataBean.AddressBean bean : list) {
            try {
                String latlng = bean.getLatlng();
                // The coordinate string is read as "(lat,lng)"; "(30.123456,120.654321)" yields
                // lat 30.123456 and lng 120.654321, and a string without these delimiters throws
                // and is caught below.
                double lat = Double.parseDouble(latlng.substring(latlng.indexOf("(") + 1, latlng.indexOf(",")));
                double lng = Double.parseDouble(latlng.substring(latlng.indexOf(",") + 1, latlng.indexOf(")")));
                LatLng latMarker = new LatLng(lat, lng);
                // Inflated without a parent because it is only rendered into a bitmap, never
                // attached to the hierarchy.
                View markerView = LayoutInflater.from(getActivity()).inflate(R.layout.marker_layout, null);

                List<MapDataBean.DataBean.AddressBean.PeopleBean> markPeople = bean.getPeople();
                Iterator<MapDataBean.DataBean.AddressBean.PeopleBean> iterator = markPeople.iterator();

                // Removes, through the list returned by getPeople(), each person whose class is
                // empty or contains none of the five characters; the shortened list then drives
                // the icon, the label and later marker taps.
                while (iterator.hasNext()) {
                    MapDataBean.DataBean.AddressBean.PeopleBean peopleBean = iterator.next();
                    if (TextUtilsX.isEmpty(peopleBean.getClassX())) {
                        iterator.remove();
                    } else {
                        String classX = peopleBean.getClassX();
                        if (!(classX.contains("热") || classX.contains("环")
                                || classX.contains("管") || classX.contains("电")
                                || classX.contains("安"))) {
                            iterator.remove();
                        }
                    }
                }

                // The icon comes from the first remaining person's class, testing 热, 环, 管, 电, 安 in
                // that order, so "热电" takes the 热 icon; with nobody left the layout's own
                // background stays.
                if (markPeople != null && markPeople.size() > 0) {
                    String classX = markPeople.get(0).getClassX();
                    if (TextUtilsX.isNotEmpty(classX)) {
                        if (classX.contains("热")) {
                            markerView.setBackgroundResource(R.drawable.icon_debug_system_map_re);
                        } else if (classX.contains("环")) {
                            markerView.setBackgroundResource(R.drawable.icon_debug_system_map_huan);
                        } else if (classX.contains("管")) {
                            markerView.setBackgroundResource(R.drawable.icon_debug_system_map_guan);
                        } else if (classX.contains("电")) {
                            markerView.setBackgroundResource(R.drawable.icon_debug_system_map_dian);
                        } else if (classX.contains("安")) {
                            markerView.setBackgroundResource(R.drawable.icon_debug_system_map_an);
                        }
                    }
                }

                // The label is written before fromView so the bitmap snapshot contains the text.
                setMarkerView(markerView, markPeople);
                Marker marker = aMap.addMarker(new MarkerOptions()
                        .position(latMarker)
                        .icon(BitmapDescriptorFactory.fromView(markerView))
                        .setFlat(true));
                // The status int is stored boxed on the marker and read back by filterMarker.
                marker.setObject(bean.getStatus());
                markerList.add(marker);
                builder.include(latMarker);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Animates the camera to a bounds around all placed markers, with 250 pixels of padding.
        aMap.animateCamera(CameraUpdateFactory
                .newLatLngBounds(builder.build(), 250));
    }

    /**
     * Tab to status: btn_1 passes 5 to show everything, btn_2 to btn_6 pass 0 to 4, so markers
     * with status 5 or 6 appear only under the first tab.
     */
    private void filter(int id) {
        if (id == R.id.btn_1) {
            filterMarker(5);
        } else if (id == R.id.btn_2) {
            filterMarker(0);
        } else if (id == R.id.btn_3) {
            filterMarker(1);
        } else if (id == R.id.btn_4) {
            filterMarker(2);
        } else if (id == R.id.btn_5) {
            filterMarker(3);
        } else if (id == R.id.btn_6) {
            filterMarker(4);
        }
    }

    private void filterMarker(int status) {
        if (markerList == null) {
            return;
        }
        // Status 5 doubles as the show-all request here, so every marker becomes visible whatever
        // status it holds.
        if (status == 5) {
            for (Marker marker : markerList) {
                marker.setVisible(true);
            }
        } else {
            for (Marker marker : markerList) {
                // Unboxes the stored status; any marker whose status differs from the requested
                // code is hidden.
                if ((Integer) marker.getObject() != status) {
                    marker.setVisible(false);
                } else {
                    marker.setVisible(true);
                }
            }
        }
    }

    /**
     * Builds the marker label from the filtered people: one person shows the first character of
     * the name large and black and the rest small and grey, e.g. "张三" becomes "张" plus "三".
     */
    private void setMarkerView(View view, List<MapDataBean.DataBean.AddressBean.PeopleBean> peopleBeans) {
        TextView tv = view.findViewById(R.id.tv_marker);

        int peopleCount = VerificationUtil.getSize(peopleBeans);
        String str1 = null;
        String str2 = null;
        if (peopleCount == 1) {
            str1 = peopleBeans.get(0).getName().substring(0, 1);
            str2 = peopleBeans.get(0).getName().substring(1, peopleBeans.get(0).getName().length());
        } else if (VerificationUtil.getSize(peopleBeans) == 2) {
            str1 = null;
            str2 = peopleBeans.get(0).getName() + '\n' + peopleBeans.get(1).getName();
        } else if (VerificationUtil.getSize(peopleBeans) == 3) {
            str1 = null;
            str2 = peopleBeans.get(0).getName() + '\n' + peopleBeans.get(1).getName().substring(0, 1) + ".." +
                    peopleBeans.get(2).getName().substring(0, 1) + "..";
        } else if (VerificationUtil.getSize(peopleBeans) == 4) {
            str1 = null;
            str2 = peopleBeans.get(0).getName().substring(0, 1) + ".." + peopleBeans.get(1).getName().substring(0, 1) + ".." + '\n' +
                    peopleBeans.get(2).getName().substring(0, 1) + ".." + peopleBeans.get(3).getName().substring(0, 1) + "..";
        } else if (VerificationUtil.getSize(peopleBeans) > 4) {
            str1 = null;
            str2 = peopleBeans.get(0).getName().substring(0, 1) + ".." + peopleBeans.get(1).getName().substring(0, 1) + "..\n" +
                    peopleBeans.get(2).getName().substring(0, 1) + "..等" + peopleBeans.size() + "人";
        }

        SpannableString ss;
        if (str1 == null) {
            ss = new SpannableString(str2);
        } else {
            ss = new SpannableString(str1 + str2);
        }
        // The str1 prefix gets black at 1.07x size and str2 gets #333333 at 0.7x; str2's range is
        // measured from the end so it works with or without the prefix.
        ForegroundColorSpan blackColorSpan = new ForegroundColorSpan(Color.BLACK);
        ForegroundColorSpan greyColorSpan = new ForegroundColorSpan(0xff333333);
        RelativeSizeSpan LargeSize = new RelativeSizeSpan(1.07f);
        RelativeSizeSpan SmallSize = new RelativeSizeSpan(0.7f);
        if (!TextUtils.isEmpty(str1)) {
            ss.setSpan(blackColorSpan, 0, str1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ss.setSpan(LargeSize, 0, str1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (!TextUtils.isEmpty(str2)) {
            ss.setSpan(greyColorSpan, ss.length() - str2.length(), ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ss.setSpan(SmallSize, ss.length() - str2.length(), ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        tv.setText(ss);
    }

    /**
     * Sets each address's status from its people's steps: the first person's step, or "" when
     * blank, becomes the reference, and if every person shares it the step picks the code, while
     * any differing step sets 5 and stops the scan.
     */
    private void setMarkerStatus(List<MapDataBean.DataBean.AddressBean> list) {
        // An address whose people list is empty is never assigned a status here, so it keeps
        // whatever status it already carried.
        for (MapDataBean.DataBean.AddressBean bean : list) {
            List<MapDataBean.DataBean.AddressBean.PeopleBean> peopleBeans = bean.getPeople();
            String step = null;
            for (MapDataBean.DataBean.AddressBean.PeopleBean peopleBean : peopleBeans) {
                if (step == null) {
                    if (TextUtils.isEmpty(peopleBean.getStep())) {
                        step = "";
                    } else {
                        step = peopleBean.getStep();
                    }
                }

                // Codes by step: 倒送电 0, 点火 1, 并网 2, {72+24}h 3, 休假 6, anything else or blank 4;
                // for example steps 点火, 点火 give 1, and 点火, 并网 give 5 at the second person.
                if ("倒送电".equals(peopleBean.getStep())) {
                    if (step.equals(peopleBean.getStep())) {
                        bean.setStatus(0);
                    } else {
                        bean.setStatus(5);
                        break;
                    }
                } else if ("点火".equals(peopleBean.getStep())) {
                    if (step.equals(peopleBean.getStep())) {
                        bean.setStatus(1);
                    } else {
                        bean.setStatus(5);
                        break;
                    }
                } else if ("并网".equals(peopleBean.getStep())) {
                    if (step.equals(peopleBean.getStep())) {
                        bean.setStatus(2);
                    } else {
                        bean.setStatus(5);
                        break;
                    }
                } else if ("{72+24}h".equals(peopleBean.getStep())) {
                    if (step.equals(peopleBean.getStep())) {
                        bean.setStatus(3);
                    } else {
                        bean.setStatus(5);
                        break;
                    }
                } else if ("休假".equals(peopleBean.getStep())) {
                    if (step.equals(peopleBean.getStep())) {
                        bean.setStatus(6);
                    } else {
                        bean.setStatus(5);
                        break;
                    }
                } else {
                    // A null step is compared as "", matching the reference chosen for blank steps
                    // at the top of the loop.
                    if (step.equals(peopleBean.getStep() == null ? "" : peopleBean.getStep())) {
                        bean.setStatus(4);
                    } else {
                        bean.setStatus(5);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Finds the address whose stored coordinate string equals the marker position printed to six
     * decimals; US symbols keep the dot as the decimal separator on any device locale, and
     * grouping never triggers for values below 1000.
     */
    private MapDataBean.DataBean.AddressBean filterPeople(LatLng latLng) {
        DecimalFormat df = new DecimalFormat("#,##0.000000", DecimalFormatSymbols.getInstance(Locale.US));
        String latlng = "(" + df.format(latLng.latitude) + "," + df.format(latLng.longitude) + ")";
        // Returns the first matching address, or null when none matches.
        for (MapDataBean.DataBean.AddressBean addressBean : bean.getAddress()) {
            String str = addressBean.getLatlng();
            // Only strings that split into exactly two parts are normalized; any other shape is
            // compared as stored.
            String[] lat_lgn = str.replace("(", "").replace(")", "").split(",");
            if (lat_lgn.length == 2) {
                String lat = lat_lgn[0];
                String lgn = lat_lgn[1];
                String latPrecision = lat.substring(lat.indexOf(".") + 1);
                String lgnPrecision = lgn.substring(lgn.indexOf(".") + 1);
                // Four or five decimals are padded with zeros to six, so "(30.1234,120.12345)"
                // becomes "(30.123400,120.123450)" and matches a marker at those coordinates;
                // other decimal lengths are left unchanged.
                if (latPrecision.length() == 5) {
                    lat = lat + "0";
                }
                if (latPrecision.length() == 4) {
                    lat = lat + "00";
                }
                if (lgnPrecision.length() == 5) {
                    lgn = lgn + "0";
                }
                if (lgnPrecision.length() == 4) {
                    lgn = lgn + "00";
                }
                str = "(" + lat + "," + lgn + ")";
            }

            if (latlng.equals(str)) {
                return addressBean;
            }
        }
        return null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the map's state so that mapView.onCreate can restore it when the fragment is
        // recreated.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mapView.onDestroy()，实现地图生命周期管理
        if (mapView != null) {
            // mapView is assigned only once initMap runs, hence the null check in each forwarded
            // lifecycle call.
            mapView.onDestroy();
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    /**
     * Id of the selected tab; 0 until getData first sets it to btn_1, so the first tap on any tab
     * counts as a change.
     */
    private int currentIndexId = 0;
    @Override
    public void onClick(View v) {
        // Any clicked tab with a different id restyles the tabs; the location and refresh icons
        // do not.
        if (currentIndexId != v.getId() && v.getId() != R.id.img_location_me && v.getId() != R.id.img_refresh) {
            setBtnStyle(v.getId());
            setStatusFlag(v.getId());
        }
        if (v.getId() == R.id.img_location_me) {
            // Every tap on the location icon re-applies the blue-dot style and switches on the
            // map's my-location layer.
            MyLocationStyle myLocationStyle;
            //初始化定位蓝点样式类
            myLocationStyle = new MyLocationStyle();
            //定位间隔2秒，定位模式为 1
            myLocationStyle.interval(2000);
            myLocationStyle.myLocationType(1);
            aMap.setMyLocationStyle(myLocationStyle);
            aMap.setMyLocationEnabled(true);
        } else if (v.getId() == R.id.img_refresh) {
            // A refresh reloads the data, which redraws the markers and resets the selection to
            // the first tab.
            getData();
        } else if (v.getId() == R.id.btn_1) {
            // Tapping the tab that is already selected changes nothing; only a change of tab
            // re-runs the filter.
            if (currentIndexId != R.id.btn_1) {
                currentIndexId = R.id.btn_1;
                filter(R.id.btn_1);
            }
        } else if (v.getId() == R.id.btn_2) {
            if (currentIndexId != R.id.btn_2) {
                currentIndexId = R.id.btn_2;
                filter(R.id.btn_2);
            }
        } else if (v.getId() == R.id.btn_3) {
            if (currentIndexId != R.id.btn_3) {
                currentIndexId = R.id.btn_3;
                filter(R.id.btn_3);
            }
        } else if (v.getId() == R.id.btn_4) {
            if (currentIndexId != R.id.btn_4) {
                currentIndexId = R.id.btn_4;
                filter(R.id.btn_4);
            }
        } else if (v.getId() == R.id.btn_5) {
            if (currentIndexId != R.id.btn_5) {
                currentIndexId = R.id.btn_5;
                filter(R.id.btn_5);
            }
        } else if (v.getId() == R.id.btn_6) {
            if (currentIndexId != R.id.btn_6) {
                currentIndexId = R.id.btn_6;
                filter(R.id.btn_6);
            }
        }
    }

    /**
     * Passes the person's user id under the key "admin_id" to the travel schedule details screen.
     */
    private void jumpToDetail(String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("admin_id", userId);
        Intent intent = new Intent(getActivity(), TravelScheduleDetailsActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void getDebugItem() {
        // Requests "DebugOverallPlanningItem" with no parameters; the success path also dismisses
        // the shared loading dialog.
        HttpUtil.doGet(DebugItemBean.class, "DebugOverallPlanningItem", new HashMap<>(), new ICallBackData<DebugItemBean>() {
            @Override
            public void onSuccess(DebugItemBean baseBean) {
                if (!FragmentDebugSystemBusinessTripMap.this.isAdded()) {
                    return;
                }
                ShowDialogUtils.getInstance().dismiss();
                if (com.galnovik.mvparm.util.VerificationUtil.getSize(baseBean.getData()) > 0) {
                    List<DebugItemBean.DataBean> dataBeans = baseBean.getData();
                    // With at least five items, the fifth item's name becomes the sixth tab's
                    // label and that tab is made visible; otherwise the tab keeps its layout
                    // state.
                    if (dataBeans.size() >= 5) {
                        text6.setText(dataBeans.get(4).getItemName());
                        btn6.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(String errorMsg) {
            }
        });
    }

    private void setStatusFlag(int id) {
    }

}

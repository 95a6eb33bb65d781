/*
 * Shows people on business trips as markers on an AMap map, one marker per address, with a row of
 * bottom tabs that filter the markers by work step. When the fragment is first shown, it requests
 * the trip data and the planning items. The trip response fills the summary counts, derives a
 * status for each address from its people's steps, and draws a custom-view marker that carries
 * that status. A tab click restyles the tabs and indicator lights and hides every marker whose
 * status differs from the tab's. A marker click finds the address again by its coordinates and
 * opens either one person's schedule details or a list dialog.
 */
package com.galnovik.urban.environmental.purchase.ui.personnelrecord;

import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.galnovik.mvparm.util.ShowToast;
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.bean.PDebugItemBean;
import com.galnovik.urban.environmental.purchase.http.HttpUtil;
import com.galnovik.urban.environmental.purchase.ui.travelattendance.fragment.child.TravelScheduleDetailsActivity;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Fragment that forwards lifecycle calls to its MapView and also handles clicks for the six tabs
 * and the two map icons.
 */
public class PersonnelRecordMapFragment extends SupportFragment implements View.OnClickListener {
    private TextView number;
    private ImageView img_location_me,img_refresh;
    /**
     * Person and item totals from the latest trip response, shown in tv_number through the
     * record_map_tip string.
     */
    private int peopleNumber=0,itemNUmber=0;
    private MapView mapView;
    private AMap aMap;
    private View status0,status1,status2,status3,status4,status5;
    private TextView  text1,text2,text3,text4,text5,text6;
    private View line1,line2,line3,line4,line5,line6,btn6;
    private SoundPool mSoundPool;
    /**
     * First data set of the latest trip response; filterPeople reads its address list, so it is
     * null until the first successful load.
     */
    private MapDataBean.DataBean bean;
    /**
     * Resource id of the selected tab, 0 before the first load; onClick compares against it to
     * ignore repeat taps on the same tab.
     */
    private int currentIndexId=0;
    /**
     * Markers currently drawn, in address order, each carrying its Integer status as its object;
     * the whole list is replaced on each load.
     */
    private List<Marker> markerList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fr_personnel_record_map, container, false);
        initView(rootView, savedInstanceState);
        return rootView;
    }


    /**
     * Binds the tabs, indicator lights and underlines, registers the five fixed tabs and btn6 as
     * click targets, prepares a one-stream SoundPool and then sets up the map. The location and
     * refresh icons get their listeners later, in initListener.
     */
    private void initView(View rootView, Bundle savedInstanceState) {
        number = rootView.findViewById(R.id.tv_number);
        status0 = rootView.findViewById(R.id.status_0);
        status1 = rootView.findViewById(R.id.status_1);
        status2 = rootView.findViewById(R.id.status_2);
        status3 = rootView.findViewById(R.id.status_3);
        status4 = rootView.findViewById(R.id.status_4);
        status5 = rootView.findViewById(R.id.status_5);

        text1 = rootView.findViewById(R.id.btn_text_1);
        text2 = rootView.findViewById(R.id.btn_text_2);
        text3 = rootView.findViewById(R.id.btn_text_3);
        text4 = rootView.findViewById(R.id.btn_text_4);
        text5 = rootView.findViewById(R.id.btn_text_5);
        text6 = rootView.findViewById(R.id.btn_text_6);

        line1 = rootView.findViewById(R.id.btn_line_1);
        line2 = rootView.findViewById(R.id.btn_line_2);
        line3 = rootView.findViewById(R.id.btn_line_3);
        line4 = rootView.findViewById(R.id.btn_line_4);
        line5 = rootView.findViewById(R.id.btn_line_5);
        line6 = rootView.findViewById(R.id.btn_line_6);

        btn6 = rootView.findViewById(R.id.btn_6);

        rootView.findViewById(R.id.btn_1).setOnClickListener(this);
        rootView.findViewById(R.id.btn_2).setOnClickListener(this);
        rootView.findViewById(R.id.btn_3).setOnClickListener(this);
        rootView.findViewById(R.id.btn_4).setOnClickListener(this);
        rootView.findViewById(R.id.btn_5).setOnClickListener(this);
        btn6.setOnClickListener(this);
        // SoundPool.Builder exists only from API 21, so older devices use the deprecated
        // constructor with the same single stream on the music stream type.
        if (Build.VERSION.SDK_INT >= 21) {
            SoundPool.Builder builder = new SoundPool.Builder();
            //传入音频的数量
            builder.setMaxStreams(1);
            //传入Audio对象
            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            //设置音频流的合适属性
            attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
            builder.setAudioAttributes(attrBuilder.build());
            mSoundPool = builder.build();
        } else {
            /**
             * 第一个参数：int maxStreams：SoundPool对象的最大并发流数
             * 第二个参数：int streamType：AudioManager中描述的音频流类型
             *第三个参数：int srcQuality：采样率转换器的质量。
             */

            mSoundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 5);
        }
        mSoundPool.load(getActivity(), com.galnovik.bttenlibrary.R.raw.di, 1); //第一个参数为context,第二个参数为资源Id，第三个为优先级



        initMap(rootView,savedInstanceState);
    }

    public void playDi() {
    }

    /**
     * MapView.onCreate must receive the saved state before getMap is used; if no map is returned,
     * the marker click listener is never installed.
     */
    private void initMap(View rootView, Bundle savedInstanceState) {
        mapView = rootView.findViewById(R.id.map);
        img_location_me = rootView.findViewById(R.id.img_location_me);
        img_refresh = rootView.findViewById(R.id.img_refresh);
        mapView.onCreate(savedInstanceState);// 此方法必须调用
        aMap = mapView.getMap();
        if (aMap == null) {
            return;
        }

        // Returning true consumes each marker click, so the map's default marker-click handling
        // does not run.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            // marker对象被点击时回调的接口
            // 返回 true 则表示接口已响应事件，否则返回false
            @Override
            public boolean onMarkerClick(Marker marker) {
                playDi();
                // The marker is matched to its address by formatting its position again and
                // comparing that text with the server's latlng string; when nothing matches, the
                // result is null and control falls to the else branch.
                MapDataBean.DataBean.AddressBean bean = filterPeople(marker.getPosition());
                // Exactly one person at the address opens that person's details directly; any
                // other count shows the list dialog.
                if (VerificationUtil.noEmpty(bean)&&VerificationUtil.getSize(bean.getPeople())==1){
                    MapDataBean.DataBean.AddressBean.PeopleBean peopleBean = bean.getPeople().get(0);
                    jumpToDetail(peopleBean.getUserId());
                }else {
                    FragmentManager fmanager = getFragmentManager();
                    if (null == fmanager) {
                        return true;
                    }
                    // A dialog already registered under the tag "mapData" is shown again with the
                    // address it was built with; only a newly created dialog gets the item
                    // listener.
                    MapDataDialogFragment fragment = (MapDataDialogFragment) fmanager.findFragmentByTag("mapData");
                    if (null == fragment) {
                        fragment = MapDataDialogFragment.newInstance(filterPeople(marker.getPosition()));
                        fragment.setOnItemClickListener(new MapDataDialogFragment.OnItemClickListener() {
                            @Override
                            public void onItemClickListener(MapDataBean.DataBean.AddressBean.PeopleBean people) {
                                jumpToDetail(people.getUserId());
                            }
                        });
                    }
                    fragment.show(fmanager, "mapData");
                }
                return true;
            }
        });


    }


    /**
     * Runs once, when the fragment is first shown (Fragmentation's lazy init), so both requests
     * and the two icon listeners wait until then.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initListener();
        getDebugItem();
        getData();
    }

    private void initListener() {
        img_location_me.setOnClickListener(this);
        img_refresh.setOnClickListener(this);
    }



    /**
     * Posts an empty parameter map to beWayOnBusinessMap and redraws the map from the first data
     * set in the answer. Both callbacks return early when the fragment is no longer added, because
     * they touch views and resources.
     */
    private void getData() {
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        HttpUtil.doPost(MapDataBean.class, "beWayOnBusinessMap", stringStringHashMap, new ICallBackData<MapDataBean>() {
            @Override
            public void onSuccess(MapDataBean result) {
                if (!isAdded()){
                    return;
                }
                // A missing or empty list shows a toast and leaves the previous markers and counts
                // in place.
                if (result.getData() == null || result.getData().size() == 0) {
                    ShowToast.showToast("暂无出差信息");
                    return;
                }
                bean=result.getData().get(0);
                peopleNumber = bean.getPeopleCount();
                itemNUmber = bean.getItemCount();
                number.setText(getString(R.string.record_map_tip, peopleNumber, itemNUmber));
                // Resetting to btn_1 (show all) matches the fresh markers, which setMarker adds
                // all visible.
                currentIndexId = R.id.btn_1;

                setBtnStyle(R.id.btn_1);
                setStatusFlag(R.id.btn_1);

                // setMarkerStatus must run before setMarker, because it writes the status that
                // setMarker uses for the icon and stores on each marker.
                if (VerificationUtil.getSize(bean.getAddress())>0){
                    setMarkerStatus(bean.getAddress());
                    setMarker(bean.getAddress());
                }else {
                    ShowToast.showToast("暂无出差信息");
                }
            }

            @Override
            public void onError(String error) {
                if (!isAdded()){
                    return;
                }
                ShowToast.showToast(error);
            }
        });
    }

    /**
     * 底部按钮
     * @param id
     */
    private void setBtnStyle(int id) {
        // Every tab is reset to white text with its underline hidden, then only the tab matching
        // id gets the highlight colour and underline; an unknown id leaves all tabs plain.
        text1.setTextColor(0xFFFFFFFF);
        text2.setTextColor(0xFFFFFFFF);
        text3.setTextColor(0xFFFFFFFF);
        text4.setTextColor(0xFFFFFFFF);
        text5.setTextColor(0xFFFFFFFF);
        text6.setTextColor(0xFFFFFFFF);

        line1.setVisibility(View.GONE);
        line2.setVisibility(View.GONE);
        line3.setVisibility(View.GONE);
        line4.setVisibility(View.GONE);
        line5.setVisibility(View.GONE);
        line6.setVisibility(View.GONE);

        if (id==R.id.btn_1){
            text1.setTextColor(0xFF5281A2);
            line1.setVisibility(View.VISIBLE);
        }else if (id==R.id.btn_2){
            text2.setTextColor(0xFF5281A2);
            line2.setVisibility(View.VISIBLE);
        }else if (id==R.id.btn_3){
            text3.setTextColor(0xFF5281A2);
            line3.setVisibility(View.VISIBLE);
        }else if (id==R.id.btn_4){
            text4.setTextColor(0xFF5281A2);
            line4.setVisibility(View.VISIBLE);
        }else if (id==R.id.btn_5){
            text5.setTextColor(0xFF5281A2);
            line5.setVisibility(View.VISIBLE);
        }else if (id==R.id.btn_6){
            text6.setTextColor(0xFF5281A2);
            line6.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 顶部指引灯
     * @param id
     */
    private void setStatusFlag(int  id) {
        // All six lights are hidden first. btn_1 (all) lights status0 to status4, plus status5
        // only while the sixth tab is visible; each other tab lights just its own light.
        status0.setVisibility(View.GONE);
        status1.setVisibility(View.GONE);
        status2.setVisibility(View.GONE);
        status3.setVisibility(View.GONE);
        status4.setVisibility(View.GONE);
        status5.setVisibility(View.GONE);

        if (id==R.id.btn_1){
            status0.setVisibility(View.VISIBLE);
            status1.setVisibility(View.VISIBLE);
            status2.setVisibility(View.VISIBLE);
            status3.setVisibility(View.VISIBLE);
            status4.setVisibility(View.VISIBLE);
            if (btn6.getVisibility() == View.VISIBLE) {
                status5.setVisibility(View.VISIBLE);
            }
        }else if (id==R.id.btn_2){
            status1.setVisibility(View.VISIBLE);
        }else if (id==R.id.btn_3){
            status2.setVisibility(View.VISIBLE);
        }else if (id==R.id.btn_4){
            status3.setVisibility(View.VISIBLE);
        }else if (id==R.id.btn_5){
            status4.setVisibility(View.VISIBLE);
        }else if (id==R.id.btn_6){
            status5.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Removes the markers drawn before, then for each address parses its "(lat,lng)" text, builds
     * an icon view whose background follows the status, and adds a flat marker. For example
     * "(31.5,120.25)" gives latitude 31.5 from the text between "(" and "," and longitude 120.25
     * from the text between "," and ")". An exception for one address, from parsing or from
     * setMarkerView, is caught and only that address is skipped.
     */
    private void setMarker(List<MapDataBean.DataBean.AddressBean> addressBeanList){
        //构建Marker图标
        double latitude;
        double longitude;
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        if (markerList != null) {
            for (Marker old : markerList) {
                old.remove();
            }
        }
        markerList = new ArrayList<>();
        for (MapDataBean.DataBean.AddressBean bean:addressBeanList){
            try {
                String latlng = bean.getLatlng();
                latitude = Double.parseDouble(latlng.substring(latlng.indexOf("(") + 1, latlng.indexOf(",")));
                longitude = Double.parseDouble(latlng.substring(latlng.indexOf(",") + 1, latlng.indexOf(")")));
                LatLng markerOption = new LatLng(latitude, longitude);

                View view = LayoutInflater.from(getActivity()).inflate(R.layout.marker_layout_p, null);
                // Statuses 0 to 6 each pick an icon background; any other value keeps the layout's
                // own background.
                switch (bean.getStatus()){
                    case 0:
                        view.setBackgroundResource(R.mipmap.map_dsd);
                        break;
                    case 1:
                        view.setBackgroundResource(R.mipmap.map_dh);
                        break;
                    case 2:
                        view.setBackgroundResource(R.mipmap.map_bw);
                        break;
                    case 3:
                        view.setBackgroundResource(R.mipmap.map_time);
                        break;
                    case 4:
                        view.setBackgroundResource(R.mipmap.map_zdy);
                        break;
                    case 5:
                        view.setBackgroundResource(R.mipmap.map_mix);
                        break;
                    case 6:
                        view.setBackgroundResource(R.mipmap.map_purple);
                        break;
                }

                setMarkerView(view, bean.getPeople());
                //在指定位置画一个圆点
                Marker marker = aMap.addMarker(new MarkerOptions().position(markerOption)
                        .icon(BitmapDescriptorFactory.fromView(view))
                        .setFlat(true));
                // filterMarker casts this stored Integer back, so every marker in markerList must
                // carry one.
                marker.setObject(bean.getStatus());//给marker设置了一个tag

                markerList.add(marker);
                // Only positions whose marker was added widen the bounds.
                boundsBuilder.include(markerOption);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // The camera animates to fit all added markers with 250 pixels of padding.
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 250));
    }

    /**
     * Maps each tab to a status for filterMarker: btn_1 passes 5, which filterMarker treats as
     * show all, and btn_2 to btn_6 pass statuses 0 to 4. Markers with status 5 or 6 therefore
     * appear only under btn_1.
     */
    private void filter(int id){
        if (id==R.id.btn_1){
            filterMarker(5);
        }else if (id==R.id.btn_2){
            filterMarker(0);
        }else if (id==R.id.btn_3){
            filterMarker(1);
        }else if (id==R.id.btn_4){
            filterMarker(2);
        }else if (id==R.id.btn_5){
            filterMarker(3);
        }else if (id==R.id.btn_6){
            filterMarker(4);
        }
    }

    /**
     * Status 5 makes every marker visible; any other value shows exactly the markers whose stored
     * status equals it and hides the rest. Nothing happens before the first draw, while markerList
     * is null.
     */
    private void filterMarker(int status){
        if (markerList==null){
            return;
        }
        if (status == 5) {
            for (Marker marker : markerList) {
                marker.setVisible(true);
            }
        } else {
            for (Marker marker : markerList) {
                int markerStatus = (int) marker.getObject();
                if (markerStatus != status) {
                    marker.setVisible(false);
                } else {
                    marker.setVisible(true);
                }
            }
        }
    }
    /**
     * 设置mark内容
     * @param view
     * @param people
     */
    private void setMarkerView(View view, List<MapDataBean.DataBean.AddressBean.PeopleBean> people) {
        // Builds the marker label from the address's people. One person: the first character is
        // black at 1.07x and the rest grey at 0.7x. Two people: both full names on two lines.
        // Three: the first full name, then the initials of the next two, each followed by "..".
        // Four: four initials in two rows. More than four: three initials, then the total count.
        // For example, five people whose names start A, B and C give "A..B..\nC..等5人".
        TextView num = view.findViewById(R.id.tv_marker);
        //姓氏
        String name=null;
        //名字
        String nameLast1=null;
        //多人时的显示文本
        String nameLast2;
        if (VerificationUtil.getSize(people)==1){
            MapDataBean.DataBean.AddressBean.PeopleBean peopleBean=people.get(0);
            name=peopleBean.getName().substring(0,1);
            nameLast1=peopleBean.getName().substring(1,peopleBean.getName().length());
        }else if (VerificationUtil.getSize(people)==2){
            nameLast2= people.get(0).getName()+"\n"+people.get(1).getName();
            nameLast1=nameLast2;
        }else if (VerificationUtil.getSize(people)==3){
            nameLast2= people.get(0).getName() + "\n" +
                    people.get(1).getName().substring(0, 1) + ".." +
                    people.get(2).getName().substring(0, 1) + "..";
            nameLast1=nameLast2;
        }else if (VerificationUtil.getSize(people)==4){
            nameLast2= people.get(0).getName().substring(0, 1) + ".." +
                    people.get(1).getName().substring(0, 1) + "..\n" +
                    people.get(2).getName().substring(0, 1) + ".." +
                    people.get(3).getName().substring(0, 1) + "..";
            nameLast1=nameLast2;
        }else if (VerificationUtil.getSize(people)>4){
            nameLast2= people.get(0).getName().substring(0, 1) + ".." +
                    people.get(1).getName().substring(0, 1) + "..\n" +
                    people.get(2).getName().substring(0, 1) + "..等" +
                    people.size() + "人";
            nameLast1=nameLast2;
        }
        // With several people, name stays null, so the whole text is nameLast1 and gets the grey,
        // smaller style; with one person, the spans split after the first character.
        SpannableString spannableString = new SpannableString(name==null?nameLast1:(name+nameLast1));
        ForegroundColorSpan blackSpan = new ForegroundColorSpan(0xFF000000);
        ForegroundColorSpan greySpan = new ForegroundColorSpan(0xFF333333);
        RelativeSizeSpan sizeSpan1 = new RelativeSizeSpan(1.07f);
        RelativeSizeSpan sizeSpan2 = new RelativeSizeSpan(0.7f);

        if (!TextUtils.isEmpty(name)) {
            spannableString.setSpan(blackSpan, 0, name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(sizeSpan1, 0, name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (!TextUtils.isEmpty(nameLast1)) {
            spannableString.setSpan(greySpan, spannableString.length() - nameLast1.length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(sizeSpan2, spannableString.length() - nameLast1.length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        num.setText(spannableString);
    }

    /**
     * Derives each address's status from its people's step texts, using the first person's step as
     * the reference (null counts as empty). If every person has that step, the status is 0, 1, 2,
     * 3 or 6 for the five named steps and 4 for any other. The first person whose step differs
     * sets 5 and stops the scan. For example, steps 点火, 点火 give 1, while 点火, 并网 give 1 and then 5.
     * An address with no people keeps the status it came with.
     */
    private void setMarkerStatus(List<MapDataBean.DataBean.AddressBean> addressBeanList){
        for (MapDataBean.DataBean.AddressBean addressBean:addressBeanList){
            List<MapDataBean.DataBean.AddressBean.PeopleBean> people = addressBean.getPeople();
            String firstStep=null;
            for (MapDataBean.DataBean.AddressBean.PeopleBean peopleBean:people){
                if (firstStep==null) {
                    if (TextUtils.isEmpty(peopleBean.getStep())) {
                        firstStep = "";
                    } else {
                        firstStep = peopleBean.getStep();
                    }
                }
                // A named step is compared with firstStep only after the person's own step matched
                // it, so a mismatch here means the first person had a different step.
                if ("倒送电".equals(peopleBean.getStep())){
                    if (firstStep.equals(peopleBean.getStep())){
                        addressBean.setStatus(0);
                    }else {
                        addressBean.setStatus(5);
                        break;
                    }
                }else if ("点火".equals(peopleBean.getStep())){
                    if (firstStep.equals(peopleBean.getStep())){
                        addressBean.setStatus(1);
                    }else {
                        addressBean.setStatus(5);
                        break;
                    }
                }else if ("并网".equals(peopleBean.getStep())){
                    if (firstStep.equals(peopleBean.getStep())){
                        addressBean.setStatus(2);
                    }else {
                        addressBean.setStatus(5);
                        break;
                    }
                }else if ("{72+24}h".equals(peopleBean.getStep())){
                    if (firstStep.equals(peopleBean.getStep())){
                        addressBean.setStatus(3);
                    }else {
                        addressBean.setStatus(5);
                        break;
                    }
                }else if ("休假".equals(peopleBean.getStep())) {
                    if (firstStep.equals(peopleBean.getStep())){
                        addressBean.setStatus(6);
                    }else {
                        addressBean.setStatus(5);
                        break;
                    }
                }else {
                    // A null step is compared as empty text, in the same way firstStep was set.
                    if (firstStep.equals(peopleBean.getStep() == null ? "" : peopleBean.getStep())){
                        addressBean.setStatus(4);
                    }else {
                        addressBean.setStatus(5);
                        break;
                    }
                }
            }
        }
    }
    /**
     * Formats the position with six decimals and US symbols, so latitude 31.5 and longitude 120.25
     * become "(31.500000,120.250000)". It returns the first address whose latlng text equals that
     * string exactly, or null if none does. The pattern includes a grouping separator, which
     * appears only for values of 1000 or more.
     */
    private MapDataBean.DataBean.AddressBean filterPeople(LatLng latLng){
        DecimalFormat df = new DecimalFormat("#,##0.000000", DecimalFormatSymbols.getInstance(Locale.US));
        String latlng = "("+df.format(latLng.latitude) +","+df.format(latLng.longitude) +")";
        for (MapDataBean.DataBean.AddressBean addressBean:bean.getAddress()){
            if (latlng.equals(addressBean.getLatlng())){
                return addressBean;
            }
        }
        return null;
    }
    /**
     * 方法必须重写
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map's own state goes into the same bundle that later reaches mapView.onCreate in
        // initMap.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The SoundPool is released with the view because initView builds a new one each time the
        // view is created.
        if (mSoundPool != null) {
            mSoundPool.release();
            mSoundPool = null;
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The MapView is destroyed with the fragment rather than with its view; the null check
        // covers a fragment whose view was never created.
        if (null != mapView) {
            mapView.onDestroy();
        }
    }
    /**
     * 方法必须重写
     */
    @Override
    public void onResume() {
        super.onResume();
        // Forwarding resume and pause keeps the map's rendering in step with the fragment.
        if (null != mapView) {
            mapView.onResume();
        }
    }
    /**
     * 方法必须重写
     */
    @Override
    public void onPause() {
        super.onPause();
        // Paused together with the fragment, matching onResume.
        if (null != mapView) {
            mapView.onPause();
        }
    }

    @Override
    public void onClick(View v) {
        playDi();
        // Restyle only when a different tab is clicked, not the location or refresh icon. The
        // branches below also check the id, so repeat taps do not re-filter.
        if (currentIndexId!=v.getId() && v.getId()!=R.id.img_location_me && v.getId()!=R.id.img_refresh){
            setStatusFlag(v.getId());
            setBtnStyle(v.getId());
        }
        // The location icon turns on AMap's my-location layer with a 2000 ms update interval and
        // location type 1, as given.
        if (v.getId()==R.id.img_location_me){
            MyLocationStyle myLocationStyle = new MyLocationStyle();// 初始化定位蓝点样式类
            myLocationStyle.interval(2000);// 设置定位间隔
            myLocationStyle.myLocationType(1);
            aMap.setMyLocationStyle(myLocationStyle);
            aMap.setMyLocationEnabled(true);
        }else if (v.getId()==R.id.img_refresh){
            // Refresh reloads everything, which also resets the selected tab to btn_1.
            getData();
        }else if (v.getId()==R.id.btn_1){
            // Each tab stores its id in currentIndexId before filtering, so the next tap on the
            // same tab is ignored.
            if (currentIndexId != R.id.btn_1) {
                currentIndexId = R.id.btn_1;
                filter(R.id.btn_1);
            }
        }else if (v.getId()==R.id.btn_2){
            if (currentIndexId != R.id.btn_2) {
                currentIndexId = R.id.btn_2;
                filter(R.id.btn_2);
            }
        }else if (v.getId()==R.id.btn_3){
            if (currentIndexId != R.id.btn_3) {
                currentIndexId = R.id.btn_3;
                filter(R.id.btn_3);
            }
        }else if (v.getId()==R.id.btn_4){
            if (currentIndexId != R.id.btn_4) {
                currentIndexId = R.id.btn_4;
                filter(R.id.btn_4);
            }
        }else if (v.getId()==R.id.btn_5){
            if (currentIndexId != R.id.btn_5) {
                currentIndexId = R.id.btn_5;
                filter(R.id.btn_5);
            }
        }else if (v.getId()==R.id.btn_6){
            if (currentIndexId != R.id.btn_6) {
                currentIndexId = R.id.btn_6;
                filter(R.id.btn_6);
            }
        }
    }

    /**
     * Opens TravelScheduleDetailsActivity for one person, passing the user id under the extra key
     * "admin_id".
     */
    private void jumpToDetail(String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("admin_id", userId);
        Intent intent = new Intent(getActivity(), TravelScheduleDetailsActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);



    }

    /**
     * 获取统筹
     */
    private void getDebugItem(){
        // Fetches the planning items. When at least five arrive, the fifth item's name labels the
        // sixth tab, and both btn6 and its indicator status5 become visible. This answer may come
        // before or after the trip data, so status5 is set here directly as well as in
        // setStatusFlag. An error leaves the sixth tab unchanged.
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        HttpUtil.doGet(PDebugItemBean.class,
                "DebugOverallPlanningItem", stringStringHashMap, new ICallBackData<PDebugItemBean>() {
                    @Override
                    public void onSuccess(PDebugItemBean result) {
                        if (!isAdded()){
                            return;
                        }
                        // Closes the shared progress dialog from ShowDialogUtils before the views
                        // are updated.
                        ShowDialogUtils.getInstance().dismiss();
                        if (com.galnovik.mvparm.util.VerificationUtil.getSize(result.getData())>0){
                            List<PDebugItemBean.DataBean> dataList = result.getData();
                            if (dataList.size()>=5){
                                PDebugItemBean.DataBean dataBean = dataList.get(4);
                                text6.setText(dataBean.getItemName());
                                btn6.setVisibility(View.VISIBLE);
                                status5.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(String error) {

                    }
                });
    }
}

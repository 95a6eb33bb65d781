/*
 * Shows people grouped by address on an AMap map, with a row of six filter tabs and a legend of
 * status flags. After lazy init, two requests run. One fetches the address list, derives a status
 * code per address from its people's steps, draws one labelled marker per address and fits the
 * camera. The other may reveal the sixth tab. Tab clicks hide or show markers by comparing the
 * selected code with the status stored on each marker. Tapping a marker finds its address by
 * formatted coordinates and opens either one person's detail screen or a dialog listing everyone
 * there.
 */
package com.galnovik.urban.environmental.protection.debugsystem.personnelrecord;

import android.content.Intent;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.debugsystem.debugoverallplanning.DebugItemBean;
import com.galnovik.urban.environmental.protection.debugsystem.http.HttpUtil;
import com.galnovik.urban.environmental.protection.ui.travelattendance.fragment.child.TravelScheduleDetailsActivity;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Map state lives in fields that getData fills: bean, markerList, the two counts and
 * currentIndexId. The view fields are bound once in initView.
 */
public class PersonnelRecordMapFragment extends SupportFragment implements View.OnClickListener{
    private TextView number;
    private View status0;
    private View status1;
    private View status2;
    private View status3;
    private View status4;
    private View status5;

    private TextView text1;
    private TextView text2;
    private TextView text3;
    private TextView text4;
    private TextView text5;
    private TextView text6;

    private View line1;
    private View line2;
    private View line3;
    private View line4;
    private View line5;
    private View line6;
    private View btn6;

    private SoundPool mSoundPool;

    private MapView mapView;
    private ImageView img_refresh;
    private ImageView img_location_me;

    /**
     * peopleNumber and itemNUmber hold the counts from the latest response and only feed the
     * header text.
     */
    private int peopleNumber = 0;
    private int itemNUmber = 0;

    /**
     * Resource id of the selected tab. It is 0 before the first response, so any tab click at that
     * point counts as a change.
     */
    private int currentIndexId = 0;

    private AMap aMap;

    /**
     * First DataBean of the latest successful response. filterPeople searches its address list, so
     * marker taps rely on it having been set.
     */
    private MapDataBean.DataBean bean;

    /**
     * Markers currently drawn, each carrying its address status as its object. They are kept so a
     * refresh can remove them and filterMarker can toggle them.
     */
    private List<Marker> markerList;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_personnel_record_map,container,false);
        initView(view,savedInstanceState);
        return view;
    }

    /**
     * Binds the header, the six legend flags, the six tab labels and their underlines, and wires
     * the five fixed tabs plus btn6 to onClick. It then builds the sound pool and sets up the map,
     * in that order.
     */
    private void initView(View view, Bundle savedInstanceState) {
        number = (TextView) view.findViewById(R.id.tv_number);

        status0 = view.findViewById(R.id.status_0);
        status1 = view.findViewById(R.id.status_1);
        status2 = view.findViewById(R.id.status_2);
        status3 = view.findViewById(R.id.status_3);
        status4 = view.findViewById(R.id.status_4);
        status5 = view.findViewById(R.id.status_5);

        text1 = (TextView) view.findViewById(R.id.btn_text_1);
        text2 = (TextView) view.findViewById(R.id.btn_text_2);
        text3 = (TextView) view.findViewById(R.id.btn_text_3);
        text4 = (TextView) view.findViewById(R.id.btn_text_4);
        text5 = (TextView) view.findViewById(R.id.btn_text_5);
        text6 = (TextView) view.findViewById(R.id.btn_text_6);

        line1 = view.findViewById(R.id.btn_line_1);
        line2 = view.findViewById(R.id.btn_line_2);
        line3 = view.findViewById(R.id.btn_line_3);
        line4 = view.findViewById(R.id.btn_line_4);
        line5 = view.findViewById(R.id.btn_line_5);
        line6 = view.findViewById(R.id.btn_line_6);

        btn6 = view.findViewById(R.id.btn_6);

        view.findViewById(R.id.btn_1).setOnClickListener(this);
        view.findViewById(R.id.btn_2).setOnClickListener(this);
        view.findViewById(R.id.btn_3).setOnClickListener(this);
        view.findViewById(R.id.btn_4).setOnClickListener(this);
        view.findViewById(R.id.btn_5).setOnClickListener(this);
        btn6.setOnClickListener(this);


        // SoundPool.Builder exists from API 21. Older devices use the deprecated constructor with
        // the same single stream on the music stream type.
        if (Build.VERSION.SDK_INT >= 21) {
            mSoundPool = new SoundPool.Builder().setMaxStreams(1).setAudioAttributes(new AudioAttributes.Builder().setLegacyStreamType(AudioManager.STREAM_MUSIC).build()).build();
        } else {
            mSoundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 5);
        }

        mSoundPool.load(getActivity(), R.raw.di, 1);

        initMap(view,savedInstanceState);
    }

    private void initMap(View view, Bundle savedInstanceState) {
        mapView = (MapView) view.findViewById(R.id.map);
        img_location_me = (ImageView) view.findViewById(R.id.img_location_me);
        img_refresh = (ImageView) view.findViewById(R.id.img_refresh);
        // MapView needs onCreate with the saved state before getMap. The lifecycle overrides below
        // forward resume, pause, destroy and save-state to it for the same reason.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();

        if(aMap != null) {
            aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    playDi();

                    // The address is found by reformatting the marker position into latlng text,
                    // so a tap only resolves when that text matches the server's exactly.
                    MapDataBean.DataBean.AddressBean bean = filterPeople(marker.getPosition());
                    // A match holding exactly one person opens the detail screen directly. No
                    // match, or several people, falls through to the list dialog.
                    if(VerificationUtil.noEmpty(bean) && VerificationUtil.getSize(bean.getPeople()) == 1) {
                        jumpToDetail(bean.getPeople().get(0).getUserId());
                    }else {
                        FragmentManager fm = getFragmentManager();
                        if (fm != null) {
                            // Reuses a dialog already registered under the "mapData" tag. Such an
                            // instance is shown again as it was created; only a newly created one
                            // gets the listener and the tapped address.
                            MapDataDialogFragment fragment = (MapDataDialogFragment) fm.findFragmentByTag("mapData");
                            if(fragment == null) {
                                fragment = MapDataDialogFragment.newInstance(filterPeople(marker.getPosition()));
                                fragment.setOnItemClickListener(new MapDataDialogFragment.OnItemClickListener() {
                                    @Override
                                    public void onItemClickListener(MapDataBean.DataBean.AddressBean.PeopleBean result) {
                                        jumpToDetail(result.getUserId());
                                    }
                                });
                            }
                            fragment.show(fm,"mapData");
                        }
                    }

                    // Returning true consumes the tap, so the map's default marker handling is
                    // skipped.
                    return true;
                }
            });
        }
    }

    @Override
    public void onLazyInitView( @Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // Icon listeners are attached here rather than in initView, so the location and refresh
        // icons do nothing until the first lazy init.
        initListener();
        // Both requests run at once and may finish in either order. getDebugItem sets status5
        // visible itself, so after the first load status5 ends up visible whenever btn6 was
        // revealed, whichever response arrives first.
        getDebugItem();
        getData();
    }

    private void initListener() {
        img_location_me.setOnClickListener(this);
        img_refresh.setOnClickListener(this);
    }

    /**
     * Runs at lazy init and on each refresh tap. It is the only place where markers, header counts
     * and the tab selection are set from server data.
     */
    private void getData() {
        HashMap<String,String> hashMap = new HashMap<>();

        // Posts with no parameters. Responses are handled only while the fragment is added,
        // because getString and the view updates need it attached.
        HttpUtil.doPost(MapDataBean.class, "beWayOnBusinessMap", hashMap, new ICallBackData<MapDataBean>() {
            @Override
            public void onSuccess(MapDataBean body) {

                if(isAdded()) {
                    //添加坐标 更改列表 表头
                    if(body.getData() != null && body.getData().size() >0){

                        // Only the first DataBean is used; any further entries are ignored.
                        bean = body.getData().get(0);
                        peopleNumber = bean.getPeopleCount();
                        itemNUmber = bean.getItemCount();
                        number.setText(getString(R.string.record_map_tip,peopleNumber,itemNUmber));

                        //按钮
                        currentIndexId = R.id.btn_1;
                        // Every successful load resets the selection to btn_1, which shows every
                        // marker, so a refresh also clears any active filter.
                        setBtnStyle(R.id.btn_1);
                        setStatusFlag(R.id.btn_1);

                        // setMarkerStatus must run before setMarker, because setMarker picks each
                        // background and stored object from the status computed there.
                        if(VerificationUtil.getSize(bean.getAddress()) > 0) {
                            setMarkerStatus(bean.getAddress());
                            setMarker(bean.getAddress());
                        }else {
                            ShowToast.showToast("暂无出差信息");
                        }
                    }else {
                        ShowToast.showToast("暂无出差信息");
                    }
                }
            }

            @Override
            public void onError(String err) {
                if(isAdded()){
                    ShowToast.showToast(err);
                }
            }
        });
    }

    /**
     * Resets all six tabs to white text with hidden underlines, then highlights only the tab with
     * the given id. An id not in the switch leaves all six plain.
     */
    private void setBtnStyle(int id){
        text1.setTextColor(Color.WHITE);
        text2.setTextColor(Color.WHITE);
        text3.setTextColor(Color.WHITE);
        text4.setTextColor(Color.WHITE);
        text5.setTextColor(Color.WHITE);
        text6.setTextColor(Color.WHITE);

        line1.setVisibility(View.GONE);
        line2.setVisibility(View.GONE);
        line3.setVisibility(View.GONE);
        line4.setVisibility(View.GONE);
        line5.setVisibility(View.GONE);
        line6.setVisibility(View.GONE);

        switch (id){
            case R.id.btn_1:
                text1.setTextColor(0xFF5281A2);
                line1.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_2:
                text2.setTextColor(0xFF5281A2);
                line2.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_3:
                text3.setTextColor(0xFF5281A2);
                line3.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_4:
                text4.setTextColor(0xFF5281A2);
                line4.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_5:
                text5.setTextColor(0xFF5281A2);
                line5.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_6:
                text6.setTextColor(0xFF5281A2);
                line6.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * btn_1 shows status0 to status4, plus status5 only when btn6 is visible. Each other tab shows
     * one flag, indexed one above the code it filters by: btn_3 shows status2 and filters code 1.
     */
    private void setStatusFlag(int id) {
        status0.setVisibility(View.GONE);
        status1.setVisibility(View.GONE);
        status2.setVisibility(View.GONE);
        status3.setVisibility(View.GONE);
        status4.setVisibility(View.GONE);
        status5.setVisibility(View.GONE);

        switch (id){
            case R.id.btn_1:
                status0.setVisibility(View.VISIBLE);
                status1.setVisibility(View.VISIBLE);
                status2.setVisibility(View.VISIBLE);
                status3.setVisibility(View.VISIBLE);
                status4.setVisibility(View.VISIBLE);
                if(btn6.getVisibility() == View.VISIBLE){
                    status5.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_2:
                status1.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_3:
                status2.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_4:
                status3.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_5:
                status4.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_6:
                status5.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Replaces all markers. Old ones are removed first so a refresh does not stack duplicates;
     * then one marker per address is added and its position joins the bounds.
     */
    private void setMarker(List<MapDataBean.DataBean.AddressBean> list){

        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        if (markerList != null) {
            for (Marker old : markerList) {
                old.remove();
            }
        }
        markerList = new ArrayList<>();
        for (MapDataBean.DataBean.AddressBean bean : list){
            try {
                String latlng = bean.getLatlng();
                // Expects latlng text like "(12.500000,34.250000)". Latitude is the text between
                // "(" and the first ",", and longitude the text between that "," and ")". Missing
                // delimiters or non-numeric text throw, and the catch skips that address entirely,
                // including its bounds point.
                double latitude = Double.parseDouble(latlng.substring(latlng.indexOf("(") + 1, latlng.indexOf(",")));
                double longitude = Double.parseDouble(latlng.substring(latlng.indexOf(",")+1, latlng.indexOf(")")));

                LatLng position = new LatLng(latitude, longitude);

                // Each marker gets its own inflated view, rendered to a bitmap by fromView. The
                // label and background are therefore fixed when the marker is added.
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.marker_layout, null);

                // Codes 0 to 6 come from setMarkerStatus. Any other value keeps the layout's own
                // background.
                switch (bean.getStatus()) {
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

                Marker marker = aMap.addMarker(new MarkerOptions()
                        .position(position)
                        .icon(BitmapDescriptorFactory.fromView(view))
                        .setFlat(true));

                // The status stored here as an Integer is what filterMarker reads back.
                marker.setObject(bean.getStatus());
                markerList.add(marker);

                builder.include(position);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        // Fits the camera to every successfully parsed position, with 250 px padding.
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(),250));

    }

    /**
     * btn_1 passes 5, which filterMarker treats as show-all, and btn_2 to btn_6 pass 0 to 4 in
     * order. No tab passes 6, so code 6 markers appear only under btn_1, as do code 5 markers.
     */
    private void filter(int id) {
        switch (id){
            case R.id.btn_1:
                filterMarker(5);
                break;
            case R.id.btn_2:
                filterMarker(0);
                break;
            case R.id.btn_3:
                filterMarker(1);
                break;
            case R.id.btn_4:
                filterMarker(2);
                break;
            case R.id.btn_5:
                filterMarker(3);
                break;
            case R.id.btn_6:
                filterMarker(4);
                break;
        }
    }

    /**
     * Code 5 shows every marker. Otherwise a marker stays visible only if its stored status equals
     * the code: code 2 hides markers holding 0, 1, 3, 4, 5 or 6.
     */
    private void filterMarker(int status) {

        if(markerList != null) {
            if (status == 5) {
                for (Marker marker : markerList) {
                    marker.setVisible(true);
                }
            } else {
                for (Marker marker : markerList) {
                    Integer s = (Integer) marker.getObject();
                    // s is unboxed for the comparison with the int code.
                    if (s != status) {
                        marker.setVisible(false);
                    } else {
                        marker.setVisible(true);
                    }
                }
            }
        }
    }

    /**
     * Builds a label from the people at an address, shortening names as the count grows, then
     * styles it with spans.
     */
    private void setMarkerView(View view, List<MapDataBean.DataBean.AddressBean.PeopleBean> list) {
        TextView textView = (TextView) view.findViewById(R.id.tv_marker);

        String temp1 = null;
        String temp2 = null;
//        1，	单个人 全名
        if(VerificationUtil.getSize(list) == 1){
            MapDataBean.DataBean.AddressBean.PeopleBean bean = list.get(0);

            // With one person, the first character becomes temp1, drawn black at 1.07x, and the
            // remainder goes to temp2. A three-character name "XYZ" gives temp1 "X" and temp2
            // "YZ".
            temp1 = bean.getName().substring(0,1);
            temp2 = bean.getName().substring(1,bean.getName().length());
        }
//        2，	两个人 两个全名换行
        else if(VerificationUtil.getSize(list) == 2){

            temp2 = list.get(0).getName() + "\n" + list.get(1).getName();

        }
//        3，	三个人 第一个全名放第一行，其余名字都姓缩写 加点点
        else if(VerificationUtil.getSize(list) == 3){

            temp2 = list.get(0).getName() + "\n" + list.get(1).getName().substring(0,1) + ".." + list.get(2).getName().substring(0,1) + "..";

        }
//        4，	四个人 名字均姓缩写 加点点
        else if(VerificationUtil.getSize(list) == 4){

            temp2 = list.get(0).getName().substring(0,1) + ".." + list.get(1).getName().substring(0,1) + ".." + "\n"
                    + list.get(2).getName().substring(0,1) + ".." + list.get(3).getName().substring(0,1)+ "..";

        }
//        5，	多个人 前三个名字姓缩写 加点点 显示“等X人”
        else if(VerificationUtil.getSize(list) > 4){

            // Beyond four people, only three initials are kept, and the suffix carries
            // list.size(): seven people show three initials followed by the count 7.
            temp2 = list.get(0).getName().substring(0,1) + ".." + list.get(1).getName().substring(0,1) + ".." + "\n"
                    + list.get(2).getName().substring(0,1) + ".." + "等"+list.size()+"人";

        }

        // Only the one-person case sets temp1; every other case uses temp2 alone.
        SpannableString spannableString = new SpannableString(temp1 == null ? temp2 : (temp1 + temp2));
        ForegroundColorSpan c1 = new ForegroundColorSpan(Color.BLACK);
        ForegroundColorSpan c2 = new ForegroundColorSpan(0xFF333333);
        RelativeSizeSpan s1 = new RelativeSizeSpan(1.07f);
        RelativeSizeSpan s2 = new RelativeSizeSpan(0.7f);
        if (!TextUtils.isEmpty(temp1)) {
            spannableString.setSpan(c1, 0, temp1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(s1, 0, temp1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (!TextUtils.isEmpty(temp2)) {
            // temp2 always sits at the end, so its span runs from length minus temp2.length to
            // length. For "XYZ" that is 3 − 2 = 1, so "YZ" is drawn dark gray at 0.7x. A
            // one-character name leaves temp2 empty and gets no second span.
            spannableString.setSpan(c2, spannableString.length() - temp2.length(), spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(s2, spannableString.length() - temp2.length(), spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        textView.setText(spannableString);
    }

    /**
     * Sets each address's status from its people's steps. The first person's step, with null
     * counted as "", is the reference. Any person whose step differs sets 5 and stops the scan. If
     * none differ, the shared step decides: the first four named literals give 0 to 3, the fifth
     * gives 6, and anything else gives 4. Steps [A, A] yield A's code; [A, B] yield 5 at the
     * second person.
     */
    private void setMarkerStatus(List<MapDataBean.DataBean.AddressBean> list) {

        for (MapDataBean.DataBean.AddressBean bean : list) {

            List<MapDataBean.DataBean.AddressBean.PeopleBean> people = bean.getPeople();

            String step = null;
            // An address with no people skips this loop and keeps whatever status it already had.
            for (MapDataBean.DataBean.AddressBean.PeopleBean p : people) {
                if (step == null) {
                    if (TextUtils.isEmpty(p.getStep())) {
                        step = "";
                    } else {
                        step = p.getStep();
                    }
                }

                if("倒送电".equals(p.getStep())){
                    if(!step.equals(p.getStep())){
                        bean.setStatus(5);
                        break;
                    }else {
                        bean.setStatus(0);
                    }
                }else if("点火".equals(p.getStep())) {
                    if(!step.equals(p.getStep())){
                        bean.setStatus(5);
                        break;
                    }else {
                        bean.setStatus(1);
                    }
                }else if("并网".equals(p.getStep())) {
                    if(!step.equals(p.getStep())){
                        bean.setStatus(5);
                        break;
                    }else {
                        bean.setStatus(2);
                    }
                }else if("{72+24}h".equals(p.getStep())) {
                    if(!step.equals(p.getStep())){
                        bean.setStatus(5);
                        break;
                    }else {
                        bean.setStatus(3);
                    }
                }else if("休假".equals(p.getStep())){
                    if(!step.equals(p.getStep())){
                        bean.setStatus(5);
                        break;
                    }else {
                        bean.setStatus(6);
                    }
                } else {
                    // Null counts as "" here, so it matches a reference taken from a null or empty
                    // first step.
                    if(!step.equals(p.getStep() == null ? "" : p.getStep())){
                        bean.setStatus(5);
                        break;
                    }else {
                        bean.setStatus(4);
                    }
                }
            }

        }

    }

    public void playDi(){
    }

    /**
     * Formats the tapped position with six decimals, wraps it as "(lat,lon)", and returns the
     * first address whose latlng equals it, or null. 12.5 becomes "12.500000", so server text with
     * another precision or with spaces never matches.
     */
    private MapDataBean.DataBean.AddressBean filterPeople(LatLng target) {

        // Locale.US fixes "." as the decimal separator on any device. The grouping separator
        // appears only from 1000 upward, which coordinate values do not reach.
        DecimalFormat df = new DecimalFormat("#,##0.000000", DecimalFormatSymbols.getInstance(Locale.US));
        String lat = df.format(target.latitude);
        String lon = df.format(target.longitude);

        String latlon = "(" + lat + "," + lon + ")";

        for (MapDataBean.DataBean.AddressBean a: bean.getAddress()) {
            if(latlon.equals(a.getLatlng())){
                return a;
            }
        }

        return null;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Forwards state saving to the MapView, as its lifecycle requires.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released in onDestroyView because the pool is created with the view in initView. It is
        // then nulled so a later call skips the release.
        if(mSoundPool != null){
            mSoundPool.release();
            mSoundPool = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mapView != null){
            mapView.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(mapView != null){
            mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(mapView != null){
            mapView.onPause();
        }
    }

    @Override
    public void onClick(View v) {

        playDi();

        // Style and flags change only when a tab other than currentIndexId is clicked, so repeated
        // clicks on the current tab and the location and refresh icons change nothing.
        if(currentIndexId != v.getId() && v.getId() != R.id.img_location_me && v.getId() != R.id.img_refresh){
            setStatusFlag(v.getId());
            setBtnStyle(v.getId());
        }

        // Tab cases update state and filter only when the tab changes. Refresh reloads the data,
        // which also resets the selection to btn_1.
        switch (v.getId()){

            case R.id.btn_1:
                if(currentIndexId != R.id.btn_1) {
                    currentIndexId = R.id.btn_1;
                    filter(R.id.btn_1);
                }
                break;
            case R.id.btn_2:
                if(currentIndexId != R.id.btn_2) {
                    currentIndexId = R.id.btn_2;
                    filter(R.id.btn_2);
                }
                break;
            case R.id.btn_3:
                if(currentIndexId != R.id.btn_3) {
                    currentIndexId = R.id.btn_3;
                    filter(R.id.btn_3);
                }
                break;
            case R.id.btn_4:
                if(currentIndexId != R.id.btn_4) {
                    currentIndexId = R.id.btn_4;
                    filter(R.id.btn_4);
                }
                break;
            case R.id.btn_5:
                if(currentIndexId != R.id.btn_5) {
                    currentIndexId = R.id.btn_5;
                    filter(R.id.btn_5);
                }
                break;
            case R.id.btn_6:
                if(currentIndexId != R.id.btn_6) {
                    currentIndexId = R.id.btn_6;
                    filter(R.id.btn_6);
                }
                break;
            case R.id.img_refresh:
                getData();
                break;
            case R.id.img_location_me:
                // Sets an update interval of 2000 ms and the location type value 1, applied to the
                // map before the layer is enabled.
                MyLocationStyle myLocationStyle = new MyLocationStyle();
                myLocationStyle.interval(2000);
                myLocationStyle.myLocationType(1);
                aMap.setMyLocationStyle(myLocationStyle);
                //设置显示定位层并可触发定位
                aMap.setMyLocationEnabled(true);
                break;
        }
    }

    /**
     * Opens the detail activity with the user id under the "admin_id" extra. Both marker tap paths
     * route through here.
     */
    private void jumpToDetail(String userId) {
        //跳转到详情
        Bundle bundle = new Bundle();
        bundle.putString("admin_id",userId);
        Intent intent = new Intent(getActivity(),TravelScheduleDetailsActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void getDebugItem() {
        HashMap<String,String> params = new HashMap<>();
        // GETs the item list with no parameters. Errors are ignored, leaving btn6 and status5 as
        // the layout defines them.
        HttpUtil.doGet(DebugItemBean.class, "DebugOverallPlanningItem", params, new ICallBackData<DebugItemBean>() {
            @Override
            public void onSuccess(DebugItemBean body) {

                if(isAdded()) {
                    // Dismisses the ShowDialogUtils dialog once the response arrives while the
                    // fragment is attached.
                    ShowDialogUtils.getInstance().dismiss();

                    if(com.galnovik.mvparm.util.VerificationUtil.getSize(body.getData()) > 0){
                        List<DebugItemBean.DataBean> list = body.getData();
                        // Only a fifth item matters: its name labels btn6, and btn6 and status5
                        // become visible. Fewer than five items leaves both untouched.
                        if(list.size() >= 5){
                            text6.setText(list.get(4).getItemName());
                            btn6.setVisibility(View.VISIBLE);
                            status5.setVisibility(View.VISIBLE);
                        }

                    }
                }

            }

            @Override
            public void onError(String err) {
            }
        });
    }

}

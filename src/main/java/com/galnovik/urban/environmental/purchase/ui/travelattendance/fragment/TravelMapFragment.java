/*
 * Shows an AMap map with markers for the people returned by HttpManager.getPeoPleMap, and lets the
 * user center on their own location or reload the markers. During onCreateView, initMap finds the
 * views and, when the map is available, builds a SuperMapManager that draws markers and reports
 * taps back through clickMark. Attaching the listeners and sending the first request both wait for
 * onLazyInitView, and each non-empty response goes to the manager's setMarker. The MapView's
 * create, resume, pause, save and destroy calls follow the fragment's own lifecycle, and a marker
 * tap opens TravelBaseMapActivity or TravelScheduleDetailsActivity with the marker's admin id.
 */
package com.galnovik.urban.environmental.purchase.ui.travelattendance.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.MyLocationStyle;
import com.galnovik.bttenlibrary.util.ResourceHelper;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.bean.TravelMapBean;
import com.galnovik.urban.environmental.purchase.http.HttpManager;
import com.galnovik.urban.environmental.purchase.ui.travelattendance.fragment.child.TravelScheduleDetailsActivity;
import com.galnovik.urban.environmental.purchase.ui.travelattendance.fragment.map.SuperMapManager;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import rx.Subscriber;

public class TravelMapFragment extends SupportFragment implements SuperMapManager.onClickMark, View.OnClickListener {

    private MapView mapView;
    private AMap aMap;
    private ImageView img_location_me;
    private ImageView img_refresh;

    /**
     * Stays null when mapView.getMap returns null; it is the only path from response data to
     * markers and from marker taps to clickMark.
     */
    private SuperMapManager mapManager;

    /**
     * The arguments bundle is empty and only ensures that getArguments returns a bundle.
     */
    public static TravelMapFragment newInstance() {
        Bundle args = new Bundle();

        TravelMapFragment fragment = new TravelMapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ptravel_map, container, false);
        initView(view, savedInstanceState);
        return view;
    }

    private void initView(View view, Bundle savedInstanceState) {
        initMap(view, savedInstanceState);
    }

    /**
     * This runs after onCreateView, so the image views found in initMap exist when the listeners
     * are attached; the first marker load also starts here.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initListener();
        getData();
    }

    private void initListener() {
        img_location_me.setOnClickListener(this);
        img_refresh.setOnClickListener(this);
    }

    private void getData() {
        // Errors show a toast, and a list whose size is not above zero leaves the current markers
        // as they are.
        HttpManager.getPeoPleMap(new Subscriber<List<TravelMapBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ShowToast.showToast(getActivity(), HttpManager.checkLoadError(e));
            }

            @Override
            public void onNext(List<TravelMapBean> travelMapBeans) {
                if (VerificationUtil.getSize(travelMapBeans) > 0) {
                    mapManager.setMarker(travelMapBeans);
                }
            }
        });
    }

    private void initMap(View view, Bundle savedInstanceState) {
        mapView = view.findViewById(R.id.map);
        img_location_me = view.findViewById(R.id.img_location_me);
        img_refresh = view.findViewById(R.id.img_refresh);
        // The MapView gets onCreate with the saved state before getMap is used; the lifecycle
        // overrides below forward the remaining calls.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        if (aMap != null) {
            mapManager = new SuperMapManager(getActivity(), aMap);
            mapManager.setOnClickMark(this);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null)
            mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Setting mapView to null after destroying it makes the checks in onDestroy, onResume and
        // onPause skip a view that is already destroyed.
        if (mapView != null) {
            mapView.onDestroy();
            mapView = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapView != null)
            mapView.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null)
            mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null)
            mapView.onPause();
    }

    /**
     * A markType of 0 opens the TravelBaseMapActivity list and any other value opens the details
     * screen; both pass adminId under admin_id, the key TravelBaseMapActivity reads in initData.
     */
    @Override
    public void clickMark(int markType, String adminId) {
        if (markType == 0) {
            Bundle bundle = new Bundle();
            bundle.putString("admin_id", adminId);
            jump(TravelBaseMapActivity.class, bundle, false);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("admin_id", adminId);
            jump(TravelScheduleDetailsActivity.class, bundle, false);
        }
    }

    /**
     * Starts cls with no extras and plays the right_in_anim and left_out_anim pair, looked up by
     * name through ResourceHelper; when isFinish is true it also closes the host activity.
     */
    private void jump(Class<?> cls, boolean isFinish) {
        Intent pIntent = new Intent(getActivity(), cls);
        startActivity(pIntent);
        getActivity().overridePendingTransition(ResourceHelper.getInstance(getActivity().getApplicationContext()).getAnimId("right_in_anim"),
                ResourceHelper.getInstance(getActivity().getApplicationContext()).getAnimId("left_out_anim"));
        if (isFinish) {
            getActivity().finish();
        }
    }

    /**
     * Works like the two-argument version, but first copies bundle into the intent's extras when
     * bundle is not null.
     */
    private void jump(Class<?> cls, Bundle bundle, boolean isFinish) {
        Intent pIntent = new Intent(getActivity(), cls);
        if (bundle != null) {
            pIntent.putExtras(bundle);
        }
        startActivity(pIntent);
        getActivity().overridePendingTransition(ResourceHelper.getInstance(getActivity().getApplicationContext()).getAnimId("right_in_anim"),
                ResourceHelper.getInstance(getActivity().getApplicationContext()).getAnimId("left_out_anim"));
        if (isFinish) {
            getActivity().finish();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each tap applies the location style again and enables the location layer, so the map
        // moves to a new single fix.
        if (id == R.id.img_location_me) {
            MyLocationStyle myLocationStyle;
            myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
            myLocationStyle.interval(2000); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
            myLocationStyle.myLocationType(1);//定位一次，且将视角移动到地图中心点。
            aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
            aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        } else if (id == R.id.img_refresh) {
            // Reruns the marker request; the toast shows at once, before the response arrives, and
            // a failure adds its own error toast.
            getData();
            ShowToast.showToast("已刷新");
        }
    }
}

/*
 * Drives a daily attendance screen: it gets a device location, checks it against the project's
 * configured punch point, loads the user's latest punch records and lets the user punch on or off
 * duty. Control runs as a chain. onResume checks GPS and calls getLocation. A successful fix calls
 * onRefresh, then getPunchAddress, which sets isInWorkScope and calls getNewRecord, which calls
 * getOutWorkTime. Punch requests post the shared location and scope state, and on success call
 * getLocation again so the whole chain reloads. The fields written along the chain (scope,
 * first-day, update mode, record id, reference time) decide which request each later punch sends.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.main.startWork;

import android.Manifest;
import android.icu.text.SimpleDateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.LogUtils;
import com.galnovik.urban.environmental.operationmaintenance.R;
import com.galnovik.urban.environmental.operationmaintenance.ui.main.dialog.OmHomeCompulsionPunchDialog;
import com.galnovik.urban.environmental.operationmaintenance.ui.main.dialog.OmHomeStratPunchDialog;
import com.galnovik.urban.environmental.operationmaintenance.ui.main.dialog.OmHomeStratWorkDialog;
import com.galnovik.urban.environmental.operationmaintenance.ui.main.startWork.attendanceRules.OmAttendanceRulesActivity;
import com.galnovik.urban.environmental.operationmaintenance.utils.AmapDistanceUtils;
import com.galnovik.urban.environmental.operationmaintenance.utils.AmapUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.BaseDialog;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.bean.om.OmPunchAddressBean;
import com.mcxtzhang.indexlib.bean.om.OmPunchNewRecordBean;
import com.mcxtzhang.indexlib.bean.om.OmPunchRecordBean;
import com.mcxtzhang.indexlib.bean.om.OmPunchWorkTimeBean;
import com.mcxtzhang.indexlib.bean.om.OmStartWorkBean;
import com.mcxtzhang.indexlib.bean.om.UserInfoBean;
import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;
import com.mcxtzhang.indexlib.http.om.OmHttpApi;
import com.mcxtzhang.indexlib.http.om.OmHttpCallBack;
import com.mcxtzhang.indexlib.http.om.OmHttpUtils;
import com.mcxtzhang.indexlib.ui.dialog.LoadingDialog;
import com.mcxtzhang.indexlib.ui.dialog.MessageDialog;
import com.mcxtzhang.indexlib.utils.GlideUtils;
import com.mcxtzhang.indexlib.utils.OmUserUtils;
import com.mcxtzhang.indexlib.utils.RequestPermissionsUtils;
import com.mcxtzhang.indexlib.utils.SuperUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.utils.TimeUtils;
import com.mcxtzhang.indexlib.view.HintLayout;
import com.ts.toast.ToastUtils;
import com.ts.widget.RoundImageView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The activity is its own listener for list buttons, clicks, pull-to-refresh and hint-layout
 * retry. The dialogs it opens reach it through OmStartWorkPunchCallBack, whose methods it
 * overrides.
 */
public class OmStartWorkActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, StatusAction, HintLayout.OnRetryListener, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, OmStartWorkPunchCallBack {

    private RoundImageView mRvOmStartWorkUserHead;
    private TextView mTvOmStartWorkUserName;
    private TextView mTvOmStartWorkKqgz;
    private RecyclerView mRcvOmStartWorkItem;
    private OmStartWorkAdapter mAdapter;
    private SwipeRefreshLayout mSrlOmStartWork;
    private LinearLayoutCompat mLinearLayoutCompat;
    private ImageView mReLocationView;
    private TextView mLocationView;
    /**
     * Set only by getPunchAddress, and false whenever the attendance config cannot be read. It
     * chooses which dialog a punch opens, the outWork value sent, and the selected state of the
     * address text.
     */
    private boolean isInWorkScope;
    private OmStartWrokNewAdapter mNewAdapter;
    /**
     * The configured attendance point, parsed from the server's string coordinates in
     * getPunchAddress.
     */
    private double latitude;
    private double longitude;
    private LinearLayoutCompat mLinearEmptyRecordLayout;
    /**
     * True when the record request returns no rows. While true, onPunchDownWork refuses an
     * off-duty punch.
     */
    private boolean isFirstDay;
    /**
     * True only when two records come back and the second is not punchType 1. An off-duty punch
     * then updates record workId instead of creating a new one.
     */
    private boolean isNeedUpdate;
    /**
     * Id of the second record in update mode. updatePunch refuses to run while this is null.
     */
    private String workId;
    /**
     * workforceTime of the newest record, sent as the workforceTime parameter to GET_WORK_TIME.
     */
    private String workData;
    /**
     * Reference time from GET_WORK_TIME. onPunchDownWork parses it with the pattern "yyyy-MM-dd
     * HH:mm", so other formats fall into its ParseException branch.
     */
    private String currentWorkTime;
    private boolean isEmptyTime = false;// 判断后台下班时间获取是否为空，为空则以当前时间作为下班时间
    /**
     * Shared by onCompulisonConfirm, getNewRecord and getLocation. getNewRecord's onFinish
     * dismisses it with a "punch updated" toast, and a location failure also dismisses it.
     */
    private LoadingDialog.Builder punchLoading;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_om_start_work;
    }


    //初始化View
    @Override
    protected void initView() {
        mRvOmStartWorkUserHead = findViewById(R.id.rv_om_start_work_user_head);
        mTvOmStartWorkUserName = findViewById(R.id.tv_om_start_work_user_name);
        mTvOmStartWorkKqgz = findViewById(R.id.tv_om_start_work_kqgz);
        mRcvOmStartWorkItem = findViewById(R.id.rcv_om_start_work_item);
        mReLocationView = findViewById(R.id.iv_item_start_work_reload_location);
        // Only mNewAdapter is bound to the list. mAdapter holds the OmStartWorkBean rows that
        // getPunchRecord and reloadLocation fill.
        mAdapter = new OmStartWorkAdapter();
        mNewAdapter = new OmStartWrokNewAdapter();
        mNewAdapter.bindToRecyclerView(mRcvOmStartWorkItem);
        mSrlOmStartWork = findViewById(R.id.srl_om_start_work);
        mLinearLayoutCompat = findViewById(R.id.ll_om_start_work_click);
        mLinearEmptyRecordLayout = findViewById(R.id.ll_empty_work_record);
        mLocationView = findViewById(R.id.tv_item_start_work_location_outside);
    }

    //初始化监听
    @Override
    protected void initListener() {
        mNewAdapter.setOnItemChildClickListener(this);
        mTvOmStartWorkKqgz.setOnClickListener(this);
        mSrlOmStartWork.setOnRefreshListener(this);
        mLinearLayoutCompat.setOnClickListener(this);
        mReLocationView.setOnClickListener(this);
    }

    //初始化数据
    @Override
    protected void initData() {
        // Both location permissions are requested before the header is filled. Location itself
        // starts from onResume, not here.
        RequestPermissionsUtils.with(this).permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION).request(new RequestPermissionsUtils.RequestListener() {
            @Override
            public void onRequestSuccess() {
                // The title shows today's date in a Chinese year-month-day pattern.
                getTitleBar().setTitle(TimeUtils.getCurrentTime("yyyy年MM月dd日"));
                UserInfoBean.DataBean userInfo = OmUserUtils.getUserInfo();
                TextUtilsX.setText(mTvOmStartWorkUserName, "你好，" + userInfo.getFullName());
                GlideUtils.loadHeadImg(userInfo.getAvatarUrl(), mRvOmStartWorkUserHead);
                // With GPS off, the hint layout shows an empty-task state. onResume separately
                // shows the dialog asking to enable GPS.
                if (!AmapUtils.isOpenGPS()) {
                    showLayout(getDrawable(R.drawable.icon_work_empty), "暂无任务", null);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // Runs on every return to the screen, including coming back from the GPS settings opened
        // by showOpenGPS, so GPS is re-checked and the whole data chain reloads each time.
        super.onResume();
        if (!AmapUtils.isOpenGPS()) {
            showOpenGPS();
        } else {
            getLocation();
        }
    }

    private void showOpenGPS() {
        // The dialog cannot be dismissed by back or outside taps. Confirm opens GPS settings, and
        // onResume re-checks on return. Cancel closes the activity, because the screen cannot work
        // without location.
        new MessageDialog.Builder(this)
                // 标题可以不用填写
                .setMessage("请开启手机的GPS定位服务")
                .setCancelable(false)
                .setListener(new MessageDialog.OnListener() {

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // 打开 GPS 定位设置
                        AmapUtils.openGPS();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .show();
    }

    /**
     * Entry point for every refresh. Punch successes, the retry hint and the relocate icon all
     * come back here, so the loading state is shown before the fix arrives.
     */
    private void getLocation() {
        showLoading();
        AmapUtils.getInstance().getLatlon(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (null != aMapLocation) {
                    // On a successful fix the address and coordinates are stored first, because
                    // onRefresh and the punch requests read them.
                    if (aMapLocation.getErrorCode() == 0) {
                        // 定位成功回调信息，设置相关消息
                        currentSystemAddress = aMapLocation.getAddress();
                        currentSystemLatitude = aMapLocation.getLatitude();//获取纬度
                        currentSystemLongitude = aMapLocation.getLongitude();//获取经度
                        onRefresh();
                    } else {
                        // On failure, location updates stop, the error state shows and any pending
                        // punch spinner is closed, so nothing waits for a refresh that will not
                        // come.
                        AmapUtils.getInstance().stopLocation();
                        showError(OmStartWorkActivity.this);
                        if (null != punchLoading && punchLoading.isShowing()) {
                            punchLoading.dismiss();
                        }
                        // Maps the listener's error code to a user message. Any code not listed
                        // falls to the weak-GPS message.
                        int code = aMapLocation.getErrorCode();
                        String failReason;
                        switch (code) {
                            case 2:
                                failReason = "定位失败，由于仅扫描到单个wifi，且没有基站信息";
                                break;
                            case 4:
                                failReason = "请求服务器过程中的异常，多为网络情况差，链路不通导致";
                                break;
                            case 12:
                                failReason = "缺少定位权限";
                                break;
                            case 18:
                                failReason = "定位失败，由于手机WIFI功能被关闭同时设置为飞行模式";
                                break;
                            case 6:
                                failReason = "定位服务返回定位失败";
                                break;
                            case 7:
                                failReason = "KEY鉴权失败";
                                break;
                            case 14:
                                failReason = "GPS 定位失败，由于设备当前 GPS 状态差";
                                break;
                            case 15:
                                failReason = "定位结果被模拟导致定位失败";
                                break;
                            default:
                                failReason = "当前GPS信号弱导致定位失败";
                                break;
                        }
                        // 定位失败
                        ToastUtils.show(failReason);
                        // The raw code and info are logged, since the toast shows only the mapped
                        // text.
                        LogUtils.i("location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                    }
                }
            }
        });
    }

    /**
     * The text is the same in both branches. Only the selected flag changes, marking an
     * out-of-range address so the view's selector state can style it.
     */
    private void initAddressView(String address) {
        if (isInWorkScope) {
            mLocationView.setSelected(false);
            mLocationView.setText(address);
        } else {
            mLocationView.setSelected(true);
            mLocationView.setText(address);
        }
    }

    /**
     * Loads the project's attendance point and range, and decides isInWorkScope from the current
     * fix. Every outcome ends in getNewRecord, so the record list loads even without a config.
     */
    private void getPunchAddress() {
        HttpParams params = new HttpParams();
        params.put("projectId", OmUserUtils.getUserCurrentProject().getId());
        OmHttpUtils.get(params, OmHttpApi.GET_PUCNH_ADDRESS,
                new OmHttpCallBack<OmPunchAddressBean>(OmPunchAddressBean.class) {
                    @Override
                    public void onRequestSucceed(OmPunchAddressBean omPunchAddressBean) {
                        // A missing body or coordinate is treated like a failed request: the punch
                        // defaults to out-of-range (field) work.
                        if (null == omPunchAddressBean || null == omPunchAddressBean.getData() ||
                                null == omPunchAddressBean.getData().getLatitude() || null == omPunchAddressBean.getData().getLongitude()) {
                            ToastUtils.show("获取考勤配置址失败，当前打卡默认为外勤打卡");
                            isInWorkScope = false;
                            initAddressView(currentSystemAddress);
                            getNewRecord();
                            return;
                        }
                        latitude = Double.parseDouble(omPunchAddressBean.getData().getLatitude());
                        longitude = Double.parseDouble(omPunchAddressBean.getData().getLongitude());
                        // getDistance takes longitude before latitude for both points. For
                        // example, a result of 150 against a scope of 200 gives isInWorkScope
                        // true, while 250 gives false.
                        distance = AmapDistanceUtils.getDistance(longitude, latitude,
                                currentSystemLongitude, currentSystemLatitude);
                        isInWorkScope = distance <= omPunchAddressBean.getData().getScope();
                        initAddressView(currentSystemAddress);
                        getNewRecord();
                    }

                    @Override
                    public void onRequestFail(String message) {
                        ToastUtils.show("获取考勤配置址失败，当前打卡默认为外勤打卡");
                        isInWorkScope = false;
                        initAddressView(currentSystemAddress);
                        getNewRecord();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Stops the pull-to-refresh spinner on success and on failure alike.
                        if (mSrlOmStartWork.isRefreshing()) {
                            mSrlOmStartWork.setRefreshing(false);
                        }
                    }
                });
    }

    /**
     * Fetches the reference time for workData. Success with data stores it and clears isEmptyTime.
     * A null body, null data or failure sets isEmptyTime, so onPunchDownWork falls back to the
     * current time.
     */
    private void getOutWorkTime() {
        HttpParams params = new HttpParams();
        params.put("projectId", OmUserUtils.getUserCurrentProject().getId());
        params.put("workforceTime", workData);
        OmHttpUtils.get(params, OmHttpApi.GET_WORK_TIME,
                new OmHttpCallBack<OmPunchWorkTimeBean>(OmPunchWorkTimeBean.class) {
                    @Override
                    public void onRequestSucceed(OmPunchWorkTimeBean omPunchWorkTimeBean) {
                        if (null == omPunchWorkTimeBean || null == omPunchWorkTimeBean.getData()) {
                            isEmptyTime = true;
                            return;
                        }
                        currentWorkTime = omPunchWorkTimeBean.getData();
                        isEmptyTime = false;
                    }

                    @Override
                    public void onRequestFail(String message) {
                        isEmptyTime = true;
                        ToastUtils.show(message);
                    }
                });
    }

    /**
     * Loads the user's latest punch records, sets the mode flags used by the punch paths, then
     * refreshes the reference time.
     */
    private void getNewRecord() {
        HttpParams params = new HttpParams();
        params.put("projectId", OmUserUtils.getUserCurrentProject().getId());
        params.put("userId", OmUserUtils.getUserInfo().getUserId());
        OmHttpUtils.get(params, OmHttpApi.GET_PUNCH_RECORD,
                new OmHttpCallBack<OmPunchNewRecordBean>(OmPunchNewRecordBean.class) {
                    @Override
                    public void onRequestSucceed(OmPunchNewRecordBean omPunchNewRecordBean) {
                        // No rows means a first-day user: the empty-record panel shows, and
                        // getOutWorkTime runs with whatever workData already holds.
                        if (null == omPunchNewRecordBean || null == omPunchNewRecordBean.getData()
                                || omPunchNewRecordBean.getData().size() == 0) {
                            isFirstDay = true;// 后台没有数据则判定为第一天打卡任务
                            getOutWorkTime();
                            mLinearEmptyRecordLayout.setVisibility(View.VISIBLE);
                            showComplete();
                            return;
                        }
                        mLinearEmptyRecordLayout.setVisibility(View.GONE);
                        showComplete();
                        List<OmPunchNewRecordBean.DataBean> dataList = omPunchNewRecordBean.getData();
                        // Each row gets the current scope flag so the adapter can render in-range
                        // or out-of-range state.
                        for (int i = 0; i < dataList.size(); i++) {
                            dataList.get(i).setInWorkScope(isInWorkScope);
                        }
                        // With two rows, the second is the one that decides the mode. For example,
                        // if its punchType is 1, the first row is dropped and a single card shows.
                        // Otherwise the second row's id becomes workId for an update.
                        if (dataList.size() == 2) {
                            isFirstDay = false;
                            workData = dataList.get(1).getWorkforceTime();
                            if (dataList.get(1).getPunchType() == 1) {
                                isNeedUpdate = false;
                                dataList.remove(0);
                                mNewAdapter.setIsOnlyOneRecord(true, false);
                            } else {
                                isNeedUpdate = true;
                                workId = dataList.get(1).getId();
                                mNewAdapter.setIsOnlyOneRecord(false, false);
                            }
                        } else if (dataList.size() == 1) {
                            mNewAdapter.setIsOnlyOneRecord(true, true);
                            isFirstDay = false;
                            workData = dataList.get(0).getWorkforceTime();
                            isNeedUpdate = false;
                        } else {
                            isFirstDay = false;
                            isNeedUpdate = false;
                        }
                        // Runs after workData is set above, so the reference time matches the
                        // newest record.
                        getOutWorkTime();
                        mNewAdapter.setNewData(dataList);
                    }

                    @Override
                    public void onRequestFail(String message) {
                        ToastUtils.show(message);
                        showError(OmStartWorkActivity.this);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (mSrlOmStartWork.isRefreshing()) {
                            mSrlOmStartWork.setRefreshing(false);
                        }
                        // The punch spinner is open only after a forced punch or a location error
                        // path. Closing it here with a toast confirms that the list now shows the
                        // new punch.
                        if (null != punchLoading && punchLoading.isShowing()) {
                            ToastUtils.show("打卡已更新");
                            punchLoading.dismiss();
                        }
                    }
                });
    }

    /**
     * Builds display rows for mAdapter from a date-scoped record query. Each row carries its own
     * range and coordinates, so reloadLocation can later re-check a single row.
     */
    private void getPunchRecord() {
        HttpParams params = new HttpParams();
        params.put("projectId", OmUserUtils.getUserCurrentProject().getId());
        params.put("userId", OmUserUtils.getUserInfo().getUserId());
        params.put("attendTime", TimeUtils.getCurrentTime("yyyy-MM-dd"));
        OmHttpUtils.get(params, OmHttpApi.GET_PUNCH_RECORD, new OmHttpCallBack<OmPunchRecordBean>(OmPunchRecordBean.class) {
            @Override
            public void onRequestSucceed(OmPunchRecordBean omPunchRecordBean) {
                // A reply whose success flag is false shows the error state and the server message
                // instead of the list.
                if (!omPunchRecordBean.isSuccess()) {
                    showError(OmStartWorkActivity.this);
                    toast(omPunchRecordBean.getMsg());
                    return;
                }
                showComplete();
                if (null == omPunchRecordBean || null == omPunchRecordBean.getData() || omPunchRecordBean.getData().size() <= 0) {
                    showLayout(getDrawable(R.drawable.icon_work_empty), "暂无任务", null);
                    return;
                }
                showComplete();
                List<OmPunchRecordBean.DataBean> dataList = omPunchRecordBean.getData();
                List<OmStartWorkBean> workBeanList = new ArrayList<>();
                for (int i = 0; i < dataList.size(); i++) {
                    OmPunchRecordBean.DataBean dataBean = dataList.get(i);
                    // Scope is decided per row, from that row's coordinates and its own
                    // punchRange, rather than from the shared isInWorkScope.
                    double latitude = Double.parseDouble(dataBean.getLatitude());//纬度
                    double longitude = Double.parseDouble(dataBean.getLongitude());//经度
                    double distance = AmapDistanceUtils.getDistance(longitude, latitude, currentSystemLongitude, currentSystemLatitude);
                    OmStartWorkBean omStartWorkBean = new OmStartWorkBean();
                    // 上下班状态
                    omStartWorkBean.setType(dataBean.getPunchType());
                    // 上下班时间
                    String time = "上班时间：";
                    // punchType 1 labels the row as an on-duty time. Any other type is labelled
                    // off-duty.
                    if (dataBean.getPunchType() == 1) {
                        time = "上班时间：";
                    } else {
                        time = "下班时间：";
                    }
                    omStartWorkBean.setWorkTime(time + dataBean.getAttendTime() + " " + dataBean.getPunchTime());
                    // 打卡位置
                    omStartWorkBean.setLocation(currentSystemAddress);
                    // 考勤配置位置
                    omStartWorkBean.setPunchLocation(dataBean.getAddress());
                    //是否在工作范围内
                    omStartWorkBean.setInWorkScope(distance <= dataBean.getPunchRange());
                    //用户实际打卡时间
                    omStartWorkBean.setPunchTime(dataBean.getUserPunchTime());
                    //出勤状态
                    omStartWorkBean.setStartWork(dataBean.getIsTrue() == 0);
                    //上下班状态
                    omStartWorkBean.setPunchStatus(dataBean.getPunchStatus());
                    omStartWorkBean.setLatitude(latitude);
                    omStartWorkBean.setLongitude(longitude);
                    omStartWorkBean.setWorkforceId(dataBean.getWorkforceId());
                    omStartWorkBean.setTravelStatus(dataBean.getTravelStatus());//出差状态
                    omStartWorkBean.setPunchRange(dataBean.getPunchRange());//考勤配置范围
                    workBeanList.add(omStartWorkBean);
                }
                // When the first row is started and the second already has a user punch time, only
                // the second row is offered a re-punch.
                if (workBeanList.size() >= 2) {
                    OmStartWorkBean omStartWorkBeans = workBeanList.get(0);
                    OmStartWorkBean omStartWorkBeans1 = workBeanList.get(1);
                    if (omStartWorkBeans.isStartWork()) {
                        if (TextUtilsX.isNotEmpty(omStartWorkBeans1.getPunchTime())) {
                            omStartWorkBeans1.setReloadPunch(true);
                            omStartWorkBeans.setReloadPunch(false);
                        }
                    }
                }
                mAdapter.setNewData(workBeanList);
            }

            @Override
            public void onRequestFail(String message) {
                AmapUtils.getInstance().stopLocation();
                toast(message);
                showError(OmStartWorkActivity.this);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (mSrlOmStartWork.isRefreshing()) {
                    mSrlOmStartWork.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Both update buttons take the off-duty path. In range, the punch runs at once. Otherwise
        // the out-of-range dialog opens with true, which onPunchConfirm later reads as an off-duty
        // click.
        OmPunchNewRecordBean.DataBean dataBean = mNewAdapter.getItem(position);
        if (view.getId() == R.id.tv_punch_update || view.getId() == R.id.next_update_punch) {
            if (isInWorkScope) {
                onPunchDownWork();
            } else {
                new OmHomeStratPunchDialog(this, true).show(getSupportFragmentManager(), null);
            }
        }
        // Redraws the list after any child click, whichever button was hit.
        mNewAdapter.notifyDataSetChanged();
    }

    /**
     * 刷新接口
     */
    @Override
    public void onRefresh() {
        // 获取考勤配置经纬度
        getPunchAddress();
    }

    /**
     * Supplies the view that showLoading, showComplete, showError and showLayout drive.
     */
    @Override
    public HintLayout getHintLayout() {
        return findViewById(R.id.hl_om_start_work);
    }

    /**
     * A retry restarts the whole chain from a fresh location fix.
     */
    @Override
    public void onHintLayoutRetryClick(HintLayout hintLayout) {
        showLoading();
        getLocation();
    }

    /**
     * The rules-link check is a separate if. The punch area and relocate icon checks form an
     * if/else-if pair, so one view matches at most one branch.
     */
    @Override
    public void onClick(View view) {
        if (mTvOmStartWorkKqgz == view) {
            startActivity(OmAttendanceRulesActivity.class);
        }
        // In range, the on-duty dialog opens directly. Out of range, the outside-punch dialog
        // opens with false, meaning this is not an off-duty click.
        if (mLinearLayoutCompat == view) {
            if (isInWorkScope) {
                new OmHomeStratWorkDialog(this).show(getSupportFragmentManager(), null);
            } else {
                new OmHomeStratPunchDialog(this, false).show(getSupportFragmentManager(), null);
            }
        } else if (mReLocationView == view) {
            getLocation();
        }
    }

    /**
     * 刷新定位
     */
    private void reloadLocation(OmStartWorkBean workBean) {
        // Takes a fresh fix for one row and recomputes only that row's scope and address against
        // its stored point and range.
        AmapUtils.getInstance().getLatlon(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (null != aMapLocation) {
                    //解析定位结果
                    if (aMapLocation.getErrorCode() == 0) {
                        String address = aMapLocation.getAddress();
                        Double latitude = aMapLocation.getLatitude();
                        Double longitude = aMapLocation.getLongitude();
                        // Same argument order as getPunchAddress: the stored point first, then the
                        // new fix, each as longitude, latitude.
                        double distance = AmapDistanceUtils.getDistance(workBean.getLongitude(), workBean.getLatitude(), longitude, latitude);
                        workBean.setInWorkScope(distance <= workBean.getPunchRange());
                        workBean.setLocation(address);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.show("location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                    }
                }
            }
        });
    }

    /**
     * 更新打下班卡
     */
    private void updatePunch() {
        // Update mode needs the id chosen in getNewRecord. Without it, the user is told to punch
        // off duty first.
        if (null == workId) {
            ToastUtils.show("更新打卡失败,请先打下班卡后更新");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("id", workId);
        // Here outWork is sent as the integer 1 for out of range and 0 for in range. newPunch
        // sends the same meaning as strings.
        params.put("outWork", !isInWorkScope ? 1 : 0);
        params.put("address", currentSystemAddress);
        params.put("machineId", SuperUtils.getAndroidId(this));
        String s = new Gson().toJson(params);
        OmHttpUtils.post(s, OmHttpApi.UPDATE_WORK_RECORD, new OmHttpCallBack<OmBaseResultBean>(OmBaseResultBean.class) {
            @Override
            public void onRequestSucceed(OmBaseResultBean omBaseResultBean) {
                // Success reloads everything through getLocation, so the list and flags reflect
                // the updated record.
                getLocation();
            }

            @Override
            public void onRequestFail(String message) {
                ToastUtils.show(message);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Creates a new punch, with 1 for on duty and 2 for off duty, sent as a JSON body. The
     * location and scope come from the last successful fix.
     */
    private void newPunch(int punchType) {
        Map<String, Object> params = new HashMap<>();
        params.put("projectId", OmUserUtils.getUserCurrentProject().getId());
        params.put("userId", OmUserUtils.getUserInfo().getUserId());
        params.put("punchType", punchType);
        params.put("address", currentSystemAddress);
        // outWork is the string "0" in range and "1" out of range.
        params.put("outWork", isInWorkScope ? "0" : "1");
        params.put("machineId", SuperUtils.getAndroidId(this));
        String s = new Gson().toJson(params);
        OmHttpUtils.post(s, OmHttpApi.NEW_PUNCH, new OmHttpCallBack<OmBaseResultBean>(OmBaseResultBean.class) {
            @Override
            public void onRequestSucceed(OmBaseResultBean omBaseResultBean) {
                getLocation();
            }

            @Override
            public void onRequestFail(String message) {
                ToastUtils.show(message);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    // 打卡
    private void punch(int punchType, String workforceId) {
        // Uses its own local spinner, separate from the punchLoading field, and closes it in
        // onFinish whatever the result. It posts form parameters, including today's date and the
        // given workforceId.
        LoadingDialog.Builder punchLoading = new LoadingDialog.Builder(this);
        punchLoading.show();
        HttpParams params = new HttpParams();
        params.put("projectId", OmUserUtils.getUserCurrentProject().getId());
        params.put("userId", OmUserUtils.getUserInfo().getUserId());
        params.put("attendTime", TimeUtils.getCurrentTime("yyyy-MM-dd"));
        params.put("punchType", punchType);
        params.put("address", currentSystemAddress);
        params.put("workforceId", workforceId);
        OmHttpUtils.post(params, OmHttpApi.PUNCH, new OmHttpCallBack<OmBaseResultBean>(OmBaseResultBean.class) {
            @Override
            public void onRequestSucceed(OmBaseResultBean omBaseResultBean) {
                getLocation();
            }

            @Override
            public void onRequestFail(String message) {
                ToastUtils.show(message);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                punchLoading.dismiss();
            }
        });
    }

    /**
     * These three are written only on a successful fix in getLocation, and are read by the
     * distance checks and every punch request.
     */
    private String currentSystemAddress;
    private double currentSystemLatitude;
    private double currentSystemLongitude;
    /**
     * Last distance from getPunchAddress, kept in the units AmapDistanceUtils returns.
     */
    private double distance;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the shared location client so no more callbacks reach the closed screen.
        AmapUtils.getInstance().stopLocation();
    }

    @Override
    public void onPunchStartWork() {
        // 打上班卡
        newPunch(1);
    }

    @Override
    public void onPunchDownWork() {
        // A first-day user has no on-duty record yet, so an off-duty punch is refused.
        if (isFirstDay) {
            ToastUtils.show("第一天打卡请先打上班卡再打下班卡，后联系人事更改上班卡时间");
            return;
        }
        // The current time is taken at minute precision, in the same pattern used to parse the
        // reference time.
        String currentTime = TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm");
        if (TextUtilsX.isEmpty(currentTime)) {
            ToastUtils.show("获取当前时间失败，请重试");
            return;
        }
        // Uses the ICU SimpleDateFormat from android.icu.text.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // A null reference time is handled the same way as an empty one, which gives a difference
        // of zero.
        if (isEmptyTime)
            currentWorkTime = currentTime;
        if (currentWorkTime == null)
            currentWorkTime = currentTime;
        Date d1 = null;
        Date d2 = null;
        try {
            d1 = sdf.parse(currentTime);
            d2 = sdf.parse(currentWorkTime);
        } catch (ParseException e) {
            e.printStackTrace();
            // An unreadable reference time is treated like a missing one: the current time.
            d2 = d1;
        }

        // 毫秒ms
        long diff = d1.getTime() - d2.getTime();

        // Converting to minutes truncates any leftover seconds before the hour count is computed.
        long diffMinutes = TimeUnit.MILLISECONDS.toMinutes(diff);
        // 计算相差小时
        double h = Double.valueOf(diffMinutes) / 60;

        // Eight hours or more since the reference time needs a forced punch. For example, with a
        // reference of 09:00 and a current time of 17:30 on the same day, 510 minutes give 8.5
        // hours and the forced-punch dialog opens, while 16:59 gives 7.98 and the normal path
        // runs.
        if (h >= 8) {
            new OmHomeCompulsionPunchDialog(this).show(getSupportFragmentManager(), null);
        } else {
            // Under eight hours, update mode rewrites record workId. Otherwise a new off-duty
            // punch is created.
            if (isNeedUpdate)
                updatePunch();
            else
                newPunch(2);
        }
    }

    @Override
    public void onPunchConfirm(boolean isOnDutyClick) {
        if (isOnDutyClick) {
            // 打下班卡
            onPunchDownWork();
        } else {
            new OmHomeStratWorkDialog(this).show(getSupportFragmentManager(), null);
        }
    }

    @Override
    public void onCompulisonConfirm(String work) {
        // Forced off-duty punch with the workforceTime string the dialog supplies. On failure the
        // spinner is closed here. On success it stays open until getLocation leads to
        // getNewRecord, whose onFinish closes it, or until a location error closes it.
        punchLoading = new LoadingDialog.Builder(this);
        punchLoading.show();
        Map<String, Object> params = new HashMap<>();
        params.put("projectId", OmUserUtils.getUserCurrentProject().getId());
        params.put("userId", OmUserUtils.getUserInfo().getUserId());
        params.put("punchType", 2);
        params.put("address", currentSystemAddress);
        params.put("outWork", isInWorkScope ? "0" : "1");
        params.put("machineId", SuperUtils.getAndroidId(this));
        params.put("workforceTime", work);
        String s = new Gson().toJson(params);
        OmHttpUtils.post(s, OmHttpApi.COMPULISION_PUNCH, new OmHttpCallBack<OmBaseResultBean>(OmBaseResultBean.class) {
            @Override
            public void onRequestSucceed(OmBaseResultBean omBaseResultBean) {
                getLocation();
            }

            @Override
            public void onRequestFail(String message) {
                ToastUtils.show(message);
                punchLoading.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }
}

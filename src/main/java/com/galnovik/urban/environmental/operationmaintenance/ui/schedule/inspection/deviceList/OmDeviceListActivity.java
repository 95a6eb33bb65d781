/*
 * Shows a paged list of inspection records for one task and lets the user either start the
 * inspection or close it out. Refreshes on resume, pull or retry reset to page one, and load-more
 * moves to the next page. A response is dropped unless its page still matches the current page.
 * The first record of each non-empty page fills the route, area, object and device fields used in
 * navigation bundles. After each accepted success, the button label is rebuilt from the summed
 * record counts, and that label decides whether a click opens the mode dialog or posts the
 * closed-loop request.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.deviceList;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.bootMode.preparation.OmPreparationWorkActivity;
import com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.deviceList.dialog.OmDeviceStartInspectionCallback;
import com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.deviceList.dialog.OmDeviceStartInspectionDialog;
import com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.deviceList.dialog.OmDeviceStartInspectionType;
import com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.locationPicture.OmLocationPictureActivity;
import com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.skilledMode.performInspection.OmPerformInspectionSkilledActivity;
import com.galnovik.urban.environmental.operationmaintenance.ui.webview.OmWebViewActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.bean.om.OmDeviceListBean;
import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;
import com.mcxtzhang.indexlib.http.om.OmHttpApi;
import com.mcxtzhang.indexlib.http.om.OmHttpCallBack;
import com.mcxtzhang.indexlib.http.om.OmHttpUtils;
import com.mcxtzhang.indexlib.utils.OmUserUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.view.HintLayout;
import com.ts.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Objects;

public class OmDeviceListActivity extends BaseActivity implements View.OnClickListener, StatusAction, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, HintLayout.OnRetryListener {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_om_device_list;
    }

    private RecyclerView mRcvOmDeviceList;
    private SwipeRefreshLayout mSrlOmDeviceList;
    private OmDeviceListAdapter omDeviceListAdapter;
    private TextView mTvOmDeviceListStart;
    private TextView mTvOmCancel;
    private HintLayout mHlOmDeviceList;
    /**
     * Read once from the TYPE extra in initData; the value "1" switches which record fields feed
     * the fields below and which name the adapter shows.
     */
    private String inspectionType;
    private String taskId;
    /**
     * These navigation fields stay null until a non-empty page arrives, and each later non-empty
     * page overwrites them from its own first record.
     */
    private String routeId;
    private String areaName;
    private String objectId;
    private String areaId;
    private String deviceId;
    private final int PAGE_START = 1;
    /**
     * Holds the last page requested; a failed load-more rolls it back by one so the next load-more
     * asks for the same page again.
     */
    private int currentPage = PAGE_START;

    @Override
    protected void initView() {
        mSrlOmDeviceList = findViewById(R.id.srl_om_device_list);
        mHlOmDeviceList = findViewById(R.id.hl_om_device_list);
        mRcvOmDeviceList = findViewById(R.id.rcv_om_device_list);
        omDeviceListAdapter = new OmDeviceListAdapter();
        omDeviceListAdapter.bindToRecyclerView(mRcvOmDeviceList);
        mTvOmDeviceListStart = findViewById(R.id.tv_om_device_list_start);
        mTvOmCancel = findViewById(R.id.tv_om_cancel);
    }

    @Override
    protected void initListener() {
        mSrlOmDeviceList.setOnRefreshListener(this);
        mTvOmDeviceListStart.setOnClickListener(this);
        mTvOmCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cancel page gets the task id, the inspection type and a fixed state=0 as
                // query parameters.
                OmWebViewActivity.start(OmDeviceListActivity.this, "/checkwatch/cancelCheckwatch?taskId=" + taskId + "&type=" + inspectionType + "&state=0");
            }
        });
        omDeviceListAdapter.setOnLoadMoreListener(this, mRcvOmDeviceList);
    }

    @Override
    protected void initData() {
        inspectionType = getString("TYPE");
        taskId = getString("TASK_ID");
        omDeviceListAdapter.setType(inspectionType);
        // No request is sent here; the first fetch comes from onResume, which refreshes on every
        // resume.
        showLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The shared flag is cleared before finishing so a later instance of this screen is not
        // closed too.
        if (OmUserUtils.isNeedFinishDeviceListActivity()) {
            OmUserUtils.setFinishDeviceListActivity(false);
            finish();
        } else {
            mSrlOmDeviceList.setRefreshing(true);
            onRefresh();
        }
    }

    @Override
    public void onRightClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("TYPE", inspectionType);
        bundle.putString("ROUTE_ID", routeId);
        // routeId is still null if no non-empty page has loaded yet.
        startActivity(OmLocationPictureActivity.class, bundle);
    }

    @Override
    public void onClick(View view) {
        if (view == mTvOmDeviceListStart) {
            // The label is the one initButtonText sets when the summed count is positive; any
            // other label falls through to closing the loop.
            if ("\u5f00\u59cb".equals(TextUtilsX.getText(mTvOmDeviceListStart))) {
                OmDeviceStartInspectionDialog.getInstance(inspectionType).setListener(new OmDeviceStartInspectionCallback() {
                    @Override
                    public void onClickDialogMenuListener(OmDeviceStartInspectionType type) {
                        // The start request is sent without waiting for it, and navigation happens
                        // at once; its success is ignored and only a failure shows a toast.
                        startWorkNow();
                        Bundle bundle = getJumpBundle();
                        switch (type) {
                            case SKILLED_MODEL:
                                startActivity(OmPerformInspectionSkilledActivity.class, bundle);
                                break;
                            case BOOT_MODE:
                                startActivity(OmPreparationWorkActivity.class, bundle);
                                break;
                        }
                    }
                }).show(getSupportFragmentManager(), null);
            } else {
                closedLoopResults();
            }
        }
    }

    private Bundle getJumpBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("TYPE", inspectionType);
        bundle.putString("ROUTE_ID", routeId);
        bundle.putString("TASK_ID", taskId);
        bundle.putString("AREA_NAME", areaName);
        bundle.putString("OBJECT_ID", objectId);
        bundle.putString("AREA_ID", areaId);
        // With type "1" deviceId is never assigned, so this entry is null.
        bundle.putString("DEVICE_ID", deviceId);
        return bundle;
    }

    @Override
    public HintLayout getHintLayout() {
        return mHlOmDeviceList;
    }

    @Override
    public void onLoadMoreRequested() {
        currentPage++;
        getInspectionDeviceList();
    }

    @Override
    public void onRefresh() {
        // Resetting to page one makes any load-more response still in flight stale, so the page
        // check in the callbacks drops it.
        currentPage = PAGE_START;
        getInspectionDeviceList();
    }

    @Override
    public void onHintLayoutRetryClick(HintLayout hintLayout) {
        showLoading();
        onRefresh();
    }

    private void getInspectionDeviceList() {
        HttpParams params = new HttpParams();
        params.put("current", currentPage);
        // Captured so each callback can tell if a newer refresh or load-more has since changed
        // currentPage.
        final int requestPage = currentPage;
        // Pages are fixed at 10 records.
        params.put("size", 10);
        params.put("taskId", taskId);
        params.put("type", inspectionType);
        OmHttpUtils.post(params, OmHttpApi.INSPECTION_DEVICE_LIST, new OmHttpCallBack<OmDeviceListBean>(OmDeviceListBean.class) {

            @Override
            public void onRequestSucceed(OmDeviceListBean bean) {
                // Example: a load-more for page 3 is pending and a refresh sets currentPage to 1;
                // the page 3 reply arrives with requestPage 3, does not match, and is ignored.
                // onFinish below still runs for it.
                if (requestPage != currentPage) {
                    return;
                }
                showComplete();
                if (bean == null) {
                    if (currentPage == PAGE_START) {
                        // A null body during pull-to-refresh only stops the spinner and keeps the
                        // old rows; without a spinner, for example on first load or retry, the
                        // error hint is shown.
                        if (mSrlOmDeviceList.isRefreshing()) {
                            mSrlOmDeviceList.setRefreshing(false);
                        } else {
                            showError(OmDeviceListActivity.this);
                        }
                    } else {
                        omDeviceListAdapter.loadMoreFail();
                        // Undoes the increment from onLoadMoreRequested so the failed page is
                        // retried.
                        currentPage--;
                    }
                } else {
                    if (bean.getData() != null && bean.getData().getRecords() != null && bean.getData().getRecords().size() != 0) {
                        // Only the first record of the page is used, so after a load-more these
                        // fields describe the first record of the newest page, not of page one.
                        OmDeviceListBean.DataBean.RecordsBean recordsBean = bean.getData().getRecords().get(0);
                        routeId = recordsBean.getRouteId();
                        // Type "1" takes area name and id from the record's areaName and id, with
                        // objectId equal to that id; other types take the value, areaId and
                        // deviceId.
                        if (Objects.equals(inspectionType, "1")) {
                            objectId = recordsBean.getId();
                            areaName = recordsBean.getAreaName();
                            areaId = recordsBean.getId();
                        } else {
                            areaName = recordsBean.getValue();
                            objectId = recordsBean.getDeviceId();
                            areaId = recordsBean.getAreaId();
                            deviceId = recordsBean.getDeviceId();
                        }

                        // Page one replaces the adapter contents, and later pages append and end
                        // the load-more state.
                        if (currentPage == PAGE_START) {
                            if (mSrlOmDeviceList.isRefreshing()) {
                                mSrlOmDeviceList.setRefreshing(false);
                            } else {
                                showComplete();
                            }
                            omDeviceListAdapter.setNewData(bean.getData().getRecords());
                        } else {
                            omDeviceListAdapter.addData(bean.getData().getRecords());
                            omDeviceListAdapter.loadMoreComplete();
                        }
                    } else {
                        // An empty page one stops any spinner, clears the adapter and shows the
                        // empty hint.
                        if (currentPage == PAGE_START) {
                            if (mSrlOmDeviceList.isRefreshing()) {
                                mSrlOmDeviceList.setRefreshing(false);
                            }
                            omDeviceListAdapter.setNewData(new ArrayList<>());
                            showEmpty();
                        } else {
                            omDeviceListAdapter.loadMoreEnd();
                        }
                    }

                }
                // Runs after every accepted success, including a null body, so the label always
                // matches the rows now in the adapter.
                initButtonText();
            }

            @Override
            public void onRequestFail(String responseString) {
                if (requestPage != currentPage) {
                    return;
                }
                if (mSrlOmDeviceList.isRefreshing()) {
                    mSrlOmDeviceList.setRefreshing(false);
                }
                // A failed first page shows the error hint with its retry, which calls onRefresh
                // again.
                if (currentPage == PAGE_START) {
                    showError(OmDeviceListActivity.this);
                } else {
                    omDeviceListAdapter.loadMoreFail();
                    currentPage--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs for every response, stale ones too, so the refresh spinner never stays on
                // after a request ends.
                if (mSrlOmDeviceList.isRefreshing()) {
                    mSrlOmDeviceList.setRefreshing(false);
                }
            }
        });
    }

    private void initButtonText() {
        int count = 0;
        // Sums getCount over all loaded rows, across every page. Example: counts 0, 2 and 0 give
        // 2, which selects the start label; an empty list gives 0 and selects the other label.
        for (OmDeviceListBean.DataBean.RecordsBean data : omDeviceListAdapter.getData()) {
            count += data.getCount();
        }
        if (count <= 0) {
            mTvOmDeviceListStart.setText("\u95ed\u73af");
        } else {
            mTvOmDeviceListStart.setText("\u5f00\u59cb");
        }
    }

    private void startWorkNow() {
        HttpParams params = new HttpParams();
        params.put("taskId", taskId);
        params.put("type", inspectionType);
        OmHttpUtils.get(params, OmHttpApi.START_INSPECTION_WORK, new OmHttpCallBack<OmBaseResultBean>(OmBaseResultBean.class) {
            @Override
            public void onRequestFail(String responseString) {
                ToastUtils.show(responseString);
            }

            @Override
            public void onRequestSucceed(OmBaseResultBean bean) {

            }
        });
    }

    private void closedLoopResults() {
        HttpParams params = new HttpParams();
        params.put("taskId", taskId);
        params.put("type", inspectionType);
        OmHttpUtils.post(params, OmHttpApi.CLOSED_LOOP_RESULTS, new OmHttpCallBack<OmBaseResultBean>(OmBaseResultBean.class) {
            @Override
            public void onRequestSucceed(OmBaseResultBean bean) {
                // The screen closes only once the server accepts the request; a failure leaves it
                // open with the server's message as a toast.
                finish();
            }

            @Override
            public void onRequestFail(String responseString) {
                ToastUtils.show(responseString);
            }
        });
    }
}

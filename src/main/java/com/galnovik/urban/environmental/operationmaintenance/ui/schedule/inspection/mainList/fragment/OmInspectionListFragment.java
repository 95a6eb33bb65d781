/*
 * Shows one tab's task list, paged and filtered, with a type code taken from the fragment
 * arguments. The status, keyword and time-range filters live in fields and go with every request
 * to OmInspectionListOperate, which reports back through the OmInspectionListCallback methods.
 * currentPage decides how a response is used: page 1 replaces the list and settles the swipe
 * spinner and hint layout, while later pages are added to the end. The loadMorePending and
 * refreshQueued flags stop a refresh from being lost or mixed up with a load-more request still in
 * flight. Tapping a task opens a different screen depending on its status and on whether it is
 * assigned to the current user.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.mainList.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.KeyboardUtils;
import com.galnovik.urban.environmental.operationmaintenance.R;
import com.galnovik.urban.environmental.operationmaintenance.ui.main.fragment.schedule.patrolInspection.OmWaitPatrolInspectionRcvAdapter;
import com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.deviceList.OmDeviceListActivity;
import com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.inspectionReport.OmInspectionReportActivity;
import com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.mainList.OmInspectionListActivity;
import com.galnovik.urban.environmental.operationmaintenance.ui.schedule.todo.list.TimeRangePopupWindow;
import com.galnovik.urban.environmental.operationmaintenance.ui.webview.OmWebViewActivity;
import com.galnovik.urban.environmental.operationmaintenance.utils.InspectionDataCacheUtils;
import com.galnovik.urban.environmental.operationmaintenance.utils.TaskCheckUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mcxtzhang.indexlib.base.BaseFragment;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.bean.om.OmInspectionListBean;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.view.HintLayout;
import com.ts.widget.SearchEditText;

import java.util.List;

public class OmInspectionListFragment extends BaseFragment<OmInspectionListActivity>
        implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener,
        OmInspectionListCallback, StatusAction, SwipeRefreshLayout.OnRefreshListener,
        HintLayout.OnRetryListener, TextView.OnEditorActionListener, BaseQuickAdapter.RequestLoadMoreListener, TimeRangePopupWindow.OnTimeSelectedListener {

    private SwipeRefreshLayout mSrlOmInspectionList;
    private HintLayout mHlOmInspectionList;
    private RecyclerView mRcvOmInspectionList;
    /**
     * Created with the tab's type, which initView must read from the arguments first.
     */
    private OmWaitPatrolInspectionRcvAdapter omInspectionListAdapter;

    private TextView mTvOmInspectionListStatus;
    private TextView mTvOmInspectionListTime;
    private SearchEditText mEtOmInspectionListSearch;
    private View mViewOmInspectionPopupLocation;
    private OmInspectionListOperate inspectionListOperate;
    /**
     * Id of the last tapped task, put into the web page path for cancelled tasks.
     */
    private String currentNeedRefreshTaskId;

    /**
     * The filter fields stay null until their controls set them, and every request sends their
     * current values.
     */
    private String startTime;
    private String endTime;
    private String currentStatus;
    private String keyword;
    private String type;
    /**
     * Starts at 1, goes back to 1 on refresh, is raised before a load-more request, and is lowered
     * again when a later page fails.
     */
    private int currentPage = 1;
    /**
     * True from a load-more request until the next response of any kind arrives.
     */
    private boolean loadMorePending;
    /**
     * Records a refresh asked for while a load-more was pending; the refresh runs only once that
     * response is back.
     */
    private boolean refreshQueued;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_om_inspection_list;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            // The key must match the one getInstance writes.
            type = getArguments().getString("OM_INSPECTION_LIST_FRAGMENT_BUNDLE_KEY");
        }
        mSrlOmInspectionList = findViewById(R.id.srl_om_inspection_list);
        mHlOmInspectionList = findViewById(R.id.hl_om_inspection_list);
        mRcvOmInspectionList = findViewById(R.id.rcv_om_inspection_list);
        omInspectionListAdapter = new OmWaitPatrolInspectionRcvAdapter(type);
        // Attaches the adapter to the RecyclerView; the load-more listener in initListener is
        // registered against the same view.
        omInspectionListAdapter.bindToRecyclerView(mRcvOmInspectionList);
        mTvOmInspectionListStatus = findViewById(R.id.tv_om_inspection_list_status);
        mTvOmInspectionListTime = findViewById(R.id.tv_om_inspection_list_time);
        mEtOmInspectionListSearch = findViewById(R.id.et_om_inspection_list_search);
        mViewOmInspectionPopupLocation = findViewById(R.id.view_om_inspection_popup_location);
    }

    @Override
    protected void initListener() {
        omInspectionListAdapter.setOnItemClickListener(this);
        mTvOmInspectionListStatus.setOnClickListener(this);
        mTvOmInspectionListTime.setOnClickListener(this);
        mSrlOmInspectionList.setOnRefreshListener(this);
        mEtOmInspectionListSearch.setOnEditorActionListener(this);
        omInspectionListAdapter.setOnLoadMoreListener(this, mRcvOmInspectionList);
    }

    @Override
    protected void initData() {
        // The fragment passes itself as the callback, so every list response comes back through
        // the methods below.
        inspectionListOperate = new OmInspectionListOperate(this, getAttachActivity());
        showLoading();
        // The first load asks for page 1 with every filter still null.
        inspectionListOperate.getInspectionList(currentPage, type, currentStatus, keyword, startTime, endTime,null);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        OmInspectionListBean.DataBean.RecordsBean itemBean = (OmInspectionListBean.DataBean.RecordsBean) adapter.getData().get(position);
        // Stored before the status checks so the cancelled-task path below can use it.
        currentNeedRefreshTaskId = itemBean.getId();
        String status = itemBean.getTaskStatus();
        // A task with an empty status does nothing when tapped.
        if (TextUtilsX.isNotEmpty(status)) {
            if ("未开始".equals(status)) {
                toast("该任务未开始");
                return;
            }
            if ("超时未执行".equals(status)) {
                toast("该任务已超时");
                return;
            }
            // Cancelled tasks open a web page whose path carries the task id, the tab type and a
            // fixed state parameter.
            if ("已取消".equals(status)) {
                //H5
                OmWebViewActivity.start(getAttachActivity(), "/checkwatch/cancelCheckwatch?taskId="+currentNeedRefreshTaskId+"&type="+type+"&state=1");
            } else if ("已完成".equals(status)||"执行超时".equals(status)) {
                Bundle bundle = new Bundle();
                bundle.putString("TASK_ID",itemBean.getId());
                bundle.putString("TYPE",type);
                startActivity(OmInspectionReportActivity.class,bundle);
            } else {
                // For the current user's own tasks, waiting or running ones open the device list,
                // and pending-submit ones let the helper check the locally cached data. Any other
                // status does nothing. Tasks assigned to others open the report.
                if(TaskCheckUtils.isMineTaskV2(itemBean.getToBeUserIds())){
                    if("等待执行".equals(status)||"正在执行".equals(status)){
                        Bundle bundle = new Bundle();
                        bundle.putString("TASK_ID",itemBean.getId());
                        bundle.putString("TYPE",type);
                        startActivity(OmDeviceListActivity.class,bundle);
                    }else if("待提交".equals(status)){
                        inspectionListOperate.checkLocalDataCache(currentPage,getContext(),itemBean.getId(),type);
                    }
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putString("TASK_ID",itemBean.getId());
                    bundle.putString("TYPE",type);
                    startActivity(OmInspectionReportActivity.class,bundle);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Hides the keyboard before a popup opens over the search field.
        KeyboardUtils.hideSoftInput(v);
        if (v == mTvOmInspectionListStatus) {
            //状态
            inspectionListOperate.showStatusPopupWindow(mTvOmInspectionListStatus, mViewOmInspectionPopupLocation);
        } else if (v == mTvOmInspectionListTime) {
            inspectionListOperate.showTimeRangePopupWindow(getAttachActivity(), mViewOmInspectionPopupLocation, this);
        }
    }

    @Override
    public void onTimeSelected(String startTime, String endTime) {
        // If either end is empty the label goes back to its placeholder; otherwise it shows only
        // the start time. Both values are stored either way.
        if (TextUtilsX.isEmpty(startTime) || TextUtilsX.isEmpty(endTime)) {
            TextUtilsX.setText(mTvOmInspectionListTime, "时间");
        } else {
            TextUtilsX.setText(mTvOmInspectionListTime, startTime);
        }
        this.startTime = startTime;
        this.endTime = endTime;
        showLoading();
        onRefresh();
    }

    @Override
    public void onStatusFilterSelected(int selectPos, String criteria) {
        // Only the criteria string is kept; the popup tracks the position itself.
        this.currentStatus = criteria;
        showLoading();
        onRefresh();
    }

    @Override
    public void onResultInspectionListSuccess(OmInspectionListBean omInspectionListBean) {
        // A response that arrives with a refresh queued belongs to a load-more the user has since
        // replaced, so it is dropped and the queued page-1 request goes out.
        if (takeQueuedRefresh()) {
            return;
        }
        if (omInspectionListBean == null) {
            // A null result counts as a failure: on page 1 the error layout appears, and on a
            // later page the page number steps back.
            if (currentPage == 1) {
                if (mSrlOmInspectionList.isRefreshing()) {
                    mSrlOmInspectionList.setRefreshing(false);
                }
                //显示error
                showError(OmInspectionListFragment.this);
            } else {
                omInspectionListAdapter.loadMoreFail();
                // Stepping back makes the next load-more ask for the same page again: a failed
                // page 3 leaves currentPage at 2, so the retry requests 3.
                --currentPage;
            }
        } else {
            if (omInspectionListBean.getData() == null || omInspectionListBean.getData().getRecords() == null || omInspectionListBean.getData().getRecords().size() == 0) {
                //数据源为空
                if (currentPage == 1) {
                    if (mSrlOmInspectionList.isRefreshing()) {
                        mSrlOmInspectionList.setRefreshing(false);
                    }
                    showEmpty();
                } else {
                    // An empty later page means there is nothing more to load, so the adapter
                    // stops asking for more.
                    omInspectionListAdapter.loadMoreEnd();
                }
            } else {
                if (currentPage == 1) {
                    if (mSrlOmInspectionList.isRefreshing()) {
                        mSrlOmInspectionList.setRefreshing(false);
                    }
                    showComplete();
                    List<OmInspectionListBean.DataBean.RecordsBean> mList=omInspectionListBean.getData().getRecords();
                    // Tasks with uncommitted data in the local cache are relabelled pending-submit
                    // so that a tap sends them to checkLocalDataCache. Only page-1 responses are
                    // checked.
                    for(OmInspectionListBean.DataBean.RecordsBean recordsBean:mList){
                        if(InspectionDataCacheUtils.isHasUnCommitData(recordsBean.getId())){
                            recordsBean.setTaskStatus("待提交");
                        }
                    }
                    omInspectionListAdapter.setNewData(mList);
                } else {
                    omInspectionListAdapter.addData(omInspectionListBean.getData().getRecords());
                    // Lets the adapter trigger the next load-more once the user scrolls to the end
                    // again.
                    omInspectionListAdapter.loadMoreComplete();
                }
            }
        }
    }


    @Override
    public void onResultInspectionListFail(String errorMsg) {
        // As in the success path, a stale load-more failure is dropped in favour of the queued
        // refresh.
        if (takeQueuedRefresh()) {
            return;
        }
        if (currentPage == 1) {
            if (mSrlOmInspectionList.isRefreshing()) {
                mSrlOmInspectionList.setRefreshing(false);
            }
            showError(OmInspectionListFragment.this);
        } else {
            omInspectionListAdapter.loadMoreFail();
            --currentPage;
        }
    }

    @Override
    public HintLayout getHintLayout() {
        return mHlOmInspectionList;
    }

    @Override
    public void onRefresh() {
        // The reset happens even when the refresh is queued. Example: during a page-2 load-more,
        // the page is set to 1 and the flag is set; when the page-2 response arrives,
        // takeQueuedRefresh throws it away and calls this method again, which now fetches page 1.
        currentPage = 1;
        if (loadMorePending) {
            refreshQueued = true;
            return;
        }
        inspectionListOperate.getInspectionList(1, type, currentStatus, keyword, startTime, endTime,null);
    }

    /**
     * Runs on every response and clears both flags, returning true only when a load-more was
     * pending and a refresh had been queued behind it.
     */
    private boolean takeQueuedRefresh() {
        boolean queued = loadMorePending && refreshQueued;
        loadMorePending = false;
        refreshQueued = false;
        if (queued) {
            // Called after both flags are cleared, so onRefresh sends its request instead of
            // queueing again.
            onRefresh();
        }
        return queued;
    }

    @Override
    public void onHintLayoutRetryClick(HintLayout hintLayout) {
        showLoading();
        onRefresh();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action runs a query; returning false leaves the event unconsumed.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            showLoading();
            KeyboardUtils.hideSoftInput(getAttachActivity());
            // The keyword is read only here, so text typed but not submitted is not used by later
            // refreshes or page loads.
            keyword = TextUtilsX.getText(mEtOmInspectionListSearch);
            onRefresh();
        }
        return false;
    }

    @Override
    public void onLoadMoreRequested() {
        // The flag must be set before the request so that a refresh arriving during it is queued.
        // The pre-increment makes the request ask for the next page, for example 2 after page 1.
        loadMorePending = true;
        inspectionListOperate.getInspectionList(++currentPage, type, currentStatus, keyword, startTime, endTime,null);
    }

    /**
     * Stores the type in the arguments, where initView reads it back.
     */
    public static OmInspectionListFragment getInstance(String type) {
        OmInspectionListFragment omInspectionListFragment = new OmInspectionListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("OM_INSPECTION_LIST_FRAGMENT_BUNDLE_KEY", type);
        omInspectionListFragment.setArguments(bundle);
        return omInspectionListFragment;
    }

    @Override
    public void onRangeTimeSelected(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        mSrlOmInspectionList.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRangeTimeReset() {
        this.startTime = null;
        this.endTime = null;
        mSrlOmInspectionList.setRefreshing(true);
        onRefresh();
    }
}

/*
 * Shows the waiting inspection tasks of the user's current project, loaded through
 * OmWaitPatrolInspectionOperation, whose results come back through this fragment's callback
 * methods. Each refresh clears the list and sends a request. On success a pool thread marks tasks
 * that have unsubmitted local data as "待提交" and counts the "等待执行" ones, then the UI thread stops
 * the spinner, shows the records and publishes the count under type "1" through
 * DataStatisticsManager. currentProjectId and needRefresh decide in onResume whether to reload.
 * Tapping a row opens the report, the device list or the local cache check, chosen by task status
 * and by whether the user is one of the task's assignees.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.main.fragment.schedule.patrolInspection;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.galnovik.urban.environmental.operationmaintenance.ui.main.OmMainActivity;
import com.galnovik.urban.environmental.operationmaintenance.ui.main.fragment.schedule.observer.DataStatisticsManager;
import com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.deviceList.OmDeviceListActivity;
import com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.inspectionReport.OmInspectionReportActivity;
import com.galnovik.urban.environmental.operationmaintenance.utils.InspectionDataCacheUtils;
import com.galnovik.urban.environmental.operationmaintenance.utils.TaskCheckUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mcxtzhang.indexlib.base.BaseFragment;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.bean.om.OmInspectionListBean;
import com.mcxtzhang.indexlib.manager.ThreadPoolManager;
import com.mcxtzhang.indexlib.utils.OmUserUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.view.HintLayout;

import java.util.List;

/**
 * @desc：待执行巡检消息列表（巡检、点检）
 */
public class OmWaitPatrolInspectionFragment extends BaseFragment<OmMainActivity> implements
        HintLayout.OnRetryListener,
        SwipeRefreshLayout.OnRefreshListener,
        StatusAction,
        BaseQuickAdapter.OnItemChildClickListener,
        OmWaitPatrolInspectionCallback {

    private SwipeRefreshLayout mSrlFragmentOmInspection;
    /**
     * Created on the first onRefresh; retry reuses it, which works because the retry view only
     * appears after a failed request that this object sent.
     */
    private OmWaitPatrolInspectionOperation waitPatrolInspectionOperation;
    private OmWaitPatrolInspectionRcvAdapter inspectionListAdapter;
    /**
     * Project the list was last loaded for; read once when the fragment is constructed and
     * compared in onResume.
     */
    private String currentProjectId = OmUserUtils.getUserCurrentProject().getId();
    /**
     * Number of "等待执行" records in the latest successful load; failure paths publish whatever value
     * it still holds.
     */
    private int count = 0;
    /**
     * When false, the next onResume skips one reload and sets it back to true; cleared before
     * opening a read-only report so returning keeps the list as is.
     */
    private boolean needRefresh = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_om_inspection;
    }

    @Override
    protected void initView() {
        mSrlFragmentOmInspection = findViewById(R.id.srl_fragment_om_inspection);

        RecyclerView rcv = findViewById(R.id.rcv_fragment_om_inspection);
        // Type "1" selects the label handlerType returns for "1" and matches the TYPE extra and
        // the statistics type used below.
        inspectionListAdapter = new OmWaitPatrolInspectionRcvAdapter("1");
        inspectionListAdapter.bindToRecyclerView(rcv);
        // BaseQuickAdapter shows this layout whenever its data is empty, including after
        // setNewData(null).
        inspectionListAdapter.setEmptyView(R.layout.empty_om_home_fr_rcv_list);

    }

    @Override
    protected void initListener() {
        mSrlFragmentOmInspection.setOnRefreshListener(this);
        inspectionListAdapter.setOnItemClickListener(inspectionListAdapterItemListener);

    }

    private final BaseQuickAdapter.OnItemClickListener inspectionListAdapterItemListener = this::onItemClickExt;

    @Override
    protected void initData() {

    }

    @Override
    public void onRefresh() {
        if (waitPatrolInspectionOperation == null) {
            waitPatrolInspectionOperation = new OmWaitPatrolInspectionOperation(this);
        }
        // setNewData(null) leaves the adapter with an empty list, so stale rows disappear and the
        // empty view shows while the request runs.
        inspectionListAdapter.setNewData(null);
        waitPatrolInspectionOperation.getInspectionList();

    }

    @Override
    public void onResultInspectionListSuccess(OmInspectionListBean bean, boolean isNet) {
        // Reset first so the empty-result branch publishes 0 instead of the previous total.
        count = 0;
        // A null bean, data or records field, or an empty list, all take the else branch.
        if (bean != null && bean.getData() != null && bean.getData().getRecords() != null && !bean.getData().getRecords().isEmpty()) {
            List<OmInspectionListBean.DataBean.RecordsBean> records = bean.getData().getRecords();
            //为了提高性能。此处放入子线程执行
            ThreadPoolManager.getInstance().execute(() -> {
                int waiting = 0;
                for (OmInspectionListBean.DataBean.RecordsBean record : records) {
                    if (InspectionDataCacheUtils.isHasUnCommitData(record.getId())) {
                        //本地有未提交数据的任务，状态显示为待提交
                        record.setTaskStatus("待提交");
                    }
                    // The status override runs before this test, so a cached task no longer counts
                    // as waiting: records A ("等待执行", cached), B ("等待执行") and C ("已完成") give A the
                    // status "待提交" and a count of 1.
                    if (TextUtilsX.isNotEmpty(record.getTaskStatus()) && record.getTaskStatus().equals("等待执行"))
                        waiting++;
                }
                // Copied into an effectively final local so the UI lambda can capture it.
                final int waitingCount = waiting;
                // 更新 UI 在主线程
                runOnUiThread(() -> {
                    // count is written on the UI thread, and updateCount runs after it so the
                    // published number is this load's total.
                    count = waitingCount;
                    showComplete();
                    updateCount();
                    if (mSrlFragmentOmInspection.isRefreshing()) {
                        mSrlFragmentOmInspection.setRefreshing(false);
                    }
                    inspectionListAdapter.setNewData(records);
                });

            });
        } else {
            // count is already 0 here, so the statistics report no waiting tasks.
            updateCount();
            showComplete();
            if (mSrlFragmentOmInspection.isRefreshing()) {
                mSrlFragmentOmInspection.setRefreshing(false);
            }
            inspectionListAdapter.setNewData(null);
        }
    }

    /**
     * Also performs the first load, because needRefresh starts true.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Keeps the field current and reloads after a project change. The request reads the
        // project id again when it is sent.
        if (!currentProjectId.equals(OmUserUtils.getUserCurrentProject().getId())) {
            currentProjectId = OmUserUtils.getUserCurrentProject().getId();
            needRefresh = true;
        }
        if (needRefresh) {
            // setRefreshing(true) only shows the spinner and does not call the listener, so
            // onRefresh is called directly.
            mSrlFragmentOmInspection.setRefreshing(true);
            onRefresh();
        } else {
            // A skip covers a single resume; later resumes reload again.
            needRefresh = true;
        }
    }

    @Override
    public void onResultInspectionListFail(String msg) {
        // count is not reset on failure: if the last success counted 4, the failure publishes 4
        // again.
        updateCount();
        if (mSrlFragmentOmInspection.isRefreshing()) {
            mSrlFragmentOmInspection.setRefreshing(false);
        }
        showError(this);
        toast(msg);
    }

    @Override
    public void onHintLayoutRetryClick(HintLayout layout) {
        showLoading();
        // Unlike onRefresh, the current rows are not cleared before the new request.
        waitPatrolInspectionOperation.getInspectionList();
    }

    @Override
    public HintLayout getHintLayout() {
        return findViewById(R.id.hl_fragment_om_inspection);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        onItemClickExt(adapter, view, position);
    }

    /**
     * Rows with an empty status ignore taps. "未开始" and "超时未执行" only show a toast. "已完成" and "执行超时"
     * open the report for anyone. Otherwise an assignee opens the device list for "等待执行" or
     * "正在执行", or the cache check for "待提交", and other statuses do nothing. A non-assignee opens
     * the report.
     */
    private void onItemClickExt(BaseQuickAdapter adapter, View view, int position) {
        // The listener is raw-typed, so the row is fetched from the adapter's data at position and
        // cast.
        OmInspectionListBean.DataBean.RecordsBean recordsBean = (OmInspectionListBean.DataBean.RecordsBean) adapter.getData().get(position);
        String taskStatus = recordsBean.getTaskStatus();
        if (TextUtilsX.isNotEmpty(taskStatus)) {
            if ("未开始".equals(taskStatus)) {
                toast("该任务未开始");
                return;
            }
            if ("超时未执行".equals(taskStatus)) {
                toast("该任务已超时");
                return;
            }
            if ("已完成".equals(taskStatus) || "执行超时".equals(taskStatus)) {
                // Viewing a report changes no task, so the list is not reloaded on return.
                needRefresh = false;
                Bundle bundle = new Bundle();
                bundle.putString("TASK_ID", recordsBean.getId());
                bundle.putString("TYPE", "1");
                startActivity(OmInspectionReportActivity.class, bundle);
                return;
            }
            if (TaskCheckUtils.isMineTaskV2(recordsBean.getToBeUserIds())) {
                // Returning from the device list or the cache check reloads, picking up new
                // statuses and local cache state.
                needRefresh = true;
                if ("等待执行".equals(taskStatus)
                        || "正在执行".equals(taskStatus)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("TASK_ID", recordsBean.getId());
                    bundle.putString("TYPE", "1");
                    startActivity(OmDeviceListActivity.class, bundle);
                } else if ("待提交".equals(taskStatus)) {
                    TaskCheckUtils.checkLocalDataCache(getContext(), recordsBean.getId(), "1");
                }
            } else {
                needRefresh = false;
                Bundle bundle = new Bundle();
                bundle.putString("TASK_ID", recordsBean.getId());
                bundle.putString("TYPE", "1");
                startActivity(OmInspectionReportActivity.class, bundle);
            }
        }
    }

    private void updateCount() {
        // Type "1" lets observers tell this list's count apart from other counts carried in
        // DataStatisticsEvent.
        DataStatisticsManager.getInstance().setCountInfo("1", count);
    }
}

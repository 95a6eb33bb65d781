/*
 * Shows the current project's pending spot-check tasks in a pull-to-refresh list and routes a
 * tapped task to a screen chosen by its status. A refresh clears the list, asks
 * OmWaitSpotCheckOperation for the tasks and gets them back through the callback methods. On
 * success the records are relabelled on a pool thread: tasks with unsubmitted local data get the
 * status '待提交'. The list and the waiting count are then set back on the UI thread. The waiting
 * count goes to DataStatisticsManager under key "2" after a success, an empty result or a failure.
 * onResume uses the needRefresh flag and the current project id to decide whether to reload, and
 * item clicks set that flag so that returning from a read-only report skips the reload.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.main.fragment.schedule.spotcheck;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.galnovik.urban.environmental.operationmaintenance.ui.main.OmMainActivity;
import com.galnovik.urban.environmental.operationmaintenance.ui.main.fragment.schedule.observer.DataStatisticsManager;
import com.galnovik.urban.environmental.operationmaintenance.ui.main.fragment.schedule.patrolInspection.OmWaitPatrolInspectionRcvAdapter;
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

public class OmWaitSpotCheckFragment extends BaseFragment<OmMainActivity> implements SwipeRefreshLayout.OnRefreshListener, OmWaitSpotCheckCallback, StatusAction, HintLayout.OnRetryListener {

    /**
     * Project id seen last, compared in onResume to detect a project switch, which forces a
     * reload.
     */
    private String currentProjectId = OmUserUtils.getUserCurrentProject().getId();
    /**
     * Cleared by a click that opens a report so the next onResume skips one reload; onResume then
     * sets it back to true.
     */
    private boolean needRefresh = true;
    /**
     * Created by the first onRefresh and reused for later requests, including retries from the
     * hint layout.
     */
    private OmWaitSpotCheckOperation waitSpotCheckOperation;

    private SwipeRefreshLayout mSrlFragmentOmSpotCheck;
    private RecyclerView mRcvFragmentOmSpotCheck;
    private OmWaitPatrolInspectionRcvAdapter inspectionListAdapter;
    /**
     * Number of tasks with status '等待执行' in the last loaded list, published by updateCount.
     */
    private int count;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_om_wait_spot_check;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        mSrlFragmentOmSpotCheck = findViewById(R.id.srl_fragment_om_spot_check);
        mRcvFragmentOmSpotCheck = findViewById(R.id.rcv_fragment_om_spot_check);
        // The same "2" is passed as TYPE to the task screens and used as the count key in
        // updateCount.
        inspectionListAdapter = new OmWaitPatrolInspectionRcvAdapter("2");
        inspectionListAdapter.bindToRecyclerView(mRcvFragmentOmSpotCheck);
        inspectionListAdapter.setEmptyView(R.layout.empty_om_home_fr_rcv_list);
    }

    @Override
    protected void initListener() {
        mSrlFragmentOmSpotCheck.setOnRefreshListener(this);
        inspectionListAdapter.setOnItemClickListener(inspectionListAdapterItemListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A switched project always forces a reload, even if the last click asked to skip it.
        if (!currentProjectId.equals(OmUserUtils.getUserCurrentProject().getId())) {
            currentProjectId = OmUserUtils.getUserCurrentProject().getId();
            needRefresh = true;
        }
        if (needRefresh) {
            mSrlFragmentOmSpotCheck.setRefreshing(true);
            onRefresh();
        } else {
            // A skipped reload lasts for only one resume: the flag is set again so the following
            // resume reloads.
            needRefresh = true;
        }
    }

    /**
     * Routing is checked in order. Not-started and timed-out tasks only show a toast. Finished
     * ones ('已完成' or '执行超时') open the report for any user. Tasks assigned to the current user open
     * the device list or the local-cache check, and tasks of other users open the report. A task
     * with an empty status does nothing. Example: another user's task in '正在执行' falls to the last
     * branch and opens the report, with no reload on return.
     */
    private void onItemClickExt(BaseQuickAdapter adapter, View view, int position) {
        OmInspectionListBean.DataBean.RecordsBean recordsBean = (OmInspectionListBean.DataBean.RecordsBean) adapter.getData().get(position);
        String taskStatus = recordsBean.getTaskStatus();
        if (TextUtilsX.isNotEmpty(taskStatus)) {
            if ("未开始".equals(taskStatus)) {
                toast("该任务未开始");
                return;
            } else if ("超时未执行".equals(taskStatus)) {
                toast("该任务已超时");
                return;
            } else if ("已完成".equals(taskStatus) || "执行超时".equals(taskStatus)) {
                needRefresh = false;
                Bundle bundle = new Bundle();
                bundle.putString("TASK_ID", recordsBean.getId());
                bundle.putString("TYPE", "2");
                startActivity(OmInspectionReportActivity.class, bundle);
                return;
            } else if (TaskCheckUtils.isMineTaskV2(recordsBean.getToBeUserIds())) {
                needRefresh = true;
                if ("等待执行".equals(taskStatus) || "正在执行".equals(taskStatus)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("TASK_ID", recordsBean.getId());
                    bundle.putString("TYPE", "2");
                    startActivity(OmDeviceListActivity.class, bundle);
                } else if ("待提交".equals(taskStatus)) {
                    // '待提交' is the status set in onResultWaitSpotCheckListSuccess for tasks that
                    // have unsubmitted local data.
                    TaskCheckUtils.checkLocalDataCache(getContext(), recordsBean.getId(), "2");
                }
            } else {
                needRefresh = false;
                Bundle bundle = new Bundle();
                bundle.putString("TASK_ID", recordsBean.getId());
                bundle.putString("TYPE", "2");
                startActivity(OmInspectionReportActivity.class, bundle);
            }
        }
    }

    @Override
    public void onRefresh() {
        if (waitSpotCheckOperation == null) {
            waitSpotCheckOperation = new OmWaitSpotCheckOperation(this);
        }
        // Clearing first shows the empty view while the request runs, so rows from a previous
        // project are not left on screen.
        inspectionListAdapter.setNewData(null);
        waitSpotCheckOperation.getWaitSpotCheckList();
    }

    @Override
    public void onResultWaitSpotCheckListSuccess(OmInspectionListBean inspectionListBean) {
        // Reset so that an empty result publishes zero.
        count = 0;
        if (null != inspectionListBean && null != inspectionListBean.getData()
                && null != inspectionListBean.getData().getRecords() && inspectionListBean.getData().getRecords().size() > 0) {
            List<OmInspectionListBean.DataBean.RecordsBean> records = inspectionListBean.getData().getRecords();
            // The local-cache lookup for each task runs on the pool, not the UI thread; records
            // are changed there and handed to the adapter only afterwards, on the UI thread.
            ThreadPoolManager.getInstance().execute(() -> {
                //标记本地有未提交数据的任务,并统计等待执行的数量
                int waiting = 0;
                for (OmInspectionListBean.DataBean.RecordsBean recordsBean : records) {
                    if (InspectionDataCacheUtils.isHasUnCommitData(recordsBean.getId())) {
                        recordsBean.setTaskStatus("待提交");
                    }
                    // Counted after relabelling, so a waiting task with unsubmitted local data is
                    // not counted: if there are three '等待执行' tasks and one has cached data, count
                    // is 2.
                    if (TextUtilsX.isNotEmpty(recordsBean.getTaskStatus()) && recordsBean.getTaskStatus().equals("等待执行")) {
                        waiting++;
                    }
                }
                final int waitingCount = waiting;
                runOnUiThread(() -> {
                    count = waitingCount;
                    showComplete();
                    updateCount();
                    if (mSrlFragmentOmSpotCheck.isRefreshing()) {
                        mSrlFragmentOmSpotCheck.setRefreshing(false);
                    }
                    inspectionListAdapter.setNewData(records);
                });
            });
        } else {
            updateCount();
            showComplete();
            if (mSrlFragmentOmSpotCheck.isRefreshing()) {
                mSrlFragmentOmSpotCheck.setRefreshing(false);
            }
            inspectionListAdapter.setNewData(null);
        }
    }

    @Override
    public void onResultWaitSpotCheckListFail(String msg) {
        // count is not reset here, so the published number stays the one from the last successful
        // load.
        updateCount();
        if (mSrlFragmentOmSpotCheck.isRefreshing()) {
            mSrlFragmentOmSpotCheck.setRefreshing(false);
        }
        // The retry button of the error state comes back through onHintLayoutRetryClick.
        showError(this);
        toast(msg);
    }

    private final BaseQuickAdapter.OnItemClickListener inspectionListAdapterItemListener = this::onItemClickExt;

    @Override
    public HintLayout getHintLayout() {
        return findViewById(R.id.hl_fragment_om_spot_check);
    }

    @Override
    public void onHintLayoutRetryClick(HintLayout hintLayout) {
        // Reloads without clearing the list, unlike onRefresh.
        showLoading();
        waitSpotCheckOperation.getWaitSpotCheckList();
    }

    private void updateCount() {
        // Published under key "2", the same value this fragment uses as the adapter type and the
        // TYPE extra.
        DataStatisticsManager.getInstance().setCountInfo("2", count);
    }
}

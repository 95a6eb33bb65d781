/*
 * Shows the report for one inspection or spot-check task and lets the user re-send submissions
 * that failed and were kept in the local cache. initData reads the type, check-item id and task
 * id, then onRefresh calls getInspectionReportList; on success handlerTopContent fills the header
 * views and the list, and checkLocalDataCache shows or hides the re-upload button. Tapping that
 * button opens a confirm dialog with an estimated time, then commitLocalDataCache starts
 * commitLocalDataCacheAPI. That method sends one cached item per server round trip, all check
 * results before any exception reports. It stops at the first failure and reloads the report once
 * both lists are empty.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.inspectionReport;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.exceptionReport.OmExceptionReportActivity;
import com.galnovik.urban.environmental.operationmaintenance.utils.InspectionDataCacheUtils;
import com.galnovik.urban.environmental.operationmaintenance.utils.TaskCheckUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.BaseDialog;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.bean.om.CheckResultBean;
import com.mcxtzhang.indexlib.bean.om.CheckResultDataCacheBean;
import com.mcxtzhang.indexlib.bean.om.ExceptionReportDataCacheBean;
import com.mcxtzhang.indexlib.bean.om.InspectionReportBean;
import com.mcxtzhang.indexlib.bean.om.UploadFileBean;
import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;
import com.mcxtzhang.indexlib.http.om.OmHttpApi;
import com.mcxtzhang.indexlib.http.om.OmHttpCallBack;
import com.mcxtzhang.indexlib.http.om.OmHttpUtils;
import com.mcxtzhang.indexlib.ui.dialog.LoadingDialog;
import com.mcxtzhang.indexlib.ui.dialog.MessageDialog;
import com.mcxtzhang.indexlib.utils.OmUserUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.view.HintLayout;
import com.netease.yunxin.kit.alog.ALog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : 巡检报告
 */
public class OmInspectionReportActivity extends BaseActivity implements StatusAction, HintLayout.OnRetryListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    /**
     * Stopped by onFinish after every report request, so the pull-to-refresh spinner never stays
     * on after a success or a failure.
     */
    private SwipeRefreshLayout mSwipeRefreshView;

    /**
     * Created and bound to the RecyclerView in initView; its type is set in initData, and
     * handlerTopContent replaces its rows with each response's records.
     */
    private OmInspectionReportAdapter inspectionReportAdapter;
    private RecyclerView mRcvOmInspectionReport;

    private TextView mTvOmInspectionReportStatus;
    private TextView mTvOmInspectionReportXjr;
    private TextView mTvOmInspectionReportTime;
    private TextView mTvOmInspectionReportZbz;
    private TextView mTvOmInspectionReportYcs;
    /**
     * Names of the people on the task, joined with full-width commas by handlerTopContent. It
     * stays null until a response contains a name list, and onItemClick then passes an empty
     * string.
     */
    private StringBuilder inspectionNames;

    /**
     * 要上传的检查项的id    点检是点检项id，巡检是巡检任务id
     */
    private String checkItemsId;
    /**
     * 类型（1巡检 2点检）
     */
    private String type;
    /**
     * Task id used both as a request parameter and as the key for every InspectionDataCacheUtils
     * lookup, so the cache check and the re-upload only ever touch this task's cached data.
     */
    private String taskId;
    /**
     * 再次上传离线缓存
     */
    private TextView mTvUploadDataAgainView;

    /**
     * Built anew for each re-upload run. Every failure callback and the final completion step
     * dismiss it, so it must be assigned before commitLocalDataCacheAPI runs.
     */
    private LoadingDialog.Builder commitLocalDataCacheLoading;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_om_inspection_report;
    }

    @Override
    protected void initView() {
        // Header text views for status, people, time used, duty leader and abnormal count;
        // handlerTopContent fills them.
        mTvOmInspectionReportStatus = findViewById(R.id.tv_om_inspection_report_status);
        mTvOmInspectionReportXjr = findViewById(R.id.tv_om_inspection_report_xjr);
        mTvOmInspectionReportTime = findViewById(R.id.tv_om_inspection_report_time);
        mTvOmInspectionReportZbz = findViewById(R.id.tv_om_inspection_report_zbz);
        mTvOmInspectionReportYcs = findViewById(R.id.tv_om_inspection_report_ycs);
        mRcvOmInspectionReport = findViewById(R.id.rcv_om_inspection_report);
        inspectionReportAdapter = new OmInspectionReportAdapter();
        // The adapter is bound before initListener sets its item click listener and before any
        // data arrives.
        inspectionReportAdapter.bindToRecyclerView(mRcvOmInspectionReport);
        mSwipeRefreshView = findViewById(R.id.srl_om_inspection_report);
        mTvUploadDataAgainView = findViewById(R.id.tv_om_inspection_report_upload_data_again);
    }

    @Override
    protected void initListener() {
        // Pull-to-refresh, taps on list rows and taps on the re-upload button all come back to
        // this activity.
        mSwipeRefreshView.setOnRefreshListener(this);
        inspectionReportAdapter.setOnItemClickListener(this);
        mTvUploadDataAgainView.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The three values come from the launch data under these keys. They must be set before
        // onRefresh, because the request parameters and the cache lookups read them.
        type = getString("TYPE");
        checkItemsId = getString("CHECK_ITEMS_ID");
        taskId = getString("TASK_ID");
        // The adapter gets the type before the first rows arrive.
        inspectionReportAdapter.setType(type);
        // Loading state first, then the first fetch; its success callback calls showComplete.
        showLoading();
        onRefresh();
    }

    @Override
    public HintLayout getHintLayout() {
        // Returns the HintLayout from this screen's layout, which the StatusAction loading,
        // complete and error states use.
        return findViewById(R.id.hl_om_inspection_report);
    }

    @Override
    public void onHintLayoutRetryClick(HintLayout layout) {
        // Retry after an error repeats the start-up sequence: loading state, then a fresh fetch
        // from the first page.
        showLoading();
        onRefresh();
    }

    /**
     * First page number. onRefresh resets currentPage to this value.
     */
    private final int PAGE_START = 1;
    private int currentPage = PAGE_START;

    @Override
    public void onLoadMoreRequested() {
        // Moves to the next page number, then calls the same fetch that onRefresh uses.
        currentPage++;
        getInspectionReportList();
    }

    @Override
    public void onRefresh() {
        // Called by pull-to-refresh, initData, the retry button and the end of a successful
        // re-upload run.
        currentPage = PAGE_START;
        getInspectionReportList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rows come from the adapter, so their project entries already carry the area name that
        // handlerTopContent copied down from the record.
        InspectionReportBean.DataBean.PageBean.RecordsBean recordsBean = inspectionReportAdapter.getItem(position);
        // The detail screen opens only when the record has at least one project entry and the
        // first entry's value is not empty; otherwise a toast says there is no check result yet.
        if (recordsBean.getProjectList() != null && recordsBean.getProjectList().size() > 0
                && TextUtilsX.isNotEmpty(recordsBean.getProjectList().get(0).getValue())
        ) {
            Bundle bundle = new Bundle();
            // The whole project list goes to the exception report screen, along with the joined
            // people names and the task type.
            bundle.putParcelableArrayList("REPORT_DATA", recordsBean.getProjectList());
            bundle.putString("INSPECTION_NAME", inspectionNames != null ? inspectionNames.toString() : "");
            bundle.putString("TYPE", type);
            startActivity(OmExceptionReportActivity.class, bundle);
        } else {
            toast("暂无检查结果");
        }
    }

    @Override
    public void onClick(View view) {
        if (view == mTvUploadDataAgainView) {
            // The message starts with the estimated upload time (empty when no cached item has an
            // image) and asks for confirmation; only the confirm button starts the upload.
            new MessageDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage(constructUploadImageTimeConsuming() + "请保持在网络良好的环境下操作，确定开始重新上传数据吗？")
                    .setListener(new MessageDialog.OnListener() {

                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            commitLocalDataCache();
                        }
                    })
                    .show();
        }
    }

    private void getInspectionReportList() {
        // Asks for a page of size 10 for this task. projectId comes from the user's current
        // project, so the report is scoped to that project.
        HttpParams params = new HttpParams();
//        current	false	string	当前页
        params.put("current", 1);
//        id	false	string	接口名称：巡检任务的id 点检（自己任务是点检任务的id，别人帮忙的是派单id）
        params.put("id", checkItemsId);
//        size	false	string	每页几条
        params.put("size", 10);
//        taskId	false	string	任务id  固定id：点检是点检id  巡检是巡检任务id
        params.put("taskId", taskId);
//        type	fasle	string	类型
        params.put("type", type);
//        projectId  否    string  选择的类型（工程、业务区）
        params.put("projectId", OmUserUtils.getUserCurrentProject().getId());
        // The callback keeps this activity so it can update the views when the response arrives.
        OmHttpUtils.post(params, OmHttpApi.INSPECTION_REPORT, new OmHttpCallBack<InspectionReportBean>(InspectionReportBean.class) {

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success and failure alike, so a pull-to-refresh spinner is always
                // turned off.
                if (mSwipeRefreshView.isRefreshing()) {
                    mSwipeRefreshView.setRefreshing(false);
                }
            }

            @Override
            public void onRequestSucceed(InspectionReportBean inspectionReportBean) {
                // The header and list are filled before the cache check, so checkLocalDataCache
                // can show its warning over data that is already on screen; showComplete then
                // leaves the loading state.
                handlerTopContent(inspectionReportBean.getData());
                checkLocalDataCache();
                showComplete();
            }

            @Override
            public void onRequestFail(String errMsg) {
                // Shows the error state; the HintLayout retry button leads back to
                // onHintLayoutRetryClick.
                showError(OmInspectionReportActivity.this);
            }
        });
    }

    /**
     * 检查是否有没有上传成功的离线缓存
     */
    private void checkLocalDataCache() {
        String tipMsg;
        // Type "1" gives the inspection wording; any other value, null included, gives the
        // spot-check wording.
        if ("1".equals(type)) {
            tipMsg = "巡检";
        } else {
            tipMsg = "点检";
        }

        // The same cache check also drives the status text in handlerTopContent, so the button and
        // the "待提交" status agree after each load.
        boolean isShow = InspectionDataCacheUtils.isHasUnCommitData(taskId);
        mTvUploadDataAgainView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        if (isShow) {
            // 显示警告的提示框
            new MessageDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("系统检测到您在" + tipMsg + "过程中有提交失败的数据，为确保您的" + tipMsg + "数据正常提交，请在网络良好的环境下重新提交数据。")
                    .setListener(new MessageDialog.OnListener() {

                        // The dialog only informs the user; confirming does nothing more, and the
                        // user must tap the re-upload button to send.
                        @Override
                        public void onConfirm(BaseDialog dialog) {

                        }
                    })
                    .show();
        }
    }

    private String constructUploadImageTimeConsuming() {
        // Reads the same two cached lists that commitLocalDataCache will send, so the estimate
        // covers exactly what the run will try.
        List<CheckResultDataCacheBean> needCommitAgainResultItemData = InspectionDataCacheUtils.getNeedCommitAgainResultItemData(taskId);
        List<ExceptionReportDataCacheBean> needCommitAgainExceptionItemData = InspectionDataCacheUtils.getNeedCommitAgainExceptionItemData(taskId);
        int totalImageCount = 0;
        // Only items that still have an original local file path count; each one means an image
        // upload before its record is sent.
        for (CheckResultDataCacheBean dataCacheBean : needCommitAgainResultItemData) {
            if (TextUtilsX.isNotEmpty(dataCacheBean.getOriginalFilePath())) {
                totalImageCount++;
            }
        }
        for (ExceptionReportDataCacheBean dataCacheBean : needCommitAgainExceptionItemData) {
            if (TextUtilsX.isNotEmpty(dataCacheBean.getOriginalFilePath())) {
                totalImageCount++;
            }
        }
        // With no images the message has no time prefix and starts directly with the network
        // advice.
        if (totalImageCount == 0) {
            return "";
        }
        // Two seconds per image. For example, 35 images give 70000 ms, which is 1 minute and 10
        // seconds, so the text reads 1分10秒. 20 images give 40000 ms and 0 minutes, so only 40秒 is
        // shown.
        int totalTime = totalImageCount * 2 * 1000;
        int tiemMinutes = totalTime / (1000 * 60);
        int timeSeconds = totalTime % (1000 * 60) / 1000;
        if (tiemMinutes == 0) {
            return "上传预计耗时：" + timeSeconds + "秒。";
        }
        return "上传预计耗时：" + tiemMinutes + "分" + timeSeconds + "秒。";
    }

    private void handlerTopContent(InspectionReportBean.DataBean dataBean) {
        String tipMsg;
        if ("1".equals(type)) {
            tipMsg = "巡检";
        } else {
            tipMsg = "点检";
        }
        // A null data object leaves the header and list exactly as they were.
        if (dataBean != null) {
            // The list is replaced only when both the page and its records are present, so a
            // response without records keeps the old rows.
            if (dataBean.getPage() != null && dataBean.getPage().getRecords() != null) {
                for (InspectionReportBean.DataBean.PageBean.RecordsBean recordsBean : dataBean.getPage().getRecords()) {
                    if (recordsBean.getProjectList() != null) {
                        for (InspectionReportBean.DataBean.PageBean.RecordsBean.ProjectListBean projectListBean : recordsBean.getProjectList()) {
                            // Each project entry gets its record's area name, because onItemClick
                            // passes only the project list to the detail screen.
                            projectListBean.setAreaName(recordsBean.getAreaName());
                        }
                    }
                }
                inspectionReportAdapter.setNewData(dataBean.getPage().getRecords());
            }
            // Cached data that was never sent takes priority over the server's state, so the
            // status shows "待提交" until the cache for this task is empty.
            if (InspectionDataCacheUtils.isHasUnCommitData(taskId)) {
                setTextColor("待提交", mTvOmInspectionReportStatus);
            } else {
                setTextColor(dataBean.getState(), mTvOmInspectionReportStatus);
            }
            if (dataBean.getPeopleNames() != null) {
                // Rebuilt from scratch on each response, so names from an earlier load never pile
                // up.
                inspectionNames = new StringBuilder();
                for (String name : dataBean.getPeopleNames()) {
                    inspectionNames.append(name);
                    inspectionNames.append("，");
                }
                // Each name adds a trailing comma, and the last one is removed; ["A","B"] becomes
                // "A，B，" and then "A，B". An empty list adds nothing, so "暂无" is shown instead.
                if (inspectionNames.length() > 0) {
                    inspectionNames.deleteCharAt(inspectionNames.length() - 1);
                } else {
                    inspectionNames.append("暂无");
                }
                mTvOmInspectionReportXjr.setText(tipMsg + "人：" + inspectionNames);
            }
            mTvOmInspectionReportTime.setText(tipMsg + "用时：" + dataBean.getInspectionTime() + "分钟");
            // The duty leader line is given a label and then hidden, so it never shows on this
            // screen.
            mTvOmInspectionReportZbz.setText("值班长：");
            mTvOmInspectionReportZbz.setVisibility(View.GONE);
            mTvOmInspectionReportYcs.setText("异常数：" + dataBean.getAbnormalCount());
        }

    }

    private void setTextColor(String str, TextView tv) {
        // An empty or null status leaves the view's text and color unchanged.
        if (!TextUtilsX.isNotEmpty(str)) {
            return;
        }
        // The color is looked up from the status string itself, so both "待提交" and server states
        // get their matching color.
        tv.setTextColor(TaskCheckUtils.getTaskStatusColor(str));
        TextUtilsX.setText(tv, str);
    }

    private void commitLocalDataCache() {
        // The lists are loaded once here and then used up by commitLocalDataCacheAPI as it removes
        // each head item.
        List<CheckResultDataCacheBean> checkResultDatas = InspectionDataCacheUtils.getNeedCommitAgainResultItemData(taskId);
        List<ExceptionReportDataCacheBean> exceptionReportDatas = InspectionDataCacheUtils.getNeedCommitAgainExceptionItemData(taskId);
        String commitTip = "正在提交，请稍后...";
        // More than 5 items in total switches to the large-volume message; for example, 4 results
        // plus 2 exception reports make 6.
        if (checkResultDatas.size() + exceptionReportDatas.size() > 5) {
            commitTip = "系统检测到您未提交的数据量比较大，请您耐心等待...";
        }
        commitLocalDataCacheLoading = new LoadingDialog.Builder(this)
                .setMessage(commitTip);
        // The dialog stays up across the whole chain of requests, until a failure or the
        // completion step dismisses it.
        commitLocalDataCacheLoading.show();
        commitLocalDataCacheAPI(checkResultDatas, exceptionReportDatas);
    }

    /**
     * 逐条上传离线缓存的检查结果，完成后再逐条上传异常报告
     */
    private void commitLocalDataCacheAPI(List<CheckResultDataCacheBean> checkResultDatas, List<ExceptionReportDataCacheBean> exceptionReportDatas) {
        // Each call sends one item and calls itself again from the success callback, so requests
        // run strictly one after another and never overlap. Check results go first, and exception
        // reports start only after that list is empty.
        if (checkResultDatas != null && checkResultDatas.size() > 0) {
            ALog.i("TAG", "上传检查结果：还剩" + checkResultDatas.size() + "条数据等待上传");
            // The head item is taken off the in-memory list before sending. If sending fails, it
            // is still in the cache under its task id, so the next run reads it again from
            // InspectionDataCacheUtils.
            CheckResultDataCacheBean currentCommitData = checkResultDatas.remove(0);
            // A stored original path means the image never reached the server, so this item needs
            // a file upload before its result is posted.
            if (TextUtilsX.isNotEmpty(currentCommitData.getOriginalFilePath())) {
                //带有图片源文件
                ALog.i("TAG", "图片没有上传成功，需要从上传图片开始");
                File file = new File(currentCommitData.getOriginalFilePath());
                // If the file is still on the device, it is uploaded first and the result is
                // posted only from the upload's success callback.
                if (file.exists()) {
                    List<File> fileList = new ArrayList<>();
                    fileList.add(file);
                    OmHttpUtils.uploadFiles(fileList, OmHttpApi.FILE_UPLOAD, new OmHttpCallBack<UploadFileBean>(UploadFileBean.class) {
                        @Override
                        public void onRequestSucceed(UploadFileBean uploadFileBean) {
                            ALog.i("TAG", "图片上传成功了");
                            HttpParams commitParams = new HttpParams();
                            if (uploadFileBean != null && uploadFileBean.getData() != null && uploadFileBean.getData().size() > 0) {
                                // The first file name the upload returns becomes the result's
                                // "file" parameter; if the upload returns no names, the result is
                                // posted without a file.
                                commitParams.put("file", uploadFileBean.getData().get(0));
                            }
                            commitParams.put("id", currentCommitData.getCheckItemId());
                            commitParams.put("type", currentCommitData.getType());
                            commitParams.put("isLastOne", currentCommitData.getIsLastOne());
                            commitParams.put("taskId", currentCommitData.getTaskId());
                            commitParams.put("value", currentCommitData.getValue());
                            //业务区域id
                            commitParams.put("areaId", currentCommitData.getAreaId());
                            //业务设备id
                            commitParams.put("deviceId", currentCommitData.getDeviceId());
                            OmHttpUtils.post(commitParams, OmHttpApi.INSPECTION_RESULT, new OmHttpCallBack<CheckResultBean>(CheckResultBean.class) {
                                @Override
                                public void onRequestSucceed(CheckResultBean checkResultBean) {
                                    //删除这一项已经成功的数据，
                                    InspectionDataCacheUtils.removeResultItemData(currentCommitData.getTaskId(), currentCommitData.getCheckItemId());
                                    ALog.i("TAG", "带图片的检查结果上传成功了");
                                    commitLocalDataCacheAPI(checkResultDatas, exceptionReportDatas);
                                }

                                @Override
                                public void onRequestFail(String errMsg) {
                                    // Any failure ends the whole run: the dialog closes, the error
                                    // is shown, and the rest of the list is not sent in this run.
                                    commitLocalDataCacheLoading.dismiss();
                                    toast(errMsg);
                                    ALog.i("TAG", "带图片的检查结果上传失败了");
                                }
                            });
                        }

                        @Override
                        public void onRequestFail(String errMsg) {
                            commitLocalDataCacheLoading.dismiss();
                            toast(errMsg);
                            ALog.i("TAG", "图片上传失败了");
                        }
                    });

                } else {
                    // The image file is gone from the device, so the result is posted without a
                    // file rather than halting the run on this item.
                    ALog.i("TAG", "手机里面图片文件已经被用户删除了，直接上传检查结果");
                    HttpParams commitParams = new HttpParams();
                    commitParams.put("id", currentCommitData.getCheckItemId());
                    commitParams.put("type", currentCommitData.getType());
                    commitParams.put("isLastOne", currentCommitData.getIsLastOne());
                    commitParams.put("taskId", currentCommitData.getTaskId());
                    commitParams.put("value", currentCommitData.getValue());
                    //业务区域id
                    commitParams.put("areaId", currentCommitData.getAreaId());
                    //业务设备id
                    commitParams.put("deviceId", currentCommitData.getDeviceId());
                    OmHttpUtils.post(commitParams, OmHttpApi.INSPECTION_RESULT, new OmHttpCallBack<CheckResultBean>(CheckResultBean.class) {
                        @Override
                        public void onRequestSucceed(CheckResultBean checkResultBean) {
                            //删除这一项已经成功的数据，
                            InspectionDataCacheUtils.removeResultItemData(currentCommitData.getTaskId(), currentCommitData.getCheckItemId());
                            ALog.i("TAG", "不带图片的检查结果上传成功了");
                            commitLocalDataCacheAPI(checkResultDatas, exceptionReportDatas);
                        }

                        @Override
                        public void onRequestFail(String errMsg) {
                            commitLocalDataCacheLoading.dismiss();
                            toast(errMsg);
                            ALog.i("TAG", "不带图片的检查结果上传失败了");
                        }
                    });
                }
            } else {
                // No original path means any image was already uploaded, so only the stored file
                // name, when present, is sent with the result.
                HttpParams commitParams = new HttpParams();
                if (currentCommitData.getFileName() != null) {
                    commitParams.put("file", currentCommitData.getFileName());
                }
                commitParams.put("id", currentCommitData.getCheckItemId());
                commitParams.put("type", currentCommitData.getType());
                commitParams.put("isLastOne", currentCommitData.getIsLastOne());
                commitParams.put("taskId", currentCommitData.getTaskId());
                commitParams.put("value", currentCommitData.getValue());
                //业务区域id
                commitParams.put("areaId", currentCommitData.getAreaId());
                //业务设备id
                commitParams.put("deviceId", currentCommitData.getDeviceId());
                OmHttpUtils.post(commitParams, OmHttpApi.INSPECTION_RESULT, new OmHttpCallBack<CheckResultBean>(CheckResultBean.class) {
                    @Override
                    public void onRequestSucceed(CheckResultBean checkResultBean) {
                        //删除这一项已经成功的数据，
                        InspectionDataCacheUtils.removeResultItemData(currentCommitData.getTaskId(), currentCommitData.getCheckItemId());
                        ALog.i("TAG", "不带图片的检查结果上传成功了");
                        commitLocalDataCacheAPI(checkResultDatas, exceptionReportDatas);
                    }

                    @Override
                    public void onRequestFail(String errMsg) {
                        commitLocalDataCacheLoading.dismiss();
                        toast(errMsg);
                        ALog.i("TAG", "不带图片的检查结果上传失败了");
                    }
                });
            }
        } else {
            // Reached when no check results are left, either because they were all sent or because
            // there were none to begin with.
            ALog.i("TAG", "检查结果上传完成了或者是不需要上传检查结果，开始上传异常报告，还剩" + checkResultDatas.size() + "条数据等待上传");
            if (exceptionReportDatas != null && exceptionReportDatas.size() > 0) {
                // Same head-removal pattern as the results: one exception report per round trip,
                // taken from the front of the list.
                ExceptionReportDataCacheBean currentCommitExceptionData = exceptionReportDatas.remove(0);
                if (TextUtilsX.isNotEmpty(currentCommitExceptionData.getOriginalFilePath())) {
                    //带有图片源文件
                    ALog.i("TAG", "异常报告图片没有上传成功，需要从上传图片开始");
                    File file = new File(currentCommitExceptionData.getOriginalFilePath());
                    if (file.exists()) {
                        List<File> fileList = new ArrayList<>();
                        fileList.add(file);
                        OmHttpUtils.uploadFiles(fileList, OmHttpApi.FILE_UPLOAD, new OmHttpCallBack<UploadFileBean>(UploadFileBean.class) {
                            @Override
                            public void onRequestSucceed(UploadFileBean uploadFileBean) {
                                HttpParams commitParams = new HttpParams();
                                if (uploadFileBean != null && uploadFileBean.getData() != null && uploadFileBean.getData().size() > 0) {
                                    // As with results, the first returned upload name is attached
                                    // as the report's file.
                                    commitParams.put("file", uploadFileBean.getData().get(0));
                                }
                                commitParams.put("projectId", currentCommitExceptionData.getProjectId());
                                commitParams.put("projId", currentCommitExceptionData.getProjId());
                                commitParams.put("projName", currentCommitExceptionData.getProjName());
                                commitParams.put("objectName", currentCommitExceptionData.getObjectName());
                                commitParams.put("objectId", currentCommitExceptionData.getObjectId());
                                commitParams.put("type", currentCommitExceptionData.getType());
                                commitParams.put("taskId", currentCommitExceptionData.getTaskId());
                                commitParams.put("userId", currentCommitExceptionData.getUserId());
                                commitParams.put("userName", currentCommitExceptionData.getUserName());
                                commitParams.put("value1", currentCommitExceptionData.getValue1());
                                commitParams.put("value2", currentCommitExceptionData.getValue2());
                                commitParams.put("value3", currentCommitExceptionData.getValue3());
                                //业务区域id
                                commitParams.put("areaId", currentCommitExceptionData.getAreaId());
                                //业务设备id
                                commitParams.put("deviceId", currentCommitExceptionData.getDeviceId());
                                OmHttpUtils.post(commitParams, OmHttpApi.ABNORMAL_ALARM, new OmHttpCallBack<OmBaseResultBean>(OmBaseResultBean.class) {
                                    @Override
                                    public void onRequestSucceed(OmBaseResultBean omBaseResultBean) {
                                        // Cached exception reports are removed by task id and
                                        // project id after the server accepts them.
                                        InspectionDataCacheUtils.removeExceptionItemData(currentCommitExceptionData.getTaskId(), currentCommitExceptionData.getProjId());
                                        ALog.i("TAG", "带图片的异常报告结果上传成功了");
                                        commitLocalDataCacheAPI(checkResultDatas, exceptionReportDatas);
                                    }

                                    @Override
                                    public void onRequestFail(String errMsg) {
                                        commitLocalDataCacheLoading.dismiss();
                                        toast(errMsg);
                                        ALog.i("TAG", "带图片的异常报告结果上传失败了");
                                    }
                                });
                            }

                            @Override
                            public void onRequestFail(String errMsg) {
                                commitLocalDataCacheLoading.dismiss();
                                toast(errMsg);
                                ALog.i("TAG", "带图片的异常报告结果上传失败了");
                            }
                        });
                    } else {
                        // The image file is missing, so the report is posted without a file and
                        // the run continues.
                        ALog.i("TAG", "手机里面图片文件已经被用户删除了，直接上传异常报告结果");
                        HttpParams commitParams = new HttpParams();
                        commitParams.put("projectId", currentCommitExceptionData.getProjectId());
                        commitParams.put("projId", currentCommitExceptionData.getProjId());
                        commitParams.put("projName", currentCommitExceptionData.getProjName());
                        commitParams.put("objectName", currentCommitExceptionData.getObjectName());
                        commitParams.put("objectId", currentCommitExceptionData.getObjectId());
                        commitParams.put("type", currentCommitExceptionData.getType());
                        commitParams.put("taskId", currentCommitExceptionData.getTaskId());
                        commitParams.put("userId", currentCommitExceptionData.getUserId());
                        commitParams.put("userName", currentCommitExceptionData.getUserName());
                        commitParams.put("value1", currentCommitExceptionData.getValue1());
                        commitParams.put("value2", currentCommitExceptionData.getValue2());
                        commitParams.put("value3", currentCommitExceptionData.getValue3());
                        //业务区域id
                        commitParams.put("areaId", currentCommitExceptionData.getAreaId());
                        //业务设备id
                        commitParams.put("deviceId", currentCommitExceptionData.getDeviceId());
                        OmHttpUtils.post(commitParams, OmHttpApi.ABNORMAL_ALARM, new OmHttpCallBack<OmBaseResultBean>(OmBaseResultBean.class) {
                            @Override
                            public void onRequestSucceed(OmBaseResultBean omBaseResultBean) {
                                InspectionDataCacheUtils.removeExceptionItemData(currentCommitExceptionData.getTaskId(), currentCommitExceptionData.getProjId());
                                ALog.i("TAG", "不带图片的异常报告结果上传成功了");
                                commitLocalDataCacheAPI(checkResultDatas, exceptionReportDatas);
                            }

                            @Override
                            public void onRequestFail(String errMsg) {
                                commitLocalDataCacheLoading.dismiss();
                                toast(errMsg);
                                ALog.i("TAG", "不带图片的异常报告结果上传失败了");
                            }
                        });
                    }
                } else {
                    HttpParams commitParams = new HttpParams();

                    // For reports whose image was already uploaded, the stored file name is
                    // attached only when it is not empty.
                    if (TextUtilsX.isNotEmpty(currentCommitExceptionData.getFileName())) {
                        commitParams.put("file", currentCommitExceptionData.getFileName());
                    }
                    commitParams.put("projectId", currentCommitExceptionData.getProjectId());
                    commitParams.put("projId", currentCommitExceptionData.getProjId());
                    commitParams.put("projName", currentCommitExceptionData.getProjName());
                    commitParams.put("objectName", currentCommitExceptionData.getObjectName());
                    commitParams.put("objectId", currentCommitExceptionData.getObjectId());
                    commitParams.put("type", currentCommitExceptionData.getType());
                    commitParams.put("taskId", currentCommitExceptionData.getTaskId());
                    commitParams.put("userId", currentCommitExceptionData.getUserId());
                    commitParams.put("userName", currentCommitExceptionData.getUserName());
                    commitParams.put("value1", currentCommitExceptionData.getValue1());
                    commitParams.put("value2", currentCommitExceptionData.getValue2());
                    commitParams.put("value3", currentCommitExceptionData.getValue3());
                    //业务区域id
                    commitParams.put("areaId", currentCommitExceptionData.getAreaId());
                    //业务设备id
                    commitParams.put("deviceId", currentCommitExceptionData.getDeviceId());
                    OmHttpUtils.post(commitParams, OmHttpApi.ABNORMAL_ALARM, new OmHttpCallBack<OmBaseResultBean>(OmBaseResultBean.class) {
                        @Override
                        public void onRequestSucceed(OmBaseResultBean omBaseResultBean) {
                            InspectionDataCacheUtils.removeExceptionItemData(currentCommitExceptionData.getTaskId(), currentCommitExceptionData.getProjId());
                            ALog.i("TAG", "不带图片的异常报告结果上传成功了");
                            commitLocalDataCacheAPI(checkResultDatas, exceptionReportDatas);
                        }

                        @Override
                        public void onRequestFail(String errMsg) {
                            commitLocalDataCacheLoading.dismiss();
                            toast(errMsg);
                            ALog.i("TAG", "不带图片的异常报告结果上传失败了");
                        }
                    });
                }
            } else {
                // Both lists are empty: the dialog closes and the report reloads. That reload
                // updates the status text and, through checkLocalDataCache, hides the re-upload
                // button once nothing is left in the cache.
                ALog.i("TAG", "异常报告上传完了或者不需要上传");
                commitLocalDataCacheLoading.dismiss();
                showLoading();
                onRefresh();
            }
        }
    }
}

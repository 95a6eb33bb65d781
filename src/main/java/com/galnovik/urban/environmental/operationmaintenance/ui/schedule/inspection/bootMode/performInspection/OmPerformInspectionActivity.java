/*
 * Runs one guided inspection task, one check item at a time. initData shows the loading state and
 * requests measurement units. On success the activity asks OmPerformInspectionOperate for the
 * task's items, and item data reaching onResultDeviceListSuccess is flattened into projectList and
 * its first item is shown. handlerInspectionItemData fills the title, teaching video and step rows
 * for an item, and startPlay reads each preparation step aloud, waiting for the user to confirm
 * it. The item dialogs open only after that narration ends, and the next button stays disabled
 * until a check result is committed. currentPosition then moves to the next item or, after the
 * last one, opens the report.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.bootMode.performInspection;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.blankj.utilcode.util.VolumeUtils;
import com.galnovik.urban.environmental.operationmaintenance.R;
import com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.bootMode.performInspection.abnormalAlarmDialog.OmPerformInspectionAbnormalAlarmDialog;
import com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.bootMode.performInspection.checkResultDialog.OmPerformInspectionCheckResultDialog;
import com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.inspectionReport.OmInspectionReportActivity;
import com.galnovik.urban.environmental.operationmaintenance.utils.InspectionDataCacheUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.bean.om.CheckResultDataCacheBean;
import com.mcxtzhang.indexlib.bean.om.InspectionProjectListBean;
import com.mcxtzhang.indexlib.bean.om.OmDeviceListBean;
import com.mcxtzhang.indexlib.bean.om.PerformInspectionBean;
import com.mcxtzhang.indexlib.bean.om.UnitMeasurementBean;
import com.mcxtzhang.indexlib.http.om.OmHttpApi;
import com.mcxtzhang.indexlib.manager.ThreadPoolManager;
import com.mcxtzhang.indexlib.ui.camera.CameraActivity2;
import com.mcxtzhang.indexlib.ui.dialog.MenuDialog;
import com.mcxtzhang.indexlib.ui.dialog.MessageDialog;
import com.mcxtzhang.indexlib.utils.BitmapUtils;
import com.mcxtzhang.indexlib.utils.GlideUtils;
import com.mcxtzhang.indexlib.utils.OmUserUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.view.HintLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 执行点检
 */
public class OmPerformInspectionActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener, OmPerformInspectionCallback, StatusAction, HintLayout.OnRetryListener, OmPerformInspectionCheckResultDialog.CheckResultListener, OmPerformInspectionAbnormalAlarmDialog.InspectionAbnormalAlarmListener {
    private JzvdStd mJzVideoOmPerformInspection;
    private TextView mTvOmPerformInspectionNext;
    private TextView mTvInspectionTitleName;
    private TextView mTvInspectionTitleName2;
    private OmPerformInspectionAdapter performInspectionAdapter;
    /**
     * Order matters: the menu reports index 0 for a photo, which gets compressed, and index 1 for
     * a video, which is passed to the camera as its boolean argument.
     */
    private final List<String> menus = Arrays.asList("拍照", "摄像");
    /**
     * Created lazily with the current item's values captured at creation;
     * handlerInspectionItemData sets both dialogs to null so the next item builds fresh ones.
     */
    private OmPerformInspectionCheckResultDialog checkResultDialog;
    private OmPerformInspectionAbnormalAlarmDialog abnormalAlarmDialog;
    private OmPerformInspectionOperate performInspectionOperate;
    private String routeId;
    private String type;

    private String areaName;
    private String deviceId;
    private String areaId;
    private String taskId;

    private String currentCheckItemId;
    private String currentCheckItemName;
    /**
     * Number of preparation steps of the current item; startPlay treats any position at or past
     * this value as the end of narration.
     */
    private int currentCheckItemAudioSize;
    /**
     * Item content, with the matching measurement unit label appended in full-width parentheses
     * when one is found.
     */
    private String unitName;
    private String standard;

    private MediaPlayer mediaPlayer;
    private String objectId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_om_perform_inspection;
    }

    @Override
    protected void initView() {
        mJzVideoOmPerformInspection = findViewById(R.id.jz_video_om_perform_inspection);
        mJzVideoOmPerformInspection.fullscreenButton.setVisibility(View.GONE);
        RecyclerView rcvInspection = findViewById(R.id.rcv_om_perform_inspection);
        performInspectionAdapter = new OmPerformInspectionAdapter();
        performInspectionAdapter.bindToRecyclerView(rcvInspection);
        mTvOmPerformInspectionNext = findViewById(R.id.tv_om_perform_inspection_next);
        mTvInspectionTitleName = findViewById(R.id.tv_om_perform_inspection_title);
        mTvInspectionTitleName2 = findViewById(R.id.tv_om_perform_inspection_title2);
    }

    @Override
    protected void initListener() {
        mTvOmPerformInspectionNext.setOnClickListener(this);
        performInspectionAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void initData() {
        areaName = getString("AREA_NAME");
        routeId = getString("ROUTE_ID");
        type = getString("TYPE");
        taskId = getString("TASK_ID");
        objectId = getString("OBJECT_ID");
        areaId = getString("AREA_ID");
        deviceId = getString("DEVICE_ID");
        // type is passed on to the operate helper, both dialogs and the report; "1" selects the 巡检
        // wording in onBackPressed, and any other value gives 点检.
        performInspectionOperate = new OmPerformInspectionOperate(type, this);
        // The loading state covers the whole request chain and is replaced later by showComplete,
        // showEmpty or showError.
        showLoading();
        performInspectionOperate.getUnitMeasurement();
    }

    @Override
    public void onBackPressed() {
        // The video player gets the back press first; when backPress returns true the player has
        // consumed it and no exit dialog is shown.
        if (Jzvd.backPress()) {
            return;
        }
        String typeName = "1".equals(type) ? "巡检" : "点检";
        MessageDialog.Builder task = new MessageDialog.Builder(this)
                .setMessage("确定退出当前" + typeName + "任务吗？")
                .setListener(dialog -> {
                    // Records through OmUserUtils that the device list activity should finish,
                    // then performs the normal back action.
                    OmUserUtils.setFinishDeviceListActivity(true);
                    OmPerformInspectionActivity.super.onBackPressed();
                });
        task.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the teaching video whenever the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onClick(View v) {
        if (v == mTvOmPerformInspectionNext) {
            // currentPosition counts the items already shown. With 3 items: loading shows index 0
            // (cp 1), clicks show 1 (cp 2) and 2 (cp 3), and the next click finds 3 == 3 and opens
            // the finishing report.
            if (projectList.size() == currentPosition) {
                startInspectionReportActivity(true);
            } else {
                handlerInspectionItemData(projectList, currentPosition++);
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.fl_om_perform_inspection_check_result) {
            // Every tile is ignored until narration of the preparation steps has ended.
            if (!isBroadcastCompleted) return;
            // The adapter marks the tile selected once its result is committed, so a committed
            // result cannot be opened again.
            if (view.isSelected()) return;
            if (checkResultDialog == null) {
                // The boolean flag is true only on the last item, because currentPosition already
                // points one past the shown item.
                checkResultDialog = OmPerformInspectionCheckResultDialog.getInstance(unitName, standard, type, taskId, currentCheckItemId, currentCheckItemName, projectList.size() == currentPosition, areaId, deviceId).setListener(this);
            }
            checkResultDialog.show(getSupportFragmentManager(), null);
        } else if (view.getId() == R.id.fl_om_perform_inspection_abnormal_alarm) {
            if (!isBroadcastCompleted) return;
            if (view.isSelected()) return;
            if (abnormalAlarmDialog == null) {
                abnormalAlarmDialog = OmPerformInspectionAbnormalAlarmDialog.getInstance(taskId, type, currentCheckItemName, currentCheckItemId, areaName, objectId, areaId, deviceId).setListener(this).setActivity(OmPerformInspectionActivity.this);
            }
            abnormalAlarmDialog.show(getSupportFragmentManager(), null);
        } else if (view.getId() == R.id.fl_om_perform_inspection_check_report) {
            if (!isBroadcastCompleted) return;
            // The report can be viewed at any time after narration, but this path leaves the task
            // open.
            startInspectionReportActivity(false);
        } else if (view.getId() == R.id.tv_om_perform_inspection_illustrate_confirm) {
            // Confirming marks the step finished, which hides its confirm button and shows the
            // tick. It then narrates the next row; when position + 1 reaches the step count,
            // narration ends instead.
            performInspectionAdapter.getData().get(position).setFinish(true);
            adapter.notifyDataSetChanged();
            startPlay(performInspectionAdapter.getData(), position + 1);
        }
    }

    private void startInspectionReportActivity(boolean isFinish) {
        Bundle bundle = new Bundle();
        bundle.putString("TASK_ID", taskId);
        bundle.putString("CHECK_ITEMS_ID", currentCheckItemId);
        bundle.putString("TYPE", type);
        // When finishing, it also sets the device-list finish flag and uses startActivityFinish
        // instead of startActivity.
        if (isFinish) {
            OmUserUtils.setFinishDeviceListActivity(true);
            startActivityFinish(OmInspectionReportActivity.class, bundle);
        } else {
            startActivity(OmInspectionReportActivity.class, bundle);
        }
    }

    private List<UnitMeasurementBean.DataBean> unitMeasurement;

    @Override
    public void onResultUnitMeasurementSuccess(UnitMeasurementBean bean) {
        // A null bean leaves unitMeasurement null; the item list is still requested, and names are
        // then shown without unit labels.
        if (bean != null) {
            unitMeasurement = bean.getData();
        }
        performInspectionOperate.getPerformInspectionList(OmPerformInspectionActivity.this.taskId, OmPerformInspectionActivity.this.type);
    }

    @Override
    public void onResultUnitMeasurementFail(String msg) {
        showError(OmPerformInspectionActivity.this);
    }

    @Override
    public void onResultPerformInspectionListSuccess(List<InspectionProjectListBean.DataBean> data) {

    }

    @Override
    public void onResultPerformInspectionListFail(String msg) {
        showError(OmPerformInspectionActivity.this);
    }

    private List<OmDeviceListBean.DataBean.RecordsBean.ProjectListBean> projectList = new ArrayList<>();
    /**
     * 当前点检条目下标
     */
    private int currentPosition = 0;

    @Override
    public void onResultDeviceListSuccess(OmDeviceListBean data) {
        // A missing or empty record list shows the empty state instead.
        if (data != null && data.getData() != null && data.getData().getRecords() != null && data.getData().getRecords().size() > 0) {
            showComplete();
            for (OmDeviceListBean.DataBean.RecordsBean record : data.getData().getRecords()) {
                if (record.getProjectList() != null && record.getProjectList().size() > 0) {
                    projectList.addAll(record.getProjectList());
                }
            }

            // 跳过缓存中待重新提交结果的检查项
            List<CheckResultDataCacheBean> needCommitAgainResultItemData = InspectionDataCacheUtils.getNeedCommitAgainResultItemData(taskId);
            // Items whose IDs are cached as awaiting resubmission for this task are removed. If
            // every item is removed, handlerInspectionItemData returns early, nothing is shown and
            // the next button stays disabled.
            List<String> projectIdList = new ArrayList<>();
            for (CheckResultDataCacheBean resultDataCacheBean : needCommitAgainResultItemData) {
                projectIdList.add(resultDataCacheBean.getCheckItemId());
            }
            if (needCommitAgainResultItemData.size() > 0) {
                projectList.removeIf(item -> projectIdList.contains(item.getId()));
            }
            // The post-increment shows index 0 and leaves currentPosition at 1.
            handlerInspectionItemData(projectList, currentPosition++);
        } else {
            showEmpty();
        }
    }

    @Override
    public void onResultDeviceListFail(String msg) {
        showError(OmPerformInspectionActivity.this);
    }

    @Override
    public HintLayout getHintLayout() {
        return findViewById(R.id.hl_om_perform_inspection);
    }

    @Override
    public void onHintLayoutRetryClick(HintLayout layout) {
        // Retry restarts the chain from the unit request, the same as initData.
        showLoading();
        performInspectionOperate.getUnitMeasurement();
    }

    @Override
    public void onOpenCameraListener() {
        new MenuDialog.Builder(OmPerformInspectionActivity.this)
                .setData(menus)
                .setListener((which, label) -> CameraActivity2.start(OmPerformInspectionActivity.this, which == 1, file -> {
                    // Only photos (index 0) are recompressed at quality 50; a video file is handed
                    // to the dialog unchanged.
                    if (which == 0) {
                        file = BitmapUtils.compressByQuality(OmPerformInspectionActivity.this, file.getAbsolutePath(), 50);
                    }
                    checkResultDialog.setImageFile(file);
                }))
                .show();
    }

    @Override
    public void onCommitCheckResultSuccess() {
        // Committing a result is what re-enables the next button that handlerInspectionItemData
        // disabled.
        mTvOmPerformInspectionNext.setEnabled(true);
        for (PerformInspectionBean.DataBean performInspectionBean : performInspectionAdapter.getData()) {
            performInspectionBean.setCommitCheckResultSuccess(true);
            // The report flag is true only when the button reads 完成检查, which
            // handlerInspectionItemData sets for the last item.
            performInspectionBean.setInspectionReportFinish("完成检查".equals(TextUtilsX.getText(mTvOmPerformInspectionNext)));
        }
        performInspectionAdapter.notifyDataSetChanged();
    }

    @Override
    public void onInspectionAbnormalAlarmOpenCameraListener(String content) {
        new MenuDialog.Builder(OmPerformInspectionActivity.this)
                .setData(menus)
                .setListener((which, label) -> CameraActivity2.start(OmPerformInspectionActivity.this, which == 1, file -> {
                    if (which == 0) {
                        file = BitmapUtils.compressByQuality(OmPerformInspectionActivity.this, file.getAbsolutePath(), 50);
                    }
                    abnormalAlarmDialog.setImageFile(file);
                }))
                .show();
    }

    @Override
    public void onInspectionAbnormalAlarmCommitCheckResultSuccess() {
        // Every row is flagged, so the alarm tile renders selected and further taps on it are
        // ignored.
        for (PerformInspectionBean.DataBean performInspectionBean : performInspectionAdapter.getData()) {
            performInspectionBean.setCommitAbnormalAlarmSuccess(true);
        }
        performInspectionAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the narration player; the teaching video is released separately in onPause.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    /**
     * Resets the per-item state and rebuilds the title, video and step rows for the item at
     * position, then starts narration when the item has preparation steps.
     */
    private void handlerInspectionItemData(List<OmDeviceListBean.DataBean.RecordsBean.ProjectListBean> data, int position) {
        // The dialogs are dropped so they are rebuilt with this item's values. The next button is
        // disabled until a result is committed, and the narration gate is closed again.
        abnormalAlarmDialog = null;
        checkResultDialog = null;
        mTvOmPerformInspectionNext.setEnabled(false);
        isBroadcastCompleted = false;
        // The label switches on the last item, for example position 2 of 3. It is set before the
        // bounds check and is not reset in this method.
        if (data.size() == position + 1) {
            TextUtilsX.setText(mTvOmPerformInspectionNext, "完成检查");
        }
        // A position past the end leaves the state reset but shows nothing.
        if (position >= data.size()) return;
        OmDeviceListBean.DataBean.RecordsBean.ProjectListBean model = data.get(position);
        unitName = model.getContent();
        // The item's measureUnit is compared with each unit value, and the first match's label is
        // appended to the content.
        if (unitMeasurement != null && unitMeasurement.size() > 0 && TextUtilsX.isNotEmpty(model.getMeasureUnit())) {
            for (UnitMeasurementBean.DataBean dataBean : unitMeasurement) {
                if (model.getMeasureUnit().equals(dataBean.getValue())) {
                    unitName = model.getContent() + "（" + dataBean.getLabel() + "）";
                    break;
                }
            }
        }


        // The item's outer area and device replace the values read from the intent extras and feed
        // the dialogs built later.
        areaName = model.getOuterAreaName();
        areaId = model.getOuterAreaId();
        deviceId = model.getOuterDeviceId();

        TextUtilsX.setText(mTvInspectionTitleName, areaName);
        TextUtilsX.setText(mTvInspectionTitleName2, model.getName());
        standard = model.getValue();
        // Stops the previous item's video before loading this item's poster and video, both
        // addressed as HOST plus the file path plus the item's file id.
        Jzvd.releaseAllVideos();
        GlideUtils.load(OmHttpApi.HOST + "admin/sys-file/iipi/" + model.getVideoImg(), mJzVideoOmPerformInspection.posterImageView);
        mJzVideoOmPerformInspection.setUp(OmHttpApi.HOST + "admin/sys-file/iipi/" + model.getOssTeachVideo(), "");
        currentCheckItemName = model.getName();
        currentCheckItemId = model.getId();
        List<PerformInspectionBean.DataBean> dataBeanList = new ArrayList<>();

        if (model.getPrepareList() != null && model.getPrepareList().size() > 0) {
            List<OmDeviceListBean.DataBean.RecordsBean.ProjectListBean.PrepareListBean> prepareList = model.getPrepareList();
            // Example with two prep steps: rows 第1步 and 第2步 of type 1, then 第3步 of type 2, all
            // with size 3. step holds the last prep number, so ++step labels the operate row. A
            // blank file link gives a null URL, which startPlay reports as invalid.
            int step = 0;
            for (int i = 0; i < prepareList.size(); i++) {
                step = i + 1;
                dataBeanList.add(new PerformInspectionBean.DataBean(1, prepareList.get(i).getContent(), "第" + step + "步", prepareList.size() + 1,
                        TextUtilsX.isEmpty(prepareList.get(i).getFileLink()) ? null : OmHttpApi.HOST + "admin/sys-file/iipi/" + prepareList.get(i).getFileLink()));
            }
            dataBeanList.add(new PerformInspectionBean.DataBean(2, "录入设备检查参数", "第" + (++step) + "步", prepareList.size() + 1, null));
            // The rows are set before startPlay so the bound beans exist when narration updates
            // them.
            performInspectionAdapter.setNewData(dataBeanList);
            currentCheckItemAudioSize = prepareList.size();
            // Sets the music stream to volume index 15 with a sound cue before narration starts.
            VolumeUtils.setVolume(AudioManager.STREAM_MUSIC, 15, AudioManager.FLAG_PLAY_SOUND);
            startPlay(dataBeanList, 0);
        } else {
            // With no prep steps there is nothing to narrate, so the tiles are enabled at once and
            // the single operate row is 第1步 with size 1.
            isBroadcastCompleted = true;
            dataBeanList.add(new PerformInspectionBean.DataBean(2, "录入设备检查参数", "第1步", 1, null));
        }
        performInspectionAdapter.setNewData(dataBeanList);
    }

    /**
     * True once the current item's narration has ended; it gates all three operate tiles and is
     * also written from the worker thread in startPlay.
     */
    private boolean isBroadcastCompleted;

    /**
     * Plays the step at position on a thread-pool thread, since MediaPlayer.prepare blocks while
     * it loads the URL. Each call plays a single step; the next one starts only from a confirm
     * tap.
     */
    private void startPlay(List<PerformInspectionBean.DataBean> data, int position) {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // With 2 prep steps, positions 0 and 1 play, and position 2 (the operate row) ends
                // narration.
                if (position >= currentCheckItemAudioSize) {
                    isBroadcastCompleted = true;
                    return;
                }
                PerformInspectionBean.DataBean dataBean = data.get(position);
                // The adapter bolds a row whose playingIndex equals its own adapter position.
                dataBean.setPlayingIndex(position);
                // Only one player is kept; the previous step's player is released first.
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // A missing URL still marks the step complete so its confirm button appears and
                // the flow can continue; the refresh is posted after a 500 ms delay.
                if (TextUtilsX.isEmpty(dataBean.getUrl())) {
                    toast("音频播放失败，文件无效");
                    dataBean.setPlayComplete(true);

                    postDelayed(() -> performInspectionAdapter.notifyDataSetChanged(), 500);
                    return;
                }
                try {
                    mediaPlayer.setDataSource(dataBean.getUrl());
                    mediaPlayer.prepare();
                } catch (IOException e) {
                    e.printStackTrace();
                    toast("音频播放失败...");
                    dataBean.setPlayComplete(true);

                    postDelayed(() -> performInspectionAdapter.notifyDataSetChanged(), 500);
                    return;
                }

                // When playback finishes, the step is marked played and the list is refreshed so
                // its confirm button appears.
                mediaPlayer.setOnCompletionListener(mediaPlayer1 -> {
                    dataBean.setPlayComplete(true);
                    performInspectionAdapter.notifyDataSetChanged();
                });
                mediaPlayer.start();
            }
        });
    }
}

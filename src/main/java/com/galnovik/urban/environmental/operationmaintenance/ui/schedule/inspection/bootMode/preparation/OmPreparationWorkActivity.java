/*
 * Loads a route's preparation steps, each with spoken audio, and plays the steps' audio one at a
 * time. Each step is played on a worker thread, and the user confirms the step to mark it finished
 * and start the next one. initData reads the extras and asks OmPreparationWorkOperate for the
 * steps. That class answers through the callback methods here. A successful answer fills the
 * adapter and starts playback at index 0. mediaPlayer is shared between the worker thread and the
 * UI thread, and onDestroy and the final start step both lock on the activity. Once the index
 * passes the last step, a button appears that opens the perform-inspection screen with the same
 * extras.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.bootMode.preparation;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.VolumeUtils;
import com.galnovik.urban.environmental.operationmaintenance.R;
import com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.bootMode.performInspection.OmPerformInspectionActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.BaseDialog;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.bean.om.OmPreparationWorkBean;
import com.mcxtzhang.indexlib.manager.ThreadPoolManager;
import com.mcxtzhang.indexlib.ui.dialog.MessageDialog;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.view.HintLayout;

import java.io.IOException;
import java.util.List;

/**
 * 运维排班--巡检任务--引导作业--作业准备
 */
public class OmPreparationWorkActivity extends BaseActivity implements
        BaseQuickAdapter.OnItemChildClickListener,
        View.OnClickListener, OmPreparationWorkCallback, StatusAction, HintLayout.OnRetryListener {

    private RecyclerView mRcvOmPreparationWork;
    private OmPreparationWorkAdapter omPreparationWorkAdapter;
    private TextView mTvOmPreparationWork;
    private MediaPlayer mediaPlayer;
    /**
     * Number of steps from the last successful load, or 0 after an empty one; startPlay treats any
     * index at or past it as the end of the sequence.
     */
    private int fileSize = 0;
    private String areaName;
    private String type;
    private String routeId;
    private String taskId;
    private String objectId;
    private String areaId;
    private String deviceId;
    /**
     * Created in initData and reused by the retry handler, so the same type and endpoint are used
     * on every request.
     */
    private OmPreparationWorkOperate workOperate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_om_preparation_work;
    }

    @Override
    protected void initView() {
        mRcvOmPreparationWork = findViewById(R.id.rcv_om_preparation_work);
        omPreparationWorkAdapter = new OmPreparationWorkAdapter();
        omPreparationWorkAdapter.bindToRecyclerView(mRcvOmPreparationWork);
        mTvOmPreparationWork = findViewById(R.id.tv_om_preparation_work);
    }

    @Override
    protected void initListener() {
        omPreparationWorkAdapter.setOnItemChildClickListener(this);
        mTvOmPreparationWork.setOnClickListener(this);
    }

    /**
     * With no steps the screen closes at once. Otherwise, on confirm, every step is marked
     * finished and startPlay gets data.size(); for 3 steps, position 3 >= fileSize 3, so no audio
     * plays and only the proceed button is shown.
     */
    @Override
    public void onRightClick(View view) {
        if (omPreparationWorkAdapter.getData().size() == 0) {
            onBackPressed();
            return;
        }
        new MessageDialog.Builder(this)
                .setMessage("确定退出引导吗？")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        List<OmPreparationWorkBean.DataBean> data = omPreparationWorkAdapter.getData();
                        if (data.size() > 0) {
                            for (OmPreparationWorkBean.DataBean bean : data) {
                                bean.setFinish(true);
                            }
                            omPreparationWorkAdapter.notifyDataSetChanged();
                            // Releasing here stops any audio still playing before the jump to the
                            // end of the sequence.
                            if (mediaPlayer != null) {
                                mediaPlayer.release();
                            }
                            startPlay(data, data.size());
                        }
                    }
                })
                .show();
    }

    @Override
    protected void initData() {
        // These extras are not used on this screen except ROUTE_ID and TYPE; onClick passes all
        // seven on unchanged.
        areaName = getString("AREA_NAME");
        type = getString("TYPE");
        routeId = getString("ROUTE_ID");
        taskId = getString("TASK_ID");
        objectId = getString("OBJECT_ID");
        areaId = getString("AREA_ID");
        deviceId = getString("DEVICE_ID");

        workOperate = new OmPreparationWorkOperate(this, type);

        // The loading state stays until the callback reports success, an empty result or an error
        // through the hint layout.
        showLoading();
        workOperate.getAudioFile(routeId);
    }

    /**
     * Only the confirm view gets a click listener in the adapter, so this runs on confirm.
     * Confirming the step at position 1 marks it finished and plays position 2; the last step
     * leads to the proceed button.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        omPreparationWorkAdapter.getData().get(position).setFinish(true);
        adapter.notifyDataSetChanged();
        startPlay(omPreparationWorkAdapter.getData(), position + 1);
    }

    /**
     * prepare() is synchronous and blocks until the source is loaded, so the work runs on the
     * thread pool instead of the UI thread. The playing index is stored on the bean so the adapter
     * can bold the matching row.
     */
    private void startPlay(final List<OmPreparationWorkBean.DataBean> dataBeans, final int position) {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (position >= fileSize) {
                    runOnUiThread(() -> mTvOmPreparationWork.setVisibility(View.VISIBLE));
                    return;
                }
                OmPreparationWorkBean.DataBean dataBean = dataBeans.get(position);
                dataBean.setPlayingIndex(position);

                // The previous player is released before a new one is made, so at most one player
                // exists at a time.
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // A step without audio is still marked play-complete, so its confirm button
                // appears and the user can move on.
                if (TextUtilsX.isEmpty(dataBean.getUrl())) {
                    toast("音频播放失败，文件无效");
                    dataBean.setPlayComplete(true);
                    postDelayed(() -> omPreparationWorkAdapter.notifyDataSetChanged(), 500);
                    return;
                }
                try {
                    mediaPlayer.setDataSource(dataBean.getUrl());
                    mediaPlayer.prepare();
                } catch (IOException e) {
                    e.printStackTrace();
                    toast("音频播放失败...");
                    dataBean.setPlayComplete(true);
                    postDelayed(() -> omPreparationWorkAdapter.notifyDataSetChanged(), 500);
                    return;
                }
                // Completion only reveals the confirm button; playback moves to the next step only
                // when the user confirms.
                mediaPlayer.setOnCompletionListener(mp -> {
                    dataBean.setPlayComplete(true);
                    omPreparationWorkAdapter.notifyDataSetChanged();
                });
                // Left while the audio was prepared: onDestroy may have run before this player was
                // made, so it is released here instead of started (locked against onDestroy).
                synchronized (OmPreparationWorkActivity.this) {
                    if (isDestroyed()) {
                        mediaPlayer.release();
                        return;
                    }
                    mediaPlayer.start();
                }
            }
        });
    }

    /**
     * Synchronized with the block in startPlay, so a player is released either here or there, not
     * started after the screen is gone.
     */
    @Override
    protected synchronized void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    /**
     * startActivityFinish also closes this screen, so returning from the inspection screen does
     * not come back here.
     */
    @Override
    public void onClick(View v) {
        if (v == mTvOmPreparationWork) {
            Bundle bundle = new Bundle();
            bundle.putString("AREA_NAME", areaName);
            bundle.putString("TYPE", type);
            bundle.putString("ROUTE_ID", routeId);
            bundle.putString("TASK_ID", taskId);
            bundle.putString("OBJECT_ID", objectId);
            bundle.putString("AREA_ID", areaId);
            bundle.putString("DEVICE_ID", deviceId);
            startActivityFinish(OmPerformInspectionActivity.class, bundle);
        }
    }

    /**
     * A null or empty list shows the empty state. Otherwise fileSize is set before startPlay, so
     * the bounds check uses the new list. The music stream is set to volume 15 before the first
     * step plays.
     */
    @Override
    public void onResultAudioFileSuccess(List<OmPreparationWorkBean.DataBean> list) {
        if (list == null || list.size() == 0) {
            showEmpty();
            fileSize = 0;
            return;
        }
        fileSize = list.size();
        showComplete();
        omPreparationWorkAdapter.setNewData(list);
        VolumeUtils.setVolume(AudioManager.STREAM_MUSIC, 15, AudioManager.FLAG_PLAY_SOUND);
        startPlay(list, 0);
    }

    /**
     * The message is not shown; the hint layout shows its error state with this activity as the
     * retry listener.
     */
    @Override
    public void onResultAudioFileFail(String msg) {
        showError(this);
    }

    @Override
    public HintLayout getHintLayout() {
        return findViewById(R.id.hl_om_preparation_work);
    }

    @Override
    public void onHintLayoutRetryClick(HintLayout layout) {
        // Retry repeats the same request, and the result comes back through the same callbacks.
        showLoading();
        workOperate.getAudioFile(routeId);
    }
}

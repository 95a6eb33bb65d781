/*
 * Collects a new knowledge-sharing entry: an accident name (typed or dictated through XunFei
 * speech input), photos, date, project, knowledge point, specialty, factory, a method text and an
 * optional held-to-record MP3 voice note. Pickers and submission are delegated to
 * AddKnowledgeOperate. The right-title click passes every field plus the recorded file to it. The
 * result is shown on the loading dialog through onResultAddKnowledge, and dismissing that dialog
 * after success returns RESULT_OK and closes the screen. Recording runs from the touch listener
 * through resolveRecord and then resolveStopRecord or resolveCancelRecord, all sharing filePath,
 * mRecorder, isCanceled and audioDialog.
 */
package com.galnovik.urban.environmental.debugging.ui.home.share.add;

import android.Manifest;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.FileUtils;
import com.galnovik.bttenlibrary.util.DateUtils;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.utils.ConstantUtils;
import com.czt.mp3recorder.MP3Recorder;
import com.iflytek.cloud.RecognizerResult;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.ui.dialog.AudioDialog;
import com.mcxtzhang.indexlib.ui.dialog.LoadingDialog;
import com.mcxtzhang.indexlib.ui.image.select.ImageSelectActivity;
import com.mcxtzhang.indexlib.ui.image.select.ImageSelectListener;
import com.mcxtzhang.indexlib.utils.DoubleClickUtils;
import com.mcxtzhang.indexlib.utils.RequestPermissionsUtils;
import com.mcxtzhang.indexlib.utils.XunFeiUtil;
import com.mcxtzhang.indexlib.view.ImageSelectView;
import com.mcxtzhang.indexlib.view.VoiceContainerView;
import com.ts.widget.SettingBar;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

/**
 * 知识分享添加  界面
 */
public class AddKnowledgeActivity extends BaseActivity implements ImageSelectView.ImageSelectListener, View.OnClickListener, AddKnowledgeCallback, LoadingDialog.DismissListener, XunFeiUtil.XunFeiCallbackListener {
    /**
     * Storage and microphone permissions are requested together in initData.
     */
    final String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
    private ImageSelectView mIsvAddKnowledge;
    private EditText mEtAddKnowledgeMethod;
    private TextView mTvAddKnowledgeMethodVoice;
    private SettingBar mSbAddKnowledgeTime;
    private SettingBar mSbAddKnowledgeProject;
    private SettingBar mSbAddKnowledgeDot;
    private SettingBar mSbAddKnowledgeMjor;
    private TextView mTvAddKnowledgeFactory;
    private EditText mEtAddKnowledgeFactory;
    private VoiceContainerView mVcDebugSystemMethodAddKnowledge;
    private LoadingDialog.Builder loadingDialog;
    /**
     * A scratch list rebuilt on every image-picker launch from the view's current images, then
     * extended with the new picks.
     */
    private ArrayList<String> currentImageList = new ArrayList<>();
    /**
     * 语音文件的路径
     */
    private String filePath = "";
    /**
     * A new recorder is created for each press of the voice button, and the error handler is
     * attached before recording starts.
     */
    private MP3Recorder mRecorder;
    private AudioDialog.Builder audioDialog;
    /**
     * Set by finger movement while the voice button is held and read by the delayed task after
     * release, which either cancels or keeps the recording.
     */
    private boolean isCanceled;
    private EditText mEtAddKnowledgeAccidentName;
    private TextView mTvAddKnowledgeAccidentNameVoice;
    private TimePickerView dobpvTime;
    private AddKnowledgeOperate addKnowledgeOperate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_knowledge;
    }

    @Override
    protected void initView() {
        mEtAddKnowledgeAccidentName = findViewById(R.id.et_add_knowledge_accident_name);
        mTvAddKnowledgeAccidentNameVoice = findViewById(R.id.tv_add_knowledge_accident_name_voice);
        mIsvAddKnowledge = findViewById(R.id.isv_add_knowledge);
        mEtAddKnowledgeMethod = findViewById(R.id.et_add_knowledge_method);
        mTvAddKnowledgeMethodVoice = findViewById(R.id.tv_add_knowledge_method_voice);
        mSbAddKnowledgeTime = findViewById(R.id.sb_add_knowledge_time);
        mSbAddKnowledgeProject = findViewById(R.id.sb_add_knowledge_project);
        mSbAddKnowledgeDot = findViewById(R.id.sb_add_knowledge_dot);
        mSbAddKnowledgeMjor = findViewById(R.id.sb_add_knowledge_mjor);
        mTvAddKnowledgeFactory = findViewById(R.id.tv_add_knowledge_factory);
        mEtAddKnowledgeFactory = findViewById(R.id.et_add_knowledge_factory);
        loadingDialog = new LoadingDialog.Builder(this);
        mVcDebugSystemMethodAddKnowledge = findViewById(R.id.vc_debug_system_method_add_knowledge);
        audioDialog = new AudioDialog.Builder(this);
    }

    @Override
    protected void initListener() {
        mIsvAddKnowledge.setImageSelectListener(this);
        mSbAddKnowledgeTime.setOnClickListener(this);
        mSbAddKnowledgeProject.setOnClickListener(this);
        mSbAddKnowledgeDot.setOnClickListener(this);
        mSbAddKnowledgeMjor.setOnClickListener(this);
        loadingDialog.setListener(this);
        // Whatever the voice view passes to its listener is handed straight to FileUtils.delete.
        mVcDebugSystemMethodAddKnowledge.setListener(FileUtils::delete);
        mTvAddKnowledgeAccidentNameVoice.setOnClickListener(this);
        // A touch listener rather than a click listener, because recording lasts from press to
        // release.
        mTvAddKnowledgeMethodVoice.setOnTouchListener(onTouchListener);
    }

    @Override
    protected void initData() {
        getStatusBarConfig().keyboardEnable(true).init();
        // The success callback is empty, so the screen carries on whatever the outcome; a missing
        // microphone permission is reported later by the recorder's error handler.
        RequestPermissionsUtils.with(AddKnowledgeActivity.this)
                .permission(permissions)
                .request(new RequestPermissionsUtils.RequestListener() {
                    @Override
                    public void onRequestSuccess() {

                    }
                });
        // The activity passes itself into AddKnowledgeOperate; it implements AddKnowledgeCallback,
        // which declares onResultAddKnowledge.
        addKnowledgeOperate = new AddKnowledgeOperate(this);
    }

    @Override
    public void onClickSelectImageListener(int maxSize, int currentSize) {
        currentImageList.clear();
        currentImageList.addAll(mIsvAddKnowledge.getCurrentList());
        // The picker is limited to the remaining slots; for example, with maxSize 9 and 3 images
        // already chosen, up to 6 more can be picked, and the view is then reset with all 9.
        ImageSelectActivity.start(AddKnowledgeActivity.this, maxSize - currentSize, new ImageSelectListener() {
            @Override
            public void onImageSelected(ArrayList<String> selectedImageList) {
                currentImageList.addAll(selectedImageList);
                mIsvAddKnowledge.setNewImageList(currentImageList);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.sb_add_knowledge_time) {
            //日期选择器
            if (dobpvTime == null) {
                // The date picker is built lazily on the first tap and reused afterwards; the
                // listener writes into v, which this branch guarantees is the time bar.
                dobpvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View view) {
                        ((SettingBar) v).setRightText(DateUtils.DateToStr(date));
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .build();
            }
            dobpvTime.show();
        } else if (id == R.id.sb_add_knowledge_project) {
            //项目选择器
            addKnowledgeOperate.showProjectSelectionMultipleDialog(AddKnowledgeActivity.this, (SettingBar) v);
        } else if (id == R.id.sb_add_knowledge_dot) {
            //知识点选择器
            addKnowledgeOperate.showKnowledgeDotPicker(AddKnowledgeActivity.this, (SettingBar) v);
        } else if (id == R.id.sb_add_knowledge_mjor) {
            //专业选择器
            addKnowledgeOperate.showSpecializedPicker(AddKnowledgeActivity.this, (SettingBar) v);
        } else if (id == R.id.tv_add_knowledge_accident_name_voice) {
            // Dictated text comes back through onFinish and is appended to the accident name.
            XunFeiUtil.startVoice(this, this);
        }
    }

    @Override
    public void onRightClick(View v) {
        // filePath still holds the path of the last recording unless a cancel or error has reset
        // it, and a File is built from it either way.
        addKnowledgeOperate.addKnowledgeSharing(mIsvAddKnowledge.getCurrentList(), new File(filePath),
                AddKnowledgeActivity.this, loadingDialog, mEtAddKnowledgeAccidentName, mSbAddKnowledgeTime
                , mSbAddKnowledgeProject, mSbAddKnowledgeDot, mSbAddKnowledgeMjor, mEtAddKnowledgeFactory, mEtAddKnowledgeMethod);
    }

    @Override
    public void onResultAddKnowledge(boolean success, String msg) {
        if (success) {
            loadingDialog.showSuccess(msg);
        } else {
            loadingDialog.showError(msg);
        }
    }

    @Override
    public void onDismiss(boolean isSuccess) {
        // Only a successful submission closes the screen, so after a failure the user stays with
        // the entered data.
        if (isSuccess) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onStop() {
        mVcDebugSystemMethodAddKnowledge.stopPlay();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Every file in the voice directory is removed when the screen is destroyed, so recordings
        // made here do not outlive it.
        FileUtils.deleteAllInDir(ConstantUtils.getInstance().getVoiceFilePath());
        mVcDebugSystemMethodAddKnowledge.stopPlay();
        super.onDestroy();
    }

    private final View.OnTouchListener onTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Stops the parent from taking over the gesture, for example by scrolling,
                    // while the button is held; this is undone on ACTION_UP.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (DoubleClickUtils.isOnDoubleClick()) {
                        toast("操作太过于频繁");
                    } else {
                        audioDialog.show();
                        resolveRecord();
                    }
                    break;

                case MotionEvent.ACTION_MOVE:
                    // Y is measured from the top of the button, so negative values mean the finger
                    // is above it; for example, Y of -150 cancels, while Y of -80 or any downward
                    // move keeps the recording.
                    int distance = (int) (event.getY() - 0);
                    isCanceled = distance < 0 && Math.abs(distance) > 100;
                    audioDialog.changeStatus(isCanceled);
                    break;

                case MotionEvent.ACTION_UP:
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    audioDialog.dismiss();
                    // The choice to cancel or keep is made 500 ms after release, using isCanceled
                    // as it stands at that moment.
                    postDelayed(() -> {
                        if (isCanceled) {
                            resolveCancelRecord();
                        } else {
                            resolveStopRecord();
                        }
                    }, 500);
                    break;
            }
            // Returning true consumes ACTION_DOWN, which is what makes the later MOVE and UP
            // events arrive here.
            return true;
        }
    };


    /**
     * 开始录
     */
    private void resolveRecord() {
        // filePath first holds only the voice directory, so it can be created if absent; if
        // creation fails, the method returns with filePath still holding the directory.
        filePath = ConstantUtils.getInstance().getVoiceFilePath();
        File fileFold = new File(filePath);
        if (!fileFold.exists()) {
            boolean mkdirs = fileFold.mkdirs();
            if (!mkdirs) {
                toast("创建文件失败");
                return;
            }
        }
        // A random UUID gives each recording its own file name in the shared directory.
        filePath = ConstantUtils.getInstance().getVoiceFilePath() + UUID.randomUUID().toString() + ".mp3";
        //录制的文件
        mRecorder = new MP3Recorder(new File(filePath));
        mRecorder.setErrorHandler(new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // 22: 录音出错（无麦克风权限）
                if (msg.what == 22) {
                    AddKnowledgeActivity.this.toast("没有麦克风权限");
                    resolveError();
                }
            }
        });
        try {
            //开始录音
            mRecorder.start();
        } catch (IOException e) {
            e.printStackTrace();
            toast("录音出现异常");
            resolveError();
        }
    }

    /**
     * 结束录音
     */
    private void resolveStopRecord() {
        // The stop is skipped when no recorder exists or it is not recording, for example after
        // resolveError has already stopped it.
        if (mRecorder != null && mRecorder.isRecording()) {
            mRecorder.stop();
            // The stopped MP3 is loaded into a MediaPlayer only to measure its length; the finally
            // block releases the player on every path, including the early return.
            MediaPlayer mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(filePath);
                mediaPlayer.prepare();
                long duration = mediaPlayer.getDuration();
                // Recordings under one second are rejected and the voice view is not updated,
                // although filePath keeps the file's path.
                if (duration < 1000) {
                    toast("录音时长太短");
                    return;
                }
                // Integer division truncates whole seconds; for example, 2500 ms shows as 2.
                long timeLong = duration / 1000;
                mVcDebugSystemMethodAddKnowledge.setDataSource(filePath);
                mVcDebugSystemMethodAddKnowledge.setDuration(String.valueOf(timeLong));
            } catch (IOException e) {
                e.printStackTrace();
                toast("录音出现异常");
                resolveError();
            } finally {
                mediaPlayer.release();
            }
        }
    }

    /**
     * 删除语音
     */
    private void resolveCancelRecord() {
        isCanceled = false;
        // A fresh dialog builder replaces the old one after a cancel, and the recorded file is
        // deleted and its path cleared.
        audioDialog = new AudioDialog.Builder(this);
        FileUtils.delete(filePath);
        filePath = "";
        if (mRecorder != null) {
            if (mRecorder.isRecording()) {
                mRecorder.stop();
            }
        }

    }

    /**
     * 删除语音
     */
    private void resolveError() {
        // Deletes the partial recording, clears the path, stops the recorder if needed and closes
        // the recording dialog, so the screen returns to its idle state.
        FileUtils.delete(filePath);
        filePath = "";
        if (mRecorder != null) {
            if (mRecorder.isRecording()) {
                mRecorder.stop();
            }
        }
        if (audioDialog != null) {
            audioDialog.dismiss();
        }

    }

    @Override
    public void onFinish(RecognizerResult results) {
        // The raw recognizer result is parsed into text and appended, so repeated dictation adds
        // to the name instead of replacing it.
        String result = XunFeiUtil.parseIatResult(results.getResultString());
        mEtAddKnowledgeAccidentName.append(result);
    }
}

/*
 * Turns press-and-hold on a view into AMR voice clips and keeps the successful clips in a list.
 * The touch listener drives each take: pressing creates an empty file and starts MediaRecorder,
 * sliding upward marks the take as canceled, and releasing stops it and either discards the file
 * or appends it with its length in whole seconds. Two delayed jobs share one Handler: one polls
 * the mic level every 100 ms while a recorder exists, and one fakes a release when the time limit
 * runs out. Each outcome is reported through the optional listener.
 */
package com.ts.media.record;

import android.media.MediaRecorder;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Description:录音工具类
 */
public class AudioRecorder {

    private static final String TAG = "AudioRecorder";
    /**
     * Reference amplitude for the decibel calculation; at 1 the ratio equals the raw amplitude.
     */
    private static final int BASE = 1;
    /**
     * Delay in milliseconds between mic level samples.
     */
    private static final int SPACE = 100;// 间隔取样时间
    private View view;
    private OnAudioListener audioListener;
    private MediaRecorder mMediaRecorder;
    private long startTime;
    private File fileDirectory, emptyRecordFile;
    /**
     * Also passed to MediaRecorder.setMaxDuration and used as the delay of the time-limit job.
     */
    private int maxTime = 1000 * 60;//毫秒
    private int maxCount = Integer.MAX_VALUE;
    /**
     * isMaxTime stops a real finger release from stopping a second time after the time limit has
     * already stopped the take.
     */
    private boolean isCanceled, isMaxTime;
    private String currentFilePath = "";
    /**
     * Returns true for every event so the view keeps receiving MOVE and UP after DOWN.
     */
    private final View.OnTouchListener onTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // touchDis starts at 0 on each call, so the distance below is the finger's y relative
            // to the view's top, truncated to int.
            float touchDis = 0f;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    isMaxTime = false;
                    isCanceled = false;
                    if (audioListener != null) {
                        audioListener.onRecordReady();
                    }
                    // Keeps scrolling parents from taking the gesture while recording; this is
                    // released on UP or CANCEL.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    // The current time makes each file name distinct, so earlier takes are not
                    // overwritten.
                    createRecordFile("speak_file_" + System.currentTimeMillis());
                    startRecord(getEmptyRecordFile().getAbsolutePath(), audioRunnable);
                    break;
                case MotionEvent.ACTION_MOVE:
                    touchDis = (int) (event.getY() - touchDis); //距离
                    // Canceled only when the finger is more than 100 pixels above the view; for
                    // example y = -150 cancels, while y = -80 or any positive y does not.
                    isCanceled = touchDis < 0 && Math.abs(touchDis) > 100;
                    if (audioListener != null) {
                        audioListener.onMovingDistanceFar(isCanceled);
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    // Falls through to the UP branch so a canceled gesture still stops the
                    // recorder and deletes its file.
                    isCanceled = true;
                case MotionEvent.ACTION_UP:
                    if (isMaxTime) return true;
                    v.getParent().requestDisallowInterceptTouchEvent(false);

                    // Milliseconds divided by 1000 with truncation: 850 ms gives 0 and is rejected
                    // as too short, while 2400 ms is stored as 2.
                    long recordTime = stopRecord() / 1000;
                    // Removes the pending time-limit job, so a take stopped early is not stopped
                    // again later.
                    getHandler().removeCallbacks(audioRunnable);
                    if (isCanceled) {
                        if (emptyRecordFile != null) delete(emptyRecordFile);
                        if (audioListener != null) {
                            audioListener.onRecordCancel();
                        }
                    } else {
                        // The list is full once its size reaches maxCount; with maxCount 3 and
                        // three saved clips, a fourth take is deleted and reported.
                        if (speakFiles.size() >= maxCount) {
                            if (emptyRecordFile != null) delete(emptyRecordFile);
                            if (audioListener != null)
                                audioListener.onRecordReachedMaxCount(maxCount);
                        } else if (emptyRecordFile != null) { //录音成功
                            if (recordTime == 0) {//录音时间太短，删除文件
                                if (audioListener != null) {
                                    audioListener.onRecordFail("录音时长太短，请重试");
                                }
                                delete(emptyRecordFile);
                            } else {
                                speakFiles.add(new SpeakFileBean.DataBean(emptyRecordFile, recordTime));
                                speakFileBean.setData(speakFiles);
                                if (audioListener != null) {
                                    audioListener.onRecordSuccess(speakFileBean, recordTime);
                                }
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
            return true;
        }
    };

    private final SpeakFileBean speakFileBean;
    private final List<SpeakFileBean.DataBean> speakFiles;
    private String fileSavePath;

    /**
     * Attaches the touch listener straight away, so the view starts recording on press even before
     * a listener or limits are set.
     */
    public AudioRecorder(View soundView, String fileSavePath) {
        this.view = soundView;
        speakFileBean = new SpeakFileBean();
        speakFiles = new ArrayList<>();
        this.fileSavePath = fileSavePath;
        this.view.setOnTouchListener(onTouchListener);
    }

    public String getFileSavePath() {
        return fileSavePath;
    }

    /**
     * 删除录音文件
     */
    public void deleteSpeakFile(File deleteFile) {
        if (deleteFile == null) return;
        if (speakFiles != null && speakFiles.size() > 0) {
            Iterator<SpeakFileBean.DataBean> iterator = speakFiles.iterator();
            while (iterator.hasNext()) {
                SpeakFileBean.DataBean dataBean = iterator.next();
                if (deleteFile.getAbsolutePath().equals(dataBean.getSpeakFile().getAbsolutePath())) {
                    AudioRecorder.delete(deleteFile);
                    iterator.remove();
                }
            }
        }
    }

    public void setAudioListener(OnAudioListener audioListener) {
        this.audioListener = audioListener;
    }

    /**
     * @return 返回录音最大时间
     */
    public int getMaxTime() {
        return maxTime;
    }

    /**
     * @param maxTime 设置录音最大时间，默认60s
     */
    public void setMaxTime(int maxTime) {
        this.maxTime = maxTime;
    }

    /**
     * 限制录音文件个数，默认无限制
     */
    public int getMaxCount() {
        return maxCount;
    }

    /**
     * @param maxCount 限制录音文件个数，默认无限制
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * 获取录音保存文件
     */
    public File getFileDirectory() {
        return fileDirectory;
    }

    /**
     * 获取录音文件
     */
    private File getEmptyRecordFile() {
        return emptyRecordFile;
    }


    /**
     * 创建录音文件
     *
     * @param emptyRecordFileName 文件名
     */
    private void createRecordFile(String emptyRecordFileName) {

        // The directory is fixed from fileSavePath on first use and reused for every later take.
        if (fileDirectory == null) {
            fileDirectory = new File(fileSavePath);
        }
        AudioRecorder.createOrExistsDir(fileDirectory);
        // The .amr extension matches the AMR_NB format set in startRecord.
        emptyRecordFile = new File(fileDirectory, emptyRecordFileName + ".amr");
        if (emptyRecordFile.exists()) {
            AudioRecorder.delete(emptyRecordFile);
        }
        try {
            emptyRecordFile.createNewFile();

        } catch (IOException e) {
            e.printStackTrace();


        }

    }


    /**
     * 启动MediaRecorder录音
     *
     * @param emptyRecordFilePath 要保存的录音文件名字。比如"/sdcard/test.amr"、"/sdcard/test.acc"
     */
    private void startRecord(String emptyRecordFilePath, Runnable audioRunnable) {
        // MediaRecorder needs this call order: source, then format, then encoder, then output
        // file, before prepare and start.
        if (mMediaRecorder == null) mMediaRecorder = new MediaRecorder();
        try {
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            currentFilePath = emptyRecordFilePath;
            mMediaRecorder.setOutputFile(emptyRecordFilePath);
            mMediaRecorder.setMaxDuration(maxTime);
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            startTime = System.currentTimeMillis();
            // Schedules the time-limit job to run maxTime after start; the UP branch removes it.
            mHandler.postDelayed(audioRunnable, maxTime);
            updateMicStatus();
            Log.i(TAG, "startTime" + startTime + ",downPath" + emptyRecordFilePath);
        } catch (IllegalStateException | IOException e) {
            Log.i(TAG, "call startAmr(File mRecAudioFile) failed!" + e.getMessage());
            // On failure the recorder is released and the half-made file is deleted, so the next
            // press starts from a fresh recorder.
            initMediaRecorder();
            if (emptyRecordFile != null) delete(emptyRecordFile);
            emptyRecordFile = null;
            if (audioListener != null) {
                audioListener.onRecordFail("录音失败：" + e.getMessage());
            }
        }
    }


    /**
     * 录音 结束
     *
     * @return 返回录音时长
     */
    private long stopRecord() {
        // Length is wall-clock time since startTime, not the length of the encoded audio.
        long endTime = 0;
        try {
            if (mMediaRecorder == null) return 0;
            endTime = System.currentTimeMillis();
            Log.i(TAG, "endTime" + endTime);
            // MediaRecorder.stop throws if no audio data was captured yet, as on a very short tap;
            // the catch then reports 0, which the caller treats as too short.
            mMediaRecorder.stop();
            initMediaRecorder();
        } catch (Exception e) {
            initMediaRecorder();
            return 0;
        }
        return endTime - startTime;
    }

    private void initMediaRecorder() {
        // Precondition: mMediaRecorder is non-null. Setting it to null makes startRecord build a
        // new recorder and ends the mic polling loop.
        mMediaRecorder.reset();
        mMediaRecorder.release();
        mMediaRecorder = null;
    }

    /**
     * The no-argument Handler binds to the constructing thread's Looper, so the object must be
     * built on a thread that has one, such as the main thread.
     */
    private final Handler mHandler = new Handler();

    public Handler getHandler() {
        return mHandler;
    }

    /**
     * 录音检查音量大小  取样，返回分贝
     */
    private final Runnable mUpdateMicStatusTimer = new Runnable() {
        public void run() {
            updateMicStatus();
        }
    };

    private void updateMicStatus() {
        if (mMediaRecorder != null) {

            // getMaxAmplitude returns the peak since the last call, so each sample covers roughly
            // the last 100 ms. With BASE 1, an amplitude of 1000 gives 20 × log10(1000) = 60 dB.
            double ratio = mMediaRecorder.getMaxAmplitude() / (double) BASE;
            double db = 0;// 分贝
            // Amplitudes of 0 or 1 send no update, which avoids log10 of zero.
            if (ratio > BASE) {
                db = 20 * Math.log10(ratio);
                if (null != audioListener)
                    audioListener.onAudioStatusUpdate(db);
            }
            // Polling continues only while a recorder exists, so it stops by itself after the
            // recorder is released.
            mHandler.postDelayed(mUpdateMicStatusTimer, SPACE);
        }
    }

    private final Runnable audioRunnable = new Runnable() {
        @Override
        public void run() {
            // A synthetic ACTION_UP runs the normal stop-and-save path. It is sent while isMaxTime
            // is still false, so that path is not skipped.
            MotionEvent motionEvent = MotionEvent.obtain(System.currentTimeMillis(), System.currentTimeMillis(),
                    MotionEvent.ACTION_UP, 0f, 0f, 0);
            onTouchListener.onTouch(view, motionEvent);
            // Set after the synthetic release, so the user's real release later returns early
            // instead of stopping again.
            isMaxTime = true;
            if (audioListener != null)
                audioListener.onRecordReachedMaxTime(maxTime);
        }
    };

    /**
     * Delete the directory
     *
     * @param dirFile The directory to delete
     * @return {@code true}: Deleted successfully<br> {@code false}: Delete failed
     */
    private static boolean deleteDir(File dirFile) {
        // Returns true for a missing path, false for a regular file, and stops at the first child
        // that cannot be deleted.
        if (dirFile == null) {
            return false;
        }
        // Do not process files that do not exist
        if (!dirFile.exists()) {
            return true;
        }
        // Delete only if the directory is deleted
        if (!dirFile.isDirectory()) {
            return false;
        }
        boolean flag = true;
        // Deletes all files in the folder and subfolders
        File[] files = dirFile.listFiles();
        if (files != null && files.length > 0) {
            for (File file : files) {
                if (file.isFile()) {
                    // Delete subfiles
                    flag = file.delete();
                    if (!flag) {
                        break;
                    }
                } else if (file.isDirectory()) {
                    // 递规 delete subdirectory
                    flag = deleteDir(file);
                    if (!flag) {
                        break;
                    }
                }
            }
        }

        if (!flag) {
            return false;
        }
        // Delete the current directory
        return dirFile.delete();
    }

    /**
     * Delete the file
     *
     * @param file The files left
     * @return {@code true}: Deleted successfully<br> {@code false}: Delete failed
     */
    private static boolean deleteFile(File file) {
        // True when the file is already absent, or when it is a regular file and deleting it
        // succeeds.
        return file != null && (!file.exists() || file.isFile() && file.delete());
    }

    /**
     * Delete directory or file
     */
    private static boolean delete(String dirOrFilePath) {
        if (TextUtils.isEmpty(dirOrFilePath)) return false;
        return delete(new File(dirOrFilePath));
    }

    /**
     * Delete directory or file
     */
    private static boolean delete(File dirOrFileFile) {
        if (dirOrFileFile == null) return false;
        // Sends directories to the recursive delete and everything else to the single-file delete.
        return dirOrFileFile.isDirectory() ? deleteDir(dirOrFileFile) : deleteFile(dirOrFileFile);
    }

    /**
     * if not exists, attempt create new directory
     *
     * @param dirPath Directory current path
     * @return {@code true}: Already exists:<br> {@code false}: new single dir failed
     */
    private static boolean createOrExistsDir(String dirPath) {
        return !TextUtils.isEmpty(dirPath) && createOrExistsDir(new File(dirPath));
    }

    /**
     * if not exists, attempt create new directory
     *
     * @param dirFile the object file
     * @return {@code true}: Already exists:<br> {@code false}: new single dir failed
     */
    private static boolean createOrExistsDir(File dirFile) {
        // True if the path is already a directory or mkdirs succeeds; an existing regular file at
        // the path gives false.
        return dirFile != null && (dirFile.exists() ? dirFile.isDirectory() : dirFile.mkdirs());
    }
}

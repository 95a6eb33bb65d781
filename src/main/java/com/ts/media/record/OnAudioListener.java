package com.ts.media.record;

/**
 * Description:录音监听
 */
public interface OnAudioListener {

    /**
     * volume sampled while recording, in decibels
     */
    default void onAudioStatusUpdate(double db) {

    }


    /**
     * record the audio file reach the limit
     *
     * @param maxCount maximum number of record files
     */
    void onRecordReachedMaxCount(int maxCount);

    /**
     * 录音文件准备就绪的回调
     */
    void onRecordReady();

    /**
     * record the audio file reach the limit
     *
     * @param time maximum record time
     */
    void onRecordReachedMaxTime(int time);

    /**
     * finger moved far enough upward to cancel the record
     *
     * @param isFar true - far
     */
    void onMovingDistanceFar(boolean isFar);


    /**
     * record audio file unable for the reason
     *
     * @param message tips
     */
    void onRecordFail(String message);

    /**
     * record audio file successful
     *
     * @param recordTime    record audio that duration
     * @param speakFileBean record audio file bean
     */
    void onRecordSuccess(SpeakFileBean speakFileBean, long recordTime);


    /**
     * record audio file cancel
     */
    void onRecordCancel();

}

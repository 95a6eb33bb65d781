package com.ts.media.player;

/**
 * 播放状态回调
 */
public interface OnPlayListener {

    /** 准备完成 */
    void onPrepared();

    /** 开始播放，duration 为总时长(毫秒) */
    void onPlaying(long duration);

    /** 播放完毕 */
    void onCompletion();

    /** 被 stop 打断 */
    void onInterrupt();

    /** 出错 */
    void onError(String error);
}

/*
 * Plays one audio source at a time. start() creates a new MediaPlayer each time, and it is
 * released on completion, on error, on stop or on the next start. Preparation is asynchronous and
 * listener calls come from the player's callbacks; after any release, isPlaying() is false.
 */
package com.ts.media.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;

/**
 * 语音播放：setDataSource 给出本地路径或网址，start 准备好后开始播放
 */
public class AudioPlayer {

    private final Context mContext;

    private MediaPlayer mMediaPlayer;

    private String mAudioFile;

    private OnPlayListener mListener;

    public AudioPlayer(Context context) {
        // The application context keeps the player from holding on to an Activity.
        mContext = context.getApplicationContext();
    }

    public void setOnPlayListener(OnPlayListener listener) {
        mListener = listener;
    }

    /**
     * 换一个音频；正在播放时先停下
     */
    public void setDataSource(String audioFile) {
        // A player that is still preparing is not yet playing, so it is not stopped here; the next
        // start() releases it.
        if (isPlaying()) {
            stop();
        }
        mAudioFile = audioFile;
    }

    public String getAudioFile() {
        return mAudioFile;
    }

    public boolean isPlaying() {
        return mMediaPlayer != null && mMediaPlayer.isPlaying();
    }

    public void start() {
        release();
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (mListener != null) mListener.onPrepared();
                // The listener hears onPrepared before playback starts and onPlaying after it,
                // with the duration in milliseconds.
                mp.start();
                if (mListener != null) mListener.onPlaying(mp.getDuration());
            }
        });
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Releasing first means isPlaying() is already false inside onCompletion.
                release();
                if (mListener != null) mListener.onCompletion();
            }
        });
        mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                release();
                if (mListener != null) mListener.onError("播放失败");
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            }
        });
        try {
            mMediaPlayer.setDataSource(mContext, Uri.parse(mAudioFile));
            mMediaPlayer.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException | SecurityException e) {
            release();
            if (mListener != null) mListener.onError("播放失败");
        }
    }

    public void stop() {
        if (mMediaPlayer != null) {
            release();
            // onInterrupt is sent only if a player existed, whether it was playing or still
            // preparing.
            if (mListener != null) mListener.onInterrupt();
        }
    }

    private void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}

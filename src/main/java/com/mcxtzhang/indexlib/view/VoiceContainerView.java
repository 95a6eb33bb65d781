/*
 * Shows a recorded voice clip as a seconds label, an animated icon and a delete icon, and plays it
 * through an AudioPlayer that is created lazily and then reused. The view registers itself as the
 * player's listener, so completion and error callbacks stop the icon animation and clear the
 * isPlaying flag that taps set. Taps do nothing until setDataSource has created the player.
 * Deleting stops playback, reports the player's file path to the OnVoiceClickListener, removes
 * that file and hides the view.
 */
package com.mcxtzhang.indexlib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.mcxtzhang.indexlib.R;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.ts.media.player.AudioPlayer;
import com.ts.media.player.OnPlayListener;
import com.ts.toast.ToastUtils;

/**
 * 音频容器控件
 */
public final class VoiceContainerView extends FrameLayout implements View.OnClickListener, OnPlayListener {

    private AudioPlayer audioPlayer;
    private TextView  mSecondView;
    private ImageView mAnimationView;
    private ImageView mDeleteView;
    private boolean   isPlaying;

    public VoiceContainerView(Context context) {
        this(context, null);
    }

    public VoiceContainerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated with this view as its root, which is why the findViewById calls
        // below can find its children.
        LayoutInflater.from(context).inflate(R.layout.view_voice_layout, this);
        FrameLayout mainLayout = findViewById(R.id.fl_main_voice_layout);
        mSecondView = findViewById(R.id.tv_second);
        mAnimationView = findViewById(R.id.iv_animation_view);
        mDeleteView = findViewById(R.id.iv_voice_delete);
        mDeleteView.setOnClickListener(this);
        mainLayout.setOnClickListener(this);

        // needDelete is only applied when the XML sets it. Otherwise the delete icon keeps
        // whatever visibility the layout gives it.
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.VoiceView);
        if (array.hasValue(R.styleable.VoiceView_needDelete)) {
            boolean needDelete = array.getBoolean(R.styleable.VoiceView_needDelete, false);
            needDelete(needDelete);
        }
        array.recycle();
    }


    private OnVoiceClickListener listener;

    public void setListener(OnVoiceClickListener listener) {
        this.listener = listener;
    }


    public interface OnVoiceClickListener {
        void onDeleteVoiceFileListener(String fileName);
    }

    public void needDelete(boolean needDelete) {
        mDeleteView.setVisibility(needDelete ? VISIBLE : GONE);
    }

    /**
     * A double-prime mark is appended to the value, so "12" shows as 12 followed by the mark. A
     * null or empty value shows 0 with the mark.
     */
    public void setDuration(String duration) {
        if (!TextUtils.isEmpty(duration)) {
            mSecondView.setText(duration + "\u2033");
        } else {
            mSecondView.setText("0\u2033");
        }
    }

    /**
     * The flag is kept by play, stopPlay and the player callbacks. The player is not queried here.
     */
    public Boolean isPlaying() {
        return isPlaying;
    }

    /**
     * The cast requires the icon's background to be an AnimationDrawable; any other background
     * throws ClassCastException.
     */
    public void startAnim() {
        ((AnimationDrawable) mAnimationView.getBackground()).start();
    }

    public void stopAnim() {
        ((AnimationDrawable) mAnimationView.getBackground()).stop();
        // After stopping, the background is replaced with a fresh animation_voice_play drawable
        // rather than left on the frame where stop halted it.
        mAnimationView.setBackground(getContext().getResources().getDrawable(R.drawable.animation_voice_play));
    }

    public void setDataSource(String dataSource) {
        // The player is built once and registered with this view as its listener, so onCompletion
        // and onError below receive its events.
        if (audioPlayer == null) {
            audioPlayer = new AudioPlayer(getContext());
            audioPlayer.setOnPlayListener(this);
        }
        audioPlayer.setDataSource(dataSource);
        // This undoes the GONE set by delete, so the same view can be reused for a new clip.
        setVisibility(VISIBLE);
    }


    private void play() {
        if (audioPlayer == null) {
            return;
        }
        // The toggle follows the player's own isPlaying state, not the field.
        if (audioPlayer.isPlaying()) {
            audioPlayer.stop();
            isPlaying = false;
            stopAnim();
        } else {
            startAnim();
            isPlaying = true;
            audioPlayer.start();
        }
    }

    public void stopPlay() {
        // Nothing happens when no player exists or nothing is playing, so delete can call this
        // unconditionally.
        if (audioPlayer != null && audioPlayer.isPlaying()) {
            stopAnim();
            audioPlayer.stop();
            isPlaying = false;
        }
    }

    public void delete() {
        stopPlay();
        // The listener is called before FileUtils.delete, so the file still exists when it
        // receives the path.
        if (audioPlayer != null && TextUtilsX.isNotEmpty(audioPlayer.getAudioFile())) {
            if (listener != null) {
                listener.onDeleteVoiceFileListener(audioPlayer.getAudioFile());
            }
            FileUtils.delete(audioPlayer.getAudioFile());
        }
        // The view is hidden even when there was no player or no file.
        setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        // Clicks are routed by view id. Any other id is ignored.
        int id = v.getId();
        if (id == R.id.fl_main_voice_layout) {
            play();
        } else if (id == R.id.iv_voice_delete) {
            delete();
        }
    }

    @Override
    public void onPrepared() {
    }

    @Override
    public void onPlaying(long duration) {
    }

    @Override
    public void onCompletion() {
        // Completion and errors reset the state the same way a stopping tap does. onPrepared,
        // onPlaying and onInterrupt leave it unchanged.
        isPlaying = false;
        stopAnim();
    }

    @Override
    public void onInterrupt() {
    }


    @Override
    public void onError(String error) {
        // The error text from the player is shown as a toast before the state is reset.
        ToastUtils.show(error);
        isPlaying = false;
        stopAnim();
    }

}

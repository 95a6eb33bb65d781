/*
 * Plays a raw splash GIF once with a seconds countdown on a skip label, then opens
 * SystemLoginActivity. initData calls showGuide, which reads the GIF's length with Movie to set
 * GUIDE_DURATION and the countdown, then has Glide load the same resource. Once Glide delivers a
 * GifDrawable, a finish message and the first countdown tick are posted to the main-looper
 * handler. The handler, the skip click and the back key share curr and the two views. Both the
 * finish message and the skip click show the transition logo and call jumpSE.
 */
package com.galnovik.urban.environmental.protection.welcome;

import android.content.Intent;
import android.graphics.Movie;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnovik.bttenlibrary.location.LocationUtil;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.entrance.SystemLoginActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.mcxtzhang.indexlib.base.BaseActivity;

import java.io.IOException;
import java.io.InputStream;

/**
 * <p> 启动页,引导页 包括gif图
 */
public class GuideActivity extends BaseActivity implements View.OnClickListener {

    private ImageView img_gulide;
    private TextView tv_jump;
    private static final int MSG_TRAN_FINISH = 0x01;
    private static final int MSG_GUIDE_FINISH = 0x02;
    private static final int MSG_GUIDE_JUMP = 0x03;

    /**
     * Both values are replaced in showGuide before use; after that curr holds whole seconds, not
     * milliseconds.
     */
    private int GUIDE_DURATION = 7 * 1000;
    private int curr = 7000;
    private final int JUMP_DURATION = 1000;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initView() {
        img_gulide = findViewById(R.id.img_gulide);
        tv_jump = findViewById(R.id.tv_jump);
    }

    @Override
    protected void initListener() {
        tv_jump.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        showGuide();
    }

    // 展示gif图片
    private void showGuide() {
        // 获取gif播放时长（单位毫秒）
        InputStream is = this.getResources().openRawResource(R.raw.ic_guide);
        Movie m = Movie.decodeStream(is);
        try {
            is.close();
        } catch (IOException ignored) {
        }
        // Integer division drops the remainder: a 5200 ms GIF gives GUIDE_DURATION 6200 and curr
        // 6.
        GUIDE_DURATION = m.duration() + JUMP_DURATION;
        curr = GUIDE_DURATION / 1000;

        Glide.with(this).load(R.raw.ic_guide).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Only a GifDrawable posts the finish and countdown messages; for any other
                // drawable nothing here leads away from this screen.
                if (resource instanceof GifDrawable) {
                    img_gulide.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    GifDrawable gifDrawable = (GifDrawable) resource;
                    // 设置播放次数
                    gifDrawable.setLoopCount(1);
                    handler.sendEmptyMessageDelayed(MSG_GUIDE_FINISH, GUIDE_DURATION);
                    tv_jump.setVisibility(View.VISIBLE);
                    tv_jump.setText(String.format(getString(R.string.ac_guide_jump), curr));
                    // Starts the countdown: with curr 6, ticks at 1 s to 5 s show 5 down to 1, and
                    // the sixth tick stops it.
                    handler.sendEmptyMessageDelayed(MSG_GUIDE_JUMP, JUMP_DURATION);
                }
                return false;
            }
        }).into(img_gulide);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_jump) {
            // Clearing the Glide request first stops the GIF, so the logo set next is what the
            // view keeps.
            Glide.with(this).clear(img_gulide);
            img_gulide.setImageResource(R.mipmap.ic_transition_logo);
            img_gulide.setScaleType(ImageView.ScaleType.CENTER);
            jumpSE();
        }
    }

    private void jumpSE() {
        // Removing the pending finish message keeps a skip from opening the login screen a second
        // time.
        handler.removeMessages(MSG_GUIDE_FINISH);
        Intent intent = new Intent();
        intent.setClass(GuideActivity.this, SystemLoginActivity.class);
        startActivity(intent);
        GuideActivity.this.finish();
    }

    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (MSG_GUIDE_FINISH == msg.what) {
                Glide.with(GuideActivity.this).clear(img_gulide);
                img_gulide.setImageResource(R.mipmap.ic_transition_logo);
                img_gulide.setScaleType(ImageView.ScaleType.CENTER);
                jumpSE();
            } else if (MSG_GUIDE_JUMP == msg.what) {
                // Decrement first, so the label never shows 0; at 0 no further tick is posted.
                curr--;
                if (curr > 0) {
                    handler.sendEmptyMessageDelayed(MSG_GUIDE_JUMP, JUMP_DURATION);
                    tv_jump.setText(String.format(getString(R.string.ac_guide_jump), curr));
                }
            }

        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back stops location and ends the whole process instead of only closing this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            LocationUtil.stopLocation();
            System.exit(0);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

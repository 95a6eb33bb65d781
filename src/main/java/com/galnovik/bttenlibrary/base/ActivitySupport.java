/*
 * Base activity for the library's screens. It supplies jump helpers that start activities with a
 * slide animation and optional extras, and it makes a single runtime-permission request whose
 * denials can show one toast. It owns an RxJava CompositeSubscription and a lazily built
 * SoundPool, and releases both in onDestroy. Empty click handlers let subclasses register
 * themselves as listeners and override only what they need.
 */
package com.galnovik.bttenlibrary.base;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.galnovik.bttenlibrary.R;
import com.galnovik.bttenlibrary.util.ShowToast;

import java.util.ArrayList;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

/**
 * Activity 基类：onCreate 中依次 setContentView(getLayoutResId()) → initView → initListener → initData，
 * 然后申请 getPermissionArrays 中未授予的权限(被拒绝时提示 getPermissionInfoTips 对应的文字)。
 */
public abstract class ActivitySupport extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Lets onRequestPermissionsResult ignore results from requests that other code started.
     */
    private static final int REQUEST_PERMISSION = 0x100;

    /**
     * 页面发起的请求，页面销毁时统一取消
     */
    protected CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    /**
     * Built on the first playDi call and reset to null in onDestroy.
     */
    private SoundPool mSoundPool;
    /**
     * Valid only once the first load has been issued; playback before loading finishes is handled
     * by the load listener.
     */
    private int mDiSoundId;

    protected abstract int getLayoutResId();

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void initData();

    /**
     * 页面需要的运行时权限，默认没有
     */
    protected String[] getPermissionArrays() {
        return null;
    }

    /**
     * 与 getPermissionArrays 一一对应的拒绝提示(字符串资源 id)，可为 null
     */
    protected int[] getPermissionInfoTips() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        initView();
        initListener();
        initData();
        // Runs after initData, so the view and data are set up before any permission dialog
        // appears.
        requestPermissions();
    }

    private void requestPermissions() {
        String[] permissions = getPermissionArrays();
        if (permissions == null || permissions.length == 0) {
            return;
        }
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // Only permissions not yet granted are requested; if all are granted, no dialog is shown.
        if (!denied.isEmpty()) {
            ActivityCompat.requestPermissions(this, denied.toArray(new String[0]), REQUEST_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSION) {
            return;
        }
        String[] all = getPermissionArrays();
        int[] tips = getPermissionInfoTips();
        // Each denied permission is matched by index to its tip. E.g. with permissions {CAMERA,
        // STORAGE} and tips {R.string.a, 0}, a denied CAMERA shows a, and a denied STORAGE shows
        // nothing. The method returns after the first toast, so at most one tip appears.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED || tips == null) {
                continue;
            }
            for (int j = 0; j < all.length && j < tips.length; j++) {
                if (all[j].equals(permissions[i]) && tips[j] != 0) {
                    ShowToast.showToast(this, getString(tips[j]));
                    return;
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        return (T) findViewById(id);
    }

    /**
     * 控件文字(去掉首尾空白)
     */
    public String getTextView(TextView textView) {
        return textView.getText().toString().trim();
    }

    public void jump(Class<?> cls) {
        // The (Bundle) cast picks this overload; a bare null would be ambiguous between the Bundle
        // and String versions.
        jump(cls, (Bundle) null, false);
    }

    public void jump(Class<?> cls, boolean isFinish) {
        jump(cls, (Bundle) null, isFinish);
    }

    public void jump(Class<?> cls, Bundle bundle) {
        jump(cls, bundle, false);
    }

    /**
     * 打开页面(右侧滑入)，isFinish 为 true 时关闭当前页
     */
    public void jump(Class<?> cls, Bundle bundle, boolean isFinish) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        // Called right after startActivity, so the slide animation replaces the default
        // transition.
        overridePendingTransition(R.anim.right_in_anim, R.anim.left_out_anim);
        if (isFinish) {
            finish();
        }
    }

    /**
     * 打开页面，value 放在 extra "activity_num" 中
     */
    public void jump(Class<?> cls, int value, boolean isFinish) {
        Bundle bundle = new Bundle();
        bundle.putInt("activity_num", value);
        jump(cls, bundle, isFinish);
    }

    /**
     * 打开页面，value 放在 extra "activity_str" 中
     */
    public void jump(Class<?> cls, String value, boolean isFinish) {
        Bundle bundle = new Bundle();
        bundle.putString("activity_str", value);
        jump(cls, bundle, isFinish);
    }

    public void jump(Class<?> cls, int requestCode) {
        jump(cls, null, requestCode);
    }

    /**
     * 打开页面并等待结果(onActivityResult 收到 requestCode)
     */
    public void jump(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.right_in_anim, R.anim.left_out_anim);
    }

    /**
     * 收起软键盘，token 为输入框的 getWindowToken()
     */
    public void hideSoftInput(IBinder token) {
        if (token != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves a keyboard that was shown with SHOW_FORCED on screen.
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 收起软键盘(当前获得焦点的控件)
     */
    public void hideSoftByFocus() {
        View focus = getCurrentFocus();
        if (focus != null) {
            hideSoftInput(focus.getWindowToken());
        }
    }

    /**
     * 输入框文字(去掉首尾空白)，为空时返回 defValue
     */
    public String getEditText(EditText editText, String defValue) {
        String text = editText.getText().toString().trim();
        return text.isEmpty() ? defValue : text;
    }

    /**
     * 页面是否已销毁(或正在关闭)
     */
    public boolean isDestroy() {
        return isFinishing() || isDestroyed();
    }

    /**
     * 播放"嘀"的提示音
     */
    public void playDi() {
        // On the first call the sound is not yet loaded, so playback happens in the load-complete
        // listener; later calls play the loaded sample directly at full volume, with no loop and
        // normal rate.
        if (mSoundPool == null) {
            mSoundPool = new SoundPool.Builder().setMaxStreams(1)
                    .setAudioAttributes(new AudioAttributes.Builder().setLegacyStreamType(android.media.AudioManager.STREAM_MUSIC).build())
                    .build();
            mSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                    // Status 0 means the sample loaded successfully.
                    if (status == 0) {
                        soundPool.play(sampleId, 1, 1, 0, 0, 1);
                    }
                }
            });
            mDiSoundId = mSoundPool.load(this, R.raw.di, 1);
        } else {
            mSoundPool.play(mDiSoundId, 1, 1, 0, 0, 1);
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    protected void onDestroy() {
        // After unsubscribe, the CompositeSubscription unsubscribes any subscription added later
        // right away.
        mCompositeSubscription.unsubscribe();
        // Released and nulled, so a later playDi would build a new pool.
        if (mSoundPool != null) {
            mSoundPool.release();
            mSoundPool = null;
        }
        super.onDestroy();
    }
}

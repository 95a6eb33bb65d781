/*
 * Shows a screen with a code image, an underlined link and a copy control, all tied to one fixed
 * web address. initView looks up the views and must run before initListener and initData, which
 * both use them. initData fakes a short load: the spinner gives way to the code image after 400
 * ms. onClick tells the three views apart by reference: tapping the image does nothing, the link
 * opens the address in DebugSystemWebActivity, and the copy control puts the address on the
 * clipboard and shows a toast.
 */
package com.galnovik.urban.environmental.debugging.ui.mine.registrationForeigners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.ui.web.DebugSystemWebActivity;
import com.mcxtzhang.indexlib.base.BaseActivity;

public class DebugSystemRegistrationForeignersActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIvDebugSystemRegistrationForeignersCode;
    private TextView mTvDebugSystemRegistrationForeignersLink, mTvDebugSystemRegistrationForeignersCopy;
    private ProgressBar mPbDebugSystemRegistrationForeignersLoading;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_debug_system_registration_foreigners;
    }

    @Override
    protected void initView() {
        mIvDebugSystemRegistrationForeignersCode = findViewById(R.id.iv_debug_system_registration_foreigners_code);
        mTvDebugSystemRegistrationForeignersLink = findViewById(R.id.tv_debug_system_registration_foreigners_link);
        // setFlags replaces every paint flag with just the underline flag, which clears
        // anti-aliasing; the next line turns it back on, so the order of these two calls matters.
        mTvDebugSystemRegistrationForeignersLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        mTvDebugSystemRegistrationForeignersLink.getPaint().setAntiAlias(true);
        mTvDebugSystemRegistrationForeignersCopy = findViewById(R.id.tv_debug_system_registration_foreigners_copy);
        mPbDebugSystemRegistrationForeignersLoading = findViewById(R.id.pb_debug_system_registration_foreigners_loading);
    }

    @Override
    protected void initListener() {
        mIvDebugSystemRegistrationForeignersCode.setOnClickListener(this);
        mTvDebugSystemRegistrationForeignersLink.setOnClickListener(this);
        mTvDebugSystemRegistrationForeignersCopy.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Only visibility changes after the 400 ms delay; no image is fetched here.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                mPbDebugSystemRegistrationForeignersLoading.setVisibility(View.GONE);
                mIvDebugSystemRegistrationForeignersCode.setVisibility(View.VISIBLE);
            }
        }, 400);
    }

    @Override
    public void onLeftClick(View v) {
        onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v == mIvDebugSystemRegistrationForeignersCode) {
            // 点击二维码不做处理
        } else if (v == mTvDebugSystemRegistrationForeignersLink) {
            DebugSystemWebActivity.start(this, null, "https://items.company.example/dshb/adduser");
        } else if (v == mTvDebugSystemRegistrationForeignersCopy) {
            // The check is strictly greater than HONEYCOMB, so API 11 itself takes the older
            // android.text.ClipboardManager branch while API 12 and up use ClipData; both branches
            // copy the same address.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("", "https://items.company.example/dshb/adduser");
                clipboardManager.setPrimaryClip(mClipData);
            } else {
                android.text.ClipboardManager cmb = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText("https://items.company.example/dshb/adduser");
            }
            // Runs after either branch, so the toast appears whatever the API level.
            toast("已复制到剪贴板");
        }
    }
}

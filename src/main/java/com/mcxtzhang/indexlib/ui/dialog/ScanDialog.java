/*
 * Fragment dialog that confirms or cancels a QR-code login. getInstance stores the code in the
 * arguments, and initView reads it back after wiring the close icon, the confirm and cancel
 * buttons and the title bar. Confirm and cancel each post the code to their own endpoint. During
 * the request a loading image is shown, an error message goes to a toast, and when the request
 * finishes the loader is hidden and the dialog closed. The close icon and the title bar's left
 * button only close the dialog. show is overridden so the add transaction can commit even after
 * state has been saved.
 */
package com.mcxtzhang.indexlib.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.base.Request;
import com.mcxtzhang.indexlib.R;
import com.mcxtzhang.indexlib.base.BaseDialogFragment;
import com.mcxtzhang.indexlib.base.action.AnimAction;
import com.mcxtzhang.indexlib.bean.ScanCancelBean;
import com.mcxtzhang.indexlib.bean.ScanLoginBean;
import com.mcxtzhang.indexlib.http.HttpUtils;
import com.mcxtzhang.indexlib.http.ScanHttpCallBack;
import com.ts.immersionbar.ImmersionBar;
import com.ts.titlebar.OnTitleBarListener;
import com.ts.titlebar.TitleBar;
import com.ts.toast.ToastUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

/**
 *    desc   : 登录弹窗
 */
public class ScanDialog extends BaseDialogFragment
        implements View.OnClickListener, OnTitleBarListener {
    
    private String qrCode;
    private TextView mTvOmPunchConfirm;
    private ImageView mIvImageView;
    private TextView mTvOmPunchCancel;
    private TitleBar mTitleBar;
    private ImageView mLoadingImageView;

    /**
     * Use this factory, because initView reads the code from the arguments. A ScanDialog made with
     * new alone has no arguments, and getArguments() would return null there.
     */
    public static ScanDialog getInstance(String qrCode) {
        ScanDialog fragment = new ScanDialog();
        Bundle bundle = new Bundle();
        bundle.putString("qrCode", qrCode);
        fragment.setArguments(bundle);
        return fragment;
    }
    

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_scan_login_confirm;

    }

    @Override
    protected void initDialog() {
        // The dialog fills the whole screen, and initDialog only sets window size and animation.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setWindowAnimations(AnimAction.ANIM_BOTTOM);
    }

    @Override
    protected void initView() {
        mTitleBar = findViewById(R.id.tb_login_confirm);
        // Marks the title bar for ImmersionBar and asks for dark status-bar icons.
        ImmersionBar.with(this)
                .titleBar(mTitleBar)
                .statusBarDarkFont(true)
                .init();
        mIvImageView = findViewById(R.id.iv_delete_diloag);
        mTvOmPunchConfirm = findViewById(R.id.tv_login);
        mTvOmPunchCancel = findViewById(R.id.tv_login_cancer);
        mLoadingImageView = findViewById(R.id.iv_confirm_loading_dialog);
        mIvImageView.setOnClickListener(this);
        mTvOmPunchConfirm.setOnClickListener(this);
        mTvOmPunchCancel.setOnClickListener(this);
        mTitleBar.setOnTitleBarListener(this);

        // Stays null if the dialog was created with a null code, and that null is then posted as
        // the "qrCode" parameter.
        qrCode = getArguments().getString("qrCode");
    }

    @Override
    public void onClick(View v) {
        // Clicks are matched by view reference, so only the three views registered above are
        // handled.
        if (v == mIvImageView) {
            dismiss();
        } else if (v == mTvOmPunchConfirm) {
            // The request is posted first and the dialog is closed right away. The request's
            // callbacks still run afterwards and call dismiss again in onFinish.
            onConfirmScanLogin();
            dismiss();
        } else if (v == mTvOmPunchCancel) {
            onCancelScanLogin();
            dismiss();
        }
    }
    /**
     * The title bar's back button only closes the dialog; the title and right-side clicks do
     * nothing.
     */
    @Override
    public void onLeftClick(View v) {
        dismiss();
    }
    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onRightClick(View v) {

    }

    /**
     * 扫码登录
     */
    private void onConfirmScanLogin() {
        // Only the code is sent. A success does nothing beyond the shared onFinish step, and a
        // failure shows the returned message as a toast.
        HttpParams params = new HttpParams();
        params.put("qrCode", qrCode);
        HttpUtils.post(params, "https://login.example:9090/iam/login/app/qr/login/confirm", new ScanHttpCallBack<ScanLoginBean>(ScanLoginBean.class) {
            @Override public void onRequestFail(String errorMsg) {
                ToastUtils.show(errorMsg);
            }

            @Override public void onStart(Request<ScanLoginBean, ? extends Request> request) {
                super.onStart(request);
                mLoadingImageView.setVisibility(View.VISIBLE);

            }

            @Override public void onFinish() {
                super.onFinish();
                mLoadingImageView.setVisibility(View.INVISIBLE);
                dismiss();
            }

            @Override public void onRequestSucceed(ScanLoginBean bean) {

            }
        });
    }

    private void onCancelScanLogin() {
        // Same request shape as confirm, but posted to the cancel endpoint with ScanCancelBean as
        // the response type.
        HttpParams params = new HttpParams();
        params.put("qrCode", qrCode);
        HttpUtils.post(params, "https://login.example:9090/iam/login/app/qr/login/cancel", new ScanHttpCallBack<ScanCancelBean>(ScanCancelBean.class) {
            @Override public void onRequestFail(String errorMsg) {
                ToastUtils.show(errorMsg);
            }

            @Override public void onRequestSucceed(ScanCancelBean bean) {

            }

            @Override public void onStart(Request<ScanCancelBean, ? extends Request> request) {
                super.onStart(request);
                mLoadingImageView.setVisibility(View.VISIBLE);
            }

            @Override public void onFinish() {
                super.onFinish();
                mLoadingImageView.setVisibility(View.INVISIBLE);
                dismiss();
            }
        });
    }

/**
 * 解决BUG: Can not perform this action after onSaveInstanceState
 */
@Override
public void show(FragmentManager fm, String tag) {
    // Sets DialogFragment's private mDismissed and mShownByMe fields to false by reflection. If a
    // field lookup or set throws, the stack trace is printed and show carries on.
    try {
        Class<?> aClazz = DialogFragment.class;
        Constructor<?> action = aClazz.getConstructor();
        Object o = this;
        Field mDismissed = aClazz.getDeclaredField("mDismissed");
        mDismissed.setAccessible(true);
        mDismissed.set(o, false);

        Field mShownByMe = aClazz.getDeclaredField("mShownByMe");
        mShownByMe.setAccessible(true);
        mShownByMe.set(o, false);
    } catch (Exception e) {
        e.printStackTrace();
    }
    FragmentTransaction ft = fm.beginTransaction();
    ft.add(this, tag);
    // Commits even after onSaveInstanceState, and the add may be lost if the activity state is
    // later restored.
    ft.commitAllowingStateLoss();
}

}

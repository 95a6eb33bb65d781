/*
 * Confirms or cancels a login request identified by a scanned QR code. getInstance stores the code
 * in the argument bundle, and initView reads it back. The confirm button posts it to the confirm
 * endpoint, and the cancel button sends it as a GET to the cancel endpoint. Both requests show a
 * loading image while running, toast the failure message on error and dismiss the dialog in
 * onFinish. show is replaced so the dialog is added through a transaction that tolerates state
 * loss.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.main.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.base.Request;
import com.mcxtzhang.indexlib.base.BaseDialogFragment;
import com.mcxtzhang.indexlib.base.action.AnimAction;
import com.mcxtzhang.indexlib.bean.om.ScanCancelBean;
import com.mcxtzhang.indexlib.bean.om.ScanLoginBean;
import com.mcxtzhang.indexlib.http.om.OmHttpCallBack;
import com.mcxtzhang.indexlib.http.om.OmHttpUtils;
import com.ts.immersionbar.ImmersionBar;
import com.ts.titlebar.OnTitleBarListener;
import com.ts.titlebar.TitleBar;
import com.ts.toast.ToastUtils;

import java.lang.reflect.Field;

public class OmScanDialog  extends BaseDialogFragment implements View.OnClickListener, OnTitleBarListener {
    private ImageView mIvImageView;
    private TextView mTvOmPunchCancel;
    private TextView mTvOmPunchConfirm;
    /**
     * Set from the arguments in initView; sent as the qrCode parameter of both requests.
     */
    private String qrCode;
    private ImageView mLoadingImageView;
    private TitleBar mTitleBar;

    /**
     * Only this factory fills the argument bundle that initView reads; an instance made with the
     * bare constructor has no arguments, and getArguments() returns null there.
     */
    public static OmScanDialog getInstance(String qrCode){
        OmScanDialog scanDialog = new OmScanDialog();
        Bundle b=new Bundle();
        b.putString("qrCode",qrCode);
        scanDialog.setArguments(b);
        return scanDialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_login_confirm;
    }

    @Override
    protected void initDialog() {
        setHeight(-1);
        setWidth(-1);
        setWindowAnimations(AnimAction.ANIM_BOTTOM);
    }

    @Override
    protected void initView() {
        mTitleBar = findViewById(R.id.tb_login_confirm);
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

        qrCode = getArguments().getString("qrCode");

    }

    @Override
    public void onClick(View view) {
        if(view == mIvImageView){
            dismiss();
        }else if(view == mTvOmPunchConfirm){
            // The request is started and dismiss is called right away in the same tap; onFinish
            // calls dismiss again when the request ends.
            onConfirmScanLogin();
            dismiss();
        }else if(view == mTvOmPunchCancel){
            onCancelScanLogin();
            dismiss();
        }
    }

    @Override
    public void onLeftClick(View v) {
        dismiss();
    }

    @Override
    public void onRightClick(View v) {
    }

    @Override
    public void onTitleClick(View v) {
    }

    private void onConfirmScanLogin(){
        HttpParams params = new HttpParams();
        params.put("qrCode",qrCode);

        // POST with qrCode as its only parameter; the parsed ScanLoginBean is not read, so only
        // success or failure matters here.
        OmHttpUtils.post(params, "https://ops.example:9090/iam/login/app/qr/login/confirm",
                new OmHttpCallBack<ScanLoginBean>(ScanLoginBean.class){

                    @Override
                    public void onStart(Request<ScanLoginBean, ? extends Request> request) {
                        super.onStart(request);
                        // Shown when the request starts; onFinish hides it again.
                        mLoadingImageView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onRequestSucceed(ScanLoginBean  result) {

                    }

                    @Override
                    public void onRequestFail(String msg) {
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        mLoadingImageView.setVisibility(View.INVISIBLE);

                        OmScanDialog.this.dismiss();

                    }
                });

    }

    private void onCancelScanLogin(){
        HttpParams params = new HttpParams();
        params.put("qrCode",qrCode);

        // Cancel sends a GET with the same qrCode parameter, and its handlers mirror the confirm
        // request.
        OmHttpUtils.get(params, "https://ops.example:9090/iam/login/app/qr/login/cancel",
                new OmHttpCallBack<ScanCancelBean>(ScanCancelBean.class){

                    @Override
                    public void onStart(Request<ScanCancelBean, ? extends Request> request) {
                        super.onStart(request);
                        mLoadingImageView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onRequestSucceed(ScanCancelBean  result) {

                    }

                    @Override
                    public void onRequestFail(String msg) {
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        mLoadingImageView.setVisibility(View.INVISIBLE);

                        OmScanDialog.this.dismiss();
                    }
                });
    }

    /**
     * 通过 commitAllowingStateLoss 添加弹窗
     * @param manager
     * @param tag
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        // Clears this dialog's mDismissed and mShownByMe flags by reflection. If the class or
        // fields are missing, the exception is printed and showing still
        // continues.
        try {
            // The flags are declared on androidx DialogFragment, so that class is looked up by
            // name; getDeclaredField only sees fields declared on that exact class, not on this
            // subclass.
            Class<?> dialogFragment = Class.forName("androidx.fragment.app.DialogFragment");
            Field dismissed = dialogFragment.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this, false);
            Field shownByMe = dialogFragment.getDeclaredField("mShownByMe");
            shownByMe.setAccessible(true);
            shownByMe.set(this, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The dialog is added with no container and committed with commitAllowingStateLoss, which
        // does not throw when the host has already saved its state; the add can then be lost if
        // the host is later restored.
        FragmentTransaction beginTransaction = manager.beginTransaction();
        beginTransaction.add(this, tag);
        beginTransaction.commitAllowingStateLoss();
    }
}

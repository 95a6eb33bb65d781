/*
 * Exposes native actions to page scripts: it returns the saved user's token and ids as JSON,
 * closes the screen, opens a PDF page or a training page, changes the status bar color, calls or
 * dials a number, and shows a share dialog. The WebView invokes methods marked
 * @JavascriptInterface on its own thread rather than the main thread. For that reason, the methods
 * that build dialogs or change the status bar first post their work to the UI thread. All actions
 * go through the activity and AgentWeb given at construction, and no other state is held.
 */
package com.galnovik.urban.environmental.debugging.ui.webview;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.BarUtils;
import com.galnovik.urban.environmental.debugging.bean.HrSystemLoginBean;
import com.galnovik.urban.environmental.debugging.ui.hr.training.ProjectDebugTrainingActivity;
import com.galnovik.urban.environmental.debugging.ui.pdf.DebugPdfActivity;
import com.galnovik.urban.environmental.debugging.ui.webview.dialog.HrShareWeChatDialog;
import com.galnovik.urban.environmental.debugging.utils.HrUserUtils;
import com.google.gson.Gson;
import com.just.agentweb.AgentWeb;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.manager.ShareManager;
import com.mcxtzhang.indexlib.ui.dialog.MessageDialog;
import com.mcxtzhang.indexlib.utils.ActivityUtils;
import com.mcxtzhang.indexlib.utils.RequestPermissionsUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.ts.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * h5调用原生
 */
public class DebugSystemJavascriptInterface {
    public static final String TAG = "webview";

    private final BaseActivity mActivity;


    private final AgentWeb mAgentWeb;

    public DebugSystemJavascriptInterface(BaseActivity activity, AgentWeb agentWeb){
        this.mActivity = activity;
        this.mAgentWeb = agentWeb;

    }

    /**
     * Marshals work onto the activity's main thread, because the bridge methods run on the
     * WebView's own thread.
     */
    private void runOnUiThread(Runnable r){
        mActivity.runOnUiThread(r);
    }

    private void postDelayed(Runnable r, long ms){
        new Handler(Looper.getMainLooper()).postDelayed(r, ms);
    }
    /**
     * 获取用户信息
     */
    @JavascriptInterface
    public String getUserInfo() {
        // The three stored login values are put in a map and serialized with Gson, e.g.
        // {"token":"t","userId":"u","registrationId":"r"}, returned to the script as a string;
        // HashMap iteration means the key order in the JSON is not fixed.
        HrSystemLoginBean.DataBean userInfo = HrUserUtils.getUserInfo();
        Map<String, String> params = new HashMap<>();
        params.put("token", userInfo.getToken());
        params.put("userId", userInfo.getUserid());
        params.put("registrationId", userInfo.getRegistrationId());
        Gson gson = new Gson();
        String data = gson.toJson(params);
        Log.i(TAG, "getUserInfo");
        return data;
    }
    /**
     * 关闭页面
     */
    @JavascriptInterface
    public void finish() {
        // Closing the activity also ends the page that asked for it.
        if (mActivity != null) {
            mActivity.finish();
        }
    }

    /**
     * 打开pdf页
     */
    @JavascriptInterface
    public void startPdf(String url, String back) {
        // url and back are handed unchanged to the PDF screen's start method.
        DebugPdfActivity.start(mActivity, url, back);
    }

    /**
     * 设置状态栏颜色
     */
    @JavascriptInterface
    public void setTitleBarColor(boolean color) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // true selects the first of two fixed colors and false the second; the change runs
                // on the UI thread because it alters the activity's window.
                if (color) {
                    BarUtils.setStatusBarColor(mActivity, Color.parseColor("#4FA8DC"));
                } else {
                    BarUtils.setStatusBarColor(mActivity, Color.parseColor("#2F73B9"));
                }
            }
        });

    }

    /**
     * 打电话
     */
    @JavascriptInterface
    public void startCallActivity(String phoneNum) {
        // An empty number shows a toast and stops; otherwise the permission is requested, and only
        // on grant is a confirmation dialog shown, whose confirm listener starts the call.
        if (TextUtilsX.isEmpty(phoneNum)) {
            ToastUtils.show("手机号不能为空");
        } else {
            RequestPermissionsUtils.with(mActivity).permission(Manifest.permission.CALL_PHONE).request(new RequestPermissionsUtils.RequestListener() {
                @Override
                public void onRequestSuccess() {
                    // The dialog is posted to the UI thread before it is built, as views must be
                    // created there.
                    runOnUiThread(() -> new MessageDialog.Builder(mActivity)
                            .setMessage("确定拨号给：" + phoneNum + "?")
                            .setListener(dialog ->
                                    ActivityUtils.startCallActivity(mActivity, phoneNum))
                            .show());
                }
            });
        }
    }

    /**
     * 调起拨号页
     */
    @JavascriptInterface
    public void startDialActivity(String phoneNum) {
        // Unlike startCallActivity, this method does no empty check, permission request or
        // confirmation; the number goes straight to ActivityUtils.
        ActivityUtils.startDialActivity(mActivity, phoneNum);
    }

    /**
     * 分享微信好友、朋友圈
     */
    @JavascriptInterface
    public void shareWeChatDialog(String title, String content, String url){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new HrShareWeChatDialog.Builder(mActivity).setListener(new HrShareWeChatDialog.OnClickListener() {
                    @Override
                    public void onShareItemClick(HrShareWeChatDialog.ShareType shareType) {
                        // The dialog reports which of two targets was tapped; anything other than
                        // WE_CHAT takes the moments path, which receives only title and url, so
                        // content is not passed on that path.
                        if (HrShareWeChatDialog.ShareType.WE_CHAT == shareType) {
                            ShareManager.with(mActivity).shareWeChat(title, content, url);
                        } else {
                            ShareManager.with(mActivity).shareWeChatMoments(title, url);
                        }
                    }
                }).show();
            }
        });
    }

    /**
     * 跳转项目调试培训页
     */
    @JavascriptInterface
    public void startProjectDebugTrainingActivity(String departmentId){
        Bundle bundle = new Bundle();
        // The department id travels under this key, which the training screen must read with the
        // same name.
        bundle.putString("HR_TRAINING_DEPARTMENT_ID", departmentId);
        mActivity.startActivity(ProjectDebugTrainingActivity.class, bundle);
    }

}

/*
 * Reads a QR code with the zbar scanner and, for a login code, reports the scan to the unified
 * user center, then shows ScanDialog for that code. scan starts the camera, onScanResult parses
 * the content and checks its fields and the saved user, and the request callback opens the dialog
 * or shows the server's message. Every unusable input ends in a toast and sends no request.
 */
package com.mcxtzhang.indexlib.manager;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lzy.okgo.model.HttpParams;
import com.mcxtzhang.indexlib.bean.ScanBaseResultBean;
import com.mcxtzhang.indexlib.bean.system.SystemLoginBean;
import com.mcxtzhang.indexlib.constant.BaseApi;
import com.mcxtzhang.indexlib.http.HttpUtils;
import com.mcxtzhang.indexlib.http.ScanHttpCallBack;
import com.mcxtzhang.indexlib.ui.dialog.ScanDialog;
import com.mcxtzhang.indexlib.utils.RsaTool;
import com.mcxtzhang.indexlib.utils.SystemUserUtils;
import com.ts.toast.ToastUtils;

import cn.bertsir.zbar.QrConfig;
import cn.bertsir.zbar.QrManager;

/**
 * 扫一扫(扫码登录)：scans a QR code; for an "im-login" code
 * ({"type":"im-login","qrCode":...,"publicKey":...}) the user's phone number, encrypted with the
 * code's RSA public key, is sent to the unified user center, and then ScanDialog asks the user to
 * confirm or cancel the login.
 */
public class ScanManager {

    private final FragmentActivity mActivity;

    private ScanManager(FragmentActivity activity) {
        mActivity = activity;
    }

    /**
     * Each call makes a new manager bound to the given activity; nothing is shared between scans.
     */
    public static ScanManager with(FragmentActivity activity) {
        return new ScanManager(activity);
    }

    public void scan() {
        QrManager.getInstance().init(new QrConfig.Builder().create()).startScan(mActivity, result -> {
            if (result == null || result.getContent() == null) {
                ToastUtils.show("扫码失败：未读取到信息");
                return;
            }
            onScanResult(result.getContent());
        });
    }

    private void onScanResult(String content) {
        JsonObject json;
        try {
            json = new Gson().fromJson(content, JsonObject.class);
        } catch (RuntimeException e) {
            json = null;
        }
        if (json == null || !json.has("type") || !"im-login".equals(stringOf(json, "type"))) {
            ToastUtils.show("未识别的操作");
            return;
        }
        String qrCode = stringOf(json, "qrCode");
        String publicKey = stringOf(json, "publicKey");
        SystemLoginBean.ObjectBean user = SystemUserUtils.getUserInfo();
        // Without a saved user there is no phone number to send, so the scan stops here.
        if (qrCode == null || publicKey == null || user == null) {
            ToastUtils.show("未识别的操作");
            return;
        }
        HttpParams params = new HttpParams();
        params.put("qrCode", qrCode);
        // The phone number leaves the device only after it is encrypted with the key read from the
        // scanned code.
        params.put("phoneBase64", RsaTool.encryptByPublicKey(user.getPhone(), publicKey));
        HttpUtils.post(params, BaseApi.SCAN_INFO, new ScanHttpCallBack<ScanBaseResultBean>(ScanBaseResultBean.class) {
            @Override
            public void onRequestSucceed(ScanBaseResultBean data) {
                // The reply arrives asynchronously; if the activity is finishing by then, no
                // dialog is shown.
                if (!mActivity.isFinishing()) {
                    // ScanDialog receives the same qrCode that was reported.
                    ScanDialog.getInstance(qrCode).show(mActivity.getSupportFragmentManager(), null);
                }
            }

            @Override
            public void onRequestFail(String msg) {
                ToastUtils.show(msg);
            }
        });
    }

    /**
     * Returns the text of a primitive value (a number gives its digits), and null for an absent
     * key, a JSON null, an object or an array.
     */
    private static String stringOf(JsonObject json, String key) {
        JsonElement element = json.get(key);
        return element != null && element.isJsonPrimitive() ? element.getAsString() : null;
    }
}

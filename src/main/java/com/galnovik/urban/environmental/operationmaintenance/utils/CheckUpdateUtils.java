/*
 * Asks the server for the latest app version and stores, in the APP_VERSION preferences, whether
 * it is newer than the installed version code. It then may show an update dialog. When there is no
 * newer version, or the request fails, a listener that has been set gets a message. Without a
 * listener, control moves on to VueUtil's version check instead. setNeedUpdate must be called
 * before checkAppVersionInfo for it to force the dialog to show.
 */
package com.galnovik.urban.environmental.operationmaintenance.utils;

import com.blankj.utilcode.util.SPUtils;
import com.galnovik.urban.environmental.operationmaintenance.R;
import com.galnovik.urban.environmental.operationmaintenance.ui.dialog.UpdateDialog;
import com.lzy.okgo.model.HttpParams;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.bean.om.AppVersionInfoBean;
import com.mcxtzhang.indexlib.http.om.OmHttpApi;
import com.mcxtzhang.indexlib.http.om.OmHttpCallBack;
import com.mcxtzhang.indexlib.http.om.OmHttpUtils;
import com.mcxtzhang.indexlib.utils.AppUtils;

public class CheckUpdateUtils {

    /**
     * When true, the dialog always shows and is marked clickable, even for an optional version
     * whose number equals the stored VERSION_CODE.
     */
    private boolean isNeedUpdate;

    public void setNeedUpdate(boolean needUpdate) {
        isNeedUpdate = needUpdate;
    }

    private UpdateDialog.Builder updateDialog;
    private OnAppCheckInfoListener listener;

    public void setListener(OnAppCheckInfoListener listener) {
        this.listener = listener;
    }

    public interface OnAppCheckInfoListener {
        void onResultAppCheckInfo(String message);

        default void onCheckFinish() {
        }
    }


    /**
     * Reads the flag written by the last response of checkAppVersionInfo. It is false before any
     * check and after a reply with no data.
     */
    public boolean isHaveNewVersion() {
        return SPUtils.getInstance("APP_VERSION").getBoolean("haveNewVersion",false);
    }

    public void checkAppVersionInfo(BaseActivity activity) {
        HttpParams params = new HttpParams();
        params.put("versionType", "1");
        OmHttpUtils.get(params, OmHttpApi.GET_APP_VERSION_INFO, new OmHttpCallBack<AppVersionInfoBean>(AppVersionInfoBean.class) {
            @Override
            public void onRequestSucceed(AppVersionInfoBean result) {
                // Drops the result while the activity is finishing, so no dialog opens and no
                // listener call is made for a closing screen.
                if (activity.isFinishing()) {
                    return;
                }
                if (result == null || result.getData() == null) {
                    SPUtils.getInstance("APP_VERSION").put("haveNewVersion", false);
                    if (listener != null) {
                        listener.onResultAppCheckInfo(activity.getString(R.string.no_new_version_available));
                        return;
                    }
                    VueUtil.getInstance().checkVueVersionInfo(activity);
                    return;
                }
                AppVersionInfoBean.DataBean data = result.getData();
                // Newer means a strictly greater number: server 12 against installed 11 gives
                // true, while 11 against 11 gives false.
                boolean haveNewVersion = data.getVersionNumber() > AppUtils.getVersionCode(activity);
                SPUtils.getInstance("APP_VERSION").put("haveNewVersion", haveNewVersion);
                if (!haveNewVersion) {
                    if (listener != null) {
                        listener.onResultAppCheckInfo(activity.getString(R.string.no_new_version_available));
                        return;
                    }
                    VueUtil.getInstance().checkVueVersionInfo(activity);
                    return;
                }

                updateDialog = new UpdateDialog.Builder(activity)
                        .setUpdateInfo(data);

                if (isNeedUpdate) {
                    updateDialog.setIsClick(true);
                    updateDialog.show();
                } else {
                    // A value of 1 means a forced update, so the dialog shows on every check.
                    if (data.getIsMustUpdate() == 1) {
                        //强制更新
                        updateDialog.show();
                    } else {
                        // An optional update shows only when its number differs from the
                        // VERSION_CODE saved in preferences. With the key absent, SPUtils.getInt
                        // returns -1, so the dialog shows the first time.
                        int versionCode = SPUtils.getInstance("APP_VERSION").getInt("VERSION_CODE");
                        if (versionCode != data.getVersionNumber()) {
                            updateDialog.show();
                        }
                    }
                }
            }

            @Override
            public void onRequestFail(String msg) {
                // A listener gets the raw failure message. Without one, the failure moves on to
                // the Vue version check, just as when no update exists.
                if (listener != null) {
                    listener.onResultAppCheckInfo(msg);
                    return;
                }
                VueUtil.getInstance().checkVueVersionInfo(activity);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // After the base onFinish runs, the listener is told that this check has ended.
                if (listener != null)
                    listener.onCheckFinish();
            }
        });
    }
}

/*
 * Compares remote version data with the installed version code and decides whether to show an
 * update dialog. checkAppVersionInfo takes a response that was already fetched.
 * checkDebugAppVersion fetches one through HttpManager and then either only reports the result to
 * the debug listener or passes it to checkDebugAppVersionInfo. Both paths store a has-new-version
 * flag in SharedPreferences and always show a must-update dialog. An optional-update dialog is
 * skipped when a stored version code equals the remote one. Listeners must be set before a check
 * starts, because they are read inside it.
 */
package com.galnovik.urban.environmental.debugging.utils;

import com.blankj.utilcode.util.SPUtils;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.AppVersionInfoBean;
import com.galnovik.urban.environmental.debugging.bean.DebugAppVersionBean;
import com.galnovik.urban.environmental.debugging.bean.HrAppVersionBean;
import com.galnovik.urban.environmental.debugging.dialog.DebugUpdateDialog;
import com.galnovik.urban.environmental.debugging.dialog.UpdateDialog;
import com.galnovik.urban.environmental.debugging.http.HttpManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.http.HttpCallBack;
import com.mcxtzhang.indexlib.utils.AppUtils;
import com.ts.toast.ToastUtils;

import java.util.List;

/**
 * 监测更新
 */
public class CheckUpdateUtils {

    private OnAppCheckInfoListener listener;
    private OnDebugAppCheckInfoListener debugAppCheckInfoListener;
    /**
     * Kept as fields so the last built dialog outlives the method that shows it; each new check
     * replaces them.
     */
    private UpdateDialog.Builder updateDialog;
    private DebugUpdateDialog.Builder debugUpdateDialog;
    private boolean isNeedUpdate;

    public void setNeedUpdate(boolean needUpdate) {
        isNeedUpdate = needUpdate;
    }

    public void setListener(OnAppCheckInfoListener listener) {
        this.listener = listener;
    }

    public void setDebugListener(OnDebugAppCheckInfoListener debugAppCheckInfoListener) {
        this.debugAppCheckInfoListener = debugAppCheckInfoListener;
    }

    /**
     * 判断调试APP是否有新的版本
     *
     * @return 是否存在
     */
    public boolean isHaveNewVersion() {
        // Reads the flag written by the debug-app check methods; false until one of them has
        // stored a result.
        SPUtils spUtils = SPUtils.getInstance("DEBUG_APP_VERSION");
        return spUtils.getBoolean("haveNewDebugVersion", false);
    }

    public void checkAppVersionInfo(BaseActivity mActivity, HrAppVersionBean response) {

        // Nothing is shown and no listener is called when the response or its data is missing.
        if (response == null || response.getData() == null) {
            return;
        }

        // Copies the response into the AppVersionInfoBean shape that UpdateDialog takes, with a
        // fixed update message replacing any server text.
        AppVersionInfoBean.DataBean dataBean = new AppVersionInfoBean.DataBean();
        dataBean.setInstallPath(response.getData().getInstallPath());
        dataBean.setVersionName(response.getData().getVersionName());
        dataBean.setVersionNumber(response.getData().getVersionNumber());
        dataBean.setIsMustUpdate(response.getData().isIsMustUpdate());
        dataBean.setVersion(response.getData().getVersion());
        dataBean.setUpdateComment("发现新的APP版本,请点击下方更新按钮进行更新");

        // Strict comparison: remote 13 against installed 12 means an update, while remote 12
        // against installed 12 does not.
        boolean haveNewVersion = dataBean.getVersionNumber() > AppUtils.getVersionCode(mActivity);
        // Stored in a different preference file from the debug-app check, so the two results do
        // not overwrite each other.
        SPUtils.getInstance("DEBUG_HR_APP_VERSION").put("haveNewDebugVersion", haveNewVersion);

        if (haveNewVersion) {
            updateDialog = new UpdateDialog.Builder(mActivity).setUpdateInfo(dataBean, listener);
            // An optional update is shown only when the stored version code differs from the
            // remote code; a must-update is shown on every check.
            if (!response.getData().isIsMustUpdate()) {
                int preVersion = SPUtils.getInstance("DEBUG_HR_APP_VERSION").getInt("DEBUG_HR_VERSION_CODE");
                if (preVersion != dataBean.getVersionNumber()) {
                    updateDialog.show();
                }
            } else {
                updateDialog.show();
            }
        } else {
            // The listener is only told about the no-update case; the update case is handled by
            // the dialog instead.
            if (listener != null) {
                listener.onResultAppCheckInfo(mActivity.getString(R.string.no_new_version_available),
                        true, response.getData().getVersion());
            }
        }
    }

    /**
     * 查询调试APP版本信息
     *
     * @param mActivity 基类实体
     * @param isCheck   是否 只是检测是否需要更新 该参数决定是否更新的对话框显示问题
     */
    public void checkDebugAppVersion(BaseActivity mActivity, boolean isCheck) {
        // The callback runs asynchronously, so this method returns before any result arrives or
        // any dialog appears.
        HttpManager.getAppVersion(new HttpCallBack<DebugAppVersionBean>(DebugAppVersionBean.class) {
            @Override
            public void onRequestSucceed(DebugAppVersionBean response) {
                // In check-only mode a missing or empty list is ignored and no dialog is built;
                // only the first entry is compared.
                if (isCheck) {
                    if (response != null && response.getData() != null && response.getData().size() > 0) {
                        List<DebugAppVersionBean.DataBean> dataBeans = response.getData();
                        boolean haveNewVersion = dataBeans.get(0).getVersion_number() > AppUtils.getVersionCode(mActivity);
                        SPUtils.getInstance("DEBUG_APP_VERSION").put("haveNewDebugVersion", haveNewVersion);
                        // The message argument is always empty here; only the boolean carries the
                        // result.
                        debugAppCheckInfoListener.onResultDebugAppCheckInfo("", haveNewVersion);
                    }
                } else {
                    checkDebugAppVersionInfo(mActivity, response);
                }
            }

            @Override
            public void onRequestFail(String msg) {
                // Both modes share this failure path: a toast is shown and no listener is called.
                ToastUtils.show("获取最新APP版本信息失败");
            }
        });

    }

    /**
     * Works like checkAppVersionInfo but reads the first entry of a list and shows
     * DebugUpdateDialog, which takes no listener.
     */
    private void checkDebugAppVersionInfo(BaseActivity mActivity, DebugAppVersionBean response) {

        if (response == null || response.getData() == null || response.getData().size() == 0) {
            return;
        }

        AppVersionInfoBean.DataBean dataBean = new AppVersionInfoBean.DataBean();
        dataBean.setInstallPath(response.getData().get(0).getInstall_path());
        dataBean.setVersionName(response.getData().get(0).getVersion_name());
        // Cast to int so the value fits the bean's version number field before the comparison
        // below.
        dataBean.setVersionNumber((int) response.getData().get(0).getVersion_number());
        // The server sends must-update as an integer; only 1 counts as must-update, and any other
        // value gives an optional update.
        dataBean.setIsMustUpdate(response.getData().get(0).getIs_must_update() == 1);
        dataBean.setUpdateComment("发现新的APP版本,请点击下方更新按钮进行更新");

        boolean hasNewVersion = dataBean.getVersionNumber() > AppUtils.getVersionCode(mActivity);
        SPUtils.getInstance("DEBUG_APP_VERSION").put("haveNewDebugVersion", hasNewVersion);
        if (hasNewVersion) {
            debugUpdateDialog = new DebugUpdateDialog.Builder(mActivity).setUpdateInfo(dataBean);
            if (!dataBean.getIsMustUpdate()) {

                // Read from the same preference file as the flag; a match with the remote code
                // suppresses the optional dialog.
                int preVersion = SPUtils.getInstance("DEBUG_APP_VERSION").getInt("DEBUG_VERSION_CODE");
                if (preVersion != dataBean.getVersionNumber()) {
                    debugUpdateDialog.show();
                }
            } else {
                debugUpdateDialog.show();
            }
        }
    }

    public interface OnAppCheckInfoListener {

        /**
         * 告示检测APP版本结果
         *
         * @param appUpdateComment 提示信息
         * @param isHaveNewVersion boolean类型，用来通知仅做APP版本检测，检测到无新版本，注意在当前界面上无必要再次弹出Dialog来显示更新对话框
         * @param versionName      版本名称
         */
        void onResultAppCheckInfo(String appUpdateComment, boolean isHaveNewVersion, String versionName);

    }

    public interface OnDebugAppCheckInfoListener {

        /**
         * 告示检测APP版本结果
         *
         * @param appUpdateComment 提示信息
         * @param isHaveNewVersion 是否有新版本
         */
        void onResultDebugAppCheckInfo(String appUpdateComment, boolean isHaveNewVersion);

    }

    /**
     * Generic GET helper, separate from the version checks: sends params to url through OkGo and
     * delivers the result to callBack.
     */
    public <T> void get(HttpParams params, String url, HttpCallBack<T> callBack) {
        OkGo.<T>get(url).params(params).execute(callBack);
    }
}

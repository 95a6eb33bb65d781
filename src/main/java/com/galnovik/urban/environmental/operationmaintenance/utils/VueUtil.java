/*
 * Keeps the locally recorded version of the Vue package in a SharedPreferences store named
 * VUE_VERSION and checks the server for a newer one. checkVueVersionInfo asks for the storage
 * permission, and only after it is granted does getAppVersionInfo request the version info. The
 * server number is compared with the number stored through setVersionNumber. When a download is
 * needed, an UpdateVueDialog is opened with the server's install path. The single shared instance
 * keeps the listeners and the last server-reported version. Callers should set those listeners
 * through the chained setters before starting a check.
 */
package com.galnovik.urban.environmental.operationmaintenance.utils;

import android.app.Activity;

import com.blankj.utilcode.util.SPUtils;
import com.galnovik.urban.environmental.operationmaintenance.R;
import com.galnovik.urban.environmental.operationmaintenance.ui.dialog.UpdateVueDialog;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.base.Request;
import com.mcxtzhang.indexlib.bean.om.AppVersionInfoBean;
import com.mcxtzhang.indexlib.http.om.OmHttpApi;
import com.mcxtzhang.indexlib.http.om.OmHttpCallBack;
import com.mcxtzhang.indexlib.http.om.OmHttpUtils;
import com.mcxtzhang.indexlib.utils.FilesDirUtils;
import com.mcxtzhang.indexlib.utils.RequestPermissionsUtils;
import com.mcxtzhang.indexlib.utils.SystemUserUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.ts.toast.ToastUtils;

import java.io.File;

public class VueUtil {

    private static final String SP_NAME = "VUE_VERSION";

    /**
     * Both keys are picked once, when the class loads, so release and debug packages keep separate
     * entries in the same store. A later change of the release flag is not seen by this class
     * until the process restarts.
     */
    private static final String VERSION = SystemUserUtils.getVuePackageIsRelease() ? "RELEASE_VERSION" : "DEBUG_VERSION";
    private static final String VERSION_NAME = SystemUserUtils.getVuePackageIsRelease() ? "RELEASE_VERSION_NAME" : "DEBUG_VERSION_NAME";

    /**
     * These hold the version most recently reported by the server and are passed to the update
     * dialog.
     */
    private int currentCheckVersion = 0;
    private String currentCheckVersionName = "";
    private UpdateVueDialog.Builder updateVueDialog;

    private VueUtil() {

    }

    /**
     * The holder class is initialised only on the first call, so the instance is created lazily
     * and only once.
     */
    public static VueUtil getInstance() {
        return VueUtilHolder.INSTANCE;
    }

    /**
     * Clearing the store also removes the haveNewVersion and isSuccessDownVue flags, not just the
     * two version entries.
     */
    public void clearInfo() {
        SPUtils.getInstance(SP_NAME).clear();
    }

    public int getVersionNumber() {
        // Returns 0 when nothing has been stored, so any server versionNumber above 0 counts as
        // newer.
        return SPUtils.getInstance(SP_NAME).getInt(VERSION, 0);
    }

    public void setVersionNumber(int versionNumber) {
        SPUtils.getInstance(SP_NAME).put(VERSION, versionNumber);
    }

    public String getVersionName() {
        return SPUtils.getInstance(SP_NAME).getString(VERSION_NAME, "0");
    }

    public void setVersionName(String versionName) {
        SPUtils.getInstance(SP_NAME).put(VERSION_NAME, versionName);
    }

    public String getLoadVueFilePath() {
        // Returns the first index.html found anywhere under the download directory for the current
        // release or debug mode, or null when there is none.
        File file = findFile(FilesDirUtils.getOmVueDownloadDir(SystemUserUtils.getVuePackageIsRelease()), "index.html");
        if (file != null) {
            return file.getAbsolutePath();
        } else {
            return null;
        }
    }

    // Recursively searches the given path for a file with the given name
    private static File findFile(String path, String fileName) {
        File file = new File(path);
        // The search is depth-first and returns the first match in listing order. A directory
        // whose name equals fileName is never returned itself, only searched.
        if (file.isDirectory()) {
            for (File child : file.listFiles()) {
                File found = findFile(child.getAbsolutePath(), fileName);
                if (found != null) {
                    return found;
                }
            }
        } else {
            if (file.getName().equals(fileName)) {
                return file;
            }
        }
        return null;
    }

    /**
     * Both listeners live on the singleton and stay set across checks until they are replaced.
     */
    private OnAppCheckInfoListener listener;
    private UpdateVueDialog.UpdateListener updateListener;

    public VueUtil setCheckListener(OnAppCheckInfoListener listener) {
        this.listener = listener;
        return this;
    }

    public VueUtil setUpdateListener(UpdateVueDialog.UpdateListener updateListener) {
        this.updateListener = updateListener;
        return this;
    }

    public boolean isHaveNewVersion() {
        // The flag is false until a check has run and found a newer server version.
        return SPUtils.getInstance(SP_NAME).getBoolean("haveNewVersion", false);
    }

    public void checkVueVersionInfo(Activity activity) {
        // A finishing activity gets no permission prompt and no request. The version request runs
        // only from the permission callback.
        if (!activity.isFinishing()) {
            RequestPermissionsUtils.with(activity)
                    .requestMessage("软件界面更新需要您授予程序 存储权限 以保证功能正常使用")
                    .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                    .request(() -> getAppVersionInfo(activity));
        }
    }

    /**
     * 获取app版本信息
     */
    private void getAppVersionInfo(Activity context) {
        HttpParams params = new HttpParams();
        params.put("versionType", "3");
        OmHttpUtils.get(params, OmHttpApi.GET_APP_VERSION_INFO, new OmHttpCallBack<AppVersionInfoBean>(AppVersionInfoBean.class) {

            @Override
            public void onStart(Request<AppVersionInfoBean, ? extends Request> request) {
                super.onStart(request);
                if (listener != null) {
                    listener.onVueCheckStart();
                }
            }

            @Override
            public void onRequestSucceed(AppVersionInfoBean response) {
                // A response that arrives after the activity has started finishing is dropped, so
                // no dialog is built on a dead activity.
                if (context.isFinishing()) {
                    return;
                }
                if (response != null && response.getData() != null) {
                    AppVersionInfoBean.DataBean dataBean = response.getData();
                    currentCheckVersion = dataBean.getVersionNumber();
                    currentCheckVersionName = dataBean.getVersionName();
                    // For example, with nothing stored (0) and a server version of 5, the dialog
                    // opens. isSuccessDownVue is reset so the coming download is not treated as
                    // already complete.
                    if (dataBean.getVersionNumber() > VueUtil.getInstance().getVersionNumber()) {
                        SPUtils.getInstance(SP_NAME).put("haveNewVersion", true);
                        SPUtils.getInstance(SP_NAME).put("isSuccessDownVue", false);
                        String installPath = dataBean.getInstallPath();
                        updateVueDialog = new UpdateVueDialog.Builder(context)
                                .setListener(updateListener)
                                .startUpdate(installPath, currentCheckVersion, currentCheckVersionName);
                        updateVueDialog.show();
                    } else {
                        // When the server version is not newer, a missing flag reads as false. If
                        // a download was recorded as successful but no index.html can be found,
                        // the same version is fetched again.
                        boolean isSuccessDownVue = SPUtils.getInstance(SP_NAME).getBoolean("isSuccessDownVue");
                        if (isSuccessDownVue) {
                            if (TextUtilsX.isEmpty(getLoadVueFilePath())) {
                                String installPath = dataBean.getInstallPath();
                                updateVueDialog = new UpdateVueDialog.Builder(context)
                                        .setListener(updateListener)
                                        .startUpdate(installPath, currentCheckVersion, currentCheckVersionName);
                                updateVueDialog.show();
                                SPUtils.getInstance(SP_NAME).put("haveNewVersion", false);
                                // Returning here skips the "no new version" callback, because a
                                // download has just been started.
                                return;
                            }
                        }
                        SPUtils.getInstance(SP_NAME).put("haveNewVersion", false);
                        if (listener != null) {
                            listener.onResultVueCheckInfo(context.getString(R.string.no_new_version_available));
                        }
                    }
                } else {
                    // A null response or null data is reported the same way as "no newer version".
                    SPUtils.getInstance(SP_NAME).put("haveNewVersion", false);
                    if (listener != null) {
                        listener.onResultVueCheckInfo(context.getString(R.string.no_new_version_available));
                    }
                }
            }

            @Override
            public void onRequestFail(String result) {
                // The server's failure text is shown as a toast, while the listener receives a
                // fixed failure message instead.
                ToastUtils.show(result);
                if (listener != null) {
                    listener.onResultVueCheckInfo("检查更新失败");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The finish callback runs from onFinish, separately from the success and failure
                // handlers.
                if (listener != null) {
                    listener.onVueCheckFinish();
                }
            }

        });
    }

    private static class VueUtilHolder {
        public static final VueUtil INSTANCE = new VueUtil();
    }

    /**
     * Only onResultVueCheckInfo must be implemented; the start and finish hooks default to doing
     * nothing.
     */
    public interface OnAppCheckInfoListener {

        default void onVueCheckStart() {

        }

        default void onVueCheckFinish() {

        }

        void onResultVueCheckInfo(String result);

    }

}

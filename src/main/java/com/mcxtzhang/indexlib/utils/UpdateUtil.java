/*
 * Asks a remote version service whether a newer build exists and stores the answer in the
 * "APP_VERSION" preferences under "haveNewVersion", which isHaveNewVersion reads back.
 * initVersionInfo does this silently. checkVersionInfo also shows an update dialog or reports the
 * outcome to a listener. Both send the same GET with versionType 1, parse the body into
 * VersionInfoBean with Gson in convertResponse, and compare its versionNumber with the installed
 * version code.
 */
package com.mcxtzhang.indexlib.utils;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.mcxtzhang.indexlib.ui.dialog.MessageDialog;

import okhttp3.ResponseBody;

public class UpdateUtil {

    private UpdateUtil() {
        throw new UnsupportedOperationException("you can't instantiate me...");
    }

    public static final String VERSION_INFO_URL = "https://update.example:9090/iam/maintenance/support/app/version";

    public static boolean isHaveNewVersion() {
        // Stays false until a response carrying an object has been stored, and then reflects the
        // most recent such response.
        return SPUtils.getInstance("APP_VERSION").getBoolean("haveNewVersion", false);
    }

    public static void initVersionInfo() {
        HttpParams params = new HttpParams();
        params.put("versionType", "1", new boolean[0]);

        ((GetRequest<VersionInfoBean>) OkGo.<VersionInfoBean>get(VERSION_INFO_URL)
                .params(params))
                .execute(new AbsCallback<VersionInfoBean>() {
                    @Override
                    public void onSuccess(Response<VersionInfoBean> response) {
                        // A missing body or object returns before the put, so the stored flag
                        // keeps its previous value.
                        if (response.body() == null) return;

                        if (response.body().object == null) return;
                        boolean haveNewVersion = false;
                        VersionInfoBean.ObjectBean versionInfo = response.body().object;
                        // Only a strictly greater server number counts as new, so an equal number
                        // stores false.
                        if (versionInfo.getVersionNumber() > AppUtils.getVersionCode(ContextHelper.getAppContext())) {
                            haveNewVersion = true;
                        }
                        SPUtils.getInstance("APP_VERSION").put("haveNewVersion", haveNewVersion);
                    }

                    @Override
                    public VersionInfoBean convertResponse(okhttp3.Response response) throws Throwable {
                        ResponseBody responseBody = response.body();
                        if (responseBody == null) return null;
                        return new Gson().fromJson(responseBody.string(), VersionInfoBean.class);
                    }
                });
    }

    /**
     * The listener may be null. The listener is called only from onSuccess.
     */
    public static void checkVersionInfo(Context context, OnAppCheckInfoListener listener) {
        HttpParams params = new HttpParams();
        params.put("versionType", "1", new boolean[0]);

        ((GetRequest<VersionInfoBean>) OkGo.<VersionInfoBean>get(VERSION_INFO_URL)
                .params(params))
                .execute(new AbsCallback<VersionInfoBean>() {
                    @Override
                    public void onSuccess(Response<VersionInfoBean> response) {
                        // A missing body or object is reported as no new version, and the stored
                        // flag is left untouched.
                        if (response.body() == null) {
                            if (listener != null) {
                                listener.onResultAppCheckInfo("暂无新版本可用");
                                listener.onCheckFinish();
                            }
                            return;
                        }

                        if (response.body().object == null) {
                            if (listener != null) {
                                listener.onResultAppCheckInfo("暂无新版本可用");
                                listener.onCheckFinish();
                            }
                            return;
                        }
                        VersionInfoBean.ObjectBean object = response.body().object;
                        // Unlike initVersionInfo, the installed version code is read through the
                        // passed context.
                        boolean haveNewVersion = (object.getVersionNumber() > AppUtils.getVersionCode(context));
                        SPUtils.getInstance("APP_VERSION").put("haveNewVersion", haveNewVersion);
                        // The dialog appears only when the server number is higher and isEnable is
                        // 1. On that path the listener gets no result text, only onCheckFinish. A
                        // must-update version passes null as the cancel text, which hides the
                        // cancel button.
                        if (haveNewVersion && object.isEnable()) {
                            new MessageDialog.Builder(context)
                                    .setMessage(object.getUpdateComment())
                                    // 确定按钮文本
                                    .setConfirm("更新")
                                    // 设置 null 表示不显示取消按钮
                                    .setCancel(object.isMustUpdate() ? null : "取消")
                                    .setListener(dialog -> AppStoreUtil.startAppStore(context))
                                    .show();
                        } else {
                            if (listener != null)
                                listener.onResultAppCheckInfo("暂无新版本可用");
                        }
                        // Runs on both the dialog path and the no-update path, so a non-null
                        // listener gets onCheckFinish once for each response that reaches this
                        // point.
                        if (listener != null)
                            listener.onCheckFinish();
                    }

                    @Override
                    public VersionInfoBean convertResponse(okhttp3.Response response) throws Throwable {
                            ResponseBody responseBody = response.body();
                            if (responseBody == null) return null;
                            return new Gson().fromJson(responseBody.string(), VersionInfoBean.class);
                    }
                });
    }

    /**
     * 更新版本Bean
     */
    public static class VersionInfoBean {

        /**
         * Gson fills these fields by name from the response JSON. Only object is read by the
         * checks above.
         */
        private int errorCode;
        private String message;
        private ObjectBean object;

        public Integer getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(Integer errorCode) {
            this.errorCode = errorCode;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public ObjectBean getObject() {
            return object;
        }

        public void setObject(ObjectBean object) {
            this.object = object;
        }

        public static class ObjectBean {

            private String id;
            private String installPath;
            private String updateComment;
            private String versionName;
            private String versionType;
            private int versionNumber;
            /**
             * Both flags arrive as integers, and their boolean getters treat only 1 as true. So 0,
             * 2 or a missing field, which leaves 0, all read as false.
             */
            private int  isEnable ;//    是否启用
            private int  isMustUpdate ;//	   是否强制更新

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getInstallPath() {
                return installPath;
            }

            public void setInstallPath(String installPath) {
                this.installPath = installPath;
            }

            public String getUpdateComment() {
                return updateComment;
            }

            public void setUpdateComment(String updateComment) {
                this.updateComment = updateComment;
            }

            public String getVersionName() {
                return versionName;
            }

            public void setVersionName(String versionName) {
                this.versionName = versionName;
            }

            public String getVersionType() {
                return versionType;
            }

            public void setVersionType(String versionType) {
                this.versionType = versionType;
            }

            public int getVersionNumber() {
                return versionNumber;
            }

            public void setVersionNumber(int versionNumber) {
                this.versionNumber = versionNumber;
            }

            public boolean isEnable() {
                return (isEnable == 1);
            }

            public void setIsEnable(int isEnable) {
                this.isEnable = isEnable;
            }

            public boolean isMustUpdate() {
                return (isMustUpdate == 1);
            }

            public void setIsMustUpdate(int isMustUpdate) {
                this.isMustUpdate = isMustUpdate;
            }
        }
    }


    public  interface OnAppCheckInfoListener {
        void onResultAppCheckInfo(String info);
        /**
         * The empty default body lets callers implement only onResultAppCheckInfo.
         */
        default void onCheckFinish(){};
    }
}

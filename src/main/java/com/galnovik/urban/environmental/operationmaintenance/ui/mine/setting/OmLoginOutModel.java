/*
 * Confirms and performs logout. loginOut shows a confirmation dialog, and its message changes when
 * InspectionDataCacheUtils reports unsubmitted inspection data. Confirming sends an HTTP DELETE to
 * the logout endpoint behind a loading dialog. On success it removes the push alias, stored user
 * info and cached inspection data, then starts the login activity named in AppSystemConfig and
 * passes its class to ActivityCollectorUtils.finishOther. On failure the loading dialog shows the
 * returned message.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.mine.setting;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.galnovik.urban.environmental.operationmaintenance.utils.InspectionDataCacheUtils;
import com.mcxtzhang.indexlib.base.BaseDialog;
import com.mcxtzhang.indexlib.bean.om.LoginOutBean;
import com.mcxtzhang.indexlib.config.AppSystemConfig;
import com.mcxtzhang.indexlib.http.om.OmHttpApi;
import com.mcxtzhang.indexlib.http.om.OmHttpCallBack;
import com.mcxtzhang.indexlib.http.om.OmHttpUtils;
import com.mcxtzhang.indexlib.ui.dialog.LoadingDialog;
import com.mcxtzhang.indexlib.ui.dialog.MessageDialog;
import com.mcxtzhang.indexlib.utils.ActivityCollectorUtils;
import com.mcxtzhang.indexlib.utils.JPushUtils;
import com.mcxtzhang.indexlib.utils.OmUserUtils;

public class OmLoginOutModel {

    /**
     * Used for the dialogs, the push alias call and startActivity; an activity context lets the
     * login screen start without adding a new-task flag.
     */
    private Context mContext;

    public OmLoginOutModel(Context context) {
        this.mContext = context;
    }

    public void loginOut() {
        MessageDialog.Builder builder = new MessageDialog.Builder(mContext)
                .setTitle("提示");
        if (InspectionDataCacheUtils.isHasUnCommitData()) {
            builder.setMessage("系统检测到您当前有未上传成功的巡点检数据，退出后未上传成功的数据将丢失，确定退出登录吗？");
        } else {
            builder.setMessage("确定退出登录吗?");
        }
        // The request runs from the dialog listener, so nothing is sent or cleared until the user
        // confirms.
        builder.setListener((BaseDialog.OnListener) dialog -> loginOutAPI())
                .show();
    }

    private void loginOutAPI() {
        LoadingDialog.Builder loading = new LoadingDialog.Builder(mContext);
        loading.show();
        OmHttpUtils.delete(OmHttpApi.LOGIN_OUT, new OmHttpCallBack<LoginOutBean>(LoginOutBean.class) {
            @Override
            public void onRequestSucceed(LoginOutBean bean) {
                // The loading dialog is dismissed before the cleanup and navigation below, so it
                // does not stay over the screen being left.
                loading.dismiss();
                //清除推送的别名
                JPushInterface.deleteAlias(mContext, JPushUtils.getJPushSequence());
                //清除用户数据
                OmUserUtils.cleanUserInfo();
                //清除巡点检数据
                InspectionDataCacheUtils.clearCacheData();
                try {
                    // The login class is looked up by name at runtime; if that name cannot be
                    // resolved, the exception is only printed and no login screen opens.
                    Class loginClass = Class.forName(AppSystemConfig.getInstance().getLoginPackageClassName());
                    mContext.startActivity(new Intent(mContext, loginClass));
                    ActivityCollectorUtils.finishOther(loginClass);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRequestFail(String message) {
                loading.showError(message);
            }
        });
    }
}

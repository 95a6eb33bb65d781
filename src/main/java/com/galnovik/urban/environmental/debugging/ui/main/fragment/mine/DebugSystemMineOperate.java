/*
 * Does the work behind the mine screen: it fills the profile header from cached IM info, clears
 * cached data after a confirmation dialog, and logs out. Dialogs are built on mContext. Logout
 * finishes the activity passed to the constructor before it opens the login screen. The mine
 * screen creates it and passes itself as both the callback and the activity.
 */
package com.galnovik.urban.environmental.debugging.ui.main.fragment.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import cn.bertsir.zbar.QrConfig;
import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.ActivityUtils;
import com.galnovik.urban.environmental.debugging.bean.DebugImInfoBean;
import com.galnovik.urban.environmental.debugging.utils.InstructionFileUtils;
import com.galnovik.urban.environmental.debugging.utils.UserUtils;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.BaseDialog;
import com.mcxtzhang.indexlib.config.AppSystemConfig;
import com.mcxtzhang.indexlib.ui.dialog.LoadingDialog;
import com.mcxtzhang.indexlib.ui.dialog.MessageDialog;
import com.mcxtzhang.indexlib.utils.ActivityCollectorUtils;
import com.mcxtzhang.indexlib.utils.ContextHelper;
import com.mcxtzhang.indexlib.utils.DataCacheUtils;
import com.mcxtzhang.indexlib.utils.GlideUtils;
import com.mcxtzhang.indexlib.utils.JPushUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.ts.toast.ToastUtils;

public class DebugSystemMineOperate {
    private final DebugSystemMineCallback mCallback;
    public LoadingDialog.Builder loading;
    private final Context mContext;
    private QrConfig qrConfig;
    private BaseActivity activity;

    public DebugSystemMineOperate(DebugSystemMineCallback mCallback, Context context, BaseActivity activity) {
        this.mCallback = mCallback;
        this.mContext = context;
        this.activity = activity;
    }

    /**
     * User info is refreshed first, then only the first entry of the IM data list is used. If the
     * info or its list is null or empty, the three views keep whatever they already showed.
     */
    public void initUserInfo(AppCompatImageView mRvDebugSystemMineUserImage, TextView mTvDebugSystemMineName, TextView mTvDebugSystemMineJob) {
        UserUtils.getUserInfo();
        DebugImInfoBean.DataBean imInfo = UserUtils.getImInfo();
        if (imInfo != null && null != imInfo.getData() && !imInfo.getData().isEmpty()) {
            DebugImInfoBean.DataBean.DataImBean dataImBean = imInfo.getData().get(0);
            GlideUtils.loadHeadRoundImg(dataImBean.getPhoto(), mRvDebugSystemMineUserImage);
            TextUtilsX.setText(mTvDebugSystemMineName, dataImBean.getName());
            TextUtilsX.setText(mTvDebugSystemMineJob, dataImBean.getPostName());
            // The job line is set to GONE when the post name is empty, so no blank row is left.
            mTvDebugSystemMineJob.setVisibility(TextUtilsX.isEmpty(dataImBean.getPostName())? View.GONE:View.VISIBLE);

        }
    }

    /**
     * Takes the settings row that shows the cache size. Its text decides whether a dialog appears
     * at all, and after a confirmed clear the text is rewritten with the recomputed size, so the
     * next tap checks the new value.
     */
    public void cleanDataCache(final TextView mSbDebugSystemMineClean) {
        // contentEquals compares the CharSequence content, so styled text from getText also
        // matches. A label of exactly "0KB" means there is nothing to clear, so only a toast is
        // shown.
        if ("0KB".contentEquals(mSbDebugSystemMineClean.getText())) {
            ToastUtils.show("\u6682\u65e0\u53ef\u6e05\u7406\u7f13\u5b58");
            return;
        }
        // A different message is chosen when downloaded files exist, because confirming removes
        // those files along with the cache.
        boolean hasDownloadFiles = InstructionFileUtils.getInstance().isHasDownloadFiles();
        String msg = hasDownloadFiles ? "\u6e05\u9664\u7f13\u5b58\u4f1a\u6e05\u7a7a\u5df2\u4e0b\u8f7d\u7684\u6587\u4ef6\uff0c\u786e\u5b9a\u6e05\u9664\u7f13\u5b58\u5417?" : "\u786e\u5b9a\u6e05\u9664\u7f13\u5b58\u5417?";
        new MessageDialog.Builder(mContext)
                .setMessage(msg)
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        //先移除下载的文件,再清理缓存
                        InstructionFileUtils.getInstance().removeCaches();
                        DataCacheUtils.clearAllCache(ContextHelper.getAppContext());
                        ToastUtils.show("\u6e05\u9664\u6210\u529f");
                        //更新缓存大小
                        mSbDebugSystemMineClean.setText(DataCacheUtils.getTotalCacheSize(ContextHelper.getAppContext()));

                    }
                })
                .show();
    }

    /**
     * Same confirm-then-clear flow without a label: there is no "0KB" check first and no size
     * refresh afterwards.
     */
    public void cleanDataCache() {
        boolean hasDownloadFiles = InstructionFileUtils.getInstance().isHasDownloadFiles();
        String msg = hasDownloadFiles ? "\u6e05\u9664\u7f13\u5b58\u4f1a\u6e05\u7a7a\u5df2\u4e0b\u8f7d\u7684\u6587\u4ef6\uff0c\u786e\u5b9a\u6e05\u9664\u7f13\u5b58\u5417?" : "\u786e\u5b9a\u6e05\u9664\u7f13\u5b58\u5417?";
        new MessageDialog.Builder(mContext)
                .setMessage(msg)
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        //先移除下载的文件,再清理缓存
                        InstructionFileUtils.getInstance().removeCaches();
                        DataCacheUtils.clearAllCache(ContextHelper.getAppContext());
                        ToastUtils.show("\u6e05\u9664\u6210\u529f");

                    }
                })
                .show();
    }

    /**
     * On confirm, the login data and the push alias are cleared before any navigation, so they are
     * gone even if the login screen cannot then be opened.
     */
    public void loginOut() {
        new MessageDialog.Builder(mContext)
                .setMessage("\u786e\u5b9a\u9000\u51fa\u767b\u5f55\u5417?")
                .setListener(dialog -> {
                    UserUtils.cleanLoginInfo();
                    JPushInterface.deleteAlias(mContext, JPushUtils.getJPushSequence());//退出取消别名
                    try {
                        // finish() only marks this activity to close; the steps after it still run
                        // inside this callback.
                        activity.finish();
                        // The login screen's class is looked up by the name AppSystemConfig holds.
                        // If that lookup throws ClassNotFoundException, the catch ends the flow
                        // with no further steps.
                        Class loginClass = Class.forName(AppSystemConfig.getInstance().getLoginPackageClassName());
                        mContext.startActivity(new Intent(mContext, loginClass));

                        // Two separate helpers close every other activity, so only the newly
                        // started login screen stays open.
                        ActivityCollectorUtils.finishOther(loginClass);

                        ActivityUtils.finishOtherActivities(loginClass);
                    } catch (ClassNotFoundException e) {
                    }
                })
                .show();
    }

}

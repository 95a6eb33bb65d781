/*
 * Shows an app-update dialog that downloads a new APK with OkDownload, mirrors the progress in a
 * progress bar and in an ongoing notification, and then opens the system package installer. The
 * update button's tag works as a small state machine. TAG_UPDATE or TAG_ERROR start a download,
 * TAG_START ignores taps, and TAG_FINISH runs the install again. setUpdateInfo must be called
 * before the user taps either button, because onClick, downloadAPK and the download callbacks read
 * updateInfo without a null check. When isMustUpdate is 1, the close button and divider stay
 * hidden throughout, so the dialog cannot be left without updating.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.SPUtils;
import com.galnovik.urban.environmental.operationmaintenance.R;
import com.galnovik.urban.environmental.operationmaintenance.utils.VueUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.mcxtzhang.indexlib.base.BaseDialog;
import com.mcxtzhang.indexlib.base.action.AnimAction;
import com.mcxtzhang.indexlib.bean.om.AppVersionInfoBean;
import com.mcxtzhang.indexlib.utils.AppUtils;
import com.mcxtzhang.indexlib.utils.RequestPermissionsUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

import java.io.File;

/**
 * desc   : app 更新弹窗
 */
public class UpdateDialog {

    /**
     * Values stored as the update button's tag; onClick switches on them to decide what a tap
     * does, and the download callbacks move the button between them.
     */
    private final static String TAG_UPDATE = "TAG_UPDATE"; // 立即更新
    /**
     * onClick has no case for TAG_START, so taps during a download fall to default and do nothing,
     * which keeps a second download from starting.
     */
    private final static String TAG_START = "TAG_START"; // 下载中
    private final static String TAG_FINISH = "TAG_FINISH"; // 下载完成，点击安装
    private final static String TAG_ERROR = "TAG_ERROR"; // 更新遇到错误, 重新下载

    public static class Builder extends BaseDialog.Builder<Builder>
            implements View.OnClickListener {

        private final TextView mContentView;
        private final ProgressBar mProgressView;
        private final TextView mCloseView;
        private final View mLineView;
        private final TextView mUpdateView;
        private final TextView mMessageView;

        /**
         * Set only by setUpdateInfo and read without a null check by onClick and by every download
         * step, so it must be non-null before the first tap.
         */
        private AppVersionInfoBean.DataBean updateInfo;
        private DownloadTask task;
        /**
         * First set to the planned path in the downloads folder, then replaced with the file
         * reported by onFinish; getInstallIntent builds the installer URI from it.
         */
        private File mApkFile;
        /**
         * When true, closing the dialog skips the VueUtil version check in onClick.
         */
        private boolean isClick;

        public Builder(Activity activity) {
            super(activity);
            setContentView(R.layout.dialog_update);
            setAnimStyle(AnimAction.ANIM_IOS);
            setCancelable(false);

            // 标题内容
            mContentView = findViewById(R.id.tv_update_content);

            // 下载进度
            mProgressView = findViewById(R.id.pb_update_progress);

            // 取消更新
            mCloseView = findViewById(R.id.tv_update_close);

            // 分隔线
            mLineView = findViewById(R.id.view_update_line);

            // 更新按钮
            mUpdateView = findViewById(R.id.tv_update_update);

            // 更新信息
            mMessageView = findViewById(R.id.tv_update_dialog_msg);

            // The initial tag makes the first tap on the update button start a download.
            mUpdateView.setTag(TAG_UPDATE);
            mCloseView.setOnClickListener(this);
            mUpdateView.setOnClickListener(this);

        }

        /**
         * Passing null stores null and leaves every view unchanged. Otherwise the release notes
         * become scrollable, and a mandatory update hides the close button and divider.
         */
        public Builder setUpdateInfo(AppVersionInfoBean.DataBean info) {
            this.updateInfo = info;
            if (updateInfo != null) {
                mMessageView.setMovementMethod(ScrollingMovementMethod.getInstance());
                TextUtilsX.setText(mMessageView, updateInfo.getUpdateComment());

                // 强制更新时隐藏取消按钮和分隔线
                if (info.getIsMustUpdate() == 1) {
                    mCloseView.setVisibility(View.GONE);
                    mLineView.setVisibility(View.GONE);
                }
            }
            return this;
        }

        public void setIsClick(boolean isClick) {
            this.isClick = isClick;
        }


        @Override
        public void onClick(View v) {
            // Unless isClick is set, closing also runs VueUtil's version check. In both cases the
            // offered version number is saved under VERSION_CODE in the APP_VERSION preferences
            // before the dialog is dismissed.
            if (v == mCloseView) {
                if (!isClick) {
                    VueUtil.getInstance().checkVueVersionInfo(getActivity());
                }
                SPUtils.getInstance("APP_VERSION").put("VERSION_CODE", updateInfo.getVersionNumber());
                dismiss();

            } else if (v == mUpdateView) {
                String tag = (String) mUpdateView.getTag();
                // The constructor and each callback always set a String tag, so the cast and the
                // string switch never see null here.
                switch (tag) {
                    case TAG_UPDATE:
                    case TAG_ERROR:
                        downloadAPK();
                        break;
                    case TAG_FINISH:
                        installApk();
                        break;
                    default:

                        break;
                }
            }
        }


        private void downloadAPK() {
            final NotificationManager notificationManager
                    = this.getSystemService(NotificationManager.class);
            // Using the app's uid as the notification id means each progress tick and the final
            // notice replace the same notification, and cancel in onError removes it.
            final int notificationId = this.getContext().getApplicationInfo().uid;
            String channelId = "";
            // Notification channels exist only from Android O; on older versions the builder does
            // not use the channel id.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // 创建通知渠道 id
                NotificationChannel notificationChannel = new NotificationChannel(getString(R.string.update_notification_channel_id), getString(R.string.update_notification_channel_name), NotificationManager.IMPORTANCE_LOW);
                notificationChannel.enableLights(false); // 关闭闪光灯
                notificationChannel.enableVibration(false); // 关闭震动提醒
                // A zero vibration pattern and a null sound, together with IMPORTANCE_LOW, keep
                // the progress channel silent.
                notificationChannel.setVibrationPattern(new long[]{0}); // 震动方式
                notificationChannel.setSound(null, null); // 设置声音
                notificationManager.createNotificationChannel(notificationChannel);
                channelId = notificationChannel.getId();
            }
            // One builder is shared by onProgress and onFinish. Each call changes its fields and
            // rebuilds it, so onFinish must override the ongoing and auto-cancel settings that
            // onProgress left in place.
            final NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this.getContext(), channelId)
                    // 设置标题
                    .setWhen(System.currentTimeMillis())
                    .setContentTitle(getString(R.string.app_name))
                    // 设置图标
                    .setSmallIcon(com.mcxtzhang.indexlib.R.drawable.uep_logo)
                    .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), com.mcxtzhang.indexlib.R.drawable.uep_logo))
                    // 设置振动
                    .setOnlyAlertOnce(true)
                    .setVibrate(new long[]{0})
                    // 设置声音
                    .setSound(null)
                    // 设置优先级
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT);

            // 设置下载路径
            mApkFile = new File(this.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), getString(R.string.app_name) + "_v" + updateInfo.getVersionName() + ".apk");
            // The folder set here, combined with the file name given to the task, makes the
            // download land at the same path as mApkFile.
            OkDownload.getInstance().setFolder(this.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());
            GetRequest<File> request = OkGo.get(updateInfo.getInstallPath());
            // The task and its listener are both keyed by the install URL; onFinish later
            // unregisters the listener using the same key.
            task = OkDownload.request(updateInfo.getInstallPath(), request)
                    .save()
                    .fileName(mApkFile.getName())
                    .register(new DownloadListener(updateInfo.getInstallPath()) {

                        @Override
                        public void onStart(Progress progress) {

                            // 当前内容显示加载
                            mProgressView.setVisibility(View.VISIBLE);

                            // 更新按钮状态
                            mUpdateView.setTag(TAG_START);

                            // 隐藏取消按钮和分隔线
                            mCloseView.setVisibility(View.GONE);
                            mLineView.setVisibility(View.GONE);
                        }

                        @Override
                        public void onProgress(Progress progress) {
                            // For example, 3,500,000 of 14,000,000 bytes gives 25. An unknown or
                            // zero total size shows 0 rather than dividing by zero.
                            int progressTag = progress.totalSize > 0
                                    ? (int) ((double) progress.currentSize / progress.totalSize * 100.0) : 0;
                            mProgressView.setProgress(progressTag);
                            TextUtilsX.setText(mUpdateView, progressTag + "%");
                            // Re-posting under the same id updates the existing notification in
                            // place. Ongoing stays true, so the user cannot swipe it away
                            // mid-download.
                            notificationManager.notify(notificationId,
                                    notificationBuilder
                                            // 设置内容
                                            .setContentText(String.format(getString(R.string.update_status_running), progressTag))
                                            // 设置进度
                                            .setProgress(100, progressTag, false)
                                            // 设置点击通知后自动删除通知
                                            .setAutoCancel(false)
                                            // 设置是否无法删除通知
                                            .setOngoing(true)
                                            .build());
                        }

                        @Override
                        public void onError(Progress progress) {

                            // 当前显示更新按钮
                            mProgressView.setVisibility(View.GONE);
                            // The error tag makes the next tap call downloadAPK again. For a
                            // mandatory update the close button stays hidden, so retrying is the
                            // only way forward.
                            mUpdateView.setTag(TAG_ERROR);
                            if (updateInfo.getIsMustUpdate() == 1) {
                                TextUtilsX.setText(mUpdateView, "下载失败，点击重试");
                            } else {
                                TextUtilsX.setText(mUpdateView, "点击重试");
                                // 显示取消按钮和分隔线
                                mCloseView.setVisibility(View.VISIBLE);
                                mLineView.setVisibility(View.VISIBLE);
                            }

                            notificationManager.cancel(notificationId);

                            // Drops the failed task from OkDownload before any retry builds a new
                            // request for the same URL.
                            task.remove();
                        }

                        @Override
                        public void onFinish(File file, Progress progress) {
                            // The file the library actually wrote replaces the planned path, so
                            // both the install intent and later taps use the real file.
                            mApkFile = file;

                            // The finished notification carries an immutable PendingIntent with
                            // request code 1 that opens the installer. It stops being ongoing and
                            // disappears when tapped.
                            notificationManager.notify(notificationId,
                                    notificationBuilder
                                            // 设置内容
                                            .setContentText(String.format(getString(R.string.update_status_successful), 100))
                                            // 设置进度
                                            .setProgress(100, 100, false)
                                            // 点击通知进行安装
                                            .setContentIntent(PendingIntent.getActivity(Builder.this.getContext(), 1,
                                                    getInstallIntent(), PendingIntent.FLAG_IMMUTABLE))
                                            // 设置点击通知后自动删除通知
                                            .setAutoCancel(true)
                                            // 设置是否无法删除通知
                                            .setOngoing(false)
                                            .build());
                            // 下载完成后进行安装
                            downloadFinish();
                            // The unregister is posted to the button's message queue rather than
                            // run inside the callback, so it happens only after onFinish has
                            // returned.
                            mUpdateView.post(() -> task.unRegister(updateInfo.getInstallPath()));
                        }

                        @Override
                        public void onRemove(Progress progress) {

                        }
                    });
            task.start();

        }


        /**
         * 下载完成
         */
        private void downloadFinish() {
            // Setting TAG_FINISH before the automatic install means a later tap on the button runs
            // installApk again if the user backs out of the installer.
            mUpdateView.setTag(TAG_FINISH);

            // 当前显示安装按钮
            mProgressView.setVisibility(View.GONE);
            if (updateInfo.getIsMustUpdate() == 1) {
                TextUtilsX.setText(mUpdateView, "下载完成，点击安装");
            } else {
                TextUtilsX.setText(mUpdateView, "点击安装");

                // 显示取消按钮和分隔线
                mCloseView.setVisibility(View.VISIBLE);
                mLineView.setVisibility(View.VISIBLE);
            }

            // 安装 APK 文件
            installApk();
        }

        /**
         * 安装 apk
         */
        private void installApk() {

            // VueUtil's stored info is cleared before every install attempt, both the automatic
            // one after a download and each one a tap triggers.
            VueUtil.getInstance().clearInfo();


            // The installer is started only when the permission helper reports success; nothing
            // else happens here if the request does not succeed.
            RequestPermissionsUtils.with(getActivity())
                    .permission(Manifest.permission.REQUEST_INSTALL_PACKAGES)
                    .request(new RequestPermissionsUtils.RequestListener() {
                        @Override
                        public void onRequestSuccess() {
                            Builder.this.getContext().startActivity(getInstallIntent());
                        }
                    });

        }

        private Intent getInstallIntent() {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri apkUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                apkUri = FileProvider.getUriForFile(
                        this.getContext(),
                        AppUtils.getPackageName(getContext()) + ".FileProvider",
                        mApkFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } else {
                apkUri = Uri.fromFile(mApkFile);
            }
            intent.setDataAndType(apkUri,
                    "application/vnd.android.package-archive");
            // NEW_TASK lets the intent start from a non-activity context, including when it is
            // sent through the notification's PendingIntent.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            return intent;
        }

    }

}

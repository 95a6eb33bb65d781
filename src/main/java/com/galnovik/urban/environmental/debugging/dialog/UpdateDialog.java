/*
 * Shows an update prompt that the user cannot cancel. It downloads the new APK with OkDownload,
 * mirrors progress in the dialog and in a notification, and opens the system installer when the
 * download is done. The update button's tag drives the flow, from TAG_UPDATE through TAG_START to
 * TAG_ERROR or TAG_FINISH, and onClick acts on that tag. setUpdateInfo supplies both the version
 * bean and a CheckUpdateUtils listener. Closing the dialog stores the version number in the
 * DEBUG_HR_APP_VERSION preferences and reports to that listener. After a download finishes, the
 * listener is unregistered by its URL key on a later UI pass.
 */
package com.galnovik.urban.environmental.debugging.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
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
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.AppVersionInfoBean;
import com.galnovik.urban.environmental.debugging.utils.CheckUpdateUtils;
import com.galnovik.urban.environmental.debugging.utils.VueUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.mcxtzhang.indexlib.base.BaseDialog;
import com.mcxtzhang.indexlib.base.action.AnimAction;
import com.mcxtzhang.indexlib.utils.AppUtils;
import com.mcxtzhang.indexlib.utils.RequestPermissionsUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

import java.io.File;

/**
 * Holds only the state tags and the Builder; the dialog is built through Builder and shown by its
 * base class.
 */
public class UpdateDialog {

    /**
     * These are the only values the update button's tag takes. onClick has no case for TAG_START,
     * so taps during a running download are ignored.
     */
    private static final String TAG_UPDATE = "TAG_UPDATE";
    private static final String TAG_START = "TAG_START";
    private static final String TAG_FINISH = "TAG_FINISH";
    private static final String TAG_ERROR = "TAG_ERROR";

    public static class Builder
            extends BaseDialog.Builder<Builder>
            implements View.OnClickListener {

        private final TextView mContentView;
        private final ProgressBar mProgressView;
        private final TextView mCloseView;
        private final View mLineView;
        private final TextView mUpdateView;
        private final TextView mMessageView;

        /**
         * Replaced on each call to downloadAPK; onError removes it, and onFinish unregisters the
         * listener from it. Null before the first download.
         */
        private DownloadTask task;
        /**
         * Starts as the expected path under external Downloads, then becomes the file passed to
         * onFinish. getInstallIntent uses whichever value is set at the time it runs.
         */
        private File mApkFile;

        // 版本信息对象
        private AppVersionInfoBean.DataBean updateInfo;
        /**
         * Called only from the close branch of onClick, so it must be non-null for a dialog whose
         * close view can be tapped.
         */
        private CheckUpdateUtils.OnAppCheckInfoListener listener;

        /**
         * Inflates the update layout and turns off cancel, so only the close view can dismiss the
         * dialog. The button starts as TAG_UPDATE, which makes the first tap download.
         */
        public Builder(Activity activity) {
            super(activity);
            setContentView(R.layout.dialog_update);
            setAnimStyle(AnimAction.ANIM_IOS);
            setCancelable(false);

            mContentView = findViewById(R.id.tv_update_content);
            mProgressView = findViewById(R.id.pb_update_progress);
            mCloseView = findViewById(R.id.tv_update_close);
            mLineView = findViewById(R.id.view_update_line);
            mUpdateView = findViewById(R.id.tv_update_update);
            mMessageView = findViewById(R.id.tv_update_dialog_msg);

            mUpdateView.setTag(TAG_UPDATE);

            mCloseView.setOnClickListener(this);
            mUpdateView.setOnClickListener(this);
        }

        /**
         * 设置新版本信息和接口监听
         */
        public Builder setUpdateInfo(AppVersionInfoBean.DataBean data,
                                     CheckUpdateUtils.OnAppCheckInfoListener listener) {
            // Keeps the bean and the listener, and shows the update comment in a scrollable
            // message view. A mandatory update hides the close view and divider, so the dialog can
            // only be left by updating. A null bean leaves the view unchanged, but later methods
            // read updateInfo without checks, so a non-null bean is expected before user
            // interaction.
            updateInfo = data;
            this.listener = listener;
            if (updateInfo != null) {
                mMessageView.setMovementMethod(ScrollingMovementMethod.getInstance());
                TextUtilsX.setText(mMessageView, updateInfo.getUpdateComment());
                if (updateInfo.getIsMustUpdate()) {
                    mCloseView.setVisibility(View.GONE);
                    mLineView.setVisibility(View.GONE);
                }
            }
            return this;
        }

        /**
         * The close view stores this version number under DEBUG_HR_VERSION_CODE, passes an empty
         * string, true and the bean's version to the listener, then dismisses. The update button
         * downloads from TAG_UPDATE or TAG_ERROR and reopens the installer from TAG_FINISH.
         */
        @Override
        public void onClick(View v) {

            if (v == mCloseView) {
                SPUtils.getInstance("DEBUG_HR_APP_VERSION")
                        .put("DEBUG_HR_VERSION_CODE", updateInfo.getVersionNumber());
                listener.onResultAppCheckInfo("",true,updateInfo.getVersion());
                dismiss();
            } else if (v == mUpdateView) {
                switch ((String) mUpdateView.getTag()) {
                    case TAG_UPDATE:
                    case TAG_ERROR:
                        downloadAPK();
                        break;
                    case TAG_FINISH:
                        installApk();
                        break;
                }
            }
        }

        /**
         * Each call prepares a silent notification, fixes the folder and file name, builds a new
         * task tagged with the install URL, registers the listener and starts it. A retry after an
         * error comes back here and creates a new task, because onError removed the old one.
         */
        private void downloadAPK() {
            // 获取需要用到的对象
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            ApplicationInfo applicationInfo = getContext().getApplicationInfo();
            // Using the app uid as the id means every notify call updates one notification and
            // cancel clears it.
            int notificationId = applicationInfo.uid;
            String channelId = "";
            // Channels apply only from Android O on. Below that, channelId remains the empty
            // string. Calling createNotificationChannel again with the same id does not create a
            // duplicate.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel updatechannel = new NotificationChannel(
                        getString(R.string.update_notification_channel_id),
                        getString(R.string.update_notification_channel_name),
                        NotificationManager.IMPORTANCE_LOW);
                updatechannel.enableLights(false);
                updatechannel.enableVibration(false);
                updatechannel.setVibrationPattern(new long[]{ 0 });
                updatechannel.setSound(null, null);
                notificationManager.createNotificationChannel(updatechannel);
                channelId = updatechannel.getId();
            }
            // 前置通知
            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(getContext(), channelId)
                            .setWhen(System.currentTimeMillis())// 通知创建时间
                            .setContentTitle("智能运维管理系统")// 显示标题
                            .setSmallIcon(com.mcxtzhang.indexlib.R.drawable.uep_logo)
                            .setLargeIcon(BitmapFactory.decodeResource(getResources(), com.mcxtzhang.indexlib.R.drawable.uep_logo))
                            .setOnlyAlertOnce(true)
                            .setVibrate(new long[]{ 0 })
                            .setSound(null)
                            .setPriority(Notification.PRIORITY_DEFAULT);
            // 设置下载地址
            mApkFile = new File(getContext().getExternalFilesDir(
                    Environment.DIRECTORY_DOWNLOADS),
                    "智能运维管理系统_v" + updateInfo.getVersionName() + ".apk");

            // OkDownload uses one global folder; setting it to the Downloads directory of
            // mApkFile, together with fileName, saves the download at the path built above.
            OkDownload.getInstance().setFolder(getContext()
                    .getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());

            // The install URL is both the request target and the task tag, and the listener below
            // is registered under that same key. save() stores the task record.
            GetRequest<File> request = OkGo.<File>get(updateInfo.getInstallPath());
            task = OkDownload.request(updateInfo.getInstallPath(), request)
                    .save()
                    // 拿到要保存的文件，告诉下载任务，需要将名字设置为这个。。。
                    .fileName(mApkFile.getName())
                    .register(new DownloadListener(updateInfo.getInstallPath()) {// 保证key唯一
                        // TAG_START makes further taps do nothing, and hiding close and divider
                        // keeps the dialog open for the whole download.
                        @Override
                        public void onStart(Progress progress) {// 开始
                            mProgressView.setVisibility(View.VISIBLE);
                            mUpdateView.setTag(TAG_START);
                            mCloseView.setVisibility(View.GONE);
                            mLineView.setVisibility(View.GONE);
                        }

                        // The percentage is the downloaded bytes over the total times 100,
                        // truncated to an int: 7,200,000 of 8,000,000 gives 90. A non-positive
                        // totalSize, as when the length is unknown, yields 0 and avoids dividing
                        // by zero. The notification stays ongoing and not auto-cancelled while it
                        // runs.
                        @Override
                        public void onProgress(Progress progress) {// 进度
                            int nowProgress = progress.totalSize > 0
                                    ? (int) (progress.currentSize / (double) progress.totalSize * 100) : 0;
                            mProgressView.setProgress(nowProgress);
                            TextUtilsX.setText(mUpdateView, nowProgress + "%");
                            // 显示通知栏进度
                            notificationManager.notify(notificationId,
                                    notificationBuilder
                                            .setContentText(String.format(getString(R.string.update_status_running),
                                                    nowProgress))
                                            .setProgress(100, nowProgress, false)
                                            .setAutoCancel(false)
                                            .setOngoing(true)
                                            .build());
                        }

                        // TAG_ERROR lets the next tap retry the download. Mandatory updates show a
                        // retry label with the close view still hidden; optional ones also show
                        // close and divider again. The progress notification is cancelled and the
                        // task removed so a retry starts from a new task.
                        @Override
                        public void onError(Progress progress) {// 错误
                            mProgressView.setVisibility(View.GONE);

                            mUpdateView.setTag(TAG_ERROR);
                            if (updateInfo.getIsMustUpdate()) {
                                TextUtilsX.setText(mUpdateView, "下载失败，点击重试");
                            } else {
                                TextUtilsX.setText(mUpdateView, "点击重试");
                                mCloseView.setVisibility(View.VISIBLE);
                                mLineView.setVisibility(View.VISIBLE);
                            }
                            // 取消通知栏进度
                            notificationManager.cancel(notificationId);
                            // 删除任务
                            task.remove();
                        }

                        @Override
                        public void onRemove(Progress progress) {// 移除
                        }

                        // Stores the saved file, then updates the notification to 100 percent,
                        // dismissible and no longer ongoing, and sets its tap to open the
                        // installer through an immutable PendingIntent with request code 1.
                        // downloadFinish then opens the installer right away.
                        @Override
                        public void onFinish(File file, Progress progress) {// 下载完成
                            mApkFile = file;
                            // 点击通知栏直接激活安装界面
                            notificationManager.notify(notificationId,
                                    notificationBuilder
                                            .setContentText(String.format(getString(R.string.update_status_successful),
                                                    100))
                                            .setProgress(100, 100, false)
                                            .setContentIntent(PendingIntent.getActivity(getContext(),
                                                    1, getInstallIntent(), PendingIntent.FLAG_IMMUTABLE))
                                            .setAutoCancel(true)
                                            .setOngoing(false)
                                            .build());
                            // 下载完成处理
                            downloadFinish();
                            // The unregister by URL key is posted to the button's message queue,
                            // so it runs after this callback has returned rather than inside it.
                            mUpdateView.post(() -> task.unRegister(updateInfo.getInstallPath()));
                        }
                    });

            // 开始下载
            task.start();
        }

        /**
         * TAG_FINISH makes later taps reopen the installer. The bar is hidden, and optional
         * updates get the close view and divider back. installApk then runs at once, so the
         * installer opens without another tap.
         */
        private void downloadFinish() {
            mUpdateView.setTag(TAG_FINISH);
            mProgressView.setVisibility(View.GONE);
            if (updateInfo.getIsMustUpdate()) {
                TextUtilsX.setText(mUpdateView, "下载完成，点击安装");
            } else {
                TextUtilsX.setText(mUpdateView, "点击安装");
                mCloseView.setVisibility(View.VISIBLE);
                mLineView.setVisibility(View.VISIBLE);
            }
            installApk();
        }

        /**
         * Runs VueUtil's clearInfo on each install attempt, then asks for
         * REQUEST_INSTALL_PACKAGES; the installer is started only from onRequestSuccess.
         */
        private void installApk() {
            VueUtil.getInstance().clearInfo();
            RequestPermissionsUtils.with(getActivity())
                    .permission(Manifest.permission.REQUEST_INSTALL_PACKAGES)
                    .request(new RequestPermissionsUtils.RequestListener() {
                        @Override
                        public void onRequestSuccess() {
                            // 如果走进这里说明用户刚才允许了你的权限请求
                            getContext().startActivity(getInstallIntent());
                        }
                    });
        }

        /**
         * 安装意图
         */
        private Intent getInstallIntent() {
            // 隐式意图
            Intent intent = new Intent();

            // ACTION_VIEW combined with the APK MIME type set below opens the system package
            // installer.
            intent.setAction(Intent.ACTION_VIEW);
            Uri apkPath;
            // 判断 Android 版本是否大于或者等于 Android 7.0
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                apkPath = FileProvider.getUriForFile(getContext(),
                        AppUtils.getPackageName(getContext()) + ".FileProvider", mApkFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } else {
                // Before 7.0 a plain file URI is accepted.
                apkPath = Uri.fromFile(mApkFile);
            }
            intent.setDataAndType(apkPath, "application/vnd.android.package-archive");
            // NEW_TASK allows the activity to start from a context that is not an activity, as
            // with the notification's PendingIntent.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return intent;
        }
    }

}

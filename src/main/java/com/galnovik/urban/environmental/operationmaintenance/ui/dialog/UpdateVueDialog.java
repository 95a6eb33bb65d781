/*
 * Downloads a zipped web bundle named dist.zip into a folder that FilesDirUtils picks from the
 * release flag, deletes everything else in that folder, unzips the bundle there, and records the
 * new version in VueUtil and the VUE_VERSION preferences. The dialog has no buttons; it only shows
 * progress and dismisses itself once the download fails or the zip is processed. Results go to the
 * optional UpdateListener, which is read only when a callback fires. startUpdate begins the
 * download straight away.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.galnovik.urban.environmental.operationmaintenance.R;
import com.galnovik.urban.environmental.operationmaintenance.utils.VueUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.mcxtzhang.indexlib.base.BaseDialog;
import com.mcxtzhang.indexlib.base.action.AnimAction;
import com.mcxtzhang.indexlib.bean.om.AppVersionInfoBean;
import com.mcxtzhang.indexlib.utils.FilesDirUtils;
import com.mcxtzhang.indexlib.utils.SystemUserUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.ts.toast.ToastUtils;

import java.io.File;
import java.io.IOException;

/**
 * desc   : VUE 更新弹窗
 */
public class UpdateVueDialog {


    /**
     * onUpdateSuccess fires after the bundle is unzipped and its version recorded. onUpdateFailed
     * receives either a fixed message after a download error or the IOException message from
     * unzipping.
     */
    public interface UpdateListener {
        void onUpdateSuccess();

        void onUpdateFailed(String message);
    }

    public static class Builder extends BaseDialog.Builder<Builder>
            {


        private final TextView mContentView;
        private final ProgressBar mProgressView;
        private final TextView mMessageView;

        private AppVersionInfoBean.DataBean updateInfo;
        private DownloadTask task;
                /**
                 * These hold the version passed to startUpdate until the unzip succeeds, and only
                 * then are they written to VueUtil.
                 */
                private int currentCheckVersion = 0;
                private String currentCheckVersionName = "";
                private int progress = 0;


        private UpdateListener listener;

        public Builder(Activity activity) {
            super(activity);
            setContentView(R.layout.dialog_update_vue);
            setAnimStyle(AnimAction.ANIM_IOS);
            setCancelable(false);

            // 标题内容
            mContentView = findViewById(R.id.tv_update_vue_content);

            // 下载进度
            mProgressView = findViewById(R.id.pb_update_vue_progress);

            // 更新信息
            mMessageView = findViewById(R.id.tv_update_vue_dialog_msg);
        }


                /**
                 * Stores the version to record on success, then starts the download at once and
                 * returns this for chaining.
                 */
                public UpdateVueDialog.Builder startUpdate(String vueUrl, int currentCheckVersion, String versionName) {
                    this.currentCheckVersion = currentCheckVersion;
                    this.currentCheckVersionName = versionName;
                    downVue(vueUrl);
                    return this;
        }

                public Builder setListener(UpdateListener listener) {
                    this.listener = listener;
                    return this;
                }


                private void downVue(String vueUrl) {

                    // The same release-dependent folder is used as the download target, for the
                    // cleanup and as the unzip destination, so the new bundle replaces the old one
                    // in place.
                    OkDownload.getInstance().setFolder(FilesDirUtils.getOmVueDownloadDir(SystemUserUtils.getVuePackageIsRelease()));
                    task = OkDownload.request(vueUrl, OkGo.get(vueUrl))
                            .save()
                            .fileName("dist.zip")
                            .register(new DownloadListener(vueUrl) {

                                @Override
                                public void onStart(Progress progress) {
                                    // 当前内容显示加载
                                    mProgressView.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onProgress(Progress progress) {
                                    // For example, 512 of 2,048 bytes gives 25. An unknown or zero
                                    // total size shows 0 rather than dividing by zero.
                                    int progressTag = progress.totalSize > 0
                                            ? (int) ((double) progress.currentSize / progress.totalSize * 100.0) : 0;
                                    mProgressView.setProgress(progressTag);
                                    TextUtilsX.setText(mMessageView, progressTag + "%");

                                }

                                @Override
                                public void onError(Progress progress) {
                                    // On failure the task is removed, the listener gets a fixed
                                    // retry message, and the dialog closes without any stored
                                    // version changing.
                                    task.remove();
                                    if (listener != null) {
                                        listener.onUpdateFailed("下载失败，请重试");
                                    }
                                    dismiss();

                                }

                                @Override
                                public void onFinish(File file, Progress progress) {
                                    // Only a downloaded file whose name ends in .zip is processed
                                    // here.
                                    if (file.getName().endsWith(".zip")) {
                                        try {
                                            // If listing the archive's entries throws IOException,
                                            // the catch runs before anything in the folder has
                                            // been deleted.
                                            ZipUtils.getFilesPath(file.getAbsolutePath());
                                            // Deletes every file in the folder except the zip just
                                            // downloaded, so files from the previous bundle do not
                                            // mix with the new one.
                                            FileUtils.deleteFilesInDirWithFilter(FilesDirUtils.getOmVueDownloadDir(SystemUserUtils.getVuePackageIsRelease()), f -> !f.equals(file));
                                            ZipUtils.unzipFile(file.getAbsolutePath(),FilesDirUtils.getOmVueDownloadDir(SystemUserUtils.getVuePackageIsRelease()));
                                            // The version is recorded only after unzipping
                                            // succeeds; a failure above leaves the previous
                                            // version number and name in place.
                                            VueUtil.getInstance().setVersionNumber(currentCheckVersion);
                                            VueUtil.getInstance().setVersionName(currentCheckVersionName);
                                            // Marks in the VUE_VERSION preferences that no newer
                                            // bundle is pending and that the bundle download
                                            // completed.
                                            SPUtils.getInstance("VUE_VERSION").put("haveNewVersion", false);
                                            SPUtils.getInstance("VUE_VERSION").put("isSuccessDownVue", true);
                                            if (listener != null) {
                                                listener.onUpdateSuccess();
                                            }
                                            dismiss();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                            ToastUtils.show(e.getMessage());
                                            if (listener != null) {
                                                listener.onUpdateFailed(e.getMessage());
                                            }
                                            dismiss();
                                        }
                                    }


                                }

                                @Override
                                public void onRemove(Progress progress) {

                                }
                            });
            task.start();

        }

        }

            }

/*
 * Provides a non-cancelable dialog that downloads a URL as soon as it is shown, saving the file
 * into the directory from InstructionFileUtils with OkGo and showing progress in a bar. On
 * completion it reports the file to a listener, shows a toast and dismisses itself. If no real
 * progress arrived, it first plays a simulated progress animation. setUrl and setListener must be
 * called before show, because download reads both values when the dialog appears.
 */
package com.galnovik.urban.environmental.debugging.ui.mine.instructions;

import android.content.Context;
import android.widget.ProgressBar;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.utils.InstructionFileUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.mcxtzhang.indexlib.base.BaseDialog;
import com.ts.toast.ToastUtils;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

/**
 * <p>desc  : 下载弹窗
 */

public class DebugSystemInstructionsDownloadDialog {

    /**
     * 下载完成回调
     */
    public interface DownLoadListener {
        // 下载结果
        void onResultDownloadFile(File file);
    }

    /**
     * Each show of the built dialog starts a new download through the show listener.
     */
    public static class Builder extends BaseDialog.Builder<Builder> {
        // 下载链接
        private String downloadUrl;
        // 下载进度条
        private final ProgressBar mProgressView;
        /**
         * Used only by the simulated progress animation in onSuccess.
         */
        private int progress = 0;
        // 监听器
        private DownLoadListener listener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_debug_system_instruction_download);
            // The user cannot close the dialog while the download runs; only the success and error
            // callbacks dismiss it.
            setCancelable(false);

            // The download starts when the dialog is shown, so a URL set after show is not used.
            addOnShowListener(dialog -> download());
            mProgressView = findViewById(R.id.pb_debug_system_instruction_download);
        }

        public Builder setUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
            return this;
        }

        public Builder setListener(DownLoadListener listener) {
            this.listener = listener;
            return this;
        }

        private void download() {
            OkGo.<File>get(downloadUrl)
                    .execute(new FileCallback(InstructionFileUtils.getInstance().getFileDownloadPath(), null) {
                        @Override
                        public void onSuccess(final Response<File> response) {
                            // A value of zero means downloadProgress never moved the bar, for
                            // example when no sizes were reported.
                            if (mProgressView.getProgress() == 0) {
                                // 进度条没有走动，模拟进度
                                mProgressView.setMax(100);
                                // Adds 2 every 6 ms starting at once: after 50 ticks progress is
                                // exactly 100, and the 51st tick reaches 102 and ends the
                                // animation, about 300 ms in all.
                                Timer timer = new Timer();
                                timer.schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        progress += 2;
                                        mProgressView.setProgress(progress);

                                        if (progress > 100) {
                                            timer.cancel();

                                            if (response.isSuccessful()) {
                                                // 文件有效性判断
                                                if (listener != null && response.body().isFile() && response.body().length() > 0) {
                                                    listener.onResultDownloadFile(response.body());
                                                    ToastUtils.show("下载完成");
                                                } else {
                                                    ToastUtils.show("文件无效");
                                                }
                                            } else {
                                                // 下载失败
                                                ToastUtils.show("下载失败");
                                            }
                                            dismiss();
                                        }
                                    }
                                }, 0, 6);
                            } else {
                                // On the real-progress path there is no length check, and the
                                // completion toast is shown before the listener runs.
                                if (response.isSuccessful()) {
                                    // 下载完成
                                    ToastUtils.show("下载完成");
                                    if (listener != null && response.body().isFile()) {
                                        listener.onResultDownloadFile(response.body());
                                    }
                                } else {
                                    // 下载失败
                                    ToastUtils.show("下载失败");
                                }
                                dismiss();
                            }
                        }

                        @Override
                        public void downloadProgress(Progress progress) {
                            // Max and value are both byte counts, so the bar shows the fraction
                            // received; any non-zero value here makes onSuccess skip the
                            // simulation.
                            mProgressView.setMax((int) progress.totalSize);
                            mProgressView.setProgress((int) progress.currentSize);
                        }

                        @Override
                        public void onError(Response<File> response) {
                            // On error the listener is not called, so the activity receives no
                            // download result.
                            ToastUtils.show("下载失败");
                            dismiss();
                        }
                    });
        }
    }
}

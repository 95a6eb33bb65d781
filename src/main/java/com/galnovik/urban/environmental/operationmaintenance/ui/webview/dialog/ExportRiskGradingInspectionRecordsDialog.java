/*
 * Asks for read and write storage permission, then POSTs a JSON body with OkGo and saves the reply
 * to a fixed file. The saved file goes to the optional DownLoadFinish listener. The URL and JSON
 * travel through the fragment arguments set by getInstance and are read back in initView. One
 * FileCallback field handles progress, success and error. When the server reported no progress,
 * success first runs a short timer animation and finishes afterwards.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.webview.dialog;

import android.Manifest;
import android.os.Bundle;
import android.widget.ProgressBar;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.mcxtzhang.indexlib.base.BaseDialogFragment;
import com.mcxtzhang.indexlib.utils.FilesDirUtils;
import com.mcxtzhang.indexlib.utils.RequestPermissionsUtils;
import com.ts.toast.ToastUtils;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Non-cancelable dialog that POSTs a JSON body, saves the reply as a spreadsheet and hands the
 * file to DownLoadFinish. It closes itself on success, error or a refused storage permission.
 */
public class ExportRiskGradingInspectionRecordsDialog extends BaseDialogFragment {
    private ProgressBar mDownloadView;
    /**
     * Counter for the fallback animation only, advanced from the timer thread. It starts at 0 and
     * is not reset, so a second animated success on the same instance would pass 100 on its first
     * tick.
     */
    private int progress = 0;
    private DownLoadFinish downLoadFinish;
    /**
     * Saves every download under the same name in the information directory, so each export reuses
     * "file.xlsx".
     */
    private final FileCallback fileCallback = new FileCallback(FilesDirUtils.getInformationDir(), "file.xlsx") {
        @Override
        public void onSuccess(Response<File> response) {
            // downloadProgress is the only thing that moves the bar. A value of 0 here means no
            // progress callback reported bytes, which selects the animated path.
            if (mDownloadView.getProgress() == 0) {
                // no progress was reported while downloading, so animate the bar before finishing
                mDownloadView.setMax(100);
                final Timer timer = new Timer();
                // The task first runs with no delay and then every 6 ms, adding 2 each time. After
                // the 50th tick progress is 100, which is not above 100. The 51st tick makes it
                // 102 and triggers the finish, about 300 ms in.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        progress = progress + 2;
                        mDownloadView.setProgress(progress);

                        if (progress > 100) {
                            // Stops this task and its timer thread. The finishing steps below run once.
                            cancel();
                            timer.cancel();
                            if (response.isSuccessful()) {
                                // Unlike the direct branch below, this path also needs a non-zero
                                // file length before the listener is called. Otherwise the user
                                // sees "文件无效".
                                if (downLoadFinish != null && response.body().isFile() && response.body().length() > 0) {
                                    downLoadFinish.onResultFinish(response.body());
                                    ToastUtils.show("下载完成");
                                } else
                                    ToastUtils.show("文件无效");

                            } else {
                                ToastUtils.show("下载失败");
                            }
                            ExportRiskGradingInspectionRecordsDialog.this.dismiss();
                        }
                    }
                }, 0, 6);
            } else {
                if (response.isSuccessful()) {
                    ToastUtils.show("下载完成");
                    // The toast shows before the isFile check, so a successful response reports
                    // completion even if no file reaches the listener.
                    if (downLoadFinish != null && response.body().isFile())
                        downLoadFinish.onResultFinish(response.body());
                } else {
                    ToastUtils.show("下载失败");
                }
                ExportRiskGradingInspectionRecordsDialog.this.dismiss();
            }

        }

        @Override
        public void downloadProgress(Progress progress) {
            // The bar is scaled to the byte count: max is the total size and current is the bytes
            // received so far.
            mDownloadView.setMax((int) progress.totalSize);
            mDownloadView.setProgress((int) progress.currentSize);
        }

        @Override
        public void onError(Response<File> response) {
            ToastUtils.show("下载失败");
            ExportRiskGradingInspectionRecordsDialog.this.dismiss();
        }
    };

    /**
     * Putting both strings in the arguments Bundle keeps them with the fragment if the system
     * recreates it. The keys must match the ones read in initView.
     */
    public static ExportRiskGradingInspectionRecordsDialog getInstance(String downloadUrl, String jsonStr) {
        ExportRiskGradingInspectionRecordsDialog dialog = new ExportRiskGradingInspectionRecordsDialog();
        Bundle bundle = new Bundle();
        bundle.putString("downloadUrl", downloadUrl);
        bundle.putString("jsonStr", jsonStr);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_om_export_risk_grading_inspection_records;
    }

    @Override
    protected void initDialog() {
        // Back presses and outside taps cannot close the dialog. Only success, error or a
        // permission refusal dismisses it.
        setCancelable(false);
    }

    @Override
    protected void initView() {
        // Arguments exist only when the dialog was made through getInstance.
        String jsonStr = getArguments().getString("jsonStr");
        String downloadUrl = getArguments().getString("downloadUrl");
        mDownloadView = findViewById(R.id.pb_download_parts);
        // The download starts only after both storage permissions are granted; a refusal closes
        // the dialog.
        RequestPermissionsUtils.with(getContext())
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).request(new RequestPermissionsUtils.RequestListener() {
            @Override
            public void onRequestSuccess() {
                startDownload(downloadUrl, jsonStr);
            }

            @Override
            public void onRequestFail() {
                dismiss();
            }
        });

    }

    /**
     * 开始下载
     *
     * @param downloadUrl 下载地址
     */
    private void startDownload(String downloadUrl, String jsonStr) {
        // The call is asynchronous. Results arrive through fileCallback, which also handles the
        // dismiss.
        OkGo.<File>post(downloadUrl)
                .upJson(jsonStr)
                .execute(fileCallback);
    }

    /**
     * Returns this for chaining. The listener must be set before the download finishes, or the
     * file is not handed on.
     */
    public ExportRiskGradingInspectionRecordsDialog setDownLoadFinish(DownLoadFinish downLoadFinish) {
        this.downLoadFinish = downLoadFinish;
        return this;
    }

    public interface DownLoadFinish {
        void onResultFinish(File file);
    }
}

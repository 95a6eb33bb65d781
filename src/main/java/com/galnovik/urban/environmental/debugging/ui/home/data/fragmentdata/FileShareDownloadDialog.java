/*
 * Shows a non-cancellable dialog that downloads one URL into the app's external files "download"
 * folder, then passes the saved file to a listener and closes itself. Create it with newInstance,
 * which stores the URL in the fragment arguments, and attach a listener with setFinishListener
 * before showing it. When the view is created, the code asks for the storage permission group, and
 * only a grant starts the HTTP download. Progress callbacks drive the bar, and success or error
 * shows a toast and dismisses the dialog. If the transfer finished without any progress callback,
 * a timer fakes a short run of the bar before the result is delivered.
 */
package com.galnovik.urban.environmental.debugging.ui.home.data.fragmentdata;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.ActivityUtils;
import com.galnovik.bttenlibrary.application.BtApplication;
import com.galnovik.urban.environmental.debugging.R;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.mcxtzhang.indexlib.http.HttpUtils;
import com.mcxtzhang.indexlib.utils.RequestPermissionsUtils;
import com.ts.permissions.Permission;
import com.ts.toast.ToastUtils;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 文件下载对话框
 */
public class FileShareDownloadDialog extends DialogFragment {

    /**
     * Arguments key under which newInstance stores the download URL and initData reads it back.
     */
    private static final String PUT_KEY="FileShareDownloadDialog";

    private ProgressBar mDownloadView;
    private TextView mCurrentSizeView, mTotalSizeView;
    /**
     * Counter for the simulated progress run; it is a field because the anonymous TimerTask cannot
     * change a local variable.
     */
    private int progress = 0;
    /**
     * Receives the downloaded file; it may be null, and then results only produce toasts.
     */
    private DownLoadFinish downLoadFinish;

    public interface DownLoadFinish {
        void onResultFinish(File file);
    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    public FileShareDownloadDialog setFinishListener(DownLoadFinish downLoadFinish) {
        this.downLoadFinish = downLoadFinish;
        return this;
    }

    /**
     * Keeping the URL in the arguments Bundle lets it be restored when the framework recreates the
     * fragment.
     */
    public static FileShareDownloadDialog newInstance(String urlPath) {
        FileShareDownloadDialog dialog = new FileShareDownloadDialog();
        Bundle bundle = new Bundle();
        bundle.putString(PUT_KEY,urlPath);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            //设置dialog背景为透明
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return inflater.inflate(R.layout.dialog_bulletin_share_download, container);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            // The dialog cannot be closed by the user; it closes only after a refused permission,
            // success or error (then also when the answer comes while the user is away).
            getDialog().setCancelable(false);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first, because the download callbacks that initData can start use
        // mDownloadView.
        initView(view);
        initData();
    }

    private void initView(View rootView) {
        mDownloadView = rootView.findViewById(R.id.pb_download);
        mCurrentSizeView = rootView.findViewById(R.id.tv_current_size);
        mTotalSizeView = rootView.findViewById(R.id.tv_total_size);
    }

    @SuppressLint("CheckResult")
    private void initData() {
        // Assumes the dialog was built with newInstance; without arguments getArguments() is null
        // here.
        String urlPath = getArguments().getString(PUT_KEY);
        // The download starts only once the storage permission group is granted; a refusal closes
        // the dialog.
        RequestPermissionsUtils.with(ActivityUtils.getTopActivity())
                .permission(Permission.Group.STORAGE)
                .request(new RequestPermissionsUtils.RequestListener() {
                    @Override
                    public void onRequestSuccess() {
                        startDownload(urlPath);
                    }

                    @Override
                    public void onRequestFail() {
                        dismiss();
                    }
                });
    }

    private void startDownload(String urlPath) {
        HttpUtils.downloadFile(urlPath, new FileCallback(getInformationDir(), null) {
            @Override
            public void onSuccess(final Response<File> response) {
                // The response can arrive after the dialog has been removed; the guard keeps the
                // code from touching its views or dismissing a detached fragment.
                if (!isAdded()) {
                    return;
                }

                // A progress of 0 means downloadProgress never moved the bar, so the bar is
                // animated before the result is handled.
                if (mDownloadView.getProgress() == 0){
                    //没有收到进度回调时，模拟一段进度
                    mDownloadView.setMax(100);
                    Timer timer = new Timer();
                    TimerTask task = new TimerTask() {
                        @Override
                        public void run() {
                            // The counter rises by 2 on each tick, every 6 ms, starting at 0. It
                            // first exceeds 100 on the 51st tick (value 102), about 300 ms in, and
                            // that tick delivers the result.
                            progress+=2;
                            mDownloadView.setProgress(progress);
                            if (progress > 100) {
                                timer.cancel();
                                if (response.isSuccessful()) {
                                    // In this branch the listener gets the file only when it is a
                                    // regular file with at least one byte; otherwise the
                                    // invalid-file toast is shown.
                                    if (downLoadFinish != null && response.body().isFile() &&
                                            response.body().length() > 0){
                                        downLoadFinish.onResultFinish(response.body());
                                        ToastUtils.show("下载完成");
                                    }else {
                                        ToastUtils.show("无效文件");
                                    }
                                }else {
                                    ToastUtils.show("下载失败");
                                }
                                // Uses the state-loss variant because this can run after the host
                                // has saved its state.
                                dismissAllowingStateLoss();
                            }
                        }
                    };
                    timer.schedule(task, 0, 6);
                }else {
                    // Unlike the simulated branch, this one shows the completion toast first and
                    // does not check the file length.
                    if (response.isSuccessful()) {
                        ToastUtils.show("下载完成");
                        if (downLoadFinish != null && response.body().isFile()){
                            downLoadFinish.onResultFinish(response.body());
                        }
                    }else {
                        ToastUtils.show("下载失败");
                    }
                    dismissAllowingStateLoss();
                }
            }

            @Override
            public void downloadProgress(Progress progress) {
                // The bar's max becomes the total byte count on every callback, so progress is
                // measured in bytes; both sizes are cast from long to int.
                mDownloadView.setMax((int) progress.totalSize);
                mDownloadView.setProgress((int)progress.currentSize);
            }

            @Override
            public void onError(Response<File> response) {
                if (!isAdded()) {
                    return;
                }
                // Any failed request shows the failure toast and closes the dialog.
                ToastUtils.show("下载失败");
                dismissAllowingStateLoss();
            }
        });
    }

    /**
     * 自定义存储路径
     */
    public String getInformationDir() {
        // Builds the path as text: the external files directory's path plus a separator and
        // "download".
        return BtApplication.getApplication().getExternalFilesDir(null)
                + File.separator + "download";


    }
}

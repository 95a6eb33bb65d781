/*
 * A non-cancellable dialog that downloads one file from a URL stored in its arguments and reports
 * the local file through a DownLoadFinish listener. Once the view exists it asks for storage
 * permissions. If they are granted it downloads; if denied it shows a toast and closes. Progress
 * callbacks drive the bar. On success, a bar that never moved first runs a short timer animation
 * before reporting, and a moved bar reports at once; every outcome then dismisses, allowing state
 * loss. The listener is kept only in a field set by setFinishListener, not in the arguments
 * bundle.
 */
package com.galnovik.urban.environmental.protection.debugsystem.internalhomephaseii.fragmentdata;

import android.Manifest;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.http.HttpManager;
import com.galnovik.urban.environmental.protection.utils.TextUtilsX;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class FileShareDownloadDialog extends DialogFragment {

    /**
     * Argument key under which newInstance stores the download URL.
     */
    private static final String PUT_KEY = "FileShareDownloadDialog";
    private ProgressBar mDownloadView;
    private TextView mCurrentSizeView;
    private TextView mTotalSizeView;
    private DownLoadFinish downLoadFinish;

    /**
     * Counter for the timer animation, which raises it by 2 per tick.
     */
    private int progress = 0;

    /**
     * Returns this so it can be chained between newInstance and show.
     */
    public FileShareDownloadDialog setFinishListener(DownLoadFinish downLoadFinish) {
        this.downLoadFinish = downLoadFinish;
        return this;
    }

    public static FileShareDownloadDialog newInstance(String url) {
        FileShareDownloadDialog fragment = new FileShareDownloadDialog();
        Bundle bundle = new Bundle();
        bundle.putString(PUT_KEY, url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            // ColorDrawable(0) is fully transparent, so only the inflated layout's own background
            // is visible.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        return inflater.inflate(R.layout.dialog_bulletin_share_download, container);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            // Set in onStart, once the dialog exists. Back presses and outside taps then leave it
            // open, so only the result paths below close it.
            getDialog().setCancelable(false);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initData();
    }

    private void initView(View view) {
        mDownloadView = (ProgressBar) view.findViewById(R.id.pb_download);
        mCurrentSizeView = (TextView) view.findViewById(R.id.tv_current_size);
        mTotalSizeView = (TextView) view.findViewById(R.id.tv_total_size);
    }

    private void initData() {
        assert getArguments() != null;
        final String url = getArguments().getString(PUT_KEY);

        // The download starts only in the granted callback.
        AndPermission
                .with(this)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        startDownload(url);
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        Toast.makeText(getContext(), "请授予APP权限后继续使用", Toast.LENGTH_SHORT).show();
                        dismiss();
                    }
                }).start();
    }


    private void startDownload(String url) {
        // Saves into the directory from getInformationDir, with a null name, which leaves the
        // file's name to FileCallback.
        HttpManager.downloadFile(url, new FileCallback(TextUtilsX.getInformationDir(), null) {
            @Override
            public void onSuccess(final Response<File> response) {
                // The callback can arrive after the fragment is detached; returning here keeps it
                // from touching the views, context or dismiss on a detached fragment.
                if (!isAdded()) {
                    return;
                }

                // A bar still at 0 means no progress callback moved it, for example when the body
                // arrived in one piece.
                if (mDownloadView.getProgress() == 0) {
                    mDownloadView.setMax(100);
                    Timer timer = new Timer();
                    // Ticks every 6 ms with no delay, adding 2 each time. After 51 ticks the
                    // counter is 102, which is above 100, so the timer cancels after about 306 ms.
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            progress = progress + 2;
                            mDownloadView.setProgress(progress);
                            if (progress > 100) {
                                timer.cancel();
                                // 回到主线程提示结果并关闭对话框
                                mDownloadView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (response.isSuccessful()) {
                                            // The listener gets the file only if it is set, the
                                            // body is a regular file and its length is above zero;
                                            // otherwise the user sees the invalid-file toast.
                                            if (downLoadFinish != null && response.body().isFile() && response.body().length() > 0) {
                                                downLoadFinish.onResultFinish(response.body());
                                                Toast.makeText(getContext(), "下载完成", Toast.LENGTH_SHORT).show();
                                            } else {
                                                Toast.makeText(getContext(), "无效文件", Toast.LENGTH_SHORT).show();
                                            }
                                        } else {
                                            Toast.makeText(getContext(), "下载失败", Toast.LENGTH_SHORT).show();
                                        }
                                        dismissAllowingStateLoss();
                                    }
                                });
                            }
                        }
                    }, 0L, 6L);
                } else {
                    // When the bar already moved, the result is reported at once. This path checks
                    // only isFile, not the length, and shows the toast before calling the
                    // listener.
                    if (response.isSuccessful()) {
                        Toast.makeText(getContext(), "下载完成", Toast.LENGTH_SHORT).show();
                        if (downLoadFinish != null && response.body().isFile()) {
                            downLoadFinish.onResultFinish(response.body());
                        }
                    } else {
                        Toast.makeText(getContext(), "下载失败", Toast.LENGTH_SHORT).show();
                    }
                    dismissAllowingStateLoss();
                }

            }

            @Override
            public void downloadProgress(Progress progress) {
                // The long sizes from OkGo are cast to int to fit the ProgressBar API.
                mDownloadView.setMax((int) progress.totalSize);
                mDownloadView.setProgress((int) progress.currentSize);
            }

            @Override
            public void onError(Response<File> response) {
                // The same detach guard as in onSuccess.
                if (!isAdded()) {
                    return;
                }
                Toast.makeText(getContext(), "下载失败", Toast.LENGTH_SHORT).show();
                dismissAllowingStateLoss();
            }
        });
    }

    /**
     * Called on the main thread with the downloaded file, before the dialog dismisses itself.
     */
    public interface DownLoadFinish {
        void onResultFinish(File file);
    }
}

/*
 * Captures a photo or video with the system camera into a file created before launch. The static
 * start method requests camera and storage permissions, creates the target file, passes it in the
 * intent and waits for this activity's result. The listener receives the file only when the result
 * is OK and the file exists. initData checks for a camera, builds the capture intent and gives the
 * camera an output Uri for the file. When the camera returns, it scans the file into the media
 * store, returns its path and finishes.
 */
package com.mcxtzhang.indexlib.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.mcxtzhang.indexlib.R;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.utils.AppUtils;
import com.mcxtzhang.indexlib.utils.RequestPermissionsUtils;
import com.ts.permissions.XXPermissions;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 照相 录像
 */
public class CameraActivity extends BaseActivity {

    public static void start(BaseActivity activity, CameraListener listener) {
        start(activity, false, listener);
    }

    public static void start(BaseActivity activity, boolean video, CameraListener listener) {

        // 启动这个 Activity 需要存储和相机权限
        RequestPermissionsUtils.with(activity)
                .permission("android.permission.CAMERA", "android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(new RequestPermissionsUtils.RequestListener() {

                    @Override
                    public void onRequestSuccess() {
                        // The file is created before this activity starts, so the result handler
                        // checks this same path rather than the returned data.
                        final File file = createCameraFile(video);
                        final Intent intent = new Intent(activity, CameraActivity.class);
                        intent.putExtra(CameraConstant.FILE, file);
                        intent.putExtra(CameraConstant.VIDEO, video);
                        activity.startActivityForResult(intent, (resultCode, data) -> {
                            if (listener == null) {
                                return;
                            }
                            // isFile covers a camera that reports OK without writing the file.
                            if (resultCode == Activity.RESULT_OK && file.isFile()) {
                                listener.onSelected(file);
                            } else {
                                listener.onCancel();
                            }
                        });
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {
    }

    private boolean isVideo;

    @Override
    protected void initData() {
        if (!getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CAMERA_ANY)) {
            toast("相机不可用");
            finish();
            return;
        }

        Intent intent;
        // The assignment inside the condition stores the mode for later use and also selects video
        // or still capture.
        if (isVideo = getBoolean(CameraConstant.VIDEO)) {
            intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        } else {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        }

        // Also gives up when no installed app handles the capture intent.
        if (!XXPermissions.isGranted(this, "android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.CAMERA") ||
                intent.resolveActivity(getPackageManager()) == null) {
            toast(R.string.camera_launch_fail);
            finish();
            return;
        }

        // 相机拍照后存放的地址
        File file = (File) getSerializable(CameraConstant.FILE);
        // Without the extra a new file is made; its path is still the one returned in the result.
        if (file == null) {
            file = createCameraFile(isVideo);
        }
        final Uri uri;
        // From Android 7 on, a FileProvider content Uri is used, whose authority (the package name
        // plus .FileProvider) must match the provider declared in the manifest; older versions
        // pass a file Uri directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, AppUtils.getPackageName(this) + ".FileProvider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // 授予目录临时共享权限
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

        // 开启系统相机界面、照片界面进行拍照
        File finalFile = file;
        startActivityForResult(intent, (resultCode, data) -> {
            if (resultCode == RESULT_OK) {
                // Scanning makes the new file visible to gallery apps; the path goes back under
                // the data key whatever the result code.
                MediaScannerConnection.scanFile(getApplicationContext(), new String[]{finalFile.getPath()}, null, null);
            }
            Intent result = new Intent();
            result.putExtra("data", finalFile.getAbsolutePath());
            setResult(resultCode, result);
            finish();
        });
    }

    /**
     * 创建相机文件
     */
    private static File createCameraFile(boolean video) {
        // The target folder is DCIM/Camera on shared storage, or the storage root if that folder
        // is missing and cannot be created. Names are IMG_ or VID_ plus a yyyyMMdd_HHmmss stamp
        // and .jpg or .mp4, so two captures in the same second get the same name.
        final File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        File file;
        if (folder.exists() && folder.isDirectory()) {
            file = folder;
        } else {
            // mkdirs 一次性创建父目录
            if (folder.mkdirs()) {
                file = folder;
            } else {
                file = Environment.getExternalStorageDirectory();
            }
        }
        return new File(file, (video ? "VID" : "IMG") + "_" +
                new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + (video ? ".mp4" : ".jpg"));
    }
}

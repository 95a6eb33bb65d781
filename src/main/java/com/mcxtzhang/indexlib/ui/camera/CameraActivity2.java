/*
 * Captures a photo or video using Activity Result launchers instead of result codes. start stores
 * the mode and listener in static fields, requests camera and storage permissions, then opens this
 * activity. initData registers both launchers, creates the target file, keeps its path, and
 * launches still or video capture with a file Uri. On success the listener receives the file, and
 * either way the activity finishes. Because mode and listener are static, a second start before
 * the first finishes replaces them for both.
 */
package com.mcxtzhang.indexlib.ui.camera;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.utils.RequestPermissionsUtils;
import com.ts.permissions.XXPermissions;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CameraActivity2 extends BaseActivity {
    // 注册拍照 Result
    private ActivityResultLauncher<Uri> takePictureLauncher;
    // 注册视频录制 Launcher
    private ActivityResultLauncher<Intent> captureVideoLauncher;

    /**
     * Static so that initData can read what start set; only the values from the latest start call
     * are kept.
     */
    private static boolean video;
    private static CameraListener cameraListener;
    // 临时图片文件路径
    private String captureTempImagePath = "";
    // 临时视频文件路径
    private String captureTempVideoPath = "";

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {

    }


    public static void start(BaseActivity activity, CameraListener listener) {
        start(activity, false, listener);
    }

    public static void start(BaseActivity activity, boolean video, CameraListener cameraListener) {
        // These fields are set before the permission request, so they keep the new values even if
        // the request fails and no activity opens.
        CameraActivity2.video = video;
        CameraActivity2.cameraListener = cameraListener;

        // 启动这个 Activity 需要存储和相机权限
        RequestPermissionsUtils.with(activity)
                .permission("android.permission.CAMERA", "android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(new RequestPermissionsUtils.RequestListener() {
                    @Override
                    public void onRequestSuccess() {
                        activity.startActivity(CameraActivity2.class);
                    }
                });
    }

    @Override
    protected void initData() {
        //判断是否有操作权限
        if (!XXPermissions.isGranted(this, "android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.CAMERA")) {
            toast("没有操作权限");
            finish();
            return;
        }
        // 注册拍照回调
        takePictureLauncher = registerForActivityResult(
                new ActivityResultContracts.TakePicture(),
                success -> {
                    // A successful capture with a known path passes the file on; a failed or
                    // cancelled capture just finishes.
                    if (success && !TextUtils.isEmpty(captureTempImagePath)) {
                        File result = new File(captureTempImagePath);
                        if (cameraListener != null) {
                            cameraListener.onSelected(result);
                        }
                    }
                    finish();
                });

        // 注册视频录制回调
        captureVideoLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == RESULT_OK && !TextUtils.isEmpty(captureTempVideoPath)) {
                        File videoFile = new File(captureTempVideoPath);
                        if (cameraListener != null) {
                            cameraListener.onSelected(videoFile);
                        }
                    }
                    finish();
                });

        // 初始化相机文件
        final File cameraFile = createCameraFile(video);
        if (video) {
            captureTempVideoPath = cameraFile.getAbsolutePath();
            Uri videoUri = getUriForFile(cameraFile);
            Intent captureIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
            captureVideoLauncher.launch(captureIntent);
        } else {
            //资源路径
            captureTempImagePath = cameraFile.getAbsolutePath();
            //创建一个Uri实例
            Uri imageUri = getUriForFile(cameraFile);
            takePictureLauncher.launch(imageUri);
        }
    }

    /**
     * 获取文件 Uri
     */
    private Uri getUriForFile(File file) {
        // 局部关闭严苛模式
        if (Build.VERSION.SDK_INT >= 24) {
            // Installs an empty VM policy for the whole process, so that from Android 7 on a file
            // Uri can be passed to the camera app without a FileUriExposedException; the policy
            // stays in force after this returns.
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        }
        return Uri.fromFile(file);
    }

    /**
     * 创建相机文件
     */
    private static File createCameraFile(boolean video) {
        // Uses the same folder and naming as CameraActivity: DCIM/Camera, or the storage root if
        // it cannot be made, with a timestamp to the second.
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

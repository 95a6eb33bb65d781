package com.mcxtzhang.indexlib.ui.image.copy;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.utils.AppUtils;

import java.io.File;

/**
 * 图片裁剪：hands the picture to the system crop screen with the given aspect ratio and returns
 * the cropped copy, written next to the app's cache. When no app can crop, or the crop fails or is
 * cancelled, the listener gets onError instead.
 */
public class ImageCropActivity extends BaseActivity {

    private static final String KEY_FILE = "file";
    private static final String KEY_CROP_X = "cropX";
    private static final String KEY_CROP_Y = "cropY";
    private static final String KEY_ERROR = "error";
    private static final String KEY_PATH = "path";

    public static void start(BaseActivity activity, File file, int cropRatioX, int cropRatioY, OnCropListener listener) {
        Intent intent = new Intent(activity, ImageCropActivity.class);
        intent.putExtra(KEY_FILE, file);
        intent.putExtra(KEY_CROP_X, cropRatioX);
        intent.putExtra(KEY_CROP_Y, cropRatioY);
        activity.startActivityForResult(intent, (resultCode, data) -> {
            if (listener == null) {
                return;
            }
            if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                listener.onSucceed(data.getData(), data.getStringExtra(KEY_PATH));
            } else {
                listener.onError(data == null || data.getStringExtra(KEY_ERROR) == null ? "裁剪已取消" : data.getStringExtra(KEY_ERROR));
            }
        });
    }

    public interface OnCropListener {

        /**
         * 裁剪成功，uri 与 path 指向裁剪后的图片
         */
        void onSucceed(Uri uri, String path);

        /**
         * 裁剪失败或取消
         */
        void onError(String error);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        File source = (File) getSerializable(KEY_FILE);
        if (source == null || !source.isFile()) {
            finishWithError("图片不存在");
            return;
        }
        File output = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(),
                "CROP_" + System.currentTimeMillis() + ".jpg");
        Uri sourceUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(this, AppUtils.getPackageName(this) + ".FileProvider", source)
                : Uri.fromFile(source);
        Uri outputUri = Uri.fromFile(output);
        Intent intent = new Intent("com.android.camera.action.CROP")
                .setDataAndType(sourceUri, "image/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                .putExtra("crop", "true")
                .putExtra("aspectX", getInt(KEY_CROP_X))
                .putExtra("aspectY", getInt(KEY_CROP_Y))
                .putExtra("scale", true)
                .putExtra("return-data", false)
                .putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
                .putExtra(android.provider.MediaStore.EXTRA_OUTPUT, outputUri);
        if (intent.resolveActivity(getPackageManager()) == null) {
            finishWithError("没有可以裁剪图片的应用");
            return;
        }
        startActivityForResult(intent, (resultCode, data) -> {
            if (resultCode == RESULT_OK && output.isFile()) {
                setResult(RESULT_OK, new Intent().setData(outputUri).putExtra(KEY_PATH, output.getAbsolutePath()));
                finish();
            } else {
                finishWithError("裁剪已取消");
            }
        });
    }

    private void finishWithError(String error) {
        setResult(RESULT_CANCELED, new Intent().putExtra(KEY_ERROR, error));
        finish();
    }
}

package com.mcxtzhang.indexlib.ui.image.copy;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.mcxtzhang.indexlib.base.BaseActivity;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 图片裁剪：cuts the largest centred part of the picture in the given aspect ratio and returns the
 * cropped copy (from Android 10 on, saved through the media store, whose uri the callers look up;
 * before that, a file in the app's cache). When the picture can't be read or saved, the listener
 * gets onError instead.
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
         * 裁剪成功，uri 指向裁剪后的图片；path 为其文件路径（Android 10 起为 null，经 uri 查询）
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
        Bitmap bitmap = source == null ? null : BitmapFactory.decodeFile(source.getAbsolutePath());
        if (bitmap == null) {
            finishWithError("图片不存在");
            return;
        }
        // 居中裁出按 cropX:cropY 的最大区域
        int ratioX = Math.max(1, getInt(KEY_CROP_X));
        int ratioY = Math.max(1, getInt(KEY_CROP_Y));
        int width = Math.min(bitmap.getWidth(), bitmap.getHeight() * ratioX / ratioY);
        int height = Math.min(bitmap.getHeight(), width * ratioY / ratioX);
        Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
        File output = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(),
                "CROP_" + System.currentTimeMillis() + ".jpg");
        Uri outputUri = Uri.fromFile(output);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10 起调用方经媒体库（DATA 列）找回裁剪后的文件
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, output.getName());
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            outputUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
        boolean saved;
        try (OutputStream out = outputUri == null ? null : getContentResolver().openOutputStream(outputUri)) {
            saved = out != null && cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            saved = false;
        }
        if (!saved) {
            if (outputUri != null && "content".equals(outputUri.getScheme())) {
                getContentResolver().delete(outputUri, null, null);
            }
            finishWithError("裁剪失败");
            return;
        }
        setResult(RESULT_OK, new Intent().setData(outputUri)
                .putExtra(KEY_PATH, "file".equals(outputUri.getScheme()) ? output.getAbsolutePath() : null));
        finish();
    }

    private void finishWithError(String error) {
        setResult(RESULT_CANCELED, new Intent().putExtra(KEY_ERROR, error));
        finish();
    }
}

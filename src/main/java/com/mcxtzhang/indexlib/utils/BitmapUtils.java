package com.mcxtzhang.indexlib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩
 */
public class BitmapUtils {

    /**
     * 质量压缩：re-encodes the image at path as JPEG with the given quality (0-100) into a new file
     * in the app's cache folder and returns it. When the image cannot be decoded or written, the
     * original file is returned unchanged.
     */
    public static File compressByQuality(Context context, String path, int quality) {
        File source = new File(path);
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return source;
        }
        File target = new File(context.getCacheDir(), "compress_" + System.currentTimeMillis() + "_" + source.getName() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(target)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out) ? target : source;
        } catch (IOException e) {
            e.printStackTrace();
            return source;
        } finally {
            bitmap.recycle();
        }
    }
}

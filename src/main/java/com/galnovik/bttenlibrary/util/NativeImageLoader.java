/*
 * Loads an image file at reduced size and encodes it as JPEG bytes. A bounds-only decode finds the
 * dimensions, and a power-of-two sample size brings the longest side to at most 1280 pixels for
 * the real decode. With compression on, quality steps down from 90 until the result fits 300 KB or
 * reaches 30.
 */
package com.galnovik.bttenlibrary.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * 本地图片缩略：按最长边缩小后压成 JPEG
 */
public class NativeImageLoader {

    /** 缩略图最长边 */
    private static final int MAX_SIDE = 1280;

    /** 压缩时的目标大小 */
    private static final int MAX_BYTES = 300 * 1024;

    private static final NativeImageLoader instance = new NativeImageLoader();

    public static NativeImageLoader getInstance() {
        return instance;
    }

    /**
     * 读取 file 的缩略图并编码为 JPEG；isCompress 为 true 时逐步降低质量直到不超过 300KB(最低 30)
     */
    public byte[] getThumbBitmapForFile(File file, boolean isCompress) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int sampleSize = 1;
        // Example: a 4000x3000 photo tries 4000, then 2000, then 1000, so sampleSize ends at 4 and
        // the bitmap decodes near 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        // A file that cannot be decoded gives an empty array, not null.
        if (bitmap == null) {
            return new byte[0];
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = isCompress ? 90 : 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Quality moves 90, 80 and so on down to 30, so there are at most six re-encodes; the
        // output can still exceed 300 KB at 30.
        while (isCompress && out.size() > MAX_BYTES && quality > 30) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        // The bitmap is released once its bytes are in the stream.
        bitmap.recycle();
        return out.toByteArray();
    }
}

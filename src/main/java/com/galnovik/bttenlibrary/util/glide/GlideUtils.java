/*
 * Wraps Glide loads into an ImageView with shared options that cache both source and transformed
 * images on disk. Plain, bitmap-only, circular, rounded and center-cropped variants each start
 * from a fresh getDefaultOptions result and add at most one transformation. Overloads without a
 * Context take it from the ImageView.
 */
package com.galnovik.bttenlibrary.util.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Glide 加载图片：普通、圆形、圆角、头像
 */
public class GlideUtils {

    /**
     * 默认配置：磁盘缓存原图和结果
     */
    public static RequestOptions getDefaultOptions() {
        // Each call returns a new object, so adding circleCrop or centerCrop for one load never
        // changes the options used by another.
        return new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    public static void load(String url, ImageView imageView) {
        load(imageView.getContext(), url, imageView);
    }

    public static void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(getDefaultOptions()).into(imageView);
    }

    public static void load(Context context, String url, ImageView imageView, RequestOptions options) {
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    public static void load(Context context, File file, ImageView imageView) {
        Glide.with(context).load(file).apply(getDefaultOptions()).into(imageView);
    }

    /**
     * 以 Bitmap 方式加载(gif 只显示第一帧)
     */
    public static void loadAsBitmap(Context context, String url, ImageView imageView) {
        // asBitmap makes Glide decode a single bitmap, which is why animated images show only
        // their first frame.
        Glide.with(context).asBitmap().load(url).apply(getDefaultOptions()).into(imageView);
    }

    /**
     * 圆形图片
     */
    public static void loadCircle(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(getDefaultOptions().circleCrop()).into(imageView);
    }

    /**
     * 圆角图片，radius 单位 px
     */
    public static void loadRound(String url, ImageView imageView, int radius) {
        // CenterCrop runs before RoundedCorners: the image is first cropped to fill the view, and
        // the corners are then rounded on the cropped result.
        Glide.with(imageView.getContext()).load(url)
                .apply(getDefaultOptions().transform(new CenterCrop(), new RoundedCorners(radius)))
                .into(imageView);
    }

    /**
     * 头像(方形，居中裁剪)
     */
    public static void loadHeadImg(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).apply(getDefaultOptions().centerCrop()).into(imageView);
    }

    /**
     * 圆形头像
     */
    public static void loadHeadRoundImg(String url, ImageView imageView) {
        // Gives the same result as loadCircle, using the view's own context.
        loadCircle(imageView.getContext(), url, imageView);
    }
}

package com.mcxtzhang.indexlib.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide 加载图片：普通、头像、圆形头像、圆角。The image view's own context is used, so a load
 * stops with the screen that shows it.
 */
public class GlideUtils {

    public static void load(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    /**
     * isHeadImg true loads it as a head image (centre-cropped), like loadHeadImg.
     */
    public static void load(String url, ImageView imageView, boolean isHeadImg) {
        if (isHeadImg) {
            loadHeadImg(url, imageView);
        } else {
            load(url, imageView);
        }
    }

    /**
     * 头像，居中裁剪
     */
    public static void loadHeadImg(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).apply(RequestOptions.centerCropTransform()).into(imageView);
    }

    /**
     * 圆形头像
     */
    public static void loadHeadRoundImg(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * 圆角图片，radius 单位 px
     */
    public static void loadRound(String url, ImageView imageView, int radius) {
        Glide.with(imageView.getContext()).load(url)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(radius)))
                .into(imageView);
    }
}

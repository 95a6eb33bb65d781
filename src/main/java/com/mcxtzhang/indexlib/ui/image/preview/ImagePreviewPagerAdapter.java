/*
 * Supplies one zoomable PhotoView page for each picture path and loads the picture into it through
 * GlideUtils. Each page view also serves as its own key object for the pager. The adapter listens
 * for clicks on every page. A tap finishes the hosting activity. A long press opens the save
 * dialog, whose confirm button draws the pressed view into a bitmap and stores it in the album as
 * JPEG.
 */
package com.mcxtzhang.indexlib.ui.image.preview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.blankj.utilcode.util.ImageUtils;
import com.github.chrisbanes.photoview.PhotoView;
import com.mcxtzhang.indexlib.utils.GlideUtils;

import java.util.List;

/**
 * 图片预览
 */
class ImagePreviewPagerAdapter extends PagerAdapter implements View.OnClickListener, View.OnLongClickListener {
    private final Activity mActivity;
    private final List<String> mData;

    public ImagePreviewPagerAdapter(Activity activity, List<String> data) {
        mActivity = activity;
        mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object any) {
        // instantiateItem returns the page view itself as its key, so a plain identity check is
        // enough.
        return view == any;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(mActivity);
        photoView.setOnClickListener(this);
        photoView.setOnLongClickListener(this);
        // The path at this position is the picture shown on this page.
        GlideUtils.load(mData.get(position), photoView);
        container.addView(photoView);
        return photoView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key object is the page view, so it can be cast and removed directly.
        container.removeView((View) object);
    }

    @Override
    public void onClick(View v) {
        // 点击图片关闭预览
        if (!mActivity.isFinishing()) {
            // The isFinishing check keeps repeated taps from finishing the activity more than
            // once.
            mActivity.finish();
        }
    }

    @Override
    public boolean onLongClick(View v) {
        new ImageSave2AlbumDialog.Builder(mActivity)
                .setListener(() -> {
                    // Saves the pressed view as it is currently drawn, not the source file.
                    ImageUtils.save2Album(ImageUtils.view2Bitmap(v), Bitmap.CompressFormat.JPEG);
                })
                .show();

        // Returning true consumes the long press, so releasing the finger does not also fire the
        // close-on-click.
        return true;
    }
}

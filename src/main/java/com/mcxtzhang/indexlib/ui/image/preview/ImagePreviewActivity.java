/*
 * Opens a full-screen pager for one or more picture paths, starting on a chosen page. The static
 * start methods pack the list and start index into the launching intent under keys from
 * ImagePreviewConstant. initView binds the page indicator to the pager, and initData reads the
 * extras and installs the adapter. initData runs after initView, because it uses the pager that
 * initView finds.
 */
package com.mcxtzhang.indexlib.ui.image.preview;

import android.content.Context;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.mcxtzhang.indexlib.R;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.rd.PageIndicatorView;
import com.ts.immersionbar.BarHide;

import java.util.ArrayList;

/**
 * 图片预览
 */
public class ImagePreviewActivity extends BaseActivity {
    private ViewPager mViewPager;

    /**
     * 启动一个
     *
     * @param context
     * @param picture
     */
    public static void start(Context context, String picture) {
        // A single picture is wrapped in a one-element list so that every launch path ends in the
        // same three-argument start.
        ArrayList<String> pictures = new ArrayList<>(1);
        pictures.add(picture);
        start(context, pictures);
    }

    /**
     * 启动N个
     *
     * @param context
     * @param pictures
     */
    public static void start(Context context, ArrayList<String> pictures) {
        // Without an index the preview opens on the first picture.
        start(context, pictures, 0);
    }

    /**
     * 启动N个,带角标
     *
     * @param context
     * @param pictures
     * @param index    起始图片角标
     */
    public static void start(Context context, ArrayList<String> pictures, int index) {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        // These keys must match the ones read back in initData.
        intent.putExtra(ImagePreviewConstant.PICTURE, pictures);
        intent.putExtra(ImagePreviewConstant.INDEX, index);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_preview;
    }

    @Override
    protected void initView() {
        // Hides the status bar and makes the navigation bar transparent, so the picture can use
        // the whole screen.
        getStatusBarConfig()
                .fullScreen(true)
                .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                .transparentNavigationBar()
                .init();

        mViewPager = findViewById(R.id.vp_image_pager);
        PageIndicatorView indicatorView = findViewById(R.id.pv_image_indicator);
        // Binding the indicator to the pager keeps its dots in step with the page being shown.
        indicatorView.setViewPager(mViewPager);
    }

    @Override
    protected void initData() {
        ArrayList<String> images = getIntent().getStringArrayListExtra(ImagePreviewConstant.PICTURE);
        // A missing index falls back to 0, the first page.
        int index = getIntent().getIntExtra(ImagePreviewConstant.INDEX, 0);

        // With no pictures to show, the activity closes straight away instead of showing an empty
        // pager.
        if (images == null || images.size() <= 0) {
            finish();
        } else {
            mViewPager.setAdapter(new ImagePreviewPagerAdapter(this, images));
            // Index 0 is already the pager's first page, so setCurrentItem is only called for a
            // later page.
            if (index != 0 && index <= images.size()) {
                mViewPager.setCurrentItem(index);
            }
        }
    }
}

/*
 * Full-screen pager for viewing the image paths or URLs passed in the default_list extra. The
 * layout is built in code: a black FrameLayout holding a ViewPager, with a page indicator on top.
 * Each page is a PhotoView loaded by Glide, and tapping it closes the activity. The indicator text
 * is set once for the first page and then updated on each page change.
 */
package com.galnovik.bttenlibrary.ui.img;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.galnovik.bttenlibrary.view.photoview.PhotoView;

import java.util.ArrayList;

/**
 * 图片预览：左右滑动查看 default_list 中的图片(本地路径或网址)，可缩放
 */
public class MultiImagePreviewActivity extends AppCompatActivity {

    private static final String EXTRA_DEFAULT_SELECTED_LIST = "default_list";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> list = getIntent().getStringArrayListExtra(EXTRA_DEFAULT_SELECTED_LIST);
        // A missing extra becomes an empty list, which gives zero pages and a blank indicator.
        final ArrayList<String> images = list == null ? new ArrayList<String>() : list;

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager viewPager = new ViewPager(this);
        root.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final TextView indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // 16dp converted to pixels for the current density; for example, 32 px at density 2.0.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        indicator.setPadding(padding, padding, padding, padding);
        // Added after the pager, so it draws above the images at the top center.
        root.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        setContentView(root);

        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself as the key object, so an identity
                // check is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                PhotoView photoView = new PhotoView(MultiImagePreviewActivity.this);
                photoView.enable();
                photoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // Glide loads the string either as a local path or as a URL.
                Glide.with(MultiImagePreviewActivity.this).load(images.get(position)).into(photoView);
                return photoView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Pages that leave the pager's offscreen range are removed here. Returning to a
                // page creates a new PhotoView and loads the image again.
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions are 0-based, so one is added for display: position 2 of 5 images shows
                // 3/5.
                indicator.setText((position + 1) + "/" + images.size());
            }
        });
        // ViewPager does not call onPageSelected for the initial page, so the first label is set
        // here. With no images it stays empty.
        indicator.setText(images.isEmpty() ? "" : "1/" + images.size());
    }
}

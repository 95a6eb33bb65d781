/*
 * Lets the user pick images from the device media store, either one image or several, and returns
 * the chosen paths. onCreate reads the mode, limit and preselected paths, and builds a title bar
 * and three-column grid in code. It loads images once read-storage permission is granted,
 * requesting the permission if needed. mImages holds every path and mSelected the chosen ones; the
 * grid adapter reads both to darken selected cells. In single mode a tap returns at once, while in
 * multi mode taps toggle selection up to the limit and the done button returns the list with
 * RESULT_OK.
 */
package com.galnovik.bttenlibrary.ui.img;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.galnovik.bttenlibrary.R;
import com.galnovik.bttenlibrary.util.ShowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 从相册选图。
 * 传入：select_count_mode(0 单选，1 多选，默认多选)、max_select_count(多选上限，默认 9)、default_list(已选路径)；
 * 返回：select_result(选中的图片路径)
 */
public class MultiImageSelectorActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    /**
     * Extra keys that callers use to configure the picker and read its result.
     */
    private static final String EXTRA_SELECT_COUNT_MODE = "select_count_mode";
    private static final String EXTRA_SELECT_COUNT = "max_select_count";
    private static final String EXTRA_DEFAULT_SELECTED_LIST = "default_list";
    private static final String EXTRA_RESULT = "select_result";

    private static final int MODE_SINGLE = 0;
    private static final int MODE_MULTI = 1;

    /**
     * Request code matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_STORAGE = 0x21;

    /**
     * All existing image paths from the last loadImages call, newest first, indexed by grid
     * position.
     */
    private final List<String> mImages = new ArrayList<>();
    /**
     * Chosen paths in the order they were tapped, sent back as the result list.
     */
    private final ArrayList<String> mSelected = new ArrayList<>();

    private int mMode;
    private int mMaxCount;

    private TextView mDoneView;
    private ImageAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Defaults to multi mode when the extra is absent.
        mMode = intent.getIntExtra(EXTRA_SELECT_COUNT_MODE, MODE_MULTI);
        // Defaults to 9. In multi mode, once this many paths are chosen, taps on unchosen images
        // are refused.
        mMaxCount = intent.getIntExtra(EXTRA_SELECT_COUNT, 9);
        ArrayList<String> defaults = intent.getStringArrayListExtra(EXTRA_DEFAULT_SELECTED_LIST);
        // Preselected paths are kept only in multi mode, and single mode starts empty. They count
        // toward the limit: with 10 preset and a limit of 9, nothing new can be added until two
        // are deselected.
        if (mMode == MODE_MULTI && defaults != null) {
            mSelected.addAll(defaults);
        }

        // 12dp in pixels, used as the horizontal padding of the bar texts.
        int padding = dp(12);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.parseColor("#333333"));
        TextView back = barText("返回", padding);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView title = barText("选择图片", padding);
        title.setGravity(Gravity.CENTER);
        // Starts empty; refreshDone fills in the label.
        mDoneView = barText("", padding);
        mDoneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult();
            }
        });
        bar.addView(back);
        // Zero width with weight 1 makes the title take all the space between back and done.
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(mDoneView);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));

        GridView gridView = new GridView(this);
        // A fixed id lets the framework save and restore the grid's view state, such as its scroll
        // position.
        gridView.setId(R.id.gv_image_selector_grid);
        gridView.setNumColumns(3);
        gridView.setHorizontalSpacing(dp(2));
        gridView.setVerticalSpacing(dp(2));
        mAdapter = new ImageAdapter();
        gridView.setAdapter(mAdapter);
        gridView.setOnItemClickListener(this);
        // The bar is 48dp tall. Zero height with weight 1 makes the grid fill the rest of the
        // screen.
        root.addView(gridView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        // Sets the done label and its visibility before any images are loaded.
        refreshDone();

        // With permission already granted, images load now. Otherwise loading waits for
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_STORAGE);
        }
    }

    private TextView barText(String text, int padding) {
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setPadding(padding, 0, padding, 0);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        return textView;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_STORAGE) {
            // An empty result array, as when the request is interrupted, is treated as denial and
            // leaves the grid empty.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadImages();
            } else {
                ShowToast.showToast(this, "没有读取相册的权限");
            }
        }
    }

    /**
     * 相册中的图片，新的在前
     */
    private void loadImages() {
        mImages.clear();
        // Only the DATA column is requested, so cursor index 0 holds the file path.
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            // query may return null; the list then stays empty.
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    // Rows with no path, or whose file is gone from disk, are skipped. Every grid
                    // position therefore maps to an existing file.
                    if (path != null && new File(path).exists()) {
                        mImages.add(path);
                    }
                }
            }
        }
        // Runs after the cursor is closed, and refreshes the grid even when the result is empty.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String path = mImages.get(position);
        // Single mode replaces any selection with the tapped path and returns immediately.
        if (mMode == MODE_SINGLE) {
            mSelected.clear();
            mSelected.add(path);
            finishWithResult();
            return;
        }
        // Tapping a chosen image deselects it, even when the limit has been reached.
        if (mSelected.contains(path)) {
            mSelected.remove(path);
        } else if (mSelected.size() >= mMaxCount) {
            ShowToast.showToast(this, "最多选择" + mMaxCount + "张图片");
            return;
        } else {
            mSelected.add(path);
        }
        // Redraws the grid so the dark overlay follows the new selection.
        mAdapter.notifyDataSetChanged();
        refreshDone();
    }

    private void refreshDone() {
        // The done button is shown only in multi mode, because single mode returns on the tap
        // itself.
        mDoneView.setVisibility(mMode == MODE_MULTI ? View.VISIBLE : View.GONE);
        mDoneView.setText("完成(" + mSelected.size() + "/" + mMaxCount + ")");
        // Disabled while nothing is chosen; for example, a 0/9 label cannot be tapped.
        mDoneView.setEnabled(!mSelected.isEmpty());
    }

    private void finishWithResult() {
        Intent data = new Intent();
        // The live mSelected list is put in the intent, and finish follows immediately.
        data.putStringArrayListExtra(EXTRA_RESULT, mSelected);
        setResult(RESULT_OK, data);
        finish();
    }

    private class ImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public String getItem(int position) {
            return mImages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each cell is an ImageView, so a recycled convertView can be cast directly.
            ImageView imageView = (ImageView) convertView;
            if (imageView == null) {
                imageView = new ImageView(MultiImageSelectorActivity.this);
                // Cell height is a third of the grid width, making cells roughly square. Before
                // the grid is measured its width is 0, so 120dp is used instead. A recycled view
                // keeps the height it was created with.
                int size = parent.getWidth() > 0 ? parent.getWidth() / 3 : dp(120);
                imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            String path = getItem(position);
            // 选中的图片加深色蒙层
            imageView.setColorFilter(mSelected.contains(path) ? 0x88000000 : Color.TRANSPARENT);
            // Loading by File lets Glide read the local path. A recycled cell receives the new
            // request in place of its old one.
            Glide.with(MultiImageSelectorActivity.this).load(new File(path)).into(imageView);
            return imageView;
        }
    }
}

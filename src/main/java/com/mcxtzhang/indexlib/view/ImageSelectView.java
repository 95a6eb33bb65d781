/*
 * Shows picked image paths in a grid and, in editable mode, a trailing add tile. The view keeps
 * the plain path list imageList and pushes every change through the adapter's setNewData, which
 * copies it into the adapter's own list and appends an empty string as the add placeholder when
 * room and mode allow, so only the adapter's data holds it. A tap at the placeholder's position
 * asks ImageSelectListener for more images, a tap on any other tile opens the preview, and a
 * delete tap removes that path from imageList and rebinds. The getters read the adapter's data and
 * drop empty strings, which removes the placeholder.
 */
package com.mcxtzhang.indexlib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.R;
import com.mcxtzhang.indexlib.ui.image.preview.ImagePreviewActivity;
import com.mcxtzhang.indexlib.ui.image.select.ImageSpaceDecoration;
import com.mcxtzhang.indexlib.utils.BitmapUtils;
import com.mcxtzhang.indexlib.utils.ConvertUtils;
import com.mcxtzhang.indexlib.utils.GlideUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择或显示
 */
public final class ImageSelectView extends FrameLayout {

    /**
     * Null until set; taps on the add tile are then ignored.
     */
    private ImageSelectListener imageSelectListener;

    public void setImageSelectListener(ImageSelectListener imageSelectListener) {
        this.imageSelectListener = imageSelectListener;
    }

    public interface ImageSelectListener {
        /**
         * Receives the configured cap and the number of images shown, not counting the
         * placeholder.
         */
        void onClickSelectImageListener(int maxCount, int imageCount);
    }

    private ImageSelectAdapter mImageSelectAdapter;

    public ImageSelectView(Context context) {
        this(context, null);
    }

    public ImageSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Mirrors the adapter's flag; both the placeholder and the delete buttons depend on it.
     */
    private boolean showAdd;
    private int maxImageCount;
    /**
     * Paths without the placeholder; getCurrentList returns this same list, and caller edits show
     * in the grid only after the next setNewData.
     */
    private ArrayList<String> imageList;

    public ImageSelectView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        addView(recyclerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ImageSelectView);
        // Column count defaults to 3 and is clamped to at least 1 so GridLayoutManager gets a
        // valid span count.
        int maxLineCount = typedArray.getInt(R.styleable.ImageSelectView_maxLineCount, 3);
        maxLineCount = maxLineCount <= 0 ? 1 : maxLineCount;
        boolean deleteButtonVisible = typedArray.getBoolean(R.styleable.ImageSelectView_deleteButtonVisible, true);
        showAdd = typedArray.getBoolean(R.styleable.ImageSelectView_showAdd, true);
        // The cap defaults to 9 and is also clamped to at least 1.
        maxImageCount = typedArray.getInt(R.styleable.ImageSelectView_maxImageCount, 9);
        maxImageCount = maxImageCount <= 0 ? 1 : maxImageCount;
        Drawable itemHintDrawable = typedArray.getDrawable(R.styleable.ImageSelectView_itemHintImage);
        Drawable imageViewBackground = typedArray.getDrawable(R.styleable.ImageSelectView_imageViewBackground);
        Drawable imageDeleteBackground = typedArray.getDrawable(R.styleable.ImageSelectView_imageDeleteBackground);
        typedArray.recycle();

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), maxLineCount));
        // The spacing is the column count taken as dp, e.g. 3 columns give 3dp converted to pixels
        // for this screen.
        recyclerView.addItemDecoration(new ImageSpaceDecoration((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, maxLineCount, getResources().getDisplayMetrics())));

        // With deleteButtonVisible false the grid is display-only, with no placeholder and no
        // delete buttons, whatever showAdd says.
        mImageSelectAdapter = new ImageSelectAdapter(deleteButtonVisible, showAdd, maxImageCount, itemHintDrawable, imageDeleteBackground, imageViewBackground);
        mImageSelectAdapter.bindToRecyclerView(recyclerView);
        mImageSelectAdapter.setOnItemClickListener(onItemClickListener);
        mImageSelectAdapter.setOnItemChildClickListener(onDeletePicClick);

        // Starting empty still gives the placeholder in editable mode, since 0 is below any cap.
        imageList = new ArrayList<>();
        mImageSelectAdapter.setNewData(imageList);
    }

    public void setShowAdd(boolean showAdd) {
        this.showAdd = showAdd;
        if (mImageSelectAdapter != null) {
            mImageSelectAdapter.showAdd(showAdd);
        }
    }

    public ArrayList<String> getCurrentList(){
        return imageList;
    }

    public void setNewImageList(ArrayList<String> list){
        // A null or empty list is ignored, so this cannot clear the grid.
        if (list != null && list.size() > 0) {
            imageList.clear();
            imageList.addAll(list);
            mImageSelectAdapter.setNewData(imageList);
        }
    }

    public void addImageList(ArrayList<String> list) {
        if (list != null && list.size() > 0) {
            // The placeholder is only re-added while the total stays under the cap, e.g. 7 shown
            // plus 2 added with a cap of 9 leaves no add tile.
            imageList.addAll(list);
            mImageSelectAdapter.setNewData(imageList);
        }
    }

    public ArrayList<File> getCompressImageFileList() {
        ArrayList<File> files = new ArrayList<>();
        // getImageList excludes the placeholder, so no file is built for an empty path.
        for (String path : getImageList()) {
            // Each path is compressed with quality 50, giving one File per image in grid order.
            files.add(BitmapUtils.compressByQuality(getContext(), path, 50));
        }
        return files;
    }

    public ArrayList<File> getImageFileList() {
        ArrayList<File> files = new ArrayList<>();
        for (String path : getImageList()) {
            // Wraps each path without reading or checking the file.
            files.add(new File(path));
        }
        return files;
    }

    public ArrayList<String> getImageList() {
        ArrayList<String> imageUrlList = new ArrayList<>();
        // The adapter's copy may end with the empty placeholder.
        List<String> list = mImageSelectAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            // Skipping empty strings filters out the add tile.
            if (!TextUtils.isEmpty(list.get(i))) {
                imageUrlList.add(list.get(i));
            }
        }
        return imageUrlList;
    }

    private final BaseQuickAdapter.OnItemClickListener onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // imageList lacks the placeholder, so when present it sits at index imageList.size();
            // e.g. two images give adapter data [a, b, ""] and a tap at position 2 is the add
            // tile.
            if (imageList.size() == position) {
                if (imageSelectListener != null) {
                    // Adapter size minus one is the image count when the placeholder exists; for
                    // the example above this passes (9, 2).
                    imageSelectListener.onClickSelectImageListener(maxImageCount, mImageSelectAdapter.getData().size() - 1);
                }
            } else {
                // Tile positions match imageList indexes because the placeholder, if any, is last.
                ImagePreviewActivity.start(getContext(), imageList, position);
            }
        }
    };

    private final BaseQuickAdapter.OnItemChildClickListener onDeletePicClick = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // The same index match lets the adapter position remove the right path; the rebind
            // then decides the placeholder again, so deleting from a full grid brings it back.
            imageList.remove(position);
            mImageSelectAdapter.setNewData(imageList);
        }
    };

    private static class ImageSelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        private final Drawable itemHintDrawable;
        private final Drawable imageDeleteBackground;
        private final Drawable backgroundDrawable;
        private final int maxImageCount;
        /**
         * The adapter's data: the view's paths plus an optional trailing empty string; this same
         * list is handed to super.setNewData.
         */
        private final List<String> imageList;
        private boolean deleteButtonVisible;
        private boolean showAdd;

        public ImageSelectAdapter(boolean deleteButtonVisible, boolean showAdd, int maxImageCount, Drawable itemHintDrawable, Drawable imageDeleteBackground, Drawable backgroundDrawable) {
            super(R.layout.ui_item_image_select);
            this.deleteButtonVisible = deleteButtonVisible;
            this.showAdd = showAdd;
            this.maxImageCount = maxImageCount;
            this.itemHintDrawable = itemHintDrawable;
            this.imageDeleteBackground = imageDeleteBackground;
            this.backgroundDrawable = backgroundDrawable;
            imageList = new ArrayList<>();
        }

        /**
         * Hiding removes the first placeholder. Showing again adds none until the next setNewData.
         * The tiles are bound again either way, so their delete buttons follow the mode.
         */
        public void showAdd(boolean showAdd) {
            this.showAdd = showAdd;
            if (!showAdd) {
                imageList.remove("");
            }
            notifyDataSetChanged();
        }

        @Override
        public void setNewData(List<String> data) {
            // Copying, instead of keeping the caller's list, stops the placeholder from reaching
            // the view's imageList.
            imageList.clear();
            if (data != null) {
                imageList.addAll(data);
            }
            // Placeholder only while under the cap in editable mode; e.g. with a cap of 9, eight
            // paths get it and nine do not.
            if (imageList.size() < maxImageCount && deleteButtonVisible && showAdd) {
                imageList.add("");
            }
            super.setNewData(imageList);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // Compared below with the list size to tell the placeholder from an image that is
            // empty.
            int position = helper.getAdapterPosition();

            // The drawables from XML attributes are applied only when set; otherwise the item
            // layout's own are kept.
            if (backgroundDrawable != null) {
                View view = helper.getView(R.id.sfl_ui_item_image_select_main_container);
                view.setBackground(backgroundDrawable);
            }

            if (itemHintDrawable != null) {
                ImageView imageView = helper.getView(R.id.iv_item_image_hint);
                imageView.setImageDrawable(itemHintDrawable);
            }

            if (imageDeleteBackground != null) {
                ImageView imageView = helper.getView(R.id.tv_item_image_select_delete);
                imageView.setImageDrawable(imageDeleteBackground);
            }

            // An empty item renders as the add tile only if it is also last and the mode is
            // editable.
            if (TextUtils.isEmpty(item) && (position == imageList.size() - 1) && deleteButtonVisible && showAdd) {
                helper.setVisible(R.id.ll_item_image_default_container, true);
                helper.setVisible(R.id.iv_item_image_select_container, false);
                helper.setVisible(R.id.tv_item_image_select_delete, false);
                // The counter excludes the placeholder: three images plus the add tile show "3/9"
                // with the default cap.
                helper.setText(R.id.tv_item_image_select_count, (imageList.size() - 1) + "/" + maxImageCount);
            } else {
                helper.setVisible(R.id.ll_item_image_default_container, false);
                helper.setVisible(R.id.iv_item_image_select_container, true);
                // Delete is enabled only in editable mode. Otherwise the delete view is hidden.
                if (deleteButtonVisible && showAdd) {
                    View deleteContainer = helper.getView(R.id.tv_item_image_select_delete);
                    deleteContainer.setVisibility(VISIBLE);
                    // Registering the child click routes delete taps to the view's
                    // onDeletePicClick.
                    helper.addOnClickListener(R.id.tv_item_image_select_delete);
                } else {
                    helper.setVisible(R.id.tv_item_image_select_delete, false);
                }
                ImageView imageView = helper.getView(R.id.iv_item_image_select_container);
                // Loads the path into the tile through GlideUtils, with 4dp converted to pixels.
                GlideUtils.loadRound(item, imageView, ConvertUtils.dp2px(4));
            }
        }
    }
}

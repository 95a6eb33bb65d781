/*
 * Insets each RecyclerView item by one fixed pixel value on every side.
 */
package com.mcxtzhang.indexlib.ui.image.select;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 图片网格的间距：space px around every item
 */
public class ImageSpaceDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;

    public ImageSpaceDecoration(int space) {
        mSpace = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Both neighbours add their own inset, so a space of 8 gives 16 px between items but only
        // 8 px at the list's edges.
        outRect.set(mSpace, mSpace, mSpace, mSpace);
    }
}

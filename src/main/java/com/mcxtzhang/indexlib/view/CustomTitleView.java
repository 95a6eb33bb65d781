package com.mcxtzhang.indexlib.view;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Pager title whose text size and style follow the selection: the selected title uses the
 * selected size in bold, the others the normal size (both in sp).
 */
public class CustomTitleView extends SimplePagerTitleView {

    private int mSelectedSize;
    private int mNormalSize;

    public CustomTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        if (mSelectedSize > 0) {
            setTextSize(mSelectedSize);
        }
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        if (mNormalSize > 0) {
            setTextSize(mNormalSize);
        }
        setTypeface(Typeface.DEFAULT);
    }

    public void setSelectedSize(int selectedSize) {
        mSelectedSize = selectedSize;
    }

    public void setNormalSize(int normalSize) {
        mNormalSize = normalSize;
    }
}

package com.mcxtzhang.indexlib.view;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * Pager title whose colour blends between normal and selected while the pages scroll; the text
 * size switches between the selected and normal size (sp) when the selection settles.
 */
public class CustomMagicIndicatorTitleView extends ColorTransitionPagerTitleView {

    private int mSelectedSize;
    private int mNormalSize;

    public CustomMagicIndicatorTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setTextColor(mSelectedColor);
        if (mSelectedSize > 0) {
            setTextSize(mSelectedSize);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTextColor(mNormalColor);
        if (mNormalSize > 0) {
            setTextSize(mNormalSize);
        }
    }

    public void setSelectedSize(int selectedSize) {
        mSelectedSize = selectedSize;
    }

    public void setNormalSize(int normalSize) {
        mNormalSize = normalSize;
    }
}

/*
 * A tab title that switches its text size on selection: 16 when selected and 14 otherwise, both
 * set through setTextSize and so in sp.
 */
package com.galnovik.urban.environmental.protection.debugsystem.itemdetail;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ScalePagerTitleView extends ColorTransitionPagerTitleView {

    private float normalTextSize = 14;
    private float selectedTextSize = 16;

    public ScalePagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextSize(selectedTextSize);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextSize(normalTextSize);
    }

    /**
     * New sizes only take effect at the next selection change; the current text size is left as it
     * is.
     */
    public void setNormalTextSize(float normalTextSize) {
        this.normalTextSize = normalTextSize;
    }

    public void setSelectedTextSize(float selectedTextSize) {
        this.selectedTextSize = selectedTextSize;
    }
}

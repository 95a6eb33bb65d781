/*
 * Supplies tab titles and an underline indicator to a MagicIndicator CommonNavigator from a plain
 * string array. Each title view is a CustomTitleView with its index stored as its tag, so one
 * shared click listener can tell which tab was tapped. Selected and unselected titles differ only
 * in colour. The text size is the same in both states.
 */
package com.galnovik.urban.environmental.debugging.ui.home.projectdebug.info;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.mcxtzhang.indexlib.view.CustomTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class ProjectDebugNavigatorAdapter extends CommonNavigatorAdapter {
    protected String[] titleName;
    /**
     * Default text size, used for the selected state, the normal state and the initial text alike.
     */
    protected int titleSize = 14;
    private View.OnClickListener onClickListener;


    public String[] getTitleName() {
        return titleName;
    }

    public void setTitleName(String[] titleName) {
        this.titleName = titleName;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public int getCount() {
        // A null title array counts as zero tabs, so the navigator builds no title views instead
        // of failing.
        return null == titleName ? 0 : titleName.length;

    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int i) {
        // i is always below getCount(), so titleName is non-null and titleName[i] is in range
        // here.
        final CustomTitleView simplePagerTitleView = new CustomTitleView(context);
        // Selected and normal sizes are equal, so only the colour changes when a tab is selected.
        simplePagerTitleView.setSelectedSize(titleSize);
        simplePagerTitleView.setNormalSize(titleSize);
        simplePagerTitleView.setTextSize(titleSize);
        simplePagerTitleView.setText(titleName[i]);
        simplePagerTitleView.setSelectedColor(Color.parseColor("#2576C7"));
        simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
        // The tab index is stored as the view tag; a shared listener reads it back with getTag()
        // to find the tapped position.
        simplePagerTitleView.setTag(i);
        if (null != onClickListener)
            simplePagerTitleView.setOnClickListener(onClickListener);
        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setColors(Color.parseColor("#2576C7"));
        indicator.setRoundRadius(2);
        indicator.setLineHeight(6);
        // MODE_WRAP_CONTENT makes the underline as wide as the title content instead of the whole
        // tab.
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        return indicator;
    }


}

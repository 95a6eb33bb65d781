/*
 * Supplies the tab strip for a ViewPager: one title view per entry of titleName and one line
 * indicator under the selected title. Each title stores its index as a tag, and a single shared
 * click listener reads that tag to switch the pager page. Titles must be set before the navigator
 * asks for views, since a null array gives a count of 0.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.schedule.todo.list;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.mcxtzhang.indexlib.view.CustomTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * Describe： tab navigator
 */
public class TodoHomeNavigatorAdapter extends CommonNavigatorAdapter {

    protected ViewPager mFrViewPager;
    protected String[] titleName;
    /**
     * Normal title size; the selected title always uses 16.
     */
    protected int titleSize = 14;
    /**
     * Shared by every title; the cast relies on getTitleView storing the index as an Integer tag.
     */
    protected View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mFrViewPager.setCurrentItem((int) v.getTag());

        }
    };

    public TodoHomeNavigatorAdapter(ViewPager mFrViewPager) {
        this.mFrViewPager = mFrViewPager;

    }

    public String[] getTitleName() {
        return titleName;
    }

    public void setTitleName(String[] titleName) {
        this.titleName = titleName;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    @Override
    public int getCount() {
        return titleName == null ? 0 : titleName.length;
    }


    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        // Selected titles are opaque white at size 16, others are white at half alpha (0x80 of
        // 0xFF) at titleSize.
        CustomTitleView simplePagerTitleView = new CustomTitleView(context);
        simplePagerTitleView.setSelectedSize(16);
        simplePagerTitleView.setNormalSize(titleSize);
        simplePagerTitleView.setTextSize(titleSize);
        simplePagerTitleView.setText(titleName[index]);
        simplePagerTitleView.setSelectedColor(Color.parseColor("#FFFFFF"));
        simplePagerTitleView.setNormalColor(Color.parseColor("#80FFFFFF"));
        simplePagerTitleView.setTag(index);
        simplePagerTitleView.setOnClickListener(onClickListener);
        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setColors(Color.parseColor("#FFFFFF"));
        indicator.setRoundRadius(2);
        indicator.setLineHeight(6);
        // MODE_WRAP_CONTENT sizes the line to the title's content width.
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        return indicator;
    }
}

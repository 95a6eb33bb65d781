/*
 * Supplies the tab titles and the underline indicator for a MagicIndicator CommonNavigator that is
 * tied to a ViewPager. The title array decides how many tabs exist. Each title view stores its
 * index as its tag, and one shared click listener reads that tag back to switch the pager page.
 * Set the titles and size before the navigator asks for views, because getTitleView reads both
 * fields.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.main;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.mcxtzhang.indexlib.utils.ConvertUtils;
import com.mcxtzhang.indexlib.view.CustomTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class LearningTrainingNavigatorAdapter extends CommonNavigatorAdapter {
    protected int titleSize = 14;
    protected String[] titleName;
    protected ViewPager mFrViewPager;
    /**
     * One listener serves every title view and casts the tag to Integer, so it works only for
     * views tagged with their index in getTitleView.
     */
    protected View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mFrViewPager.setCurrentItem((Integer) v.getTag());
        }
    };

    public LearningTrainingNavigatorAdapter(ViewPager viewPager) {
        mFrViewPager = viewPager;
    }

    public String[] getTitleName() {
        return titleName;
    }

    public void setTitleName(String[] titleName) {
        this.titleName = titleName;
    }

    public void setTitleSize(int s) {
        titleSize = s;
    }

    @Override
    public int getCount() {
        // A null title array gives zero tabs instead of throwing; two titles give two tabs.
        return titleName == null ? 0 : titleName.length;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        CustomTitleView item = new CustomTitleView(context);
        // Selected, normal and base text all get the same size, so the two states differ only by
        // the colors set below.
        item.setSelectedSize(titleSize);
        item.setNormalSize(titleSize);
        item.setTextSize(titleSize);
        item.setText(titleName[index]);
        item.setSelectedColor(Color.parseColor("#367CFD"));
        item.setNormalColor(Color.parseColor("#333333"));
        // This tag is what the shared onClickListener passes to setCurrentItem.
        item.setTag(index);
        item.setOnClickListener(onClickListener);
        return item;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setColors(Color.parseColor("#367CFD"));
        indicator.setRoundRadius(2);
        // Sizes are given in dp and converted to pixels; with MODE_EXACTLY the 24dp line width is
        // used as set.
        indicator.setLineHeight(ConvertUtils.dp2px(4));
        indicator.setLineWidth(ConvertUtils.dp2px(24));
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        return indicator;
    }
}

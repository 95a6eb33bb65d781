/*
 * Builds the MagicIndicator tabs for a ViewPager from a titles array, plus a fixed-width line
 * indicator. Each tab stores its index as a tag, and the shared click listener reads that tag to
 * switch the pager page. The titles and text size must be set before the navigator asks for its
 * views, because getTitleView reads them only when it builds each tab.
 */
package com.galnovik.urban.environmental.debugging.ui.home.tools.project.info;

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
 * @description 工器具-项目详情-工器具出入库 设备出入库  navigator
 */
public class ToolsInfoNavigatorAdapter extends CommonNavigatorAdapter {

    /**
     * 左右切换的view
     */
    protected ViewPager mFrViewPager;
    /**
     * 左右切换的名字
     */
    protected String[] titleName;
    /**
     * 设置点击监听
     */
    protected View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is always an Integer index set in getTitleView, so the cast holds for tabs
            // built here.
            mFrViewPager.setCurrentItem((int) v.getTag());
        }
    };
    /**
     * 设置字体大小
     */
    protected int titleSize = 12;

    /**
     * @param mFrViewPager ViewPager
     */
    public ToolsInfoNavigatorAdapter(ViewPager mFrViewPager) {
        this.mFrViewPager = mFrViewPager;
    }

    /**
     * @return strings
     */
    public String[] getTitleName() {
        return titleName;
    }

    /**
     * @param titleName titleName
     */
    public void setTitleName(String[] titleName) {
        this.titleName = titleName;
    }

    /**
     * @param titleSize titleSize
     */
    public void setTitleSize(int titleSize) {
        // Only tabs built after this call use the new size; existing tab views keep the old one.
        this.titleSize = titleSize;
    }

    /**
     * @return int
     */
    @Override
    public int getCount() {
        // With no titles set the navigator shows no tabs, which keeps getTitleView from indexing a
        // null array.
        return titleName == null ? 0 : titleName.length;
    }

    /**
     * @param context Context
     * @param index   index
     * @return IPagerTitleView
     */
    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        CustomTitleView customTitleView = new CustomTitleView(context);
        customTitleView.setSelectedSize(titleSize);
        customTitleView.setNormalSize(titleSize);
        customTitleView.setTextSize(titleSize);
        // The index comes from the navigator and stays below getCount(), which is the length of
        // titleName.
        customTitleView.setText(titleName[index]);
        customTitleView.setSelectedColor(Color.parseColor("#2576C7"));
        customTitleView.setNormalColor(Color.parseColor("#666666"));
        customTitleView.setTag(index);
        customTitleView.setOnClickListener(onClickListener);
        return customTitleView;
    }

    /**
     * @param context Context
     * @return IPagerIndicator
     */
    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setColors(Color.parseColor("#2576C7"));
        indicator.setRoundRadius(2f);
        indicator.setLineHeight(6f);
        // In MODE_EXACTLY the indicator uses this line width instead of the width of the tab.
        indicator.setLineWidth(90);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        return indicator;
    }
}

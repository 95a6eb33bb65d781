/*
 * Supplies the MagicIndicator's tab titles and underline for a ViewPager. getCount follows
 * titleName. getTitleView builds one CustomTitleView per title and stores its index as the view
 * tag, and the shared click listener turns that tag into a pager position. getIndicator draws a
 * fixed-size rounded line in the selected colour. setTitleName must be called before the navigator
 * asks for title views.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.pointsDetails;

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

/**
 * titleName：标题<br>
 * titleSize：title字体大小
 */
public class OmPointsDetailsNavigatorAdapter extends CommonNavigatorAdapter {
    protected String[] titleName;
    /**
     * Applies only to unselected titles; selected titles use 16, and setTextSize gives each view
     * 16 as its starting size.
     */
    protected int titleSize = 14;
    protected ViewPager mFrViewPager;

    public OmPointsDetailsNavigatorAdapter(ViewPager mFrViewPager) {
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
        // Null titles give zero tabs instead of an exception in getTitleView.
        return titleName == null ? 0 : titleName.length;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        CustomTitleView simplePagerTitleView = new CustomTitleView(context);
        simplePagerTitleView.setSelectedSize(16);
        simplePagerTitleView.setNormalSize(titleSize);
        simplePagerTitleView.setTextSize(16);
        simplePagerTitleView.setText(titleName[index]);
        simplePagerTitleView.setSelectedColor(Color.parseColor("#367CFD"));
        simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
        // The tag holds the boxed index that onClickListener casts back to Integer to pick the
        // page.
        simplePagerTitleView.setTag(index);
        simplePagerTitleView.setOnClickListener(onClickListener);
        return simplePagerTitleView;
    }

    protected View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the pager is changed here; the indicator follows through the ViewPagerHelper
            // binding made by the activity.
            mFrViewPager.setCurrentItem((Integer) v.getTag());
        }
    };

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setColors(Color.parseColor("#367CFD"));
        indicator.setRoundRadius(2);
        indicator.setLineHeight(ConvertUtils.dp2px(4));
        indicator.setLineWidth(ConvertUtils.dp2px(24));
        // MODE_EXACTLY keeps the line at the 24dp width set above, whatever the width of the title
        // text.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        return indicator;
    }
}

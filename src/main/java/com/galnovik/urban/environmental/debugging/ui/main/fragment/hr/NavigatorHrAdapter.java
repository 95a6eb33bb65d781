/*
 * Supplies the tab titles and the underline for a MagicIndicator CommonNavigator tied to a
 * ViewPager. setTitleName provides the titles, getCount and getTitleView build one clickable title
 * per entry, and getIndicator draws the line under the selected tab.
 */
package com.galnovik.urban.environmental.debugging.ui.main.fragment.hr;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.mcxtzhang.indexlib.utils.ConvertUtils;
import com.mcxtzhang.indexlib.view.CustomTitleView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class NavigatorHrAdapter extends CommonNavigatorAdapter {
    protected ViewPager mFrViewPager;
    protected String[] titleName;
    protected int titleSize = 14;
    /**
     * Reads the index that getTitleView stores as each title's tag and switches the pager to that
     * page.
     */
    protected View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mFrViewPager.setCurrentItem((Integer) v.getTag());
        }
    };

    public String[] getTitleName() {
        return titleName;
    }

    public void setTitleName(String[] titleName) {
        this.titleName = titleName;
    }

    /**
     * One size is used for the selected, normal and text sizes, so titles do not change size when
     * selected.
     */
    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public NavigatorHrAdapter(ViewPager mFrViewPager) {
        this.mFrViewPager = mFrViewPager;
    }

    @Override
    public int getCount() {
        // Yields 0 before setTitleName is called, so the navigator shows no titles.
        return titleName == null?0:titleName.length;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        CustomTitleView simplePagerTitleView = new CustomTitleView(context);
        simplePagerTitleView.setSelectedSize(titleSize);
        simplePagerTitleView.setNormalSize(titleSize);
        simplePagerTitleView.setTextSize(titleSize);
        // The index must fall within titleName, which holds as long as the titles are not replaced
        // after getCount was read.
        simplePagerTitleView.setText(titleName[index]);

        // The selected colour matches the indicator line colour in getIndicator.
        simplePagerTitleView.setSelectedColor(Color.parseColor("#2576C7"));
        simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
        simplePagerTitleView.setTag(index);
        simplePagerTitleView.setOnClickListener(onClickListener);
        // Adds 20 dp of horizontal padding on each side of every title.
        int padding = UIUtil.dip2px(context, 20);
        simplePagerTitleView.setPadding(padding, 0, padding, 0);
        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setColors(Color.parseColor("#2576C7"));
        indicator.setRoundRadius(2f);
        indicator.setLineHeight(6f);
        // The line is a fixed 26 dp wide; MODE_EXACTLY draws it at that width centred under the
        // title rather than spanning the whole title.
        int padding = ConvertUtils.dp2px(26);
        indicator.setLineWidth(padding);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        return indicator;
    }
}

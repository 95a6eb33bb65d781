/*
 * Supplies the tab titles and the underline indicator for a MagicIndicator CommonNavigator. There
 * is one tab per entry in titleName, and clicking a tab moves the ViewPager to that tab's index,
 * which is stored in the view's tag.
 */
package com.galnovik.urban.environmental.debugging.ui.home.briefing;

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

public class DebugSystemBriefingNavigatorAdapter extends CommonNavigatorAdapter {
    protected String[] titleName;
    protected ViewPager mFrViewPager;

    public String[] getTitleName() {
        return titleName;
    }

    public void setTitleName(String[] titleName) {
        this.titleName = titleName;
    }

    public DebugSystemBriefingNavigatorAdapter(ViewPager mFrViewPager) {
        this.mFrViewPager = mFrViewPager;
    }

    @Override
    public int getCount() {
        // A null title array gives zero tabs, so setTitleName must be called before the navigator
        // is attached if any tabs are to appear.
        return titleName == null ? 0 : titleName.length;
    }

    protected View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the Integer index set in getTitleView; any other tag type would make this
            // cast fail.
            mFrViewPager.setCurrentItem((Integer) v.getTag());
        }
    };

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        CustomTitleView customTitleView = new CustomTitleView(context);
        // Selected and normal colors are both white, so a selected tab differs only by its 16
        // versus 14 size and by the indicator under it.
        customTitleView.setSelectedSize(16);
        customTitleView.setNormalSize(14);
        customTitleView.setTextSize(16);
        customTitleView.setText(titleName[index]);
        customTitleView.setSelectedColor(Color.parseColor("#ffffffff"));
        customTitleView.setNormalColor(Color.parseColor("#ffffffff"));
        customTitleView.setTag(index);
        customTitleView.setOnClickListener(onClickListener);
        return customTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setColors(Color.parseColor("#FFFFFF"));
        indicator.setLineHeight(ConvertUtils.dp2px(4));
        // MODE_EXACTLY draws the line at the fixed 24dp width set below instead of matching the
        // title's width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineWidth(ConvertUtils.dp2px(24));
        return indicator;
    }
}

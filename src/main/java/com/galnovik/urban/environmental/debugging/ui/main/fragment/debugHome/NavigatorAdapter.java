/*
 * Supplies tab titles and an underline indicator to a MagicIndicator CommonNavigator, and switches
 * the bound ViewPager when a title is tapped. The title array sets the tab count, so its order
 * must match the pager's page order. titleSize is read as each title view is built, so
 * setTitleSize has to be called before the navigator creates its views.
 */
package com.galnovik.urban.environmental.debugging.ui.main.fragment.debugHome;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.mcxtzhang.indexlib.view.CustomTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class NavigatorAdapter extends CommonNavigatorAdapter {
    protected String[] titleName;
    protected int titleSize=14;
    protected ViewPager mFrViewPager;
    /**
     * Shared by every title view: each view's tag holds its tab index, which is read back here to
     * select the same page, e.g. tapping the third title moves the pager to item 2.
     */
    protected View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int pos = (int) v.getTag();
            mFrViewPager.setCurrentItem(pos);
        }
    };

    public NavigatorAdapter(ViewPager mFrViewPager) {
        this.mFrViewPager = mFrViewPager;
    }


    public String[] getTitleName() {
        return titleName;
    }

    public void setTitleName(String[] mName) {
        titleName = mName;
    }

    /**
     * 设置导航标签文字的大小
     * @param sp 字体大小
     */
    public void setTitleSize(int sp){
        titleSize=sp;
    }

    @Override
    public int getCount() {
        // A null array reports zero tabs, so the navigator builds no title views.
        return titleName == null ? 0 : titleName.length;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int i) {
        CustomTitleView titleView = new CustomTitleView(context);
        titleView.setSelectedSize(titleSize);
        titleView.setNormalSize(titleSize);
        titleView.setTextSize(titleSize);
        titleView.setText(titleName[i]);
        titleView.setSelectedColor(Color.parseColor("#2576C7"));
        titleView.setNormalColor(Color.parseColor("#333333"));
        titleView.setTag(i);
        titleView.setOnClickListener(onClickListener);
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setColors(Color.parseColor("#2576C7"));
        // Gives the line rounded ends and a fixed thickness; wrap-content mode sizes it to the
        // title's content rather than the full tab.
        indicator.setRoundRadius(2);
        indicator.setLineHeight(6);
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        return indicator;
    }

}

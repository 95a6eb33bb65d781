/*
 * Supplies the tab titles and underline for a CommonNavigator. It keeps the pager it was built
 * with and a title array. getCount reports the array length, and getTitleView builds one title per
 * index and tags it with that index. All titles share one click listener, which reads the tag back
 * and moves the pager to that page. Title text and size are read when the title views are built,
 * so setTitleName and setTitleSize take effect only for views built afterwards.
 */
package com.galnovik.urban.environmental.debugging.ui.home.tools;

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
 * 调试工具主页导航器
 */
public class ToolsHomeNavigatorAdapter extends CommonNavigatorAdapter {

    protected ViewPager mFrViewPager;
    protected String[] titleName;
    /**
     * Text size of unselected titles. A selected title uses 16, so with the default of 14 the
     * active tab is two units larger.
     */
    protected int titleSize = 14;

    protected View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the Integer index set in getTitleView, so tapping the second title
            // selects page 1.
            mFrViewPager.setCurrentItem(((int) v.getTag()));
        }
    };

    public ToolsHomeNavigatorAdapter(ViewPager mFrViewPager) {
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
        // A null title array yields zero tabs instead of failing.
        return titleName == null ? 0 : titleName.length;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        CustomTitleView simplePagerTitleView = new CustomTitleView(context);
        simplePagerTitleView.setSelectedSize(16);
        simplePagerTitleView.setNormalSize(titleSize);
        simplePagerTitleView.setTextSize(titleSize);
        simplePagerTitleView.setText(titleName[index]);
        simplePagerTitleView.setSelectedColor(Color.parseColor("#FFFFFF"));
        // Same white as the selected colour but with an 80 alpha byte, so unselected titles appear
        // about half transparent.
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
        indicator.setLineWidth(110);
        // MODE_EXACTLY draws the underline at the fixed width set above rather than at the title's
        // width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        return indicator;
    }
}

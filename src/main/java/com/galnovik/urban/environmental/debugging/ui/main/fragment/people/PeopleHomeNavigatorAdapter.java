/*
 * Feeds a MagicIndicator CommonNavigator with one title view per string and a line indicator, and
 * moves the ViewPager when a title is tapped. The title array is read whenever the navigator asks
 * for the count or for a view, and the count is 0 while the array is null.
 */
package com.galnovik.urban.environmental.debugging.ui.main.fragment.people;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.mcxtzhang.indexlib.view.CustomTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class PeopleHomeNavigatorAdapter extends CommonNavigatorAdapter {
    protected ViewPager mFrViewPager;
    protected String[] titleName;
    /**
     * Text size for unselected titles; the selected size is fixed at 16 in getTitleView.
     */
    protected int titleSize = 14;

    public String[] getTitleName() {
        return titleName;
    }

    public void setTitleName(String[] titleName) {
        this.titleName = titleName;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public PeopleHomeNavigatorAdapter(ViewPager frViewPager) {
        mFrViewPager = frViewPager;
    }


    /**
     * One listener serves every title: each title view is tagged with its index, so the tag is the
     * page to select.
     */
    protected View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mFrViewPager.setCurrentItem((Integer) v.getTag());
        }
    };

    @Override
    public int getCount() {
        return titleName == null ? 0 : titleName.length;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        CustomTitleView simplePagerTitleView = new CustomTitleView(context);
        simplePagerTitleView.setSelectedSize(16);
        simplePagerTitleView.setNormalSize(titleSize);
        simplePagerTitleView.setTextSize(titleSize);
        simplePagerTitleView.setText(titleName[index]);
        // Selected titles are opaque white; unselected titles use alpha 0x80, which is about half
        // opacity.
        simplePagerTitleView.setSelectedColor(Color.parseColor("#FFFFFF"));
        simplePagerTitleView.setNormalColor(Color.parseColor("#80FFFFFF"));
        simplePagerTitleView.setTag(index);
        simplePagerTitleView.setOnClickListener(onClickListener);
        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // A white line as wide as its title's content, with height 6 and corner radius 2.
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setColors(Color.parseColor("#FFFFFF"));
        indicator.setRoundRadius(2);
        indicator.setLineHeight(6);
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        return indicator;
    }
}

/*
 * Supplies the tab titles and the underline indicator for a MagicIndicator CommonNavigator. It
 * holds the ViewPager so that tapping a title can select the matching page. Each title view stores
 * its own index in its tag, and one shared click listener reads that tag to switch pages.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.mainList;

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

public class OmInspectionNavigatorAdapter extends CommonNavigatorAdapter {

    /**
     * Titles in page order; getCount and getTitleView both read this array.
     */
    protected String[] titleName;
    protected ViewPager mFrViewPager;
    public String[] getTitleName() {
        return titleName;
    }

    /**
     * Does not notify the navigator, so set the titles before the adapter is handed to a
     * CommonNavigator.
     */
    public void setTitleName(String[] titleName) {
        this.titleName = titleName;
    }

    public OmInspectionNavigatorAdapter(ViewPager viewPager) {
        this.mFrViewPager = viewPager;
    }

    @Override
    public int getCount() {
        // With null titles the strip shows no tabs instead of throwing.
        return titleName==null?0:titleName.length;
    }

    @Override
    public IPagerTitleView getTitleView(final Context context, final int index) {
        CustomTitleView colorTransitionPagerTitleView = new CustomTitleView(context);
        // The title size moves between 14 and 16 as it is selected or deselected.
        colorTransitionPagerTitleView.setSelectedSize(16);//选中字体大小
        colorTransitionPagerTitleView.setNormalSize(14);//未选中字体大小
        colorTransitionPagerTitleView.setTextSize(16);
        colorTransitionPagerTitleView.setText(titleName[index]);
        // Selected and normal colours are the same white, so selection shows only through text
        // size and the underline.
        colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#ffffffff"));
        colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#ffffffff"));
        // The index boxed as the tag is what the shared listener unboxes to choose the page.
        colorTransitionPagerTitleView.setTag(index);
        colorTransitionPagerTitleView.setOnClickListener(onClickListener);
        return colorTransitionPagerTitleView;
    }

    /**
     * Built when the adapter is constructed and shared by every title view, so a subclass
     * replacing it only affects title views created afterwards.
     */
    protected View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The cast unboxes the Integer tag set in getTitleView; a view without that tag would
            // throw here.
            mFrViewPager.setCurrentItem((int) view.getTag());
        }
    };

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        linePagerIndicator.setColors(Color.parseColor("#FFFFFF"));
        // The line is 4dp tall, converted to pixels for the current screen density.
        linePagerIndicator.setLineHeight(ConvertUtils.dp2px(4));
        // Wrap-content mode makes the underline as wide as the title's text, not the whole tab.
        linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        return linePagerIndicator;
    }
}

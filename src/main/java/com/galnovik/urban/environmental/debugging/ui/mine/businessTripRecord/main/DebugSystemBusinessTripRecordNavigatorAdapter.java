/*
 * Supplies the two tab titles and the moving highlight for the trip-record tab strip. getCount and
 * getTitleView both read CHANNELS, so a title's array index is also the pager page that a tap on
 * it selects. getIndicator sizes a rounded block from the navigator height and leaves a 1dp border
 * above and below it.
 */
package com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.main;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.galnovik.urban.environmental.debugging.R;
import com.mcxtzhang.indexlib.utils.ConvertUtils;
import com.mcxtzhang.indexlib.view.CustomMagicIndicatorTitleView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

//出差记录-MagicIndicator适配器(出差休假表/出差地图)
public class DebugSystemBusinessTripRecordNavigatorAdapter extends CommonNavigatorAdapter {

    /**
     * Two entries, so getCount returns 2, and getTitleView is only valid for index 0 or 1. The
     * order matches the fragments added in the activity.
     */
    private static final String[] CHANNELS = new String[]{"出差休假表", "出差地图"};
    private final ViewPager viewPager;

    public DebugSystemBusinessTripRecordNavigatorAdapter(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        return CHANNELS.length;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        // A new title view is built for each index. It shows white when selected and light blue
        // otherwise.
        CustomMagicIndicatorTitleView colorTransitionPagerTitleView = new CustomMagicIndicatorTitleView(context);
        colorTransitionPagerTitleView.setText(CHANNELS[index]);
        colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#FFFFFF"));
        colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#98C1EB"));
        // The selected and normal sizes are both 14, so selection changes only the colour and not
        // the text size.
        colorTransitionPagerTitleView.setSelectedSize(14);//选中字体大小
        colorTransitionPagerTitleView.setNormalSize(14);//普通字体大小
        colorTransitionPagerTitleView.setTextSize(14);//字体大小
        // The index is kept as the view's tag so that code holding only the view can recover its
        // position.
        colorTransitionPagerTitleView.setTag(index);
        colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is captured as a final parameter, so each title always opens its own
                // page.
                viewPager.setCurrentItem(index);
            }
        });
        return colorTransitionPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        float navigatorHeight = context.getResources().getDimension(R.dimen.common_navigator_height);
        float borderWidth = UIUtil.dip2px(context, 1);
        // The block fills the strip minus one border on top and one on the bottom. For example, if
        // the dimension is 40px and 1dp is 2px, the line is 40 − 4 = 36px tall.
        float lineHeight = navigatorHeight - 2 * borderWidth;
        indicator.setLineHeight(lineHeight);
        indicator.setRoundRadius(ConvertUtils.dp2px(5));
        // Lifting the line by one border width leaves equal gaps at the top and bottom, so the
        // block sits centred in the strip.
        indicator.setYOffset(borderWidth);
        indicator.setColors(Color.parseColor("#2C8CF0"));
        return indicator;
    }
}

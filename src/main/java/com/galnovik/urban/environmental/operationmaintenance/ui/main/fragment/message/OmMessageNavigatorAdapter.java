/*
 * Supplies the two tab titles and the underline indicator for a tab strip that drives a ViewPager.
 * Each title is styled and tagged with its position, and tapping it moves the pager to that page.
 * The indicator's line is sized from the navigator height so that it fills the strip, minus a
 * one-dp margin.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.main.fragment.message;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.mcxtzhang.indexlib.utils.ConvertUtils;
import com.mcxtzhang.indexlib.view.CustomMagicIndicatorTitleView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

public class OmMessageNavigatorAdapter extends CommonNavigatorAdapter {
    private final ViewPager viewPager;
    /**
     * The tab labels: their count sets how many tabs appear, and each array index must match the
     * ViewPager page it selects.
     */
    private static final String[] CHANNELS = new String[]{"消息", "通讯录"};

    public OmMessageNavigatorAdapter(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        return CHANNELS.length;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);

        CustomMagicIndicatorTitleView magicIndicatorTitleView = new CustomMagicIndicatorTitleView(context);
        magicIndicatorTitleView.setText(CHANNELS[index]);
        magicIndicatorTitleView.setSelectedColor(Color.parseColor("#FFFFFF"));
        magicIndicatorTitleView.setNormalColor(Color.parseColor("#9ABDFE"));
        magicIndicatorTitleView.setSelectedSize(14);
        magicIndicatorTitleView.setNormalSize(14);
        magicIndicatorTitleView.setTextSize(14);
        // The tag keeps the tab position on the view, which is the same index the click handler
        // sends to the pager.
        magicIndicatorTitleView.setTag(index);
        magicIndicatorTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(index);
            }
        });
        return magicIndicatorTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        float navigatorHeight = context.getResources().getDimension(R.dimen.common_navigator_height);
        float lineHeight = UIUtil.dip2px(context, 1);
        // The line fills the strip except for one dp at the top and one at the bottom; for
        // example, with an 88px strip at density 2, lineHeight is 2px, so the line is 84px tall.
        indicator.setLineHeight(navigatorHeight - 2 * lineHeight);
        indicator.setRoundRadius(ConvertUtils.dp2px(5));
        // Lifting the line by one lineHeight from the bottom edge makes the bottom gap equal to
        // the gap subtracted at the top.
        indicator.setYOffset(lineHeight);
        indicator.setColors(Color.parseColor("#9ABDFE"));
        return indicator;
    }
}

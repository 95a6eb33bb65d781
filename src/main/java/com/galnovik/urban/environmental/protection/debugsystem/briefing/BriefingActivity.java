/*
 * Shows briefings on two swipeable pages, one FragmentBriefing built with type 1 and one with type
 * 2, under a tab strip with a title for each. initView must find the pager before initListener
 * registers this activity as its page listener, and initData then builds the tabs and the pager
 * adapter and binds them together. Tab clicks move the pager and swipes move the tab highlight;
 * each page change records the new type and hides the soft keyboard. The toolbar's left action
 * goes back and the right one opens BriefingAddActivity.
 */
package com.galnovik.urban.environmental.protection.debugsystem.briefing;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.debugsystem.briefingadd.BriefingAddActivity;
import com.galnovik.urban.environmental.protection.debugsystem.internalhomephaseii.fragmentbriefing.FragmentBriefing;
import com.galnovik.urban.environmental.protection.toolbar.ToolbarActivity;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 简报（项目/运维）
 */

public class BriefingActivity extends ToolbarActivity implements ViewPager.OnPageChangeListener {

    /**
     * Tracks the type of the visible page: set to 1 in initData and to the page index plus one on
     * every page change.
     */
    private int briefingType; // 简报类型 1、项目 2、运维
    private MagicIndicator mMagicIndicator;
    private ViewPager mViewPager;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_briefing;
    }

    @Override
    protected void initView() {
        setToolTitle("简报");
        setLeftImgResource(R.drawable.icon_toolbar_back);
        setRightImgResource(R.drawable.icon_toolbar_add);
        mMagicIndicator = (MagicIndicator)findViewById(R.id.magic_indicator_briefing);
        mViewPager = (ViewPager)findViewById(R.id.view_pager_briefing);
    }

    @Override
    protected void initListener() {
        mViewPager.addOnPageChangeListener(this);
    }

    @Override
    protected void initData() {
        briefingType = 1;
        final String[] titleName = {"项目简报","运维部简报"};
        final List<Fragment> fragments = new ArrayList<>();
        // Page index and type differ by one (page 0 holds type 1 and page 1 holds type 2), which
        // onPageSelected relies on when it sets briefingType to i + 1.
        fragments.add(FragmentBriefing.getInstance(1));
        fragments.add(FragmentBriefing.getInstance(2));

        CommonNavigator commonNavigator = new CommonNavigator(BriefingActivity.this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from titleName while the pager count comes from fragments;
                // both are 2 and must stay equal, or a tab would point at a page that does not
                // exist.
                return titleName.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#66FFFFFF"));
                simplePagerTitleView.setText(titleName[index]);
                simplePagerTitleView.setSelectedColor(Color.parseColor("#59a5eb"));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null supplies no indicator view, so selection shows only through the
                // title colours set above.
                return null;
            }
        });
        // Adjust mode spreads the two titles across the full width of the strip.
        commonNavigator.setAdjustMode(true);
        mMagicIndicator.setNavigator(commonNavigator);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // Binding forwards the pager's scroll and selection events to the tab strip; without it
        // the highlight would stay put when the user swipes.
        ViewPagerHelper.bind(mMagicIndicator,mViewPager);
    }

    @Override
    protected void actionLeft(View v) {
        onBackPressed();
    }

    @Override
    protected void actionRight(View v) {
        BriefingAddActivity.startIntent(BriefingActivity.this,true,null,false);
    }

    @Override
    protected String[] getPermissionArrays() {
        return new String[0];
    }

    @Override
    protected int[] getPermissionInfoTips() {
        return new int[0];
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        briefingType = i + 1;
        KeyboardUtils.hideSoftInput(this);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}

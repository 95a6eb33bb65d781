/*
 * Shows two briefing lists, project and operations, as swipeable pages under a tab strip. Each
 * page is a DebugSystemFragmentBriefing created with its own type constant, and the tab titles
 * come from DebugSystemBriefingNavigatorAdapter. The title bar's right button opens the
 * add-briefing screen and is shown only while the first page is selected. initData uses the views
 * found in initView, so initView must run first.
 */
package com.galnovik.urban.environmental.debugging.ui.home.briefing;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.ui.home.briefingadd.DebugSystemBriefingAddActivity;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.BaseFragmentAdapter;
import com.ts.titlebar.TitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 系统者简报
 */
public class DebugSystemBriefingActivity extends BaseActivity {
    private TitleBar mTitleBar;
    private MagicIndicator mMagicIndicator;
    private ViewPager mViewPager;
    private int briefingType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_debug_system_briefing;
    }

    @Override
    protected void initView() {
        mTitleBar = findViewById(R.id.title_bar_debug_system_briefing);
        mMagicIndicator = findViewById(R.id.magic_indicator_briefing);
        mViewPager = findViewById(R.id.view_pager_briefing);
    }

    @Override
    protected void initListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the first page, the project briefing, keeps the right-hand add button; any
                // other page hides it with GONE.
                mTitleBar.getRightView().setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initData() {
        briefingType = DebugSystemFragmentBriefing.DEBUG_BRIEFING;

        DebugSystemBriefingNavigatorAdapter mAdapter = new DebugSystemBriefingNavigatorAdapter(mViewPager);
        // The title order must match the order in which fragments are added below, because tab
        // index i selects fragment i.
        mAdapter.setTitleName(new String[]{"项目简报", "运维部简报"});

        BaseFragmentAdapter mFragmentAdapter = new BaseFragmentAdapter(this);
        mFragmentAdapter.addFragment(DebugSystemFragmentBriefing.getInstance(DebugSystemFragmentBriefing.DEBUG_BRIEFING));
        mFragmentAdapter.addFragment(DebugSystemFragmentBriefing.getInstance(DebugSystemFragmentBriefing.OPERATION_MAINTENANCE_BRIEFING));
        mViewPager.setAdapter(mFragmentAdapter);

        CommonNavigator mCommonNavigator = new CommonNavigator(getContext());
        // Adjust mode shares the strip's width among the tabs instead of letting them scroll.
        mCommonNavigator.setAdjustMode(true);
        mCommonNavigator.setAdapter(mAdapter);
        mMagicIndicator.setNavigator(mCommonNavigator);
        // Binding keeps the indicator in step with swipes; tab clicks go the other way through the
        // navigator adapter's click listener.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    @Override
    public void onRightClick(View view) {
        DebugSystemBriefingAddActivity.startIntent(this, true, null, false);
    }
}

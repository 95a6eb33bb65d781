/*
 * Shows a four-tab pager of project ranking lists under a tab indicator. initView only looks up
 * the indicator and the pager. The first onResume builds the pages, the titles and the indicator
 * and binds them together, and later resumes reuse them. Each page is its own list fragment
 * created with a different ranking type, so each loads and pages its own data.
 */
package com.galnovik.urban.environmental.debugging.ui.home.ranking.fragment.project;

import androidx.viewpager.widget.ViewPager;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.ui.home.ranking.DebugSystemRankingActivity;
import com.galnovik.urban.environmental.debugging.ui.main.fragment.people.PeopleHomeNavigatorAdapter;
import com.mcxtzhang.indexlib.base.BaseFragment;
import com.mcxtzhang.indexlib.base.BaseFragmentAdapter;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 调试系统排行-->项目排行
 */
public class FragmentDebugSystemRankingProject extends BaseFragment<DebugSystemRankingActivity> {

    private MagicIndicator mIndicatorDebugSystemRankingProjectHome;
    private ViewPager mVpDebugSystemRankingProjectHome;
    /**
     * Also serves as the built-once flag: once it is non-null, the pager and indicator are already
     * wired and initAdapter does nothing.
     */
    private PeopleHomeNavigatorAdapter maintainingAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_debug_system_ranking_project;
    }

    @Override
    protected void initView() {
        mIndicatorDebugSystemRankingProjectHome = findViewById(R.id.indicator_debug_system_ranking_project_home);
        mVpDebugSystemRankingProjectHome = findViewById(R.id.vp_debug_system_ranking_project_home);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Wiring happens here rather than in initView, and the null check in initAdapter keeps
        // later resumes from replacing the tabs and the pages already loaded.
        initAdapter();
    }

    private void initAdapter() {
        if (maintainingAdapter == null) {
            maintainingAdapter = new PeopleHomeNavigatorAdapter(mVpDebugSystemRankingProjectHome);
            // Titles are matched to pages by index, so this array must keep the same count and
            // order as the four fragments added below: title 0 goes with TOTAL_DURATION, title 3
            // with MACHINE.
            maintainingAdapter.setTitleName(new String[]{"总工期", "电", "炉", "机"});
            BaseFragmentAdapter adapter = new BaseFragmentAdapter(this);
            adapter.addFragment(FragmentDebugSystemRankingProjectChild.getInstance(DebugSystemRankingProjectHomeListType.TOTAL_DURATION));
            adapter.addFragment(FragmentDebugSystemRankingProjectChild.getInstance(DebugSystemRankingProjectHomeListType.ELECTRICITY));
            adapter.addFragment(FragmentDebugSystemRankingProjectChild.getInstance(DebugSystemRankingProjectHomeListType.FURNACE));
            adapter.addFragment(FragmentDebugSystemRankingProjectChild.getInstance(DebugSystemRankingProjectHomeListType.MACHINE));
            // The pager gets its pages before the navigator is built, so the indicator created
            // below has pages to follow.
            mVpDebugSystemRankingProjectHome.setAdapter(adapter);
            CommonNavigator commonNavigator = new CommonNavigator(getContext());
            // Adjust mode spreads the titles across the indicator's width instead of letting them
            // scroll.
            commonNavigator.setAdjustMode(true);
            commonNavigator.setAdapter(maintainingAdapter);
            mIndicatorDebugSystemRankingProjectHome.setNavigator(commonNavigator);
            // Binding forwards the pager's scroll and page changes to the indicator, so swiping
            // the pages moves the highlighted tab.
            ViewPagerHelper.bind(mIndicatorDebugSystemRankingProjectHome, mVpDebugSystemRankingProjectHome);
        }
    }
}

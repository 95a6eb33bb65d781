/*
 * Shows three tool-management tabs on one screen: a ViewPager holds the project, debug-tool and
 * device fragments, and a MagicIndicator above it shows the matching titles built by
 * ToolsHomeNavigatorAdapter. initView finds both widgets and initData wires them together, so
 * initData depends on initView having set the fields. ViewPagerHelper.bind keeps the indicator and
 * the pager in step when the user swipes. Tapping a title changes the page through the navigator
 * adapter's own click listener.
 */
package com.galnovik.urban.environmental.debugging.ui.home.tools;

import androidx.viewpager.widget.ViewPager;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.ui.home.tools.debug.home.FragmentToolsDebugHome;
import com.galnovik.urban.environmental.debugging.ui.home.tools.device.home.FragmentToolsDeviceHome;
import com.galnovik.urban.environmental.debugging.ui.home.tools.project.home.FragmentToolsProjectHome;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.BaseFragmentAdapter;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 调试工具
 */
public class DebugSystemToolsActivity extends BaseActivity {

    private MagicIndicator mIndicatorToolsHome;
    private ViewPager mViewPagerToolsHome;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_debug_system_tools;
    }

    @Override
    protected void initView() {
        mIndicatorToolsHome = findViewById(R.id.indicator_tools_home);
        mViewPagerToolsHome = findViewById(R.id.view_pager_tools_home);
    }

    @Override
    protected void initData() {
        ToolsHomeNavigatorAdapter navigatorToolsHome = new ToolsHomeNavigatorAdapter(mViewPagerToolsHome);
        // Titles are paired with fragments by position only, so this order must match the
        // addFragment calls below: index 0 is the project fragment, 1 the debug-tool fragment and
        // 2 the device fragment.
        navigatorToolsHome.setTitleName(new String[]{"项目资源排期", "调试工具统筹", "调试设备统筹"});
        BaseFragmentAdapter myVpSubAdapter = new BaseFragmentAdapter<>(this);
        myVpSubAdapter.addFragment(new FragmentToolsProjectHome());
        myVpSubAdapter.addFragment(new FragmentToolsDebugHome());
        myVpSubAdapter.addFragment(new FragmentToolsDeviceHome());
        mViewPagerToolsHome.setAdapter(myVpSubAdapter);
        CommonNavigator commonNavigatorToolsHome = new CommonNavigator(getContext());
        // Adjust mode spreads the three titles across the indicator's width instead of letting
        // them scroll.
        commonNavigatorToolsHome.setAdjustMode(true);
        commonNavigatorToolsHome.setAdapter(navigatorToolsHome);
        mIndicatorToolsHome.setNavigator(commonNavigatorToolsHome);
        ViewPagerHelper.bind(mIndicatorToolsHome, mViewPagerToolsHome);
    }
}

/*
 * Builds a screen with two swipeable tabs, each showing one type of task list, and a title strip
 * above them. Each tab holds an OmInspectionListFragment created for one task-type code. The strip
 * gets its titles from OmInspectionNavigatorAdapter and stays in step with the ViewPager.
 * Switching pages hides the soft keyboard, so input left open for one tab's search field does not
 * stay up over the next tab.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.mainList;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.galnovik.urban.environmental.operationmaintenance.R;
import com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.mainList.fragment.OmInspectionListFragment;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.BaseFragmentAdapter;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class OmInspectionListActivity extends BaseActivity {

    private MagicIndicator mMagicIndicatorOmInspectionList;
    private ViewPager mVpOmInspectionList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_om_inspection_list;
    }

    @Override
    protected void initView() {
        mMagicIndicatorOmInspectionList = findViewById(R.id.magic_indicator_om_inspection_list);
        // initData uses both views found here, so they must be set before it runs.
        mVpOmInspectionList = findViewById(R.id.vp_om_inspection_list);
    }

    @Override
    protected void initListener() {
        mVpOmInspectionList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Fires on every page change, whether it came from a swipe or from a title tap.
                KeyboardUtils.hideSoftInput(OmInspectionListActivity.this);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initData() {
        OmInspectionNavigatorAdapter omInspectionNavigatorAdapter = new OmInspectionNavigatorAdapter(mVpOmInspectionList);
        // The title order must match the fragment order below: index 0 is the INSPECTION fragment
        // and index 1 is the POINT_CHECK fragment. A mismatch would label each tab with the
        // other's name.
        omInspectionNavigatorAdapter.setTitleName(new String[]{"巡检", "点检"});

        BaseFragmentAdapter fragmentAdapter = new BaseFragmentAdapter(OmInspectionListActivity.this);
        fragmentAdapter.addFragment(OmInspectionListFragment.getInstance(OmInspectionType.INSPECTION));
        fragmentAdapter.addFragment(OmInspectionListFragment.getInstance(OmInspectionType.POINT_CHECK));
        mVpOmInspectionList.setAdapter(fragmentAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the titles evenly across the strip's width instead of letting it
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(omInspectionNavigatorAdapter);
        mMagicIndicatorOmInspectionList.setNavigator(commonNavigator);
        // Keeps the indicator in step with pager scrolling; the adapter's click listener handles
        // the opposite direction, from a title tap to the pager.
        ViewPagerHelper.bind(mMagicIndicatorOmInspectionList, mVpOmInspectionList);
    }
}

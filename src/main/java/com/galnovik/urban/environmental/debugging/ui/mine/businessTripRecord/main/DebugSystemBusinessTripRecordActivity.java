/*
 * Shows a business-trip record screen whose body is a non-scrolling pager with two fragment pages
 * (a trip and leave table, then a trip map) under a tab strip that selects between them. initView
 * only looks up the two widgets, and initData then fills them, so initData must run after initView
 * or both fields are still null. The pager adapter fixes the page order, and the navigator adapter
 * holds the same pager so that a title click can switch pages. The right-hand action opens the
 * attendance record screen.
 */
package com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.main;

import android.view.View;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.attendance.BaseAttendanceRecordActivity;
import com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.main.map.FragmentDebugSystemBusinessTripMap;
import com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.main.table.FragmentDebugSystemBusinessTripTable;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.BaseFragmentAdapter;
import com.ts.widget.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

//出差记录
public class DebugSystemBusinessTripRecordActivity extends BaseActivity {
    /**
     * Tab strip above the pager; it is given its navigator in initData.
     */
    private MagicIndicator mMagicDebugSystemBusinessTrip;
    private NoScrollViewPager mVpDebugSystemBusinessTrip;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_debug_system_business_trip_record;
    }

    @Override
    protected void initView() {
        mMagicDebugSystemBusinessTrip = findViewById(R.id.magic_debug_system_business_trip);
        mVpDebugSystemBusinessTrip = findViewById(R.id.vp_debug_system_business_trip);
    }

    @Override
    public void onRightClick(View view) {
        startActivity(BaseAttendanceRecordActivity.class);//考勤记录
    }

    @Override
    protected void initData() {
        //ViewPager数据
        BaseFragmentAdapter pagerAdapter = new BaseFragmentAdapter<>(this);
        // Page 0 is the table and page 1 is the map; this order must match the title order in
        // DebugSystemBusinessTripRecordNavigatorAdapter, because each title's array index is the
        // page it opens.
        pagerAdapter.addFragment(new FragmentDebugSystemBusinessTripTable());//出差休假表
        pagerAdapter.addFragment(new FragmentDebugSystemBusinessTripMap());//出差地图
        mVpDebugSystemBusinessTrip.setAdapter(pagerAdapter);

        //MagicIndicator数据
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // The adapter keeps this pager so that tapping title i calls setCurrentItem(i).
        commonNavigator.setAdapter(new DebugSystemBusinessTripRecordNavigatorAdapter(mVpDebugSystemBusinessTrip));
        // Adjust mode spreads the titles evenly across the strip's width, so with two titles each
        // takes half.
        commonNavigator.setAdjustMode(true);// 平分模式
        mMagicDebugSystemBusinessTrip.setNavigator(commonNavigator);
        // Binding sends the pager's scroll and selection events to the indicator, so the highlight
        // follows swipes as well as taps.
        ViewPagerHelper.bind(mMagicDebugSystemBusinessTrip, mVpDebugSystemBusinessTrip);

    }
}

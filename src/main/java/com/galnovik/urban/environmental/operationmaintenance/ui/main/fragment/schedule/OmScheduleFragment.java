/*
 * Hosts the schedule tab as a ViewPager of three child fragments, with a MagicIndicator title bar
 * bound to it. Each title can show a count. initData first registers this fragment with
 * DataStatisticsManager, then builds the navigator adapter over titleName, the pager adapter and
 * the indicator binding. onEvent maps an event type to a tab index, rewrites that entry of
 * titleName and calls notifyDataSetChanged on the adapter that was given the array. onDestroy
 * unregisters the fragment.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.main.fragment.schedule;

import androidx.viewpager.widget.ViewPager;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.galnovik.urban.environmental.operationmaintenance.ui.main.OmMainActivity;
import com.galnovik.urban.environmental.operationmaintenance.ui.main.fragment.schedule.observer.DataStatisticsEvent;
import com.galnovik.urban.environmental.operationmaintenance.ui.main.fragment.schedule.observer.DataStatisticsManager;
import com.galnovik.urban.environmental.operationmaintenance.ui.main.fragment.schedule.observer.Observer;
import com.galnovik.urban.environmental.operationmaintenance.ui.main.fragment.schedule.patrolInspection.OmWaitPatrolInspectionFragment;
import com.galnovik.urban.environmental.operationmaintenance.ui.main.fragment.schedule.spotcheck.OmWaitSpotCheckFragment;
import com.galnovik.urban.environmental.operationmaintenance.ui.main.fragment.schedule.todo.OmTodoFragment;
import com.galnovik.urban.environmental.operationmaintenance.ui.schedule.todo.list.TodoHomeNavigatorAdapter;
import com.mcxtzhang.indexlib.base.BaseFragment;
import com.mcxtzhang.indexlib.base.BaseFragmentAdapter;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * Summary: 运维主页「日程」标签：待办、待巡检、待点检三个子页。
 * 子页通过 DataStatisticsManager 发布各自的数量（类型 "todo"、"1"、"2"），这里写进对应标题。
 */
public class OmScheduleFragment extends BaseFragment<OmMainActivity> implements Observer<DataStatisticsEvent> {

    /**
     * 标题顺序与 initData 中子页的添加顺序一致
     */
    private static final String[] TITLES = {"待办", "待巡检", "待点检"};
    /**
     * Working copy of TITLES that onEvent overwrites with counted titles, while TITLES keeps the
     * bare names so that a count of 0 can restore them.
     */
    private final String[] titleName = TITLES.clone();
    private MagicIndicator mIndicatorOmSchedule;
    private ViewPager mVpOmSchedule;
    /**
     * Stays null until initData runs, which is why onEvent checks it before use.
     */
    private TodoHomeNavigatorAdapter navigatorAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_om_schedule;
    }

    @Override
    protected void initView() {
        mIndicatorOmSchedule = findViewById(R.id.indicator_om_schedule);
        mVpOmSchedule = findViewById(R.id.vp_om_schedule);
    }

    @Override
    protected void initData() {
        // 先注册，子页的首次数量也能收到
        DataStatisticsManager.getInstance().registerObserver(this);
        navigatorAdapter = new TodoHomeNavigatorAdapter(mVpOmSchedule);
        navigatorAdapter.setTitleName(titleName);

        BaseFragmentAdapter adapter = new BaseFragmentAdapter<>(this);
        adapter.addFragment(new OmTodoFragment());
        adapter.addFragment(new OmWaitPatrolInspectionFragment());
        adapter.addFragment(new OmWaitSpotCheckFragment());
        // A limit of 2 with three tabs keeps every other page alive, so no child fragment is
        // destroyed when the user switches tabs.
        mVpOmSchedule.setOffscreenPageLimit(TITLES.length - 1);
        mVpOmSchedule.setAdapter(adapter);

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(navigatorAdapter);
        mIndicatorOmSchedule.setNavigator(commonNavigator);
        // Binds the indicator to the pager so that swiping moves the indicator and the indicator
        // follows the current page.
        ViewPagerHelper.bind(mIndicatorOmSchedule, mVpOmSchedule);
    }

    @Override
    protected void initListener() {
    }

    /**
     * 数量变化时更新对应标题，例如待办 35 条显示「待办(35)」，0 条只显示「待办」
     */
    @Override
    public void onEvent(DataStatisticsEvent event) {
        // Matches on the exact type strings, and the result follows the tab order of TITLES: "1"
        // maps to index 1 (待巡检), and any other string gives -1.
        int index = "todo".equals(event.getType()) ? 0 : "1".equals(event.getType()) ? 1 : "2".equals(event.getType()) ? 2 : -1;
        // Ignores unknown types, and also drops events that arrive before initData has created the
        // navigator adapter.
        if (index < 0 || navigatorAdapter == null) return;
        // For example, type "2" with count 4 sets index 2 to 待点检(4), and a later count of 0
        // restores the bare 待点检.
        titleName[index] = event.getCount() > 0 ? TITLES[index] + "(" + event.getCount() + ")" : TITLES[index];
        navigatorAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        // Unregistering before super ensures DataStatisticsManager no longer calls onEvent on a
        // destroyed fragment.
        DataStatisticsManager.getInstance().unregisterObserver(this);
        super.onDestroy();
    }
}

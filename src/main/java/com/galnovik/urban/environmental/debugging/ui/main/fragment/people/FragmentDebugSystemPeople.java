/*
 * Builds the people management page: a toolbar with search, add, blacklist and back actions over
 * three tabbed child lists. initData creates the tab titles, adds one
 * FragmentDebugSystemPeopleHomeChild per tab with indices 0 to 2 in the same order, and binds a
 * MagicIndicator navigator to the pager so tabs and pages stay in step. After returning from the
 * add or blacklist screens, the visible child list is shown loading and refreshed.
 */
package com.galnovik.urban.environmental.debugging.ui.main.fragment.people;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.ui.home.search.DebugSystemHomeSearchActivity;
import com.galnovik.urban.environmental.debugging.ui.main.DebugSystemHomeActivity;
import com.galnovik.urban.environmental.debugging.ui.people.add.PeopleAddActivity;
import com.galnovik.urban.environmental.debugging.ui.people.blacklist.DebugSystemPeopleBlacklistActivity;
import com.mcxtzhang.indexlib.base.BaseFragment;
import com.mcxtzhang.indexlib.base.BaseFragmentAdapter;
import com.ts.immersionbar.ImmersionBar;
import com.ts.widget.NoScrollViewPager;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 人员管理主页
 */
public class FragmentDebugSystemPeople extends BaseFragment<DebugSystemHomeActivity> implements View.OnClickListener {
    private ImageView mIvToolbarPeopleHomeSearch;
    private ImageView mIvToolbarPeopleHomeAdd;
    private MagicIndicator mIndicatorPeopleHome;
    private NoScrollViewPager mViewPagerPeopleHome;
    private TextView mTvDebugSystemPeopleBlacklist;
    /**
     * 返回
     */
    private ImageView mBackView;
    /**
     * Created in initData and read in refreshFragmentData; it holds only
     * FragmentDebugSystemPeopleHomeChild instances, which the cast there relies on.
     */
    private BaseFragmentAdapter<Fragment> fragmentAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_debug_system_people;
    }

    @Override
    protected void initView() {
        // Pads the toolbar for the status bar so the page can draw behind it.
        ImmersionBar.with(this)
                .titleBar(findViewById(R.id.toolbar_people_home))
                .init();

        mIvToolbarPeopleHomeSearch = findViewById(R.id.iv_toolbar_people_home_search);
        mIvToolbarPeopleHomeAdd = findViewById(R.id.iv_toolbar_people_home_add);
        mIndicatorPeopleHome = findViewById(R.id.indicator_people_home);
        mViewPagerPeopleHome = findViewById(R.id.view_pager_people_home);
        mTvDebugSystemPeopleBlacklist = findViewById(R.id.tv_debug_system_people_blacklist);
        mBackView = findViewById(R.id.iv_debug_system_people_back);
    }

    @Override
    protected void initListener() {
        mTvDebugSystemPeopleBlacklist.setOnClickListener(this);
        mIvToolbarPeopleHomeSearch.setOnClickListener(this);
        mIvToolbarPeopleHomeAdd.setOnClickListener(this);
        mBackView.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        //指示器标题
        PeopleHomeNavigatorAdapter peopleHomeNavigatorAdapter = new PeopleHomeNavigatorAdapter(mViewPagerPeopleHome);
        // The order of these three titles must match the order in which the child fragments are
        // added below, because the indicator and the pager are matched by position.
        peopleHomeNavigatorAdapter.setTitleName(new String[]{
                "调试", "运维", "人力"
        });

        //Fragment的Adapter
        fragmentAdapter = new BaseFragmentAdapter<>(this);
        fragmentAdapter.addFragment(new FragmentDebugSystemPeopleHomeChild(0));
        fragmentAdapter.addFragment(new FragmentDebugSystemPeopleHomeChild(1));
        fragmentAdapter.addFragment(new FragmentDebugSystemPeopleHomeChild(2));
        mViewPagerPeopleHome.setAdapter(fragmentAdapter);

        //指示器
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the three tabs evenly across the indicator width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(peopleHomeNavigatorAdapter);

        mIndicatorPeopleHome.setNavigator(commonNavigator);

        // Keeps the selected tab and the current page in step in both directions.
        ViewPagerHelper.bind(mIndicatorPeopleHome, mViewPagerPeopleHome);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.iv_toolbar_people_home_search) {
            startActivity(DebugSystemHomeSearchActivity.class);
        } else if (id == R.id.iv_toolbar_people_home_add) {
            // The result code and data are ignored; the list is refreshed whenever the add screen
            // returns.
            startActivityForResult(PeopleAddActivity.class, (resultCode, data) -> {
                //刷新列表
                refreshFragmentData();
            });
        } else if (id == R.id.tv_debug_system_people_blacklist) {
            startActivityForResult(DebugSystemPeopleBlacklistActivity.class, (resultCode, data) -> {
                //刷新列表
                refreshFragmentData();
            });
        } else if (id == R.id.iv_debug_system_people_back) {
            // Closes the host activity, not only this fragment.
            finish();
        }
    }

    /**
     * 刷新数据
     */
    private void refreshFragmentData() {
        // Only fragments that are both added and visible are refreshed, so tabs that are off
        // screen keep their current data.
        List<Fragment> allFragment = fragmentAdapter.getAllFragment();
        if (allFragment != null && allFragment.size() > 0) {
            for (Fragment fragment : allFragment) {
                if (fragment.isAdded() && fragment.isVisible()) {
                    // The cast holds because initData adds only FragmentDebugSystemPeopleHomeChild
                    // pages to this adapter.
                    FragmentDebugSystemPeopleHomeChild child = (FragmentDebugSystemPeopleHomeChild) fragment;
                    child.showLoading();
                    // The loading state is shown first so it covers the list until onRefresh
                    // delivers new data.
                    child.onRefresh();
                }
            }
        }
    }
}

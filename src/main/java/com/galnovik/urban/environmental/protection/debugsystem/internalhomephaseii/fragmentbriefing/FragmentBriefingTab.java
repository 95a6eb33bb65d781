/*
 * Holds the two briefing lists as pages of a ViewPager, with a tab title strip above them and a
 * toolbar button that opens the add-briefing screen. initData builds both FragmentBriefing pages,
 * the title strip and the pager adapter, then binds the strip to the pager. Titles, fragments and
 * the type values 1 and 2 line up by index.
 */
package com.galnovik.urban.environmental.protection.debugsystem.internalhomephaseii.fragmentbriefing;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.debugsystem.briefingadd.BriefingAddActivity;
import com.galnovik.urban.environmental.protection.lazfragment.LazyFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class FragmentBriefingTab extends LazyFragment
        implements ViewPager.OnPageChangeListener , View.OnClickListener {

    private MagicIndicator mMagicIndicator;

    private ViewPager mViewPager;

    private View mToolbarRightView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_internal_briefing_tab;
    }

    @Override
    protected void initView() {
        Toolbar mToolbar = findViewById(R.id.toolbar_briefing);
        initToolbar(mToolbar);
        findViewById(R.id.tv_toolbar_briefing_title);

        mToolbarRightView = findViewById(R.id.iv_toolbar_briefing_right);

        mMagicIndicator = findViewById(R.id.magic_indicator_briefing);
        mViewPager = findViewById(R.id.view_pager_briefing);
    }

    @Override
    protected void initListener() {
        mViewPager.addOnPageChangeListener(this);
        mToolbarRightView.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // 初始化
        briefingType = 1;

        // Index 0 pairs with type 1 and index 1 with type 2. The title array and the fragment list
        // must stay the same length, because the strip counts titles while the pager counts
        // fragments.
        final String[] titleName = {"项目简报", "运维部简报"};

        final List<Fragment> fragments = new ArrayList<>();
        fragments.add(FragmentBriefing.getInstance(1));
        fragments.add(FragmentBriefing.getInstance(2));

        // 使用第三方控件 MagicIndicator
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleName.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#66FFFFFF"));
                simplePagerTitleView.setText(titleName[index]);
                simplePagerTitleView.setSelectedColor(Color.parseColor("#59a5eb"));
                simplePagerTitleView.setTextSize(16);
                // Tapping a title moves the pager, and the bind call below moves the highlight
                // back onto the strip, so the two stay in step either way.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        });
        // Adjust mode spreads the titles over the full width instead of letting the strip scroll.
        commonNavigator.setAdjustMode(true);
        mMagicIndicator.setNavigator(commonNavigator);

        // The child fragment manager is used because these pages live inside this fragment rather
        // than directly in the activity.
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });

        // Forwards the pager's scroll and selection events to the strip so the highlighted title
        // follows swipes.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    private int briefingType;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Position 0 gives 1 and position 1 gives 2, matching the types passed to getInstance.
        briefingType = position + 1;
        // getView is null when no view exists yet or after it is gone. Hiding the keyboard keeps a
        // search box on the page just left from holding it open.
        if (getView() != null) {
            KeyboardUtils.hideSoftInput(getView());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View view) {
        if (view == mToolbarRightView) // 新增简报
        {
            // The id is null here, whereas FragmentBriefing passes the row's id when it opens this
            // screen for an unanswered briefing.
            BriefingAddActivity.startIntent(getContext(), true, null, false);
        }
    }
}

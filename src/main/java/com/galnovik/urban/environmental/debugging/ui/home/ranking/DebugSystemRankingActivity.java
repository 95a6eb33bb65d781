/*
 * Hosts two ranking pages in a ViewPager2 and switches between them only through two tab
 * TextViews, because swiping is turned off. initView finds the views and wires the listeners, and
 * initData then builds the adapter with the project page at index 0 and the people page at index
 * 1. onClick reads the clicked tab's tag as the page index, so each tab's tag must be a String
 * holding the index of its page in that adapter order.
 */
package com.galnovik.urban.environmental.debugging.ui.home.ranking;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.ui.home.ranking.fragment.people.FragmentDebugSystemRankingPeople;
import com.galnovik.urban.environmental.debugging.ui.home.ranking.fragment.project.FragmentDebugSystemRankingProject;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.BaseFragmentXAdapter;
import com.ts.immersionbar.ImmersionBar;

public class DebugSystemRankingActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIvDebugSystemRankingBack;//返回
    private TextView mTvDebugSystemRankingProject;//项目排行榜
    private TextView mTvDebugSystemRankingPeople;//人员排行榜
    private ViewPager2 mVpDebugSystemRankingContent;//内容

    @Override
    protected int getLayoutId() {
        return R.layout.activity_debug_system_ranking;
    }

    @Override
    protected void initView() {
        //沉浸式状态栏
        ImmersionBar.with(this)
                .titleBar(findViewById(R.id.toolbar_ranking_home))
                .init();
        mIvDebugSystemRankingBack = findViewById(R.id.iv_debug_system_ranking_back);
        // The back icon closes this screen and returns to whatever screen started it.
        mIvDebugSystemRankingBack.setOnClickListener(v -> {
            finish();
        });
        mTvDebugSystemRankingProject = findViewById(R.id.tv_debug_system_ranking_project);
        mTvDebugSystemRankingPeople = findViewById(R.id.tv_debug_system_ranking_people);
        mVpDebugSystemRankingContent = findViewById(R.id.vp_debug_system_ranking_content);

        //禁止滑动
        mVpDebugSystemRankingContent.setUserInputEnabled(false);
        mTvDebugSystemRankingProject.setOnClickListener(this);
        mTvDebugSystemRankingPeople.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        BaseFragmentXAdapter baseFragmentXAdapter = new BaseFragmentXAdapter(this);
        baseFragmentXAdapter.addFragment(new FragmentDebugSystemRankingProject());
        baseFragmentXAdapter.addFragment(new FragmentDebugSystemRankingPeople());
        mVpDebugSystemRankingContent.setAdapter(baseFragmentXAdapter);
        // Calling onClick directly on start selects the project tab and moves to its page, which
        // depends on that tab's tag parsing to 0.
        onClick(mTvDebugSystemRankingProject);
    }

    @Override
    public void onClick(View v) {
        // Both tabs are cleared before the clicked one is marked, so exactly one tab shows as
        // selected. A null or non-numeric tag makes Integer.parseInt throw, and a tag that is not
        // a String fails the cast.
        mTvDebugSystemRankingProject.setSelected(false);
        mTvDebugSystemRankingPeople.setSelected(false);
        mVpDebugSystemRankingContent.setCurrentItem(Integer.parseInt((String) v.getTag()));
        v.setSelected(true);
    }
}

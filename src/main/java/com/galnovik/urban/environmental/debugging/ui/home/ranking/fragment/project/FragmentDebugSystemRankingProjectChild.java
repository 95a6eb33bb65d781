/*
 * One ranking list for one category, with pull-to-refresh, load-more paging, empty and error
 * states, and tap-to-open details. The category comes from the arguments set by getInstance.
 * initData, refresh, retry and load-more all call FragmentDebugSystemRankingProjectOperate with
 * the category and the page held in pageHelper. Its results come back through the callback
 * methods. Those methods treat page 1 as a fresh list: they replace the rows or show the empty or
 * error layout. Any other page appends rows or ends load-more. pageHelper is the one shared state,
 * and each request path changes it before asking for data.
 */
package com.galnovik.urban.environmental.debugging.ui.home.ranking.fragment.project;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.DebugManagementRanking;
import com.galnovik.urban.environmental.debugging.ui.home.projectdebug.info.ProjectDebugInfoActivity;
import com.galnovik.urban.environmental.debugging.ui.home.ranking.DebugSystemRankingActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mcxtzhang.indexlib.base.BaseFragment;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.utils.PageHelper;
import com.mcxtzhang.indexlib.utils.StringUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.view.HintLayout;

/**
 * 调试系统排行-->项目排行列表
 */
public class FragmentDebugSystemRankingProjectChild extends BaseFragment<DebugSystemRankingActivity>
        implements FragmentDebugSystemRankingProjectCallback, BaseQuickAdapter.OnItemClickListener
        , StatusAction, HintLayout.OnRetryListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private RecyclerView mRcvDebugSystemRankingProjectChild;
    private TextView mTvRcvDebugSystemRankingProjectChildCount;
    private FragmentDebugSystemRankingProjectAdapter fragmentDebugSystemRankingProjectAdapter;
    private PageHelper pageHelper;
    private FragmentDebugSystemRankingProjectOperate fragmentDebugSystemRankingProjectOperate;
    private SwipeRefreshLayout mSrlDebugSystemRankingProject;
    /**
     * Category key sent with every request. It is read from the arguments in initData and is null
     * before that.
     */
    private String type;

    /**
     * Keeps the category in the arguments bundle rather than in a field, so it is still there when
     * the system re-creates the fragment.
     */
    public static FragmentDebugSystemRankingProjectChild getInstance(DebugSystemRankingProjectHomeListType type) {
        Bundle bundle = new Bundle();
        // This key must match the one read in initData.
        bundle.putSerializable("RANKING_PROJECT_TYPE", type);
        FragmentDebugSystemRankingProjectChild projectHome = new FragmentDebugSystemRankingProjectChild();
        projectHome.setArguments(bundle);
        return projectHome;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_debug_system_ranking_project_child;
    }

    @Override
    protected void initView() {
        mTvRcvDebugSystemRankingProjectChildCount = findViewById(R.id.tv_rcv_debug_system_ranking_project_child_count);
        mRcvDebugSystemRankingProjectChild = findViewById(R.id.rcv_debug_system_ranking_project_child);
        mRcvDebugSystemRankingProjectChild.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSrlDebugSystemRankingProject = findViewById(R.id.srl_debug_system_ranking_project);
        fragmentDebugSystemRankingProjectAdapter = new FragmentDebugSystemRankingProjectAdapter();
        fragmentDebugSystemRankingProjectAdapter.bindToRecyclerView(mRcvDebugSystemRankingProjectChild);
    }

    @Override
    protected void initListener() {
        mSrlDebugSystemRankingProject.setOnRefreshListener(this);
        fragmentDebugSystemRankingProjectAdapter.setOnItemClickListener(this);
        // Load-more calls onLoadMoreRequested as the list nears its end, and the page number for
        // it comes from pageHelper.
        fragmentDebugSystemRankingProjectAdapter.setOnLoadMoreListener(this, mRcvDebugSystemRankingProjectChild);
    }

    @Override
    protected void initData() {
        // Without arguments or the key, this throws a NullPointerException, so instances must come
        // from getInstance.
        type = ((DebugSystemRankingProjectHomeListType) getArguments().getSerializable("RANKING_PROJECT_TYPE")).getType();
        pageHelper = new PageHelper();
        fragmentDebugSystemRankingProjectOperate = new FragmentDebugSystemRankingProjectOperate(this);
        // Shows the loading layout until one of the result callbacks swaps in the content, empty
        // or error state.
        showLoading();
        fragmentDebugSystemRankingProjectOperate.getRankingProjectList(type, pageHelper.getPage());
    }


    @Override
    public void onResultRankingProjectListSuccess(DebugManagementRanking debugManagementRanking) {
        // The answer can arrive after the user has left the ranking screen.
        if (!isAdded()) {
            return;
        }
        // Stops a running pull-to-refresh spinner on every outcome, including the empty case that
        // returns early.
        if (mSrlDebugSystemRankingProject.isRefreshing()) {
            mSrlDebugSystemRankingProject.setRefreshing(false);
        }
        // Only the first entry of the outer data list is used. A null response, no outer entries,
        // or a first entry with no rows all count as empty.
        if (debugManagementRanking == null || debugManagementRanking.getData() == null || debugManagementRanking.getData().size() == 0 ||
                debugManagementRanking.getData().get(0).getData() == null || debugManagementRanking.getData().get(0).getData().size() == 0) {
            // An empty first page shows the empty layout and a total of 0. An empty later page
            // only means there are no more pages.
            if (pageHelper.getPage() == 1) {
                showEmpty();
                String totalSrc = String.format(getResources().getString(R.string.debug_system_prodebug_home_total), 0);
                TextUtilsX.setText(mTvRcvDebugSystemRankingProjectChildCount, StringUtils.matcherSearchText(Color.BLACK, totalSrc, String.valueOf(0)));
            } else {
                fragmentDebugSystemRankingProjectAdapter.loadMoreEnd();
            }
            return;
        }
        DebugManagementRanking.DataBean dataBean = debugManagementRanking.getData().get(0);
        // The total is the server's zcount, not the number of rows loaded. For example, zcount 37
        // fills the string resource with 37, and "37" is passed as the text to match in black.
        String totalSrc = String.format(getResources().getString(R.string.debug_system_prodebug_home_total), dataBean.getZcount());
        if (pageHelper.getPage() == 1) {
            showComplete();
            // Replacing the rows is what makes a refresh drop pages that load-more appended
            // earlier.
            fragmentDebugSystemRankingProjectAdapter.setNewData(dataBean.getData());
        } else {
            fragmentDebugSystemRankingProjectAdapter.addData(dataBean.getData());
            fragmentDebugSystemRankingProjectAdapter.loadMoreComplete();
        }
        TextUtilsX.setText(mTvRcvDebugSystemRankingProjectChildCount, StringUtils.matcherSearchText(Color.BLACK, totalSrc, String.valueOf(dataBean.getZcount())));
    }

    @Override
    public void onResultRankingProjectListFail(String errorMsg) {
        if (!isAdded()) {
            return;
        }
        if (mSrlDebugSystemRankingProject.isRefreshing()) {
            mSrlDebugSystemRankingProject.setRefreshing(false);
        }
        // A first-page failure shows the error layout, whose retry calls onHintLayoutRetryClick. A
        // later-page failure marks load-more as failed and undoes the next() made in
        // onLoadMoreRequested, so the following attempt asks for the same page.
        if (pageHelper.getPage() == 1) {
            showError(this);
        } else {
            fragmentDebugSystemRankingProjectAdapter.loadMoreFail();
            pageHelper.last();
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DebugManagementRanking.DataBean.DataBeanX dataBeanX = fragmentDebugSystemRankingProjectAdapter.getItem(position);
        Bundle bundle = new Bundle();
        // The detail screen receives the tapped project's id under this key.
        bundle.putString("PROJECT_ITEM_ID", dataBeanX.getProjectId());
        startActivity(ProjectDebugInfoActivity.class, bundle);
    }

    @Override
    public HintLayout getHintLayout() {
        // StatusAction shows its loading, empty, complete and error states in this layout.
        return findViewById(R.id.hl_debug_system_ranking_project);
    }

    @Override
    public void onHintLayoutRetryClick(HintLayout layout) {
        // Retry shows the loading layout and then reuses the refresh path, which starts again at
        // the first page.
        showLoading();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Going back to the first page makes the success handler replace the list instead of
        // appending to it.
        pageHelper.reset();
        fragmentDebugSystemRankingProjectOperate.getRankingProjectList(type, pageHelper.getPage());
    }

    @Override
    public void onLoadMoreRequested() {
        // The page moves forward before the request. The failure handler moves it back if that
        // page cannot be loaded.
        pageHelper.next();
        fragmentDebugSystemRankingProjectOperate.getRankingProjectList(type, pageHelper.getPage());
    }
}

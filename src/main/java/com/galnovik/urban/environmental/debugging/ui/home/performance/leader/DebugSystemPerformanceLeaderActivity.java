/*
 * Lists performance records for one year and quarter, page by page. The user can step between
 * quarters, open a person's detail screen, or score a record. Requests go through
 * DebugSystemPerformanceLeaderOperate, which reports back to the two onResultPerformanceLeaderData
 * methods here. pageHelper is state shared by refresh, load-more and the result handlers: on page
 * 1 a result replaces the list, and on later pages it is appended. onRefresh reloads currentYear
 * and currentQuarter from the start. The arrows move the quarter, and the forward arrow is held
 * back once the present quarter is reached.
 */
package com.galnovik.urban.environmental.debugging.ui.home.performance.leader;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.ZgDebugPerformanceListBean;
import com.galnovik.urban.environmental.debugging.ui.home.performance.leader.info.DebugSystemPerformanceLeaderInfoActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.utils.PageHelper;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.utils.TimeUtils;
import com.mcxtzhang.indexlib.view.HintLayout;

public class DebugSystemPerformanceLeaderActivity extends BaseActivity implements View.OnClickListener,
        DebugSystemPerformanceLeaderCallback, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener, StatusAction, SwipeRefreshLayout.OnRefreshListener,
        HintLayout.OnRetryListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * The year and quarter when the screen was created. They are the starting view and the upper
     * limit for forward navigation.
     */
    private final int defaultYear = TimeUtils.getCurrentYear();
    private final int defaultQuarter = TimeUtils.getCurrentQuarter();
    /**
     * The period being shown. Only the arrow handlers change it, and every request sends it.
     */
    private int currentYear;
    private int currentQuarter;
    private ImageView mIvPerformanceLeaderLeft;
    private TextView mTvPerformanceLeaderTitle;
    private ImageView mIvPerformanceLeaderRight;
    private TextView mTvPerformanceLeaderSortProject;
    private TextView mTvPerformanceLeaderPersonProject;
    private TextView mTvPerformanceLeaderSortLeader;
    private TextView mTvPerformanceLeaderSortTotal;
    private RecyclerView mRcvPerformanceLeaderList;
    private PerformanceLeaderAdapter performanceLeaderAdapter;
    private PageHelper pageHelper;
    private DebugSystemPerformanceLeaderOperate debugSystemPerformanceLeaderOperate;
    private HintLayout mHlPerformanceLeaderList;
    private SwipeRefreshLayout mSrlPerformanceLeaderList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_debug_system_performance_leader;
    }

    @Override
    protected void initView() {
        mIvPerformanceLeaderLeft = findViewById(R.id.iv_performance_leader_left);
        // Going back has no limit, so the left arrow is selected from the start.
        mIvPerformanceLeaderLeft.setSelected(true);
        mTvPerformanceLeaderTitle = findViewById(R.id.tv_performance_leader_title);
        mIvPerformanceLeaderRight = findViewById(R.id.iv_performance_leader_right);
        mTvPerformanceLeaderSortProject = findViewById(R.id.tv_performance_leader_sort_project);
        mTvPerformanceLeaderPersonProject = findViewById(R.id.tv_performance_leader_person_project);
        mTvPerformanceLeaderSortLeader = findViewById(R.id.tv_performance_leader_sort_leader);
        mTvPerformanceLeaderSortTotal = findViewById(R.id.tv_performance_leader_sort_total);
        mRcvPerformanceLeaderList = findViewById(R.id.rcv_performance_leader_list);
        mRcvPerformanceLeaderList.setLayoutManager(new LinearLayoutManager(this));
        performanceLeaderAdapter = new PerformanceLeaderAdapter();
        performanceLeaderAdapter.bindToRecyclerView(mRcvPerformanceLeaderList);
        mHlPerformanceLeaderList = findViewById(R.id.hl_performance_leader_list);
        mSrlPerformanceLeaderList = findViewById(R.id.srl_performance_leader_list);
    }

    @Override
    protected void initListener() {
        mIvPerformanceLeaderLeft.setOnClickListener(this);
        mIvPerformanceLeaderRight.setOnClickListener(this);
        mTvPerformanceLeaderSortProject.setOnClickListener(this);
        mTvPerformanceLeaderPersonProject.setOnClickListener(this);
        mTvPerformanceLeaderSortLeader.setOnClickListener(this);
        mTvPerformanceLeaderSortTotal.setOnClickListener(this);
        performanceLeaderAdapter.setOnItemClickListener(this);
        performanceLeaderAdapter.setOnItemChildClickListener(this);
        // Reaching the end of the list calls onLoadMoreRequested.
        performanceLeaderAdapter.setOnLoadMoreListener(this, mRcvPerformanceLeaderList);
        mSrlPerformanceLeaderList.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        pageHelper = new PageHelper();
        debugSystemPerformanceLeaderOperate = new DebugSystemPerformanceLeaderOperate(this);
        currentYear = defaultYear;
        currentQuarter = defaultQuarter;
        // The loading state covers the list until the first result or error replaces it.
        showLoading();
        onRefresh();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_performance_leader_left) {
            getLastQuarter();
        } else if (i == R.id.iv_performance_leader_right) {
            // The right arrow's selected state works as its enabled flag. getLastQuarter sets it
            // and getNextQuarter clears it at the present quarter.
            if (mIvPerformanceLeaderRight.isSelected()) {
                getNextQuarter();
            }
        } else if (i == R.id.tv_performance_leader_sort_project) {
        } else if (i == R.id.tv_performance_leader_person_project) {
        } else if (i == R.id.tv_performance_leader_sort_leader) {
        } else if (i == R.id.tv_performance_leader_sort_total) {
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping a row opens the detail screen for that record's human id.
        ZgDebugPerformanceListBean.DataBean dataBean = performanceLeaderAdapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("PERFORMANCE_STAFF_ID", dataBean.getHumanId());
        startActivity(DebugSystemPerformanceLeaderInfoActivity.class, bundle);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter registers one child click: the leader-score icon, which shows only when that
        // score is zero. The callback reloads from the first page so the new score appears.
        AddScoreDialog addScoreDialog = AddScoreDialog.getInstance(performanceLeaderAdapter.getItem(position));
        addScoreDialog.setCallback(() -> {
            showLoading();
            onRefresh();
        });
        addScoreDialog.show(getSupportFragmentManager(), "AddScoreDialog");
    }

    @Override
    public void onResultPerformanceLeaderDataSuccess(ZgDebugPerformanceListBean zgDebugPerformanceList) {
        // Stops the pull-to-refresh spinner, whatever the result.
        if (mSrlPerformanceLeaderList.isRefreshing()) {
            mSrlPerformanceLeaderList.setRefreshing(false);
        }
        // A null result, null data and an empty list all count as no data. With no data, page 1
        // shows the empty state, and a later page marks the end so load-more stops asking.
        if (zgDebugPerformanceList != null && zgDebugPerformanceList.getData() != null && zgDebugPerformanceList.getData().size() != 0) {
            if (pageHelper.getPage() == 1) {
                showComplete();
                performanceLeaderAdapter.setNewData(zgDebugPerformanceList.getData());
            } else {
                performanceLeaderAdapter.addData(zgDebugPerformanceList.getData());
                performanceLeaderAdapter.loadMoreComplete();
            }
        } else {
            if (pageHelper.getPage() == 1) {
                showEmpty();
            } else {
                performanceLeaderAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onResultPerformanceLeaderDataFail(String msg) {
        if (mSrlPerformanceLeaderList.isRefreshing()) {
            mSrlPerformanceLeaderList.setRefreshing(false);
        }
        // A failed first page shows the error state, with this activity as the retry listener. A
        // failed later page steps the page back with last(), so the next load-more asks for the
        // same page again.
        if (pageHelper.getPage() == 1) {
            showError(this);
        } else {
            performanceLeaderAdapter.loadMoreFail();
            pageHelper.last();
        }
    }

    @Override
    public HintLayout getHintLayout() {
        return mHlPerformanceLeaderList;
    }

    @Override
    public void onRefresh() {
        // pageHelper is reset before the request, so the response goes through the page-1 branches
        // and replaces the list. The title is also refreshed for the shown quarter.
        pageHelper.reset();
        constructTitleContent(currentYear, currentQuarter);
        debugSystemPerformanceLeaderOperate.getPerformanceLeaderData(String.valueOf(currentYear), String.valueOf(currentQuarter), pageHelper.getPage());
    }

    @Override
    public void onHintLayoutRetryClick(HintLayout layout) {
        showLoading();
        onRefresh();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page moves forward before the request. If the request fails, the fail handler moves
        // it back.
        pageHelper.next();
        debugSystemPerformanceLeaderOperate.getPerformanceLeaderData(String.valueOf(currentYear), String.valueOf(currentQuarter), pageHelper.getPage());
    }

    private void getLastQuarter() {
        // Wraps around: quarter 1 of year Y becomes quarter 4 of year Y-1.
        currentQuarter--;
        if (currentQuarter == 0) {
            currentQuarter = 4;
            currentYear--;
        }
        // A step back always leaves a quarter earlier than the present one, so moving forward is
        // allowed again.
        mIvPerformanceLeaderRight.setSelected(true);
        showLoading();
        onRefresh();
    }

    private void getNextQuarter() {
        // Wraps around: quarter 4 of year Y becomes quarter 1 of year Y+1.
        currentQuarter++;
        if (currentQuarter == 5) {
            currentQuarter = 1;
            currentYear++;
        }
        // Example with a present quarter of 2 in year Y. Y Q1 to Y Q2: 3>2 and Y+1>Y, so the arrow
        // is disabled. Y-1 Q4 to Y Q1: 2>2 is false, so it stays enabled. Y-1 Q3 to Y-1 Q4: Y>Y is
        // false, so it stays enabled.
        if (currentQuarter + 1 > defaultQuarter && currentYear + 1 > defaultYear) {
            mIvPerformanceLeaderRight.setSelected(false);
        }
        showLoading();
        onRefresh();
    }

    private void constructTitleContent(int year, int quarter) {
        String pos = null;
        // Any value other than 1 to 3 gets the fourth-quarter numeral. The title reads as year,
        // then the quarter as a Chinese numeral.
        if (quarter == 1) {
            pos = "一";
        } else if (quarter == 2) {
            pos = "二";
        } else if (quarter == 3) {
            pos = "三";
        } else {
            pos = "四";
        }
        TextUtilsX.setText(mTvPerformanceLeaderTitle, year + "年第" + pos + "季度");
    }
}

/*
 * Shows last quarter's performance summary at the top and a paged list of past scores below, with
 * back, pull-to-refresh, load-more, retry and an edit button. A refresh starts two requests
 * through the operate object. The summary result only fills the header and stores dataBean. The
 * first history page result also drives the loading, empty and error states. dataBean is shared
 * between the summary handler and onClick, which passes it to the score dialog, and closing the
 * dialog reloads both sections. The pageHelper counter is advanced by load-more and stepped back
 * when a later page fails.
 */
package com.galnovik.urban.environmental.debugging.ui.home.performance.personal;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.DebugPerformanceListBean;
import com.galnovik.urban.environmental.debugging.bean.DebugPerformanceListHistoryBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.utils.PageHelper;
import com.mcxtzhang.indexlib.utils.StringUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.view.HintLayout;
import com.ts.immersionbar.ImmersionBar;

/**
 *
 *    desc   : 绩效评分
 */
public class DebugSystemPerformancePersonalActivity extends BaseActivity
        implements View.OnClickListener
        , DebugSystemPerformancePersonalCallback
        , SwipeRefreshLayout.OnRefreshListener
        , BaseQuickAdapter.RequestLoadMoreListener
        , StatusAction
        , HintLayout.OnRetryListener {

    // 返回按钮
    private ImageView mIvPerformanncePersonalBack;
    // 标题
    private TextView mTvPerformanncePersonalTitle;
    // 项目绩效
    private TextView mTvPerformanncePersonalProjectscore;
    // 我的评分
    private TextView mTvPerformanncePersonalMyscore;
    // 领导评分
    private TextView mTvPerformanncePersonalLeaderscore;
    // 分数
    private TextView mTvPerformanncePersonalScore;
    // 评分记录列表
    private RecyclerView mRcvPerformanncePersonalHistory;
    // 评分记录列表Adapter
    private PerformancePersonalHistoryAdapter performancePersonalHistoryAdapter;
    // 分页辅助类
    private PageHelper pageHelper;
    // 绩效评分接口
    private DebugSystemPerformancePersonalOperate debugSystemPerformancePersonalOperate;
    // 页面管理类
    private HintLayout mHlDebugSystemPerformance;
    // 刷新
    private SwipeRefreshLayout mSrlDebugSystemPerformance;
    // 编辑
    private TextView mTvEditPerformanceView;
    // 数据源
    private DebugPerformanceListBean.DataBean dataBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_debug_system_performance;
    }

    @Override
    protected void initView() {
        ImmersionBar.setTitleBar(this, findViewById(R.id.rl_performannce_personal_title));
        mIvPerformanncePersonalBack = findViewById(R.id.iv_performannce_personal_back);
        mTvPerformanncePersonalTitle = findViewById(R.id.tv_performannce_personal_title);
        mTvPerformanncePersonalProjectscore = findViewById(R.id.tv_performannce_personal_projectscore);
        mTvPerformanncePersonalMyscore = findViewById(R.id.tv_performannce_personal_myscore);
        mTvPerformanncePersonalLeaderscore = findViewById(R.id.tv_performannce_personal_leaderscore);
        mTvPerformanncePersonalScore = findViewById(R.id.tv_performannce_personal_score);
        mRcvPerformanncePersonalHistory = findViewById(R.id.rcv_performannce_personal_history);
        mRcvPerformanncePersonalHistory.setLayoutManager(new LinearLayoutManager(this));
        performancePersonalHistoryAdapter = new PerformancePersonalHistoryAdapter();
        performancePersonalHistoryAdapter.bindToRecyclerView(mRcvPerformanncePersonalHistory);
        // Created here, before initData calls onRefresh, which uses it.
        debugSystemPerformancePersonalOperate = new DebugSystemPerformancePersonalOperate(this);
        mHlDebugSystemPerformance = findViewById(R.id.hl_debug_system_performance);
        mSrlDebugSystemPerformance = findViewById(R.id.srl_debug_system_performance);
        mTvEditPerformanceView = findViewById(R.id.tv_performannce_personal_projectscore_edit);
    }

    @Override
    protected void initListener() {
        mIvPerformanncePersonalBack.setOnClickListener(this);
        mSrlDebugSystemPerformance.setOnRefreshListener(this);
        performancePersonalHistoryAdapter.setOnLoadMoreListener(this, mRcvPerformanncePersonalHistory);
        mTvEditPerformanceView.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // pageHelper must exist before onRefresh runs, because the refresh and both history
        // handlers read it.
        pageHelper = new PageHelper();
        showLoading();
        onRefresh();
    }

    @Override
    public void onClick(View v) {
        if(v == mIvPerformanncePersonalBack) {
            finish();
        } else if (v == mTvEditPerformanceView) {
            // Add versus update is decided from the button label.
            // onResultPerformancePersonalTopData sets the label to 待录入 when either of two input
            // values is not above zero, and to 修改 otherwise.
            boolean isAdd = "待录入".equals(TextUtilsX.getText(mTvEditPerformanceView));
            // The dialog gets the last stored dataBean, which is null until a summary arrives and
            // stays unchanged when a summary request fails. On dismiss the page shows loading and
            // fetches both the summary and history page 1 again.
            new DebugSystemPerformancePersonalScoreDialog.Builder(this)
                    .setIsAdd(isAdd) // 添加、更新字段修改
                    .setTitle(isAdd ? "录入数据" : "修改数据")
                    .setData(dataBean)
                    .setDismissCallback(() -> {
                        showLoading();
                        onRefresh();
                    })
                    .show();
        }
    }

    @Override
    public void onResultPerformancePersonalTopData(DebugPerformanceListBean bean) {
        // A null bean, which the operate object sends when the request fails, or an empty list
        // leaves the header and dataBean as they were; no error view is shown for this request.
        if(bean != null && bean.getData() != null && bean.getData().size() > 0 && bean.getData().get(0) != null) {
            dataBean = bean.getData().get(0);
            // The title shows the year, 年 and the quarter text inside full-width brackets after
            // 上一季度.
            TextUtilsX.setText(mTvPerformanncePersonalTitle, "上一季度（" + dataBean.getYear() + "年" + dataBean.getQuarterStr() + "）");
            double projXJF = dataBean.getProjXJF();
            double threeLeadXJF = dataBean.getThreeLeadXJF();
            // A leader score of zero or less counts as not scored yet: 0.0 takes this branch,
            // while 0.5 shows all the scores. This branch shows placeholders and the edit button
            // and hides the project score. The personal score view is not written here, so it
            // keeps its layout text or its previous text.
            if (threeLeadXJF <= 0) {
                TextUtilsX.setText(mTvPerformanncePersonalLeaderscore, StringUtils.matcherSearchText(Color.WHITE, 14, "待评分..", "待评分.."));
                TextUtilsX.setText(mTvPerformanncePersonalScore, StringUtils.matcherSearchText(Color.WHITE, 20, "待评分", "待评分"));
                mTvEditPerformanceView.setVisibility(View.VISIBLE);
                mTvPerformanncePersonalProjectscore.setVisibility(View.GONE);
                // If both values are above zero, for example 3 and 2, the button reads 修改. If
                // either is zero or below, for example 3 and 0, it reads 待录入, which onClick treats
                // as an add.
                if (dataBean.getProjDurationF() > 0 && dataBean.getBotLineItemF() > 0) {
                    mTvEditPerformanceView.setText("修改");
                } else {
                    mTvEditPerformanceView.setText("待录入");
                }
            } else {
                // Once a leader score exists, the edit button is hidden, so the values can no
                // longer be changed from this screen.
                mTvEditPerformanceView.setVisibility(View.GONE);
                mTvPerformanncePersonalProjectscore.setVisibility(View.VISIBLE);
                // A color of -1 is the int value of opaque white (0xFFFFFFFF), the same as the
                // Color.WHITE used in the pending branch. Values pass through
                // String.valueOf(double), so 80 shows as "80.0", and that text is also the match
                // text. The final score uses size 36 and the other scores use 20.
                TextUtilsX.setText(mTvPerformanncePersonalProjectscore, StringUtils.matcherSearchText(-1, 20, String.format(getResources().getString(R.string.debug_system_performance_score), String.valueOf(projXJF)), String.valueOf(projXJF)));
                TextUtilsX.setText(mTvPerformanncePersonalMyscore, StringUtils.matcherSearchText(-1, 20, String.format(getResources().getString(R.string.debug_system_performance_score), String.valueOf(dataBean.getPersonalXJF())), String.valueOf(dataBean.getPersonalXJF())));
                TextUtilsX.setText(mTvPerformanncePersonalLeaderscore, StringUtils.matcherSearchText(-1, 20, String.format(getResources().getString(R.string.debug_system_performance_score), String.valueOf(threeLeadXJF)), String.valueOf(threeLeadXJF)));
                TextUtilsX.setText(mTvPerformanncePersonalScore, StringUtils.matcherSearchText(-1, 36, String.format(getResources().getString(R.string.debug_system_performance_score), String.valueOf(dataBean.getFinalScoreF())), String.valueOf(dataBean.getFinalScoreF())));
            }
        }
    }

    @Override
    public void onResultPerformancePersonalHistorySuccess(DebugPerformanceListHistoryBean bean) {
        // The spinner is stopped on both outcomes, so a pull never leaves it running.
        if (mSrlDebugSystemPerformance.isRefreshing()) {
            mSrlDebugSystemPerformance.setRefreshing(false);
        }
        // Only checks that the list is non-empty; null elements inside the list go to the adapter
        // as they are.
        if(bean != null && bean.getData() != null && bean.getData().size() != 0) {
            // Page 1 means the request came from onRefresh after reset, so the list is replaced
            // and the page leaves its loading or empty state.
            if (pageHelper.getPage() == 1) {
                showComplete();
                performancePersonalHistoryAdapter.setNewData(bean.getData());
            } else {
                performancePersonalHistoryAdapter.addData(bean.getData());
                performancePersonalHistoryAdapter.loadMoreComplete();
            }
        } else {
            // An empty first page shows the empty view even when the summary arrived, because only
            // the history response drives this state.
            if (pageHelper.getPage() == 1) {
                showEmpty();
            } else {
                performancePersonalHistoryAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onResultPerformancePersonalHistoryFail(String message) {
        if (mSrlDebugSystemPerformance.isRefreshing()) {
            mSrlDebugSystemPerformance.setRefreshing(false);
        }
        // Only a failed first page shows the error view, and its retry is routed to
        // onHintLayoutRetryClick.
        if (pageHelper.getPage() == 1) {
            showError(this);
        } else {
            performancePersonalHistoryAdapter.loadMoreFail();
            // Steps back the page that onLoadMoreRequested advanced, so another load-more asks for
            // the same page; for example, failing on page 2 returns to 1, and the next attempt
            // requests 2 again.
            pageHelper.last();
        }
    }

    @Override
    public void onRefresh() {
        pageHelper.reset();
        // The summary and history requests start back to back and are handled by separate
        // callbacks; nothing here waits for one to finish before the other.
        debugSystemPerformancePersonalOperate.getDebugPerformanceList();
        debugSystemPerformancePersonalOperate.getPerformancePersonalHistory(pageHelper.getPage());
    }

    @Override
    public void onLoadMoreRequested() {
        // Load-more only fetches history; the summary is fetched again only on a refresh.
        pageHelper.next();
        debugSystemPerformancePersonalOperate.getPerformancePersonalHistory(pageHelper.getPage());
    }

    @Override
    public HintLayout getHintLayout() {
        // Returns the view found in initView, so showLoading and the other status calls need
        // initView to have run first.
        return mHlDebugSystemPerformance;
    }

    @Override
    public void onHintLayoutRetryClick(HintLayout hintLayout) {
        // Runs the same reload as a pull, showing the loading view first.
        showLoading();
        onRefresh();
    }
}

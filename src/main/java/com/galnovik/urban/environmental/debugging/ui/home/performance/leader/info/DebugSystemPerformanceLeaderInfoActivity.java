/*
 * Shows one staff member's avatar, name and post above a paged list of their past quarterly
 * scores, with pull-to-refresh, load-more and a retry hint. initData reads the staff id and starts
 * a first-page request through the operate object, which returns the response to this class
 * through the callback interface. Both result handlers branch on whether the current page is 1.
 * Page 1 fills the header and either replaces the list or shows the empty or error state, while
 * later pages append rows or end or fail the adapter's load-more. The pageHelper counter is shared
 * by the request methods and both handlers.
 */
package com.galnovik.urban.environmental.debugging.ui.home.performance.leader.info;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.ZGDebugPerformanceListHistoryBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.utils.GlideUtils;
import com.mcxtzhang.indexlib.utils.PageHelper;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.view.HintLayout;
import com.ts.widget.RoundImageView;

/**
 *    desc   : 绩效评分二级机构-机构领导评分界面
 */
public class DebugSystemPerformanceLeaderInfoActivity extends BaseActivity
        implements DebugSystemPerformanceLeaderInfoCallback
        , StatusAction
        , SwipeRefreshLayout.OnRefreshListener
        , BaseQuickAdapter.RequestLoadMoreListener
        , HintLayout.OnRetryListener {

    // 头像
    private RoundImageView mRivPerformanceLeaderInfoUserhead;
    // 姓名
    private TextView mTvPerformanceLeaderInfoUser;
    // 职位名称
    private TextView mTvPerformanceLeaderInfoAtitle;
    // 评分记录列表
    private RecyclerView mRcvPerformanceLeaderInfoHistory;
    // 刷新
    private SwipeRefreshLayout mSrlPerformanceLeaderInfoHistory;

    /**
     * Created in initView and used by initListener and both handlers, so initView must run before
     * them.
     */
    private DebugSystemPerformanceLeaderInfoAdapter debugSystemPerformanceLeaderInfoAdapter;

    private PageHelper pageHelper;

    private DebugSystemPerformanceLeaderInfoOperate leaderInfoOperate;

    /**
     * Staff id read once in initData and sent unchanged with every request, whether for the first
     * page or a later one.
     */
    private String performanceStaffId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_debug_system_performance_leader_info;
    }

    @Override
    protected void initView() {
        mRivPerformanceLeaderInfoUserhead = findViewById(R.id.riv_performance_leader_info_userhead);
        mTvPerformanceLeaderInfoUser = findViewById(R.id.tv_performance_leader_info_user);
        mTvPerformanceLeaderInfoAtitle = findViewById(R.id.tv_performance_leader_info_atitle);
        mRcvPerformanceLeaderInfoHistory = findViewById(R.id.rcv_performance_leader_info_history);
        mRcvPerformanceLeaderInfoHistory.setLayoutManager(new LinearLayoutManager(this));
        debugSystemPerformanceLeaderInfoAdapter = new DebugSystemPerformanceLeaderInfoAdapter();
        debugSystemPerformanceLeaderInfoAdapter.bindToRecyclerView(mRcvPerformanceLeaderInfoHistory);
        mSrlPerformanceLeaderInfoHistory = findViewById(R.id.srl_performance_leader_info_history);
    }

    @Override
    protected void initListener() {
        mSrlPerformanceLeaderInfoHistory.setOnRefreshListener(this);
        debugSystemPerformanceLeaderInfoAdapter.setOnLoadMoreListener(this, mRcvPerformanceLeaderInfoHistory);
    }

    @Override
    protected void initData() {
        performanceStaffId = getString("PERFORMANCE_STAFF_ID");
        // Both objects must exist before onRefresh below uses them; showLoading covers the page
        // until the first response arrives.
        pageHelper = new PageHelper();
        leaderInfoOperate = new DebugSystemPerformanceLeaderInfoOperate(this);
        showLoading();
        onRefresh();
    }

    @Override
    public void onResultDebugSystemPerformanceLeaderInfoSuccess(ZGDebugPerformanceListHistoryBean bean) {
        // Turned off on success and on failure, so a pull never leaves the spinner running.
        if (mSrlPerformanceLeaderInfoHistory.isRefreshing()) {
            mSrlPerformanceLeaderInfoHistory.setRefreshing(false);
        }
        // Counts as data only if the outer list has a non-null first element whose inner list is
        // non-empty; for example, a response with one outer element holding an empty inner list
        // goes to the else branch. Only that first element is read, and any elements after it are
        // ignored.
        if(bean != null && bean.getData() != null && bean.getData().size() != 0 && bean.getData().get(0) != null && bean.getData().get(0).getData() != null && bean.getData().get(0).getData().size() != 0) {
            // Page 1 means a fresh load from onRefresh; the handlers rely on reset leaving the
            // page at 1, so that a refresh replaces the list instead of appending to it.
            if (pageHelper.getPage() == 1) {
                showComplete();
                // The header is filled only from the first element of page 1; later pages only add
                // rows.
                ZGDebugPerformanceListHistoryBean.DataBean dataBean = bean.getData().get(0);
                GlideUtils.load(dataBean.getImg(), mRivPerformanceLeaderInfoUserhead);
                TextUtilsX.setText(mTvPerformanceLeaderInfoUser, dataBean.getHumanName());
                TextUtilsX.setText(mTvPerformanceLeaderInfoAtitle, dataBean.getPostname());
                debugSystemPerformanceLeaderInfoAdapter.setNewData(dataBean.getData());
            } else {
                debugSystemPerformanceLeaderInfoAdapter.addData(bean.getData().get(0).getData());
                debugSystemPerformanceLeaderInfoAdapter.loadMoreComplete();
            }
        } else {
            // When there are no rows, page 1 shows the empty state for the whole screen, while a
            // later page marks load-more as finished so the adapter stops asking.
            if (pageHelper.getPage() == 1) {
                showEmpty();
            } else {
                debugSystemPerformanceLeaderInfoAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onResultDebugSystemPerformanceLeaderInfoFail(String message) {
        if (mSrlPerformanceLeaderInfoHistory.isRefreshing()) {
            mSrlPerformanceLeaderInfoHistory.setRefreshing(false);
        }
        // A failed first page shows the error view with this activity as the retry listener, which
        // leads to onHintLayoutRetryClick.
        if (pageHelper.getPage() == 1) {
            showError(this);
        } else {
            debugSystemPerformanceLeaderInfoAdapter.loadMoreFail();
            // Undoes the next() done in onLoadMoreRequested, so a repeated load-more asks for the
            // same page; for example, failing on page 3 steps back to 2, and the next attempt
            // moves to 3 again.
            pageHelper.last();
        }
    }

    @Override
    public HintLayout getHintLayout() {
        // The view is looked up on every call rather than cached in a field.
        return findViewById(R.id.hl_performance_leader_info_history);
    }

    @Override
    public void onRefresh() {
        // Every refresh, whether from a pull, initData or a retry, restarts paging before it
        // requests, so the response is handled as page 1.
        pageHelper.reset();
        leaderInfoOperate.getZGDebugPerformanceHistoryList(pageHelper.getPage(), performanceStaffId);
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances the page before requesting; the failure handler steps it back if this page
        // fails.
        pageHelper.next();
        leaderInfoOperate.getZGDebugPerformanceHistoryList(pageHelper.getPage(), performanceStaffId);
    }

    @Override
    public void onHintLayoutRetryClick(HintLayout hintLayout) {
        // Shows the loading state before running the same first-page reload that a pull uses.
        showLoading();
        onRefresh();
    }
}

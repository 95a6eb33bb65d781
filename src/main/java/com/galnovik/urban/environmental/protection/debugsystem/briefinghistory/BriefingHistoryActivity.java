/*
 * Lists past briefings for one briefing id and lets the user search, refresh and open them.
 * startIntent packs the debug flag and id into the intent, and initData reads them back and fires
 * the first request. Pull-to-refresh and the keyboard search action rerun that same request with
 * the current search text. Both backend calls share one callback, which fills the
 * MineBriefingAdapter or shows the load manager's empty or failure state, then stops any running
 * refresh spinner. Tapping a row opens BriefingDetailsActivity for that row's record.
 */
package com.galnovik.urban.environmental.protection.debugsystem.briefinghistory;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.base.load.OnReloadListener;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.bean.ProjectWeeklyListBean;
import com.galnovik.urban.environmental.protection.debugsystem.briefingdetails.BriefingDetailsActivity;
import com.galnovik.urban.environmental.protection.debugsystem.minebriefing.MineBriefingAdapter;
import com.galnovik.urban.environmental.protection.http.HttpManager;
import com.galnovik.urban.environmental.protection.okgo.RequestCallBack;
import com.galnovik.urban.environmental.protection.toolbar.ToolbarActivity;
import com.galnovik.urban.environmental.protection.utils.TextUtilsX;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * @description 历史简报
 */
public class BriefingHistoryActivity extends ToolbarActivity implements
        BaseQuickAdapter.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener,
        TextView.OnEditorActionListener {

    /**
     * Briefing id from the briefing_id extra, sent unchanged with every history request; it is
     * null when the intent carries no such extra.
     */
    private String briefingId;
    /**
     * Chooses between the debug-group and department debug-group history endpoints and is
     * forwarded to the detail screen; false when the extra is missing.
     */
    private boolean isDebugBriefing;
    /**
     * Created in initData before the first request is sent, so the shared callback always finds it
     * set.
     */
    private LoadManager mLoadManager;

    /* 组件 */
    private TextView mTvHistoryBriefingSort1;
    private EditText mEdHistorySearch;
    private View mVSplitHistoryBriefing;
    private SwipeRefreshLayout mSrlHistoryBriefing;
    private RecyclerView mRcvHistoryBriefing;

    /* 数据 */
    private MineBriefingAdapter mAdapter;

    /**
     * The extra keys isDebugBriefing and briefing_id must match the ones initData reads back.
     */
    public static void startIntent(Context context, boolean isDebugBriefing, String briefingId) {
        Intent intent = new Intent();
        intent.putExtra("isDebugBriefing", isDebugBriefing);
        intent.putExtra("briefing_id", briefingId);
        intent.setClass(context, BriefingHistoryActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_briefing_history;
    }

    @Override
    protected void initView() {
        setToolTitle("历史简报");
        setLeftImgResource(R.drawable.icon_toolbar_back);
        mTvHistoryBriefingSort1 = findViewById(R.id.tv_history_briefing_sort1);
        mEdHistorySearch = findViewById(R.id.ed_history_search);
        mVSplitHistoryBriefing = findViewById(R.id.v_split_history_briefing);
        mSrlHistoryBriefing = findViewById(R.id.srl_history_briefing);
        mRcvHistoryBriefing = findViewById(R.id.rcv_history_briefing);
        mAdapter = new MineBriefingAdapter(false);
        mAdapter.bindToRecyclerView(mRcvHistoryBriefing);
    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemClickListener(this);
        mSrlHistoryBriefing.setOnRefreshListener(this);
        mEdHistorySearch.setOnEditorActionListener(this);
    }

    @Override
    protected void initData() {
        // Uses mSrlHistoryBriefing, so initView must already have run; the load manager covers the
        // whole window's root view.
        mLoadManager = new LoadManager(mSrlHistoryBriefing.getRootView());
        isDebugBriefing = getIntent().getBooleanExtra("isDebugBriefing", false);
        briefingId = getIntent().getStringExtra("briefing_id");
        getHistoryListData();
    }

    @Override
    protected void actionLeft(View view) {
        onBackPressed();
    }

    @Override
    protected String[] getPermissionArrays() {
        return new String[0];
    }

    @Override
    protected int[] getPermissionInfoTips() {
        return new int[0];
    }

    /**
     * Sends the current search box text as the filter, so an empty box asks for the unfiltered
     * history; the response arrives in requestCallBack for either endpoint.
     */
    private void getHistoryListData() {
        if (isDebugBriefing) {
            HttpManager.getDebugGroupWeeklyHistory(briefingId,
                    TextUtilsX.getText(mEdHistorySearch), requestCallBack);
        } else {
            HttpManager.getDeprtDebugGroupWeeklyHistory(briefingId,
                    TextUtilsX.getText(mEdHistorySearch), requestCallBack);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // In this activity the adapter's data only comes from ProjectWeeklyListBean.getData() in
        // requestCallBack, which is what makes this cast hold.
        ProjectWeeklyListBean.DataBean dataBean =
                (ProjectWeeklyListBean.DataBean) adapter.getData().get(position);
        // Each branch passes isDebugBriefing, true, and the row's id, getOwnProjName,
        // getRegHumName and getRegDate values, in that order, to the detail screen.
        if (!TextUtils.isEmpty(dataBean.getIsResss())) {
            if (dataBean.getIsResss().equals("0")) {
                BriefingDetailsActivity.startIntent(this, isDebugBriefing,
                        true,dataBean.getId(), dataBean.getOwnProjName(),
                        dataBean.getRegHumName(),
                        dataBean.getRegDate());
            } else {
                BriefingDetailsActivity.startIntent(this, isDebugBriefing,
                        true,
                        dataBean.getId(),
                        dataBean.getOwnProjName(),
                        dataBean.getRegHumName(),
                        dataBean.getRegDate());
            }
        } else {
            BriefingDetailsActivity.startIntent(this, isDebugBriefing,
                    true,
                    dataBean.getId(),
                    dataBean.getOwnProjName(),
                    dataBean.getRegHumName(),
                    dataBean.getRegDate());
        }
    }

    @Override
    public void onRefresh() {
        getHistoryListData();
    }

    /**
     * Only the IME search action reloads; returning false leaves the event unconsumed so the
     * editor's default handling still runs.
     */
    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (EditorInfo.IME_ACTION_SEARCH == actionId) {
            onRefresh();
            KeyboardUtils.hideSoftInput(this);
        }
        return false;
    }

    /**
     * One callback instance serves both history endpoints. A null body, a null list or a zero-size
     * list all go to the empty state with the 暂无内容 message; otherwise the new list replaces the
     * adapter's rows.
     */
    private final RequestCallBack<ProjectWeeklyListBean> requestCallBack = new
            RequestCallBack<ProjectWeeklyListBean>(ProjectWeeklyListBean.class) {
                @Override
                public void onRequestSucceed(ProjectWeeklyListBean data) {
                    if (null != data &&
                            null != data.getData() &&
                            data.getData().size() > 0) {
                        mLoadManager.loadSuccess();
                        mAdapter.setNewData(data.getData());
                    } else {
                        mLoadManager.loadEmpty("暂无内容");
                    }
                    // The spinner only shows for swipe-started refreshes; the first load and a
                    // keyboard search call the request directly, hence the isRefreshing check.
                    if (mSrlHistoryBriefing.isRefreshing()) {
                        mSrlHistoryBriefing.setRefreshing(false);
                    }
                }

                @Override
                public void onRequestFail(String errorMsg) {
                    if (mSrlHistoryBriefing.isRefreshing()) {
                        mSrlHistoryBriefing.setRefreshing(false);
                    }
                    // Retry from the failure view goes through onRefresh, so it reuses the same
                    // endpoint, id and current search text.
                    mLoadManager.loadFail(errorMsg, new OnReloadListener() {
                        @Override
                        public void onReload() {
                            onRefresh();
                        }
                    });
                }
            };
}

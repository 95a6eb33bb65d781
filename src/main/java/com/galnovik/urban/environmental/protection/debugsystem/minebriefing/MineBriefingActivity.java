/*
 * Shows a paged list of the user's briefings, fetched through HttpManager.getWeeklyPersonalList
 * and filtered by the text in the search box. currentPage is the shared state. onResume,
 * pull-to-refresh, the keyboard search action and the reload button all reset it to 1. Load-more
 * increments it. Each response is checked against it so that out-of-date pages are dropped.
 * Tapping a row opens either the add screen with the row's id or the details screen, chosen by
 * getIsResss. The toolbar's right button opens the add screen with no id.
 */
package com.galnovik.urban.environmental.protection.debugsystem.minebriefing;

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
import com.galnovik.urban.environmental.protection.debugsystem.briefingadd.BriefingAddActivity;
import com.galnovik.urban.environmental.protection.debugsystem.briefingdetails.BriefingDetailsActivity;
import com.galnovik.urban.environmental.protection.http.HttpManager;
import com.galnovik.urban.environmental.protection.okgo.RequestCallBack;
import com.galnovik.urban.environmental.protection.toolbar.ToolbarActivity;
import com.galnovik.urban.environmental.protection.utils.TextUtilsX;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 我的简报
 */
public class MineBriefingActivity extends ToolbarActivity implements BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, TextView.OnEditorActionListener {

    private TextView mTvMineBriefingSort1;

    private TextView mTvMineBriefingSort2;

    private EditText mEdSearch;

    private View mVSplitMineBriefing;

    private RecyclerView mRcvMineBriefing;

    private SwipeRefreshLayout mSwipeRefreshView;

    private MineBriefingAdapter mAdapter;
    private EditText mEtSearchView;

    private LoadManager loadManager;

    private int currentPage;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_mine_briefing;
    }

    @Override
    protected void initView() {
        setToolTitle(getString(R.string.mine_briefing_title));
        setLeftImgResource(R.drawable.icon_toolbar_back);
        setRightImgResource(R.drawable.icon_toolbar_add);
        mTvMineBriefingSort1 = findViewById(R.id.tv_mine_briefing_sort1);
        mTvMineBriefingSort2 = findViewById(R.id.tv_mine_briefing_sort2);
        mEdSearch = findViewById(R.id.ed_search);
        mVSplitMineBriefing = findViewById(R.id.v_split_mine_briefing);
        mRcvMineBriefing = findViewById(R.id.rcv_mine_briefing);
        // Passing false makes the adapter hide the days-not-updated status label on every row.
        mAdapter = new MineBriefingAdapter(false);
        mRcvMineBriefing.setAdapter(mAdapter);

        mEtSearchView = findViewById(R.id.ed_mint_briefing_search);

        //加载布局
        mSwipeRefreshView = findViewById(R.id.srl_mine_briefing);
        // The LoadManager wraps the root view and shows the success, empty and failure states;
        // these are used only for page 1.
        loadManager = new LoadManager(mSwipeRefreshView.getRootView());
    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemClickListener(this);
        mSwipeRefreshView.setOnRefreshListener(this);
        // BaseQuickAdapter calls onLoadMoreRequested when this RecyclerView is scrolled to the end
        // of the loaded rows.
        mAdapter.setOnLoadMoreListener(this, mRcvMineBriefing);

        mEtSearchView.setOnEditorActionListener(this);

    }

    @Override
    protected void initData() {

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume reloads page 1, so rows added or edited on the add and
        // details screens appear on return.
        onRefresh();
    }


    @Override
    protected void actionLeft(View view) {
        onBackPressed();
    }

    @Override
    protected void actionRight(View view) {
        // A null id opens the add screen for a new briefing rather than an existing one.
        BriefingAddActivity.startIntent(this, true, null, false);
    }

    @Override
    protected String[] getPermissionArrays() {
        return new String[0];
    }

    @Override
    protected int[] getPermissionInfoTips() {
        return new int[0];
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is read back from the adapter's data at the tapped position.
        ProjectWeeklyListBean.DataBean dataBean = (ProjectWeeklyListBean.DataBean) adapter.getData().get(position);
        // A value of "0" opens the add screen for that id; any other value, or an empty or null
        // one, opens the details screen. For example, "1" goes to details.
        if (!TextUtils.isEmpty(dataBean.getIsResss())) {
            if (dataBean.getIsResss().equals("0")) {
                BriefingAddActivity.startIntent(this, true, dataBean.getId(), false);
            } else {
                BriefingDetailsActivity.startIntent(this, true, false, dataBean.getId(), dataBean.getOwnProjName(), dataBean.getRegHumName(), dataBean.getRegDate());
            }

        } else {
            BriefingDetailsActivity.startIntent(this, true, false, dataBean.getId(), dataBean.getOwnProjName(), dataBean.getRegHumName(), dataBean.getRegDate());
        }
    }


    //列表接口
    private void getListData(int PageNum, String OrderSort) {
        // The search text is read when the request is sent, not when it was typed. Both callers
        // pass null for OrderSort.
        HttpManager.getWeeklyPersonalList(TextUtilsX.getText(mEtSearchView), PageNum, OrderSort, new RequestCallBack<ProjectWeeklyListBean>(ProjectWeeklyListBean.class) {
            @Override
            public void onRequestSucceed(ProjectWeeklyListBean data) {
                // A response for a page other than currentPage is out of date and is dropped.
                // Page 1 replaces the data and later pages append to it.
                if (PageNum != currentPage) {
                    return;
                }
                // A null or empty list on page 1 shows the empty view; on a later page,
                // loadMoreEnd(true) ends loading more.
                if (data.getData() != null && data.getData().size() != 0) {
                    if (currentPage == 1) {
                        loadManager.loadSuccess();
                        // setNewData replaces all rows, so a refresh or new search never keeps
                        // results from a previous query.
                        mAdapter.setNewData(data.getData());
                    } else {
                        mAdapter.addData(data.getData());
                        mAdapter.loadMoreComplete();
                    }
                } else {
                    if (currentPage == 1) {
                        loadManager.loadEmpty("暂无内容", R.mipmap.ic_empty_item);
                    } else {
                        mAdapter.loadMoreEnd(true);
                    }
                }
                // The refresh spinner is stopped after success on both page 1 and later pages.
                if (mSwipeRefreshView.isRefreshing()) {
                    mSwipeRefreshView.setRefreshing(false);
                }
            }

            @Override
            public void onRequestFail(String errorMsg) {
                if (PageNum != currentPage) {
                    return;
                }
                if (mSwipeRefreshView.isRefreshing()) {
                    mSwipeRefreshView.setRefreshing(false);
                }
                if (currentPage == 1) {
                    // The reload action on the failure view restarts from page 1 through
                    // onRefresh.
                    loadManager.loadFail(new OnReloadListener() {
                        @Override
                        public void onReload() {
                            onRefresh();
                        }
                    });
                } else {
                    // A failed later page steps currentPage back, marks load-more as failed and
                    // leaves the rows already loaded.
                    currentPage--;
                    mAdapter.loadMoreFail();
                }
            }
        });
    }


    @Override
    public void onRefresh() {
        // Resetting to 1 before the request means a late response for an older page fails the
        // PageNum check and is ignored.
        currentPage = 1;
        getListData(currentPage, null);
    }

    @Override
    public void onLoadMoreRequested() {
        // For example, after page 2 this requests page 3; if page 3 fails, currentPage goes back
        // to 2, so the next load-more asks for page 3 again.
        currentPage++;
        getListData(currentPage, null);
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (EditorInfo.IME_ACTION_SEARCH == actionId) {
            onRefresh();
            // 点击搜索的时候隐藏软键盘
            KeyboardUtils.hideSoftInput(this);
        }
        // Returning false leaves the editor action unconsumed, so the default handling of the
        // search key still runs.
        return false;
    }
}

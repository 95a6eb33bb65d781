/*
 * Shows a paged, filterable list of knowledge-sharing entries and reloads it when a date filter,
 * the major filter, the search box, pull-to-refresh, a retry or a successful add changes what
 * should be shown. Every reload goes through onRefresh, which resets the pager and asks
 * DebugSystemShareOperate for a page using the stored dates, the label in the type-sort view and
 * the last searched keyword; load-more advances the pager and sends the same filters. Results
 * return through DebugSystemShareCallback, and both handlers branch on whether the pager is on
 * page 1 to choose between replacing the list and appending to it.
 */
package com.galnovik.urban.environmental.debugging.ui.home.share.list;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.KeyboardUtils;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.DebugSystemKnowledgeSharingList;
import com.galnovik.urban.environmental.debugging.ui.home.share.add.AddKnowledgeActivity;
import com.galnovik.urban.environmental.debugging.ui.home.share.info.KnowledgeInfoActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.utils.PageHelper;
import com.mcxtzhang.indexlib.utils.StringUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.view.HintLayout;

public class DebugSystemShareActivity extends BaseActivity implements DebugSystemShareCallback, View.OnClickListener,
        BaseQuickAdapter.OnItemClickListener, StatusAction, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, HintLayout.OnRetryListener, TextView.OnEditorActionListener {
    //时间筛选控件下的时间
    private String startTime;
    private String endTime;
    /**
     * Set only when the keyboard search action fires, not while typing, so refreshes and load-more
     * keep using the last submitted text until the next search.
     */
    private String currentKeyword;
    //主布局中的控件
    private EditText mDtvDebugSystemShareHomeSearch;
    private TextView mTvDebugSystemShareHomeDateSort;
    private TextView mTvDebugSystemShareHomeTypeSort;
    /**
     * Shows the total count from the server response, not the number of rows loaded so far.
     */
    private TextView mTvRcvDebugSystemShareHomeCount;
    private LinearLayout mLlDebugSystemShareHomeSortBg;
    private RecyclerView mRcvDebugSystemShareHomeChild;
    /**
     * Anchor view under which the major filter popup is shown.
     */
    private View mViewDebugSystemShareListLine;
    //下拉刷新
    private SwipeRefreshLayout mSrlDebugSystemShareList;
    // 适配器
    private DebugSystemShareAdapter debugSystemShareAdapter;
    //pop
    private DebugSystemShareMajorSortPop debugSystemShareMajorSortPop;
    //操作类
    private DebugSystemShareOperate debugSystemShareOperate;
    //分页
    private PageHelper pageHelper;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_debug_system_share;
    }

    @Override
    protected void initView() {
        mLlDebugSystemShareHomeSortBg = findViewById(R.id.ll_debug_system_share_home_sort_bg);
        mTvDebugSystemShareHomeDateSort = findViewById(R.id.tv_debug_system_share_home_date_sort);
        mTvDebugSystemShareHomeTypeSort = findViewById(R.id.tv_debug_system_share_home_type_sort);
        mDtvDebugSystemShareHomeSearch = findViewById(R.id.dtv_debug_system_share_home_search);
        mTvRcvDebugSystemShareHomeCount = findViewById(R.id.tv_rcv_debug_system_share_home_count);
        mRcvDebugSystemShareHomeChild = findViewById(R.id.rcv_debug_system_share_home_child);
        mRcvDebugSystemShareHomeChild.setLayoutManager(new LinearLayoutManager(this));
        //下拉刷新
        mSrlDebugSystemShareList = findViewById(R.id.srl_debug_system_share_list);
        //初始化适配器
        debugSystemShareAdapter = new DebugSystemShareAdapter();
        debugSystemShareAdapter.bindToRecyclerView(mRcvDebugSystemShareHomeChild);
        mViewDebugSystemShareListLine = findViewById(R.id.view_debug_system_share_list_line);
    }

    @Override
    protected void initListener() {
        mDtvDebugSystemShareHomeSearch.setOnEditorActionListener(this);
        mTvDebugSystemShareHomeDateSort.setOnClickListener(this);
        mTvDebugSystemShareHomeTypeSort.setOnClickListener(this);
        mSrlDebugSystemShareList.setOnRefreshListener(this);
        debugSystemShareAdapter.setOnItemClickListener(this);
        debugSystemShareAdapter.setOnLoadMoreListener(this, mRcvDebugSystemShareHomeChild);
    }

    @Override
    protected void initData() {
        // Both helpers must exist before onRefresh, which uses them to build the first request;
        // showLoading keeps the hint layout in its loading state until a response or failure
        // replaces it.
        debugSystemShareOperate = new DebugSystemShareOperate(this);
        pageHelper = new PageHelper();
        showLoading();
        onRefresh();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_debug_system_share_home_date_sort) {
            //时间筛选按钮
            if (debugSystemShareMajorSortPop == null) {
                debugSystemShareMajorSortPop = new DebugSystemShareMajorSortPop(this, mLlDebugSystemShareHomeSortBg);
                debugSystemShareMajorSortPop.setCallback(new DebugSystemShareMajorSortPop.OnTimeSelectCallback() {
                    @Override
                    public void onResultPopupSelectTime(String start, String end) {
                        // The stored dates are sent with every later refresh and load-more until
                        // reset.
                        startTime = start;
                        endTime = end;
                        showLoading();
                        onRefresh();
                    }

                    @Override
                    public void onResetClickListener() {
                        // Reset clears both stored dates and reloads from the first page.
                        startTime = "";
                        endTime = "";
                        showLoading();
                        onRefresh();
                    }
                });
            }
            debugSystemShareMajorSortPop.showPop();
        } else if (i == R.id.tv_debug_system_share_home_type_sort) {
            // The major popup is owned by the operate class; a choice comes back through
            // onResultSpecializedCheckItem.
            debugSystemShareOperate.showMajorSortPop(this, mViewDebugSystemShareListLine, mTvDebugSystemShareHomeTypeSort);
        }
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        // Reloads only when the add screen returns RESULT_OK, so a cancelled add leaves the list
        // untouched; no loading state is shown, so the current rows stay visible while reloading.
        startActivityForResult(AddKnowledgeActivity.class, new OnActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, @Nullable Intent data) {
                if (resultCode == Activity.RESULT_OK) {
                    onRefresh();
                }
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the detail screen for the tapped row, passing the entry's id under the
        // KNOWLEDGE_LIST_ID key.
        DebugSystemKnowledgeSharingList.DataBean.DataBeanX item = debugSystemShareAdapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("KNOWLEDGE_LIST_ID", item.getId());
        startActivity(KnowledgeInfoActivity.class, bundle);
    }

    @Override
    public void onResultKnowledgeSharingListSuccess(DebugSystemKnowledgeSharingList debugSystemKnowledgeSharingList) {

        // Stops the pull-to-refresh spinner whether this response came from a swipe or from
        // another reload.
        if (mSrlDebugSystemShareList.isRefreshing()) {
            mSrlDebugSystemShareList.setRefreshing(false);
        }
        // A missing response, an empty outer list or an empty inner list in the first outer entry
        // all count as no data; only the first outer entry is ever read.
        if (debugSystemKnowledgeSharingList == null || debugSystemKnowledgeSharingList.getData() == null || debugSystemKnowledgeSharingList.getData().size() == 0
                || debugSystemKnowledgeSharingList.getData().get(0).getData() == null || debugSystemKnowledgeSharingList.getData().get(0).getData().size() == 0) {
            // On page 1 no data means no results at all, so the count shows 0 and the empty state
            // replaces the list; on a later page it only means paging has reached the end.
            if (pageHelper.getPage() == 1) {
                //添加统计
                String string = getResources().getString(R.string.debug_system_prodebug_home_total);
                string = String.format(string, 0);
                TextUtilsX.setText(mTvRcvDebugSystemShareHomeCount,
                        StringUtils.matcherSearchText(Color.BLACK, string, String.valueOf(0)));

                showEmpty();
            } else {
                // Tells the adapter to stop asking for further pages.
                debugSystemShareAdapter.loadMoreEnd();
            }
        } else {
            DebugSystemKnowledgeSharingList.DataBean dataBean = debugSystemKnowledgeSharingList.getData().get(0);
            //添加统计
            String string = getResources().getString(R.string.debug_system_prodebug_home_total);
            // The total comes from the first outer entry, e.g. with a Zcount of 12 the resource is
            // formatted with 12 and matcherSearchText colours the text "12" black.
            string = String.format(string, dataBean.getZcount());
            TextUtilsX.setText(mTvRcvDebugSystemShareHomeCount,
                    StringUtils.matcherSearchText(Color.BLACK, string, String.valueOf(dataBean.getZcount())));


            // Page 1 replaces the whole list and clears the loading state; later pages append and
            // mark this load-more step complete so the adapter can request the next one.
            if (pageHelper.getPage() == 1) {
                showComplete();
                debugSystemShareAdapter.setNewData(dataBean.getData());
            } else {
                debugSystemShareAdapter.addData(dataBean.getData());
                debugSystemShareAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void onResultKnowledgeSharingListFail(String errMsg) {
        if (mSrlDebugSystemShareList.isRefreshing()) {
            mSrlDebugSystemShareList.setRefreshing(false);
        }
        // A first-page failure shows the error state, whose retry button lands in
        // onHintLayoutRetryClick; a later-page failure keeps the rows already shown.
        if (pageHelper.getPage() == 1) {
            showError(this);
        } else {
            debugSystemShareAdapter.loadMoreFail();
            // Steps the pager back so the next load-more asks for the same page again: if page 3
            // fails the pager returns to 2, and the next next() requests 3 once more.
            pageHelper.last();
        }
    }

    @Override
    public void onResultSpecializedCheckItem(String check) {
        // Called after a major is chosen; the type-sort view already shows the new label, which
        // onRefresh reads as the major filter.
        showLoading();
        onRefresh();
    }

    @Override
    public HintLayout getHintLayout() {
        return findViewById(R.id.hl_debug_system_share_list);
    }

    @Override
    public void onRefresh() {
        // Restarts from the first page on every call, so the response replaces the pages already
        // loaded.
        pageHelper.reset();
        debugSystemShareOperate.getSharList(pageHelper.getPage(), startTime, endTime,
                mTvDebugSystemShareHomeTypeSort, currentKeyword);
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances the pager before requesting; on failure onResultKnowledgeSharingListFail undoes
        // this with last().
        pageHelper.next();
        debugSystemShareOperate.getSharList(pageHelper.getPage(), startTime, endTime,
                mTvDebugSystemShareHomeTypeSort, currentKeyword);
    }

    /**
     * {@link HintLayout.OnRetryListener}
     */
    @Override
    public void onHintLayoutRetryClick(HintLayout hintLayout) {
        showLoading();
        onRefresh();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard search action triggers a reload; other editor actions are ignored, and
        // false is returned in every case.
        if (EditorInfo.IME_ACTION_SEARCH == actionId) {
            KeyboardUtils.hideSoftInput(this);
            currentKeyword = TextUtilsX.getText(mDtvDebugSystemShareHomeSearch);
            showLoading();
            onRefresh();
        }
        return false;
    }
}

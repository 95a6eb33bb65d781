/*
 * Shows one planning item's debug tools as a paged, searchable list, with a coloured count summary
 * above it. The list is filtered by a state chosen in a popup and by a keyword from either of two
 * search fields. Every reload goes through onRefresh, which sends a summary request and a
 * first-page list request through ToolsDebugInfoOperate. Results come back through the
 * ToolsDebugInfoCallback methods, and load-more requests fetch later pages. currentState,
 * currentKeyword, itemId and pageHelper are shared by all requests, so a filter or search change
 * must update them before onRefresh runs.
 */
package com.galnovik.urban.environmental.debugging.ui.home.tools.debug.info;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.KeyboardUtils;
import com.galnovik.bttenlibrary.view.DrawableEditText;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.DebugToolListChildrenContentBean;
import com.galnovik.urban.environmental.debugging.bean.DebugToolListChildrenHeadBean;
import com.galnovik.urban.environmental.debugging.ui.home.tools.debug.deviceinfo.ToolsDebugDeviceInfoActivity;
import com.galnovik.urban.environmental.debugging.ui.home.tools.debug.maintain.config.ToolsDebugMaintainActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.utils.PageHelper;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.view.HintLayout;

/**
 * @Description: 调试工具信息列表
 */
public class ToolsDebugInfoActivity extends BaseActivity implements
        ToolsDebugInfoCallback,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener,
        StatusAction, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, HintLayout.OnRetryListener, TextView.OnEditorActionListener {

    private LinearLayout mLlToolsDebugInfoSortBg;
    private TextView mTvToolsDebugInfoStateSort;
    private DrawableEditText mDtvToolsDebugInfoSearch;
    private TextView mTvToolsDebugInfoStatistics;
    private RecyclerView mRcvToolsDebugInfo;
    private SwipeRefreshLayout mSrlToolsDebugInfo;
    private EditText mEtToolsDebugInfoSearch;
    private ToolsDebugInfoOperate toolsDebugInfoOperate;
    private ToolsDebugInfoAdapter toolsDebugInfoAdapter;
    /**
     * State filter tag sent with both requests. It is null until a popup entry is chosen, then
     * holds that entry's tag, which is the empty string for the all-states entry.
     */
    private String currentState;
    /**
     * Search keyword sent with both requests. It is null until the first search action, then holds
     * the text of the field that raised it.
     */
    private String currentKeyword;
    /**
     * Page counter for list requests. The success and fail callbacks treat page 1 as a refresh and
     * any later page as a load-more.
     */
    private PageHelper pageHelper;
    /**
     * Planning item id read from the launch extras. It is sent with every request and passed on to
     * the maintenance screen.
     */
    private String itemId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tools_debug_info;
    }

    @Override
    protected void initView() {
        mLlToolsDebugInfoSortBg = findViewById(R.id.ll_tools_debug_info_sort_bg);
        mTvToolsDebugInfoStateSort = findViewById(R.id.tv_tools_debug_info_state_sort);
        mDtvToolsDebugInfoSearch = findViewById(R.id.dtv_tools_debug_info_search);
        mTvToolsDebugInfoStatistics = findViewById(R.id.tv_tools_debug_info_statistics);
        mRcvToolsDebugInfo = findViewById(R.id.rcv_tools_debug_info);
        mSrlToolsDebugInfo = findViewById(R.id.srl_tools_debug_info);
        mEtToolsDebugInfoSearch = findViewById(R.id.et_tools_debug_info_search);

        mRcvToolsDebugInfo.setLayoutManager(new LinearLayoutManager(this));
        toolsDebugInfoAdapter = new ToolsDebugInfoAdapter();
        // Binding to the RecyclerView lets the adapter drive the load-more footer and the click
        // events registered in initListener.
        toolsDebugInfoAdapter.bindToRecyclerView(mRcvToolsDebugInfo);
    }

    @Override
    protected void initListener() {
        mDtvToolsDebugInfoSearch.setOnEditorActionListener(this);
        // Both search fields share onEditorAction, which works out which of them fired.
        mEtToolsDebugInfoSearch.setOnEditorActionListener(this);
        toolsDebugInfoAdapter.setOnItemClickListener(this);
        toolsDebugInfoAdapter.setOnItemChildClickListener(this);
        mTvToolsDebugInfoStateSort.setOnClickListener(this);
        mSrlToolsDebugInfo.setOnRefreshListener(this);
        toolsDebugInfoAdapter.setOnLoadMoreListener(this, mRcvToolsDebugInfo);
    }

    @Override
    protected void initData() {
        // Must be set before onRefresh below, since every request carries this id.
        itemId = getString("DEBUG_TOOLS_OVERALL_PLANNING_ITEM_ID");
        setTitle(getString("DEBUG_TOOLS_OVERALL_PLANNING_ITEM_NAME"));
        pageHelper = new PageHelper();
        toolsDebugInfoOperate = new ToolsDebugInfoOperate(this);

        // The loading state is shown first; the list callbacks later replace it with content, the
        // empty layout or the error layout.
        showLoading();
        onRefresh();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DebugToolListChildrenContentBean.DataBean dataBean = toolsDebugInfoAdapter.getItem(position);
        Bundle bundle = new Bundle();
        // The details screen receives the whole row bean plus its id and state as separate extras.
        bundle.putParcelable("DEBUG_TOOLS_INFO_ITEM_DATA", dataBean);
        bundle.putString("DEBUG_TOOLS_INFO_ITEM_ID", dataBean.getId());
        bundle.putString("DEBUG_TOOLS_INFO_ITEM_STATUS", dataBean.getState());
        startActivity(ToolsDebugDeviceInfoActivity.class, bundle);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        DebugToolListChildrenContentBean.DataBean dataBean = toolsDebugInfoAdapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("DEBUG_TOOLS_INFO_ITEM_ID", dataBean.getId());
        bundle.putString("DEBUG_TOOLS_OVERALL_PLANNING_ITEM_ID", itemId);
        bundle.putString("DEBUG_TOOLS_INFO_ITEM_EQUIP_NAME", dataBean.getEquipName());
        // Edit mode is true only when isby is exactly "1"; null or any other value gives false.
        bundle.putBoolean("DEBUG_TOOLS_INFO_ITEM_EDIT_MODEL", "1".equals(dataBean.getIsby()));
        Intent intent = new Intent(this, ToolsDebugMaintainActivity.class);
        intent.putExtras(bundle);
        // The result callback ignores resultCode and data, so the list and summary reload every
        // time the maintenance screen returns.
        startActivityForResult(intent, (resultCode, data) -> {
            showLoading();
            onRefresh();
        });
    }

    @Override
    public void onClick(View v) {
        if (v == mTvToolsDebugInfoStateSort) {
            // The popup reports the chosen entry back through onResultStateFilterData.
            toolsDebugInfoOperate.showStateSortPop(this, mLlToolsDebugInfoSortBg, mTvToolsDebugInfoStateSort);
        }
    }

    @Override
    public void onResultStateFilterData(String filterContent) {
        // The tag is stored before reloading so that both requests use the new filter.
        currentState = filterContent;
        showLoading();
        onRefresh();
    }

    @Override
    public void onResultDebugToolListDetailTopDataSuccess(DebugToolListChildrenHeadBean bean) {
        // Only the first entry of the summary data is shown. A null or empty response leaves the
        // previous text as it was.
        if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
            DebugToolListChildrenHeadBean.DataBean dataBean = bean.getData().get(0);
            Spanned contentSpanned = Html.fromHtml("共 <font color='#333333'>" + dataBean.getZs() + "</font> 台，"
                    + "使用中 <font color='#2C8CF0'>" + dataBean.getSyz() + "</font> 台，"
                    + "维护中 <font color='#F97E2C'>" + dataBean.getWhz() + "</font> 台，"
                    + "闲置 <font color='#00B42D'>" + dataBean.getXz() + "</font> 台", Html.FROM_HTML_MODE_COMPACT);
            TextUtilsX.setText(mTvToolsDebugInfoStatistics, contentSpanned);
        }
    }

    @Override
    public void onResultDebugToolListDetailTopDataFail(String message) {
        // A failed summary request switches the page to the error layout, regardless of what the
        // list request returns.
        showError(this);
    }

    @Override
    public void onResultDebugToolInfoListSuccess(DebugToolListChildrenContentBean bean) {
        // Stops the pull-to-refresh spinner so it does not keep running once a result arrives.
        if (mSrlToolsDebugInfo.isRefreshing()) {
            mSrlToolsDebugInfo.setRefreshing(false);
        }

        if (bean != null && bean.getData() != null && bean.getData().size() != 0) {
            // Page 1 replaces the rows and clears the loading state. A later page is appended, and
            // the footer is released so the next page can be requested.
            if (pageHelper.getPage() == 1) {
                // 刷新
                showComplete();
                toolsDebugInfoAdapter.setNewData(bean.getData());
            } else {
                // 加载更多
                toolsDebugInfoAdapter.addData(bean.getData());
                toolsDebugInfoAdapter.loadMoreComplete();
            }
        } else {
            // No rows on page 1 shows the empty layout. No rows on a later page marks the end, so
            // the adapter stops asking for more.
            if (pageHelper.getPage() == 1) {
                // 刷新
                showEmpty();
            } else {
                // 加载更多
                toolsDebugInfoAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onResultDebugToolInfoListFail(String message) {
        if (mSrlToolsDebugInfo.isRefreshing()) {
            mSrlToolsDebugInfo.setRefreshing(false);
        }

        // On page 1 the error layout offers a retry through onHintLayoutRetryClick. On later pages
        // the footer shows a failure and last() is called, pairing with the next() call in
        // onLoadMoreRequested.
        if (pageHelper.getPage() == 1) {
            // 刷新
            showError(this);
        } else {
            // 加载更多
            toolsDebugInfoAdapter.loadMoreFail();
            pageHelper.last();
        }
    }

    @Override
    public HintLayout getHintLayout() {
        // The layout is looked up on each call rather than kept in a field.
        return findViewById(R.id.hl_tools_debug_info);
    }

    @Override
    public void onRefresh() {
        // Reset runs before getPage() is read, so the list request and its callback both see the
        // reset page.
        pageHelper.reset();
        toolsDebugInfoOperate.getDebugToolListDetailTopData(itemId, currentState, currentKeyword);
        toolsDebugInfoOperate.getToolsDebugInfoList(itemId, currentState, currentKeyword, pageHelper.getPage());
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before it is read, so the request asks for the following page; a
        // failure calls last() in onResultDebugToolInfoListFail.
        pageHelper.next();
        toolsDebugInfoOperate.getToolsDebugInfoList(itemId, currentState, currentKeyword, pageHelper.getPage());
    }

    @Override
    public void onHintLayoutRetryClick(HintLayout hintLayout) {
        showLoading();
        onRefresh();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action triggers a reload; other editor actions fall through.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // The keyword is read from whichever search field raised the action.
            currentKeyword = v == mEtToolsDebugInfoSearch
                    ? TextUtilsX.getText(mEtToolsDebugInfoSearch)
                    : TextUtilsX.getText(mDtvToolsDebugInfoSearch);
            KeyboardUtils.hideSoftInput(this);
            showLoading();
            onRefresh();
        }
        // Returning false leaves the event unconsumed, so the default handling for the action
        // still runs.
        return false;
    }
}

/*
 * Shows a paged, searchable and sortable list of weekly briefings, fetched from one of two server
 * endpoints chosen by the type passed to getInstance. initData builds the sort options, reads the
 * type, creates the adapter and loads the first page. Pull-to-refresh, search submit, sort choice,
 * the retry button and onResume all go through onRefresh, which resets to page 1, while scrolling
 * to the end advances currentPage. currentPage, currentKeyword and currentSort are shared by every
 * request; each callback compares its own page with currentPage and ignores the response if they
 * differ. Page 1 replaces the list and sets the count label, and later pages are appended.
 */
package com.galnovik.urban.environmental.debugging.ui.home.briefing;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.KeyboardUtils;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.ProjectWeeklyListBean;
import com.galnovik.urban.environmental.debugging.http.HttpManager;
import com.galnovik.urban.environmental.debugging.ui.home.briefingadd.DebugSystemBriefingAddActivity;
import com.galnovik.urban.environmental.debugging.ui.home.briefingdetails.debug.DebugSystemBriefingDetailsActivity;
import com.galnovik.urban.environmental.debugging.ui.home.briefingdetails.operate.DebugSystemOperateBriefingDetailsActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mcxtzhang.indexlib.base.BaseFragment;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.http.HttpCallBack;
import com.mcxtzhang.indexlib.ui.popupwindow.FilterItemClickListener;
import com.mcxtzhang.indexlib.ui.popupwindow.FilterPopupBean;
import com.mcxtzhang.indexlib.ui.popupwindow.FilterPopupWindow;
import com.mcxtzhang.indexlib.utils.StringUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.view.HintLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is itself the listener for item clicks, refresh, load-more, the search key, hint
 * retry and sort clicks, so every user trigger ends in one of the methods below.
 */
public class DebugSystemFragmentBriefing extends BaseFragment<DebugSystemBriefingActivity> implements BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter
        .RequestLoadMoreListener, TextView.OnEditorActionListener, StatusAction, HintLayout.OnRetryListener, View.OnClickListener {

    /**
     * 调试系统调试简报Item的类型
     */
    public static final int DEBUG_BRIEFING = 1;

    /**
     * 运维系统调试简报Item的类型
     */
    public static final int OPERATION_MAINTENANCE_BRIEFING = 2;

    /**
     * 调试系统简报列表RecyclerView
     */
    private RecyclerView mRecyclerView;

    /**
     * 调试系统简报列表Adapter
     */
    private DebugSystemBriefingAdapter mAdapter;

    /**
     * 调试系统简报条数TextView
     */
    private TextView mTvDebugSystemBriefingCount;

    /**
     * 调试系统简报搜索的编辑框
     */
    private EditText mEtSearchView;

    /**
     * 调试系统简报Fragment的刷新组件
     */
    private SwipeRefreshLayout mSwipeRefreshView;

    /**
     * 搜索文本框下的线条
     */
    private View lineView;

    /**
     * 搜索文本框下的排序方式
     */
    private TextView mSortView;

    /**
     * 调试系统简报type
     */
    private int briefingType;

    /**
     * 返回Fragment的实例对象
     */
    public static DebugSystemFragmentBriefing getInstance(int type) {
        // The type is stored in the arguments bundle under "BRIEFING_TYPE" and read back with the
        // same key in initData, so the two keys must stay in step.
        DebugSystemFragmentBriefing fragmentBriefing =new DebugSystemFragmentBriefing();
        Bundle bundle=new Bundle();
        bundle.putInt("BRIEFING_TYPE",type);
        fragmentBriefing.setArguments(bundle);
        return fragmentBriefing;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_internal_briefing;
    }

    @Override
    protected void initView() {
        mRecyclerView = findViewById(R.id.recycler_view_briefing);
        mEtSearchView= findViewById(R.id.et_fragment_briefing_search);
        mSwipeRefreshView = findViewById(R.id.srl_fragment_briefing);
        mTvDebugSystemBriefingCount = findViewById(R.id.tv_debug_system_briefing_count);
        lineView = findViewById(R.id.view_debug_system_briefing_line);
        mSortView= findViewById(R.id.tv_fragment_briefing_sort);
    }

    @Override
    protected void initListener() {
        mSwipeRefreshView.setOnRefreshListener(this);
        mEtSearchView.setOnEditorActionListener(this);
        mSortView.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The tags "1" and "2" become currentSort when picked in the popup; until a pick is made
        // currentSort is null and requests pass null as the sort.
        filterPopupBeanList=new ArrayList<>();
        filterPopupBeanList.add(new FilterPopupBean.DataBean("1","按时间正序",true));
        filterPopupBeanList.add(new FilterPopupBean.DataBean("2","按时间倒序"));

        currentPage=1;

        // Type 1 uses the project endpoint and an adapter built with false; type 2 uses the
        // department endpoint and an adapter built with true.
        briefingType = getArguments().getInt("BRIEFING_TYPE");

        // The adapter must exist before onRefresh, because the request callbacks write into
        // mAdapter.
        initAdapter();

        // The loading state stays up until a page-1 callback calls showComplete, showEmpty or
        // showError.
        showLoading();

        onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when rows are already shown, so the first resume after initData, while the
        // list is still empty, does not send a second page-1 request; the spinner is shown instead
        // of the full loading view and the current keyword and sort are kept.
        if (mAdapter != null && !mAdapter.getData().isEmpty()) {
            mSwipeRefreshView.setRefreshing(true);
            onRefresh();
        }
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        // Guarded so the adapter is created, bound and given its listeners once.
        if (mAdapter == null) {
            mAdapter = new DebugSystemBriefingAdapter(briefingType == OPERATION_MAINTENANCE_BRIEFING);
            mAdapter.bindToRecyclerView(mRecyclerView);
            mAdapter.setOnItemClickListener(this);
            mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        }
    }

    /**
     * 从网络获取列表数据
     */
    private void getListData(String keyword,String sort,int page) {
        // Any type other than DEBUG_BRIEFING goes to the department endpoint.
        if (briefingType == DEBUG_BRIEFING) {
            getProjectWeeklyList(keyword,sort,page);
        } else {
            getDepartmentWeeklyList(keyword,sort,page);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ProjectWeeklyListBean.DataBean.DataBeanX item = mAdapter.getItem(position);
        if (briefingType == DEBUG_BRIEFING) {
            // In the debug list, an isResss value of "0" reopens the add screen for that id; any
            // other value, and an empty or null one, opens the details screen, whose second
            // argument is always true on this path.
            if (!TextUtils.isEmpty(item.getIsResss())) {
                if (item.getIsResss().equals("0")) {
                    DebugSystemBriefingAddActivity.startIntent(getContext(),true,item.getId(),false);
                } else {
                    DebugSystemBriefingDetailsActivity.startIntent(getContext(),briefingType == DEBUG_BRIEFING,false,item.getId(),item.getOwnProjName(),item.getRegHumName(),item.getRegDate());
                }
            } else {
                DebugSystemBriefingDetailsActivity.startIntent(getContext(),briefingType == DEBUG_BRIEFING,false,item.getId(),item.getOwnProjName(),item.getRegHumName(),item.getRegDate());
            }
        } else {
            // Operations items always open the operate details screen, which also gets the item's
            // count.
            DebugSystemOperateBriefingDetailsActivity.startIntent(getContext(),item.getId(),item.getOwnProjName(),item.getRegHumName(),item.getRegDate(),item.getCount());
        }
    }

    /**
     * 获取调试系统的简报列表数据
     */
    private void getProjectWeeklyList(String keyword,String sort,int page) {
        HttpManager.getProjectWeeklyList(page,keyword,sort,new HttpCallBack<ProjectWeeklyListBean>(ProjectWeeklyListBean.class) {
            @Override
            public void onRequestSucceed(ProjectWeeklyListBean result) {
                // A response for a page other than currentPage is stale and is dropped.
                if (page != currentPage) {
                    return;
                }
                // The page items sit inside the first element of the data list, which also holds
                // the total count; a null or empty value at any step counts as no data. For
                // example, an empty page 1 shows the empty view, while an empty page 3 ends
                // loading more.
                if (result.getData() != null && result.getData().size() != 0 && result.getData().get(0) != null && result.getData().get(0).getData() != null && result.getData().get(0).getData().size() != 0) {
                    ProjectWeeklyListBean.DataBean dataBean = result.getData().get(0);
                    if (currentPage == 1) {
                        // Writes "共 N 条" into the count label, passing the number N as the text to
                        // match and #333333 as its color; it is only set for page 1.
                        TextUtilsX.setText(mTvDebugSystemBriefingCount, StringUtils.matcherSearchText(Color.parseColor("#333333"), "共 " + dataBean.getCount() + " 条", String.valueOf(dataBean.getCount())));
                        showComplete();
                        // setNewData replaces the whole list, so a refresh drops rows from earlier
                        // pages.
                        mAdapter.setNewData(result.getData().get(0).getData());
                    } else {
                        mAdapter.addData(result.getData().get(0).getData());
                        mAdapter.loadMoreComplete();
                    }
                } else {
                    if (currentPage == 1) {
                        showEmpty();
                    } else {
                        mAdapter.loadMoreEnd(true);
                    }
                }
                // The refresh spinner is cleared on both the data and the no-data paths.
                if (mSwipeRefreshView.isRefreshing()) {
                    mSwipeRefreshView.setRefreshing(false);
                }
            }

            @Override
            public void onRequestFail(String message) {
                // A failure for a page other than currentPage is dropped in the same way.
                if (page != currentPage) {
                    return;
                }
                if (mSwipeRefreshView.isRefreshing()) {
                    mSwipeRefreshView.setRefreshing(false);
                }
                if (currentPage == 1) {
                    // Passing this as the retry listener routes the hint layout's retry button to
                    // onHintLayoutRetryClick.
                    showError(DebugSystemFragmentBriefing.this);
                } else {
                    // Rolls the page back so the next load-more asks for the same page again; for
                    // example, if page 3 fails, currentPage returns to 2 and the retry increments
                    // it back to 3.
                    currentPage--;
                    mAdapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * 获取运维系统的简报列表数据
     */
    private void getDepartmentWeeklyList(String keyword,String sort,int page) {
        // Handles the response exactly like getProjectWeeklyList; only the endpoint differs.
        HttpManager.getDepartmentWeeklyList(page,keyword,sort,new HttpCallBack<ProjectWeeklyListBean>(ProjectWeeklyListBean.class) {
            @Override
            public void onRequestSucceed(ProjectWeeklyListBean result) {
                // A response for a page other than currentPage is stale and is dropped.
                if (page != currentPage) {
                    return;
                }
                if (result.getData() != null && result.getData().size() != 0 && result.getData().get(0) != null && result.getData().get(0).getData() != null && result.getData().get(0).getData().size() != 0) {
                    ProjectWeeklyListBean.DataBean dataBean = result.getData().get(0);
                    if (currentPage == 1) {
                        TextUtilsX.setText(mTvDebugSystemBriefingCount, StringUtils.matcherSearchText(Color.parseColor("#333333"), "共 " + dataBean.getCount() + " 条", String.valueOf(dataBean.getCount())));
                        showComplete();
                        mAdapter.setNewData(dataBean.getData());
                    } else {
                        mAdapter.addData(dataBean.getData());
                        mAdapter.loadMoreComplete();
                    }
                } else {
                    if (currentPage == 1) {
                        showEmpty();
                    } else {
                        mAdapter.loadMoreEnd(true);
                    }
                }
                if (mSwipeRefreshView.isRefreshing()) {
                    mSwipeRefreshView.setRefreshing(false);
                }
            }

            @Override
            public void onRequestFail(String message) {
                if (page != currentPage) {
                    return;
                }
                if (mSwipeRefreshView.isRefreshing()) {
                    mSwipeRefreshView.setRefreshing(false);
                }
                if (currentPage == 1) {
                    showError(DebugSystemFragmentBriefing.this);
                } else {
                    currentPage--;
                    mAdapter.loadMoreFail();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resetting currentPage before the request makes any later-page response still in flight
        // stale; for example, if page 2 is pending when the user pulls to refresh, its result is
        // dropped.
        currentPage = 1;
        getListData(currentKeyword,currentSort,1);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is incremented first, so the request's page equals the new currentPage and
        // passes the stale check.
        currentPage++;
        getListData(currentKeyword, currentSort, currentPage);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action triggers a reload; returning false leaves the event unconsumed
        // for other handling.
        if (EditorInfo.IME_ACTION_SEARCH == actionId) {
            KeyboardUtils.hideSoftInput(getView());
            // The keyword is read from the edit text; an empty box yields an empty keyword rather
            // than the null used before the first search.
            currentKeyword=TextUtilsX.getText(mEtSearchView);
            showLoading();
            onRefresh();
        }
        return false;
    }

    /**
     * 当前页
     */
    private int currentPage;

    /**
     * 当前的关键字
     */
    private String currentKeyword;

    /**
     * 当前的顺序
     */
    private String currentSort;

    @Override
    public HintLayout getHintLayout() {
        // The hint layout is looked up on each call rather than cached in a field.
        return findViewById(R.id.hl_debug_system_briefing);
    }

    @Override
    public void onHintLayoutRetryClick(HintLayout layout) {
        // Retry repeats page 1 with the current keyword and sort.
        showLoading();
        onRefresh();
    }

    /**
     * 排序弹框
     */
    private FilterPopupWindow filterPopupWindow;

    /**
     * 排序内容
     */
    private List<FilterPopupBean.DataBean> filterPopupBeanList;

    @Override
    public void onClick(View v) {
        if (v == mSortView) {
            // The popup is created lazily on the first click, anchored to lineView, and its
            // listeners are attached only once.
            if (filterPopupWindow == null) {
                filterPopupWindow = new FilterPopupWindow(getContext(), lineView);
                filterPopupWindow.setFilterItemClickListener(new FilterItemClickListener() {
                    @Override
                    public void onFilterPopItemClick(FilterPopupBean.DataBean dataBean) {
                        // The sort label shows the chosen option's text, and its tag, cast to
                        // String, becomes the sort for the reload.
                        TextUtilsX.setText(mSortView,dataBean.getContent());

                        currentSort= (String) dataBean.getTag();

                        showLoading();

                        onRefresh();
                    }
                });

                filterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Together with setSelected(true) after show, this keeps mSortView
                        // selected only while the popup is open.
                        mSortView.setSelected(false);
                    }
                });
            }

            // The same option list is passed on every show.
            filterPopupWindow.show(filterPopupBeanList);
            mSortView.setSelected(true);
        }
    }
}

/*
 * Shows one paged people list: the list type arrives through the arguments, and initData builds a
 * FragmentDebugSystemPeopleOperate that makes the requests and answers through the
 * FragmentDebugSystemPeopleCallback methods implemented here. Every filter change (project, score
 * order, date or year range), retry and pull-to-refresh funnels into onRefresh, which resets
 * paging and requests a page with all current filter fields. onLoadMoreRequested asks for the
 * following page with the same fields. Responses are routed by the helper's current page: page 1
 * replaces the list and total or shows the empty and error states, while later pages append, end
 * or fail the adapter's load-more. initListener and initData rely on the adapter and views created
 * in initView.
 */
package com.galnovik.urban.environmental.debugging.ui.main.fragment.people;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.PeopleListBean;
import com.galnovik.urban.environmental.debugging.ui.people.info.PeopleInfoActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mcxtzhang.indexlib.base.BaseFragment;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.utils.PageHelper;
import com.mcxtzhang.indexlib.utils.StringUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.utils.TimeUtils;
import com.mcxtzhang.indexlib.view.HintLayout;

import java.util.Date;

/**
 * 人员系统首页
 */
public class FragmentDebugSystemPeopleHomeChild extends BaseFragment<DebugSystemPeopleActivity> implements
        BaseQuickAdapter.OnItemClickListener,
        View.OnClickListener,
        FragmentDebugSystemPeopleCallback,
        StatusAction,
        SwipeRefreshLayout.OnRefreshListener,
        DebugSystemPeopleHomeSortPop.OnClickListener,
        HintLayout.OnRetryListener,
        BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * List type from PeopleHomeListType; it holds the field default 0 (DEBUG_TYPE) until initData
     * reads it from the arguments.
     */
    private int debugType;

    /**
     * Used by the system when the page is recreated; initData reads the type back from the
     * arguments.
     */
    public FragmentDebugSystemPeopleHomeChild() {
    }

    /**
     * The type goes into the arguments bundle rather than a field; the key TYPE must match the
     * getInt call in initData.
     */
    public FragmentDebugSystemPeopleHomeChild(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", type);
        setArguments(bundle);
    }

    private RelativeLayout mRlDebugSystemPeopleHomeSortBg;
    private TextView mTvDebugSystemPeopleHomeProjectScreen;
    private TextView mTvDebugSystemPeopleHomeScoreSort;
    private TextView mTvDebugSystemPeopleHomeScoreScreen;
    private TextView mTvDebugSystemPeopleHomeTotalCount;
    private RecyclerView mRcvDebugSystemPeopleHomeList;
    private View mViewDebugSystemPeopleList;
    private SwipeRefreshLayout mSrlDebugSystemPeopleHome;
    private HintLayout mHlDebugSystemPeopleHome;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_debug_system_people_home_child;
    }

    @Override
    protected void initView() {
        mRlDebugSystemPeopleHomeSortBg = findViewById(R.id.rl_debug_system_people_home_sort_bg);
        mTvDebugSystemPeopleHomeProjectScreen = findViewById(R.id.tv_debug_system_people_home_project_screen);
        mTvDebugSystemPeopleHomeScoreSort = findViewById(R.id.tv_debug_system_people_home_score_sort);
        mTvDebugSystemPeopleHomeScoreScreen = findViewById(R.id.tv_debug_system_people_home_score_screen);
        mTvDebugSystemPeopleHomeTotalCount = findViewById(R.id.tv_debug_system_people_home_total_count);
        mRcvDebugSystemPeopleHomeList = findViewById(R.id.rcv_debug_system_people_home_list);
        mRcvDebugSystemPeopleHomeList.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The adapter is created here and then used by initListener and by every response handler
        // below.
        debugSystemPeopleHomeListAdapter = new DebugSystemPeopleHomeListAdapter(this);
        debugSystemPeopleHomeListAdapter.bindToRecyclerView(mRcvDebugSystemPeopleHomeList);

        mTvDebugSystemPeopleHomeProjectScreen.setOnClickListener(this);
        mTvDebugSystemPeopleHomeScoreSort.setOnClickListener(this);
        mTvDebugSystemPeopleHomeScoreScreen.setOnClickListener(this);

        mHlDebugSystemPeopleHome = findViewById(R.id.hl_debug_system_people_home);
        mSrlDebugSystemPeopleHome = findViewById(R.id.srl_debug_system_people_home);
        mViewDebugSystemPeopleList = findViewById(R.id.view_debug_system_people_list);
    }

    @Override
    protected void initListener() {
        mSrlDebugSystemPeopleHome.setOnRefreshListener(this);
        debugSystemPeopleHomeListAdapter.setOnItemClickListener(this);
        debugSystemPeopleHomeListAdapter.setOnItemChildClickListener(this);
        // Load-more is tied to the same RecyclerView and calls onLoadMoreRequested when the end of
        // the list is reached.
        debugSystemPeopleHomeListAdapter.setOnLoadMoreListener(this, mRcvDebugSystemPeopleHomeList);
    }

    @Override
    protected void initData() {
        // Order matters: the type is read before the operate object is built, because that object
        // keeps the type to choose its request. The project list is fetched up front so the
        // project popup usually has data on the first tap. Then onRefresh loads the list while the
        // loading state shows.
        debugType = getInt("TYPE");
        fragmentDebugSystemPeopleOperate = new FragmentDebugSystemPeopleOperate(debugType, this);
        pageHelper = new PageHelper();

        showLoading();
        fragmentDebugSystemPeopleOperate.getProjectList();
        onRefresh();
    }

    /**
     * recyclerView item点击事件
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the detail page for the tapped row, passing its id under PEOPLE_INFO_ID_KEY;
        // whatever result comes back, the list is reloaded.
        PeopleListBean.DataBean.DataBeanX item = debugSystemPeopleHomeListAdapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("PEOPLE_INFO_ID_KEY", item.getId());
        Intent intent = new Intent(getContext(), PeopleInfoActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, (resultCode, data) -> onRefresh());
    }

    private PageHelper pageHelper;

    /**
     * recyclerView 专属事件
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Child-view clicks registered by the adapter dial the row's mobile number; the operate
        // object handles the permission and the confirmation.
        PeopleListBean.DataBean.DataBeanX item = debugSystemPeopleHomeListAdapter.getItem(position);
        fragmentDebugSystemPeopleOperate.dialPhoneNumber(getAttachActivity(), item.getMobile());
    }

    /*
     *  通用点击事件
     */
    @Override
    public void onClick(View view) {
        final int viewId = view.getId();
        if (viewId == R.id.tv_debug_system_people_home_project_screen) {
            fragmentDebugSystemPeopleOperate.showProjectScreenPop(this, mViewDebugSystemPeopleList, mTvDebugSystemPeopleHomeProjectScreen);
        } else if (viewId == R.id.tv_debug_system_people_home_score_sort) {
            // Each tap flips the selected state, which onRefresh and onLoadMoreRequested read as
            // the order: selected sends asc with the low-to-high label, unselected sends desc. For
            // example, the first tap turns desc into asc and reloads.
            mTvDebugSystemPeopleHomeScoreSort.setSelected(!mTvDebugSystemPeopleHomeScoreSort.isSelected());
            TextUtilsX.setText(mTvDebugSystemPeopleHomeScoreSort, mTvDebugSystemPeopleHomeScoreSort.isSelected() ? "评分从低到高" : "评分从高到低");
            showLoading();
            onRefresh();
        } else if (viewId == R.id.tv_debug_system_people_home_score_screen) {
            // The sort popup is built on first use and reused afterwards; its callbacks arrive at
            // onResetListener and onConfirmListener.
            if (debugSystemPeopleHomeSortPop == null) {
                debugSystemPeopleHomeSortPop = new DebugSystemPeopleHomeSortPop(getActivity(), mViewDebugSystemPeopleList);
                debugSystemPeopleHomeSortPop.setOnClickListener(this);
            }
            debugSystemPeopleHomeSortPop.showPop();
        }
    }

    /**
     * view - post 获取人员列表成功 返回信息
     *
     * @param bean 人员列表数据
     */
    @Override
    public void onResultPeopleListSuccess(PeopleListBean bean) {
        // A response may arrive while the screen is closing, so views are touched only while the
        // host activity exists and is not finishing.
        if (getAttachActivity() != null && !getAttachActivity().isFinishing()) {
            // The refresh spinner is stopped on both the data path and the no-data path.
            if (mSrlDebugSystemPeopleHome.isRefreshing())
                mSrlDebugSystemPeopleHome.setRefreshing(false);

            // Only the first element of the outer data list is used. The page counts as having
            // rows only when the bean, that list, its first element and that element's inner list
            // are all present and non-empty.
            if (bean != null && bean.getData() != null && bean.getData().size() != 0 &&
                    bean.getData().get(0) != null && bean.getData().get(0).getData() != null &&
                    bean.getData().get(0).getData().size() != 0) {

                PeopleListBean.DataBean pageData = bean.getData().get(0);
                // Page 1 replaces the rows and rewrites the total from the response count. Any
                // later page appends its rows and marks the load complete so another load can
                // start.
                if (pageHelper.getPage() == 1) {
                    showComplete();

                    String format = String.format(getResources().getString(R.string.debug_system_people_home_total),
                            pageData.getCount());
                    // The formatted total is passed along with Color.BLACK and the count itself as
                    // the text to match.
                    TextUtilsX.setText(mTvDebugSystemPeopleHomeTotalCount,
                            StringUtils.matcherSearchText(Color.BLACK,
                                    format, pageData.getCount()));

                    debugSystemPeopleHomeListAdapter.setNewData(pageData.getData());
                } else {
                    debugSystemPeopleHomeListAdapter.addData(pageData.getData());
                    debugSystemPeopleHomeListAdapter.loadMoreComplete();
                }
            } else {
                // No rows on page 1 shows the empty state with a total of 0. No rows on a later
                // page ends load-more, so no further page is requested.
                if (pageHelper.getPage() == 1) {
                    showEmpty();
                    String format = String.format(getResources().getString(R.string.debug_system_people_home_total),
                            "0");
                    TextUtilsX.setText(mTvDebugSystemPeopleHomeTotalCount,
                            StringUtils.matcherSearchText(Color.BLACK,
                                    format, "0"));
                } else {
                    debugSystemPeopleHomeListAdapter.loadMoreEnd();
                }
            }
        }
    }

    /**
     * view - post 获取人员列表失败 返回信息
     *
     * @param message 错误信息
     */
    @Override
    public void onResultPeopleListFail(String message) {
        if (getAttachActivity() != null && !getAttachActivity().isFinishing()) {
            if (mSrlDebugSystemPeopleHome.isRefreshing())
                mSrlDebugSystemPeopleHome.setRefreshing(false);

            // A failure on page 1 shows the error state with this fragment as retry listener,
            // which leads to onHintLayoutRetryClick. A failure on a later page marks load-more
            // failed and calls last(), the counterpart of the next() in onLoadMoreRequested, so
            // the same page number is asked for again.
            if (pageHelper.getPage() == 1) {
                showError(this);
            } else {
                debugSystemPeopleHomeListAdapter.loadMoreFail();
                pageHelper.last();
            }
        }
    }

    private String currentProjectId; //默认为空 即全部项目
    private String currentKeyword;

    /**
     * view - post 项目列表筛选 返回信息
     *
     * @param tag 标签
     */
    @Override
    public void onResultProjectFilter(String tag) {
        // A null tag comes from the all-projects entry built in getProjectList and clears the
        // project filter.
        currentProjectId = tag;
        showLoading();
        onRefresh();
    }

    @Override
    public HintLayout getHintLayout() {
        return mHlDebugSystemPeopleHome;
    }

    @Override
    public void onRefresh() {
        // These null checks cover a refresh that arrives before initData has created the helpers;
        // in that case the operate object gets the field default type 0, which is DEBUG_TYPE.
        if (pageHelper == null)
            pageHelper = new PageHelper();

        if (fragmentDebugSystemPeopleOperate == null)
            fragmentDebugSystemPeopleOperate = new FragmentDebugSystemPeopleOperate(debugType, this);

        // Paging is reset before every refresh request, and all filter fields are sent as they
        // currently stand.
        pageHelper.reset();
        String scoreOrder = mTvDebugSystemPeopleHomeScoreSort.isSelected() ? "asc" : "desc";
        fragmentDebugSystemPeopleOperate
                .getPeopleListBean(pageHelper.getPage(), currentStartTime, currentEndTime, currentYearStart, currentYearEnd, currentProjectId, currentKeyword, scoreOrder);
    }

    /**
     * Date and year range filters: onConfirmListener sets them and onResetListener clears all four
     * together.
     */
    private String currentStartTime;
    private String currentEndTime;
    private String currentYearStart;
    private String currentYearEnd;

    @Override
    public void onResetListener() {
        // Reset clears only the date and year ranges; the project filter and the score order are
        // kept.
        currentStartTime = null;
        currentEndTime = null;
        currentYearStart = null;
        currentYearEnd = null;
        showLoading();
        onRefresh();
    }

    /**
     * @param startDate 开始时间
     * @param endDate   结束时间
     */
    @Override
    public void onConfirmListener(Date startDate, Date endDate, String currentYearStart, String currentYearEnd) {
        this.currentYearStart = currentYearStart;
        this.currentYearEnd = currentYearEnd;
        // Year bounds are stored for every type. Dates are formatted as yyyy-MM-dd only for
        // DEBUG_TYPE, and a null date leaves the earlier value in place.
        if (debugType == PeopleHomeListType.DEBUG_TYPE) {
            if (startDate != null) {
                currentStartTime = TimeUtils.date2String(startDate, "yyyy-MM-dd");
            }
            if (endDate != null) {
                currentEndTime = TimeUtils.date2String(endDate, "yyyy-MM-dd");
            }
        }
        showLoading();
        onRefresh();
    }


    @Override
    public void onHintLayoutRetryClick(HintLayout layout) {
        showLoading();
        onRefresh();
    }

    private FragmentDebugSystemPeopleOperate fragmentDebugSystemPeopleOperate;
    private DebugSystemPeopleHomeSortPop debugSystemPeopleHomeSortPop;
    private DebugSystemPeopleHomeListAdapter debugSystemPeopleHomeListAdapter;

    @Override
    public void onLoadMoreRequested() {
        // Advances the page and repeats the refresh request with identical filters and score
        // order.
        pageHelper.next();
        String scoreOrder = mTvDebugSystemPeopleHomeScoreSort.isSelected() ? "asc" : "desc";
        fragmentDebugSystemPeopleOperate
                .getPeopleListBean(pageHelper.getPage(), currentStartTime, currentEndTime, currentYearStart, currentYearEnd, currentProjectId, currentKeyword, scoreOrder);
    }
}

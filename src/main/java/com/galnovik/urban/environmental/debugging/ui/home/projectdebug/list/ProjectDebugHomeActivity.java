/*
 * Shows a paged, filterable list of debugging projects with a total count, filtered by year and
 * month, energy type, location and a search key. The filter state lives in this activity's fields,
 * and every change shows the loading state and calls onRefresh, which resets the PageHelper and
 * asks ProjectDebugHomeOperate for that page. Load-more advances the page instead. Results come
 * back through ProjectDebugHomeCallback: a first page replaces the rows or shows the empty or
 * error state, and a later page appends rows or ends or fails the load-more. The energy and
 * location popups belong to the operate object and report picks back through the same callback.
 */
package com.galnovik.urban.environmental.debugging.ui.home.projectdebug.list;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.galnovik.bttenlibrary.util.DateUtils;
import com.galnovik.bttenlibrary.view.DrawableEditText;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.DebugSystemProjectDebugHomeListBean;
import com.galnovik.urban.environmental.debugging.ui.home.projectdebug.info.ProjectDebugInfoActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.utils.PageHelper;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.view.HintLayout;

import java.util.Date;

/**
 * 类描述：项目调试首页
 */

public class ProjectDebugHomeActivity extends BaseActivity implements View.OnClickListener, StatusAction, ProjectDebugHomeCallback, TextView.OnEditorActionListener, BaseQuickAdapter.OnItemClickListener, HintLayout.OnRetryListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Handed to both filter popups as the view they are shown against.
     */
    private LinearLayout mLlDebugSystemProdebugHomeSortBg;
    private TextView mTvDebugSystemProdebugHomeDateSort;
    private TextView mTvDebugSystemProdebugHomeTypeSort;
    private TextView mTvDebugSystemProdebugHomeLocationSort;
    private DrawableEditText mDtvDebugSystemProdebugHomeSearch;
    /**
     * Shows "共 N 条", with N taken from the response count, or 0 when the first page comes back
     * empty.
     */
    private TextView mTvDebugSystemProdebugHomeTotal;
    private RecyclerView mRcvDebugSystemProdebugHomeList;
    private SwipeRefreshLayout mSrlDebugSystemProjectList;

    //当前选中的时间
    private String currentYear, currentMonth;
    /**
     * Energy code read by getInt in initData: -1 means all, 0 means energy, and any other value
     * means environmental. It picks the starting label and tag, and is also passed to
     * showEnergySortPop.
     */
    private int currentEnergy = -1;
    //用户选择的项目所属地
    private int currentLocation = -1;

    /**
     * Search key read from the search box on the IME search action; it stays null until the first
     * search.
     */
    private String currentKey;

    /**
     * Energy tag sent with each request: null for all, otherwise "01" or "02". initData sets it
     * first, and energy popup picks replace it.
     */
    private String currentEnergyTag;

    private ProjectDebugHomeOperate projectDebugHomeOperate;
    private ProjectDebugHomeListAdapter projectDebugHomeListAdapter;

    /**
     * Tracks the requested page: onRefresh resets it, onLoadMoreRequested advances it, and a
     * failed later page steps it back.
     */
    private PageHelper pageHelper;
    /**
     * Built on the first tap of the date label and reused after that, so it keeps its state
     * between openings.
     */
    private TimePickerView pvTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_debug_home;
    }

    @Override
    protected void initView() {
        mLlDebugSystemProdebugHomeSortBg = findViewById(R.id.ll_debug_system_prodebug_home_sort_bg);
        mTvDebugSystemProdebugHomeDateSort = findViewById(R.id.tv_debug_system_prodebug_home_date_sort);
        mTvDebugSystemProdebugHomeTypeSort = findViewById(R.id.tv_debug_system_prodebug_home_type_sort);
        mTvDebugSystemProdebugHomeLocationSort = findViewById(R.id.tv_debug_system_prodebug_home_location_sort);
        mDtvDebugSystemProdebugHomeSearch = findViewById(R.id.dtv_debug_system_prodebug_home_search);
        mTvDebugSystemProdebugHomeTotal = findViewById(R.id.tv_debug_system_prodebug_home_total);
        mRcvDebugSystemProdebugHomeList = findViewById(R.id.rcv_debug_system_prodebug_home_list);
        mRcvDebugSystemProdebugHomeList.setLayoutManager(new LinearLayoutManager(this));
        mSrlDebugSystemProjectList = findViewById(R.id.srl_debug_system_project_list);

        projectDebugHomeListAdapter = new ProjectDebugHomeListAdapter();
        // Binding the adapter to the RecyclerView here lets initListener register load-more
        // against that same list.
        projectDebugHomeListAdapter.bindToRecyclerView(mRcvDebugSystemProdebugHomeList);
    }

    @Override
    protected void initListener() {
        mTvDebugSystemProdebugHomeDateSort.setOnClickListener(this);
        mTvDebugSystemProdebugHomeTypeSort.setOnClickListener(this);
        mTvDebugSystemProdebugHomeLocationSort.setOnClickListener(this);
        mDtvDebugSystemProdebugHomeSearch.setOnEditorActionListener(this);
        mSrlDebugSystemProjectList.setOnRefreshListener(this);
        projectDebugHomeListAdapter.setOnItemClickListener(this);
        projectDebugHomeListAdapter.setOnLoadMoreListener(this, mRcvDebugSystemProdebugHomeList);
    }

    @Override
    protected void initData() {
        // Must exist before the onRefresh call at the end of this method, which reads its page.
        pageHelper = new PageHelper();
        currentEnergy = getInt("currentEnergy", -1);
        currentLocation = getInt("currentLocation", -1);

        // Passing false means requests go out without a user id (see getProjectList).
        projectDebugHomeOperate = new ProjectDebugHomeOperate(this, false);

        // Worked example: currentEnergy 0 shows 能源 and gives tag "01", while -1 shows 全部 and a
        // null tag. Location -1, 0 and other values map to 全部, 国内 and 国外 the same way.
        TextUtilsX.setText(mTvDebugSystemProdebugHomeTypeSort, currentEnergy == -1 ? "全部" : (currentEnergy == 0 ? "能源" : "环保"));
        TextUtilsX.setText(mTvDebugSystemProdebugHomeLocationSort, currentLocation == -1 ? "全部" : (currentLocation == 0 ? "国内" : "国外"));

        //查询使用的能源类型
        currentEnergyTag = currentEnergy == -1 ? null : (currentEnergy == 0 ? "01" : "02");
        // Checks the popup entries that match the starting filters, so the popups open on the
        // current choice.
        projectDebugHomeOperate.resetFilterBeans(currentEnergyTag, currentLocation);
        showLoading();
        // First load, made only after all filters are set.
        onRefresh();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_debug_system_prodebug_home_date_sort) {
            //选择日期
            if (pvTime == null) {
                pvTime = new TimePickerBuilder(ProjectDebugHomeActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The label shows year and month, while year and month go into separate
                        // strings that are sent as request parameters.
                        TextUtilsX.setText(mTvDebugSystemProdebugHomeDateSort, DateUtils.DateToStr(date, "yyyy年MM月"));
                        currentYear = DateUtils.DateToStr(date, "yyyy");
                        currentMonth = DateUtils.DateToStr(date, "MM");
                        showLoading();
                        onRefresh();
                    }
                }).addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The cancel button is relabelled 重置 below. It clears year and month to
                        // empty strings, so the reload covers every month; before any pick they
                        // are null instead.
                        TextUtilsX.setText(mTvDebugSystemProdebugHomeDateSort, "全部年月");
                        currentYear = "";
                        currentMonth = "";
                        showLoading();
                        onRefresh();
                    }
                })
                        .setCancelText("重置")
                        .setType(new boolean[]{true, true, false, false, false, false})
                        .build();
            }
            // The flag array below turns on only the year and month columns, so a pick is
            // month-level.
            pvTime.show();
        } else if (i == R.id.tv_debug_system_prodebug_home_type_sort) {
            //查询能源使用类型
            projectDebugHomeOperate.showEnergySortPop(this,
                    mLlDebugSystemProdebugHomeSortBg, mTvDebugSystemProdebugHomeTypeSort, currentEnergy);
        } else if (i == R.id.tv_debug_system_prodebug_home_location_sort) {
            projectDebugHomeOperate.showLocationSortPop(this,
                    mLlDebugSystemProdebugHomeSortBg, mTvDebugSystemProdebugHomeLocationSort, currentLocation);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            //查询
            currentKey = TextUtilsX.getText(mDtvDebugSystemProdebugHomeSearch);
            // Hides the keyboard before the reload; an empty box gives an empty key.
            KeyboardUtils.hideSoftInput(ProjectDebugHomeActivity.this);
            showLoading();
            onRefresh();
        }
        // Returning false leaves the editor action to its default handling as well.
        return false;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped row's item id goes to the detail screen under the PROJECT_ITEM_ID key.
        DebugSystemProjectDebugHomeListBean.DataBean.DataBeanX item = projectDebugHomeListAdapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("PROJECT_ITEM_ID", item.getItemId());
        startActivity(ProjectDebugInfoActivity.class, bundle);
    }

    @Override
    public HintLayout getHintLayout() {
        // Gives StatusAction the HintLayout in which loading, empty and error states are shown.
        return ((HintLayout) findViewById(R.id.hl_debug_system_project_list));
    }

    @Override
    public void onResultProjectListSuccess(DebugSystemProjectDebugHomeListBean debugSystemProjectDebugHomeListBean) {
        // Stops the swipe spinner whether the load came from a swipe or from a filter change.
        if (mSrlDebugSystemProjectList.isRefreshing()) {
            mSrlDebugSystemProjectList.setRefreshing(false);
        }
        // A null bean, null data or empty list counts as no rows. On page 1 this shows the empty
        // state with a total of 0; on later pages it ends load-more so no further pages are
        // requested.
        if (debugSystemProjectDebugHomeListBean == null
                || debugSystemProjectDebugHomeListBean.getData() == null
                || debugSystemProjectDebugHomeListBean.getData().size() == 0) {
            if (pageHelper.getPage() == 1) {
                showEmpty();
                Spanned html = Html.fromHtml("共 <font color='#" + "333333" + "'>0</font> 条", Html.FROM_HTML_MODE_COMPACT);
                TextUtilsX.setText(mTvDebugSystemProdebugHomeTotal, html);
            } else {
                projectDebugHomeListAdapter.loadMoreEnd();
            }
        } else {
            // Both the total count and the rows come from the first element of data; any other
            // elements are not read.
            Spanned html = Html.fromHtml("共 <font color='#" + "333333" + "'>"
                    + debugSystemProjectDebugHomeListBean.getData().get(0).getCount() + "</font> 条", Html.FROM_HTML_MODE_COMPACT);
            TextUtilsX.setText(mTvDebugSystemProdebugHomeTotal, html);
            // Page 1 replaces all rows. Later pages append rows, and loadMoreComplete lets the
            // next load-more fire.
            if (pageHelper.getPage() == 1) {
                showComplete();
                projectDebugHomeListAdapter.setNewData(debugSystemProjectDebugHomeListBean.getData().get(0).getData());
            } else {
                projectDebugHomeListAdapter.addData(debugSystemProjectDebugHomeListBean.getData().get(0).getData());
                projectDebugHomeListAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void onResultProjectListFail(String msg) {
        if (mSrlDebugSystemProjectList.isRefreshing()) {
            mSrlDebugSystemProjectList.setRefreshing(false);
        }
        // On page 1 the error layout is shown with this activity as retry listener. On a later
        // page, load-more is marked failed and last() steps back, so a retry asks for the same
        // page again.
        if (pageHelper.getPage() == 1) {
            showError(this);
        } else {
            projectDebugHomeListAdapter.loadMoreFail();
            pageHelper.last();
        }
    }

    @Override
    public void onResultSelectEnergy(String energyTag) {
        // Replaces the tag and reloads from the first page.
        currentEnergyTag = energyTag;
        showLoading();
        onRefresh();
    }

    @Override
    public void onResultSelectLocation(int locationFlag) {
        // The flag is -1, 0 or 1, taken from the location popup entries.
        currentLocation = locationFlag;
        showLoading();
        onRefresh();
    }

    @Override
    public void onHintLayoutRetryClick(HintLayout hintLayout) {
        showLoading();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Resets before the request so the result handler sees page 1 and replaces the rows
        // instead of appending them.
        pageHelper.reset();
        projectDebugHomeOperate.getProjectList(pageHelper.getPage(),
                currentLocation, currentKey, currentEnergyTag, currentYear, currentMonth);
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances before the request; onResultProjectListFail undoes this if the page fails.
        pageHelper.next();
        projectDebugHomeOperate.getProjectList(pageHelper.getPage(),
                currentLocation, currentKey, currentEnergyTag, currentYear, currentMonth);
    }
}

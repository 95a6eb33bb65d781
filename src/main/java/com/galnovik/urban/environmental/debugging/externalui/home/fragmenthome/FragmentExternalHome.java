/*
 * Shows a paged project list filtered by year-month, energy tag, location and search keyword, all
 * held in fields. Every filter change, pull-to-refresh and retry goes through onRefresh, which
 * restarts at page one and requests the list through ProjectDebugHomeOperate with all current
 * filters. Results arrive in the callback methods: page one replaces the rows and drives the
 * loading, empty or error state, while later pages append or end load-more. A failed later page
 * steps the page back. A sign-in dialog appears at start when the stored sign flag is 0.
 */
package com.galnovik.urban.environmental.debugging.externalui.home.fragmenthome;

import android.content.Intent;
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
import com.galnovik.bttenlibrary.util.SharePreferenceUtils;
import com.galnovik.bttenlibrary.view.DrawableEditText;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.DebugSystemProjectDebugHomeListBean;
import com.galnovik.urban.environmental.debugging.externalui.home.ExternalHomePhaseIIActivity;
import com.galnovik.urban.environmental.debugging.ui.home.projectdebug.info.ProjectDebugInfoActivity;
import com.galnovik.urban.environmental.debugging.ui.home.projectdebug.list.ProjectDebugHomeCallback;
import com.galnovik.urban.environmental.debugging.ui.home.projectdebug.list.ProjectDebugHomeListAdapter;
import com.galnovik.urban.environmental.debugging.ui.home.projectdebug.list.ProjectDebugHomeOperate;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mcxtzhang.indexlib.base.BaseFragment;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.utils.PageHelper;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.view.HintLayout;
import com.ts.immersionbar.ImmersionBar;

import java.util.Date;

public class FragmentExternalHome extends BaseFragment<ExternalHomePhaseIIActivity>implements View.OnClickListener, TextView.OnEditorActionListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, ProjectDebugHomeCallback, StatusAction, HintLayout.OnRetryListener {

    private View mToolbarLeftView;
    private View mDebugUnitSign;
    private LinearLayout mLlDebugSystemProdebugHomeSortBg;
    private TextView mTvDebugSystemProdebugHomeDateSort;
    private TextView mTvDebugSystemProdebugHomeTypeSort;
    private TextView mTvDebugSystemProdebugHomeLocationSort;
    private DrawableEditText mDtvDebugSystemProdebugHomeSearch;
    private TextView mTvDebugSystemProdebugHomeTotal;
    private RecyclerView mRcvDebugSystemProdebugHomeList;
    private SwipeRefreshLayout mSrlDebugSystemProjectList;
    private ProjectDebugHomeListAdapter projectDebugHomeListAdapter;
    private ProjectDebugHomeOperate projectDebugHomeOperate;
    private TimePickerView pvTime;
    private PageHelper pageHelper;
    /**
     * The year and month filters are null until a date is picked and become empty strings after a
     * reset; the request receives them as they are.
     */
    private String currentMonth;
    private String currentYear;
    private TextView typeCondition;
    /**
     * -1 means no energy filter. In initData, 0 maps to tag "01" and any other value to tag "02".
     */
    private int currentEnergy = -1;
    /**
     * Energy tag sent with each request; null means no filter. It is set in initData and replaced
     * by onResultSelectEnergy.
     */
    private String currentEnergyTag;
    /**
     * -1 means no location filter; this value is passed straight to the request and to the
     * location popup.
     */
    private int currentLocation = -1;
    /**
     * Search keyword, null until the first search action.
     */
    private String currentKey;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_external_home;
    }

    @Override
    protected void initView() {
        View topToolBar = findViewById(R.id.toolbar_home);
        ImmersionBar.with(this)
                .titleBar(topToolBar)
                .init();
        mToolbarLeftView = findViewById(R.id.tv_toolbar_home_left);
        TextView mToolbarTitle = findViewById(R.id.tv_toolbar_home_title);

        mDebugUnitSign = findViewById(R.id.debug_unit_sign);
        mLlDebugSystemProdebugHomeSortBg = findViewById(R.id.ll_debug_system_prodebug_home_sort_bg);
        mTvDebugSystemProdebugHomeDateSort = findViewById(R.id.tv_debug_system_prodebug_home_date_sort);
        mTvDebugSystemProdebugHomeTypeSort = findViewById(R.id.tv_debug_system_prodebug_home_type_sort);
        mTvDebugSystemProdebugHomeLocationSort = findViewById(R.id.tv_debug_system_prodebug_home_location_sort);
        mDtvDebugSystemProdebugHomeSearch = findViewById(R.id.dtv_debug_system_prodebug_home_search);
        mTvDebugSystemProdebugHomeTotal = findViewById(R.id.tv_debug_system_prodebug_home_total);
        mRcvDebugSystemProdebugHomeList = findViewById(R.id.rcv_debug_system_prodebug_home_list);
        mRcvDebugSystemProdebugHomeList.setLayoutManager(new LinearLayoutManager(getContext()));
        mSrlDebugSystemProjectList = findViewById(R.id.srl_debug_system_project_list);
        projectDebugHomeListAdapter = new ProjectDebugHomeListAdapter();
        // Attaches the list adapter to the RecyclerView; load-more in initListener is registered
        // against this same view.
        projectDebugHomeListAdapter.bindToRecyclerView(mRcvDebugSystemProdebugHomeList);
        // The dialog shows only when the stored sign value is 0.
        int sign = SharePreferenceUtils.getValueByint("sign");
        if (sign == 0) {
            new DialogSign(getContext()).show();
        }



    }

    @Override
    protected void initListener() {
        mDebugUnitSign.setOnClickListener(this);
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
        // pageHelper must exist before the first onRefresh. The operate object must exist before
        // any popup or request uses it.
        pageHelper = new PageHelper();
        currentEnergy = -1;
        currentLocation = -1;
        projectDebugHomeOperate = new ProjectDebugHomeOperate(this, true);
        // Both fields were just set to -1, so both labels start on their "all" text and the energy
        // tag starts as null.
        TextUtilsX.setText(mTvDebugSystemProdebugHomeTypeSort, currentEnergy == -1 ? "全部" : currentEnergy == 0 ? "能源" : "环保");
        TextUtilsX.setText(mTvDebugSystemProdebugHomeLocationSort, currentLocation == -1 ? "全部" : currentLocation == 0 ? "国内" : "国外");
        currentEnergyTag = currentEnergy == -1 ? null : currentEnergy == 0 ? "01" : "02";
        // Passes the starting energy tag and location to the operate object before the first load.
        projectDebugHomeOperate.resetFilterBeans(currentEnergyTag, currentLocation);
        // Shows the loading state first; the page-one callback later replaces it with content, the
        // empty state or the error state.
        showLoading();
        onRefresh();

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_debug_system_prodebug_home_date_sort) {//选择时间
            // The picker is built on the first tap and reused afterwards, so its listeners are
            // registered only once.
            if (pvTime == null) {
                pvTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // The label shows year and month, and the two filters take the "yyyy" and
                        // "MM" parts; for example, a pick in March gives currentMonth "03".
                        TextUtilsX.setText(mTvDebugSystemProdebugHomeDateSort, DateUtils.DateToStr(date, "yyyy年MM月"));
                        currentYear = DateUtils.DateToStr(date, "yyyy");
                        currentMonth = DateUtils.DateToStr(date, "MM");
                        showLoading();
                        onRefresh();
                    }
                }).addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The cancel button, relabelled as a reset, clears both date filters to
                        // empty strings and reloads from page one.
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
            pvTime.show();

        } else if (id == R.id.tv_debug_system_prodebug_home_type_sort) {
            // currentEnergy is passed to the popup; the chosen tag later comes back through
            // onResultSelectEnergy.
            projectDebugHomeOperate.showEnergySortPop(getAttachActivity(), mLlDebugSystemProdebugHomeSortBg, mTvDebugSystemProdebugHomeTypeSort, currentEnergy);
        } else if (id == R.id.tv_debug_system_prodebug_home_location_sort) {
            projectDebugHomeOperate.showLocationSortPop(getAttachActivity(), mLlDebugSystemProdebugHomeSortBg, mTvDebugSystemProdebugHomeLocationSort, currentLocation);
        } else if (id == R.id.debug_unit_sign) {
                try {
                    // Uses the same by-name lookup as the sign dialog; if the class is absent, the
                    // exception is only printed.
                    Class aClass = Class.forName("com.galnovik.urban.environmental.purchase.ui.supplier.check.AcCheckIn");
                    Intent intent = new Intent(getAttachActivity(), aClass);
                    startActivity(intent);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }

        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action reloads. An empty box gives an empty keyword, which is sent as it
        // is. Returning false leaves the event unconsumed.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            currentKey = TextUtilsX.getText(mDtvDebugSystemProdebugHomeSearch);
            KeyboardUtils.hideSoftInput(getAttachActivity());

            showLoading();
            onRefresh();
        }
        return false;
    }

    @Override
    public void onRefresh() {
        // Each refresh restarts paging, so the success callback treats the answer as page one and
        // replaces the rows.
        pageHelper.reset();
        projectDebugHomeOperate.getProjectList(pageHelper.getPage(), currentLocation, currentKey, currentEnergyTag, currentYear, currentMonth);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row's item id is passed under the key PROJECT_ITEM_ID to the detail screen.
        DebugSystemProjectDebugHomeListBean.DataBean.DataBeanX dataBeanX = projectDebugHomeListAdapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("PROJECT_ITEM_ID", dataBeanX.getItemId());
        startActivity(ProjectDebugInfoActivity.class,bundle);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page advances before the request. onResultProjectListFail steps it back with last(),
        // so the next load-more asks for the same page again.
        pageHelper.next();
        projectDebugHomeOperate.getProjectList(pageHelper.getPage(), currentLocation, currentKey, currentEnergyTag, currentYear, currentMonth);

    }

    @Override
    public void onResultProjectListSuccess(DebugSystemProjectDebugHomeListBean result) {
        // The refresh spinner stops on both success and failure.
        if (mSrlDebugSystemProjectList.isRefreshing()) mSrlDebugSystemProjectList.setRefreshing(false);
        // The first element of the result carries both the total count and the rows for this page.
        // A null result or empty data counts as no data.
        if (result != null && result.getData() != null && result.getData().size() != 0) {
            // The count is embedded in HTML so that only the number gets the darker colour.
            Spanned sText = Html.fromHtml("共 <font color='#333333'>"+result.getData().get(0).getCount()+"</font> 条", Html.FROM_HTML_MODE_COMPACT);
            TextUtilsX.setText(mTvDebugSystemProdebugHomeTotal,sText);
            // Page 1 means a refresh: hide the hint state and replace all rows. Later pages append
            // their rows and finish the load-more spinner.
            if (pageHelper.getPage() == 1) {
                showComplete();
                projectDebugHomeListAdapter.setNewData(result.getData().get(0).getData());
            } else {
                projectDebugHomeListAdapter.addData(result.getData().get(0).getData());
                projectDebugHomeListAdapter.loadMoreComplete();
            }
        } else {
            // No data on page 1 shows the empty state with a zero total. On a later page it marks
            // load-more as ended instead.
            if (pageHelper.getPage() == 1) {
                showEmpty();
                Spanned sText = Html.fromHtml("共 <font color='#333333'>0</font> 条", Html.FROM_HTML_MODE_COMPACT);
                TextUtilsX.setText(mTvDebugSystemProdebugHomeTotal,sText);
            } else {
                projectDebugHomeListAdapter.loadMoreEnd();
            }
        }

    }

    @Override
    public void onResultProjectListFail(String msg) {
        if (mSrlDebugSystemProjectList.isRefreshing()) mSrlDebugSystemProjectList.setRefreshing(false);
        // A page-one failure shows the error state, whose retry calls onHintLayoutRetryClick. A
        // later-page failure marks load-more as failed and moves the page back by one.
        if (pageHelper.getPage() == 1) {
            showError(this);
        } else {
            projectDebugHomeListAdapter.loadMoreFail();
            pageHelper.last();
        }
    }

    @Override
    public void onResultSelectEnergy(String energyTag) {
        // Only the tag changes here; currentEnergy and the type label are left as they are.
        // Reloads from page one with the new tag.
        currentEnergyTag = energyTag;

        showLoading();
        onRefresh();
    }

    @Override
    public void onResultSelectLocation(int location) {
        // Stores the chosen location and reloads from page one.
        currentLocation = location;
        showLoading();
        onRefresh();
    }

    @Override
    public HintLayout getHintLayout() {
        // Supplies the hint layout for StatusAction's loading, empty and error states.
        return findViewById(R.id.hl_debug_system_project_list);
    }

    @Override
    public void onHintLayoutRetryClick(HintLayout layout) {
        // Retry shows loading again and restarts from page one with the current filters.
        showLoading();
        onRefresh();
    }

}

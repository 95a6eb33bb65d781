/*
 * Screen listing the operation-and-maintenance entries of one briefing, with keyword search, time
 * sorting, pull-to-refresh and a retry hint. startIntent passes the briefing id and header values
 * as extras, and initData reads them, picks ascending order and starts the first load. Every
 * reload goes through getData, which sends briefingId, currentKeyword and currentSort to the
 * server. It then updates the list, the count line and the hint layout's loading, empty, error or
 * complete state. Tapping a row opens DebugSystemBriefingDetailsActivity for that entry.
 */
package com.galnovik.urban.environmental.debugging.ui.home.briefingdetails.operate;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.KeyboardUtils;
import com.galnovik.bttenlibrary.view.DrawableEditText;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.WeeklyDetailedYWBean;
import com.galnovik.urban.environmental.debugging.http.HttpManager;
import com.galnovik.urban.environmental.debugging.ui.home.briefingdetails.debug.DebugSystemBriefingDetailsActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mcxtzhang.indexlib.base.BaseActivity;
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
 * One object serves as listener for the search box, the sort label, swipe refresh, row taps and
 * the hint layout's retry.
 */
public class DebugSystemOperateBriefingDetailsActivity extends BaseActivity implements StatusAction,
        HintLayout.OnRetryListener,
        TextView.OnEditorActionListener,
        View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener {

    private SwipeRefreshLayout mSrlDebugSystemOperationBriefingDetails;
    private RecyclerView mRcvDebugSystemOperationBriefingDetails;
    private DebugSystemOperateBriefingDetailsAdapter operateBriefingDetailsAdapter;
    private HintLayout mHlDebugSystemOperateBriefingDetails;
    private TextView mTvDebugSystemOperateBriefingDetailsUploadUser;
    private TextView mTvDebugSystemOperateBriefingDetailsUploadTime;
    private TextView mTvDebugSystemOperateBriefingDetailsSort;
    private DrawableEditText mEtDebugSystemOperateBriefingDetailsSearch;

    private TextView mTvDebugSystemOperateBriefingDetailsCount;
    private TextView mTvDebugSystemOperateBriefingDetailsName;

    //父View
    private View mViewDebugSystemOperateBriefingDetailsLine;

    /**
     * The two sort options shown in the popup, built once in initData.
     */
    private List<FilterPopupBean.DataBean> filterPopupBeanList;
    /**
     * Created on the first sort tap and reused afterwards.
     */
    private FilterPopupWindow filterPopupWindow;
    private String briefingId;
    /**
     * Null until the user submits a search from the keyboard, so earlier loads send no keyword.
     */
    private String currentKeyword;
    /**
     * Tag of the chosen sort option, "asc" or "desc". It starts as "asc".
     */
    private String currentSort;

    /**
     * The extra keys written here must match the ones initData reads back.
     */
    public static void startIntent(Context context, String briefingId,
                                   String projectName, String uploadUser,
                                   String uploadDate, String count) {
        final Intent intent = new Intent();
        intent.putExtra("briefing_id", briefingId);
        intent.putExtra("upload_user", uploadUser);
        intent.putExtra("upload_time", uploadDate);
        intent.putExtra("project_name", projectName);
        intent.putExtra("briefing_yw_count", count);
        intent.setClass(context, DebugSystemOperateBriefingDetailsActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_debug_system_operate_briefing_details;
    }

    @Override
    protected void initView() {
        mSrlDebugSystemOperationBriefingDetails = findViewById(R.id.srl_debug_system_operation_briefing_details);
        mRcvDebugSystemOperationBriefingDetails = findViewById(R.id.rcv_debug_system_operation_briefing_details);
        operateBriefingDetailsAdapter = new DebugSystemOperateBriefingDetailsAdapter();
        operateBriefingDetailsAdapter.bindToRecyclerView(mRcvDebugSystemOperationBriefingDetails);
        mHlDebugSystemOperateBriefingDetails = findViewById(R.id.hl_debug_system_operate_briefing_details);
        mTvDebugSystemOperateBriefingDetailsUploadUser = findViewById(R.id.tv_debug_system_operate_briefing_details_upload_user);
        mTvDebugSystemOperateBriefingDetailsUploadTime = findViewById(R.id.tv_debug_system_operate_briefing_details_upload_time);
        mTvDebugSystemOperateBriefingDetailsSort = findViewById(R.id.tv_debug_system_operate_briefing_details_sort);
        mEtDebugSystemOperateBriefingDetailsSearch = findViewById(R.id.et_debug_system_operate_briefing_details_search);
        mViewDebugSystemOperateBriefingDetailsLine = findViewById(R.id.view_debug_system_operate_briefing_details_line);

        mTvDebugSystemOperateBriefingDetailsCount = findViewById(R.id.tv_debug_system_operate_briefing_details_count);
        mTvDebugSystemOperateBriefingDetailsName = findViewById(R.id.tv_debug_system_operate_briefing_details_name);
    }

    @Override
    protected void initListener() {
        mEtDebugSystemOperateBriefingDetailsSearch.setOnEditorActionListener(DebugSystemOperateBriefingDetailsActivity.this);
        mTvDebugSystemOperateBriefingDetailsSort.setOnClickListener(DebugSystemOperateBriefingDetailsActivity.this);
        mSrlDebugSystemOperationBriefingDetails.setOnRefreshListener(this);
        operateBriefingDetailsAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // briefingId is kept in a field because every getData call needs it. The other values only
        // fill the header once.
        briefingId = getString("briefing_id");
        String uploadUser = getString("upload_user");
        String uploadTime = getString("upload_time");
        String projectName = getString("project_name");
        getString("briefing_yw_count");

        filterPopupBeanList = new ArrayList<>();
        // The ascending option is built with an extra true flag and is also the one read into
        // currentSort below, so loading starts in ascending time order.
        filterPopupBeanList.add(new FilterPopupBean.DataBean("asc", "按时间正序", true));
        filterPopupBeanList.add(new FilterPopupBean.DataBean("desc", "按时间倒序"));
        currentSort = (String) filterPopupBeanList.get(0).getTag();

        setTitle(projectName);
        TextUtilsX.setText(mTvDebugSystemOperateBriefingDetailsUploadUser, uploadUser);
        TextUtilsX.setText(mTvDebugSystemOperateBriefingDetailsUploadTime, uploadTime);
        // showLoading puts the hint layout in its loading state. onRefresh then triggers getData,
        // the same path a swipe uses.
        showLoading();
        onRefresh();
    }

    /**
     * Results land in one of two callbacks, and each first stops the swipe spinner if it is
     * running, so the spinner stops whichever way the request ends.
     */
    private void getData() {
        HttpManager.getOperationMaintenanceBriefing(briefingId, currentKeyword, currentSort, new HttpCallBack<WeeklyDetailedYWBean>(WeeklyDetailedYWBean.class) {
            @Override
            public void onRequestSucceed(WeeklyDetailedYWBean bean) {
                if (mSrlDebugSystemOperationBriefingDetails.isRefreshing())
                    mSrlDebugSystemOperationBriefingDetails.setRefreshing(false);
                // Only the first DataBean's list is shown. A null bean, empty data or an empty
                // first list all count as no results and show the empty state with a count of 0.
                if (bean == null || bean.getData() == null || bean.getData().size() == 0 || bean.getData().get(0).getList() == null || bean.getData().get(0).getList().size() == 0) {
                    showEmpty();
                    TextUtilsX.setText(mTvDebugSystemOperateBriefingDetailsCount, StringUtils.matcherSearchText(Color.parseColor("#333333"), "共 0 条", "0"));
                    return;
                }
                showComplete();
                List<WeeklyDetailedYWBean.DataBean.ListBean> newData = bean.getData().get(0).getList();
                // The count reads 共 N 条, with N passed as the part to match and the colour
                // #333333. For example, 12 entries give "共 12 条" matched on "12".
                TextUtilsX.setText(mTvDebugSystemOperateBriefingDetailsCount, StringUtils.matcherSearchText(Color.parseColor("#333333"), "共 " + newData.size() + " 条", String.valueOf(newData.size())));
                // setNewData replaces the whole list, so a new search or sort never appends to the
                // old results.
                operateBriefingDetailsAdapter.setNewData(newData);
            }

            @Override
            public void onRequestFail(String errorMsg) {
                if (mSrlDebugSystemOperationBriefingDetails.isRefreshing())
                    mSrlDebugSystemOperationBriefingDetails.setRefreshing(false);
                // Passing this activity as the retry listener routes the error view's retry to
                // onHintLayoutRetryClick.
                showError(DebugSystemOperateBriefingDetailsActivity.this);
                TextUtilsX.setText(mTvDebugSystemOperateBriefingDetailsCount, StringUtils.matcherSearchText(Color.parseColor("#333333"), "共 0 条", "0"));
            }
        });
    }


    /**
     * Hands StatusAction the layout whose loading, empty, error and complete states getData and
     * the retry path switch.
     */
    @Override
    public HintLayout getHintLayout() {
        return mHlDebugSystemOperateBriefingDetails;
    }

    /**
     * Retries with the same keyword and sort as the failed request.
     */
    @Override
    public void onHintLayoutRetryClick(HintLayout hintLayout) {
        showLoading();
        onRefresh();
    }

    /**
     * Only the keyboard's search action reloads. The keyword stays in currentKeyword, so later
     * refreshes and sort changes keep the filter.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            currentKeyword = TextUtilsX.getText(mEtDebugSystemOperateBriefingDetailsSearch);
            KeyboardUtils.hideSoftInput(DebugSystemOperateBriefingDetailsActivity.this);
            //搜索
            showLoading();
            onRefresh();
        }
        // Returning false leaves the action unconsumed, so the editor's default handling for it
        // still runs.
        return false;
    }

    /**
     * Only the sort label registers this listener, so v needs no check.
     */
    @Override
    public void onClick(View v) {
        if (filterPopupWindow == null) {
            // The popup is anchored to the divider line view and keeps its listeners from then on.
            filterPopupWindow = new FilterPopupWindow(getContext(), mViewDebugSystemOperateBriefingDetailsLine);
            filterPopupWindow.setFilterItemClickListener(new FilterItemClickListener() {
                @Override
                public void onFilterPopItemClick(FilterPopupBean.DataBean dataBean) {
                    TextUtilsX.setText(mTvDebugSystemOperateBriefingDetailsSort, dataBean.getContent());
                    // A chosen option updates the label and currentSort, then reloads with the
                    // current keyword.
                    currentSort = (String) dataBean.getTag();
                    showLoading();
                    getData();
                }
            });
            filterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // The label is selected while the popup is open and cleared here when it
                    // closes, however it closes.
                    mTvDebugSystemOperateBriefingDetailsSort.setSelected(false);
                }
            });
        }
        filterPopupWindow.show(filterPopupBeanList);
        mTvDebugSystemOperateBriefingDetailsSort.setSelected(true);
    }

    @Override
    public void onRefresh() {
        //开始请求网络数据
        getData();
    }

    /**
     * The values of getId, getOwnProjName, getRegHumName and getRegDate for the tapped entry go to
     * the details screen, along with two fixed flags.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        WeeklyDetailedYWBean.DataBean.ListBean listBean = operateBriefingDetailsAdapter.getItem(position);
        DebugSystemBriefingDetailsActivity.startIntent(this, true, false,
                listBean.getId(), listBean.getOwnProjName(),
                listBean.getRegHumName(), listBean.getRegDate());
    }

}

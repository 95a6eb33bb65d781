/*
 * Lists activities page by page, filtered by state, start time and keyword. Server requests and
 * the filter pickers are handed to OmActivityListOperate, which reports back through the
 * OmActivityListCallback methods implemented here. Every list request sends the current page from
 * PageHelper together with the three filter fields. Changing a filter, pulling to refresh or
 * retrying resets to page one. Results for page one drive the hint layout, and later pages drive
 * the adapter's load-more states. Joining first asks whether the user may still join, then opens
 * the cover screen.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.activity.list;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.KeyboardUtils;
import com.galnovik.urban.environmental.operationmaintenance.R;
import com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.activity.cover.OmActivityCoverActivity;
import com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.activity.record.OmActivityRecordActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.bean.om.OmActivityListBean;
import com.mcxtzhang.indexlib.bean.om.OmActivityListCountBean;
import com.mcxtzhang.indexlib.ui.dialog.LoadingDialog;
import com.mcxtzhang.indexlib.ui.popupwindow.FilterPopupBean;
import com.mcxtzhang.indexlib.utils.PageHelper;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.view.HintLayout;
import com.ts.widget.SearchEditText;

/**
 * describe : 活动列表
 */
public class OmActivityListActivity extends BaseActivity implements
        BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener, OmActivityListCallback,
        StatusAction, BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, HintLayout.OnRetryListener,
        TextView.OnEditorActionListener {

    private HintLayout mHlOmActivityList;
    private SwipeRefreshLayout mSrlOmActivityList;
    private RecyclerView mRcvOmActivityList;
    private TextView mTvOmActivityListStatus;
    private TextView mTvOmActivityListTime;
    private SearchEditText mSetOmActivityListSearch;
    private View mViewOmActivityListStatusPopupLocation;
    private TextView mTvOmActivityListCount;
    private TextView mTvOmActivityListRecord;

    /**
     * Shown while the join check runs and dismissed in onResultUserCanJoinActivity.
     */
    private LoadingDialog.Builder loadingDialog;

    private OmActivityListAdapter activityListAdapter;
    /**
     * Page one is what every result handler treats as the first page. next, last and reset move it
     * for load-more, load-more failure and refresh.
     */
    private PageHelper pageHelper;
    private OmActivityListOperate activityListOperate;

    /**
     * The filter fields stay null until the user picks or searches, so the first request carries
     * none of them.
     */
    private String state;
    private String startTime;
    private String currentKeyword;

    /**
     * Holds the tapped item's id between the join check request and its answer, because the answer
     * callback only carries a boolean.
     */
    private String activityId;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_om_activity_list;
    }

    @Override
    protected void initView() {
        mTvOmActivityListStatus = findViewById(R.id.tv_om_activity_list_status);
        mTvOmActivityListTime = findViewById(R.id.tv_om_activity_list_time);
        mSetOmActivityListSearch = findViewById(R.id.set_om_activity_list_search);
        mViewOmActivityListStatusPopupLocation = findViewById(R.id.view_om_activity_list_status_popup_location);
        mTvOmActivityListCount = findViewById(R.id.tv_om_activity_list_count);
        mHlOmActivityList = findViewById(R.id.hl_om_activity_list);
        mSrlOmActivityList = findViewById(R.id.srl_om_activity_list);
        mRcvOmActivityList = findViewById(R.id.rcv_om_activity_list);
        activityListAdapter = new OmActivityListAdapter();
        activityListAdapter.bindToRecyclerView(mRcvOmActivityList);
        mTvOmActivityListRecord = findViewById(R.id.tv_om_activity_list_record);
    }

    @Override
    protected void initListener() {
        mSrlOmActivityList.setOnRefreshListener(this);
        // Scrolling to the end of the list calls onLoadMoreRequested.
        activityListAdapter.setOnLoadMoreListener(this, mRcvOmActivityList);
        activityListAdapter.setOnItemChildClickListener(this);
        mTvOmActivityListRecord.setOnClickListener(this);
        mTvOmActivityListStatus.setOnClickListener(this);
        mTvOmActivityListTime.setOnClickListener(this);
        mSetOmActivityListSearch.setOnEditorActionListener(this);
    }

    @Override
    protected void initData() {
        loadingDialog = new LoadingDialog.Builder(this);
        pageHelper = new PageHelper();
        // Created with this screen as its callback, so all of its results come back through the
        // onResult methods below.
        activityListOperate = new OmActivityListOperate(this);
        //设置默认状态
        TextUtilsX.setText(mTvOmActivityListStatus,
                ((FilterPopupBean.DataBean) activityListOperate.getFilterList().get(0)).getContent());
        // The status label shows the first filter entry, but state stays null until a filter is
        // picked.
        showLoading();
        activityListOperate.getActivityList(pageHelper.getPage(), state, startTime, currentKeyword);
        // The counts are requested only here, not again on refresh or when a filter changes.
        activityListOperate.getActivityCount();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_om_activity_list_item_join) {
            // The adapter selects the join button only for rows with a numeric countdown that has
            // not yet run out.
            if (view.isSelected()) {   //可以参加
                activityId = activityListAdapter.getItem(position).getId();
                loadingDialog.show();
                // The answer arrives in onResultUserCanJoinActivity.
                activityListOperate.getUserActivityCount(activityId);
            } else {    //该活动已结束
                toast("该活动已结束");
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_om_activity_list_record) {
            startActivity(OmActivityRecordActivity.class);
        } else if (v.getId() == R.id.tv_om_activity_list_status) {
            activityListOperate.showActivityTypePop(OmActivityListActivity.this, mTvOmActivityListStatus,
                    mViewOmActivityListStatusPopupLocation);
        } else if (v.getId() == R.id.tv_om_activity_list_time) {
            activityListOperate.showTimePicker(OmActivityListActivity.this, mTvOmActivityListTime);
        }
    }

    @Override
    public void onResultActivityListDataSuccess(OmActivityListBean bean) {
        // Stops the refresh spinner for both pull-to-refresh and load-more results.
        mSrlOmActivityList.setRefreshing(false);
        if (bean == null || bean.getData() == null || bean.getData().getRows() == null
                || bean.getData().getRows().size() == 0) {
            // No rows on page one means the empty state. No rows on a later page ends load-more.
            if (pageHelper.getPage() == 1) {
                showEmpty();
            } else {
                activityListAdapter.loadMoreEnd();
            }
        } else {
            OmActivityListBean.DataBean data = bean.getData();
            if (pageHelper.getPage() == 1) {   //第一页
                showComplete();
                // Page one replaces the list, and later pages append to it.
                activityListAdapter.setNewData(data.getRows());
            } else {
                activityListAdapter.addData(data.getRows());
                activityListAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void onResultActivityListDataFail(String message) {
        mSrlOmActivityList.setRefreshing(false);
        if (pageHelper.getPage() == 1) {
            showError(OmActivityListActivity.this);
        } else {
            activityListAdapter.loadMoreFail();
            // Steps the page back so the next load-more asks for the same page again. For example,
            // if page 3 fails the page goes back to 2, and next() makes it 3 again.
            pageHelper.last();
        }
    }

    @Override
    public void onResultActivityListDataCount(OmActivityListCountBean bean) {
        Spanned spanned;
        if (bean != null && bean.getData() != null) {
            OmActivityListCountBean.DataBean data = bean.getData();
            // Each of the four counts is shown in black inside the summary sentence.
            spanned = Html.fromHtml("共有 <font color='#000000'>" + data.getAll() + "</font> 个活动，" +
                    "<font color='#000000'>" + data.getConduct() + "</font> 个进行中，" +
                    "<font color='#000000'>" + data.getNotStart() + "</font> 个未开始，" +
                    "<font color='#000000'>" + data.getEnd() + "</font> 个已结束", Html.FROM_HTML_MODE_COMPACT);
        } else {
            // A missing count reply shows zeros instead of leaving the old text.
            spanned = Html.fromHtml("共 <font color='#000000'>0</font> 个活动，" +
                    "<font color='#000000'>0</font> 个进行中，" +
                    "<font color='#000000'>0</font> 个未开始，" +
                    "<font color='#000000'>0</font> 个已结束", Html.FROM_HTML_MODE_COMPACT);
        }
        TextUtilsX.setText(mTvOmActivityListCount, spanned);
    }

    @Override
    public void onResultActivityTypeFilterData(FilterPopupBean.DataBean bean) {
        // The picked entry's tag becomes the state sent with later requests.
        state = (String) bean.getTag();
        TextUtilsX.setText(mTvOmActivityListStatus, bean.getContent());
        showLoading();
        onRefresh();
    }

    @Override
    public void onResultFilterTime(String time) {
        startTime = time;
        // An empty time clears the start time filter, and the label falls back to its placeholder.
        TextUtilsX.setText(mTvOmActivityListTime, TextUtilsX.isEmpty(time) ? "开始时间" : time);
        showLoading();
        onRefresh();
    }

    @Override
    public void onResultUserCanJoinActivity(boolean isCanJoin) {
        // Dismissed before branching, so the dialog closes on both outcomes.
        loadingDialog.dismiss();
        if (isCanJoin) {
            Bundle bundle = new Bundle();
            bundle.putString("ACTIVITY_ID", activityId);
            // Opened without finishing this screen, so the list stays below the cover.
            startActivity(OmActivityCoverActivity.class, bundle);
        } else {
            toast("参加次数超出限制");
        }
    }

    @Override
    public HintLayout getHintLayout() {
        return mHlOmActivityList;
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances the page before requesting. A failure is undone in
        // onResultActivityListDataFail.
        pageHelper.next();
        activityListOperate.getActivityList(pageHelper.getPage(), state, startTime, currentKeyword);
    }

    @Override
    public void onRefresh() {
        // Resetting to page one makes the result handlers replace the list instead of appending.
        pageHelper.reset();
        activityListOperate.getActivityList(pageHelper.getPage(), state, startTime, currentKeyword);
    }

    @Override
    public void onHintLayoutRetryClick(HintLayout layout) {
        showLoading();
        onRefresh();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // The keyword is taken only on the search action, so typed text is not applied until
            // search is pressed.
            currentKeyword = TextUtilsX.getText(mSetOmActivityListSearch);
            KeyboardUtils.hideSoftInput(this);
            showLoading();
            onRefresh();
        }
        // Returning false leaves the event unconsumed, so the editor's default action handling
        // still runs.
        return false;
    }

}

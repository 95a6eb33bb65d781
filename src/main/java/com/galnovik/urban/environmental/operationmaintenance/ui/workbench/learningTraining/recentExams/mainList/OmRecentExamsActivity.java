/*
 * Lists the user's exams page by page and lets the user filter them by type, start date and name
 * before joining one. A change of filter, a pull to refresh, a retry and each onResume reset the
 * paging and ask OmRecentExamsOperate for the first page; scrolling to the end asks for the next
 * page with the same filters. The operate object answers through the OmRecentExamsCallback methods
 * here. These use the current page number to decide whether to replace the list or append to it,
 * and whether to show the empty or error state or to end the load-more. Tapping an item's join
 * button opens the exam notice screen with that exam's identifiers.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.recentExams.mainList;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.KeyboardUtils;
import com.galnovik.urban.environmental.operationmaintenance.R;
import com.galnovik.urban.environmental.operationmaintenance.bean.OmRecentExamsListBean;
import com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.recentExams.examinationInstructions.OmRecentExamsInstructionsActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.ui.popupwindow.FilterPopupBean;
import com.mcxtzhang.indexlib.utils.PageHelper;
import com.mcxtzhang.indexlib.utils.StringUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.view.HintLayout;
import com.ts.widget.SearchEditText;

public class OmRecentExamsActivity extends BaseActivity implements StatusAction, OmRecentExamsCallback, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, HintLayout.OnRetryListener, View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener, TextView.OnEditorActionListener {
    private TextView mTvOmRecentExamsType;
    private TextView mTvOmRecentExamsTime;
    private SearchEditText mSetOmRecentExamsSearch;
    private TextView mTvOmRecentExamsCount;
    private View mViewOmRecentExamsStatusPopupLocation;
    private HintLayout mHlOmRecentExams;
    private SwipeRefreshLayout mSrlOmRecentExams;
    private RecyclerView mRcvOmRecentExams;

    /**
     * The three active filters, kept between requests so that refreshes and load-more pages all
     * use the same ones. A null or empty value means that filter is not sent.
     */
    private String currentStatus, currentTime, currentKeyword;

    private PageHelper pageHelper;
    private OmRecentExamsOperate recentExamsOperate;
    private OmRecentExamsAdapter recentExamsAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_om_recent_exams;
    }

    @Override
    protected void initView() {
        mTvOmRecentExamsType = findViewById(R.id.tv_om_recent_exams_type);
        mTvOmRecentExamsTime = findViewById(R.id.tv_om_recent_exams_time);
        mSetOmRecentExamsSearch = findViewById(R.id.set_om_recent_exams_search);
        mViewOmRecentExamsStatusPopupLocation = findViewById(R.id.view_om_recent_exams_status_popup_location);
        mTvOmRecentExamsCount = findViewById(R.id.tv_om_recent_exams_count);
        mHlOmRecentExams = findViewById(R.id.hl_om_recent_exams);
        mSrlOmRecentExams = findViewById(R.id.srl_om_recent_exams);
        mRcvOmRecentExams = findViewById(R.id.rcv_om_recent_exams);
        recentExamsAdapter = new OmRecentExamsAdapter();
        recentExamsAdapter.bindToRecyclerView(mRcvOmRecentExams);
    }

    @Override
    protected void initListener() {
        mSrlOmRecentExams.setOnRefreshListener(this);
        recentExamsAdapter.setOnLoadMoreListener(this, mRcvOmRecentExams);
        mTvOmRecentExamsType.setOnClickListener(this);
        recentExamsAdapter.setOnItemChildClickListener(this);
        mSetOmRecentExamsSearch.setOnEditorActionListener(this);
        mTvOmRecentExamsTime.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        pageHelper = new PageHelper();
        recentExamsOperate = new OmRecentExamsOperate(this);
        // No request is made here. Loads come from onRefresh, which onResume calls, so the list
        // also reloads whenever the screen comes back to the front, for example after the notice
        // or answer screens.
        showLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        onRefresh();
    }

    @Override
    public HintLayout getHintLayout() {
        return mHlOmRecentExams;
    }

    @Override
    public void onResultRecentExamsListDataSuccess(OmRecentExamsListBean bean) {
        mSrlOmRecentExams.setRefreshing(false);
        // Only a reply with at least one row counts as data. On page 1 the rows replace the list;
        // on later pages they are appended and the load-more footer is released. An empty reply
        // means no exams on page 1, but only the end of the list on later pages.
        if (bean != null && bean.getData() != null && bean.getData().getRows() != null && bean.getData().getRows().size() != 0) {
            if (pageHelper.getPage() == 1) {
                showComplete();
                recentExamsAdapter.setNewData(bean.getData().getRows());
            } else {
                recentExamsAdapter.loadMoreComplete();
                recentExamsAdapter.addData(bean.getData().getRows());
            }
        } else {
            if (pageHelper.getPage() == 1) {
                showEmpty();
            } else {
                recentExamsAdapter.loadMoreEnd();
            }
        }
        // The total comes from the server's totalRows, not from the rows in the adapter, and falls
        // back to 0 when the reply or its data is missing. For example, 12 renders as "共 12 场考试"
        // (12 exams in total), with "12" passed as the part to colour #333333.
        int total = 0;
        if (bean != null && bean.getData() != null) {
            total = bean.getData().getTotalRows();
        }
        TextUtilsX.setText(mTvOmRecentExamsCount, StringUtils.matcherSearchText(Color.parseColor("#333333"), "共 " + total + " 场考试", String.valueOf(total)));
    }

    @Override
    public void onResultRecentExamsListDataFail(String msg) {
        mSrlOmRecentExams.setRefreshing(false);
        // A failed first page shows the error state and resets the count to 0. A failed later page
        // keeps the loaded rows, marks the footer as failed and calls last(), which pairs with the
        // next() in onLoadMoreRequested so the next load-more asks for the same page.
        if (pageHelper.getPage() == 1) {
            showError(this);
            TextUtilsX.setText(mTvOmRecentExamsCount, StringUtils.matcherSearchText(Color.parseColor("#333333"), "共 0 场考试", "0"));
        } else {
            recentExamsAdapter.loadMoreFail();
            pageHelper.last();
        }
    }

    @Override
    public void onResultExaminationFilterData(FilterPopupBean.DataBean bean) {
        // The chosen entry's tag becomes the type filter. OmRecentExamsOperate drops the header
        // entry's tag -1, so choosing the header clears the filter.
        currentStatus = String.valueOf(bean.getTag());
        showLoading();
        onRefresh();
    }

    @Override
    public void onResultFilterTime(String time) {
        currentTime = time;
        // A null time comes from the picker's reset button. The label then returns to the
        // placeholder 开始时间 (start time), and the empty value is not sent as a filter.
        TextUtilsX.setText(mTvOmRecentExamsTime, TextUtilsX.isEmpty(time) ? "开始时间" : time);
        showLoading();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Every refresh starts again from the first page, so rows fetched under a new filter never
        // mix with rows fetched under the old one.
        pageHelper.reset();
        recentExamsOperate.getListData(pageHelper.getPage(), currentStatus, currentTime, currentKeyword);
    }

    @Override
    public void onLoadMoreRequested() {
        pageHelper.next();
        recentExamsOperate.getListData(pageHelper.getPage(), currentStatus, currentTime, currentKeyword);
    }

    @Override
    public void onHintLayoutRetryClick(HintLayout hl) {
        showLoading();
        onRefresh();
    }

    @Override
    public void onClick(View v) {
        if (v == mTvOmRecentExamsType) {
            recentExamsOperate.showExaminationTypePop(this, mTvOmRecentExamsType, mViewOmRecentExamsStatusPopupLocation);
        } else if (v == mTvOmRecentExamsTime) {
            recentExamsOperate.showTimePicker(this, mTvOmRecentExamsTime);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View v, int position) {
        if (v.getId() == R.id.tv_om_recent_exams_item_join) {
            OmRecentExamsListBean.DataBean.RowsBean rowsBean = recentExamsAdapter.getItem(position);
            Bundle args = new Bundle();
            args.putString("PID", rowsBean.getPid());
            args.putString("ID", rowsBean.getId());
            args.putString("EXAM_ID", rowsBean.getExamId());
            args.putString("TITLE_NAME", rowsBean.getPaperName());
            startActivity(OmRecentExamsInstructionsActivity.class, args);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action applies the keyword. An empty field gives an empty
        // keyword, which is not sent. Returning false leaves the event unconsumed.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            currentKeyword = TextUtilsX.getText(mSetOmRecentExamsSearch);
            KeyboardUtils.hideSoftInput(this);
            showLoading();
            onRefresh();
        }
        return false;
    }
}

/*
 * Shows the logged-in user's exam records as a paged, filterable list, with a summary count line
 * above it. The status, date and keyword filters are held in three fields. Any change to one shows
 * the loading state and calls onRefresh. onRefresh restarts paging and asks
 * OmExaminationRecordOperate for both the list and the counts under the current filters. The
 * operate object answers through the OmExaminationRecordCallback methods, which fill the adapter
 * or switch the HintLayout state. Load-more fetches only further list pages, and tapping a row
 * opens the result screen for that record's id.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.examinationRecord;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.bean.om.OmExaminationRecordBean;
import com.mcxtzhang.indexlib.bean.om.OmExaminationRecordCountBean;
import com.mcxtzhang.indexlib.ui.popupwindow.FilterPopupBean;
import com.mcxtzhang.indexlib.utils.PageHelper;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.view.HintLayout;
import com.ts.widget.SearchEditText;

/**
 * 考试记录-列表
 */
public class OmExaminationRecordActivity
        extends BaseActivity
        implements OmExaminationRecordCallback,
        StatusAction,
        HintLayout.OnRetryListener,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        TextView.OnEditorActionListener,
        View.OnClickListener,
        BaseQuickAdapter.OnItemClickListener {

    /**
     * 考试状态
     */
    private TextView mTvOmExaminationRecordStatus;
    /**
     * 考试日期
     */
    private TextView mTvOmExaminationRecordTime;
    /**
     * 搜索框
     */
    private SearchEditText mSetOmExaminationRecordSearch;
    /**
     * 考试状态筛选视图（锚点）
     */
    private View mViewOmExaminationRecordStatusPopupLocation;
    /**
     * 考试数量
     */
    private TextView mTvOmExaminationRecordCount;
    /**
     * 状态布局
     */
    private HintLayout mHlOmExaminationRecord;
    /**
     * 刷新布局
     */
    private SwipeRefreshLayout mSrlOmExaminationRecord;
    /**
     * 列表view
     */
    private RecyclerView mRcvOmExaminationRecord;
    /**
     * 分页
     */
    private PageHelper pageHelper;
    /**
     * 当前状态筛选条件
     */
    private String currentStatus;
    /**
     * 当前时间筛选条件
     */
    private String currentTime;
    /**
     * 当前关键字筛选
     */
    private String currentKeyword;
    /**
     * 考试记录适配器
     */
    private OmExaminationRecordAdapter examinationRecordAdapter;
    /**
     * 逻辑执行者
     */
    private OmExaminationRecordOperate examinationRecordOperate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_om_examination_record;
    }

    @Override
    protected void initView() {
        mTvOmExaminationRecordStatus = findViewById(R.id.tv_om_examination_record_status);
        mTvOmExaminationRecordTime = findViewById(R.id.tv_om_examination_record_time);
        mSetOmExaminationRecordSearch = findViewById(R.id.set_om_examination_record_search);
        mViewOmExaminationRecordStatusPopupLocation = findViewById(R.id.view_om_examination_record_status_popup_location);
        mTvOmExaminationRecordCount = findViewById(R.id.tv_om_examination_record_count);
        mHlOmExaminationRecord = findViewById(R.id.hl_om_examination_record);
        mSrlOmExaminationRecord = findViewById(R.id.srl_om_examination_record);
        mRcvOmExaminationRecord = findViewById(R.id.rcv_om_examination_record);
        //适配器
        examinationRecordAdapter = new OmExaminationRecordAdapter();
        // The adapter must exist before initListener runs, because initListener registers the
        // load-more and item-click listeners on it.
        examinationRecordAdapter.bindToRecyclerView(mRcvOmExaminationRecord);
    }

    @Override
    protected void initListener() {
        //刷新
        mSrlOmExaminationRecord.setOnRefreshListener(this);
        //加载更多
        examinationRecordAdapter.setOnLoadMoreListener(this, mRcvOmExaminationRecord);
        //item 点击
        examinationRecordAdapter.setOnItemClickListener(this);
        //搜索
        mSetOmExaminationRecordSearch.setOnEditorActionListener(this);
        //考试状态
        mTvOmExaminationRecordStatus.setOnClickListener(this);
        //考试时间
        mTvOmExaminationRecordTime.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Every later refresh, load-more and callback relies on pageHelper and
        // examinationRecordOperate being created here. On this first load all three filter fields
        // are still null.
        pageHelper = new PageHelper();
        examinationRecordOperate = new OmExaminationRecordOperate(this);
        showLoading();
        //刷新数据列表
        examinationRecordOperate.getListData(pageHelper.getPage(), currentStatus, currentTime, currentKeyword);
        //获取考试记录概览统计数据
        examinationRecordOperate.getDataCount(currentStatus, currentTime, currentKeyword);
    }

    //领域方法列表------------------------

    /**
     * @param bean 数据列表
     */
    @Override
    public void onResultExaminationRecordListDataSuccess(OmExaminationRecordBean bean) {
        // Stops the swipe spinner whichever branch follows, since this one callback serves
        // pull-to-refresh, filter changes, retry and load-more.
        mSrlOmExaminationRecord.setRefreshing(false);
        // A null bean, missing data or zero rows all count as no data. On page 1 that shows the
        // empty state; on a later page it ends load-more, so a third page with no rows shows the
        // end of the list.
        if (bean == null || bean.getData() == null || bean.getData().getRows() == null || bean.getData().getRows().size() == 0) {
            if (pageHelper.getPage() == 1) {
                showEmpty();
            } else {
                examinationRecordAdapter.loadMoreEnd();
            }
        } else {
            // Page 1 replaces the adapter data, so rows fetched under earlier filters are dropped.
            // Later pages are appended after loadMoreComplete.
            if (pageHelper.getPage() == 1) {
                showComplete();
                examinationRecordAdapter.setNewData(bean.getData().getRows());
            } else {
                examinationRecordAdapter.loadMoreComplete();
                examinationRecordAdapter.addData(bean.getData().getRows());
            }
        }
    }

    /**
     * 获取考试记录列表数据失败
     *
     * @param message 消息
     */
    @Override
    public void onResultExaminationRecordListDataFail(String message) {
        mSrlOmExaminationRecord.setRefreshing(false);
        // A first-page failure shows the error state with this activity as its retry listener. The
        // message itself is not shown.
        if (pageHelper.getPage() == 1) {
            showError(this);
        } else {
            examinationRecordAdapter.loadMoreFail();
            // Paired with the next() call in onLoadMoreRequested, so that after a failed load-more
            // the following request asks for the same page again.
            pageHelper.last();
        }
    }

    /**
     * 考试记录列表数量 回调
     *
     * @param countBean 数据
     */
    @Override
    public void onResultExaminationRecordListDataCount(OmExaminationRecordCountBean countBean) {
        Spanned spanned;
        // A failed count request also arrives here as null, so both failure and missing data show
        // all three figures as 0.
        if (countBean == null || countBean.getData() == null) {
            spanned = Html.fromHtml("共 <font color=\'#333333\'>0</font> 个考试，" +
                    "<font color=\'#2C8CF0\'>0</font> 次合格，" +
                    "<font color=\'#00B42D\'>0</font> 次不合格", Html.FROM_HTML_MODE_COMPACT);
        } else {
            OmExaminationRecordCountBean.DataBean dataBean = countBean.getData();
            // The total, passed and failed counts are inserted into coloured HTML spans,
            // surrounded by fixed wording.
            spanned = Html.fromHtml("共 <font color=\'#333333\'>" + dataBean.getTotal() + "</font> 个考试，" +
                    "<font color=\'#2C8CF0\'>" + dataBean.getPass() + "</font> 次合格，" +
                    "<font color=\'#00B42D\'>" + dataBean.getNoPass() + "</font> 次不合格", Html.FROM_HTML_MODE_COMPACT);
        }
        //显示数量
        TextUtilsX.setText(mTvOmExaminationRecordCount, spanned);
    }

    /**
     * 时间过滤
     *
     * @param time 时间
     */
    @Override
    public void onResultFilterTime(String time) {
        currentTime = time;
        // An empty or null time, which the picker's reset button sends, clears the date filter and
        // restores the placeholder label. showTimePicker cannot parse that placeholder, so the
        // picker then opens on today.
        TextUtilsX.setText(mTvOmExaminationRecordTime, TextUtilsX.isEmpty(time) ? "考试日期" : time);
        showLoading();
        onRefresh();
    }

    /**
     * 状态筛选
     */
    @Override
    public void onResultExaminationRecordFilterData(FilterPopupBean.DataBean dataBean) {
        //取状态
        currentStatus = String.valueOf(dataBean.getTag());
        // The tag becomes a string such as "-1", "0" or "1". "-1" is the all-statuses entry, which
        // the operate class leaves out of the request. The operate class has already set the label
        // text before this callback.
        showLoading();
        onRefresh();
    }

    //------------领域方法------------

    /**
     * 提供一个状态布局供接口回调回来刷新和加载更多使用
     */
    @Override
    public HintLayout getHintLayout() {
        // Returns the HintLayout found in initView, the view in which the loading, empty, complete
        // and error states appear.
        return mHlOmExaminationRecord;
    }

    /**
     * 重试监听
     */
    @Override
    public void onHintLayoutRetryClick(HintLayout hintLayout) {
        showLoading();
        onRefresh();
    }

    /**
     * 刷新监听
     */
    @Override
    public void onRefresh() {
        // Restarts paging before both requests, so that the list callback takes its page-1 branch
        // and replaces the data. onRefresh does not show the loading state itself: filter changes
        // and retry call showLoading first, while pull-to-refresh relies on its own spinner.
        pageHelper.reset();
        //刷新数据列表
        examinationRecordOperate.getListData(pageHelper.getPage(), currentStatus, currentTime, currentKeyword);
        //获取考试记录概览统计数据
        examinationRecordOperate.getDataCount(currentStatus, currentTime, currentKeyword);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // Only the list is requested for a further page; the counts cover every page and stay as
        // they are.
        pageHelper.next();
        examinationRecordOperate.getListData(pageHelper.getPage(), currentStatus, currentTime, currentKeyword);
    }

    /**
     * 搜索监听
     */
    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // An empty search field clears the keyword filter, because the operate class drops
            // empty values from the request.
            currentKeyword = TextUtilsX.getText(mSetOmExaminationRecordSearch);
            KeyboardUtils.hideSoftInput(this);
            showLoading();
            onRefresh();
        }
        // Returning false reports the action as not consumed, both for search and for any other
        // IME action.
        return false;
    }

    /**
     * 筛选监听
     */
    @Override
    public void onClick(View view) {
        if (view == mTvOmExaminationRecordStatus) {
            // The popup is anchored to a separate location view, while the status TextView
            // receives the chosen label and the selected state.
            examinationRecordOperate.showExaminationRecordTypePop(this,
                    mTvOmExaminationRecordStatus,
                    mViewOmExaminationRecordStatusPopupLocation);
        } else if (view == mTvOmExaminationRecordTime) {
            // The picker opens on the date shown in this label when the label parses as a date.
            examinationRecordOperate.showTimePicker(this, mTvOmExaminationRecordTime);
        }
    }

    /**
     * Item点击 监听
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (examinationRecordAdapter != null) {
            // The row id is passed to OmExaminationRecordResultActivity under the key "ID".
            OmExaminationRecordBean.DataBean.RowsBean item = examinationRecordAdapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putString("ID", item.getId());
            startActivity(OmExaminationRecordResultActivity.class, bundle);
        }
    }
}

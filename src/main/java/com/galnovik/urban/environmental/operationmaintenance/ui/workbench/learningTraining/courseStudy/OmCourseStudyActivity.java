/*
 * Shows the current user's course list with a type filter, a state filter, a keyword search,
 * pull-to-refresh and paged loading, plus a colored summary of course counts per state. A filter
 * pick, a search or a retry sets currentType, currentStatus or currentKeyword and then calls
 * onRefresh, which resets paging and asks OmCourseStudyOperate for the first page and the counts;
 * load-more asks only for the next page. Results come back through the OmCourseStudyCallback
 * methods. Those methods choose between the HintLayout's full-screen states and the adapter's
 * load-more footer by whether the current page is 1. Tapping a row opens the course detail screen
 * with that row's course id.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.courseStudy;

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
import com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.courseDetail.OmCourseDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.bean.om.OmCourseStudyCountBean;
import com.mcxtzhang.indexlib.bean.om.OmCourseStudyListBean;
import com.mcxtzhang.indexlib.ui.popupwindow.FilterPopupBean;
import com.mcxtzhang.indexlib.utils.PageHelper;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.view.HintLayout;
import com.ts.widget.SearchEditText;

/**
 * 业务模块 > 教育培训 > 我的课程
 */
public class OmCourseStudyActivity extends BaseActivity implements OmCourseStudyCallback, StatusAction, HintLayout.OnRetryListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, TextView.OnEditorActionListener, View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    private HintLayout mHlOmCourseStudy;
    private TextView mTvOmCourseStudyType;
    private TextView mTvOmCourseStudyStatus;
    private SearchEditText mSetOmCourseStudySearch;
    private TextView mTvOmCourseStudyCount;
    private SwipeRefreshLayout mSrlOmCourseStudy;
    private RecyclerView mRcvOmCourseStudy;
    /**
     * Shared anchor that both filter popups open against.
     */
    private View mViewOmCourseStudyStatusPopupLocation;

    private OmCourseStudyAdapter courseStudyAdapter;
    private PageHelper pageHelper;
    /**
     * Filter and search values sent with every list and count request. They start null and later
     * hold the string form of the picked popup tag, where "-1" stands for all.
     */
    private String currentType;
    private String currentStatus;
    private String currentKeyword;

    private OmCourseStudyOperate courseStudyOperate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_om_course_study;
    }

    @Override
    protected void initView() {
        mTvOmCourseStudyType = findViewById(R.id.tv_om_course_study_type);
        mTvOmCourseStudyStatus = findViewById(R.id.tv_om_course_study_status);
        mSetOmCourseStudySearch = findViewById(R.id.set_om_course_study_search);
        mViewOmCourseStudyStatusPopupLocation = findViewById(R.id.view_om_course_study_status_popup_location);
        mTvOmCourseStudyCount = findViewById(R.id.tv_om_course_study_count);
        mHlOmCourseStudy = findViewById(R.id.hl_om_course_study);
        mSrlOmCourseStudy = findViewById(R.id.srl_om_course_study);
        mRcvOmCourseStudy = findViewById(R.id.rcv_om_course_study);

        courseStudyAdapter = new OmCourseStudyAdapter();
        // bindToRecyclerView also sets this adapter on the RecyclerView, so no separate setAdapter
        // call is needed.
        courseStudyAdapter.bindToRecyclerView(mRcvOmCourseStudy);
    }

    @Override
    protected void initListener() {
        mSrlOmCourseStudy.setOnRefreshListener(this);
        courseStudyAdapter.setOnLoadMoreListener(this, mRcvOmCourseStudy);
        mSetOmCourseStudySearch.setOnEditorActionListener(this);
        mTvOmCourseStudyType.setOnClickListener(this);
        mTvOmCourseStudyStatus.setOnClickListener(this);
        courseStudyAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // Created before the operate object because, in learning mode, getFilterStateList calls
        // onResultCourseStateFilterData, and the onRefresh it runs uses pageHelper.
        pageHelper = new PageHelper();
        // The LEARNING extra, default false, opens the screen already filtered to courses in the
        // 学习中 state.
        boolean isLearning = getBoolean("LEARNING",false);

        // The state list is built here and not in the constructor, so in learning mode its
        // callback runs after courseStudyOperate is assigned. That callback sets currentStatus to
        // "0" and already runs onRefresh, which requests page 1 and the counts.
        courseStudyOperate = new OmCourseStudyOperate(this,isLearning);
        //筛选条件
        courseStudyOperate.getFilterStateList();

        showLoading();
        // In learning mode page 1 was already requested by that refresh, so only the other mode
        // requests it here; the count request below runs in both modes.
        if (!isLearning){
            courseStudyOperate.getListData(pageHelper.getPage(), currentStatus, currentType, currentKeyword);
        }
        courseStudyOperate.getDataCount(currentStatus, currentType, currentKeyword);
    }

    @Override
    public void onResultCourseStudyListDataSuccess(OmCourseStudyListBean bean) {
        // Stops the pull-to-refresh spinner on every path that follows.
        mSrlOmCourseStudy.setRefreshing(false);
        // A null bean, missing data or rows, or an empty row list all count as no results.
        if (bean == null || bean.getData() == null || bean.getData().getRows() == null || bean.getData().getRows().size() == 0) {
            // On page 1, no results means the whole screen shows empty; on a later page it means
            // the list has ended, so the footer stops offering more.
            if (pageHelper.getPage() == 1) {
                showEmpty();
            } else {
                courseStudyAdapter.loadMoreEnd();
            }
        } else {
            // Page 1 replaces the adapter's rows, which is how a refresh or a new filter drops the
            // old results; later pages close the footer's loading state and append.
            if (pageHelper.getPage() == 1) {
                showComplete();
                courseStudyAdapter.setNewData(bean.getData().getRows());
            } else {
                courseStudyAdapter.loadMoreComplete();
                courseStudyAdapter.addData(bean.getData().getRows());
            }
        }
    }

    @Override
    public void onResultCourseStudyListDataFail(String msg) {
        mSrlOmCourseStudy.setRefreshing(false);
        // A page 1 failure fills the screen with the error view, whose retry comes back to
        // onHintLayoutRetryClick. A later page shows a retryable footer and calls
        // pageHelper.last(), the counterpart of next() in onLoadMoreRequested.
        if (pageHelper.getPage() == 1) {
            showError(this);
        } else {
            courseStudyAdapter.loadMoreFail();
            pageHelper.last();
        }
    }

    @Override
    public void onResultCourseStudyListDataCount(OmCourseStudyCountBean bean) {
        Spanned dataCountPrefix;
        // A failed count request arrives here as null (see getDataCount), so a failure and missing
        // data both show all zeros.
        if (bean != null && bean.getData() != null) {
            OmCourseStudyCountBean.DataBean data = bean.getData();
            // Each number is wrapped in a font tag using the same color the adapter gives that
            // state. For example, totalNum 5, learnNum 2, examNum 1 and doneNum 2 read 共 5 门课程，2
            // 门学习中，1 门待考试，2 门已完成.
            dataCountPrefix = Html.fromHtml("共 <font color='#333333'>"
                            + data.getTotalNum() + "</font> 门课程，<font color='#3DB3FF'>"
                            + data.getLearnNum() + "</font> 门学习中，<font color='#FF9948'>"
                            + data.getExamNum() + "</font> 门待考试，<font color='#40C99F'>"
                            + data.getDoneNum() + "</font> 门已完成"
                    , Html.FROM_HTML_MODE_COMPACT);
        } else {
            dataCountPrefix = Html.fromHtml("共 <font color='#333333'>" + 0
                    + "</font> 门课程，<font color='#3DB3FF'>" + 0
                    + "</font> 门学习中，<font color='#FF9948'>" + 0
                    + "</font> 门待考试，<font color='#40C99F'>" + 0 + "</font> 门已完成"
                    , Html.FROM_HTML_MODE_COMPACT);
        }
        TextUtilsX.setText(mTvOmCourseStudyCount, dataCountPrefix);
    }

    @Override
    public void onResultCourseTypeFilterData(FilterPopupBean.DataBean data) {
        // The tag is turned into a string because type tags come from dictionary keys and state
        // tags from ints. A tag of -1 becomes "-1", which the request builder treats as all.
        currentType = String.valueOf(data.getTag());
        TextUtilsX.setText(mTvOmCourseStudyType, data.getContent());
        // Shows full-screen loading because onRefresh requests page 1 again, and the page 1 result
        // replaces this state with content, empty or error.
        showLoading();
        onRefresh();
    }

    @Override
    public void onResultCourseStateFilterData(FilterPopupBean.DataBean data) {
        currentStatus = String.valueOf(data.getTag());
        TextUtilsX.setText(mTvOmCourseStudyStatus, data.getContent());
        // Same flow as the type filter; in learning mode this is also how the preset 学习中 filter is
        // applied at startup.
        showLoading();
        onRefresh();
    }

    @Override
    public HintLayout getHintLayout() {
        return mHlOmCourseStudy;
    }

    @Override
    public void onHintLayoutRetryClick(HintLayout hintLayout) {
        showLoading();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Goes back to the first page so the result callbacks treat the answer as a fresh list.
        // The counts are fetched again because they depend on the same filters.
        pageHelper.reset();
        courseStudyOperate.getListData(pageHelper.getPage(), currentStatus, currentType, currentKeyword);
        courseStudyOperate.getDataCount(currentStatus, currentType, currentKeyword);
    }

    @Override
    public void onLoadMoreRequested() {
        // Only the list is fetched, because the counts do not change with paging.
        pageHelper.next();
        courseStudyOperate.getListData(pageHelper.getPage(), currentStatus, currentType, currentKeyword);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 点击搜索按钮
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // The keyword is read only on the search action, so typing alone does not change the
            // results.
            currentKeyword = TextUtilsX.getText(mSetOmCourseStudySearch);
            KeyboardUtils.hideSoftInput(mSetOmCourseStudySearch);
            showLoading();
            onRefresh();
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false;
    }

    @Override
    public void onClick(View v) {
        // Both popups open at the same anchor view; OmCourseStudyOperate creates each one once and
        // reuses it.
        if (v == mTvOmCourseStudyType) {
            courseStudyOperate.showCourseTypePop(this,mTvOmCourseStudyType,mViewOmCourseStudyStatusPopupLocation);
        } else if (v == mTvOmCourseStudyStatus) {
            courseStudyOperate.showStatePop(this,mTvOmCourseStudyStatus,mViewOmCourseStudyStatusPopupLocation);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Position indexes the adapter's current data, and the course id is the only value passed
        // to the detail screen, under the key COURSE_ID.
        OmCourseStudyListBean.DataBean.RowsBean minuteBean = courseStudyAdapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("COURSE_ID",minuteBean.getCourseId());
        startActivity(OmCourseDetailActivity.class,bundle);
    }
}

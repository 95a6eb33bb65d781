/*
 * Lists courses page by page, with a type filter and a name search. Requests go through
 * OmLearningCourseOperate, which answers through the OmLearningCourseDataCallback methods here.
 * pageHelper, currentCourseType and currentKeyword are the state shared by every request.
 * Pull-to-refresh, search, type choice and retry all go through onRefresh and restart at the first
 * page. Load-more moves to the next page. Page 1 replaces the list and drives the HintLayout
 * states, while later pages append to the list and drive the adapter's load-more footer.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.main.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.KeyboardUtils;
import com.galnovik.urban.environmental.operationmaintenance.R;
import com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.courseDetail.OmCourseDetailActivity;
import com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.main.LearningTrainingTypeEnum;
import com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.main.OmLearningTrainingActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mcxtzhang.indexlib.base.BaseFragment;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.bean.om.OmLearningTrainingListBean;
import com.mcxtzhang.indexlib.ui.popupwindow.FilterPopupBean;
import com.mcxtzhang.indexlib.utils.PageHelper;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.view.HintLayout;
import com.ts.widget.SearchEditText;

/**
 * 课程
 */
public class OmLearningCourseFragment extends BaseFragment<OmLearningTrainingActivity> implements BaseQuickAdapter.OnItemClickListener, StatusAction, OmLearningCourseDataCallback, HintLayout.OnRetryListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, TextView.OnEditorActionListener, View.OnClickListener {

    private TextView mTvOmLearningCourseType, mTvOmLearningCourseCount;
    private View mViewOmLearningCoursePopupLocation;
    private HintLayout mHlOmLearningCourse;
    private SwipeRefreshLayout mSrlOmLearningCourse;
    private RecyclerView mRcvOmLearningCourseList;
    //列表适配器
    private OmLearningCourseAdapter learningCourseAdapter;
    //业务操作类
    private OmLearningCourseOperate learningCourseOperate;
    //分页帮助类
    private PageHelper pageHelper;
    //课程类型
    private String currentCourseType;
    //课程名称
    private String currentKeyword;
    // 搜索框
    private SearchEditText mEtOmLearningCourseSearch;

    /**
     * 获取该Fragment的实例
     */
    public static OmLearningCourseFragment getInstance(LearningTrainingTypeEnum enums) {
        // The "enum" key must match the one initData reads back, and initData expects arguments
        // built here.
        Bundle bundle = new Bundle();
        bundle.putSerializable("enum", enums);
        OmLearningCourseFragment trainingClassFragment = new OmLearningCourseFragment();
        trainingClassFragment.setArguments(bundle);
        return trainingClassFragment;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_om_learning_course_list;
    }

    @Override
    protected void initView() {
        mTvOmLearningCourseType = findViewById(R.id.tv_om_learning_course_type);
        mViewOmLearningCoursePopupLocation = findViewById(R.id.view_om_learning_course_popup_location);
        mTvOmLearningCourseCount = findViewById(R.id.tv_om_learning_course_count);
        mHlOmLearningCourse = findViewById(R.id.hl_om_learning_course);
        mSrlOmLearningCourse = findViewById(R.id.srl_om_learning_course);
        mRcvOmLearningCourseList = findViewById(R.id.rcv_om_learning_course_list);
        learningCourseAdapter = new OmLearningCourseAdapter();
        // Binding attaches the adapter to the RecyclerView, and initListener relies on this when
        // it registers load-more against the same view.
        learningCourseAdapter.bindToRecyclerView(mRcvOmLearningCourseList);
        mEtOmLearningCourseSearch = findViewById(R.id.et_om_learning_course_search);
    }

    @Override
    protected void initListener() {
        learningCourseAdapter.setOnItemClickListener(this);
        learningCourseAdapter.setOnLoadMoreListener(this, mRcvOmLearningCourseList);
        mSrlOmLearningCourse.setOnRefreshListener(this);
        mEtOmLearningCourseSearch.setOnEditorActionListener(this);
        mTvOmLearningCourseType.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        // The enum decides, inside OmLearningCourseOperate, whether compulsory or elective courses
        // are requested.
        LearningTrainingTypeEnum enums = (LearningTrainingTypeEnum) bundle.getSerializable("enum");
        pageHelper = new PageHelper();
        learningCourseOperate = new OmLearningCourseOperate(this, enums);
        // initView must have run first, because this writes into views found there; the count
        // starts at "共 0 个课程".
        TextUtilsX.setText(mTvOmLearningCourseCount, learningCourseOperate.getCountText(0));
        // Index 0 of the filter list is always the default "课程类型" entry, because getFilterTypeData
        // adds it before any dictionary entry, so the label starts as that placeholder.
        TextUtilsX.setText(mTvOmLearningCourseType, learningCourseOperate.getFilterList().get(0).getContent());
        showLoading();
        // On this first request currentCourseType and currentKeyword are still null, so no type or
        // keyword has been chosen yet.
        learningCourseOperate.getData(pageHelper.getPage(), currentCourseType, currentKeyword);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        OmLearningTrainingListBean.DataBean.RowsBean bean = learningCourseAdapter.getItem(position);
        Bundle bundle = new Bundle();
        // OmCourseDetailActivity receives the row's id under "COURSE_ID".
        bundle.putString("COURSE_ID", bean.getId());
        startActivity(OmCourseDetailActivity.class, bundle);
    }

    /**
     * 获取加载布局
     */
    @Override
    public HintLayout getHintLayout() {
        return mHlOmLearningCourse;
    }

    /**
     * 请求数据（成功）
     */
    @Override
    public void onResultLearningCourseDataSuccess(OmLearningTrainingListBean listBean) {
        // The pull-to-refresh spinner is stopped first, so it ends in every branch below.
        mSrlOmLearningCourse.setRefreshing(false);
        if (listBean == null || listBean.getData() == null || listBean.getData().getRows() == null || listBean.getData().getRows().size() == 0) {
            // Page 1 counts as a fresh load, so an empty answer shows the empty state. An empty
            // answer on a later page calls loadMoreEnd instead, which stops further load-more
            // requests.
            if (pageHelper.getPage() == 1) {
                showEmpty();
                TextUtilsX.setText(mTvOmLearningCourseCount, learningCourseOperate.getCountText(0));
            } else {
                learningCourseAdapter.loadMoreEnd();
            }
        } else {
            OmLearningTrainingListBean.DataBean dataBean = listBean.getData();
            // The count uses totalRows, not the rows on this page; for example, 37 total shows "共
            // 37 个课程" even when only the first page is listed.
            TextUtilsX.setText(mTvOmLearningCourseCount, learningCourseOperate.getCountText(dataBean.getTotalRows()));
            if (pageHelper.getPage() == 1) {
                showComplete();
                // setNewData replaces the whole list after a refresh, while later pages append,
                // and loadMoreComplete re-arms the footer for the next page.
                learningCourseAdapter.setNewData(dataBean.getRows());
            } else {
                learningCourseAdapter.addData(dataBean.getRows());
                learningCourseAdapter.loadMoreComplete();
            }
        }
    }

    /**
     * 请求数据（失败）
     */
    @Override
    public void onResultLearningCourseDataFail(String errorMessage) {
        mSrlOmLearningCourse.setRefreshing(false);
        if (pageHelper.getPage() == 1) {
            // The fragment passes itself as the retry listener, so tapping retry reaches
            // onHintLayoutRetryClick.
            showError(this);
            TextUtilsX.setText(mTvOmLearningCourseCount, learningCourseOperate.getCountText(0));
        } else {
            // pageHelper.last() is the counterpart of next() in onLoadMoreRequested. loadMoreFail
            // then lets the user trigger load-more again.
            pageHelper.last();
            learningCourseAdapter.loadMoreFail();
        }
    }

    @Override
    public void onResultCourseTypeFilterData(FilterPopupBean.DataBean bean) {
        // 获取当前选中的课程类型
        currentCourseType = String.valueOf(bean.getTag());

        TextUtilsX.setText(mTvOmLearningCourseType, bean.getContent());
        showLoading();
        // showLoading comes before onRefresh so the HintLayout shows progress while page 1 is
        // fetched again; pull-to-refresh skips it because the swipe spinner already shows.
        onRefresh();
    }

    /**
     * 重新加载（加载没有数据，网络异常等导致，点击后重新拉去数据）
     */
    @Override
    public void onHintLayoutRetryClick(HintLayout hintLayout) {
        showLoading();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Every restart returns to the first page with the current type and keyword, so a new
        // filter never continues an older page count.
        pageHelper.reset();
        learningCourseOperate.getData(pageHelper.getPage(), currentCourseType, currentKeyword);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request; if the request fails,
        // onResultLearningCourseDataFail calls last().
        pageHelper.next();
        learningCourseOperate.getData(pageHelper.getPage(), currentCourseType, currentKeyword);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action triggers a reload; other editor actions are ignored.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // The keyword is taken only when search is pressed, so text typed without pressing
            // search does not reach later refreshes or load-more requests.
            currentKeyword = TextUtilsX.getText(mEtOmLearningCourseSearch);
            KeyboardUtils.hideSoftInput(mEtOmLearningCourseSearch);
            showLoading();
            onRefresh();
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v == mTvOmLearningCourseType) {
            // The popup is anchored on the separate location view, and the type label is only
            // marked as selected while the popup shows.
            learningCourseOperate.showCourseTypePop(getContext(), mTvOmLearningCourseType, mViewOmLearningCoursePopupLocation);
        }
    }
}

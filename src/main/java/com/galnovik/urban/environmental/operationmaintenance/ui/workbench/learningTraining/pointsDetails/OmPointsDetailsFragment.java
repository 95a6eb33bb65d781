/*
 * Lists one kind of point record in a paged, pull-to-refresh list with a keyword search and a
 * month filter. The record type arrives as the "enum" argument from getInstance, and initData uses
 * it to build an OmPointsDetailsOperate. That object sends the requests and answers through the
 * callback methods here. Every reload passes the page number, currentTime and currentKeyword, so
 * filters stay applied across refresh and load-more. A refresh also asks the host activity to
 * reload its totals.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.pointsDetails;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.KeyboardUtils;
import com.galnovik.urban.environmental.operationmaintenance.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mcxtzhang.indexlib.base.BaseFragment;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.bean.om.OmPointsDetailInfoBean;
import com.mcxtzhang.indexlib.utils.PageHelper;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.view.HintLayout;
import com.ts.widget.SearchEditText;

/**
 * 积分明细
 */
public class OmPointsDetailsFragment extends BaseFragment<OmPointsDetailsActivity> implements OmPointsDetailsDataCallback, StatusAction,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, HintLayout.OnRetryListener,
        TextView.OnEditorActionListener, View.OnClickListener {
    private PageHelper                  pageHelper;
    private OmPointsDetailsOperate      pointsDetailsOperate;
    private OmPointsDetailsAdapter      pointsDetailsAdapter;
    /**
     * Null until the picker returns a month as "yyyy-MM"; a null or empty value sends no
     * createTime filter.
     */
    private String                      currentTime;
    /**
     * Set only on an IME search action; an empty value sends no pointContent filter.
     */
    private String                      currentKeyword;
    private TextView                    mTvOmPointsDetailsTime;
    private SearchEditText              mEtOmPointsDetailsSearch;
    private View                        mViewOmPointsDetailsPopupLocation;
    private HintLayout                  mHlOmPointsDetails;
    private SwipeRefreshLayout          mSrlOmPointsDetails;
    private RecyclerView                mRcvOmPointsDetailsList;

    /**
     * The enum is stored in the Bundle so it survives the fragment being recreated; initData casts
     * it back and expects it to be present.
     */
    public static OmPointsDetailsFragment getInstance(OmPointsDetailsTypeEnum anEnum) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("enum", anEnum);
        OmPointsDetailsFragment fragment = new OmPointsDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_om_points_details;
    }

    @Override
    protected void initView() {
        mTvOmPointsDetailsTime = findViewById(R.id.tv_om_points_details_time);
        mEtOmPointsDetailsSearch = findViewById(R.id.et_om_points_details_search);
        mViewOmPointsDetailsPopupLocation = findViewById(R.id.view_om_points_details_popup_location);
        mHlOmPointsDetails = findViewById(R.id.hl_om_points_details);
        mSrlOmPointsDetails = findViewById(R.id.srl_om_points_details);
        mRcvOmPointsDetailsList = findViewById(R.id.rcv_om_points_details_list);

        pointsDetailsAdapter = new OmPointsDetailsAdapter();
        pointsDetailsAdapter.bindToRecyclerView(mRcvOmPointsDetailsList);
    }

    @Override
    protected void initListener() {
        mSrlOmPointsDetails.setOnRefreshListener(this);
        pointsDetailsAdapter.setOnLoadMoreListener(this, mRcvOmPointsDetailsList);
        mEtOmPointsDetailsSearch.setOnEditorActionListener(this);
        mTvOmPointsDetailsTime.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        OmPointsDetailsTypeEnum anEnum = (OmPointsDetailsTypeEnum)getArguments().getSerializable("enum");
        pageHelper = new PageHelper();
        pointsDetailsOperate = new OmPointsDetailsOperate(this, anEnum);

        // The first load shows the HintLayout loading state. Later refreshes show only the swipe
        // spinner unless a filter change, a search or a retry calls showLoading first.
        showLoading();
        pointsDetailsOperate.getPointsDetailsData(pageHelper.getPage(), currentTime, currentKeyword);
    }

    @Override
    public void onResultPointsDetailsDataSuccess(OmPointsDetailInfoBean result) {
        mSrlOmPointsDetails.setRefreshing(false);
        // Missing or empty rows count as no data. On page 1 the empty hint is shown, and on later
        // pages the footer reports that no more pages exist.
        if (result != null && result.getData() != null && result.getData().getRows() != null && result.getData().getRows().size() != 0) {
            OmPointsDetailInfoBean.DataBean data = result.getData();
            // Page 1 replaces the whole list and clears the hint. Later pages append their rows
            // and reopen load-more for the next request.
            if (pageHelper.getPage() == 1) {
                showComplete();
                pointsDetailsAdapter.setNewData(data.getRows());
            } else {
                pointsDetailsAdapter.addData(data.getRows());
                pointsDetailsAdapter.loadMoreComplete();
            }
        } else {
            if (pageHelper.getPage() == 1) {
                showEmpty();
            } else {
                pointsDetailsAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onResultPointsDetailsDataFail(String message) {
        mSrlOmPointsDetails.setRefreshing(false);
        // A first-page failure shows the error hint with this fragment as the retry listener. A
        // later-page failure steps the page back with last(), so the next load-more asks for the
        // same page. For example, load-more moves the page from 1 to 2, the request fails, last()
        // returns it to 1, and the next attempt moves to 2 again.
        if (pageHelper.getPage() == 1) {
            showError(this);
        } else {
            pointsDetailsAdapter.loadMoreFail();
            pageHelper.last();
        }
    }

    @Override
    public void onResultFilterTime(String time) {
        this.currentTime = time;
        // A null time, sent by the picker's cancel button, clears the month filter and restores
        // the placeholder label.
        TextUtilsX.setText(mTvOmPointsDetailsTime, TextUtilsX.isEmpty(time) ? "年月" : time);
        showLoading();
        onRefresh();
    }

    @Override
    public HintLayout getHintLayout() {
        return mHlOmPointsDetails;
    }

    @Override
    public void onRefresh() {
        // When no activity is attached, the summary refresh is skipped but the list still reloads.
        if (getAttachActivity() != null) {
            getAttachActivity().getData();
        }
        // The reset must come before the request so the result is handled as page 1 and replaces
        // the list.
        pageHelper.reset();
        pointsDetailsOperate.getPointsDetailsData(pageHelper.getPage(), currentTime, currentKeyword);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page advances before the request, and onResultPointsDetailsDataFail undoes this if
        // the request fails.
        pageHelper.next();
        pointsDetailsOperate.getPointsDetailsData(pageHelper.getPage(), currentTime, currentKeyword);
    }

    @Override
    public void onHintLayoutRetryClick(HintLayout layout) {
        showLoading();
        onRefresh();
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // A search restarts from the first page with the new keyword; an empty box removes the
            // keyword filter.
            currentKeyword = TextUtilsX.getText(mEtOmPointsDetailsSearch);
            KeyboardUtils.hideSoftInput(mEtOmPointsDetailsSearch);
            showLoading();
            onRefresh();
        }
        // Returning false leaves the action unconsumed, so the default IME handling still runs.
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v == mTvOmPointsDetailsTime) {
            // The picker reads the current label to choose its starting month and reports the
            // result through onResultFilterTime.
            pointsDetailsOperate.showTimePicker(getContext(), mTvOmPointsDetailsTime);
        }
    }
}

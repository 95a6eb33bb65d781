/*
 * Shows the current user's paged list of activity participation records, with a total-count
 * header, pull-to-refresh and load-more. The shared PageHelper holds the page number. onRefresh
 * resets it, onLoadMoreRequested advances it, and getRecordList both sends that page and uses it
 * in its callback to choose between replacing and appending rows. Empty and error states go
 * through HintLayout, and its retry button reissues the request.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.activity.record;

import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.bean.om.OmActivityRecordBean;
import com.mcxtzhang.indexlib.http.om.OmHttpApi;
import com.mcxtzhang.indexlib.http.om.OmHttpCallBack;
import com.mcxtzhang.indexlib.http.om.OmHttpUtils;
import com.mcxtzhang.indexlib.utils.OmUserUtils;
import com.mcxtzhang.indexlib.utils.PageHelper;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.view.HintLayout;

public class OmActivityRecordActivity extends BaseActivity implements StatusAction, HintLayout.OnRetryListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private TextView mTvOmActivityRecordCount;
    private HintLayout mHlOmActivityRecord;
    private SwipeRefreshLayout mSrlOmActivityRecord;
    private RecyclerView mRcvOmActivityRecord;
    private OmActivityRecordAdapter activityRecordAdapter;
    /**
     * Created in initData before the first request; getRecordList reads it on both sending and
     * receiving, so no request may run before initData.
     */
    private PageHelper pageHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_om_activity_record;
    }

    @Override
    protected void initView() {
        mTvOmActivityRecordCount = findViewById(R.id.tv_om_activity_record_count);
        mHlOmActivityRecord = findViewById(R.id.hl_om_activity_record);
        mSrlOmActivityRecord = findViewById(R.id.srl_om_activity_record);
        mRcvOmActivityRecord = findViewById(R.id.rcv_om_activity_record);

        activityRecordAdapter = new OmActivityRecordAdapter();
        activityRecordAdapter.bindToRecyclerView(mRcvOmActivityRecord);
    }

    @Override
    protected void initListener() {
        mSrlOmActivityRecord.setOnRefreshListener(this);
        activityRecordAdapter.setOnLoadMoreListener(this, mRcvOmActivityRecord);
    }

    @Override
    protected void initData() {
        pageHelper = new PageHelper();
        showLoading();
        getRecordList();
    }

    @Override
    public HintLayout getHintLayout() {
        return mHlOmActivityRecord;
    }

    @Override
    public void onHintLayoutRetryClick(HintLayout layout) {
        // Retries with whatever page the helper currently holds.
        showLoading();
        getRecordList();
    }

    private void getRecordList() {
        HttpParams params = new HttpParams();
        params.put("userId", OmUserUtils.getUserInfo().getUserId());
        params.put("pageNo", pageHelper.getPage());
        // The page size is a fixed "10" here, not taken from OmHttpUtils.getPageSize.
        params.put("pageSize", "10");

        OmHttpUtils.get(params, OmHttpApi.ACTIVIE_USER_PAGE, new OmHttpCallBack<OmActivityRecordBean>(OmActivityRecordBean.class) {
            @Override
            public void onRequestSucceed(OmActivityRecordBean omActivityRecordBean) {
                // The refresh spinner is stopped on every outcome, success or failure.
                mSrlOmActivityRecord.setRefreshing(false);
                // A null bean, null data, null rows or zero rows counts as no results. On the
                // first page the empty state is shown with a count of 0; on later pages the
                // adapter is told there is nothing more to load.
                if (omActivityRecordBean == null || omActivityRecordBean.getData() == null || omActivityRecordBean.getData().getRows() == null || omActivityRecordBean.getData().getRows().size() == 0) {
                    if (pageHelper.getPage() == 1) {
                        showEmpty();
                        structureCountHtmlText(0);//修改计数
                    } else {
                        activityRecordAdapter.loadMoreEnd();
                    }
                    return;
                }

                // The header uses the server's totalRows, not the number of rows loaded so far.
                OmActivityRecordBean.DataBean data = omActivityRecordBean.getData();

                //修改计数
                structureCountHtmlText(data.getTotalRows());

                // Page 1 replaces the list, which covers both the first load and a refresh; later
                // pages append and end the load-more spinner.
                if (pageHelper.getPage() == 1) {
                    showComplete();
                    activityRecordAdapter.setNewData(data.getRows());
                } else {
                    activityRecordAdapter.addData(data.getRows());
                    activityRecordAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onRequestFail(String msg) {
                mSrlOmActivityRecord.setRefreshing(false);
                // On the first page the error layout is shown, and its retry comes back through
                // onHintLayoutRetryClick. On a later page the helper steps back with last(),
                // undoing the next() from onLoadMoreRequested, so the next load-more asks for the
                // same page again.
                if (pageHelper.getPage() == 1) {
                    showError(OmActivityRecordActivity.this);
                } else {
                    activityRecordAdapter.loadMoreFail();
                    pageHelper.last();
                }
            }
        });
    }

    /**
     * 构造计数文字
     */
    private void structureCountHtmlText(int size) {
        //构造文字
        String htmlString = "共参加 <font color='#000000'>" + size + "</font> 次活动";

        // The font tag makes only the number black; a size of 3 renders as "共参加 3 次活动" with the 3
        // in black.
        Spanned spanned = Html.fromHtml(htmlString, Html.FROM_HTML_MODE_COMPACT);
        TextUtilsX.setText(mTvOmActivityRecordCount, spanned);
    }


    @Override
    public void onRefresh() {
        // Resetting before the request makes the reload start from the helper's initial page.
        pageHelper.reset();
        getRecordList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Advanced before the request; a failed request reverts this step in onRequestFail.
        pageHelper.next();
        getRecordList();
    }
}

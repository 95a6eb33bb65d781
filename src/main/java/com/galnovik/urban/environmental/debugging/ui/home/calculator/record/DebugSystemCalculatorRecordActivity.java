/*
 * Shows the user's calculation records as a paged list with pull-to-refresh, load-more and a retry
 * screen. PageHelper holds the current page, and refresh, load-more and retry all change it before
 * calling getData. getData requests that page, and the callback reads the page again to decide
 * what to do. On page 1 it replaces the list or shows the empty or error state. On later pages it
 * appends rows or updates the load-more footer. pageHelper must exist before any of these
 * callbacks run, so initData creates it before the first refresh.
 */
package com.galnovik.urban.environmental.debugging.ui.home.calculator.record;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.CalculatorRecordBean;
import com.galnovik.urban.environmental.debugging.http.HttpManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.http.HttpCallBack;
import com.mcxtzhang.indexlib.utils.PageHelper;
import com.mcxtzhang.indexlib.view.HintLayout;

public class DebugSystemCalculatorRecordActivity extends BaseActivity
        implements StatusAction, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, HintLayout.OnRetryListener {
    private DebugSystemCalculatorRecordAdapter mDebugSystemCalculatorRecordAdapter;
    private HintLayout mHlCalculatorRecord;
    private SwipeRefreshLayout mSrlCalculatorRecord;
    private RecyclerView mRcvCalculatorRecord;
    /**
     * Page of the latest request. reset() is used for refresh and retry, next() for load-more, and
     * last() to step back after a failed load-more.
     */
    private PageHelper pageHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_calculator_record;
    }

    @Override
    protected void initView() {
        mHlCalculatorRecord = findViewById(R.id.hl_calculator_record);
        mSrlCalculatorRecord = findViewById(R.id.srl_calculator_record);
        mRcvCalculatorRecord = findViewById(R.id.rcv_calculator_record);

        mDebugSystemCalculatorRecordAdapter = new DebugSystemCalculatorRecordAdapter();
        // The adapter is bound to the list here, and the same RecyclerView is passed again when
        // the load-more listener is set in initListener.
        mDebugSystemCalculatorRecordAdapter.bindToRecyclerView(mRcvCalculatorRecord);
    }

    @Override
    protected void initData() {
        pageHelper = new PageHelper();
        // Shows the full-screen loading state, then fetches page 1 through onRefresh.
        showLoading();
        onRefresh();
    }

    @Override
    protected void initListener() {
        mSrlCalculatorRecord.setOnRefreshListener(this);
        mDebugSystemCalculatorRecordAdapter.setOnLoadMoreListener(this, mRcvCalculatorRecord);
    }

    @Override
    public HintLayout getHintLayout() {
        return mHlCalculatorRecord;
    }

    @Override
    public void onRefresh() {
        //刷新，复位页码
        pageHelper.reset();

        //网络请求
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        //修改当前页码
        pageHelper.next();

        //网络请求查询请求
        getData();
    }

    @Override
    public void onHintLayoutRetryClick(HintLayout hintLayout) {
        //初始化页码
        pageHelper.reset();

        // A retry, unlike a pull refresh, has no swipe spinner, so the loading state is shown
        // explicitly before fetching page 1.
        showLoading();

        getData();
    }

    /**
     * 网络请求
     */
    private void getData() {
        // The page is read once here for the request. The callback calls pageHelper.getPage()
        // again when the response arrives and so relies on no other call changing it in between.
        HttpManager.getCalculationToolRecord(pageHelper.getPage(), new HttpCallBack<CalculatorRecordBean>(CalculatorRecordBean.class) {
            @Override
            public void onRequestSucceed(CalculatorRecordBean calculatorRecordBean) {
                //判断是否是刷新 刷新结束
                if (mSrlCalculatorRecord.isRefreshing()) {
                    // The spinner is stopped on success and failure alike, whichever action
                    // started the request.
                    mSrlCalculatorRecord.setRefreshing(false);
                }
                // A null bean, a null list and an empty list all count as no data.
                if (calculatorRecordBean == null || calculatorRecordBean.getData() == null || calculatorRecordBean.getData().size() == 0) {
                    //判断是否有其他数据 没有数据则展示暂无数据或到底了
                    if (pageHelper.getPage() == 1) {
                        // No data on page 1 means the empty state. On a later page the list is
                        // kept and load-more is ended, for example when page 3 returns nothing and
                        // rows from pages 1 and 2 stay.
                        showEmpty();
                    } else {
                        //空数据就直接加载完成
                        mDebugSystemCalculatorRecordAdapter.loadMoreEnd();
                    }
                    return;
                }
                //列表数据赋值
                if (pageHelper.getPage() == 1) {
                    // A first page replaces any earlier rows, while later pages are appended and
                    // loadMoreComplete lets the next load-more fire.
                    showComplete();
                    mDebugSystemCalculatorRecordAdapter.setNewData(calculatorRecordBean.getData());
                } else {
                    mDebugSystemCalculatorRecordAdapter.addData(calculatorRecordBean.getData());
                    mDebugSystemCalculatorRecordAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onRequestFail(String strMsg) {
                //判断是否是刷新 刷新结束
                if (mSrlCalculatorRecord.isRefreshing()) {
                    mSrlCalculatorRecord.setRefreshing(false);
                }
                // A failure on page 1 shows the error layout with this activity as retry listener,
                // which leads to onHintLayoutRetryClick.
                if (pageHelper.getPage() == 1) {
                    //网络请求错误或其他错误提示网络请求失败并提供重试按钮
                    showError(DebugSystemCalculatorRecordActivity.this);
                } else {
                    //加载数据错误提示用户加载失败
                    mDebugSystemCalculatorRecordAdapter.loadMoreFail();
                    // Undoes the next() from onLoadMoreRequested, so a repeated load-more asks for
                    // the failed page again, for example 3 fails, back to 2, next() gives 3.
                    pageHelper.last();
                }
            }
        });
    }

}

/*
 * Shows a paged list of debug equipment under a header of counts and percentages, and reloads both
 * on first display, pull-to-refresh or retry. initData creates the PageHelper and the operate
 * object. The operate object sends the HTTP requests and reports each result back through the
 * callback methods this fragment implements. The header request and the list request run on their
 * own, with no order between their results. A list result for page 1 replaces the adapter data and
 * a later page appends to it, while an empty or failed result picks either a hint layout state or
 * a load-more state. Tapping a row opens the info activity for that item.
 */
package com.galnovik.urban.environmental.debugging.ui.home.tools.device.home;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.DebugEquipmentListContentBean;
import com.galnovik.urban.environmental.debugging.bean.DebugEquipmentListHeadBean;
import com.galnovik.urban.environmental.debugging.ui.home.tools.DebugSystemToolsActivity;
import com.galnovik.urban.environmental.debugging.ui.home.tools.device.info.ToolsDeviceInfoActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mcxtzhang.indexlib.base.BaseFragment;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.utils.PageHelper;
import com.mcxtzhang.indexlib.utils.StringUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.view.HintLayout;

public class FragmentToolsDeviceHome extends BaseFragment<DebugSystemToolsActivity> implements
        FragmentToolsDeviceHomeCallback, BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, StatusAction, HintLayout.OnRetryListener {
    private TextView mTvToolsDeviceStatistics;
    private TextView mTvToolsDeviceCurrentUs;
    private TextView mTvToolsDeviceScheduling;
    private RecyclerView mRcvToolsDevice;
    private FragmentToolsDeviceHomeAdapter fragmentToolsDeviceHomeAdapter;
    private HintLayout mHlToolsDevice;
    private SwipeRefreshLayout mSrlToolsDevice;
    /**
     * The result handlers read the page after the response arrives. They judge whether a response
     * is for the first page by this value at that moment.
     */
    private PageHelper pageHelper;
    private FragmentToolsDeviceHomeOperate fragmentToolsDeviceHomeOperate;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tools_device_home;
    }

    @Override
    protected void initView() {
        mTvToolsDeviceStatistics = findViewById(R.id.tv_tools_device_statistics);
        mTvToolsDeviceCurrentUs = findViewById(R.id.tv_tools_device_current_us);
        mTvToolsDeviceScheduling = findViewById(R.id.tv_tools_device_scheduling);
        mRcvToolsDevice = findViewById(R.id.rcv_tools_device);
        mRcvToolsDevice.setLayoutManager(new LinearLayoutManager(getActivity()));
        fragmentToolsDeviceHomeAdapter = new FragmentToolsDeviceHomeAdapter();
        // Binding the adapter to the RecyclerView is what lets the load-more listener added in
        // initListener receive this view.
        fragmentToolsDeviceHomeAdapter.bindToRecyclerView(mRcvToolsDevice);
        mHlToolsDevice = findViewById(R.id.hl_tools_device);
        mSrlToolsDevice = findViewById(R.id.srl_tools_device);
    }

    @Override
    protected void initListener() {
        mSrlToolsDevice.setOnRefreshListener(this);
        fragmentToolsDeviceHomeAdapter.setOnItemClickListener(this);
        fragmentToolsDeviceHomeAdapter.setOnLoadMoreListener(this, mRcvToolsDevice);
    }

    @Override
    protected void initData() {
        // Both objects must exist before onRefresh, which uses both. showLoading sets the loading
        // state until a result replaces it.
        pageHelper = new PageHelper();
        fragmentToolsDeviceHomeOperate = new FragmentToolsDeviceHomeOperate(this);
        showLoading();
        onRefresh();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DebugEquipmentListContentBean.DataBean dataBean = fragmentToolsDeviceHomeAdapter.getItem(position);
        Bundle bundle = new Bundle();
        // The item's id and name go to the info activity under these two keys.
        bundle.putString("DEBUG_DEVICE_ITEM_ID", dataBean.getId());
        bundle.putString("DEBUG_DEVICE_ITEM_NAME", dataBean.getName());
        startActivity(ToolsDeviceInfoActivity.class, bundle);
    }

    @Override
    public void onRefresh() {
        // The page is reset before both requests, so the list result handlers see page 1 and
        // replace the data rather than append to it.
        pageHelper.reset();
        fragmentToolsDeviceHomeOperate.getDebugEquipmentListTopData();
        fragmentToolsDeviceHomeOperate.getDebugEquipmentList(pageHelper.getPage());
    }

    @Override
    public void onResultDebugEquipmentListTopDataSuccess(DebugEquipmentListHeadBean bean) {
        // Only the first element is used. A null bean or an empty list leaves the header text as
        // it was and shows no error.
        if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
            DebugEquipmentListHeadBean.DataBean dataBean = bean.getData().get(0);
            int zs = dataBean.getZs();
            int lbc = dataBean.getLbc();
            int syz = dataBean.getSyz();
            int xz = dataBean.getXz();
            int dqsyl = dataBean.getDqsyl();
            int jsypql = dataBean.getJsypql();
            // Each count sits in its own font color. For example, zs=12, lbc=3, syz=5 and xz=7
            // give "共 12 台，共 3 大类，使用中 5 台，闲置 7 台".
            Spanned statistics = Html.fromHtml("共 <font color='#333333'>" + zs + "</font> 台，共 " +
                    "<font color='#666666'>" + lbc + "</font> 大类，使用中 <font color='#2C8CF0'>" + syz + "</font>" +
                    " 台，闲置 <font color='#00B42D'>" + xz + "</font> 台", Html.FROM_HTML_MODE_COMPACT);
            TextUtilsX.setText(mTvToolsDeviceStatistics, statistics);
            // For example, dqsyl=45 gives the text "45%", with "45" passed as the part to match,
            // along with the size argument 24.
            TextUtilsX.setText(mTvToolsDeviceCurrentUs, StringUtils.matcherSearchTextSize(24, dqsyl + "%", String.valueOf(dqsyl)));
            TextUtilsX.setText(mTvToolsDeviceScheduling, StringUtils.matcherSearchTextSize(24, jsypql + "%", String.valueOf(jsypql)));
        }
    }

    @Override
    public void onResultDebugEquipmentListTopDataFail(String errorMsg) {
        // A header failure turns the whole hint layout to the error state, even if the list
        // loaded. Retry then reloads both requests.
        showError(this);
    }

    @Override
    public void onResultDebugEquipmentListSuccess(DebugEquipmentListContentBean bean) {
        // This re-enables pull-to-refresh, which onLoadMoreRequested turned off, and stops any
        // refresh spinner.
        mSrlToolsDevice.setEnabled(true);
        if (mSrlToolsDevice.isRefreshing()) {
            mSrlToolsDevice.setRefreshing(false);
        }
        if (bean != null && bean.getData() != null && bean.getData().size() != 0) {
            // The first page also leaves the loading or error state through showComplete. A later
            // page only appends rows and ends the load-more spinner.
            if (pageHelper.getPage() == 1) {
                showComplete();
                fragmentToolsDeviceHomeAdapter.setNewData(bean.getData());
            } else {
                fragmentToolsDeviceHomeAdapter.addData(bean.getData());
                fragmentToolsDeviceHomeAdapter.loadMoreComplete();
            }
        } else {
            // An empty first page shows the empty state. An empty later page marks load-more as
            // ended, so the page reached stays where it is.
            if (pageHelper.getPage() == 1) {
                showEmpty();
            } else {
                fragmentToolsDeviceHomeAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onResultDebugEquipmentListFail(String errorMsg) {
        mSrlToolsDevice.setEnabled(true);
        if (mSrlToolsDevice.isRefreshing()) {
            mSrlToolsDevice.setRefreshing(false);
        }
        // A failed first page shows the error state with this fragment as the retry listener. For
        // a later page, last() steps back, so the next load-more asks for the same page again.
        if (pageHelper.getPage() == 1) {
            showError(this);
        } else {
            fragmentToolsDeviceHomeAdapter.loadMoreFail();
            pageHelper.last();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Advance before the request. A failure undoes this in onResultDebugEquipmentListFail.
        // Pull-to-refresh stays off until this page's result arrives.
        mSrlToolsDevice.setEnabled(false);
        pageHelper.next();
        fragmentToolsDeviceHomeOperate.getDebugEquipmentList(pageHelper.getPage());
    }

    @Override
    public HintLayout getHintLayout() {
        // The layout found in initView is returned here for StatusAction.
        return mHlToolsDevice;
    }

    @Override
    public void onHintLayoutRetryClick(HintLayout hintLayout) {
        // Retry runs the full refresh: it resets to page 1 and sends both requests.
        showLoading();
        onRefresh();
    }
}

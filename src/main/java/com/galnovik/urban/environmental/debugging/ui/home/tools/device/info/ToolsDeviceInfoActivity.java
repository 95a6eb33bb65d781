/*
 * Shows a header of device statistics and a paged list of entries for one item, whose id and title
 * come from the launch extras. initData creates the page tracker and a ToolsDeviceInfoOperate with
 * this activity as its callback, then onRefresh sends the header request and the first list
 * request for the same itemId. Results come back through the ToolsDeviceInfoCallback methods:
 * header data fills the three text views, and list pages either replace or extend the adapter's
 * data. Pull-to-refresh and hint-layout retry both go through onRefresh, scrolling to the end goes
 * through onLoadMoreRequested, and tapping a row opens ToolsDeviceInfoListActivity for that row.
 */
package com.galnovik.urban.environmental.debugging.ui.home.tools.device.info;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.DebugEquipmentListContentTwoBean;
import com.galnovik.urban.environmental.debugging.bean.DebugEquipmentListHeadTwoBean;
import com.galnovik.urban.environmental.debugging.ui.home.tools.device.list.ToolsDeviceInfoListActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.utils.PageHelper;
import com.mcxtzhang.indexlib.utils.StringUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.view.HintLayout;

public class ToolsDeviceInfoActivity extends BaseActivity implements ToolsDeviceInfoCallback, BaseQuickAdapter.OnItemClickListener, StatusAction, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, HintLayout.OnRetryListener {

    private TextView mTvToolsDeviceInfoStatistics;
    private TextView mTvToolsDeviceInfoCurrentUs;
    private TextView mTvToolsDeviceInfoScheduling;
    private RecyclerView mRcvToolsDeviceInfo;
    /**
     * Bound to the recycler in initView; initListener dereferences this and the swipe layout, so
     * it relies on initView having set them first.
     */
    private ToolsDeviceInfoAdapter fragmentToolsDeviceInfoAdapter;
    private String itemId;
    /**
     * Created in initData and read by the list callbacks, which use page 1 to tell a fresh load
     * from a load-more.
     */
    private PageHelper pageHelper;
    private ToolsDeviceInfoOperate toolsDeviceInfoOperate;
    private SwipeRefreshLayout mSrlToolsDeviceInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tools_device_info;
    }

    @Override
    protected void initView() {
        mTvToolsDeviceInfoStatistics = findViewById(R.id.tv_tools_device_info_statistics);
        mTvToolsDeviceInfoCurrentUs = findViewById(R.id.tv_tools_device_info_current_us);
        mTvToolsDeviceInfoScheduling = findViewById(R.id.tv_tools_device_info_scheduling);
        mRcvToolsDeviceInfo = findViewById(R.id.rcv_tools_device_info);
        mRcvToolsDeviceInfo.setLayoutManager(new LinearLayoutManager(this));
        fragmentToolsDeviceInfoAdapter = new ToolsDeviceInfoAdapter();
        // Attaches the adapter to the recycler; the same recycler is later passed to
        // setOnLoadMoreListener.
        fragmentToolsDeviceInfoAdapter.bindToRecyclerView(mRcvToolsDeviceInfo);
        mSrlToolsDeviceInfo = findViewById(R.id.srl_tools_device_info);
    }

    @Override
    protected void initListener() {
        fragmentToolsDeviceInfoAdapter.setOnItemClickListener(this);
        mSrlToolsDeviceInfo.setOnRefreshListener(this);
        fragmentToolsDeviceInfoAdapter.setOnLoadMoreListener(this, mRcvToolsDeviceInfo);
    }

    @Override
    protected void initData() {
        // Read with the base class helper under this key and sent unchanged with both requests;
        // the list-row extras use different keys.
        itemId = getString("DEBUG_DEVICE_ITEM_ID");
        setTitle(getString("DEBUG_DEVICE_ITEM_NAME"));
        pageHelper = new PageHelper();
        toolsDeviceInfoOperate = new ToolsDeviceInfoOperate(this);
        // The loading state stays until a callback calls showComplete, showEmpty or showError.
        showLoading();
        onRefresh();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DebugEquipmentListContentTwoBean.DataBean toolsContentDataBean = fragmentToolsDeviceInfoAdapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("DEBUG_DEVICE_INFO_LIST_ITEM_ID", toolsContentDataBean.getId());
        bundle.putString("DEBUG_DEVICE_INFO_LIST_ITEM_NAME", toolsContentDataBean.getName());
        // The tapped row's id and name go to the next screen under their own keys.
        startActivity(ToolsDeviceInfoListActivity.class, bundle);
    }

    @Override
    public void onResultToolsDeviceInfoTopDataSuccess(DebugEquipmentListHeadTwoBean debugEquipmentListHeadBean) {
        // Only the first entry is used; if the response, its data or the list is null or empty,
        // the header views keep their previous text and no error is shown.
        if (debugEquipmentListHeadBean != null && debugEquipmentListHeadBean.getData() != null && debugEquipmentListHeadBean.getData().size() > 0) {
            DebugEquipmentListHeadTwoBean.DataBean dataBean = debugEquipmentListHeadBean.getData().get(0);
            int zs = dataBean.getZs();
            int lbc = dataBean.getLbc();
            int syz = dataBean.getSyz();
            int xz = dataBean.getXz();
            int dqsyl = dataBean.getDqsyl();
            int jsypql = dataBean.getJsypql();
            Spanned statisticsText = Html.fromHtml("共 <font color='#333333'>" + zs + "</font> 台，涉及 <font color='#666666'>" + lbc + "</font> 小类，使用中 <font color='#2C8CF0'>" + syz + "</font> 台，闲置 <font color='#00B42D'>" + xz + "</font> 台", Html.FROM_HTML_MODE_COMPACT);
            TextUtilsX.setText(mTvToolsDeviceInfoStatistics, statisticsText);
            // The value gets a percent sign and its digits are passed as the search text with size
            // 24, e.g. 75 gives text 75% and search text 75.
            TextUtilsX.setText(mTvToolsDeviceInfoCurrentUs, StringUtils.matcherSearchTextSize(24, dqsyl + "%", String.valueOf(dqsyl)));
            TextUtilsX.setText(mTvToolsDeviceInfoScheduling, StringUtils.matcherSearchTextSize(24, jsypql + "%", String.valueOf(jsypql)));
        }
    }

    @Override
    public void onResultToolsDeviceInfoTopDataFail(String errorMsg) {
        // Both requests run at once and can finish in either order, so a header failure arriving
        // after a list success still replaces the content with the error view.
        showError(this);
    }

    @Override
    public void onResultDebugEquipmentListContentSuccess(DebugEquipmentListContentTwoBean debugEquipmentListContentBean) {
        // The spinner is stopped on every list result, whether the request came from a refresh or
        // a load-more.
        if (mSrlToolsDeviceInfo.isRefreshing())
            mSrlToolsDeviceInfo.setRefreshing(false);
        if (debugEquipmentListContentBean != null && debugEquipmentListContentBean.getData() != null && debugEquipmentListContentBean.getData().size() != 0) {
            // On page 1 the received list replaces the adapter data and the status view is
            // cleared; on later pages it is appended and load-more is re-armed.
            if (pageHelper.getPage() == 1) {
                showComplete();
                fragmentToolsDeviceInfoAdapter.setNewData(debugEquipmentListContentBean.getData());
            } else {
                fragmentToolsDeviceInfoAdapter.addData(debugEquipmentListContentBean.getData());
                fragmentToolsDeviceInfoAdapter.loadMoreComplete();
            }
        } else {
            // An empty first page shows the empty view; an empty later page marks the end of data
            // so no more pages are requested.
            if (pageHelper.getPage() == 1) {
                showEmpty();
            } else {
                fragmentToolsDeviceInfoAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onResultDebugEquipmentListContentFail(String errorMsg) {
        if (mSrlToolsDeviceInfo.isRefreshing())
            mSrlToolsDeviceInfo.setRefreshing(false);
        // A first-page failure shows the error view; on later pages load-more is marked failed and
        // pageHelper.last() is called, the counterpart of the next() in onLoadMoreRequested.
        if (pageHelper.getPage() == 1) {
            showError(this);
        } else {
            fragmentToolsDeviceInfoAdapter.loadMoreFail();
            pageHelper.last();
        }
    }

    @Override
    public HintLayout getHintLayout() {
        // Looked up by id on each call instead of being cached in a field.
        return findViewById(R.id.hl_tools_device_info);
    }

    @Override
    public void onRefresh() {
        // The page is reset before either request is sent, so the list callback sees page 1 and
        // replaces rather than appends.
        pageHelper.reset();
        toolsDeviceInfoOperate.getToolsDeviceInfoTopData(itemId);
        toolsDeviceInfoOperate.getDebugEquipmentListContent(itemId, pageHelper.getPage());
    }

    @Override
    public void onLoadMoreRequested() {
        // The page advances before the request, and the same page value is what the result
        // callback compares against 1.
        pageHelper.next();
        toolsDeviceInfoOperate.getDebugEquipmentListContent(itemId, pageHelper.getPage());
    }

    @Override
    public void onHintLayoutRetryClick(HintLayout layout) {
        // Retry brings the loading state back and then runs the same path as pull-to-refresh.
        showLoading();
        onRefresh();
    }
}

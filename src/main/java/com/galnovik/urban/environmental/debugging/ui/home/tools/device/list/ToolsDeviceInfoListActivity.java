/*
 * Shows a paged list of debug devices for one item passed in through the launching extras, with a
 * header line that counts total, in-use and idle devices. initData reads the item id and title,
 * builds the PageHelper and the ToolsDeviceInfoListOperate, then triggers the first refresh. The
 * operate sends two separate requests and reports back through the ToolsDeviceInfoListCallback
 * methods implemented here. The first load, pull-to-refresh and the hint layout's retry all go
 * through onRefresh, while the adapter's load-more goes through onLoadMoreRequested. The shared
 * pageHelper decides in each list callback whether a result replaces the rows (page 1) or extends
 * them.
 */
package com.galnovik.urban.environmental.debugging.ui.home.tools.device.list;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.DebugEquipmentListChildrenContentBean;
import com.galnovik.urban.environmental.debugging.bean.DebugEquipmentListChildrenHeadBean;
import com.galnovik.urban.environmental.debugging.ui.home.tools.device.deviceinfo.ToolsDeviceInfoDeviceActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.utils.PageHelper;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.view.HintLayout;

/**
 * 描述：工具设备信息列表画面
 */

/**
 * The type Tools device info list activity.
 */
public class ToolsDeviceInfoListActivity extends BaseActivity
        implements ToolsDeviceInfoListCallback, BaseQuickAdapter.OnItemClickListener, StatusAction,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, HintLayout.OnRetryListener {

    private TextView mTvToolsDeviceInfoListStatistics;
    private RecyclerView mRcvToolsDeviceInfoList;
    private HintLayout mHlToolsDeviceInfoList;
    private SwipeRefreshLayout mSrlToolsDeviceInfoList;

    /**
     * Item id read from the extras; every header and list request is sent with it.
     */
    private String itemId;

    /**
     * Shared paging state: onRefresh and onLoadMoreRequested move it, and the list callbacks read
     * it to tell a first page from a later one.
     */
    private PageHelper pageHelper;

    private ToolsDeviceInfoListOperate toolsDeviceInfoListOperate;
    private ToolsDeviceInfoListAdapter toolsDeviceInfoListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tools_device_info_list;
    }

    @Override
    protected void initView() {
        mTvToolsDeviceInfoListStatistics = findViewById(R.id.tv_tools_device_info_list_statistics);
        mRcvToolsDeviceInfoList = findViewById(R.id.rcv_tools_device_info_list);
        mRcvToolsDeviceInfoList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must be created here, before initListener attaches its item-click and
        // load-more listeners to it.
        toolsDeviceInfoListAdapter = new ToolsDeviceInfoListAdapter(this);
        toolsDeviceInfoListAdapter.bindToRecyclerView(mRcvToolsDeviceInfoList);
        mHlToolsDeviceInfoList = findViewById(R.id.hl_tools_device_info_list);
        mSrlToolsDeviceInfoList = findViewById(R.id.srl_tools_device_info_list);
    }

    @Override
    protected void initListener() {
        //事件
        toolsDeviceInfoListAdapter.setOnItemClickListener(this);
        // Load-more is tied to this recycler view, so reaching the end of the list calls
        // onLoadMoreRequested.
        toolsDeviceInfoListAdapter.setOnLoadMoreListener(this, mRcvToolsDeviceInfoList);
        mSrlToolsDeviceInfoList.setOnRefreshListener(this);
    }

    /**
     * pageHelper and the operate are created before onRefresh is called, because onRefresh uses
     * both of them.
     */
    @Override
    protected void initData() {
        //获取列表ItemId
        itemId = getString("DEBUG_DEVICE_INFO_LIST_ITEM_ID");
        // The item name from the extras becomes the screen title.
        String itemName = getString("DEBUG_DEVICE_INFO_LIST_ITEM_NAME");
        setTitle(itemName);
        //实例化分页
        pageHelper = new PageHelper();
        //实例化调试设备InfoList页面操作
        toolsDeviceInfoListOperate = new ToolsDeviceInfoListOperate(this);
        //显示加载
        showLoading();
        //首次加载
        onRefresh();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //获取调试设备信息ContentBean
        DebugEquipmentListChildrenContentBean.DataBean dataBean = toolsDeviceInfoListAdapter.getItem(position);
        //带ItemId和状态跳转调试设备页面
        Bundle bundle = new Bundle();
        // The tapped row's id and state go to the device detail screen under these keys.
        bundle.putString("DEBUG_DEVICE_INFO_LIST_DETAIL_ITEM_ID", dataBean.getId());
        bundle.putString("DEBUG_DEVICE_INFO_LIST_DETAIL_ITEM_STATE", dataBean.getState());
        startActivity(ToolsDeviceInfoDeviceActivity.class, bundle);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {

        //重置分页
        pageHelper.reset();
        //获取顶部总台数部分数据
        toolsDeviceInfoListOperate.getToolsDeviceHomeInfoTopData(itemId);
        //获取InfoList数据
        toolsDeviceInfoListOperate.getToolsDeviceHomeInfoListData(itemId, pageHelper.getPage());
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        //更多分页
        pageHelper.next();
        //获取设备InfoList数据
        toolsDeviceInfoListOperate.getToolsDeviceHomeInfoListData(itemId, pageHelper.getPage());
    }

    /**
     * 调试设备InfoList区块Layout
     *
     * @return hint layout
     */
    @Override
    public HintLayout getHintLayout() {
        // The loading, empty and error states from StatusAction are shown in the hint layout
        // returned here.
        return mHlToolsDeviceInfoList;
    }

    /**
     * 错误重试
     *
     * @param layout layout
     */
    @Override
    public void onHintLayoutRetryClick(HintLayout layout) {
        //显示加载提示
        showLoading();
        //重新加载部分数据
        onRefresh();
    }

    /**
     * If success.
     *
     * @param bean the bean which json data is transformed to
     */
    @Override
    public void onResultToolsDeviceHomeInfoTopDataSuccess(DebugEquipmentListChildrenHeadBean bean) {
        // Only the first element of the header data is read. A null bean, null data or an empty
        // list leaves the statistics text as it was.
        if (null != bean && null != bean.getData() && bean.getData().size() > 0) {
            //调试设备InfoList区块样式字符串
            String toolsDeviceInfoListStatistics = "共"
                    + " "
                    + "<font color='#333333'>"
                    + bean.getData().get(0).getZs()
                    + "</font>"
                    + " "
                    + "台，"
                    + "使用中"
                    + " "
                    + "<font color='#2C8CF0'>"
                    + bean.getData().get(0).getSyz()
                    + "</font>"
                    + " "
                    + "台，"
                    + "闲置"
                    + " "
                    + "<font color='#00B42D'>"
                    + bean.getData().get(0).getXz()
                    + "</font>"
                    + " "
                    + "台";
            // The font tags become colored spans. For counts 10, 4 and 6 the text reads 共 10 台，使用中
            // 4 台，闲置 6 台, with the total in dark grey, the in-use count in blue and the idle count
            // in green.
            Spanned toolsDeviceInfoListStatisticsSp = Html.fromHtml(toolsDeviceInfoListStatistics,
                    Html.FROM_HTML_MODE_COMPACT);
            //设置调试设备InfoList区块样式字符串
            TextUtilsX.setText(mTvToolsDeviceInfoListStatistics, toolsDeviceInfoListStatisticsSp);
        }
    }

    /**
     * If fail.
     *
     * @param msg the msg
     */
    @Override
    public void onResultToolsDeviceHomeInfoTopDataFail(String msg) {
        // A header failure switches the whole screen to the error state, even when the list itself
        // has loaded.
        showError(this);
    }

    /**
     * If success.
     *
     * @param bean the bean
     */
    @Override
    public void onResultToolsDeviceHomeInfoListDataSuccess(DebugEquipmentListChildrenContentBean bean) {
        //下拉刷新操作
        if (mSrlToolsDeviceInfoList.isRefreshing()) {
            // Stops the pull-to-refresh spinner, whichever branch follows.
            mSrlToolsDeviceInfoList.setRefreshing(false);
        }
        if (null != bean && null != bean.getData() && bean.getData().size() != 0) {
            // Page 1 means a refresh or the first load, so the hint layout is cleared and the rows
            // are replaced rather than appended.
            if (pageHelper.getPage() == 1) {
                showComplete();
                toolsDeviceInfoListAdapter.setNewData(bean.getData());
            } else {
                //存储下一页数据并且更新适配器
                toolsDeviceInfoListAdapter.addData(bean.getData());
                // Lets the adapter request the next page again when the end is reached.
                toolsDeviceInfoListAdapter.loadMoreComplete();
            }
        } else {
            if (pageHelper.getPage() == 1) {
                // An empty first page shows the empty state. An empty later page instead marks the
                // end of the list through loadMoreEnd, and the rows already loaded stay.
                showEmpty();
            } else {
                //设置加载更多Item为无更多数据
                toolsDeviceInfoListAdapter.loadMoreEnd();
            }
        }
    }

    /**
     * If fail.
     *
     * @param msg the msg
     */
    @Override
    public void onResultToolsDeviceHomeInfoListDataFail(String msg) {
        //下拉刷新操作
        if (mSrlToolsDeviceInfoList.isRefreshing()) {
            mSrlToolsDeviceInfoList.setRefreshing(false);
        }
        // A failure on the first page shows the error state, and its retry calls onRefresh. A
        // failure on a later page keeps the loaded rows and shows the adapter's load-more failure.
        if (pageHelper.getPage() == 1) {
            showError(this);
        } else {
            toolsDeviceInfoListAdapter.loadMoreFail();
            // Called after a failed load-more as the counterpart of the next() call in
            // onLoadMoreRequested.
            pageHelper.last();
        }
    }
}

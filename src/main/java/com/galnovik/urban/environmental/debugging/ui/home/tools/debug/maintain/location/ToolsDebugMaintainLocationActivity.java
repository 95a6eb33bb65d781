/*
 * Lists maintenance addresses in pages and returns the tapped one to its caller with RESULT_OK, as
 * a parcelled item under MAINTAIN_LOCATION_ITEM_DATA. Loading, deleting and default toggling go
 * through ToolsDebugMaintainLocationOperate, which reports back through the
 * ToolsDebugMaintainLocationCallback methods this activity implements. PageHelper holds the
 * current page. Pull-to-refresh, retry and a successful return from the add or edit screen all
 * reset it to the first page, while load-more moves it forward. Each result handler branches on
 * whether that page is the first, replacing the list there and appending otherwise.
 */
package com.galnovik.urban.environmental.debugging.ui.home.tools.debug.maintain.location;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.MaintAddressListBean;
import com.galnovik.urban.environmental.debugging.ui.home.tools.debug.maintain.addlocation.ToolsDebugMaintainAddLocationActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.utils.PageHelper;
import com.mcxtzhang.indexlib.view.HintLayout;

public class ToolsDebugMaintainLocationActivity extends BaseActivity implements StatusAction, ToolsDebugMaintainLocationCallback, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, HintLayout.OnRetryListener {


    private RecyclerView mRcvToolsDebugMaintainLocationList;

    private ToolsDebugMaintainLocationAdapter toolsDebugMaintainLocationAdapter;

    private HintLayout mHlToolsDebugMaintainLocationList;

    private SwipeRefreshLayout mSrlToolsDebugMaintainLocationList;

    /**
     * Result callbacks read the page from here instead of receiving it, so a result is judged
     * against whatever page this holds when it arrives.
     */
    private PageHelper pageHelper;

    private ToolsDebugMaintainLocationOperate toolsDebugMaintainLocationOperate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tools_debug_maintain_location;
    }

    @Override
    protected void initView() {
        mRcvToolsDebugMaintainLocationList = findViewById(R.id.rcv_tools_debug_maintain_location_list);
        mRcvToolsDebugMaintainLocationList.setLayoutManager(new LinearLayoutManager(this));

        toolsDebugMaintainLocationAdapter = new ToolsDebugMaintainLocationAdapter();
        toolsDebugMaintainLocationAdapter.bindToRecyclerView(mRcvToolsDebugMaintainLocationList);

        mHlToolsDebugMaintainLocationList = findViewById(R.id.hl_tools_debug_maintain_location_list);

        mSrlToolsDebugMaintainLocationList = findViewById(R.id.srl_tools_debug_maintain_location_list);
    }

    @Override
    protected void initListener() {
        mSrlToolsDebugMaintainLocationList.setOnRefreshListener(this);
        toolsDebugMaintainLocationAdapter.setOnItemClickListener(this);
        toolsDebugMaintainLocationAdapter.setOnItemChildClickListener(this);
        toolsDebugMaintainLocationAdapter.setOnLoadMoreListener(this, mRcvToolsDebugMaintainLocationList);
    }

    @Override
    protected void initData() {

        pageHelper = new PageHelper();

        // The operate object gets this activity as its callback, so its results arrive in the
        // onResult and onSet methods below.
        toolsDebugMaintainLocationOperate = new ToolsDebugMaintainLocationOperate(this);

        // The first load goes through the pull-to-refresh path, with the HintLayout loading state
        // shown first.
        showLoading();
        onRefresh();
    }

    /**
     * The title bar's right button opens the add-address screen; on RESULT_OK the list reloads
     * from page 1 so the new entry appears.
     */
    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        //跳转到添加地址页面  返回成功后请求第一页的数据
        startActivityForResult(ToolsDebugMaintainAddLocationActivity.class, (resultCode, data) -> {
            if (resultCode == RESULT_OK) {

                showLoading();
                onRefresh();
            }
        });
    }


    /**
     * 条目的点击事件,返回选中的保养地址
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The caller reads the id, contacts, phone and both address parts from this one object.
        MaintAddressListBean.DataBean item = toolsDebugMaintainLocationAdapter.getItem(position);
        //保养地址的条目   这里不做拆分     使用整个条目
        Intent intent = new Intent();
        final Bundle bundle = new Bundle();
        bundle.putParcelable("MAINTAIN_LOCATION_ITEM_DATA", item);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        MaintAddressListBean.DataBean item = toolsDebugMaintainLocationAdapter.getItem(position);

        switch (view.getId()) {
            //设置默认
            case R.id.tv_tools_debug_aintain_location_item_defult:
                // The last argument is true when the row is currently the default (isCY 1); the
                // position travels with the request so the success callback updates the same row.
                toolsDebugMaintainLocationOperate.setMaintAddressIsCommonlyUsed(position, this, item.getId(), item.getIsCY() == 1);
                break;
            case R.id.iv_tools_debug_aintain_location_item_edit:

                final Bundle bundle = new Bundle();
                bundle.putParcelable("MAINTAIN_LOCATION_ITEM_DATA", item);

                // The edit screen is the add screen opened with the row's item in its extras; a
                // successful return reloads from page 1.
                Intent editIntent = new Intent(this, ToolsDebugMaintainAddLocationActivity.class);
                editIntent.putExtras(bundle);
                //跳转到编辑地址页面  返回成功后请求第一页的数据
                startActivityForResult(editIntent, bundle, (resultCode, data) -> {
                    if (resultCode == RESULT_OK) {

                        showLoading();
                        onRefresh();
                    }
                });
                break;
            case R.id.iv_tools_debug_aintain_location_item_delete:
                //删除
                toolsDebugMaintainLocationOperate.delMaintAddress(this, item.getId(), position);
                break;
            default:
                break;
        }

    }

    @Override
    public void onResultToolsDebugMaintainLocationSuccess(MaintAddressListBean bean) {
        // Stops the refresh spinner for any result, whether it came from a pull, the first load or
        // a load-more.
        if (mSrlToolsDebugMaintainLocationList.isRefreshing()) {
            mSrlToolsDebugMaintainLocationList.setRefreshing(false);
        }
        if (bean != null && bean.getData() != null && bean.getData().size() != 0) {
            // The first page replaces the list and leaves the loading state; later pages append
            // and end that load-more round.
            if (pageHelper.getPage() == 1) {
                showComplete();
                toolsDebugMaintainLocationAdapter.setNewData(bean.getData());
            } else {
                toolsDebugMaintainLocationAdapter.addData(bean.getData());
                toolsDebugMaintainLocationAdapter.loadMoreComplete();
            }
        } else {

            // An empty first page shows the empty state; an empty later page marks the list fully
            // loaded, which stops load-more.
            if (pageHelper.getPage() == 1) {
                showEmpty();
            } else {
                toolsDebugMaintainLocationAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onResultToolsDebugMaintainLocationFail(String msg) {
        if (mSrlToolsDebugMaintainLocationList.isRefreshing()) {
            mSrlToolsDebugMaintainLocationList.setRefreshing(false);
        }

        // A first-page failure shows the error view, whose retry reloads page 1; a load-more
        // failure keeps the rows and calls last(), the counterpart of the next() in
        // onLoadMoreRequested.
        if (pageHelper.getPage() == 1) {
            showError(this);
        } else {
            toolsDebugMaintainLocationAdapter.loadMoreFail();
            pageHelper.last();
        }
    }

    @Override
    public void onResultDeleteAddressSuccess(int deleteIndex) {
        toolsDebugMaintainLocationAdapter.remove(deleteIndex);
    }

    @Override
    public void onSetMaintAddressIsCommonlyUsedSuccess(int index) {
        //重新设置默认
        MaintAddressListBean.DataBean item = toolsDebugMaintainLocationAdapter.getItem(index);
        // Flips only this row's flag (1 becomes 0, 0 becomes 1); other rows keep their flags until
        // the next reload, and notifyDataSetChanged rebinds every visible row.
        item.setIsCY(item.getIsCY() == 1 ? 0 : 1);
        toolsDebugMaintainLocationAdapter.notifyDataSetChanged();
    }


    @Override
    public HintLayout getHintLayout() {
        return mHlToolsDebugMaintainLocationList;
    }


    @Override
    public void onRefresh() {
        // Reset before the request so the result handlers see page 1 and replace the list.
        pageHelper.reset();
        toolsDebugMaintainLocationOperate.getToolsDebugMaintainLocation(pageHelper.getPage());
    }

    @Override
    public void onLoadMoreRequested() {
        // Moves to the next page before requesting, so the success handler appends instead of
        // replacing.
        pageHelper.next();
        toolsDebugMaintainLocationOperate.getToolsDebugMaintainLocation(pageHelper.getPage());
    }

    @Override
    public void onHintLayoutRetryClick(HintLayout layout) {
        showLoading();
        onRefresh();
    }
}

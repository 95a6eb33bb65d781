/*
 * Shows a paged list of blacklisted people with their total count, and lets the user unblock a
 * person or open their details. Pull-to-refresh, the retry button, the first load and a RESULT_OK
 * return from the detail screen all restart at page one, while scrolling to the end asks for the
 * next page. DebugSystemPeopleBlacklistOperate makes the requests and reports back through the
 * callback methods below. The page number kept in pageHelper decides what a result does: on page
 * one it replaces the list or shows the empty or error view, and on later pages it appends rows or
 * ends or fails load-more.
 */
package com.galnovik.urban.environmental.debugging.ui.people.blacklist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.PeopleBlocklistBean;
import com.galnovik.urban.environmental.debugging.ui.people.info.PeopleInfoActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.ui.dialog.LoadingDialog;
import com.mcxtzhang.indexlib.utils.PageHelper;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.view.HintLayout;

/**
 * <p>描述：人员黑名单列表界面</p>
 */
public class DebugSystemPeopleBlacklistActivity extends BaseActivity implements StatusAction, DebugSystemPeopleBlacklistCallback,
        SwipeRefreshLayout.OnRefreshListener, HintLayout.OnRetryListener, BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * 黑名单数量
     */
    private TextView mTvDebugSystemPeopleBlacklistNum;
    /**
     * 提示布局
     */
    private HintLayout mHlDebugSystemPeopleBlacklist;
    /**
     * SwipeRefreshLayout
     */
    private SwipeRefreshLayout mSrlDebugSystemPeopleBlacklist;
    /**
     * 黑名单列表
     */
    private RecyclerView mRcvDebugSystemPeopleBlacklist;

    /**
     * 人员黑名单列表Adapter
     */
    private DebugSystemPeopleBlacklistAdapter blacklistAdapter;
    /**
     * 人员黑名单列表操作类
     */
    private DebugSystemPeopleBlacklistOperate blacklistOperate;
    /**
     * 加载中提示框
     */
    private LoadingDialog.Builder loadingDialog;

    /**
     * 列表的分页辅助类
     */
    private PageHelper pageHelper;

    // 黑名单总数量
    private String count;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_debug_system_people_blacklist;
    }

    @Override
    protected void initView() {
        mTvDebugSystemPeopleBlacklistNum = findViewById(R.id.tv_debug_system_people_blacklist_num);
        mHlDebugSystemPeopleBlacklist = findViewById(R.id.hl_debug_system_people_blacklist);
        mSrlDebugSystemPeopleBlacklist = findViewById(R.id.srl_debug_system_people_blacklist);
        mRcvDebugSystemPeopleBlacklist = findViewById(R.id.rcv_debug_system_people_blacklist);

        blacklistAdapter = new DebugSystemPeopleBlacklistAdapter();
        // Attaching the adapter here matters because initListener registers load-more against this
        // same RecyclerView.
        blacklistAdapter.bindToRecyclerView(mRcvDebugSystemPeopleBlacklist);
    }

    @Override
    protected void initListener() {
        // 下拉刷新监听
        mSrlDebugSystemPeopleBlacklist.setOnRefreshListener(this);
        // 加载更多监听
        blacklistAdapter.setOnLoadMoreListener(this, mRcvDebugSystemPeopleBlacklist);
        // 黑名单列表子控件点击监听
        blacklistAdapter.setOnItemChildClickListener(this);
        // 列表点击监听
        blacklistAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // The operate object keeps this activity as its callback, so every list and unblock result
        // comes back to the onResult methods below.
        blacklistOperate = new DebugSystemPeopleBlacklistOperate(this);
        pageHelper = new PageHelper();

        // 开始加载
        showLoading();
        // 刷新列表数据
        onRefresh();
    }

    @Override
    public HintLayout getHintLayout() {
        return mHlDebugSystemPeopleBlacklist;
    }

    @Override
    public void onResultBlocklistSuccess(PeopleBlocklistBean bean) {
        // The spinner is stopped on every result, whether or not the request came from a swipe.
        if (mSrlDebugSystemPeopleBlacklist.isRefreshing()) {
            mSrlDebugSystemPeopleBlacklist.setRefreshing(false);
        }

        // The rows sit at bean.getData().get(0).getData(), and any null or empty link on that path
        // counts as no rows; for example, data = [{count, data: []}] is treated as empty.
        if (bean == null || bean.getData() == null || bean.getData().size() == 0
                || bean.getData().get(0) == null || bean.getData().get(0).getData() == null
                || bean.getData().get(0).getData().size() == 0) {
            // No rows on page one means the blacklist is empty; on a later page it means there is
            // nothing more, so load-more is closed.
            if (pageHelper.getPage() == 1) {
                showEmpty();
            } else {
                blacklistAdapter.loadMoreEnd();
            }
        }else {
            PeopleBlocklistBean.DataBean data = bean.getData().get(0);
            // Only page one sets the count and replaces the whole list; later pages append rows
            // and re-enable load-more, leaving the count as it was.
            if (pageHelper.getPage() == 1) {
                showComplete();
                count = data.getCount();
                TextUtilsX.setText(mTvDebugSystemPeopleBlacklistNum, count);
                blacklistAdapter.setNewData(data.getData());
            } else {
                blacklistAdapter.addData(data.getData());
                blacklistAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void onResultBlocklistFail(String message) {
        if (mSrlDebugSystemPeopleBlacklist.isRefreshing()) {
            mSrlDebugSystemPeopleBlacklist.setRefreshing(false);
        }

        // A page-one failure shows the error view with this activity as the retry listener. On
        // later pages last() steps the page back so the next load-more asks for the same page
        // again: page 3 fails, last() goes back to 2, and next() returns to 3.
        if (pageHelper.getPage() == 1) {
            showError(this);
        } else {
            blacklistAdapter.loadMoreFail();
            pageHelper.last();
        }
    }

    @Override
    public void onResultUnblock(int position, boolean success, String message) {
        // The position is the one captured when the unblock was requested in onItemChildClick.
        if (success) {
            loadingDialog.showSuccess(message);
            blacklistAdapter.remove(position);
            // The shown count drops by one only when it is numeric, so "12" becomes "11"; a value
            // that isNumeric rejects is left unchanged.
            if (TextUtilsX.isNumeric(count)) {
                count = String.valueOf(Integer.parseInt(count) - 1);
                TextUtilsX.setText(mTvDebugSystemPeopleBlacklistNum, count);
            }
        } else {
            loadingDialog.showError(message);
        }
    }

    @Override
    public void onRefresh() {
        // Resetting puts the page back to 1, which the result handlers test to choose replace
        // rather than append.
        pageHelper.reset();
        blacklistOperate.getBlockExternalPersonnel(pageHelper.getPage());
    }

    @Override
    public void onHintLayoutRetryClick(HintLayout layout) {
        showLoading();
        onRefresh();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request; onResultBlocklistFail undoes this if the
        // request fails.
        pageHelper.next();
        blacklistOperate.getBlockExternalPersonnel(pageHelper.getPage());
    }

    /**
     * Fires for the child view registered with addOnClickListener in the adapter. The dialog
     * builder is created once and reused, and onResultUnblock shows the outcome through it.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        PeopleBlocklistBean.DataBean.DataBeanX item = blacklistAdapter.getItem(position);
        if (item != null) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog.Builder(this);
            }
            loadingDialog.show();
            blacklistOperate.unblock(item.getId(), position);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PeopleBlocklistBean.DataBean.DataBeanX item = blacklistAdapter.getItem(position);
        Intent intent = new Intent(this, PeopleInfoActivity.class);
        Bundle bundle = new Bundle();
        // The id and the blacklisted flag go to the detail screen under these keys; a RESULT_OK
        // return reloads from page one with the loading view.
        bundle.putString("PEOPLE_INFO_ID_KEY", item.getId());
        bundle.putBoolean("IS_JOINED_BLACKLIST", true);
        intent.putExtras(bundle);
        startActivityForResult(intent, (resultCode, data) -> {
            if (resultCode == RESULT_OK) {
                showLoading();
                onRefresh();
            }
        });
    }
}

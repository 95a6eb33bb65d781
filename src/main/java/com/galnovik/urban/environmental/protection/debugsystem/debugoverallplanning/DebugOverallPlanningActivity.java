/*
 * Shows the overall debug-planning table: a header of node column titles over a paged list of
 * items. initData calls getDebugItem, which loads the node list, fills up to five column titles
 * through setDebugItemInfo, and then asks getDebugItemDetail for page 1. The fields page and count
 * are shared state: every detail request sends them, swipe refresh and a committed remark edit
 * reset page to 1, and load-more increments it. Detail responses are dropped unless their page
 * still equals the current page. A row tap opens ItemDetailActivity with that row's itemId.
 */
package com.galnovik.urban.environmental.protection.debugsystem.debugoverallplanning;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.base.load.OnReloadListener;
import com.galnovik.mvparm.http.interf.ICallBackData;
import com.galnovik.mvparm.util.ShowDialogUtils;
import com.galnovik.mvparm.util.VerificationUtil;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.debugsystem.http.HttpUtil;
import com.galnovik.urban.environmental.protection.debugsystem.itemdetail.ItemDetailActivity;
import com.galnovik.urban.environmental.protection.toolbar.ToolbarActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.List;

public class DebugOverallPlanningActivity extends ToolbarActivity{

    private ConstraintLayout titleArea;
    private SwipeRefreshLayout refresh;
    private RecyclerView overallPlanningList;
    private LoadManager loadManager;
    private OverallPlanningAdapter adapter;
    /**
     * Number of node columns shown, set by setDebugItemInfo to 4 or 5 and sent as nodeCount. It
     * stays 0 if the node list has one to three entries.
     */
    private int count;
    /**
     * Page requested next; 1 means the response replaces the list, and higher values append to it.
     */
    private int page = 1;

    @Override
    protected int getLayoutResId() {
        return R.layout.ac_overall_planning;
    }

    @Override
    protected void initView() {
        setLeftImgResource(R.mipmap.ic_back);
        setToolTitle(getString(R.string.overall_planning_title));
        titleArea = (ConstraintLayout) findViewById(R.id.overall_planning_table_title);
        refresh = (SwipeRefreshLayout) findViewById(R.id.overall_planning_table_item_refresh);
        overallPlanningList = (RecyclerView) findViewById(R.id.overall_planning_table_item_list);
        overallPlanningList.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        adapter = new OverallPlanningAdapter(R.layout.overall_planning_list_item);
        overallPlanningList.setAdapter(adapter);
        loadManager = new LoadManager(refresh.getRootView());
    }

    @Override
    protected void initListener() {
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh starts over at page 1, so the success handler replaces the list rather
                // than appending.
                page = 1;
                getDebugItemDetail();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DebugItemDetailBean.DataBean dataBean = (DebugItemDetailBean.DataBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("itemId",dataBean.getItemId());
                jump(ItemDetailActivity.class,bundle,false);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is advanced before the request; if that request fails, onError clears the
                // list and the retry starts again from page 1.
                page ++;
                getDebugItemDetail();
            }
        }, overallPlanningList);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    // Only the remark view opens the edit dialog; a successful commit hides the
                    // keyboard and reloads page 1 so the edited remark shows.
                    case R.id.tv_item_planning_remark:
                        DebugItemDetailBean.DataBean dataBean = (DebugItemDetailBean.DataBean) adapter.getData().get(position);
                        EditProjectProgressDialog.getInstance(dataBean.getItemId(),dataBean.getRemarks())
                                .setCommitCallBack(new EditProjectProgressDialog.CommitCallBack() {
                                    @Override
                                    public void commitSuccess() {
                                        KeyboardUtils.hideSoftInput(DebugOverallPlanningActivity.this);
                                        page = 1;
                                        getDebugItemDetail();
                                    }
                                }).show(getSupportFragmentManager(),null);
                        break;
                        default:
                            break;
                }
            }
        });
    }

    @Override
    protected void actionLeft(View view) {
        // Runs the toolbar's default handling first, then closes this screen.
        super.actionLeft(view);
        finish();
    }

    @Override
    protected void initData() {
        getDebugItem();
    }

    @Override
    protected String[] getPermissionArrays() {
        return new String[0];
    }

    @Override
    protected int[] getPermissionInfoTips() {
        return new int[0];
    }

    private void getDebugItem(){
        // Shows the loading state until the node list answers. Each callback checks isFinishing,
        // so views aren't touched after the screen closes.
        loadManager.loadding();
        HttpUtil.doGet(DebugItemBean.class, "DebugOverallPlanningItem", new HashMap<String, String>(), new ICallBackData<DebugItemBean>(){
            @Override
            public void onSuccess(DebugItemBean body) {
                if(!isFinishing()){
                    ShowDialogUtils.getInstance().dismiss();
                    refresh.setVisibility(View.VISIBLE);
                    // Detail rows are only requested once the node list is in, because count must
                    // be set before nodeCount is sent.
                    if(VerificationUtil.getSize(body.getData())>0){
                        titleArea.setVisibility(View.VISIBLE);
                        setDebugItemInfo(body.getData());
                        getDebugItemDetail();
                    } else {
                        titleArea.setVisibility(View.GONE);
                        loadManager.loadEmpty("暂无项目统筹信息",R.mipmap.ic_empty_item);
                    }
                }
            }

            @Override
            public void onError(String err) {
                if(!isFinishing()){
                    refresh.setVisibility(View.GONE);
                    titleArea.setVisibility(View.GONE);
                    // Retry repeats the whole sequence from the node list, not only the detail
                    // page.
                    loadManager.loadFail(err, new OnReloadListener() {
                        @Override
                        public void onReload() {
                            getDebugItem();
                        }
                    });
                }
            }
        });
    }

    /**
     * Needs at least four entries; otherwise the header and count stay as they were. count is
     * capped at five: 7 entries give 5 columns titled from entries 0 to 4, while 4 entries give 4
     * columns and hide the fifth column and its divider. The adapter receives the same count.
     */
    private void setDebugItemInfo(List<DebugItemBean.DataBean> data){
        if(data.size()>=4){
            count = data.size()>5?5:data.size();
            adapter.setItemCount(count);
            TextView tv_1 = (TextView) findViewById(R.id.node_1_title);
            TextView tv_2 = (TextView) findViewById(R.id.node_2_title);
            TextView tv_3 = (TextView) findViewById(R.id.node_3_title);
            TextView tv_4 = (TextView) findViewById(R.id.node_4_title);
            TextView tv_5 = (TextView) findViewById(R.id.node_5_title);
            View node_ll_5 = findView(R.id.node_ll_5);
            View node_ll_5_view = findViewById(R.id.node_5_title_divider);
            tv_1.setText(data.get(0).getItemName());
            tv_2.setText(data.get(1).getItemName());
            tv_3.setText(data.get(2).getItemName());
            tv_4.setText(data.get(3).getItemName());
            if(data.size()<5){
                node_ll_5.setVisibility(View.GONE);
                node_ll_5_view.setVisibility(View.GONE);
            } else {
                tv_5.setText(data.get(4).getItemName());
            }
        }
    }
    private void getDebugItemDetail(){
        HashMap<String,String> params = new HashMap<>();
        params.put("page",String.valueOf(page));
        // nodeCount tells the server how many node columns the header shows; it is "0" if
        // setDebugItemInfo never set count.
        params.put("nodeCount",String.valueOf(count));
        // The page this request was made for, compared in both callbacks. If a refresh resets page
        // to 1 while a page 3 request is pending, the page 3 result is discarded.
        final int requestPage = page;
       HttpUtil.doGet(DebugItemDetailBean.class,"DebugOverallPlanningList", params, new ICallBackData<DebugItemDetailBean>() {
            @Override
            public void onSuccess(DebugItemDetailBean body) {
                if(!isFinishing() && requestPage == page) {
                    refresh.setRefreshing(false);
                    refresh.setVisibility(View.VISIBLE);
                    if (com.galnovik.bttenlibrary.util.VerificationUtil.getSize(body.getData()) > 0) {
                        titleArea.setVisibility(View.VISIBLE);
                        if (page == 1) {
                            adapter.setNewData(body.getData());
                        } else {
                            adapter.addData(body.getData());
                        }
                        loadManager.loadSuccess();
                        adapter.loadMoreComplete();
                    } else if (page == 1) {
                        adapter.setNewData(null);
                        titleArea.setVisibility(View.GONE);
                        loadManager.loadEmpty("暂无项目统筹信息", R.mipmap.ic_empty_item);
                    } else {
                        adapter.loadMoreEnd();
                        loadManager.loadSuccess();
                    }
                }
            }

            @Override
            public void onError(String err) {
                if(!isFinishing() && requestPage == page){
                    refresh.setRefreshing(false);
                    refresh.setVisibility(View.GONE);
                    titleArea.setVisibility(View.GONE);
                    // On any error the list is cleared, and the retry restarts at page 1 whatever
                    // page failed.
                    adapter.setNewData(null);
                    loadManager.loadFail(err, new OnReloadListener() {
                        @Override
                        public void onReload() {
                            page = 1;
                            getDebugItemDetail();
                        }
                    });
                }
            }
        });
    }
}

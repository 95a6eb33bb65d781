/*
 * Shows the logged-in user's equipment images in a paged grid, with refresh, load-more, delete and
 * add. initView builds the grid and adapter, initListener wires the taps, swipe and paging, and
 * initData makes the first fetch through loadManager's loading, empty and fail views. Swipe
 * refresh, a finished delete and an OK result from the picker or preview screens all go through
 * onRefresh to getImgData(1). Load-more uses the shared currPage. The 管理 button switches the grid
 * into delete mode and hides the add button.
 */
package com.galnovik.urban.environmental.purchase.ui.person.updataimg;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnovik.bttenlibrary.base.bean.ResponseBean;
import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.ui.toolbar.ToolbarActivity;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.bean.EquipmentImgListBean;
import com.galnovik.urban.environmental.purchase.http.HttpManager;
import com.galnovik.urban.environmental.purchase.http.subscriber.LoadSubscriber;
import com.galnovik.urban.environmental.purchase.ui.person.updataimg.adapter.EquipmentlBaseListDetailsAdapter;
import com.galnovik.urban.environmental.purchase.utils.PurchaseUserUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * Lists the user's equipment images as a three-column grid, 20 per page, and lets the user delete
 * them or add new ones.
 */
public class BaseUpdataImgActivity extends ToolbarActivity implements BaseQuickAdapter.OnItemClickListener, EquipmentlBaseListDetailsAdapter.IOnimgDel, SwipeRefreshLayout.OnRefreshListener{

    /**
     * Sent as text with every request. Paging stops only when a later page comes back empty, not
     * when a page holds fewer than 20 items.
     */
    private static final String DEFAULT_NUM             = "20";//每页显示的数量
    private TextView        tv_bottom;
    private RecyclerView            recyclerview;
    private LoadManager             loadManager;
    private EquipmentlBaseListDetailsAdapter adapter;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * Last page received. Load-more asks for currPage + 1. It changes only on a successful
     * response, so a failed load-more retries the same page.
     */
    private int                     currPage            = 1;
    /**
     * Shown when a delete is confirmed and dismissed when the delete request succeeds or fails.
     */
    private ProgressDialog mdialog;

    @Override
    protected int getLayoutResId() {
        return R.layout.base_updata_img_layout;
    }

    @Override
    protected void initView() {
        tv_bottom = findView(R.id.tv_bottom);
        recyclerview = findView(R.id.recyclerview);
        swipeRefresh = findView(R.id.swipeRefresh);
        // LoadManager finds the layout's layout_load, which covers only the grid, not the title
        // bar or 添加照片.
        loadManager = new LoadManager(recyclerview.getRootView());
        initAdapter();
    }

    private void initAdapter() {
        GridLayoutManager mgr = new GridLayoutManager(this,3);
        recyclerview.setLayoutManager(mgr);
        adapter = new EquipmentlBaseListDetailsAdapter(R.layout.upda_travel_list_details_img_item);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Delete taps from the adapter arrive in click(pos) with the item's position.
        adapter.setOnimgDel(this);


    }

    @Override
    protected void initListener() {
        // Taps on the add button are handled in onClick, which opens the image picker.
        tv_bottom.setOnClickListener(this);
        swipeRefresh.setOnRefreshListener(this);
        // The adapter calls this when the grid reaches its end. Binding it to recyclerview ties
        // the load-more footer to this list.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, recyclerview);
    }

    @Override
    protected void initData() {
        // Created before the first fetch because only the delete flow uses it.
        mdialog=new ProgressDialog(this);
        mdialog.setMessage("请稍候...");
        setToolTitle("图片");
        setLeftImgResource(R.mipmap.ic_back);
        setRightText("管理");
        // The first load shows loadManager's overlay, not the swipe spinner.
        getImgData();
    }

    /**
     * Always fetches page 1 and replaces the whole list. Its errors and reloads go through
     * LoadSubscriber and loadManager, not a toast.
     */
    private void getImgData() {
        HttpManager.getEquipmentImgList(PurchaseUserUtils.getInstance().getLoginBean().getUid(), String.valueOf(1), DEFAULT_NUM, new LoadSubscriber<>(loadManager, new LoadSubscriber.OnLoadResultListener<List<EquipmentImgListBean>>() {
            @Override
            public void onReload() {
                getImgData();
            }

            @Override
            public void onResult(List<EquipmentImgListBean> attendanceRecordFileBeans) {
                swipeRefresh.setRefreshing(false);
                // Resets paging so the next load-more asks for page 2.
                currPage = 1;
                if (VerificationUtil.getSize(attendanceRecordFileBeans) > 0) {
                    adapter.setNewData(attendanceRecordFileBeans);
                    loadManager.loadSuccess();
                } else {
                    // Clears any earlier items, so the empty view is not shown over stale images.
                    adapter.setNewData(null);
                    loadManager.loadEmpty("暂无信息", R.mipmap.ic_empty_item);
                }
            }
        }));
    }

    /**
     * Fetches one page. Page 1 replaces the list and any later page is appended, e.g. with
     * currPage 2 a load-more asks for page 3. Failures show a toast, mark a failed load-more as
     * failed and leave the list as it was.
     */
    private void getImgData(final  int page) {

        Subscriber<List<EquipmentImgListBean>> subscriber =new Subscriber<List<EquipmentImgListBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                swipeRefresh.setRefreshing(false);
                // A failed page-1 refresh keeps the current list. Only a failed load-more marks
                // the footer as failed.
                if (page > 1) {
                    adapter.loadMoreFail();
                }
                ShowToast.showToast(BaseUpdataImgActivity.this, HttpManager.checkLoadError(e));
            }

            @Override
            public void onNext(List<EquipmentImgListBean> attendanceRecordFileBeans) {
                swipeRefresh.setRefreshing(false);
                // Set even for an empty page. For example, with currPage 2, an empty page 3 sets
                // currPage to 3 and ends paging.
                currPage = page;
                if (VerificationUtil.getSize(attendanceRecordFileBeans) > 0) {
                    if (currPage == 1) {
                        adapter.setNewData(attendanceRecordFileBeans);
                    } else {
                        adapter.addData(attendanceRecordFileBeans);
                        adapter.loadMoreComplete();
                    }
                    // Hides an empty or fail overlay left from an earlier load.
                    loadManager.loadSuccess();
                } else {
                    if (currPage == 1) {
                        adapter.setNewData(null);
                        loadManager.loadEmpty("暂无信息", R.mipmap.ic_empty_item);
                    } else {
                        // An empty later page keeps the list as it is and ends load-more; the next
                        // refresh replaces the data.
                        loadManager.loadSuccess();
                        adapter.loadMoreEnd(false);
                    }

                }
            }
        };
        HttpManager.getEquipmentImgList(PurchaseUserUtils.getInstance().getLoginBean().getUid(), String.valueOf(page), DEFAULT_NUM, subscriber);
    }

    @Override
    protected String[] getPermissionArrays() {
        // No runtime permissions are needed, so both arrays are empty.
        return new String[0];
    }

    @Override
    protected int[] getPermissionInfoTips() {
        return new int[0];
    }

    @Override
    protected void actionLeft(View v) {
        super.actionLeft(v);
        finish();
    }

    @Override
    protected void actionRight(View v) {
        super.actionRight(v);
        // The right-hand text doubles as the mode flag. 管理 enters delete mode, shows the delete
        // icons and hides the add button, and 取消 undoes all three.
        if (getRightTv().equals("管理")){
            setRightText("取消");
            adapter.isShowDel(true);
            tv_bottom.setVisibility(View.GONE);
        }else {
            setRightText("管理");
            adapter.isShowDel(false);
            tv_bottom.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_bottom:
                // Request code 152 is matched in onActivityResult and triggers a refresh.
                jump(ImageSelectionActivity.class, new Bundle(), 152);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ArrayList<String> data = new ArrayList<>();
        EquipmentImgListBean bean = (EquipmentImgListBean) adapter.getItem(position);
        if (bean != null) {
            // The preview receives this picture as a one-item list, the bean itself, and a limit
            // of 9.
            data.add(bean.getPicture());
        }
        Bundle bundle = new Bundle();
        bundle.putInt("max_select_count",9);
        bundle.putParcelable("travelbean",this.adapter.getItem(position));
        bundle.putStringArrayList("default_list",data);
        // Request code 151 is matched in onActivityResult and triggers a refresh.
        jump(MultiImagePreviewEditActivity.class,bundle,151);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The grid reloads only on RESULT_OK; a cancelled return leaves the list and paging as
        // they were.
        if (requestCode == 151  && resultCode == RESULT_OK) {
            onRefresh();
        }else if (requestCode == 152  && resultCode == RESULT_OK){
            onRefresh();
        }
    }

    @Override
    public void click( final int pos) {

        // The item is looked up by pos only when 确定 is pressed. 取消 just closes the dialog.
        new AlertDialog.Builder(this).setTitle("确定删除么？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mdialog.show();
                EquipmentImgListBean bean = (EquipmentImgListBean) adapter.getItem(pos);
                if (bean != null) {
                    delItem(bean.getId());
                }
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();

    }

    private void delItem(String id) {
        Subscriber<ResponseBean> subscriber = new Subscriber<ResponseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The progress dialog is dismissed on failure too, and the list is left unchanged.
                mdialog.dismiss();
                ShowToast.showToast(BaseUpdataImgActivity.this, HttpManager.checkLoadError(e));
            }

            @Override
            public void onNext(ResponseBean responseBean) {
                mdialog.dismiss();
                ShowToast.showToast("删除成功");
                // After a delete, page 1 is reloaded and paging resets, so the positions match the
                // server's list again.
                onRefresh();
            }
        };
        HttpManager.equipmentdelFileImg(id, subscriber);
    }

    @Override
    public void onRefresh() {
        // Set here because code also calls onRefresh, not only the swipe gesture.
        swipeRefresh.setRefreshing(true);
        getImgData(1);
    }

    private void loadMore() {
        // For example, with currPage 2 this asks for page 3.
        getImgData(currPage +1);
    }
}

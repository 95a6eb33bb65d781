/*
 * Shows the user's equipment images in a three-column grid with pull-to-refresh, and lets them
 * preview, add and delete images. The inherited systemCode picks the data path. When it is 2, one
 * unpaged request through HttpUtil fetches the whole list and maps it into EquipmentImgListBean
 * items. Otherwise HttpManager fetches pages of DEFAULT_NUM items, with load-more. Tapping the
 * right toolbar text switches a manage mode that shows delete buttons; a confirmed delete shows a
 * progress dialog and refreshes on success, and an OK result from preview (151) or image selection
 * (152) also refreshes.
 */
package com.galnovik.urban.environmental.protection.ui.person.updataimg;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galnovik.bttenlibrary.base.bean.ResponseBean;
import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.base.load.OnReloadListener;
import com.galnovik.bttenlibrary.util.SharePreferenceUtils;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.mvparm.http.interf.ICallBackData;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.application.MyApplication;
import com.galnovik.urban.environmental.protection.bean.EquipmentImgListBean;
import com.galnovik.urban.environmental.protection.debugsystem.http.HttpUtil;
import com.galnovik.urban.environmental.protection.http.HttpManager;
import com.galnovik.urban.environmental.protection.http.subscriber.LoadSubscriber;
import com.galnovik.urban.environmental.protection.toolbar.ToolbarActivity;
import com.galnovik.urban.environmental.protection.ui.person.updataimg.adapter.EquipmentlBaseListDetailsAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscriber;

public class BaseUpdataImgActivity extends ToolbarActivity implements BaseQuickAdapter.OnItemClickListener, EquipmentlBaseListDetailsAdapter.IOnimgDel, SwipeRefreshLayout.OnRefreshListener{

    private static final String DEFAULT_NUM             = "20";//每页显示的数量
    private TextView        tv_bottom;
    private RecyclerView            recyclerview;
    private LoadManager             loadManager;
    private EquipmentlBaseListDetailsAdapter adapter;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * Last page loaded in paged mode; load-more asks for currPage + 1, and loading page 1 sets it
     * back to 1.
     */
    private int                     currPage            = 1;
    /**
     * Created in initData, shown when a delete is confirmed, and dismissed by the delete callbacks
     * of both modes.
     */
    private ProgressDialog mdialog;

    @Override
    protected int getLayoutResId() {
        return R.layout.base_updata_img_layout;
    }

    @Override
    protected void initView() {
        tv_bottom = (TextView) findView(R.id.tv_bottom);
        recyclerview = (RecyclerView) findView(R.id.recyclerview);
        swipeRefresh = (SwipeRefreshLayout) findView(R.id.swipeRefresh);
        // Built on the root view; it switches between the success, empty and failed states set by
        // the load callbacks below.
        loadManager = new LoadManager(recyclerview.getRootView());
        initAdapter();
    }

    private void initAdapter() {
        // Three images per row.
        GridLayoutManager mgr = new GridLayoutManager(this,3);
        recyclerview.setLayoutManager(mgr);
        adapter = new EquipmentlBaseListDetailsAdapter(R.layout.upda_travel_list_details_img_item);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // The adapter's delete callback arrives in click(pos).
        adapter.setOnimgDel(this);


    }

    @Override
    protected void initListener() {
        // Clicks reach onClick, which calls super.onClick first and then handles tv_bottom.
        tv_bottom.setOnClickListener(this);
        swipeRefresh.setOnRefreshListener(this);
        // Load-more is registered only in paged mode, because debug mode gets the whole list in
        // one response.
        if (systemCode != 2) {
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadMore();
                }
            }, recyclerview);
        }
    }

    @Override
    protected void initData() {
        mdialog=new ProgressDialog(this);
        mdialog.setMessage("请稍候...");
        setToolTitle("图片");
        setLeftImgResource(R.mipmap.ic_back);
        setRightText("管理");
        // First load; in paged mode it fetches page 1 through LoadSubscriber so loadManager can
        // show the loading state.
        getImgData();
    }

    private void getImgData() {
        if (systemCode == 2) {
            getDebugUnitImages();
        } else {
            // The page number is fixed at "1", and onReload runs this same method again as the
            // retry.
            HttpManager.getEquipmentImgList(MyApplication.getInstance().getLoginBean().getUid(), String.valueOf(1), DEFAULT_NUM, new LoadSubscriber<>(loadManager, new LoadSubscriber.OnLoadResultListener<List<EquipmentImgListBean>>() {
                @Override
                public void onReload() {
                    getImgData();
                }

                @Override
                public void onResult(List<EquipmentImgListBean> attendanceRecordFileBeans) {
                    swipeRefresh.setRefreshing(false);
                    // Resetting here makes the next load-more request page 2.
                    currPage = 1;
                    if (VerificationUtil.getSize(attendanceRecordFileBeans) > 0) {
                        adapter.setNewData(attendanceRecordFileBeans);
                        loadManager.loadSuccess();
                    } else {
                        // An empty result clears the grid and shows the empty view instead of
                        // keeping stale items.
                        adapter.setNewData(null);
                        loadManager.loadEmpty("暂无信息", R.mipmap.ic_empty_item);
                    }
                }
            }));
        }
    }

    /**
     * Fetches one page. Page 1 replaces the list and any later page is appended, e.g. with
     * currPage 2 a load-more asks for page 3. Failures show a toast, mark a failed load-more as
     * failed and leave the list as it was.
     */
    private void getImgData(final  int page) {

        // A plain Subscriber is used here, so errors never touch loadManager and whatever the grid
        // shows stays on screen.
        Subscriber<List<EquipmentImgListBean>> subscriber =new Subscriber<List<EquipmentImgListBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                swipeRefresh.setRefreshing(false);
                if (page > 1) {
                    adapter.loadMoreFail();
                }
                ShowToast.showToast(BaseUpdataImgActivity.this, HttpManager.checkLoadError(e));
            }

            @Override
            public void onNext(List<EquipmentImgListBean> attendanceRecordFileBeans) {
                swipeRefresh.setRefreshing(false);
                // currPage changes only on success, so after a failed load-more the next attempt
                // asks for the same page again.
                currPage = page;
                if (VerificationUtil.getSize(attendanceRecordFileBeans) > 0) {
                    if (currPage == 1) {
                        adapter.setNewData(attendanceRecordFileBeans);
                    } else {
                        adapter.addData(attendanceRecordFileBeans);
                        // Appended pages must end the adapter's pending load-more state, or its
                        // footer keeps spinning.
                        adapter.loadMoreComplete();
                    }
                    loadManager.loadSuccess();
                } else {
                    if (currPage == 1) {
                        adapter.setNewData(null);
                        loadManager.loadEmpty("暂无信息", R.mipmap.ic_empty_item);
                    } else {
                        loadManager.loadSuccess();
                        // An empty later page ends load-more, so no further pages are requested
                        // until a refresh.
                        adapter.loadMoreEnd(false);
                    }

                }
            }
        };
        HttpManager.getEquipmentImgList(MyApplication.getInstance().getLoginBean().getUid(), String.valueOf(page), DEFAULT_NUM, subscriber);
    }

    @Override
    protected String[] getPermissionArrays() {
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
        // The label itself is the mode state: "管理" means normal mode, and "取消" means delete
        // buttons are visible.
        if (getRightTv().equals("管理")){
            setRightText("取消");
            adapter.isShowDel(true);
            // The add button is hidden while delete buttons are shown and comes back when the mode
            // is left.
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
                // Request code 152 is matched in onActivityResult to refresh after images are
                // added.
                jump(ImageSelectionActivity.class,152);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // default_list holds the tapped image's picture, or stays empty if the adapter returns no
        // item for the position.
        ArrayList<String> data = new ArrayList<>();
        EquipmentImgListBean bean = (EquipmentImgListBean) adapter.getItem(position);
        if (bean != null) {
            data.add(bean.getPicture());
        }
        Bundle bundle = new Bundle();
        bundle.putInt("max_select_count",9);
        // The same item goes in whole under "travelbean", next to a selection cap of 9.
        bundle.putParcelable("travelbean",this.adapter.getItem(position));
        bundle.putStringArrayList("default_list",data);
        // Request code 151 lets onActivityResult refresh after the preview screen returns.
        jump(MultiImagePreviewEditActivity.class,bundle,151);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK refreshes; a cancelled return leaves the grid as it is.
        if (requestCode == 151  && resultCode == RESULT_OK) {
            onRefresh();
        }else if (requestCode == 152  && resultCode == RESULT_OK){
            onRefresh();
        }
    }

    @Override
    public void click( final int pos) {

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
            // Only closes the dialog; no request is made.
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();

    }

    /**
     * Chooses the delete endpoint with the same systemCode rule as loading.
     */
    private void delItem(String id) {
        if (systemCode == 2) {
            deleteDebugUnitImage(id);
        } else {
            Subscriber<ResponseBean> subscriber = new Subscriber<ResponseBean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    mdialog.dismiss();
                    ShowToast.showToast(BaseUpdataImgActivity.this, HttpManager.checkLoadError(e));
                }

                @Override
                public void onNext(ResponseBean responseBean) {
                    // Success closes the progress dialog, reports, and reloads from the first
                    // page, because positions after the deleted item shift.
                    mdialog.dismiss();
                    ShowToast.showToast("删除成功");
                    onRefresh();
                }
            };
            HttpManager.equipmentdelFileImg(id, subscriber);
        }
    }

    @Override
    public void onRefresh() {
        swipeRefresh.setRefreshing(true);
        if (systemCode == 2) {
            getImgData();
        } else {
            // Paged mode reloads page 1 through the plain subscriber, so a failed refresh keeps
            // the current grid.
            getImgData(1);
        }
    }

    private void loadMore() {
        // For example, with currPage 3 this requests page 4.
        getImgData(currPage +1);
    }

    /**
     * Debug-mode load: a GET to "getUnitImgs" with the uid stored under "debugSystemUId",
     * returning all images at once.
     */
    private void getDebugUnitImages() {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", SharePreferenceUtils.getValueByString("debugSystemUId"));
        HttpUtil.doGet(DebugUnitImgBean.class, "getUnitImgs", params, new ICallBackData<DebugUnitImgBean>() {
            @Override
            public void onSuccess(DebugUnitImgBean body) {
                // Skips view updates when the response arrives after the activity has begun
                // finishing.
                if (!isFinishing()) {
                    swipeRefresh.setRefreshing(false);
                    swipeRefresh.setVisibility(View.VISIBLE);
                    List<DebugUnitImgBean.DataBean> dataBeans = body.getData();
                    if (VerificationUtil.getSize(dataBeans) > 0) {
                        List<EquipmentImgListBean> equipmentImgListBeans = new ArrayList<>();
                        for (DebugUnitImgBean.DataBean dataBean : dataBeans) {
                            // Each entry becomes an EquipmentImgListBean built from its imgId,
                            // desc and url, in that order, so the shared adapter can show it.
                            equipmentImgListBeans.add(new EquipmentImgListBean(dataBean.getImgId(), dataBean.getDesc(), dataBean.getUrl()));
                        }
                        adapter.setNewData(equipmentImgListBeans);
                        loadManager.loadSuccess();
                    } else {
                        adapter.setNewData(null);
                        loadManager.loadEmpty("暂无信息", R.mipmap.ic_empty_item);
                    }
                }
            }

            @Override
            public void onError(String err) {
                if (!isFinishing()) {
                    swipeRefresh.setRefreshing(false);
                    // The list is hidden so the failure view with its retry is shown; retry runs
                    // this method again, and success makes the list visible again.
                    swipeRefresh.setVisibility(View.GONE);
                    loadManager.loadFail(err, new OnReloadListener() {
                        @Override
                        public void onReload() {
                            getDebugUnitImages();
                        }
                    });
                }
            }
        });
    }

    /**
     * Debug-mode delete: a POST to "deleteImg" with the stored uid and the image id, and the
     * server's message shown as a toast.
     */
    private void deleteDebugUnitImage(String imgId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", SharePreferenceUtils.getValueByString("debugSystemUId"));
        params.put("imgId", imgId);
        // This ResponseBean comes from the mvparm package and differs from the imported
        // bttenlibrary one used by the paged delete.
        HttpUtil.doPost(com.galnovik.mvparm.http.ResponseBean.class, "deleteImg", params, new ICallBackData<com.galnovik.mvparm.http.ResponseBean>() {
            @Override
            public void onSuccess(com.galnovik.mvparm.http.ResponseBean body) {
                com.galnovik.mvparm.util.ShowToast.showToast(body.getMsg());
                mdialog.dismiss();
                onRefresh();
            }

            @Override
            public void onError(String err) {
                com.galnovik.mvparm.util.ShowToast.showToast(err);
                // On failure the dialog closes but no refresh runs, so the grid keeps the image.
                mdialog.dismiss();
            }
        });
    }
}

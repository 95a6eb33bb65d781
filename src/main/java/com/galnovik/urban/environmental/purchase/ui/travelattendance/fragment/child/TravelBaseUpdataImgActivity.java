/*
 * Shows the images attached to a travel record in a three-column grid and lets the user add,
 * preview or delete them. When systemCode equals Constant.DEBUG_SYSTEM the images come from the
 * record bean passed in the launching intent, and deletes go through a "deleteImg" post; otherwise
 * they are paged from HttpManager.getTripFileorImg and deleted with traveldelFileImg. initData
 * reads the intent and calls initQx, which decides from the login user's is_work flag, the admin
 * id and the plan end time whether editing is allowed, then either loads the list or opens
 * TravelImageSelectionActivity at once. The left toolbar action, the back key and any RESULT_OK
 * from a child screen all finish this screen with RESULT_OK.
 */
package com.galnovik.urban.environmental.purchase.ui.travelattendance.fragment.child;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnovik.bttenlibrary.base.bean.ResponseBean;
import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.ui.toolbar.ToolbarActivity;
import com.galnovik.bttenlibrary.util.DateUtils;
import com.galnovik.bttenlibrary.util.SharePreferenceUtils;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.mvparm.http.interf.ICallBackData;
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.bean.AttendanceRecordFileBean;
import com.galnovik.urban.environmental.purchase.bean.TableVacationDetailsBean;
import com.galnovik.urban.environmental.purchase.http.HttpManager;
import com.galnovik.urban.environmental.purchase.http.HttpUtil;
import com.galnovik.urban.environmental.purchase.http.subscriber.LoadSubscriber;
import com.galnovik.urban.environmental.purchase.ui.travelattendance.fragment.bean.PersonRecordDetailBean;
import com.galnovik.urban.environmental.purchase.ui.travelattendance.fragment.child.adapter.TravelBaseListDetailsAdapter;
import com.galnovik.urban.environmental.purchase.utils.PurchaseUserUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import com.galnovik.urban.environmental.purchase.utils.RequestAndResultCode;
import com.galnovik.bttenlibrary.base.Constant;

/**
 * Receives the refresh gesture, grid item taps and the adapter's delete-icon callback (click);
 * currPage, isEdit and recordInfoBean are shared by the load, preview and delete paths.
 */
public class TravelBaseUpdataImgActivity extends ToolbarActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, TravelBaseListDetailsAdapter.IOnimgDel {
    private SwipeRefreshLayout swipeRefresh;
    private RecyclerView recyclerview;
    /**
     * 页码
     */
    private int currPage = 1;
    /**
     * 加载的数量
     */
    private final static String DEFAULT_NUM = "20";
    /**
     * Holds AttendanceRecordFileBean items in both modes, so debug images are converted into that
     * type before display.
     */
    private TravelBaseListDetailsAdapter adapter;
    /**
     * Built on the recycler's root view; shows the success or empty state, and its reload action
     * re-runs getImgData through LoadSubscriber.
     */
    private LoadManager loadManager;
    /**
     * Taken from the "id" extra; used as the record id for server loads and passed on as
     * "admin_id" to the selection screen.
     */
    private String record_id;
    private ProgressDialog mdialog;
    /**
     * Read from the "me" extra with default -1; initQx only handles 0 and 1, so any other value in
     * the debug system leaves the list unloaded.
     */
    private int me;
    private static final String TYPE_FILE = "1";
    /**
     * Type value passed to getTripFileorImg by both loaders.
     */
    private static final String TYPE_IMG = "2";
    private TextView tv_bottom;
    /**
     * When true and editing is allowed, initQx skips loading and opens
     * TravelImageSelectionActivity directly.
     */
    boolean isJump = false;
    /**
     * Forwarded to the preview screen as "isEdit"; it is false in every read-only branch of
     * initQx.
     */
    boolean isEdit = false;
    /**
     * Only assigned in the debug system; it is the image source for setImagesInDebugSystem and is
     * changed in place by deleteItemFromBean.
     */
    private PersonRecordDetailBean.DataBean.RecordInfoBean recordInfoBean;

    @Override
    protected int getLayoutResId() {
        return R.layout.pbase_updata_img_layout;
    }


    @Override
    protected void initView() {
        tv_bottom = findView(R.id.tv_bottom);
        recyclerview = findView(R.id.recyclerview);
        swipeRefresh = findView(R.id.swipeRefresh);
        loadManager = new LoadManager(recyclerview.getRootView());
        initAdapter();
    }

    private void initAdapter() {
        // 创建适配器
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        // Three images per row.
        recyclerview.setLayoutManager(manager);
        adapter = new TravelBaseListDetailsAdapter(R.layout.pupda_travel_list_details_img_item);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnimgDel(this);

    }

    @Override
    protected void initListener() {
        tv_bottom.setOnClickListener(this);
        // 下拉刷新
        swipeRefresh.setOnRefreshListener(this);
        // 添加加载更多监听
        if (systemCode != Constant.DEBUG_SYSTEM) {
            // Registered only outside the debug system, where pages come from the server; debug
            // images all come from the bean at once.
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
        mdialog = new ProgressDialog(this);
        mdialog.setMessage("请稍候...");

        // Must be read before initQx, which passes it to the selection screen and to the first
        // load.
        record_id = getIntent().getStringExtra("id");
        setToolTitle("图片");
        setLeftImgResource(R.mipmap.ic_back);
        // actionRight compares the right text with this label, so the text itself is the
        // delete-mode state.
        setRightText("管理");

        initQx();
    }


    private void initQx() {
        if (systemCode == Constant.DEBUG_SYSTEM) {
            getIntent().getStringExtra("adminid");
            recordInfoBean = getIntent().getParcelableExtra("KEY_ITEM_TRAVELSCHEDULEDETAILS_TO_UPDA");
            me = getIntent().getIntExtra("me", -1);
            isJump = getIntent().getBooleanExtra("isjump", false);
            // Value 0 is always read-only: no bottom button and a plain load.
            if (me == 0) {//查看人拥有的图片
                isEdit = false;
                tv_bottom.setVisibility(View.GONE);
                visRightText();
                getImgData();

            } else if (me == 1) {

                if (recordInfoBean != null) {
                    String nowTimeStr = DateUtils.DateToStr(new Date(), "yyyy/MM/dd HH:mm");

                    // A null plan end time is replaced by a fixed fallback string before the
                    // comparison.
                    String end = recordInfoBean.getPlan_end_time() != null ? recordInfoBean.getPlan_end_time() : "0000000000";
                    // When DateUtils.isDateErrorTo24 returns true for the current time against the
                    // plan end time, the record is treated as closed and only shown; otherwise
                    // editing is enabled.
                    if (DateUtils.isDateErrorTo24(nowTimeStr, end, "yyyy/MM/dd HH:mm")) {
                        isEdit = false;
                        tv_bottom.setVisibility(View.GONE);
                        visRightText();
                        getImgData();
                    } else {
                        isEdit = true;
                        if (isJump) {
                            Bundle bundle = new Bundle();
                            bundle.putString("admin_id", record_id);
                            bundle.putString("recordId", recordInfoBean.getId());
                            // Unlike the non-debug branches, this jump also carries the record's
                            // own id as "recordId".
                            jump(TravelImageSelectionActivity.class, bundle, RequestAndResultCode.REQUEST_CODE_TRAVEL_ADD_IMG);
                        } else {
                            getImgData();
                        }
                    }

                } else {
                    // With no record bean nothing is loaded here; only the bottom button's
                    // visibility is set, from the "isupdata" extra.
                    if (getIntent().getBooleanExtra("isupdata", false)){
                        tv_bottom.setVisibility(View.VISIBLE);
                    }else {
                        tv_bottom.setVisibility(View.GONE);
                    }
                }
            }


        } else {
            final String admin_id = getIntent().getStringExtra("adminid");
            // This local shadows the field, so outside the debug system the field stays null and
            // setImagesInDebugSystem is never its reader.
            TableVacationDetailsBean.DataBean recordInfoBean = getIntent().getParcelableExtra("KEY_ITEM_TRAVELSCHEDULEDETAILS_TO_UPDA");
            isJump = getIntent().getBooleanExtra("isjump", false);

            // A login user with is_work "1" may edit regardless of admin id or end time.
            if ("1".equals(PurchaseUserUtils.getInstance().getLoginBean().getIs_work())) {
                //is_work = “1” 权限加强
                isEdit = true;
                if (isJump) {
                    Bundle bundle = new Bundle();
                    bundle.putString("admin_id", record_id);
                    jump(TravelImageSelectionActivity.class, bundle, RequestAndResultCode.REQUEST_CODE_TRAVEL_ADD_IMG);
                } else {
                    getImgData();
                }
            } else {
                //is_work 不为 “1”
                if (admin_id != null && !admin_id.equals(PurchaseUserUtils.getInstance().getLoginBean().getUid())) {
                    isEdit = false;
                    tv_bottom.setVisibility(View.GONE);
                    visRightText();
                    getImgData();
                } else {
                    if (recordInfoBean != null) {
                        //对比当前时间与出差计划结束时间，决定是否可编辑图片
                        String nowTimeStr = DateUtils.DateToStr(new Date(), "yyyy/MM/dd HH:mm");

                        String end = recordInfoBean.getPlan_end_time() != null ? recordInfoBean.getPlan_end_time() : "0000000000";
                        if (DateUtils.isDateErrorTo24(nowTimeStr, end, "yyyy/MM/dd HH:mm")) {
                            isEdit = false;
                            tv_bottom.setVisibility(View.GONE);
                            visRightText();
                            getImgData();
                        } else {
                            isEdit = true;
                            if (isJump) {
                                Bundle bundle = new Bundle();
                                bundle.putString("admin_id", record_id);
                                jump(TravelImageSelectionActivity.class, bundle, RequestAndResultCode.REQUEST_CODE_TRAVEL_ADD_IMG);
                            } else {
                                getImgData();
                            }
                        }

                    } else {
                        if (getIntent().getBooleanExtra("isupdata", false)){
                            tv_bottom.setVisibility(View.VISIBLE);
                        }else {
                            tv_bottom.setVisibility(View.GONE);
                        }

                    }
                }
            }
        }
    }


    private void getImgData() {
        if (systemCode == Constant.DEBUG_SYSTEM) {
            setImagesInDebugSystem();
        } else {
            // Always requests page 1 with DEFAULT_NUM items and resets currPage, so later
            // load-more calls continue from page 2.
            HttpManager.getTripFileorImg(record_id, TYPE_IMG, String.valueOf(1), DEFAULT_NUM, new LoadSubscriber<>(loadManager, new LoadSubscriber.OnLoadResultListener<List<AttendanceRecordFileBean>>() {

                @Override
                public void onReload() {
                    getImgData();
                }

                @Override
                public void onResult(List<AttendanceRecordFileBean> result) {
                    swipeRefresh.setRefreshing(false);
                    currPage = 1;
                    // VerificationUtil.getSize is used instead of size() so a null result counts
                    // as empty.
                    if (VerificationUtil.getSize(result) > 0) {
                        adapter.setNewData(result);
                        loadManager.loadSuccess();
                    } else {
                        loadManager.loadEmpty("暂无信息", R.mipmap.ic_empty_item);
                    }
                }
            }));
        }
    }


    /**
     * Shared by pull-to-refresh (page 1) and loadMore (currPage + 1). Example: after page 2 is
     * shown, loadMore asks for page 3; a non-empty result sets currPage to 3 and appends, while an
     * empty one also sets currPage to 3 and ends load-more.
     */
    private void getImgData(int page) {
        if (systemCode != Constant.DEBUG_SYSTEM) {
            Subscriber subscriber = new Subscriber<List<AttendanceRecordFileBean>>() {
                @Override
                public void onCompleted() {
                    swipeRefresh.setRefreshing(false);
                }

                @Override
                public void onError(Throwable e) {
                    swipeRefresh.setRefreshing(false);
                    // A page-1 failure has no load-more in progress, so only the refresh spinner
                    // and a toast are cleared.
                    if (page > 1) {
                        adapter.loadMoreFail();
                    }
                    ShowToast.showToast(TravelBaseUpdataImgActivity.this, HttpManager.checkLoadError(e));
                }

                @Override
                public void onNext(List<AttendanceRecordFileBean> result) {
                    swipeRefresh.setRefreshing(false);
                    // Set before the size check, so an empty page still advances the counter.
                    currPage = page;
                    if (VerificationUtil.getSize(result) > 0) {
                        if (currPage == 1) {
                            adapter.setNewData(result);
                        } else {
                            adapter.addData(result);
                            adapter.loadMoreComplete();
                        }
                        loadManager.loadSuccess();
                    } else {
                        if (currPage == 1) {
                            // Clears items left from a previous load so a refresh returning
                            // nothing shows the empty state.
                            adapter.setNewData(null);
                            loadManager.loadEmpty("暂无信息", R.mipmap.ic_empty_item);
                        } else {
                            loadManager.loadSuccess();
                            // Passing false keeps the adapter's end-of-list view visible.
                            adapter.loadMoreEnd(false);
                        }
                    }
                }
            };
            HttpManager.getTripFileorImg(record_id, TYPE_IMG, String.valueOf(page), DEFAULT_NUM, subscriber);
        }


    }


    @Override
    protected void actionLeft(View v) {
        super.actionLeft(v);
        // Every exit path reports RESULT_OK, whether or not anything changed.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void actionRight(View v) {
        super.actionRight(v);
        if (getRightTv().equals("管理")) {
            setRightText("取消");
            // Entering delete mode hides the add button so only per-item delete icons are active;
            // cancelling shows it again.
            adapter.isShowDel(true);
            tv_bottom.setVisibility(View.GONE);
        } else {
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
                Bundle bundle = new Bundle();
                bundle.putString("admin_id", record_id);
                // Only the debug system's record bean is available here, so the non-debug jump
                // carries the admin id alone.
                if (systemCode == Constant.DEBUG_SYSTEM && recordInfoBean != null) {
                    bundle.putString("recordId", recordInfoBean.getId());
                }
                jump(TravelImageSelectionActivity.class, bundle, RequestAndResultCode.REQUEST_CODE_TRAVEL_ADD_IMG);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Set explicitly because onRefresh is also called after a delete, not only from the swipe
        // gesture.
        swipeRefresh.setRefreshing(true);
        if (systemCode == Constant.DEBUG_SYSTEM) {
            setImagesInDebugSystem();
        } else {
            getImgData(1);
        }
    }

    private void loadMore() {
        getImgData(currPage + 1);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Collects every loaded image URL in adapter order, so "index" in the preview matches this
        // list and "list".
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < this.adapter.getData().size(); i++) {
            list.add(this.adapter.getItem(i).getFile_url());
        }
        Bundle bundle = new Bundle();
        // Nine is passed to the preview as its selection limit.
        bundle.putInt("max_select_count", 9);
        bundle.putParcelable("travelbean", this.adapter.getItem(position));
        bundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) this.adapter.getData());
        bundle.putInt("index", position);
        bundle.putBoolean("isEdit", isEdit);
        bundle.putStringArrayList("default_list", list);
        jump(MultiImagePreviewEditByTravlelActivity.class, bundle, RequestAndResultCode.REQUEST_CODE_TRAVEL_MULT_IMG);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both child screens are handled the same way: their OK result is passed up and this
        // screen closes, so the caller reloads rather than this list.
        if (requestCode == RequestAndResultCode.REQUEST_CODE_TRAVEL_MULT_IMG) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        } else if (requestCode == RequestAndResultCode.REQUEST_CODE_TRAVEL_ADD_IMG) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }


    @Override
    public void click(final int pos) {
        // Called by the adapter's delete icon with the item position; nothing is deleted until the
        // positive button is pressed.
        new AlertDialog.Builder(this).setTitle("确定删除么？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {//添加"Yes"按钮

                    @Override
                    public void onClick(DialogInterface dialog, int which) {//点击确定按钮
                        mdialog.show();
                        // The id is read from the adapter when confirmed, using the position
                        // captured when the dialog opened.
                        delItem(adapter.getItem(pos).getId());
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {//点击取消按钮
                    }
                })
                .show();

    }

    private void delItem(final String id) {
        if (systemCode == Constant.DEBUG_SYSTEM) {
            deleteItemInDebugSystem(id);
        } else {
            // On success the list is reloaded from page 1 through onRefresh; on error the progress
            // dialog is closed and the load error is shown.
            HttpManager.traveldelFileImg(id, new Subscriber<ResponseBean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    mdialog.dismiss();
                    ShowToast.showToast(TravelBaseUpdataImgActivity.this, HttpManager.checkLoadError(e));
                }

                @Override
                public void onNext(ResponseBean responseBean) {
                    mdialog.dismiss();
                    ShowToast.showToast("删除成功");
                    onRefresh();
                }
            });
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes with RESULT_OK in the same way as the left toolbar action.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK);
            finish();
        }
        return false;
    }



    @Override
    protected String[] getPermissionArrays() {
        // No runtime permissions are requested, so both arrays are empty.
        return new String[0];
    }

    @Override
    protected int[] getPermissionInfoTips() {
        return new int[0];
    }


    /**
     * Converts each ImagesBean into an AttendanceRecordFileBean (image id, description, URL) so
     * the same adapter can show debug data; a null bean or empty list gives the empty state.
     */
    private void setImagesInDebugSystem() {
        swipeRefresh.setRefreshing(false);

        List<PersonRecordDetailBean.DataBean.RecordInfoBean.ImagesBean> datas = recordInfoBean != null ? recordInfoBean.getImages() : null;

        if (datas != null && datas.size()>0) {
            List<AttendanceRecordFileBean> list = new ArrayList<>();
            for (PersonRecordDetailBean.DataBean.RecordInfoBean.ImagesBean bean: datas){
                    list.add(new AttendanceRecordFileBean(bean.getImgId(), bean.getDesc(), bean.getUrl()));
            }
            adapter.setNewData(list);
            loadManager.loadSuccess();

        } else {
            adapter.setNewData(null);
            loadManager.loadEmpty("暂无信息", R.mipmap.ic_empty_item);

        }
    }

    private void deleteItemInDebugSystem(final String id){
        HashMap<String,String> params=new HashMap<>();
        // The user id comes from the shared preference key "debugSystemUId", not from the login
        // bean.
        params.put("uid", SharePreferenceUtils.getValueByString("debugSystemUId"));
        params.put("imgId",id);
        HttpUtil.doPost(com.galnovik.mvparm.http.ResponseBean.class, "deleteImg", params, new ICallBackData<com.galnovik.mvparm.http.ResponseBean>() {
            @Override
            public void onSuccess(com.galnovik.mvparm.http.ResponseBean result) {
                mdialog.dismiss();
                com.galnovik.mvparm.util.ShowToast.showToast(result.getMsg());
                // The image is removed from the bean before onRefresh, because the refresh
                // rebuilds the grid from that bean and would otherwise show the deleted image
                // again.
                deleteItemFromBean(id);
                onRefresh();
            }

            @Override
            public void onError(String errorMsg) {
                mdialog.dismiss();
                com.galnovik.mvparm.util.ShowToast.showToast(errorMsg);
            }
        });
    }

    /**
     * Removes only the first image whose id matches and stops at once, so the loop never continues
     * over the changed list.
     */
    private void deleteItemFromBean(String id){
        List<PersonRecordDetailBean.DataBean.RecordInfoBean.ImagesBean> list=recordInfoBean.getImages();
        for (PersonRecordDetailBean.DataBean.RecordInfoBean.ImagesBean bean:list){
            if (bean.getImgId().equals(id)){
                list.remove(bean);
                break;
            }
        }
    }

    /**
     * Appends to the same images list that setImagesInDebugSystem reads, so the next refresh shows
     * the new image.
     */
    private void addItemToBean(String imgId,String desc,String url){
        recordInfoBean.getImages().add(new PersonRecordDetailBean.DataBean.RecordInfoBean.ImagesBean(imgId,desc,url));
    }
}

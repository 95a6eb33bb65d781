/*
 * Shows the images attached to one record in a three-column grid and lets the user add, preview or
 * delete them. Images come from a paged server call (getTripFileorImg with type "2", 20 per page),
 * or, when systemCode is 2, from the image list inside the parcelable passed in the launch intent.
 * initData reads the intent extras, and initQx then uses mode, is_work, adminid and the plan end
 * time to set isEdit, show or hide the bottom button, and either load images or jump straight to
 * TravelImageSelectionActivity. An OK result from the selection screen (152) or the preview screen
 * (151) finishes this screen with RESULT_OK. The back arrow and the back key do the same. Deleting
 * an item, after confirmation, is followed by onRefresh, which reloads the grid.
 */
package com.galnovik.urban.environmental.protection.ui.travelattendance.fragment.child;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.galnovik.bttenlibrary.base.bean.ResponseBean;
import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.util.DateUtils;
import com.galnovik.bttenlibrary.util.SharePreferenceUtils;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.mvparm.http.interf.ICallBackData;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.application.MyApplication;
import com.galnovik.urban.environmental.protection.bean.AttendanceRecordFileBean;
import com.galnovik.urban.environmental.protection.bean.TableVacationDetailsBean;
import com.galnovik.urban.environmental.protection.debugsystem.http.HttpUtil;
import com.galnovik.urban.environmental.protection.http.HttpManager;
import com.galnovik.urban.environmental.protection.http.subscriber.LoadSubscriber;
import com.galnovik.urban.environmental.protection.toolbar.ToolbarActivity;
import com.galnovik.urban.environmental.protection.ui.travelattendance.fragment.bean.PersonRecordDetailBean;
import com.galnovik.urban.environmental.protection.ui.travelattendance.fragment.child.adapter.TravelBaseListDetailsAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import rx.Subscriber;

/**
 * Acts as its own swipe-to-refresh listener, grid item click listener and delete-icon callback
 * (click) for the adapter.
 */
public class TravelBaseUpdataImgActivity extends ToolbarActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, TravelBaseListDetailsAdapter.IOnimgDel {

    private TravelBaseListDetailsAdapter adapter;
    private TextView tv_bottom;
    private RecyclerView recyclerview;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * Built over the root view; loadSuccess and loadEmpty switch it between the grid and the
     * "暂无信息" empty state.
     */
    private LoadManager loadManager;

    /**
     * Passed as the type argument of getTripFileorImg in both loaders, so only image entries are
     * requested.
     */
    private static final String TYPE_IMG = "2";
    private static final String TYPE_FILE = "1";
    /**
     * Page size sent as a string with every paged request.
     */
    private static final String DEFAULT_NUM = "20";

    /**
     * Page number of the last result that was applied; loadMore asks for currPage + 1, and the
     * unpaged loader resets it to 1.
     */
    private int currPage = 1;
    boolean isJump = false;
    /**
     * Stays false unless initQx grants editing; it is forwarded to the preview screen as "isEdit".
     */
    boolean isEdit = false;
    /**
     * Taken from the "id" extra; sent as the record id to the server and as "admin_id" to the
     * selection screen.
     */
    private String record_id;
    /**
     * Read from the "me" extra with -1 as default; initQx handles only 0 and 1, so any other value
     * loads nothing.
     */
    private int mode;
    private ProgressDialog mdialog;
    /**
     * Set only in the systemCode 2 branch; there it is the sole source of the grid's images and of
     * the "recordId" extra.
     */
    private PersonRecordDetailBean.DataBean.RecordInfoBean recordInfoBean;

    @Override
    protected int getLayoutResId() {
        return R.layout.base_updata_img_layout;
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
        // Three images per row.
        GridLayoutManager mgr = new GridLayoutManager(this, 3);
        recyclerview.setLayoutManager(mgr);
        adapter = new TravelBaseListDetailsAdapter(R.layout.upda_travel_list_details_img_item);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnimgDel(this);
    }

    @Override
    protected void initListener() {
        tv_bottom.setOnClickListener(this);
        swipeRefresh.setOnRefreshListener(this);
        // Load-more is registered only outside systemCode 2, where the whole list comes from the
        // intent bean and the paged loader returns immediately.
        if (systemCode != 2)
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadMore();
                }
            }, recyclerview);
    }


    @Override
    protected void initData() {
        // Shown when a deletion is confirmed and dismissed in every success and error callback of
        // both delete paths.
        mdialog = new ProgressDialog(this);
        mdialog.setMessage("请稍候...");
        record_id = getIntent().getStringExtra("id");
        setToolTitle("图片");
        setLeftImgResource(R.mipmap.ic_back);
        setRightText("管理");
        initQx();
    }

    /**
     * Example: systemCode 2, mode 1, plan end time not yet reached and isjump true gives isEdit
     * true and opens the selection screen with admin_id and recordId. This screen loads nothing
     * itself and finishes once that screen returns OK.
     */
    private void initQx() {
        if (systemCode == 2) {
            String adminid = getIntent().getStringExtra("adminid");
            recordInfoBean = getIntent().getParcelableExtra("KEY_ITEM_TRAVELSCHEDULEDETAILS_TO_UPDA");
            mode = getIntent().getIntExtra("me", -1);
            isJump = getIntent().getBooleanExtra("isjump", false);
            // Mode 0 is read-only: no bottom button, and images load at once.
            if (mode == 0) {
                isEdit = false;
                tv_bottom.setVisibility(View.GONE);
                visRightText();
                getImgData();
            } else if (mode == 1) {
                if (recordInfoBean != null) {
                    String newtimer = DateUtils.DateToStr(new Date(), "yyyy/MM/dd HH:mm");
                    // A null plan end time is replaced by a fixed string before the comparison, so
                    // DateUtils never receives null.
                    boolean status = DateUtils.isDateErrorTo24(newtimer, recordInfoBean.getPlan_end_time() == null ? "0000000000" : recordInfoBean.getPlan_end_time(), "yyyy/MM/dd HH:mm");
                    /*status=true表示已经结束
                    status=false表示未结束*/
                    if (status) {
                        isEdit = false;
                        tv_bottom.setVisibility(View.GONE);
                        visRightText();
                        getImgData();
                    } else {
                        isEdit = true;
                        // Request code 152 is caught in onActivityResult, so an OK from the
                        // selection screen closes this screen as well.
                        if (isJump) {//只有有时间可以编辑的时候 且有跳转权限才能直接跳转到选择照片页面，其他时候还是先到图片详情页
                            Bundle bundle = new Bundle();
                            bundle.putString("admin_id", record_id);
                            bundle.putString("recordId", recordInfoBean.getId());
                            jump(TravelImageSelectionActivity.class, bundle, 152);
                        } else {
                            getImgData();
                        }
                    }
                } else {
                    // With no record bean, only the bottom button's visibility is set from
                    // "isupdata"; no images load and isEdit keeps its false default.
                    boolean isupdata = getIntent().getBooleanExtra("isupdata", false);
                    if (isupdata) {
                        tv_bottom.setVisibility(View.VISIBLE);
                    } else {
                        tv_bottom.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            String adminid = getIntent().getStringExtra("adminid");
            TableVacationDetailsBean.DataBean bean = getIntent().getParcelableExtra("KEY_ITEM_TRAVELSCHEDULEDETAILS_TO_UPDA");
            isJump = getIntent().getBooleanExtra("isjump", false);
            // A login flag is_work of "1" grants editing at once, before adminid or the end time
            // are checked.
            if ("1".equals(MyApplication.getInstance().getLoginBean().getIs_work())) {
                isEdit = true;
                if (isJump) {//有跳转权限才能直接跳转到选择照片页面，其他时候还是先到图片详情页
                    Bundle bundle = new Bundle();
                    bundle.putString("admin_id", record_id);
                    jump(TravelImageSelectionActivity.class, bundle, 152);
                } else {
                    getImgData();
                }
            } else {
                // Someone else's record (adminid present and different from the logged-in uid) is
                // shown read-only.
                if (adminid != null && !adminid.equals(MyApplication.getInstance().getLoginBean().getUid())) {
                    isEdit = false;
                    tv_bottom.setVisibility(View.GONE);
                    visRightText();
                    getImgData();
                } else if (bean != null) {
                    String newtimer = DateUtils.DateToStr(new Date(), "yyyy/MM/dd HH:mm");
                    boolean status = DateUtils.isDateErrorTo24(newtimer, bean.getPlan_end_time() == null ? "0000000000" : bean.getPlan_end_time(), "yyyy/MM/dd HH:mm");
                    /*status=true表示已经结束
                    status=false表示未结束*/
                    if (status) {
                        isEdit = false;
                        tv_bottom.setVisibility(View.GONE);
                        visRightText();
                        getImgData();
                    } else {
                        isEdit = true;
                        if (isJump) {//只有有时间可以编辑的时候 且有跳转权限才能直接跳转到拍照页面，其他时候还是先到图片详情页
                            Bundle bundle = new Bundle();
                            bundle.putString("admin_id", record_id);
                            jump(TravelImageSelectionActivity.class, bundle, 152);
                        } else {
                            getImgData();
                        }
                    }
                } else {
                    boolean isupdata = getIntent().getBooleanExtra("isupdata", false);
                    if (isupdata) {
                        tv_bottom.setVisibility(View.VISIBLE);
                    } else {
                        tv_bottom.setVisibility(View.GONE);
                    }
                }
            }
        }

    }

    /**
     * Initial load always asks for page 1 and resets currPage to 1. Its LoadSubscriber's onReload
     * re-runs this same request, and an empty result shows the empty state without clearing the
     * adapter.
     */
    private void getImgData() {
        if (systemCode == 2) {
            setImagesInDebugSystem();
        } else
            HttpManager.getTripFileorImg(record_id, TYPE_IMG, String.valueOf(1), DEFAULT_NUM, new LoadSubscriber<>(loadManager, new LoadSubscriber.OnLoadResultListener<List<AttendanceRecordFileBean>>() {
                @Override
                public void onReload() {
                    getImgData();
                }

                @Override
                public void onResult(List<AttendanceRecordFileBean> attendanceRecordFileBeans) {
                    swipeRefresh.setRefreshing(false);
                    currPage = 1;
                    if (VerificationUtil.getSize(attendanceRecordFileBeans) > 0) {
                        adapter.setNewData(attendanceRecordFileBeans);
                        loadManager.loadSuccess();
                    } else {
                        loadManager.loadEmpty("暂无信息", R.mipmap.ic_empty_item);
                    }
                }
            }));
    }

    /**
     * Paged loader used by refresh (page 1) and load-more (currPage + 1). Page 1 replaces the list
     * and later pages append to it.
     */
    private void getImgData(int page) {
        if (systemCode == 2) {
            return;
        } else {
            Subscriber<List<AttendanceRecordFileBean>> subscriber = new Subscriber<List<AttendanceRecordFileBean>>() {
                @Override
                public void onCompleted() {
                    swipeRefresh.setRefreshing(false);
                }

                @Override
                public void onError(Throwable e) {
                    swipeRefresh.setRefreshing(false);
                    // Only a later page tells the adapter that load-more failed; a failed page 1
                    // just toasts and keeps the current grid.
                    if (page > 1) {
                        adapter.loadMoreFail();
                    }
                    ShowToast.showToast(TravelBaseUpdataImgActivity.this, HttpManager.checkLoadError(e));
                }

                @Override
                public void onNext(List<AttendanceRecordFileBean> attendanceRecordFileBeans) {
                    swipeRefresh.setRefreshing(false);
                    // Set before the size check, so an empty page 3 still makes currPage 3.
                    currPage = page;
                    if (VerificationUtil.getSize(attendanceRecordFileBeans) > 0) {
                        if (currPage == 1) {
                            // Example: currPage 2 and load-more asks for page 3; 20 items are
                            // appended, the footer is reset and currPage becomes 3.
                            adapter.setNewData(attendanceRecordFileBeans);
                        } else {
                            adapter.addData(attendanceRecordFileBeans);
                            adapter.loadMoreComplete();
                        }
                        loadManager.loadSuccess();
                    } else {
                        if (currPage == 1) {
                            // An empty page 1 clears the grid before showing the empty state, so
                            // items removed on the server do not linger after a refresh.
                            adapter.setNewData(null);
                            loadManager.loadEmpty("暂无信息", R.mipmap.ic_empty_item);
                        } else {
                            loadManager.loadSuccess();
                            // An empty later page ends paging instead of showing the empty state,
                            // and the items already shown stay.
                            adapter.loadMoreEnd(false);
                        }
                    }
                }
            };
            HttpManager.getTripFileorImg(record_id, TYPE_IMG, String.valueOf(page), DEFAULT_NUM, subscriber);
        }
    }

    @Override
    protected String[] getPermissionArrays() {
        // No runtime permissions are requested.
        return new String[0];
    }

    @Override
    protected int[] getPermissionInfoTips() {
        return new int[0];
    }

    @Override
    protected void actionLeft(View view) {
        super.actionLeft(view);
        // The caller gets RESULT_OK whether or not anything changed.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void actionRight(View view) {
        super.actionRight(view);
        // Compares the current right-hand label to toggle manage mode: "管理" shows delete icons and
        // hides the bottom button. Leaving manage mode always makes the bottom button visible,
        // whatever initQx chose.
        if (getRightTv().equals("管理")) {
            setRightText("取消");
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
                // The record id is added only on systemCode 2 and only when the intent supplied
                // the record bean.
                if (systemCode == 2 && recordInfoBean != null) {
                    bundle.putString("recordId", recordInfoBean.getId());
                }
                jump(TravelImageSelectionActivity.class, bundle, 152);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Also called after a successful delete; systemCode 2 rebuilds from recordInfoBean and
        // makes no network call.
        swipeRefresh.setRefreshing(true);
        if (systemCode == 2)
            setImagesInDebugSystem();
        else
            getImgData(1);
    }

    private void loadMore() {
        getImgData(currPage + 1);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Collects every item's file_url in adapter order for "default_list". "index" points the
        // preview at the tapped item within both lists.
        ArrayList<String> data = new ArrayList<>();
        for (int i = 0; i < this.adapter.getData().size(); i++) {
            data.add(this.adapter.getItem(i).getFile_url());
        }
        Bundle bundle = new Bundle();
        bundle.putInt("max_select_count", 9);
        bundle.putParcelable("travelbean", this.adapter.getItem(position));
        // The adapter's data list is cast to ArrayList, so at runtime it must be an ArrayList of
        // Parcelable items.
        bundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) this.adapter.getData());
        bundle.putInt("index", position);
        bundle.putBoolean("isEdit", isEdit);
        bundle.putStringArrayList("default_list", data);
        jump(MultiImagePreviewEditByTravlelActivity.class, bundle, 151);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both child screens are handled alike: an OK result passes OK upward and closes this
        // screen.
        if (requestCode == 151 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        } else if (requestCode == 152 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }

    }

    @Override
    public void click(final int pos) {
        new AlertDialog.Builder(this).setTitle("确定删除么？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mdialog.show();
                delItem(adapter.getItem(pos).getId());
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).show();
    }

    /**
     * Chooses the delete path by systemCode; both paths dismiss mdialog, toast the outcome and
     * reload through onRefresh on success.
     */
    private void delItem(String id) {
        if (systemCode == 2) {
            deleteItemInDebugSystem(id);
        } else {
            Subscriber<ResponseBean> subscriber = new Subscriber<ResponseBean>() {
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
                    // A server-side delete is followed by reloading page 1, so the grid shows the
                    // server's current list.
                    onRefresh();
                }
            };
            HttpManager.traveldelFileImg(id, subscriber);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes with OK. Every key returns false, and none is passed on to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK);
            finish();
        }
        return false;
    }

    /***********************************************调试系统*********************************************************************/

    /**
     * 设置指定的照片
     */
    private void setImagesInDebugSystem() {
        // Builds the grid only from the in-memory record bean. Each ImagesBean becomes an
        // AttendanceRecordFileBean (imgId, desc, url), so the same adapter and preview screen
        // serve both sources.
        swipeRefresh.setRefreshing(false);
        List<PersonRecordDetailBean.DataBean.RecordInfoBean.ImagesBean> imagesBeans = recordInfoBean != null ? recordInfoBean.getImages() : null;
        if (imagesBeans != null && imagesBeans.size() > 0) {
            List<AttendanceRecordFileBean> attendanceRecordFileBeans = new ArrayList<>();
            for (PersonRecordDetailBean.DataBean.RecordInfoBean.ImagesBean imagesBean : imagesBeans) {
                attendanceRecordFileBeans.add(new AttendanceRecordFileBean(imagesBean.getImgId(), imagesBean.getDesc(), imagesBean.getUrl()));
            }
            adapter.setNewData(attendanceRecordFileBeans);
            loadManager.loadSuccess();
        } else {
            adapter.setNewData(null);
            loadManager.loadEmpty("暂无信息", R.mipmap.ic_empty_item);
        }
    }

    /**
     * 在调试系统删除图片
     */
    private void deleteItemInDebugSystem(final String id) {
        HashMap<String, String> hashMap = new HashMap<>();
        // The uid sent with the "deleteImg" post comes from the shared-preference key
        // "debugSystemUId".
        hashMap.put("uid", SharePreferenceUtils.getValueByString("debugSystemUId"));
        hashMap.put("imgId", id);
        HttpUtil.doPost(com.galnovik.mvparm.http.ResponseBean.class, "deleteImg", hashMap, new ICallBackData<com.galnovik.mvparm.http.ResponseBean>() {
            @Override
            public void onSuccess(com.galnovik.mvparm.http.ResponseBean body) {
                mdialog.dismiss();
                com.galnovik.mvparm.util.ShowToast.showToast(body.getMsg());
                // The image is removed from recordInfoBean before onRefresh, because
                // setImagesInDebugSystem reads only that bean; without this the deleted image
                // would come back in the rebuilt grid.
                deleteItemFromBean(id);
                onRefresh();
            }

            @Override
            public void onError(String err) {
                mdialog.dismiss();
                com.galnovik.mvparm.util.ShowToast.showToast(err);
            }
        });
    }

    /**
     * 删除指定的照片
     */
    private void deleteItemFromBean(String id) {
        // Requires a non-null recordInfoBean with a non-null list; this holds when the id comes
        // from a grid built from that bean. Only the first image whose imgId matches is removed.
        List<PersonRecordDetailBean.DataBean.RecordInfoBean.ImagesBean> imagesBeans = recordInfoBean.getImages();
        for (PersonRecordDetailBean.DataBean.RecordInfoBean.ImagesBean imagesBean : imagesBeans) {
            if (imagesBean.getImgId().equals(id)) {
                imagesBeans.remove(imagesBean);
                // Leaving the for-each right after remove keeps the iterator from running over a
                // changed list, which would throw ConcurrentModificationException.
                break;
            }
        }
    }

    /**
     * 添加指定的照片
     */
    private void addItemToBean(String id, String desc, String url) {
        // Appends to the bean's own list; the grid shows the new image only after the next
        // setImagesInDebugSystem call.
        List<PersonRecordDetailBean.DataBean.RecordInfoBean.ImagesBean> imagesBeans = recordInfoBean.getImages();
        imagesBeans.add(new PersonRecordDetailBean.DataBean.RecordInfoBean.ImagesBean(id, desc, url));
    }

}

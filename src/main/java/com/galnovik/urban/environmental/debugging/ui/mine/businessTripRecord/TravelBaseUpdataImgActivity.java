/*
 * Shows the images attached to a business-trip record in a three-column grid, and lets an
 * administrator who is still inside the edit window add or delete images. At startup, initQx reads
 * the intent extras to choose view-only or edit mode. The adapter is then filled from the
 * parcelled record's image list, not from the network. Deleting posts to the server; on success it
 * removes the image from that same in-memory record and redraws the grid through onRefresh. Adding
 * and full-screen preview run in child activities, and when either returns RESULT_OK this screen
 * also returns RESULT_OK and closes.
 */
package com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.util.DateUtils;
import com.galnovik.bttenlibrary.util.SharePreferenceUtils;
import com.galnovik.mvparm.http.ResponseBean;
import com.galnovik.mvparm.http.interf.ICallBackData;
import com.galnovik.mvparm.util.ShowToast;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.AttendanceRecordFileBean;
import com.galnovik.urban.environmental.debugging.bean.PersonRecordDetailBean;
import com.galnovik.urban.environmental.debugging.bean.TableVacationDetailsBean;
import com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.main.map.TravelBaseListDetailsAdapter;
import com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.main.map.TravelImageSelectionActivity;
import com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.main.table.HttpUtil;
import com.galnovik.urban.environmental.debugging.utils.UserUtils;
import com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.main.RequestAndResultCode;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mcxtzhang.indexlib.base.BaseActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import com.galnovik.bttenlibrary.base.Constant;

/**
 * 详情上传图片经办人/管理员 (最多9张图) + 查看
 */
public class TravelBaseUpdataImgActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, TravelBaseListDetailsAdapter.IOnimgDel, View.OnClickListener {

    private RecyclerView recyclerview;

    private final int PAGE_START = 1;//默认从第一页开始
    private int currPage = PAGE_START;
    private static final String DEFAULT_NUM = "20";
    private SwipeRefreshLayout swipeRefresh;
    /**
     * Holds the grid items as AttendanceRecordFileBean; each item's id is the image id that a
     * delete sends to the server.
     */
    private TravelBaseListDetailsAdapter adapter;
    /**
     * The add-images button; initQx and onRightClick show or hide it.
     */
    private TextView tv_bottom;
    /**
     * Read from the "id" extra and forwarded as "admin_id" whenever the image selection screen is
     * opened.
     */
    private String record_id;
    /**
     * Shown while a delete request runs and dismissed in both the success and the error callback.
     */
    private ProgressDialog mdialog;
    /**
     * From the "isjump" extra: when true and editing is allowed, the selection screen opens at
     * once instead of the grid being filled.
     */
    boolean isJump = false;

    private static final String TYPE_FILE = "1";
    private static final String TYPE_IMG = "2";

    /**
     * Set once when the activity is constructed; the branches below switch on it, with 2 meaning
     * the debug system (大调系统), whose screens open this one. It is not read from the last login:
     * a purchase login left with back returns to the debug screens with 1 stored.
     */
    private final int systemCode = Constant.DEBUG_SYSTEM;
    //大调系统
    private PersonRecordDetailBean.DataBean.RecordInfoBean recordInfoBean;
    /**
     * Role from the "me" extra, -1 when absent: 0 takes the view-only path, 1 the administrator
     * path, and any other value leaves initQx doing nothing.
     */
    private int me;
    private LoadManager loadManager;

    @Override
    protected int getLayoutId() {
        return R.layout.base_updata_img_layout;
    }

    @Override
    protected void initView() {
        tv_bottom = findViewById(R.id.tv_bottom);
        recyclerview = findViewById(R.id.recyclerview);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        // setImagesInDebugSystem later switches this between loadSuccess and loadEmpty.
        loadManager = new LoadManager(recyclerview.getRootView());
        initAdapter();
    }

    private void initAdapter() {
        // Three columns, so images fill rows of three; seven images give two full rows and one
        // cell in a third.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recyclerview.setLayoutManager(manager);
        adapter = new TravelBaseListDetailsAdapter();
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Delete taps on an item come back to this activity through click(pos).
        adapter.setOnimgDel(this);
    }

    @Override
    protected void initListener() {
        tv_bottom.setOnClickListener(this);
        swipeRefresh.setOnRefreshListener(this);
        //大调系统，不需要分页。
        if(systemCode!=Constant.DEBUG_SYSTEM){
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
        // Created before initQx so it already exists when a delete confirmation shows it.
        mdialog = new ProgressDialog(this);
        mdialog.setMessage("请稍候...");
        // Must be read before initQx, because the isjump path there forwards it straight away.
        record_id = getIntent().getStringExtra("id");
        initQx();
    }

    /**
     * Decides between view-only and editable mode. In the debug branch, me == 0 hides the add
     * button and the manage toggle, then shows the images. With me == 1 and a record present, the
     * current time is checked against the plan end time through DateUtils.isDateErrorTo24. A true
     * result gives the same view-only state. Otherwise isEdit becomes true, and the screen either
     * jumps to image selection or shows the images.
     */
    private void initQx() {
        if(systemCode==Constant.DEBUG_SYSTEM){
            String uid = getIntent().getStringExtra("adminid");
            recordInfoBean = getIntent().getParcelableExtra("KEY_ITEM_TRAVELSCHEDULEDETAILS_TO_UPDA");
            String endtime;
            me = getIntent().getIntExtra("me", -1);
            isJump = getIntent().getBooleanExtra("isjump", false);
            //经办人管理员准备是否可以查看,添加和删除按钮
            if (me == 0) {
                isEdit = false;
                tv_bottom.setVisibility(View.GONE);
                visRightText();
                getImgData();
            }else if(me == 1){//当前用户为管理员
                if (recordInfoBean != null) {
                    // Now is formatted with the same pattern that isDateErrorTo24 is given for
                    // parsing.
                    String newtime=DateUtils.DateToStr(new Date(), "yyyy/MM/dd HH:mm");
                    if (recordInfoBean.getPlan_end_time() != null) {
                        endtime = recordInfoBean.getPlan_end_time();
                    } else {
                        // Fallback when the record has no plan end time, so the check still
                        // receives a string rather than null.
                        endtime = "0000000000";
                    }
                    boolean isDateError = DateUtils.isDateErrorTo24(newtime, endtime, "yyyy/MM/dd HH:mm");
                    if (isDateError) {
                        isEdit = false;
                        tv_bottom.setVisibility(View.GONE);
                        visRightText();
                        getImgData();

                    } else {
                        isEdit = true;
                        // With isjump set the grid is not filled; the selection screen's RESULT_OK
                        // closes this screen too, through onActivityResult.
                        if(isJump){
                            Bundle bundle = new Bundle();
                            bundle.putString("admin_id", record_id);
                            bundle.putString("recordId",recordInfoBean.getId()); //大调系统新增参数
                            jump(TravelImageSelectionActivity.class, bundle, RequestAndResultCode.REQUEST_CODE_TRAVEL_ADD_IMG);
                        }else{
                            getImgData();
                        }
                    }
                } else {
                    // Without a record there is nothing to show: only the add button's visibility
                    // is set, from the "isupdata" extra, and the grid stays unfilled.
                    if (getIntent().getBooleanExtra("isupdata", false)) {
                        //当前历史数据需要展示
                        tv_bottom.setVisibility(View.VISIBLE);
                    } else {
                        tv_bottom.setVisibility(View.GONE);
                    }
                }
            }
        }else {
            /*
                1.管理员：
                   1.管理员ID和自身id比较
                   2.查询管理员是否可以编辑
                2.经办人：
                   只查看
             */
            String uid = getIntent().getStringExtra("adminid");
            TableVacationDetailsBean.DataBean beanTable = getIntent().getParcelableExtra("KEY_ITEM_TRAVELSCHEDULEDETAILS_TO_UPDA");
            isJump = getIntent().getBooleanExtra("isjump", false);
            String endtime;
            //经办人管理员准备是否可以查看,添加和删除按钮
            if (uid == null || uid.equals(UserUtils.getUserInfo().getUid())) {//当前用户为管理员
                if (beanTable != null) {
                    String newtime = DateUtils.DateToStr(new Date(), "yyyy/MM/dd HH:mm");
                    if (beanTable.getPlan_end_time() != null) {
                        endtime = beanTable.getPlan_end_time();
                    } else {
                        endtime = "0000000000";
                    }
                    boolean isDateError = DateUtils.isDateErrorTo24(newtime, endtime, "yyyy/MM/dd HH:mm");
                    if (isDateError) {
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
                    if (getIntent().getBooleanExtra("isupdata", false)) {
                        //当前历史数据需要展示
                        tv_bottom.setVisibility(View.VISIBLE);
                    } else {
                        tv_bottom.setVisibility(View.GONE);
                    }
                }

            } else {
                //经办人准备查看
                isEdit = false;
                tv_bottom.setVisibility(View.GONE);
                visRightText();
                getImgData();
            }
        }
    }

    /**
     * Only the debug-system path loads anything, and it reads the parcelled record rather than
     * making a request.
     */
    private void getImgData() {
        if(systemCode ==Constant.DEBUG_SYSTEM){
            setImagesInDebugSystem();
        }
    }

    @Override
    public void onLeftClick(View view) {
        // RESULT_OK is set before handing over to the base class, so the opener gets OK on an exit
        // through the left title button.
        setResult(Activity.RESULT_OK);
        super.onLeftClick(view);
    }

    @Override
    public void onRightClick(View view) {
        // The right title text doubles as the mode flag. "管理" means normal mode, so a tap enters
        // delete mode: delete marks appear and the add button hides. Any other text returns to
        // normal mode and shows the add button again. This is only reachable when visRightText has
        // not hidden the right view.
        if (getTitleBar().getRightView().getText().equals("管理")) {
            getTitleBar().setRightTitle("取消");
            adapter.isShowDel(true);
            tv_bottom.setVisibility(View.GONE);
        } else {
            getTitleBar().setRightTitle("管理");
            adapter.isShowDel(false);
            tv_bottom.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_bottom:
                // Same extras as the isjump path in initQx: record_id as "admin_id", plus
                // "recordId" when a record was passed in.
                Bundle bundle = new Bundle();
                bundle.putString("admin_id", record_id);
                if(systemCode==Constant.DEBUG_SYSTEM && recordInfoBean != null){
                    bundle.putString("recordId",recordInfoBean.getId()); //大调系统新增参数
                }
                jump(TravelImageSelectionActivity.class, bundle, RequestAndResultCode.REQUEST_CODE_TRAVEL_ADD_IMG);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Turns the spinner on for a pull or a call after delete; setImagesInDebugSystem turns it
        // off again at once.
        swipeRefresh.setRefreshing(true);
        if (systemCode == Constant.DEBUG_SYSTEM) {
            setImagesInDebugSystem();
        } else {
            getImgData(PAGE_START);
        }
    }

    private void loadMore() {
        getImgData(currPage +1 );
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Collects each item's file URL in adapter order, so positions in "default_list" match
        // those in "list" and "index".
        ArrayList<String> defaultImages=new ArrayList<>();
        for (int i=0;i< this.adapter.getData().size();i++){
            AttendanceRecordFileBean ad= this.adapter.getItem(i);
            String img = ad.getFile_url();
            defaultImages.add(img);
        }

        Bundle bundle=new Bundle();
        // Caps selection at nine images in the preview screen.
        bundle.putInt("max_select_count",9);
        bundle.putParcelable("travelbean", this.adapter.getItem(position));
        // The cast relies on the adapter's data being an ArrayList, which is what
        // setImagesInDebugSystem supplies.
        bundle.putParcelableArrayList("list", (ArrayList<AttendanceRecordFileBean>) this.adapter.getData());
        bundle.putInt("index",position);
        // Tells the preview whether editing is allowed, as decided in initQx.
        bundle.putBoolean("isEdit",isEdit);
        bundle.putStringArrayList("default_list",defaultImages);
        jump(MultiImagePreviewEditByTravlelActivity.class,bundle,RequestAndResultCode.REQUEST_CODE_TRAVEL_MULT_IMG);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both child screens end the same way: RESULT_OK makes this screen return RESULT_OK and
        // close, while any other result keeps it open with the grid unchanged.
        if (requestCode == RequestAndResultCode.REQUEST_CODE_TRAVEL_MULT_IMG) {
            if (resultCode == Activity.RESULT_OK)
            {
                setResult(Activity.RESULT_OK);
                finish();
            }
        } else if (requestCode == RequestAndResultCode.REQUEST_CODE_TRAVEL_ADD_IMG) { //进入编辑
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }

    /**
     * False until initQx grants editing; only read when the preview is opened.
     */
    private boolean isEdit = false;

    @Override
    public void click(final int pos) { //删除
        // Asks for confirmation first. Only the positive button shows the progress dialog and
        // starts the request, reading the item at pos at that moment. The negative button does
        // nothing beyond closing the dialog.
        new AlertDialog.Builder(this).setTitle("确定删除么？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mdialog.show();
                        //1.取出item
                        AttendanceRecordFileBean item = adapter.getItem(pos);
                        delItem(item.getId());
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();
    }

    private void delItem(String id) {
        // Only the debug-system path sends a delete request.
        if (systemCode == Constant.DEBUG_SYSTEM) {
            deleteItemInDebugSystem(id);
        }
    }

    private void getImgData(final int page) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes with RESULT_OK, matching onLeftClick; the base class's onKeyDown is not
        // called for any key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
        return false;
    }

    private void setImagesInDebugSystem() {
        // Stops the spinner first, since the data is local and ready at once.
        swipeRefresh.setRefreshing(false);
        // A missing record is handled the same as an empty image list.
        List<PersonRecordDetailBean.DataBean.RecordInfoBean.ImagesBean> images = recordInfoBean != null ? recordInfoBean.getImages() : null;
        if (images != null && images.size() > 0) {
            List<AttendanceRecordFileBean> changeBeans = new ArrayList<>();
            //bean数据转换
            for (PersonRecordDetailBean.DataBean.RecordInfoBean.ImagesBean imagesBean : images) {
                // Copies imgId, desc and url into the grid's item type; the imgId becomes the id
                // that a later delete posts.
                AttendanceRecordFileBean attendanceRecordFileBean = new AttendanceRecordFileBean(imagesBean.getImgId(), imagesBean.getDesc(), imagesBean.getUrl());
                changeBeans.add(attendanceRecordFileBean);
            }
            // For two images, two cells appear and loadSuccess runs; an empty or missing list
            // clears the grid and shows the empty view with "暂无信息".
            adapter.setNewData(changeBeans);
            loadManager.loadSuccess();
        } else {
            adapter.setNewData(null);
            loadManager.loadEmpty("暂无信息", R.mipmap.ic_empty_item);
        }
    }

    private void deleteItemInDebugSystem(String id) {
        // The uid comes from the stored "debugSystemUId" preference, not from the parcelled
        // record.
        HashMap params = new HashMap<>();
        params.put("uid", SharePreferenceUtils.getValueByString("debugSystemUId"));
        params.put("imgId", id);
        // On success the image is removed from recordInfoBean before onRefresh, because the grid
        // is rebuilt from that list; without the removal the deleted image would reappear.
        HttpUtil.doPost(ResponseBean.class, "deleteImg", params, new ICallBackData<ResponseBean>() {
            @Override
            public void onSuccess(ResponseBean dataBean) {
                mdialog.dismiss();
                ShowToast.showToast(dataBean.getMsg());
                deleteItemFromBean(id);
                onRefresh();
            }

            @Override
            public void onError(String errormsg) {
                // On failure the record and the grid are left as they were; only the error text is
                // shown.
                mdialog.dismiss();
                ShowToast.showToast(errormsg);
            }
        });
    }

    private void deleteItemFromBean(String id) {
        // Removes the first image whose imgId matches, and leaves the list unchanged when none
        // does. The break right after remove is needed, because with the standard list classes a
        // for-each that continues after a removal throws ConcurrentModificationException.
        List<PersonRecordDetailBean.DataBean.RecordInfoBean.ImagesBean> images = recordInfoBean.getImages();
        for (PersonRecordDetailBean.DataBean.RecordInfoBean.ImagesBean image : images) {
            if (image.getImgId().equals(id)) {
                images.remove(image);
                break;
            }
        }
    }

    private void addItemToBean(String id, String desc, String url) {
        PersonRecordDetailBean.DataBean.RecordInfoBean.ImagesBean changeBean = new PersonRecordDetailBean.DataBean.RecordInfoBean.ImagesBean(id, desc, url);
        List<PersonRecordDetailBean.DataBean.RecordInfoBean.ImagesBean> images = recordInfoBean.getImages();
        images.add(changeBean);
    }

    protected void visRightText(){
        // Hides the right title view, which is the 管理 toggle, so a view-only user cannot enter
        // delete mode.
        getTitleBar().getRightView().setVisibility(View.GONE);
    }

    /**
     * Each child screen is opened for a result, so onActivityResult receives its request code; the
     * bundle is optional, and the slide animations come from the shared library's resources.
     */
    protected void jump(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
        overridePendingTransition(com.galnovik.bttenlibrary.R.anim.right_in_anim,
                com.galnovik.bttenlibrary.R.anim.left_out_anim);
    }
}

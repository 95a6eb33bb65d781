/*
 * Searches a person's travel and attendance detail records and lists them, with pull-to-refresh,
 * load-more paging and per-row actions to upload images, edit or delete. The whole screen branches
 * on systemCode, which initView reads from preferences: the value 2 uses PersonRecordDetailAdapter
 * and HttpUtil.doGet against "checkOnWorkAttendanceDetail", and any other value uses
 * TravelScheduleDetailsAdapter and HttpManager.getTableVacationDetails. initListener and initData
 * rely on initView having already built the adapter that matches systemCode. currPage is the
 * shared paging state: a search or refresh resets it to 1, and loadMore advances it. Edit and
 * upload screens are opened with request code 2, and onActivityResult reloads page 1 when they
 * return. A delete shows a progress dialog, calls the delete service and then refreshes the list.
 */
package com.galnovik.urban.environmental.protection.ui.travelattendance.fragment.child;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnovik.bttenlibrary.base.ActivitySupport;
import com.galnovik.bttenlibrary.base.bean.ResponseBean;
import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.base.load.OnReloadListener;
import com.galnovik.bttenlibrary.util.DisplayUtil;
import com.galnovik.bttenlibrary.util.SharePreferenceUtils;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.mvparm.http.interf.ICallBackData;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.bean.TableVacationDetailsBean;
import com.galnovik.urban.environmental.protection.debugsystem.http.HttpUtil;
import com.galnovik.urban.environmental.protection.http.HttpManager;
import com.galnovik.urban.environmental.protection.http.subscriber.LoadSubscriber;
import com.galnovik.urban.environmental.protection.ui.attendance.BasicInfomationTuneoffActivity;
import com.galnovik.urban.environmental.protection.ui.attendance.BasicInformationBtActivity;
import com.galnovik.urban.environmental.protection.ui.travelattendance.fragment.adapter.TravelScheduleDetailsAdapter;
import com.galnovik.urban.environmental.protection.ui.travelattendance.fragment.bean.PersonRecordDetailBean;
import com.galnovik.urban.environmental.protection.ui.travelattendance.fragment.child.adapter.PersonRecordDetailAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;

import rx.Subscriber;

/**
 * Implements the refresh callback and the travel adapter's child-click callback; only the non-2
 * branch registers that callback, through setOnChildTypeClick.
 */
public class TravelScheduleDetailsSearch extends ActivitySupport implements SwipeRefreshLayout.OnRefreshListener, TravelScheduleDetailsAdapter.onChildTypeClick {

    private EditText ed_search;
    private TextView tv_cancel;
    private RecyclerView recyclerview;
    private ImageView img_clear;
    private TravelScheduleDetailsAdapter adapter;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * Page last requested or loaded, starting at 1. In the HttpManager branch, a failed later page
     * rolls it back by one.
     */
    private int currPage = 1;
    /**
     * Filled from the intent extra "admin_id" in initData; sent with every request and passed to
     * the edit and upload screens.
     */
    private String adminId;
    private LoadManager loadManager;
    /**
     * Created in initData; shown before a delete request and dismissed by delItem's subscriber.
     */
    private ProgressDialog mdialog;
    /**
     * Read once in initView with default 0; the value 2 selects the debug-system branch in every
     * method that checks it.
     */
    private int systemCode;
    private LinearLayout ll_toolbar;
    /**
     * In branch 2 it starts as the intent extra "me" (default 0) and is replaced by the first data
     * entry's value on each successful load.
     */
    int me;
    /**
     * Created only when systemCode is 2, while adapter is created only otherwise, so exactly one
     * of the two is non-null after initAdapter.
     */
    PersonRecordDetailAdapter personRecordDetailAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.tv_travel_schedule_search;
    }

    @Override
    protected void initView() {
        ll_toolbar = (LinearLayout) findView(R.id.ll_toolbar);
        // Must be read before initAdapter runs, because initAdapter chooses the adapter type from
        // this value.
        systemCode = SharePreferenceUtils.getValueByint("systemCode", 0);
        if (systemCode == 2){
            ll_toolbar.setBackgroundColor(0xff5281a2);
        }
        ed_search = (EditText) findView(R.id.ed_search);
        tv_cancel = (TextView) findView(R.id.tv_cancel);
        recyclerview = (RecyclerView) findView(R.id.recyclerview);
        img_clear = (ImageView) findView(R.id.img_clear);
        swipeRefresh = (SwipeRefreshLayout) findView(R.id.swipeRefresh);
        // Attached to the root view so it can switch the screen between content, empty and failure
        // states.
        loadManager = new LoadManager(tv_cancel.getRootView());
        initAdapter();
    }

    /**
     * Builds the list with a vertical LinearLayoutManager and one of two adapters. In branch 2 it
     * wires the child clicks inline; otherwise it delegates them to click.
     */
    private void initAdapter() {
        LinearLayoutManager mManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(mManager);
        if(systemCode == 2){
            personRecordDetailAdapter = new PersonRecordDetailAdapter(R.layout.travelscheduledetails_item);
            recyclerview.setAdapter(personRecordDetailAdapter);
            personRecordDetailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Record at the clicked position; each of the three child view ids starts a
                    // different action on it.
                    final PersonRecordDetailBean.DataBean.RecordInfoBean bean = personRecordDetailAdapter.getItem(position);
                    switch (view.getId()) {
                        case R.id.img_updata_img:
                            Bundle bundle = new Bundle();
                            bundle.putString("id",bean.getId());
                            bundle.putString("adminid",adminId);
                            bundle.putParcelable("KEY_ITEM_TRAVELSCHEDULEDETAILS_TO_UPDA", bean);
                            // "isjump" is false when the record already has images and true when
                            // it has none; for example, a record with 2 images sends isjump=false.
                            if (VerificationUtil.getSize(bean.getImages()) > 0) {
                                bundle.putBoolean("isjump", false);
                            } else {
                                bundle.putBoolean("isjump", true);
                            }
                            bundle.putInt("me", me);
                            // Request code 2 makes onActivityResult reload page 1 when the upload
                            // screen returns.
                            jump(TravelBaseUpdataImgActivity.class, bundle, 2);
                            break;
                        case R.id.img_edit:
                            if (bean != null) {
                                // Writing the constant first means a null type goes to the else
                                // branch rather than throwing, so only type "1" opens
                                // BasicInformationBtActivity.
                                if ("1".equals(bean.getType())) {
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putParcelable("KEY_ITEM_TRAVELSCHEDULEDETAILS_TO_UPDA", bean);
                                    bundle1.putString("admin_id", adminId);
                                    jump(BasicInformationBtActivity.class, bundle1, 2);
                                } else {
                                    Bundle bundle2 = new Bundle();
                                    bundle2.putString("admin_id", adminId);
                                    bundle2.putParcelable("KEY_ITEM_TRAVELSCHEDULEDETAILS_TO_UPDA", bean);
                                    jump(BasicInfomationTuneoffActivity.class, bundle2, 2);
                                }
                            }
                            break;
                        case R.id.img_del:
                            new AlertDialog.Builder(TravelScheduleDetailsSearch.this)
                                    .setTitle("确定删除这条记录吗？")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The dialog is shown before the request; delItem's
                                            // subscriber dismisses it on success or error. With no
                                            // bean, the screen closes instead.
                                            mdialog.show();
                                            if(bean != null){
                                                delItem(bean.getId());
                                            }else {
                                                finish();
                                            }
                                        }
                                    })
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    })
                                    .show();
                            break;
                    }
                }
            });
        }else {
            adapter = new TravelScheduleDetailsAdapter(R.layout.travelscheduledetails_item);
            recyclerview.setAdapter(adapter);
            // Routes the non-2 adapter's child clicks to click(pos, type) below.
            adapter.setOnChildTypeClick(this);
        }
    }

    @Override
    protected void initListener() {
        tv_cancel.setOnClickListener(this);
        swipeRefresh.setOnRefreshListener(this);
        ed_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query; every search restarts at page
                // 1 through the single-argument getData.
                if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                    playDi();
                    hideSoftByFocus();
                    swipeRefresh.setRefreshing(true);
                    currPage = 1;
                    getData(getTextView(ed_search));
                }
                // Returning false leaves the action unconsumed, so the default editor handling
                // still runs.
                return false;
            }
        });
        if(systemCode == 2){
            // Load-more is attached to whichever adapter initAdapter created; both routes end in
            // loadMore.
            personRecordDetailAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadMore();
                }
            }, recyclerview);
        }else {
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadMore();
                }
            }, recyclerview);
        }
        img_clear.setOnClickListener(this);
        // The clear icon starts hidden and its visibility then follows the text watcher.
        bindWatcher(ed_search, img_clear);
    }

    @Override
    protected void initData() {
        // Read here, after initAdapter, so the non-2 adapter only receives the id below.
        adminId = getIntent().getStringExtra("admin_id");
        initToolbar();
        // initData issues no request itself; the list fills on the first search or refresh.
        loadManager.loadSuccess();
        if(systemCode == 2){
            me = getIntent().getIntExtra("me",0);
        }else {
            adapter.setAdminid(adminId);
        }
        mdialog = new ProgressDialog(this);
        mdialog.setMessage("正在删除中...");
    }

    private void initToolbar() {
        // On KitKat and later, the toolbar grows by the status-bar height and takes it as top
        // padding. For example, a 100px toolbar with a 60px status bar becomes 160px high with
        // 60px top padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ll_toolbar.getLayoutParams();
            int statusBarHeight = DisplayUtil.getStatusBarHeight(this);
            params.height = params.height + statusBarHeight;
            ll_toolbar.setPadding(ll_toolbar.getPaddingLeft(), statusBarHeight, ll_toolbar.getPaddingRight(), 0);
        }
    }

    @Override
    protected String[] getPermissionArrays() {
        // No runtime permissions are requested, so both permission arrays are empty.
        return new String[0];
    }

    @Override
    protected int[] getPermissionInfoTips() {
        return new int[0];
    }

    /**
     * First-page load used by the search action. In the non-2 branch it always sends page "1"
     * through LoadSubscriber, which drives the load states and repeats the same search on reload.
     * Branch 2 ignores the argument and reads currPage and the edit text itself.
     */
    private void getData(final String search) {
        if(systemCode == 2){
            getDataInDebugSystem();
        }else {
            HttpManager.getTableVacationDetails(adminId, "", "", "", search, String.valueOf(1), new LoadSubscriber<>(loadManager, new LoadSubscriber.OnLoadResultListener<TableVacationDetailsBean>() {
                @Override
                public void onReload() {
                    getData(search);
                }

                @Override
                public void onResult(TableVacationDetailsBean tableVacationDetailsBean) {
                    swipeRefresh.setRefreshing(false);
                    currPage = 1;
                    // A non-empty result replaces the list; an empty one shows the empty-search
                    // state with its icon.
                    if (VerificationUtil.getSize(tableVacationDetailsBean.getData()) > 0) {
                        adapter.setNewData(tableVacationDetailsBean.getData());
                        loadManager.loadSuccess();
                    }else {
                        loadManager.loadEmpty("暂无搜索结果", R.mipmap.ic_empty_search);
                    }
                }
            }));
        }

    }

    /**
     * Paged load used by refresh and load-more. A plain Subscriber reports errors as a toast and
     * leaves the current list in place rather than showing the failure page.
     */
    private void getData(final int page, final String search) {
        if(systemCode == 2){
            getDataInDebugSystem();
        }else {
            final Subscriber<TableVacationDetailsBean> subscriber = new Subscriber<TableVacationDetailsBean>() {
                @Override
                public void onCompleted() {
                    swipeRefresh.setRefreshing(false);
                }

                @Override
                public void onError(Throwable e) {
                    swipeRefresh.setRefreshing(false);
                    ShowToast.showToast(TravelScheduleDetailsSearch.this, HttpManager.checkLoadError(e));
                    // For a failed later page, currPage steps back so the next load-more asks for
                    // the same page again; for example, a failing page 3 sets currPage to 2, and
                    // loadMore then requests 3. A failed page 1 only shows the toast.
                    if (page > 1) {
                        currPage = page - 1;
                        adapter.loadMoreFail();
                    }
                }

                @Override
                public void onNext(TableVacationDetailsBean bean) {
                    swipeRefresh.setRefreshing(false);
                    // Page 1 replaces the list; a later page appends and ends the load-more
                    // spinner.
                    currPage = page;
                    if (VerificationUtil.getSize(bean.getData()) > 0) {
                        if (currPage == 1) {
                            adapter.setNewData(bean.getData());
                        } else {
                            adapter.addData(bean.getData());
                            adapter.loadMoreComplete();
                        }
                        loadManager.loadSuccess();
                    } else {
                        // An empty page 1 shows the empty state. An empty later page marks the end
                        // of data, and false keeps the end footer visible.
                        if (currPage == 1) {
                            loadManager.loadEmpty("暂无搜索结果", R.mipmap.ic_empty_search);
                        } else {
                            loadManager.loadSuccess();
                            adapter.loadMoreEnd(false);
                        }
                    }
                }
            };
            HttpManager.getTableVacationDetails(adminId, "", "", "", search, String.valueOf(page), subscriber);
        }

    }


    /**
     * Hides the clear icon at first, then sets its visibility after every text change from
     * VerificationUtil.validator on the field.
     */
    private void bindWatcher(final EditText ed, final ImageView img) {
        img.setVisibility(View.GONE);
        ed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (VerificationUtil.validator(ed)) {
                    img.setVisibility(View.VISIBLE);
                } else {
                    img.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_clear:
                // Clearing only empties the search box; the list keeps the last results until the
                // next search or refresh.
                ed_search.setText("");
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Refresh always reloads page 1 through the paged getData, which in branch 2 reads
        // currPage, so the reset must come first.
        currPage = 1;
        getData(1, getTextView(ed_search));
    }

    private void loadMore() {
        // Incremented before the request because getDataInDebugSystem reads currPage directly
        // rather than taking a page argument.
        currPage = currPage + 1;
        getData(currPage, getTextView(ed_search));
    }

    @Override
    public void click(final int pos, int type) {
        if (type == 0) {
            TableVacationDetailsBean.DataBean bean = adapter.getItem(pos);
            Bundle bundle = new Bundle();
            bundle.putString("id",bean.getId());
            bundle.putString("adminid",adminId);
            bundle.putParcelable("KEY_ITEM_TRAVELSCHEDULEDETAILS_TO_UPDA", bean);
            if (VerificationUtil.getSize(adapter.getItem(pos).getImages()) > 0) {
                bundle.putBoolean("isjump", false);
            } else {
                bundle.putBoolean("isjump", true);
            }
            jump(TravelBaseUpdataImgActivity.class, bundle, 2);
        } else if (type == 1) {
            // Type "1" records open BasicInformationBtActivity, and every other type opens
            // BasicInfomationTuneoffActivity, both with request code 2.
            if (adapter.getItem(pos).getType().equals("1")) {
                TableVacationDetailsBean.DataBean bean = adapter.getItem(pos);
                Bundle bundle = new Bundle();
                bundle.putParcelable("KEY_ITEM_TRAVELSCHEDULEDETAILS_TO_UPDA", bean);
                bundle.putString("admin_id", adminId);
                jump(BasicInformationBtActivity.class, bundle, 2);
            } else {
                TableVacationDetailsBean.DataBean bean = adapter.getItem(pos);
                Bundle bundle = new Bundle();
                bundle.putString("admin_id", adminId);
                bundle.putParcelable("KEY_ITEM_TRAVELSCHEDULEDETAILS_TO_UPDA", bean);
                jump(BasicInfomationTuneoffActivity.class, bundle, 2);
            }
        } else if (type == 2) {
            new AlertDialog.Builder(this)
                    .setTitle("确定删除这条记录吗？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mdialog.show();
                            // The row is looked up again by pos when the delete is confirmed, not
                            // when the dialog opens.
                            delItem(adapter.getItem(pos).getId());
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .show();
        }
    }

    /**
     * Sends a delete for the given id. On success it toasts, dismisses the progress dialog and
     * refreshes page 1 so the removed row disappears; on error it dismisses the dialog and toasts
     * the text from checkLoadError.
     */
    public void delItem(String id) {
        final Subscriber<ResponseBean> subscriber = new Subscriber<ResponseBean>() {
            @Override
            public void onCompleted() {
                mdialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                mdialog.dismiss();
                ShowToast.showToast(TravelScheduleDetailsSearch.this, HttpManager.checkLoadError(e));
            }

            @Override
            public void onNext(ResponseBean bean) {
                ShowToast.showToast("删除成功");
                mdialog.dismiss();
                // onRefresh reloads page 1 in either branch, because getData(1, ...) falls through
                // to getDataInDebugSystem when systemCode is 2.
                onRefresh();
            }
        };
        HttpManager.delDetails(id, subscriber);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every jump on this screen uses request code 2, and resultCode is not checked, so
        // returning from any of them reloads page 1.
        if (requestCode == 2) {
            onRefresh();
        }
    }

    /**
     * Builds the query from the stored debug-system uid, adminId, the current search text and
     * currPage, and GETs "checkOnWorkAttendanceDetail". Results fill personRecordDetailAdapter or
     * switch the load state.
     */
    private void getDataInDebugSystem() {
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("uid",SharePreferenceUtils.getValueByString("debugSystemUId"));
        hashMap.put("admin_id",adminId);
        hashMap.put("key",ed_search.getText().toString());
        hashMap.put("page",String.valueOf(currPage));
        HttpUtil.doGet(PersonRecordDetailBean.class, "checkOnWorkAttendanceDetail", hashMap, new ICallBackData<PersonRecordDetailBean>() {
            @Override
            public void onSuccess(PersonRecordDetailBean body) {
                // Skips all view updates once the activity is finishing.
                if (!isFinishing()) {
                    swipeRefresh.setRefreshing(false);
                    // Shows the swipe layout again, because the error path below hides it.
                    swipeRefresh.setVisibility(View.VISIBLE);
                    if (VerificationUtil.getSize(body.getData()) > 0) {
                        // Only the first data entry is used: its me value goes to the adapter, and
                        // its recordInfo list becomes the rows.
                        me = body.getData().get(0).getMe();
                        personRecordDetailAdapter.setMe(me);
                        if (VerificationUtil.getSize(body.getData().get(0).getRecordInfo()) > 0) {
                            if (currPage == 1) {
                                personRecordDetailAdapter.setNewData(body.getData().get(0).getRecordInfo());
                            } else {
                                personRecordDetailAdapter.addData(body.getData().get(0).getRecordInfo());
                            }
                            loadManager.loadSuccess();
                            // Called for both first and later pages so the load-more footer stops
                            // spinning after each success.
                            personRecordDetailAdapter.loadMoreComplete();
                        } else {
                            if (currPage == 1) {
                                // An empty page 1 clears the list and shows the empty-record
                                // state; an empty later page ends load-more instead.
                                personRecordDetailAdapter.setNewData(null);
                                loadManager.loadEmpty("暂无记录信息", R.mipmap.ic_empty_item);
                            } else {
                                personRecordDetailAdapter.loadMoreEnd();
                                loadManager.loadSuccess();
                            }
                        }
                    } else {
                        if (currPage == 1) {
                            personRecordDetailAdapter.setNewData(null);
                            loadManager.loadEmpty("暂无记录信息", R.mipmap.ic_empty_item);
                        } else {
                            personRecordDetailAdapter.loadMoreEnd();
                            loadManager.loadSuccess();
                        }
                    }
                }

            }

            @Override
            public void onError(String err) {
                if (!isFinishing()) {
                    // On error the list is cleared, the swipe layout hidden and a failure view
                    // shown; its reload starts again from page 1. For example, an error on page 3
                    // then reloads page 1.
                    personRecordDetailAdapter.setNewData(null);
                    swipeRefresh.setRefreshing(false);
                    swipeRefresh.setVisibility(View.GONE);
                    loadManager.loadFail(err, new OnReloadListener() {
                        @Override
                        public void onReload() {
                            currPage = 1;
                            getDataInDebugSystem();
                        }
                    });
                }

            }
        });
    }
}

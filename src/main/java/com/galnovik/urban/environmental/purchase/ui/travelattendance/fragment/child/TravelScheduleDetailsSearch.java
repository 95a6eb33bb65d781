/*
 * Runs a search screen over attendance and trip detail records for one admin. The systemCode read
 * from preferences picks one of two modes: in debug mode a PersonRecordDetailAdapter is filled
 * through HttpUtil.doGet, and otherwise a TravelScheduleDetailsAdapter is filled through
 * HttpManager.getTableVacationDetails. The two modes share currPage, the search box, the swipe
 * refresh view and one LoadManager, which shows the success, empty and failure states. Row buttons
 * open the image, edit or delete flows. Every screen opened with request code 2 triggers a
 * page-one refresh when it returns, and so does a successful delete.
 */
package com.galnovik.urban.environmental.purchase.ui.travelattendance.fragment.child;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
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

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnovik.bttenlibrary.base.ActivitySupport;
import com.galnovik.bttenlibrary.base.bean.ResponseBean;
import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.base.load.OnReloadListener;
import com.galnovik.bttenlibrary.util.DisplayUtil;
import com.galnovik.bttenlibrary.util.SharePreferenceUtils;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.mvparm.http.interf.ICallBackData;
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.bean.TableVacationDetailsBean;
import com.galnovik.urban.environmental.purchase.http.HttpManager;
import com.galnovik.urban.environmental.purchase.http.HttpUtil;
import com.galnovik.urban.environmental.purchase.http.subscriber.LoadSubscriber;
import com.galnovik.urban.environmental.purchase.ui.attendance.BasicInfomationTuneoffActivity;
import com.galnovik.urban.environmental.purchase.ui.attendance.BasicInformationBtActivity;
import com.galnovik.urban.environmental.purchase.ui.travelattendance.fragment.bean.PersonRecordDetailBean;
import com.galnovik.urban.environmental.purchase.ui.travelattendance.fragment.child.adapter.PersonRecordDetailAdapter;
import com.galnovik.urban.environmental.purchase.ui.travelattendance.fragment.child.adapter.TravelScheduleDetailsAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;

import rx.Subscriber;
import com.galnovik.bttenlibrary.base.Constant;

/**
 * Implements the refresh listener for pull-to-refresh and the adapter's onChildTypeClick for row
 * buttons in the non-debug mode.
 */
public class TravelScheduleDetailsSearch extends ActivitySupport implements SwipeRefreshLayout.OnRefreshListener, TravelScheduleDetailsAdapter.onChildTypeClick {


    private LinearLayout ll_toolbar;

    private EditText ed_search;
    private ImageView img_clear;
    private TextView tv_cancel;
    private RecyclerView recyclerview;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * Created on the root view of the layout, so its empty, success and failure states cover the
     * whole screen.
     */
    private LoadManager loadManager;
    /**
     * Only set in the non-debug mode, and personRecordDetailAdapter only in debug mode, so any
     * code touching one must first check systemCode the same way initAdapter does.
     */
    private TravelScheduleDetailsAdapter adapter;
    /**
     * Read from the launching intent's "admin_id" extra, sent with every query and forwarded to
     * the screens opened from rows.
     */
    private String adminId;
    /**
     * Page of the list held so far, shared by search, refresh, load-more and the debug request,
     * which reads it directly instead of taking a parameter.
     */
    private int currPage = 1;
    /**
     * Shown by the delete confirmation before delItem runs and dismissed by delItem's callbacks;
     * it is created in initData.
     */
    private ProgressDialog mdialog;
    /**
     * Copied from preferences in initView, before initAdapter branches on it.
     */
    private int systemCode;
    /**
     * Debug-mode value first taken from the intent's "me" extra, then overwritten by each
     * successful response and passed to the image screen.
     */
    int me;
    PersonRecordDetailAdapter personRecordDetailAdapter;

    @Override
    protected String[] getPermissionArrays() {
        // Empty: this screen declares no permissions and, below, no permission tips.
        return new String[0];
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ptv_travel_schedule_search;
    }

    @Override
    protected int[] getPermissionInfoTips() {
        return new int[0];
    }

    @Override
    protected void initView() {
        ll_toolbar = findView(R.id.ll_toolbar);
        // Must be read before initAdapter is called a few lines down, since the choice of adapter
        // depends on it.
        systemCode = SharePreferenceUtils.getValueByint("systemCode", 0);
        if (systemCode == Constant.DEBUG_SYSTEM) {
            // Gives the toolbar a distinct colour in debug mode.
            ll_toolbar.setBackgroundColor(0xff5281a2);
        }
        ed_search = findView(R.id.ed_search);
        tv_cancel = findView(R.id.tv_cancel);
        recyclerview = findView(R.id.recyclerview);
        img_clear = findView(R.id.img_clear);
        swipeRefresh = findView(R.id.swipeRefresh);
        loadManager = new LoadManager(tv_cancel.getRootView());
        initAdapter();
    }

    /**
     * Installs exactly one adapter on the list according to systemCode and wires its row buttons.
     * initListener relies on that adapter already existing when it adds the load-more listener.
     */
    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(manager);
        if (systemCode==Constant.DEBUG_SYSTEM){
            personRecordDetailAdapter = new PersonRecordDetailAdapter(R.layout.ptravelscheduledetails_item);
            recyclerview.setAdapter(personRecordDetailAdapter);

            // In debug mode the row buttons are handled inline here; they mirror the type 0, 1 and
            // 2 branches of click below.
            personRecordDetailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter quickAdapter, View v, int pos) {
                    final PersonRecordDetailBean.DataBean.RecordInfoBean bean = personRecordDetailAdapter.getItem(pos);
                    int id = v.getId();
                    if (id == R.id.img_update_img) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", bean.getId());
                        bundle.putString("adminid", adminId);
                        bundle.putParcelable("KEY_ITEM_TRAVELSCHEDULEDETAILS_TO_UPDA", bean);
                        // "isjump" is false when the record already has images and true when it
                        // has none.
                        if (VerificationUtil.getSize(bean.getImages()) > 0) {
                            bundle.putBoolean("isjump", false);
                        } else {
                            bundle.putBoolean("isjump", true);
                        }
                        bundle.putInt("me", me);
                        jump(TravelBaseUpdataImgActivity.class, bundle, 2);
                    } else if (id == R.id.img_edit) {  // 编辑

                        if (bean!=null){
                            // Type "1" records open the BasicInformationBtActivity editor, and any
                            // other type opens BasicInfomationTuneoffActivity.
                            if ("1".equals(bean.getType())) {
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("KEY_ITEM_TRAVELSCHEDULEDETAILS_TO_UPDA", bean);
                                bundle.putString("admin_id", adminId);
                                jump(BasicInformationBtActivity.class, bundle, 2);
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("admin_id", adminId);
                                bundle.putParcelable("KEY_ITEM_TRAVELSCHEDULEDETAILS_TO_UPDA", bean);
                                jump(BasicInfomationTuneoffActivity.class, bundle, 2);
                            }
                        }

                    } else if (id == R.id.img_del) {
                        // Asks for confirmation first; the negative button does nothing, so
                        // cancelling leaves the list unchanged.
                        new AlertDialog.Builder(TravelScheduleDetailsSearch.this).setTitle("确定删除这条记录吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                               mdialog.show();
                                if (bean!=null){
                                    delItem(bean.getId());
                                }
                                else {
                                    // With no record behind the row the activity closes instead of
                                    // sending a delete.
                                    finish();
                                }
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).show();

                    }
                }
            });
        }
        else {
      adapter = new TravelScheduleDetailsAdapter(R.layout.ptravelscheduledetails_item);
        recyclerview.setAdapter(adapter);
        adapter.setOnChildTypeClick(this);
        }

    }

    /**
     * Uses both adapters and systemCode, so it depends on initView having built the adapter.
     */
    @Override
    protected void initListener() {
        tv_cancel.setOnClickListener(this);
        swipeRefresh.setOnRefreshListener(this);
        // Pressing search on the keyboard hides the keyboard, shows the spinner and restarts from
        // page 1. Any other editor action is ignored.
        ed_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                switch (i) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        playDi();
                        hideSoftByFocus();
                        swipeRefresh.setRefreshing(true);
                        currPage = 1;
                        // In non-debug mode this overload always asks for page "1". In debug mode
                        // the argument is ignored and the request reads the box text and currPage
                        // itself.
                        getData(getTextView(ed_search));
                        break;
                }
                // Returning false leaves the action unconsumed, so the platform's default handling
                // still runs after the search starts.
                return false;
            }
        });
        if (systemCode==Constant.DEBUG_SYSTEM){
            // Both branches route scrolling to the end of the list into loadMore, which advances
            // currPage.
            personRecordDetailAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadMore();
                }
            },recyclerview);
        }
        else {
      adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, recyclerview);
        }

        img_clear.setOnClickListener(this);
        bindWatcher(ed_search, img_clear);
    }

    /**
     * Starts the screen in the success state with no request, so nothing is listed until the user
     * searches or pulls to refresh.
     */
    @Override
    protected void initData() {
        adminId = getIntent().getStringExtra("admin_id");
        initToolbar();
        loadManager.loadSuccess();
        if (systemCode==Constant.DEBUG_SYSTEM){
            me = getIntent().getIntExtra("me",0);
        }else {
      // Passes the admin id to the non-debug adapter for its own use; in debug mode the "me" extra
      // is read instead.
      adapter.setAdminid(adminId);
        }
        mdialog = new ProgressDialog(this);
        mdialog.setMessage("正在删除中...");
    }

    /**
     * On API 19 and up, grows the toolbar by the status bar height and pads its top by the same
     * amount, keeping its contents below the status bar. For example, with a 24 px status bar a 48
     * px toolbar becomes 72 px with 24 px of top padding.
     */
    private void initToolbar() {
        if (Build.VERSION.SDK_INT >= 19) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_toolbar.getLayoutParams();
            int statusBarHeight = DisplayUtil.getStatusBarHeight(this);
            layoutParams.height += statusBarHeight;
            ll_toolbar.setPadding(ll_toolbar.getPaddingLeft(), statusBarHeight, ll_toolbar.getPaddingRight(), 0);
        }
    }

    /**
     * Keyboard-search path. Unlike the paged overload it goes through LoadSubscriber, so failures
     * show the LoadManager failure view, whose reload repeats the same search.
     */
    private void getData(final String search) {
        if (systemCode==Constant.DEBUG_SYSTEM){
            getDataInDebugSystem();
        }else {
            HttpManager.getTableVacationDetails(adminId, "", "", "", search, String.valueOf(1), new LoadSubscriber<TableVacationDetailsBean>(loadManager, new LoadSubscriber.OnLoadResultListener<TableVacationDetailsBean>() {
                @Override
                public void onReload() {
                    getData(search);
                }

                @Override
                public void onResult(TableVacationDetailsBean tableVacationDetailsBean) {
                    swipeRefresh.setRefreshing(false);
                    // The list is replaced rather than appended, so paging restarts at 1 after a
                    // fresh search.
                    currPage = 1;
                    if (VerificationUtil.getSize(tableVacationDetailsBean.getData()) > 0) {
                        adapter.setNewData(tableVacationDetailsBean.getData());
                        loadManager.loadSuccess();
                    } else {
                        // An empty result shows the empty view; the adapter's old rows are not
                        // cleared here.
                        loadManager.loadEmpty("暂无搜索结果", R.mipmap.ic_empty_search);
                    }
                }
            }));
        }

    }

    /**
     * Paged load used by refresh and load-more. currPage is only confirmed in onNext, and on
     * failure it is rolled back so the same page is asked for again.
     */
    private void getData(final int page, String search) {
        if (systemCode==Constant.DEBUG_SYSTEM){
            getDataInDebugSystem();
        }else {
        Subscriber<TableVacationDetailsBean> subscriber = new Subscriber<TableVacationDetailsBean>() {
            @Override
            public void onCompleted() {
                swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                swipeRefresh.setRefreshing(false);
                // loadMore has already advanced currPage before the request. For example, it moves
                // 2 to 3, page 3 fails and currPage returns to 2. A failed page 1 leaves currPage
                // as it was.
                if (page > 1) {
                    currPage = page - 1;
                    adapter.loadMoreFail();
                }
                ShowToast.showToast(TravelScheduleDetailsSearch.this, HttpManager.checkLoadError(e));
            }

            @Override
            public void onNext(TableVacationDetailsBean tableVacationDetailsBean) {
                swipeRefresh.setRefreshing(false);
                currPage = page;
                if (VerificationUtil.getSize(tableVacationDetailsBean.getData()) > 0) {
                    // Page 1 replaces the list and later pages are appended, and the adapter is
                    // told that the load-more finished.
                    if (currPage == 1) {
                        adapter.setNewData(tableVacationDetailsBean.getData());
                    } else {
                        adapter.addData(tableVacationDetailsBean.getData());
                        adapter.loadMoreComplete();
                    }
                    loadManager.loadSuccess();
                } else {
                    // No rows on page 1 means nothing matched. No rows on a later page marks the
                    // end of the list and stops further load-more calls.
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
     * The clear icon starts hidden and, after each edit, is shown only while
     * VerificationUtil.validator accepts the field's text.
     */
    private void bindWatcher(final EditText editText, final ImageView clearView) {
        clearView.setVisibility(View.GONE);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (VerificationUtil.validator(editText)) {
                    clearView.setVisibility(View.VISIBLE);
                } else {
                    clearView.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The base class sees the click first; this then handles the cancel and clear buttons it
        // registered.
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            finish();
        } else if (id == R.id.img_clear) {
            // Clearing the text also hides the clear icon through the watcher, but it does not
            // reload the list.
            ed_search.setText("");
        }
    }

    /**
     * Pull-to-refresh, also called after a delete or a return from a child screen; it resets
     * paging and reloads with the current box text.
     */
    @Override
    public void onRefresh() {
        currPage = 1;
        getData(1, getTextView(ed_search));
    }

    /**
     * Advances the shared page before the request; the non-debug path undoes this on failure.
     */
    private void loadMore() {
        currPage = currPage + 1;
        getData(currPage, getTextView(ed_search));
    }

    /**
     * Handles the non-debug adapter's row buttons: type 0 opens the image screen, 1 the matching
     * editor, 2 a delete confirmation. The same position indexes the adapter for every lookup.
     */
    @Override
    public void click(final int pos, int type) {
        if (type == 0) {
            TableVacationDetailsBean.DataBean item = adapter.getItem(pos);
            Bundle bundle = new Bundle();
            bundle.putString("id", adapter.getItem(pos).getId());
            bundle.putString("adminid", adminId);
            bundle.putParcelable("KEY_ITEM_TRAVELSCHEDULEDETAILS_TO_UPDA", item);
            if (VerificationUtil.getSize(adapter.getItem(pos).getImages()) > 0) {
                bundle.putBoolean("isjump", false);
            } else {
                bundle.putBoolean("isjump", true);
            }
            // Request code 2 is the one onActivityResult listens for, so the list reloads when
            // this screen closes.
            jump(TravelBaseUpdataImgActivity.class, bundle, 2);
        } else if (type == 1) {  //编辑
            if (adapter.getItem(pos).getType().equals("1")) {
                TableVacationDetailsBean.DataBean item = adapter.getItem(pos);
                Bundle bundle = new Bundle();
                bundle.putParcelable("KEY_ITEM_TRAVELSCHEDULEDETAILS_TO_UPDA", item);
                bundle.putString("admin_id", adminId);
                jump(BasicInformationBtActivity.class, bundle, 2);
            } else {
                TableVacationDetailsBean.DataBean item = adapter.getItem(pos);
                Bundle bundle = new Bundle();
                bundle.putString("admin_id", adminId);
                bundle.putParcelable("KEY_ITEM_TRAVELSCHEDULEDETAILS_TO_UPDA", item);
                jump(BasicInfomationTuneoffActivity.class, bundle, 2);
            }
        } else if (type == 2) { //删除
            // The position is captured when the dialog opens, and the row is looked up again only
            // when the user confirms.
            new AlertDialog.Builder(this).setTitle("确定删除这条记录吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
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
    }

    /**
     * The caller shows mdialog first; each callback dismisses it. Success shows a toast and
     * reloads page 1, and failure only shows the error.
     */
    public void delItem(String id) {
        HttpManager.delDetails(id, new Subscriber<ResponseBean>() {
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
            public void onNext(ResponseBean responseBean) {
                ShowToast.showToast("删除成功");
                mdialog.dismiss();
                // Reloads with the current search text so the deleted row disappears.
                onRefresh();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from a screen opened with code 2 refreshes, whatever resultCode it reports.
        if (requestCode == 2) {
            onRefresh();
        }
    }

    /**
     * Debug-mode query sent by both getData overloads and by the failure view's reload. It builds
     * its parameters from a stored uid, the admin id, the live search text and currPage. Records
     * sit inside the first element of the response's data list.
     */
    private void getDataInDebugSystem(){
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", SharePreferenceUtils.getValueByString("debugSystemUId"));
        map.put("admin_id", adminId);
        map.put("key",ed_search.getText().toString());
        map.put("page", String.valueOf(currPage));
        HttpUtil.doGet(PersonRecordDetailBean.class, "checkOnWorkAttendanceDetail", map, new ICallBackData<PersonRecordDetailBean>() {
            @Override
            public void onSuccess(PersonRecordDetailBean personRecordDetailBean) {
                // The callback can arrive after the activity starts closing, and then it touches
                // no views.
                if (isFinishing()) return;
                swipeRefresh.setRefreshing(false);
                swipeRefresh.setVisibility(View.VISIBLE);
                if (VerificationUtil.getSize(personRecordDetailBean.getData()) > 0){
                    // The first data element also carries "me", which is kept for later
                    // image-screen launches and given to the adapter before its rows are set.
                    me = personRecordDetailBean.getData().get(0).getMe();
                    personRecordDetailAdapter.setMe(me);
                    if (VerificationUtil.getSize(personRecordDetailBean.getData().get(0).getRecordInfo()) > 0){
                        // Page 1 replaces the rows and later pages append, and both mark the
                        // load-more done.
                        if (currPage == 1){
                            personRecordDetailAdapter.setNewData(personRecordDetailBean.getData().get(0).getRecordInfo());
                        }else {
                            personRecordDetailAdapter.addData(personRecordDetailBean.getData().get(0).getRecordInfo());
                        }
                        loadManager.loadSuccess();
                        personRecordDetailAdapter.loadMoreComplete();
                    }else {
                        // An empty first page clears the rows and shows the empty view; an empty
                        // later page ends load-more.
                        if (currPage == 1){
                            personRecordDetailAdapter.setNewData(null);
                            loadManager.loadEmpty("暂无记录信息", R.mipmap.ic_empty_item);
                        }else {
                            personRecordDetailAdapter.loadMoreEnd();
                            loadManager.loadSuccess();
                        }
                    }
                }else {
                    if (currPage == 1){
                        personRecordDetailAdapter.setNewData(null);
                        loadManager.loadEmpty("暂无记录信息", R.mipmap.ic_empty_item);
                    }else {
                        personRecordDetailAdapter.loadMoreEnd();
                        loadManager.loadSuccess();
                    }
                }
            }

            @Override
            public void onError(String errorInfo) {
                if (isFinishing()) return;
                // A failure clears the list and hides the refresh view so only the failure view
                // shows.
                personRecordDetailAdapter.setNewData(null);
                swipeRefresh.setRefreshing(false);
                swipeRefresh.setVisibility(View.GONE);
                loadManager.loadFail(errorInfo, new OnReloadListener() {
                    @Override
                    public void onReload() {
                        // Reloading from the failure view always starts again at page 1.
                        currPage = 1;
                        getDataInDebugSystem();
                    }
                });
            }
        });
    }
}

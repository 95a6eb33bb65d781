/*
 * Runs a keyword search over one admin's attendance and trip records and shows the results in a
 * paged, pull-to-refresh list. Pressing the keyboard's search action, pulling to refresh,
 * scrolling to the end of the list or returning from a child screen all end in
 * getDataInDebugSystem. That method sends the search text and currPage, then fills
 * PersonRecordDetailAdapter: page 1 replaces the list and later pages append to it. Row buttons
 * open the image, edit or delete flows. Every child screen is started with request code 2, and
 * onActivityResult then reloads from page 1. initView must run before initListener, because
 * initListener registers load-more on the adapter that initAdapter creates.
 */
package com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.KeyboardUtils;
import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.base.load.OnReloadListener;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.mvparm.http.interf.ICallBackData;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.PersonRecordDetailBean;
import com.galnovik.urban.environmental.debugging.bean.TableVacationDetailsBean;
import com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.attendance.BasicInfomationTuneoffActivity;
import com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.attendance.BasicInformationBtActivity;
import com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.details.TravelScheduleDetailsAdapter;
import com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.main.map.PersonRecordDetailAdapter;
import com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.main.table.HttpUtil;
import com.galnovik.urban.environmental.debugging.utils.UserUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.ts.titlebar.TitleBar;

import java.util.HashMap;
import com.galnovik.bttenlibrary.base.Constant;

public class TravelScheduleDetailsSearch extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, TravelScheduleDetailsAdapter.onChildTypeClick, View.OnClickListener {
    /**
     * Created in initData and shown when a delete is confirmed, so a delete dialog can only be
     * answered after initData has run.
     */
    private ProgressDialog mdialog;
    private SwipeRefreshLayout swipeRefresh;
    private TitleBar ll_toolbar;
    private ImageView img_clear;
    private EditText ed_search;
    private RecyclerView recyclerview;
    private TravelScheduleDetailsAdapter adapter;
    private TextView tv_cancel;
    private final int PAGE_START = 1;
    /**
     * Page number sent as "page". Search, refresh and the fail view's reload set it back to 1, and
     * loadMore increments it. The response handler compares it with 1 to decide whether to replace
     * the list or append to it.
     */
    private int currPage = PAGE_START;
    private LoadManager loadManager;
    /**
     * Read from the "admin_id" extra in initData. It is sent with each request and passed to child
     * screens under the key "adminid" or "admin_id", depending on the target screen.
     */
    private String adminId;
    PersonRecordDetailAdapter personRecordDetailAdapter;
    /**
     * Starts as the "me" extra (0 if absent). Each successful response that holds data overwrites
     * it with the first entry's value, which is then pushed to the adapter and forwarded to the
     * image update screen.
     */
    int me;
    /**
     * Set once when the activity is built. initAdapter and initListener branch on the same value,
     * so the adapter that initListener uses is the one that initAdapter created, and the other one
     * stays null. 2: only the debug system's records are searched here. It is not read from the
     * last login: a purchase login left with back returns to the debug screens with 1 stored.
     */
    private final int systemCode = Constant.DEBUG_SYSTEM;

    @Override
    protected int getLayoutId() {
        return R.layout.tv_travel_schedule_search;
    }


    @Override
    protected void initView() {
        ll_toolbar = findViewById(R.id.ll_toolbar);
        ed_search = findViewById(R.id.ed_search);
        tv_cancel = findViewById(R.id.tv_cancel);
        recyclerview = findViewById(R.id.recyclerview);
        img_clear = findViewById(R.id.img_clear);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        // LoadManager finds the layout's layout_load from tv_cancel's root view, so its empty,
        // fail and success states cover the list below the search field.
        loadManager = new LoadManager(tv_cancel.getRootView());
        initAdapter();

    }



    /**
     * Called from initView, so the adapter exists before initListener and initData use it.
     */
    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        if (systemCode == Constant.DEBUG_SYSTEM) {
            personRecordDetailAdapter = new PersonRecordDetailAdapter();
            recyclerview.setAdapter(personRecordDetailAdapter);
            personRecordDetailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {


                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, android.view.View view, final int position) {

                    // The row bean is looked up by the clicked position. Each child view id leads
                    // to its own flow.
                    final PersonRecordDetailBean.DataBean.RecordInfoBean bean = personRecordDetailAdapter.getItem(position);
                    switch (view.getId()) {
                        case R.id.img_update_img:
                            // The image screen receives the record id, the admin id, the record
                            // itself and "me". "isjump" is true only when the record has no
                            // images; for example, a record with 3 images sends false.
                            Bundle bundle = new Bundle();
                            bundle.putString("id", bean.getId());
                            bundle.putString("adminid", adminId);
                            bundle.putParcelable("KEY_ITEM_TRAVELSCHEDULEDETAILS_TO_UPDA", bean);
                            if (VerificationUtil.getSize(bean.getImages()) > 0) {
                                bundle.putBoolean("isjump", false);
                            } else {
                                bundle.putBoolean("isjump", true);
                            }
                            bundle.putInt("me", me);
                            // Request code 2 makes onActivityResult reload the list from page 1
                            // when the screen returns.
                            jump(TravelBaseUpdataImgActivity.class, bundle, 2);
                            break;
                        case R.id.img_edit:
                            if (bean != null) {
                                // Type "1" opens BasicInformationBtActivity. Any other type opens
                                // BasicInfomationTuneoffActivity, including a null type, because
                                // calling equals on the literal does not throw.
                                if ("1".equals(bean.getType())) {
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putParcelable("KEY_ITEM_TRAVELSCHEDULEDETAILS_TO_UPDA", bean);
                                    bundle1.putString("admin_id", adminId);
                                    jump(BasicInformationBtActivity.class, bundle1, 2);
                                } else {
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putString("admin_id", adminId);
                                    bundle1.putParcelable("KEY_ITEM_TRAVELSCHEDULEDETAILS_TO_UPDA", bean);
                                    jump(BasicInfomationTuneoffActivity.class, bundle1, 2);
                                }
                            }
                            break;
                        case R.id.img_del:
                            // The record is acted on only after the positive button is pressed.
                            // That button shows the progress dialog, then calls delItem with the
                            // record id, or finishes the activity if no bean was found at that
                            // position.
                            new AlertDialog.Builder(TravelScheduleDetailsSearch.this).setTitle("确定删除这条记录吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    mdialog.show();
                                    if (bean != null) {
                                        delItem(bean.getId());
                                    } else {
                                        finish();
                                    }
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }).show();
                            break;
                    }

                }
            });
        } else {
            adapter = new TravelScheduleDetailsAdapter(R.layout.travelscheduledetails_item);
            recyclerview.setAdapter(adapter);
            adapter.setOnChildTypeClick(TravelScheduleDetailsSearch.this);
        }


    }

    @Override
    protected void initListener() {
        tv_cancel.setOnClickListener(this);
        swipeRefresh.setOnRefreshListener(this);
        // Only IME_ACTION_SEARCH starts a query: it hides the keyboard, shows the refresh spinner,
        // resets to page 1 and fetches. Returning false lets the editor's default action handling
        // continue.
        ed_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                    KeyboardUtils.hideSoftInput(TravelScheduleDetailsSearch.this);
                    swipeRefresh.setRefreshing(true);
                    currPage = PAGE_START;
                    getData(getTextView(ed_search));
                }
                return false;
            }
        });
        if (systemCode == Constant.DEBUG_SYSTEM) {
            // Load-more is bound to the same RecyclerView. The adapter calls loadMore when the
            // list is scrolled to its end.
            personRecordDetailAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadMore();
                }
            }, recyclerview);
        } else {
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadMore();
                }
            }, recyclerview);
        }
        img_clear.setOnClickListener(this);
        // Toggles the clear icon to match the search field's content.
        bindWatcher(ed_search, img_clear);
    }

    @Override
    protected void initData() {
        adminId = getIntent().getStringExtra("admin_id");
        // Shows the list state straight away. No request is sent until the user searches,
        // refreshes or returns from a child screen.
        loadManager.loadSuccess();
        if (systemCode == Constant.DEBUG_SYSTEM) {
            // The intent's "me" is only a starting value until the first response replaces it.
            me = getIntent().getIntExtra("me", 0);
        } else {
            adapter.setAdminid(adminId);
        }
        mdialog = new ProgressDialog(this);
        mdialog.setMessage("正在删除中...");
    }

    /**
     * The text argument is not forwarded: getDataInDebugSystem reads the search field itself.
     */
    private void getData(String text) {
        if (systemCode == Constant.DEBUG_SYSTEM) {
            getDataInDebugSystem();
        }

    }

    /**
     * The request uses the currPage field, not the page argument. Callers set currPage before
     * calling.
     */
    private void getData(final int page, String text) {
        if (systemCode == Constant.DEBUG_SYSTEM) {
            getDataInDebugSystem();

        }

    }


    /**
     * The icon starts hidden. After each edit it is shown when VerificationUtil.validator accepts
     * the field and hidden otherwise.
     */
    private void bindWatcher(final EditText editText, final ImageView imageView) {
        imageView.setVisibility(View.GONE);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (VerificationUtil.validator(editText)) {
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;

            case R.id.img_clear:
                // Clearing the field does not start a new search, so the current results stay on
                // screen.
                ed_search.setText("");
                break;
        }

    }

    @Override
    public void onRefresh() {
        // Used by the swipe gesture and by onActivityResult. It always restarts from the first
        // page with the current search text.
        currPage = PAGE_START;
        getData(1, getTextView(ed_search));
    }

    private void loadMore() {
        // currPage is incremented before the request, so the response handler sees a value above 1
        // and appends instead of replacing.
        ++currPage;
        getData(currPage, getTextView(ed_search));

    }

    @Override
    public void click(final int pos, int clickType) {

        // Handles rows from TravelScheduleDetailsAdapter. clickType 0 opens the image screen, 1
        // opens the edit screen for the record's type, and 2 asks to confirm a delete. It follows
        // the same steps as the PersonRecordDetailAdapter row handler.
        if (clickType == 0) {
            //基本信息
            TableVacationDetailsBean.DataBean dataBean = adapter.getItem(pos);
            Bundle bundle = new Bundle();
            bundle.putString("id", adapter.getItem(pos).getId());
            bundle.putString("adminid", adminId);
            bundle.putParcelable("KEY_ITEM_TRAVELSCHEDULEDETAILS_TO_UPDA", dataBean);
            // As in the other row handler, "isjump" is true only when the record has no images.
            if (VerificationUtil.getSize(adapter.getItem(pos).getImages()) > 0) {
                bundle.putBoolean("isjump", false);
            } else {
                bundle.putBoolean("isjump", true);
            }
            jump(TravelBaseUpdataImgActivity.class, bundle, 2);

        } else if (clickType == 1) {
            //编辑
            if (adapter.getItem(pos).getType().equals("1")) {
                TableVacationDetailsBean.DataBean dataBean = adapter.getItem(pos);
                Bundle bundle = new Bundle();
                bundle.putParcelable("KEY_ITEM_TRAVELSCHEDULEDETAILS_TO_UPDA", dataBean);
                bundle.putString("admin_id", adminId);
                jump(BasicInformationBtActivity.class, bundle, 2);
            } else {
                TableVacationDetailsBean.DataBean dataBean = adapter.getItem(pos);
                Bundle bundle = new Bundle();
                bundle.putString("admin_id", adminId);
                bundle.putParcelable("KEY_ITEM_TRAVELSCHEDULEDETAILS_TO_UPDA", dataBean);
                jump(BasicInfomationTuneoffActivity.class, bundle, 2);
            }

        } else if (clickType == 2) {
            // The item id is read when the positive button is pressed, using the pos captured at
            // click time.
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

    public void delItem(String id) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every jump uses request code 2, so any return from a child screen reloads page 1,
        // whatever the result code, cancel included.
        if (requestCode == 2) {
            onRefresh();
        }
    }

    /**
     * The query sends uid, admin_id, the untrimmed search text as "key", and currPage as a string.
     * For example, loading the second page for "abc" sends key "abc" and page "2".
     */
    private void getDataInDebugSystem() {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", UserUtils.getUserInfo().getUid());
        map.put("admin_id", adminId);
        map.put("key", ed_search.getText().toString());
        map.put("page", String.valueOf(currPage));
        HttpUtil.doGet(PersonRecordDetailBean.class, "checkOnWorkAttendanceDetail",
                map, new ICallBackData<PersonRecordDetailBean>() {
                    @Override
                    public void onSuccess(PersonRecordDetailBean bean) {
                        // The callback can arrive after the activity has started finishing. In
                        // that case no views are touched.
                        if (isFinishing()) return;
                        swipeRefresh.setRefreshing(false);
                        swipeRefresh.setVisibility(View.VISIBLE);
                        // Only the first element of data is read. It carries "me" and the record
                        // list. loadMoreComplete lets the adapter ask for the next page again.
                        if (VerificationUtil.getSize(bean.getData()) > 0) {
                            me = bean.getData().get(0).getMe();
                            personRecordDetailAdapter.setMe(me);
                            if (VerificationUtil.getSize(bean.getData().get(0).getRecordInfo()) > 0) {
                                if (currPage == 1) {
                                    personRecordDetailAdapter.setNewData(bean.getData().get(0).getRecordInfo());
                                } else {
                                    personRecordDetailAdapter.addData(bean.getData().get(0).getRecordInfo());
                                }
                                loadManager.loadSuccess();
                                personRecordDetailAdapter.loadMoreComplete();
                                return;
                            }
                        }
                        // Reached when the response has no data or no records. On page 1 the list
                        // is cleared and the empty view is shown. On a later page (for example
                        // page 3 returning nothing) loadMoreEnd stops further load-more requests
                        // and the loaded rows stay visible.
                        if (currPage == 1) {
                            personRecordDetailAdapter.setNewData(null);
                            loadManager.loadEmpty("暂无记录信息", R.mipmap.ic_empty_item);
                        } else {
                            personRecordDetailAdapter.loadMoreEnd();
                            loadManager.loadSuccess();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (isFinishing()) return;
                        // A failure clears the list and hides the refresh layout so the fail view
                        // shows. Its reload resets to page 1 and calls this method directly.
                        personRecordDetailAdapter.setNewData(null);
                        swipeRefresh.setRefreshing(false);
                        swipeRefresh.setVisibility(View.GONE);
                        loadManager.loadFail(msg, new OnReloadListener() {
                            @Override
                            public void onReload() {
                                currPage = 1;
                                getDataInDebugSystem();
                            }
                        });
                    }
                });
    }

    /**
     * Extras are added only when a bundle is given. startActivityForResult delivers the request
     * code back to onActivityResult. The slide animation applies to this transition.
     */
    protected void jump(Class<?> dest, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, dest);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
        overridePendingTransition(com.galnovik.bttenlibrary.R.anim.right_in_anim, com.galnovik.bttenlibrary.R.anim.left_out_anim);
    }

    /**
     * Returns the trimmed text, or "" when the view is null.
     */
    protected String getTextView(TextView textView) {
        if (textView == null)
            return "";
        return textView.getText().toString().trim();
    }
}

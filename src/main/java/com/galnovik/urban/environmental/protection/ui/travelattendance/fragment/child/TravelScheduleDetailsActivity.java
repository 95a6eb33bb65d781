/*
 * Shows one person's business-trip and leave records: a header with avatar, name, role, a type
 * badge and a count, over a paged list that can be swiped to refresh and filtered. When systemCode
 * is 2, getDataInDebugSystem loads data with HttpUtil into PersonRecordDetailAdapter; otherwise
 * HttpManager.getTableVacationDetails feeds TravelScheduleDetailsAdapter. Two popups pick a
 * category and a subtype, and onRefresh and loadMore turn those picks into request codes through
 * setLeaveContent and setBussionContent. The currPage field is shared by onRefresh, loadMore and
 * the response callbacks. Row actions open upload, edit or delete flows, and onActivityResult
 * reloads the list afterwards. initView must run before initListener and initPop before any
 * refresh, because those steps read the adapters and lists that the earlier ones build.
 */
package com.galnovik.urban.environmental.protection.ui.travelattendance.fragment.child;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnovik.bttenlibrary.base.bean.ResponseBean;
import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.base.load.OnReloadListener;
import com.galnovik.bttenlibrary.util.SharePreferenceUtils;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.bttenlibrary.util.glide.GlideUtils;
import com.galnovik.mvparm.http.interf.ICallBackData;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.bean.TableVacationDetailsBean;
import com.galnovik.urban.environmental.protection.debugsystem.http.HttpUtil;
import com.galnovik.urban.environmental.protection.http.HttpManager;
import com.galnovik.urban.environmental.protection.http.subscriber.LoadSubscriber;
import com.galnovik.urban.environmental.protection.toolbar.ToolbarActivity;
import com.galnovik.urban.environmental.protection.ui.attendance.BaseAttendanceRecordActivity;
import com.galnovik.urban.environmental.protection.ui.attendance.BasicInfomationTuneoffActivity;
import com.galnovik.urban.environmental.protection.ui.attendance.BasicInformationBtActivity;
import com.galnovik.urban.environmental.protection.ui.travelattendance.fragment.adapter.TravalBusinessPop;
import com.galnovik.urban.environmental.protection.ui.travelattendance.fragment.adapter.TravalLeavePop;
import com.galnovik.urban.environmental.protection.ui.travelattendance.fragment.adapter.TravelScheduleDetailsAdapter;
import com.galnovik.urban.environmental.protection.ui.travelattendance.fragment.bean.PersonRecordDetailBean;
import com.galnovik.urban.environmental.protection.ui.travelattendance.fragment.child.adapter.PersonRecordDetailAdapter;
import com.galnovik.urban.environmental.protection.utils.CompatiblePopupwindow;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.joooonho.SelectableRoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Subscriber;

/**
 * 出差 休假 详情
 */

public class TravelScheduleDetailsActivity extends ToolbarActivity implements TravelScheduleDetailsAdapter.onChildTypeClick, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Record type codes: "1" is business trip and "2" is leave. They are compared with each
     * record's type and returned by setLeaveContent. Being compile-time constants, they can serve
     * as case labels in the String switches of onRefresh and loadMore.
     */
    public static final String TYPE_BUSINESS_TRIP = "1";
    public static final String TYPE_TUNE_OFF = "2";
    /**
     * Switches the screen between loading, empty, failed and content states.
     */
    private LoadManager loadManager;
    private RecyclerView recyclerview;
    private TextView tv_leave, tv_indoor_travel, tv_search;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * mleavePop holds the category list and mBusinessPopt holds the subtype list. initPop builds
     * both.
     */
    private CompatiblePopupwindow mleavePop, mBusinessPopt;
    private TravalLeavePop popLeaveAdapter;
    private TravalBusinessPop popBusinessAdapter;
    /**
     * The 1-based page of the list. onRefresh resets it to 1 and loadMore increments it before
     * requesting. The non-debug error callback moves it back one page, and getDataInDebugSystem
     * sends it as its "page" value.
     */
    private int currPage = 1;
    private String adminId;

    private SelectableRoundedImageView img_heard;
    private TextView tv_name, tv_job, tv_type, tv_taday_size;
    /**
     * These are the labels shown in the two popups, in adapter order. onRefresh and loadMore map a
     * selected index back to its label through these lists, so each list must be replaced together
     * with the matching addList call.
     */
    private ArrayList<String> leaveList;
    private ArrayList<String> businList;

    //出差，休假
    private TravelScheduleDetailsAdapter adapter;
    /**
     * Only one of adapter and personRecordDetailAdapter is created, depending on systemCode. The
     * other stays null, so every use of either is guarded by a systemCode check.
     */
    private PersonRecordDetailAdapter personRecordDetailAdapter;
    private TableVacationDetailsBean bean;
    /**
     * Shown when a delete is confirmed and dismissed by the delete callbacks. It is created in
     * initData.
     */
    private ProgressDialog mdialog;


    @Override
    protected int getLayoutResId() {
        return R.layout.travel_schedule_details_layout;
    }

    @Override
    protected void initView() {
        // topArea is the header block, which getDataInDebugSystem hides when the first page comes
        // back empty.
        topArea = (RelativeLayout) findViewById(R.id.top_area);
        recyclerview = (RecyclerView) findView(R.id.recyclerview);
        tv_leave = (TextView) findView(R.id.tv_leave);
        tv_indoor_travel = (TextView) findView(R.id.tv_indoor_travel);
        tv_search = (TextView) findView(R.id.tv_search);
        swipeRefresh = (SwipeRefreshLayout) findView(R.id.swipeRefresh);
        img_heard = (SelectableRoundedImageView) findView(R.id.img_heard);
        tv_name = (TextView) findView(R.id.tv_name);
        tv_job = (TextView) findView(R.id.tv_job);

        tv_type = (TextView) findView(R.id.tv_type);
        tv_taday_size = (TextView) findView(R.id.tv_taday_size);
        // The LoadManager is built on the root view of tv_leave, so its state views apply to the
        // whole window hierarchy.
        loadManager = new LoadManager(tv_leave.getRootView());

        // The adapters must exist before initListener attaches load-more listeners to them.
        initAdapter();
    }

    private void initAdapter() {
        LinearLayoutManager mManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(mManager);
        // When systemCode is 2, row child clicks are handled inline against RecordInfoBean items.
        // Otherwise the adapter forwards them to click(pos, type) through onChildTypeClick.
        if (systemCode == 2) {
            personRecordDetailAdapter = new PersonRecordDetailAdapter(R.layout.travelscheduledetails_item);
            recyclerview.setAdapter(personRecordDetailAdapter);
            personRecordDetailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The item is declared final so that the delete dialog's listener can still
                    // reach it after this method returns.
                    final PersonRecordDetailBean.DataBean.RecordInfoBean bean = (PersonRecordDetailBean.DataBean.RecordInfoBean) personRecordDetailAdapter.getItem(position);
                    switch (view.getId()) {
                        case R.id.img_updata_img://更新图片
                            Bundle bundle = new Bundle();
                            bundle.putString("id", bean.getId());
                            bundle.putString("adminid", adminId);
                            bundle.putParcelable("KEY_ITEM_TRAVELSCHEDULEDETAILS_TO_UPDA", bean);
                            // isjump is true only when the record is not flagged noUpload and has
                            // no images. For example, noUpload false with 0 images gives true,
                            // while noUpload false with 2 images gives false.
                            if (!bean.isNoUpload() && VerificationUtil.getSize(bean.getImages()) <= 0) {
                                bundle.putBoolean("isjump", true);
                            } else {
                                bundle.putBoolean("isjump", false);
                            }
                            // me comes from the latest debug response and is passed only in this
                            // mode.
                            bundle.putInt("me", me);
                            // Uses request code 2. onActivityResult refreshes on RESULT_OK or 150
                            // whatever the request code is.
                            jump(TravelBaseUpdataImgActivity.class, bundle, 2);
                            break;
                        case R.id.img_edit://编辑
                            // Records of type "1" open the business-trip form, and every other
                            // type opens the leave form.
                            if (bean != null) {
                                if (TYPE_BUSINESS_TRIP.equals(bean.getType())) {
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
                        case R.id.img_del://删除
                            new AlertDialog.Builder(TravelScheduleDetailsActivity.this).setTitle("确定删除这条记录吗？")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The progress dialog is shown before the request and
                                            // closed by deleteItemInDebugSystem's callbacks. A
                                            // null item finishes the activity instead.
                                            mdialog.show();
                                            if (bean != null) {
                                                delItem(bean.getId());
                                            } else {
                                                finish();
                                            }
                                        }
                                    })
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // AlertDialog closes itself on any button press, so
                                            // cancelling only dismisses it.
                                            return;
                                        }
                                    }).show();
                            break;
                    }
                }
            });
        } else {
            adapter = new TravelScheduleDetailsAdapter(R.layout.travelscheduledetails_item);
            recyclerview.setAdapter(adapter);
            adapter.setOnChildTypeClick(this);
        }
    }

    @Override
    protected void initListener() {
        tv_leave.setOnClickListener(this);
        tv_indoor_travel.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        swipeRefresh.setOnRefreshListener(this);
        // The adapter calls onLoadMoreRequested when the RecyclerView scrolls to its end, and each
        // such call runs loadMore with the current filters.
        if (systemCode == 2) {
            personRecordDetailAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadMore();
                }
            }, recyclerview);
            personRecordDetailAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadMore();
                }
            }, recyclerview);
        } else {
            // This is the same load-more wiring for the non-debug adapter.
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
        // adminId identifies whose records are shown. Every request sends it and it is forwarded
        // to the child screens.
        adminId = getIntent().getStringExtra("admin_id");
        setToolTitle("详情");
        setLeftImgResource(R.mipmap.ic_back);
        setRightImgResource(R.mipmap.ic_base_home_traval_top);
        // The first load reads no popup state, so it can start before initPop. Any later onRefresh
        // or loadMore needs initPop to have filled leaveList and businList.
        getData();
        initPop();
        // adapter exists only when systemCode is not 2, hence this guard.
        if (systemCode != 2)
            adapter.setAdminid(adminId);
        mdialog = new ProgressDialog(this);
        mdialog.setMessage("正在删除中...");
    }

    private void initPop() {
        // Both popups inflate their own copy of the same layout. The full-size ll_content area
        // closes its popup when tapped, and together with the transparent background and outside
        // touch this lets a tap anywhere dismiss the popup.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_item_type_pop, null);
        final ListView listView = (ListView) view.findViewById(R.id.listView);
        LinearLayout ll_content = (LinearLayout) view.findViewById(R.id.ll_content);

        // The last argument makes the popup focusable, so it takes input while it is shown.
        mleavePop = new CompatiblePopupwindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mleavePop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mleavePop.setOutsideTouchable(true);
        ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mleavePop.isShowing()) {
                    mleavePop.dismiss();
                }
            }
        });

        View view2 = LayoutInflater.from(this).inflate(R.layout.layout_item_type_pop, null);
        final ListView listView2 = (ListView) view2.findViewById(R.id.listView);
        LinearLayout ll_content2 = (LinearLayout) view2.findViewById(R.id.ll_content);
        mBusinessPopt = new CompatiblePopupwindow(view2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mBusinessPopt.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mBusinessPopt.setOutsideTouchable(true);
        ll_content2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBusinessPopt.isShowing()) {
                    mBusinessPopt.dismiss();
                }
            }
        });
        popBusinessAdapter = new TravalBusinessPop(this);
        listView2.setAdapter(popBusinessAdapter);
        listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Choosing a subtype marks it selected, shows its label, starts the spinner and
                // reloads from page 1 with the new filter.
                popBusinessAdapter.select(position);
                tv_indoor_travel.setText((CharSequence) popBusinessAdapter.getItem(position));
                swipeRefresh.setRefreshing(true);
                onRefresh();
                mBusinessPopt.dismiss();
            }
        });

        popLeaveAdapter = new TravalLeavePop(this);
        listView.setAdapter(popLeaveAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Choosing a category resets the subtype label and rebuilds the subtype list with
                // setPopData, which selects index 0. This must happen before onRefresh, or
                // onRefresh would read a subtype index that belongs to the old list.
                popLeaveAdapter.select(position);
                tv_leave.setText((CharSequence) popLeaveAdapter.getItem(position));
                tv_indoor_travel.setText("全部");
                setPopData();
                onRefresh();
                mleavePop.dismiss();
            }
        });

        // setLeftPopData must come first, because setPopData reads leaveList and the category
        // selection.
        setLeftPopData();
        setPopData();
    }

    /**
     * Three categories are offered, with index 0 ("全部", all) selected by default. setLeaveContent
     * maps them to "", "1" and "2".
     */
    private void setLeftPopData() {
        leaveList = new ArrayList<>();
        leaveList.add("全部");
        leaveList.add("出差");
        leaveList.add("休假");
        popLeaveAdapter.addList(leaveList, false);
        popLeaveAdapter.select(0);
    }

    private void setPopData() {
        businList = new ArrayList<>();

        // The subtype list depends on the selected category label and always starts with "全部" at
        // index 0. The "全部" category has only that entry. Each label here must match a string in
        // setBussionContent exactly, or it maps to "".
        switch (leaveList.get(popLeaveAdapter.getSelect())) {
            case "全部":
                businList.add("全部");
                break;
            case "出差":
                businList.add("全部");
                businList.add("市内出差");
                businList.add("市外出差");
                businList.add("海外出差");
                break;
            case "休假":
                businList.add("全部");
                businList.add("调休");
                businList.add("请假");
                businList.add("事假");
                businList.add("探亲假");
                businList.add("工伤");
                businList.add("丧假");
                businList.add("婚假");
                businList.add("产假");
                businList.add("护理假");
                businList.add("工间休");
                businList.add("产检假");
                businList.add("年假");
                businList.add("正常上班");
                break;
        }

        popBusinessAdapter.addList(businList, false);
        // Resets the subtype to the first entry whenever the list is rebuilt.
        popBusinessAdapter.select(0);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Each popup opens only if it is not already showing, and it drops down under the
            // label that was tapped.
            case R.id.tv_leave:
                if (!mleavePop.isShowing()) {
                    mleavePop.showAsDropDown(tv_leave);
                }
                break;
            case R.id.tv_indoor_travel:
                if (!mBusinessPopt.isShowing()) {
                    mBusinessPopt.showAsDropDown(tv_indoor_travel);
                }
                break;
            case R.id.tv_search:
                // The search screen receives adminId, plus me when systemCode is 2.
                Bundle bundle = new Bundle();
                bundle.putString("admin_id", adminId);
                if (systemCode ==2)
                    bundle.putInt("me", me);
                jump(TravelScheduleDetailsSearch.class, bundle, false);
                break;
        }
    }

    /**
     * Loads one filtered page. When systemCode is 2, the page argument is not passed on;
     * getDataInDebugSystem reads the currPage field instead, which onRefresh and loadMore set
     * before calling.
     */
    private void getData(final int page, String type, final String work_type, String rest_type) {
        if (systemCode == 2) {
            getDataInDebugSystem(type, work_type, rest_type);
        } else {
            Subscriber<TableVacationDetailsBean> subscriber = new Subscriber<TableVacationDetailsBean>() {
                @Override
                public void onCompleted() {
                    swipeRefresh.setRefreshing(false);
                }

                // On a failed later page, currPage moves back so that the next scroll asks for the
                // same page again. For example, if loadMore moved from 2 to 3 and the request
                // failed, currPage becomes 2 and the next loadMore requests 3 again. A failure on
                // page 1 only shows a toast.
                @Override
                public void onError(Throwable e) {
                    swipeRefresh.setRefreshing(false);
                    if (page > 1) {
                        currPage = page - 1;
                        adapter.loadMoreFail();
                    }
                    ShowToast.showToast(TravelScheduleDetailsActivity.this, HttpManager.checkLoadError(e));
                }

                @Override
                public void onNext(TableVacationDetailsBean tableVacationDetailsBean) {
                    swipeRefresh.setRefreshing(false);
                    currPage = page;
                    if (VerificationUtil.getSize(tableVacationDetailsBean.getData()) > 0) {
                        if (currPage == 1) {
                            adapter.setNewData(tableVacationDetailsBean.getData());
                        } else {
                            adapter.addData(tableVacationDetailsBean.getData());
                            adapter.loadMoreComplete();
                        }
                        loadManager.loadSuccess();
                    } else {
                        if (currPage == 1) {
                            loadManager.loadEmpty("暂无信息", R.mipmap.ic_empty_item);
                        } else {
                            loadManager.loadSuccess();
                            adapter.loadMoreEnd(false);
                        }
                    }
                }
            };
            // The page number is sent as a decimal string, for example "3".
            HttpManager.getTableVacationDetails(adminId, type, work_type, rest_type, "", String.valueOf(page), subscriber);
        }
    }

    /**
     * 获取数据
     */
    private void getData() {
        // The first load, with no filters. The nulls make the debug path leave out every filter
        // key. The non-debug path uses LoadSubscriber, which drives loadManager, and its onReload
        // repeats this method.
        if (systemCode == 2) {
            getDataInDebugSystem(null, null, null);
        } else {
            HttpManager.getTableVacationDetails(adminId, "", "", "", "", String.valueOf(1), new LoadSubscriber<>(loadManager, new LoadSubscriber.OnLoadResultListener<TableVacationDetailsBean>() {
                @Override
                public void onReload() {
                    getData();
                }

                @Override
                public void onResult(TableVacationDetailsBean tableVacationDetailsBean) {
                    swipeRefresh.setRefreshing(false);
                    currPage = 1;
                    // In the non-debug path only this first load fills the header. Filtered
                    // refreshes through getData(page, ...) leave it unchanged.
                    setTopData(tableVacationDetailsBean);
                    if (VerificationUtil.getSize(tableVacationDetailsBean.getData()) > 0) {
                        adapter.setNewData(tableVacationDetailsBean.getData());
                        loadManager.loadSuccess();
                    } else {
                        loadManager.loadEmpty("暂无信息", R.mipmap.ic_empty_item);
                    }
                }
            }));
        }
    }

    /**
     * 顶部数据
     *
     * @param tableVacationDetailsBean
     */
    private void setTopData(TableVacationDetailsBean tableVacationDetailsBean) {
        // Fills the header from the response. The avatar loads through Glide, with the default
        // person image as both placeholder and error image. The count view gets getOutside, with
        // "0" passed as the extra argument.
        String img = tableVacationDetailsBean.getImg();
        String username = tableVacationDetailsBean.getUsername();
        String job = tableVacationDetailsBean.getRole_name();
        Glide.with(this).asBitmap()
                .load(img)
                .apply(GlideUtils.getDefaultOptions()
                        .placeholder(R.mipmap.ic_person_default)
                        .error(R.mipmap.ic_person_default))
                .into(img_heard);
        VerificationUtil.setViewValue(tv_name, username);
        VerificationUtil.setViewValue(tv_job, job);

        String type = tableVacationDetailsBean.getType();
        VerificationUtil.setViewValue(tv_taday_size, tableVacationDetailsBean.getOutside(), "0");
        // Type "1" gets the business-trip badge and colours. Any other value, "2" included, gets
        // the leave style.
        if (type.equals(TYPE_BUSINESS_TRIP)) {
            tv_type.setText("出差");
            tv_type.setBackgroundResource(R.drawable.drawable_travel_item_right_sharp);
            tv_type.setTextColor(getResources().getColor(R.color.tralel_chedule_item_cc_dark));
        } else {
            tv_type.setText("休假 ");
            tv_type.setBackgroundResource(R.drawable.drawable_travel_item_right_xiujia_sharp);
            tv_type.setTextColor(getResources().getColor(R.color.travel_schedule_details_blue));
        }
    }

    @Override
    protected void actionLeft(View view) {
        super.actionLeft(view);
        // The back icon closes this screen.
        finish();
    }

    @Override
    protected void actionRight(View view) {
        super.actionRight(view);
        // The right toolbar icon opens BaseAttendanceRecordActivity with request code 101, and its
        // result also goes through onActivityResult.
        jump(BaseAttendanceRecordActivity.class, 101);
    }

    @Override
    protected String[] getPermissionArrays() {
        // This screen asks for no runtime permissions, so both arrays are empty.
        return new String[0];
    }

    @Override
    protected int[] getPermissionInfoTips() {
        return new int[0];
    }

    /**
     * 0 上传图片 1 编辑 2 删除
     *
     * @param pos
     * @param type
     */
    @Override
    public void click(final int pos, final int type) {
        // Unlike the inline handler used when systemCode is 2, this path reads
        // TableVacationDetailsBean items and does not pass me along.
        if (type == 0) {
            TableVacationDetailsBean.DataBean bean = adapter.getItem(pos);
            Bundle bundle = new Bundle();
            bundle.putString("id", adapter.getItem(pos).getId());
            bundle.putString("adminid", adminId);
            bundle.putParcelable("KEY_ITEM_TRAVELSCHEDULEDETAILS_TO_UPDA", bean);
            if (!bean.isNoUpload() && VerificationUtil.getSize(adapter.getItem(pos).getImages()) <= 0) {
                bundle.putBoolean("isjump", true);
            } else {
                bundle.putBoolean("isjump", false);
            }

            jump(TravelBaseUpdataImgActivity.class, bundle, 2);
        } else if (type == 1) {
            if (TYPE_BUSINESS_TRIP.equals(adapter.getItem(pos).getType())) {
                TableVacationDetailsBean.DataBean bean = adapter.getItem(pos);
                Bundle bundle1 = new Bundle();
                bundle1.putParcelable("KEY_ITEM_TRAVELSCHEDULEDETAILS_TO_UPDA", bean);
                bundle1.putString("admin_id", adminId);
                jump(BasicInformationBtActivity.class, bundle1, 2);
            } else {
                TableVacationDetailsBean.DataBean bean = adapter.getItem(pos);
                Bundle bundle2 = new Bundle();
                bundle2.putString("admin_id", adminId);
                bundle2.putParcelable("KEY_ITEM_TRAVELSCHEDULEDETAILS_TO_UPDA", bean);
                jump(BasicInfomationTuneoffActivity.class, bundle2, 2);
            }
        } else if (type == 2) {
            new AlertDialog.Builder(TravelScheduleDetailsActivity.this).setTitle("确定删除这条记录吗？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mdialog.show();
                            // The item is read from the adapter when the confirm button is tapped,
                            // using the position captured at click time.
                            delItem(adapter.getItem(pos).getId());
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            return;
                        }
                    }).show();
        }
    }

    public void delItem(String id) {
        // When systemCode is 2, deletion goes through deleteItemInDebugSystem. Otherwise
        // HttpManager.delDetails is used, and each of its callbacks closes the progress dialog.
        if (systemCode == 2) {
            deleteItemInDebugSystem(id);
        } else {
            Subscriber<ResponseBean> subscriber = new Subscriber<ResponseBean>() {
                @Override
                public void onCompleted() {
                    mdialog.dismiss();

                }

                @Override
                public void onError(Throwable e) {
                    mdialog.dismiss();
                    ShowToast.showToast(TravelScheduleDetailsActivity.this, HttpManager.checkLoadError(e));
                }

                @Override
                public void onNext(ResponseBean responseBean) {
                    ShowToast.showToast("删除成功");
                    mdialog.dismiss();
                    // After a successful delete, the list reloads from page 1 with the current
                    // filters.
                    onRefresh();
                }
            };
            HttpManager.delDetails(id, subscriber);
        }
    }

    @Override
    public void onRefresh() {
        // Maps the selected popup indices to labels and then to codes, and reloads page 1. For
        // example, category "出差" maps to "1" and subtype "市外出差" maps to "2", giving getData(1,
        // "1", "2", ""). Category "休假" with "年假" gives getData(1, "2", "", "12"). Category "全部"
        // maps to "", which takes the default branch with no filters.
        swipeRefresh.setRefreshing(true);
        int type = popLeaveAdapter.getSelect();
        int typeBuss = popBusinessAdapter.getSelect();
        String id_type = setLeaveContent(leaveList.get(type));
        String id_buss = setBussionContent(id_type, businList.get(typeBuss));
        // currPage is reset before the request, because the debug path reads the field rather than
        // the argument.
        currPage = 1;
        switch (id_type) {
            case TYPE_BUSINESS_TRIP:
                getData(currPage, id_type, id_buss, "");
                break;
            case TYPE_TUNE_OFF:
                getData(currPage, id_type, "", id_buss);
                break;
            default:
                getData(currPage, "", "", "");
                break;
        }
    }

    /**
     * Uses the same mapping as onRefresh but increments currPage first, so the next page is
     * requested under the filters currently selected.
     */
    private void loadMore() {
        int type = popLeaveAdapter.getSelect();
        int typeBuss = popBusinessAdapter.getSelect();
        String id_type = setLeaveContent(leaveList.get(type));
        String id_buss = setBussionContent(id_type, businList.get(typeBuss));
        currPage++;
        switch (id_type) {
            case TYPE_BUSINESS_TRIP:
                getData(currPage, id_type, id_buss, "");
                break;
            case TYPE_TUNE_OFF:
                getData(currPage, id_type, "", id_buss);
                break;
            default:
                getData(currPage, "", "", "");
                break;
        }
    }

    /**
     * 左侧pop
     *
     * @param type
     * @return
     */
    private String setLeaveContent(String type) {
        // An unknown label falls through the switch and returns "", which means no category
        // filter.
        String s = "";
        switch (type) {
            case "全部":
                s = "";
                break;
            case "出差":
                s = "1";
                break;
            case "休假":
                s = "2";
                break;
        }
        return s;
    }

    /**
     * 右侧pop
     *
     * @param type 左侧pop内容
     * @param id
     * @return
     */
    private String setBussionContent(String type, String id) {
        // Returns the subtype code for the given category code. "全部", an unmatched label or a
        // category other than "1" or "2" all give "", so the request sends no subtype.
        String s = "";
        switch (type) {
            case "1":
                if ("市内出差".equals(id))//市内出差 1 市外出差 2 海外出差 3
                    s = "1";
                else if ("市外出差".equals(id))
                    s = "2";
                else if ("海外出差".equals(id))
                    s = "3";
                else
                    s = "";
                break;
            case "2": //调休 1 请假 2 事假 3 探亲假 4 工伤 5 丧假 6 婚假 7 产假 8 护理假 9 工间休 10 产检假 11 年假 12 正常上班 13
                switch (id) {
                    case "调休":
                        s = "1";
                        break;
                    case "请假":
                        s = "2";
                        break;
                    case "事假":
                        s = "3";
                        break;
                    case "探亲假":
                        s = "4";
                        break;
                    case "工伤":
                        s = "5";
                        break;
                    case "丧假":
                        s = "6";
                        break;
                    case "婚假":
                        s = "7";
                        break;
                    case "产假":
                        s = "8";
                        break;
                    case "护理假":
                        s = "9";
                        break;
                    case "工间休":
                        s = "10";
                        break;
                    case "产检假":
                        s = "11";
                        break;
                    case "年假":
                        s = "12";
                        break;
                    case "正常上班":
                        s = "13";
                        break;
                    default:
                        s = "";
                        break;
                }
                break;
            default:
                break;
        }
        return s;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes after any child screen returns RESULT_OK or the custom code 150, whatever the
        // request code was. Other results, such as a cancel, leave the list as it is.
        if (resultCode == RESULT_OK || resultCode == 150)
            onRefresh();
    }

    /**
     * me is taken from the first data entry of the latest debug response and passed to the adapter
     * and to the child screens. It stays 0 until that response arrives.
     */
    private int me;

    /**
     * 调试系统获取数据
     */
    private void getDataInDebugSystem(final String type, final String work_type, final String rest_type) {
        // The query carries the uid stored under "debugSystemUId", admin_id and the current page.
        // Filters are added only when they are non-null and non-empty, so the nulls from getData()
        // and the "" values from onRefresh both leave them out.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("uid", SharePreferenceUtils.getValueByString("debugSystemUId"));
        hashMap.put("admin_id", adminId);
        hashMap.put("page", String.valueOf(currPage));
        if (type != null && !type.equals("")) hashMap.put("type", String.valueOf(type));
        if (work_type != null && !work_type.equals(""))
            hashMap.put("work_type", String.valueOf(work_type));
        if (rest_type != null && !rest_type.equals(""))
            hashMap.put("rest_type", String.valueOf(rest_type));
        HttpUtil.doGet(PersonRecordDetailBean.class, "checkOnWorkAttendanceDetail", hashMap, new ICallBackData<PersonRecordDetailBean>() {
            @Override
            public void onSuccess(PersonRecordDetailBean body) {
                // The guard skips all view updates once the activity is finishing.
                if (!isFinishing()) {
                    swipeRefresh.setRefreshing(false);
                    // swipeRefresh is made visible again here because onError hides it.
                    swipeRefresh.setVisibility(View.VISIBLE);
                    if (VerificationUtil.getSize(body.getData()) > 0) {
                        // Only the first data entry is used; it supplies me, the header and the
                        // records.
                        me = body.getData().get(0).getMe();
                        personRecordDetailAdapter.setMe(me);
                        setTopData(body.getData().get(0));
                        topArea.setVisibility(View.VISIBLE);
                        if (VerificationUtil.getSize(body.getData().get(0).getRecordInfo()) > 0) {
                            if (currPage == 1) {
                                personRecordDetailAdapter.setNewData(body.getData().get(0).getRecordInfo());
                            } else {
                                personRecordDetailAdapter.addData(body.getData().get(0).getRecordInfo());
                            }
                            loadManager.loadSuccess();

                            personRecordDetailAdapter.loadMoreComplete();
                            // The return skips the empty-page handling below.
                            return;
                        }
                    } else {
                        // An empty response on the first page hides the header area. It is shown
                        // again when a later response carries data.
                        if (currPage == 1) {
                            topArea.setVisibility(View.GONE);
                        }
                    }
                    // This is reached when data is empty or its first entry has no records. Page 1
                    // clears the list and shows the empty state, and a later page ends load-more.
                    if (currPage == 1) {
                        personRecordDetailAdapter.setNewData(null);
                        loadManager.loadEmpty("暂无记录信息", R.mipmap.ic_empty_item);
                    } else {
                        personRecordDetailAdapter.loadMoreEnd();
                        loadManager.loadSuccess();
                    }
                }
            }

            @Override
            public void onError(String err) {
                if (!isFinishing()) {
                    // A failure clears the list, hides the swipe area and shows the failure view.
                    // Reload restarts at page 1 with the same filters.
                    personRecordDetailAdapter.setNewData(null);
                    swipeRefresh.setRefreshing(false);
                    swipeRefresh.setVisibility(View.GONE);
                    loadManager.loadFail(err, new OnReloadListener() {
                        @Override
                        public void onReload() {
                            currPage = 1;
                            getDataInDebugSystem(type, work_type, rest_type);
                        }
                    });
                }
            }
        });
    }

    /**
     * topArea is assigned in initView and toggled by the debug load.
     */
    private RelativeLayout topArea;

    /**
     * Fills the header from a debug response in the same way as the other overload, except that
     * getOutside is converted with String.valueOf first.
     */
    private void setTopData(PersonRecordDetailBean.DataBean tableVacationDetailsBean) {
        String img = tableVacationDetailsBean.getImg();
        String username = tableVacationDetailsBean.getUsername();
        String job = tableVacationDetailsBean.getRole_name();
        Glide.with(this).asBitmap()
                .load(img)
                .apply(GlideUtils.getDefaultOptions()
                        .placeholder(R.mipmap.ic_person_default)
                        .error(R.mipmap.ic_person_default))
                .into(img_heard);
        VerificationUtil.setViewValue(tv_name, username);
        VerificationUtil.setViewValue(tv_job, job);

        String type = tableVacationDetailsBean.getType();
        VerificationUtil.setViewValue(tv_taday_size, String.valueOf(tableVacationDetailsBean.getOutside()), "0");
        if (type.equals(TYPE_BUSINESS_TRIP)) {
            tv_type.setText("出差");
            tv_type.setBackgroundResource(R.drawable.drawable_travel_item_right_sharp);
            tv_type.setTextColor(getResources().getColor(R.color.tralel_chedule_item_cc_dark));
        } else {
            tv_type.setText("休假 ");
            tv_type.setBackgroundResource(R.drawable.drawable_travel_item_right_xiujia_sharp);
            tv_type.setTextColor(getResources().getColor(R.color.travel_schedule_details_blue));
        }
    }

    /**
     * 删除记录
     */
    private void deleteItemInDebugSystem(String id) {
        // Sends the delete as a POST to "deleteRecord" with the stored uid and the record id. The
        // mvparm ResponseBean and ShowToast are fully qualified because the imported names refer
        // to the bttenlibrary classes. Both callbacks close the progress dialog and show the
        // server message or the error, and a success reloads the list with the current filters.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("uid", SharePreferenceUtils.getValueByString("debugSystemUId"));
        hashMap.put("id", id);
        HttpUtil.doPost(com.galnovik.mvparm.http.ResponseBean.class, "deleteRecord", hashMap, new ICallBackData<com.galnovik.mvparm.http.ResponseBean>() {
            @Override
            public void onSuccess(com.galnovik.mvparm.http.ResponseBean body) {
                mdialog.dismiss();
                com.galnovik.mvparm.util.ShowToast.showToast(body.getMsg());
                onRefresh();
            }

            @Override
            public void onError(String err) {
                mdialog.dismiss();
                com.galnovik.mvparm.util.ShowToast.showToast(err);
            }
        });
    }
}

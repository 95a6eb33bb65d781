/*
 * Shows one person's travel and leave records under a header (avatar, name, role, record type,
 * count), with two dropdown filters, pull-to-refresh, paging and per-record upload, edit and
 * delete actions. systemCode picks one of two backends: for Constant.DEBUG_SYSTEM it uses HttpUtil
 * with PersonRecordDetailAdapter, and otherwise HttpManager with TravelScheduleDetailsAdapter.
 * Filter choices are held as positions in leaveList and businList; onRefresh and loadMore turn
 * them into request codes through setLeaveContent and setBussionContent and pass them to getData.
 * currPage is the paging state that these methods and both response handlers share. initListener
 * and initData use the adapter that initView creates, and onRefresh needs initPop to have filled
 * both lists first.
 */
package com.galnovik.urban.environmental.purchase.ui.travelattendance.fragment.child;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnovik.bttenlibrary.base.bean.ResponseBean;
import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.base.load.OnReloadListener;
import com.galnovik.bttenlibrary.ui.toolbar.ToolbarActivity;
import com.galnovik.bttenlibrary.util.SharePreferenceUtils;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.bttenlibrary.util.glide.GlideUtils;
import com.galnovik.mvparm.http.interf.ICallBackData;
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.bean.TableVacationDetailsBean;
import com.galnovik.urban.environmental.purchase.http.HttpManager;
import com.galnovik.urban.environmental.purchase.http.HttpUtil;
import com.galnovik.urban.environmental.purchase.http.subscriber.LoadSubscriber;
import com.galnovik.urban.environmental.purchase.ui.attendance.BaseAttendanceRecordActivity;
import com.galnovik.urban.environmental.purchase.ui.attendance.BasicInfomationTuneoffActivity;
import com.galnovik.urban.environmental.purchase.ui.attendance.BasicInformationBtActivity;
import com.galnovik.urban.environmental.purchase.ui.travelattendance.fragment.adapter.TravalBusinessPop;
import com.galnovik.urban.environmental.purchase.ui.travelattendance.fragment.adapter.TravalLeavePop;
import com.galnovik.urban.environmental.purchase.ui.travelattendance.fragment.bean.PersonRecordDetailBean;
import com.galnovik.urban.environmental.purchase.ui.travelattendance.fragment.child.adapter.PersonRecordDetailAdapter;
import com.galnovik.urban.environmental.purchase.ui.travelattendance.fragment.child.adapter.TravelScheduleDetailsAdapter;
import com.galnovik.urban.environmental.purchase.utils.CompatiblePopupwindow;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.joooonho.SelectableRoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Subscriber;
import com.galnovik.urban.environmental.purchase.utils.RequestAndResultCode;
import com.galnovik.bttenlibrary.base.Constant;

/**
 * 差旅日程详情
 */
public class TravelScheduleDetailsActivity extends ToolbarActivity implements TravelScheduleDetailsAdapter.onChildTypeClick
        , SwipeRefreshLayout.OnRefreshListener {

    /**
     * Category codes; setLeaveContent produces the same "1" and "2" values, and setTopData and the
     * edit branches compare record types against them as literals.
     */
    public static final String TYPE_BUSINESS_TRIP = "1";//出差
    public static final String TYPE_TUNE_OFF = "2";//假

    private RecyclerView recyclerview;
    private TextView tv_leave;
    private TextView tv_indoor_travel;
    private TextView tv_search;
    private SwipeRefreshLayout swipeRefresh;
    private TravelScheduleDetailsAdapter adapter;
    private SelectableRoundedImageView img_heard;//头像
    private TextView tv_name;//姓名
    private TextView tv_job;//职位
    private TextView tv_type;//类型 出差或者休假
    private TextView tv_taday_size;
    /**
     * initAdapter creates only one of adapter and personRecordDetailAdapter, chosen by systemCode,
     * so code that touches either one is guarded by the same systemCode check.
     */
    private PersonRecordDetailAdapter personRecordDetailAdapter;//systemCode为2时的适配器
    private LoadManager loadManager;
    private ProgressDialog mdialog;
    /**
     * One-based page of the latest request. onRefresh resets it to 1 and loadMore increments it;
     * the debug request reads it directly, and a failed non-debug load-more rolls it back.
     */
    private int currPage = 1;
    private String adminId;
    private TableVacationDetailsBean bean;
    private CompatiblePopupwindow mleavePop;
    private CompatiblePopupwindow mBusinessPopt;
    private TravalBusinessPop popBusinessAdapter;
    private TravalLeavePop popLeaveAdapter;
    /**
     * Set from the first data entry of a debug-system response, then handed to the list adapter,
     * the upload screen and the search screen.
     */
    private int me;//区分是本人还是下属
    private RelativeLayout topArea;
    /**
     * Labels behind the two popups; the positions returned by the popup adapters' getSelect index
     * into these lists, so their order must match what each popup adapter shows.
     */
    private ArrayList<String> leaveList;
    private ArrayList<String> businList;

    @Override
    protected int getLayoutResId() {
        return R.layout.ptravel_schedule_details_layout;
    }

    @Override
    protected void initView() {
        topArea = findViewById(R.id.top_area);
        recyclerview = findView(R.id.recyclerview);
        tv_leave = findView(R.id.tv_leave);
        tv_indoor_travel = findView(R.id.tv_indoor_travel);
        tv_search = findView(R.id.tv_search);
        swipeRefresh = findView(R.id.swipeRefresh);
        //头部
        img_heard = findView(R.id.img_heard);
        tv_name = findView(R.id.tv_name);
        tv_job = findView(R.id.tv_job);
        tv_type = findView(R.id.tv_type);
        tv_taday_size = findView(R.id.tv_taday_size);
        // The load states show in the layout's layout_load over the list.
        loadManager = new LoadManager(tv_leave.getRootView());
        // The adapter must exist before initListener attaches load-more listeners and before
        // initData sets the admin id on it.
        initAdapter();
    }

    /**
     * Chooses the list adapter by systemCode. In the debug system, item-child clicks are handled
     * here by view id; otherwise TravelScheduleDetailsAdapter calls back into click(pos, type).
     */
    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(layoutManager);
        if (systemCode == Constant.DEBUG_SYSTEM) {
            personRecordDetailAdapter = new PersonRecordDetailAdapter(R.layout.ptravelscheduledetails_item);
            recyclerview.setAdapter(personRecordDetailAdapter);
            personRecordDetailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The record under the tapped row; the edit and delete branches check it for
                    // null before use.
                    final PersonRecordDetailBean.DataBean.RecordInfoBean bean = personRecordDetailAdapter.getItem(position);
                    int id = view.getId();
                    if (id == R.id.img_update_img) {//上传图片
                        Bundle args = new Bundle();
                        args.putString("id", bean.getId());
                        args.putString("adminid", adminId);
                        args.putParcelable("KEY_ITEM_TRAVELSCHEDULEDETAILS_TO_UPDA", bean);
                        // isjump is true only when the record needs an upload and has no images
                        // yet: noUpload false with 0 images gives true, while noUpload true, or 2
                        // images present, gives false.
                        if (bean.isNoUpload() || VerificationUtil.getSize(bean.getImages()) > 0) {
                            //是否需要上传
                            args.putBoolean("isjump", false);
                        } else {
                            args.putBoolean("isjump", true);
                        }
                        args.putInt("me", me);
                        // Request code 2; onActivityResult refreshes the list when the screen
                        // returns RESULT_OK.
                        jump(TravelBaseUpdataImgActivity.class, args, 2);
                    } else if (id == R.id.img_edit) {//编辑
                        if (bean != null) {
                            // A record type of "1" opens the business-trip editor; any other type,
                            // including "2", opens the leave editor. Both receive the record and
                            // the admin id.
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
                    } else if (id == R.id.img_del) {//删除
                        new AlertDialog.Builder(TravelScheduleDetailsActivity.this)
                                .setTitle("确定删除这条记录吗？")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        //删除这条数据
                                        mdialog.show();
                                        if (bean != null) {
                                            delItem(bean.getId());
                                        } else {
                                            // With no record to delete, the screen is closed
                                            // instead of sending a request.
                                            finish();
                                        }
                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {//添加取消
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).show();
                    }
                }
            });
        } else {
            adapter = new TravelScheduleDetailsAdapter(R.layout.ptravelscheduledetails_item);
            recyclerview.setAdapter(adapter);
            adapter.setOnChildTypeClick(this);
        }
    }

    @Override
    protected void initListener() {
        // setOnClickListener(this) compiles only because the base activity is a
        // View.OnClickListener; the onClick override below routes these views by id.
        tv_leave.setOnClickListener(this);
        tv_indoor_travel.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        swipeRefresh.setOnRefreshListener(this);
        if (systemCode == Constant.DEBUG_SYSTEM) {
            // Each load-more request calls loadMore, which advances currPage and reuses the
            // current filter selections.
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
            // Non-debug paging; getData's subscriber reports loadMoreComplete, loadMoreFail or
            // loadMoreEnd back to this adapter.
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
        // The person whose records are shown; it is sent with every request and passed to every
        // child screen. It is null when the intent has no "admin_id" extra.
        adminId = getIntent().getStringExtra("admin_id");
        setToolTitle("详情");
        setLeftImgResource(R.mipmap.ic_back);
        setRightImgResource(R.mipmap.ic_base_home_traval_top);
        // The first load is always unfiltered page 1, and only this path fills the header in the
        // non-debug branch.
        getData();
        // Fills leaveList and businList, which onRefresh and loadMore read; any refresh before
        // this point would fail on those null lists.
        initPop();
        if (systemCode != Constant.DEBUG_SYSTEM) {
            adapter.setAdminid(adminId);
        }
        // Used only by the delete flows, which show it before calling delItem.
        mdialog = new ProgressDialog(this);
        mdialog.setMessage("正在删除中...");
    }

    private void initPop() {
        //左边的pop
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_item_type_pop, null);
        ListView listView = inflate.findViewById(R.id.listView);
        LinearLayout ll_content = inflate.findViewById(R.id.ll_content);
        mleavePop = new CompatiblePopupwindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mleavePop.setBackgroundDrawable(new ColorDrawable(0));
        mleavePop.setOutsideTouchable(true);
        ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mleavePop.isShowing()) {
                    mleavePop.dismiss();
                }
            }
        });
        //右边的弹出框
        View inflate2 = LayoutInflater.from(this).inflate(R.layout.layout_item_type_pop, null);
        ListView listView2 = inflate2.findViewById(R.id.listView);
        LinearLayout ll_content2 = inflate2.findViewById(R.id.ll_content);
        mBusinessPopt = new CompatiblePopupwindow(inflate2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mBusinessPopt.setBackgroundDrawable(new ColorDrawable(0));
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
        // Picking a subtype marks it selected, shows its label on the anchor, and reloads page 1
        // with the new filter.
        listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popBusinessAdapter.select(position);
                tv_indoor_travel.setText(popBusinessAdapter.getItem(position));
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
                // Picking a category resets the subtype: setPopData rebuilds businList and selects
                // position 0 ("全部"), so the refresh filters by category alone until a subtype is
                // chosen.
                popLeaveAdapter.select(position);
                tv_leave.setText(popLeaveAdapter.getItem(position));
                tv_indoor_travel.setText("全部");
                setPopData();
                onRefresh();
                mleavePop.dismiss();
            }
        });
        // Order matters: setPopData reads leaveList at the selected category position, so
        // setLeftPopData must fill it first.
        setLeftPopData();
        setPopData();
    }

    /**
     * Builds the category list ("全部", business trip, leave) and selects position 0;
     * setLeaveContent maps these labels to "", "1" and "2".
     */
    private void setLeftPopData() {
        leaveList = new ArrayList<>();
        leaveList.add("全部");
        leaveList.add("出差");
        leaveList.add("休假");
        popLeaveAdapter.addList(leaveList, false);
        popLeaveAdapter.select(0);
    }

    /**
     * Rebuilds the subtype list for the selected category. Every case puts "全部" first, and
     * select(0) picks it, so businList.get(getSelect()) stays in range after a category change.
     */
    private void setPopData() {
        businList = new ArrayList<>();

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
        popBusinessAdapter.select(0);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_leave) {
            if (!mleavePop.isShowing()) {
                mleavePop.showAsDropDown(tv_leave);
            }
        } else if (id == R.id.tv_indoor_travel) {
            if (!mBusinessPopt.isShowing()) {
                mBusinessPopt.showAsDropDown(tv_indoor_travel);
            }
        } else if (id == R.id.tv_search) {
            Bundle bundle = new Bundle();
            bundle.putString("admin_id", adminId);
            // The search screen needs to know whether the records belong to the user or to a
            // subordinate only in the debug system.
            if (systemCode == Constant.DEBUG_SYSTEM) {
                //需要区分是本人还是下属
                bundle.putInt("me", me);
            }
            jump(TravelScheduleDetailsSearch.class, bundle, false);
        }
    }

    /**
     * Filtered load for one page. The debug branch ignores page and reads currPage, which
     * onRefresh and loadMore set before calling. The other branch updates currPage only from the
     * response handlers.
     */
    private void getData(final int page, String type, String work_type, String rest_type) {
        if (systemCode == Constant.DEBUG_SYSTEM) {
            getDataInDebugSystem(type, work_type, rest_type);
        } else {
            Subscriber<TableVacationDetailsBean> subscriber = new Subscriber<TableVacationDetailsBean>() {
                @Override
                public void onCompleted() {
                    swipeRefresh.setRefreshing(false);
                }

                @Override
                public void onError(Throwable e) {
                    swipeRefresh.setRefreshing(false);
                    // On a failed load-more, currPage falls back so the next attempt asks for the
                    // same page: loadMore moves to 3, the request fails, currPage becomes 2, and
                    // the next loadMore asks for 3 again. A failed page 1 only shows a toast.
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
                        // Page 1 replaces the list contents, while later pages append and close
                        // the adapter's load-more state.
                        if (currPage == 1) {
                            adapter.setNewData(tableVacationDetailsBean.getData());

                        } else {
                            adapter.addData(tableVacationDetailsBean.getData());
                            adapter.loadMoreComplete();
                        }
                        loadManager.loadSuccess();
                    } else {
                        // An empty page 1 shows the empty view. An empty later page keeps the list
                        // shown and tells the adapter there are no more pages.
                        if (currPage == 1) {
                            loadManager.loadEmpty("暂无信息", R.mipmap.ic_empty_item);
                        } else {
                            loadManager.loadSuccess();
                            adapter.loadMoreEnd(false);
                        }
                    }
                }
            };
            // Arguments are admin id, category code, trip subtype, leave subtype, an empty fifth
            // value and the page number as a string.
            HttpManager.getTableVacationDetails(adminId, type, work_type, rest_type, "", String.valueOf(page), subscriber);
        }
    }

    /**
     * Unfiltered page 1 load. In the non-debug branch LoadSubscriber drives loadManager, and its
     * reload hook calls this method again. Unlike the filtered getData, this path also fills the
     * header through setTopData.
     */
    private void getData() {
        if (systemCode == Constant.DEBUG_SYSTEM) {
            getDataInDebugSystem(null, null, null);
        } else {
            HttpManager.getTableVacationDetails(adminId, "", "", "", "", String.valueOf(1), new LoadSubscriber<TableVacationDetailsBean>(loadManager, new LoadSubscriber.OnLoadResultListener<TableVacationDetailsBean>() {
                @Override
                public void onReload() {
                    getData();
                }

                @Override
                public void onResult(TableVacationDetailsBean tableVacationDetailsBean) {
                    swipeRefresh.setRefreshing(false);
                    currPage = 1;
                    //头像
                    setTopData(tableVacationDetailsBean);
                    if (VerificationUtil.getSize(tableVacationDetailsBean.getData()) > 0) {
                        //设置数据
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
     * Fills the header from the non-debug response. Glide shows the default person image while
     * loading and on error. tv_taday_size gets the outside value with "0" as the extra argument,
     * and a type other than "1" gets the leave label and colours.
     */
    private void setTopData(TableVacationDetailsBean bean) {
        String img = bean.getImg();
        String name = bean.getUsername();
        String role_name = bean.getRole_name();
        Glide.with(this)
                .asBitmap()
                .load(img)
                .apply(GlideUtils.getDefaultOptions().placeholder(R.mipmap.ic_person_default).error(R.mipmap.ic_person_default))
                .into(img_heard);
        VerificationUtil.setViewValue(tv_name, name);
        VerificationUtil.setViewValue(tv_job, role_name);
        String type = bean.getType();
        VerificationUtil.setViewValue(tv_taday_size, bean.getOutside(), "0");
        if (type.equals("1")) {//数据是1为出差 获取数据是2为休假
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
    protected String[] getPermissionArrays() {
        // The screen asks for no runtime permissions, so both arrays are empty.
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
        super.actionRight(v);//跳转到考勤记录列表
        // Opens the attendance record list with request code 101; onActivityResult refreshes on
        // RESULT_OK whatever the request code.
        jump(BaseAttendanceRecordActivity.class, 101);

    }

    @Override
    public void click(final int pos, int type) {
        if (type == 0) {//上传资料
            final TableVacationDetailsBean.DataBean item = adapter.getItem(pos);
            Bundle args = new Bundle();
            args.putString("id", adapter.getItem(pos).getId());
            args.putString("adminid", adminId);
            args.putParcelable("KEY_ITEM_TRAVELSCHEDULEDETAILS_TO_UPDA", item);
            // The same rule as the debug branch, written the other way: isjump is true only when
            // noUpload is false and the record has no images.
            if (!item.isNoUpload() && VerificationUtil.getSize(adapter.getItem(pos).getImages()) <= 0) {
                //是否需要上传
                args.putBoolean("isjump", true);
            } else {
                args.putBoolean("isjump", false);
            }
            jump(TravelBaseUpdataImgActivity.class, args, 2);
        } else if (type == 1) {//栏目编辑
            // "1" is a business trip and goes to the trip editor; every other type goes to the
            // leave editor.
            if ("1".equals(adapter.getItem(pos).getType())) {
                //type=1时为出差  type=2时为休假
                final TableVacationDetailsBean.DataBean item = adapter.getItem(pos);
                Bundle bundle = new Bundle();
                bundle.putParcelable("KEY_ITEM_TRAVELSCHEDULEDETAILS_TO_UPDA", item);
                bundle.putString("admin_id", adminId);
                jump(BasicInformationBtActivity.class, bundle, 2);
            } else {
                final TableVacationDetailsBean.DataBean item = adapter.getItem(pos);
                Bundle bundle = new Bundle();
                bundle.putString("admin_id", adminId);
                bundle.putParcelable("KEY_ITEM_TRAVELSCHEDULEDETAILS_TO_UPDA", item);
                jump(BasicInfomationTuneoffActivity.class, bundle, 2);
            }
        } else if (type == 2) {//删除
            // The delete waits for confirmation. The cancel button does nothing beyond the dialog
            // closing itself.
            new AlertDialog.Builder(this)
                    .setTitle("确定删除这条记录吗？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //删除这条数据
                            mdialog.show();
                            // pos is captured as final and the record id is read when the user
                            // confirms.
                            delItem(adapter.getItem(pos).getId());
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {//添加取消
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            }).show();
        }


    }

    /**
     * Deletes a record by id through the backend chosen by systemCode. Every callback dismisses
     * mdialog; only success shows a toast and reloads page 1 with the current filters.
     */
    public void delItem(String itemId) {
        if (systemCode == Constant.DEBUG_SYSTEM) {
            deleteItemInDebugSystem(itemId);
        } else {
            HttpManager.delDetails(itemId, new Subscriber<ResponseBean>() {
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
                    onRefresh();
                }
            });
        }
    }

    @Override
    public void onRefresh() {
        swipeRefresh.setRefreshing(true);
        int leavePos = popLeaveAdapter.getSelect();
        int businPos = popBusinessAdapter.getSelect();
        String leaveContent = leaveList.get(leavePos);
        String businContent = businList.get(businPos);
        leaveContent = setLeaveContent(leaveContent);
        businContent = setBussionContent(leaveContent, businContent);
        currPage = 1;
        switch (leaveContent) {
            case "1":
                //出差
                getData(currPage, leaveContent, businContent, "");
                break;
            case "2":
                //休假
                getData(currPage, leaveContent, "", businContent);
                break;
            default:
                //全部
                getData(currPage, "", "", "");
                break;
        }
    }

    /**
     * Same as onRefresh but advances currPage first: after page 1 it requests page 2 with the same
     * category and subtype codes.
     */
    private void loadMore() {
        int leavePos = popLeaveAdapter.getSelect();
        int businPos = popBusinessAdapter.getSelect();
        String leaveContent = leaveList.get(leavePos);
        String businContent = businList.get(businPos);
        leaveContent = setLeaveContent(leaveContent);
        businContent = setBussionContent(leaveContent, businContent);
        currPage++;
        switch (leaveContent) {
            case "1":
                //出差
                getData(currPage, leaveContent, businContent, "");
                break;
            case "2":
                //休假
                getData(currPage, leaveContent, "", businContent);
                break;
            default:
                //全部
                getData(currPage, "", "", "");
                break;
        }
    }

    /**
     * Maps a category label to its request code: business trip gives "1", leave gives "2", and any
     * other label, including "全部", gives "".
     */
    private String setLeaveContent(String leaveContent) {
        switch (leaveContent) {
            case "出差":
                //出差
                leaveContent = "1";
                break;
            case "休假":
                //休假
                leaveContent = "2";
                break;
            default:
                //全部
                leaveContent = "";
                break;
        }
        return leaveContent;
    }

    /**
     * Maps the subtype label using the already converted category code. For example, "市外出差" under
     * "1" gives "2" and "年假" under "2" gives "12"; "全部", any unlisted label, or category "" always
     * gives "".
     */
    private String setBussionContent(String leaveContent, String businContent) {
        //根据左侧选中的类型来判断
        switch (leaveContent) {
            case "1":
                if ("市内出差".equals(businContent)) {
                    businContent = "1";
                } else if ("市外出差".equals(businContent)) {
                    businContent = "2";
                } else if ("海外出差".equals(businContent)) {
                    businContent = "3";
                } else {
                    businContent = "";
                }
                break;
            case "2":
                switch (businContent) {
                    case "调休":
                        businContent = "1";
                        break;
                    case "请假":
                        businContent = "2";
                        break;
                    case "事假":
                        businContent = "3";
                        break;
                    case "探亲假":
                        businContent = "4";
                        break;
                    case "工伤":
                        businContent = "5";
                        break;
                    case "丧假":
                        businContent = "6";
                        break;
                    case "婚假":
                        businContent = "7";
                        break;
                    case "产假":
                        businContent = "8";
                        break;
                    case "护理假":
                        businContent = "9";
                        break;
                    case "工间休":
                        businContent = "10";
                        break;
                    case "产检假":
                        businContent = "11";
                        break;
                    case "年假":
                        businContent = "12";
                        break;
                    case "正常上班":
                        businContent = "13";
                        break;
                    default://全部
                        businContent = "";
                }
                break;
            default:
                businContent = "";
        }
        return businContent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child screen that returns RESULT_OK or
        // RequestAndResultCode.REQUEST_CODE_BASICINFORMATION as its result triggers a reload of
        // page 1 that keeps the current filters; other results are ignored.
        if (resultCode == RESULT_OK || resultCode == RequestAndResultCode.REQUEST_CODE_BASICINFORMATION) {
            //修改成功
            onRefresh();
        }
    }

    //获取休假出差详情
    private void getDataInDebugSystem(final String type, final String work_type, final String rest_type) {
        // Builds the debug-system query from the uid stored under "debugSystemUId", the admin id
        // and currPage. A filter key is added only when its value is non-null and non-empty, so
        // the initial nulls and the "" that "全部" maps to both leave the key out.
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", SharePreferenceUtils.getValueByString("debugSystemUId"));
        params.put("admin_id", adminId);
        params.put("page", String.valueOf(currPage));
        if (type != null && !type.equals("")) {//全部
            params.put("type", String.valueOf(type));
        }
        if (work_type != null && !work_type.equals("")) {//全部
            params.put("work_type", String.valueOf(work_type));
        }
        if (rest_type != null && !rest_type.equals("")) {//全部
            params.put("rest_type", String.valueOf(rest_type));
        }

        // GET to "checkOnWorkAttendanceDetail", with the reply parsed into PersonRecordDetailBean;
        // both callbacks return early once the activity is finishing, so they never touch its
        // views after that.
        HttpUtil.doGet(PersonRecordDetailBean.class, "checkOnWorkAttendanceDetail", params, new ICallBackData<PersonRecordDetailBean>() {
            @Override
            public void onSuccess(PersonRecordDetailBean bean) {
                if (isFinishing()) {
                    return;
                }
                swipeRefresh.setRefreshing(false);
                // Shows the list again in case an earlier onError hid it.
                swipeRefresh.setVisibility(View.VISIBLE);
                if (VerificationUtil.getSize(bean.getData()) > 0) {
                    //区分是本人还是下属
                    me = bean.getData().get(0).getMe();
                    personRecordDetailAdapter.setMe(me);
                    topArea.setVisibility(View.VISIBLE);
                    //头像
                    setTopData(bean.getData().get(0));
                    if (VerificationUtil.getSize(bean.getData().get(0).getRecordInfo()) > 0) {
                        // Page 1 replaces the records and later pages append; the return skips the
                        // no-data handling below.
                        if (currPage == 1) {
                            personRecordDetailAdapter.setNewData(bean.getData().get(0).getRecordInfo());
                        } else {
                            personRecordDetailAdapter.addData(bean.getData().get(0).getRecordInfo());
                        }
                        loadManager.loadSuccess();
                        personRecordDetailAdapter.loadMoreComplete();
                        return;
                    }
                } else {
                    // The header is hidden only on page 1. A later response with data shows it
                    // again.
                    if (currPage == 1) {
                        //如果没有数据 则顶部需要隐藏
                        topArea.setVisibility(View.GONE);
                    }
                }
                //如果执行到这里则表示没有下面的数据信息了
                if (currPage == 1) {
                    // Reached when there is no data entry or the first entry has no records. Page
                    // 1 clears the list and shows the empty view; a later page ends paging and
                    // keeps the current rows.
                    personRecordDetailAdapter.setNewData(null);
                    loadManager.loadEmpty("暂无记录信息", R.mipmap.ic_empty_item);
                } else {
                    personRecordDetailAdapter.loadMoreEnd();
                    loadManager.loadSuccess();
                }
            }

            @Override
            public void onError(String msg) {
                if (isFinishing()) {
                    return;
                }
                // A failed request clears the list, hides it and shows the failure view. Its
                // reload resets currPage to 1 and repeats the request with the same captured
                // filter values.
                personRecordDetailAdapter.setNewData(null);
                swipeRefresh.setRefreshing(false);
                swipeRefresh.setVisibility(View.GONE);
                loadManager.loadFail(msg, new OnReloadListener() {
                    @Override
                    public void onReload() {
                        currPage = 1;
                        getDataInDebugSystem(type, work_type, rest_type);
                    }
                });
            }
        });
    }

    /**
     * Header filler for the debug-system entry, matching the other setTopData; the outside value
     * is turned into a string with String.valueOf before display.
     */
    private void setTopData(PersonRecordDetailBean.DataBean bean) {
        String img = bean.getImg();
        String name = bean.getUsername();
        String role_name = bean.getRole_name();
        Glide.with(this)
                .asBitmap()
                .load(img)
                .apply(GlideUtils.getDefaultOptions().placeholder(R.mipmap.ic_person_default).error(R.mipmap.ic_person_default))
                .into(img_heard);
        VerificationUtil.setViewValue(tv_name, name);
        VerificationUtil.setViewValue(tv_job, role_name);
        String type = bean.getType();
        VerificationUtil.setViewValue(tv_taday_size, String.valueOf(bean.getOutside()), "0");
        if (type.equals("1")) {//数据是1为出差 获取数据是2为休假
            tv_type.setText("出差");
            tv_type.setBackgroundResource(R.drawable.drawable_travel_item_right_sharp);
            tv_type.setTextColor(getResources().getColor(R.color.tralel_chedule_item_cc_dark));
        } else {
            tv_type.setText("休假 ");
            tv_type.setBackgroundResource(R.drawable.drawable_travel_item_right_xiujia_sharp);
            tv_type.setTextColor(getResources().getColor(R.color.travel_schedule_details_blue));
        }

    }

    //删除休假出差详情
    private void deleteItemInDebugSystem(final String itemId) {
        // POST to "deleteRecord" with the uid and record id. Both callbacks dismiss mdialog and
        // show the message from the server or the error. Success then reloads page 1 with the
        // current filters, using the mvparm ResponseBean and ShowToast rather than the ones
        // imported at the top.
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", SharePreferenceUtils.getValueByString("debugSystemUId"));
        params.put("id", itemId);
        HttpUtil.doPost(com.galnovik.mvparm.http.ResponseBean.class, "deleteRecord", params, new ICallBackData<com.galnovik.mvparm.http.ResponseBean>() {
            @Override
            public void onSuccess(com.galnovik.mvparm.http.ResponseBean bean) {
                mdialog.dismiss();
                com.galnovik.mvparm.util.ShowToast.showToast(bean.getMsg());
                onRefresh();
            }

            @Override
            public void onError(String msg) {
                mdialog.dismiss();
                com.galnovik.mvparm.util.ShowToast.showToast(msg);
            }
        });
    }
}

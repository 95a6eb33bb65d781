/*
 * Lists one person's attendance records from the debug system, lets the user narrow them by a
 * category and a sub-category picked from two drop-down popups, and loads further pages as the
 * list scrolls. A filter choice travels from the popup adapters' selected indices, through
 * setLeaveContent and setBussionContent into numeric codes, then into getData and
 * getDataInDebugSystem. getDataInDebugSystem builds the GET query from the shared currPage and
 * fills both the header and the list. Row buttons open supplement, edit or delete flows, and
 * deletes and returning child screens end in onRefresh, which reloads from page 1. currPage, me,
 * leaveList and businList are shared state read by refresh, load-more and the network callbacks.
 */
package com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.details;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.base.load.OnReloadListener;
import com.galnovik.bttenlibrary.util.SharePreferenceUtils;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.bttenlibrary.util.glide.GlideUtils;
import com.galnovik.mvparm.http.ResponseBean;
import com.galnovik.mvparm.http.interf.ICallBackData;
import com.galnovik.mvparm.util.ShowToast;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.PersonRecordDetailBean;
import com.galnovik.urban.environmental.debugging.bean.TableVacationDetailsBean;
import com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.TravelBaseUpdataImgActivity;
import com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.TravelScheduleDetailsSearch;
import com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.attendance.BaseAttendanceRecordActivity;
import com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.attendance.BasicInfomationTuneoffActivity;
import com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.attendance.BasicInformationBtActivity;
import com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.main.CompatiblePopupwindow;
import com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.main.map.PersonRecordDetailAdapter;
import com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.main.table.HttpUtil;
import com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.main.table.TravalBusinessPop;
import com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.main.table.TravalLeavePop;
import com.galnovik.urban.environmental.debugging.utils.UserUtils;
import com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.main.RequestAndResultCode;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.joooonho.SelectableRoundedImageView;
import com.mcxtzhang.indexlib.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import com.galnovik.bttenlibrary.base.Constant;

/**
 * Shows one person's attendance records, filtered by a two-level popup and paged. systemCode is
 * set once in the constructor and never changes. It decides which list adapter exists: when it is
 * 2, only personRecordDetailAdapter is created; otherwise only adapter is. Every later branch on
 * systemCode must match initAdapter, or it touches a null adapter.
 */
public class TravelScheduleDetailsActivity extends BaseActivity implements TravelScheduleDetailsAdapter.onChildTypeClick, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * Label and anchor of the first-level filter popup; its text is replaced by the chosen
     * category.
     */
    private TextView tv_leave;
    /**
     * Label and anchor of the second-level filter popup; it is reset to "全部" whenever the first
     * level changes.
     */
    private TextView tv_indoor_travel;
    private TextView tv_search;
    private TextView tv_name;
    private TextView tv_type;
    private TextView tv_job;
    private TextView tv_taday_size;
    private SelectableRoundedImageView img_heard;
    private RecyclerView recyclerview;
    private String adminId;
    private TravelScheduleDetailsAdapter adapter;
    private TableVacationDetailsBean bean;
    private CompatiblePopupwindow mleavePop;
    private CompatiblePopupwindow mBusinessPopt;
    /**
     * Texts of the first-level popup; popLeaveAdapter.getSelect() is an index into this list.
     */
    private ArrayList<String> leaveList;
    /**
     * Texts of the second-level popup, rebuilt by setPopData for each first-level choice;
     * popBusinessAdapter.getSelect() must stay within its size.
     */
    private ArrayList<String> businList;
    private TravalLeavePop popLeaveAdapter;
    private TravalBusinessPop popBusinessAdapter;
    private SwipeRefreshLayout swipeRefresh;
    private final int PAGE_START = 1;
    /**
     * Page sent with every list request; getDataInDebugSystem reads this field rather than a
     * parameter, so callers set it before requesting.
     */
    private int currPage = PAGE_START;//当前页
    private LoadManager loadManager;
    public static final String TYPE_BUSINESS_TRIP = "1";//出差
    public static final String TYPE_TUNE_OFF = "2";//休假
    //调试系统所用
    private final int systemCode;
    /**
     * Value taken from the first data element of each successful response and passed to the row
     * adapter, the supplement screen and the search screen.
     */
    private int me;
    private RelativeLayout topArea;
    private PersonRecordDetailAdapter personRecordDetailAdapter;
    /**
     * Created in initData, so it must exist before any delete is confirmed; both delete callbacks
     * dismiss it.
     */
    private ProgressDialog mdialog;

    public TravelScheduleDetailsActivity() {
        // 2: only the debug system's records are loaded here. It is not read from the last login:
        // a purchase login left with back returns to the debug screens with 1 stored.
        systemCode = Constant.DEBUG_SYSTEM;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.travel_schedule_details_layout;
    }

    @Override
    protected void initView() {
        topArea = findViewById(R.id.top_area);
        recyclerview = findViewById(R.id.recyclerview);
        tv_leave = findViewById(R.id.tv_leave);
        tv_indoor_travel = findViewById(R.id.tv_indoor_travel);
        tv_search = findViewById(R.id.tv_search);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        img_heard = findViewById(R.id.img_heard);
        tv_name = findViewById(R.id.tv_name);
        tv_job = findViewById(R.id.tv_job);
        tv_type = findViewById(R.id.tv_type);
        tv_taday_size = findViewById(R.id.tv_taday_size);
        // The load/empty/error states show in the layout's layout_load over the list alone.
        loadManager = new LoadManager(tv_leave.getRootView());
        // Runs after recyclerview is found, because it installs the layout manager and the adapter
        // on it.
        initAdapter();
    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(manager);
        if (systemCode != Constant.DEBUG_SYSTEM){
            adapter = new TravelScheduleDetailsAdapter(R.layout.travelscheduledetails_item);
            recyclerview.setAdapter(adapter);
            adapter.setOnChildTypeClick(this);
        }else {
            personRecordDetailAdapter = new PersonRecordDetailAdapter();
            recyclerview.setAdapter(personRecordDetailAdapter);
            personRecordDetailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                    // Record of the tapped row; all three buttons below act on it.
                    PersonRecordDetailBean.DataBean.RecordInfoBean bean = personRecordDetailAdapter.getItem(i);
                    int viewId = view.getId();
                    if (viewId == R.id.img_update_img) {//跳转到补充页面
                        Bundle bundle = new Bundle();
                        bundle.putString("id", bean.getId());
                        bundle.putString("adminid", adminId);
                        bundle.putParcelable("KEY_ITEM_TRAVELSCHEDULEDETAILS_TO_UPDA", bean);
                        // isjump is true only when the record is not flagged noUpload and has no
                        // images, e.g. noUpload false with zero images gives true, while any image
                        // or a noUpload flag gives false.
                        if (!bean.isNoUpload() && VerificationUtil.getSize(bean.getImages()) <= 0) {//未上传，没有补图
                            bundle.putBoolean("isjump", true);
                        } else {
                            bundle.putBoolean("isjump", false);
                        }
                        bundle.putInt("me", me);
                        // Request code 2; when the child screen returns RESULT_OK,
                        // onActivityResult reloads page 1.
                        jump(TravelBaseUpdataImgActivity.class, bundle, 2);
                    } else if (viewId == R.id.img_edit) {//编辑
                        // Returns without navigating when no item sits at position i.
                        if (bean == null) return;
                        // Type "1" opens the business-trip editor; every other type, including
                        // null, opens the time-off editor.
                        if (TYPE_BUSINESS_TRIP.equals(bean.getType())) {//出差
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("KEY_ITEM_TRAVELSCHEDULEDETAILS_TO_UPDA", bean);
                            bundle.putString("admin_id", adminId);
                            jump(BasicInformationBtActivity.class, bundle, 2);
                        } else {//调休
                            Bundle bundle = new Bundle();
                            bundle.putString("admin_id", adminId);
                            bundle.putParcelable("KEY_ITEM_TRAVELSCHEDULEDETAILS_TO_UPDA", bean);
                            jump(BasicInfomationTuneoffActivity.class, bundle, 2);
                        }
                    } else if (viewId == R.id.img_del){//删除
                        new AlertDialog.Builder(TravelScheduleDetailsActivity.this).setTitle("确定删除这条记录吗？")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The progress dialog is shown before the request starts
                                        // and is dismissed in both callbacks of
                                        // deleteItemInDebugSystem.
                                        mdialog.show();
                                        if (bean != null) {
                                            delItem(bean.getId());
                                        } else {
                                            // With no record to delete, the screen is closed
                                            // instead.
                                            finish();
                                        }
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                }).show();
                    }
                }
            });
        }
    }

    @Override
    protected void initListener() {
        tv_leave.setOnClickListener(this);
        tv_indoor_travel.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        swipeRefresh.setOnRefreshListener(this);
        // Each load-more trigger from the list calls loadMore, which advances currPage and
        // requests the next page with the current filters.
        if (systemCode == Constant.DEBUG_SYSTEM){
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
        }else {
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
        // Sent as admin_id with every list request and passed on to every child screen; it is null
        // when the intent carries no such extra.
        adminId = getIntent().getStringExtra("admin_id");
        // First load with no filters, using currPage's starting value of 1; it runs before initPop
        // because it does not read the popup lists.
        getData();//数据
        // Builds both popups and seeds the filter lists and selections, which onRefresh and
        // loadMore read later.
        initPop();
        if (systemCode != Constant.DEBUG_SYSTEM) {
            adapter.setAdminid(adminId);
        }
        mdialog = new ProgressDialog(this);
        mdialog.setMessage("正在删除中...");
    }

    private void initPop() {
        // Both popups inflate the same layout and fill the screen; tapping the ll_content
        // container dismisses the popup.
        View leaveView = LayoutInflater.from(this).inflate(R.layout.layout_item_type_pop, null);
        ListView leaveListView = leaveView.findViewById(R.id.listView);
        LinearLayout ll_content = leaveView.findViewById(R.id.ll_content);
        mleavePop = new CompatiblePopupwindow(leaveView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        // A background drawable is set together with outside touchability so that touches outside
        // the window dismiss it.
        mleavePop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mleavePop.setOutsideTouchable(true);
        ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mleavePop.isShowing()) {
                    mleavePop.dismiss();
                }
            }
        });
        View businessView = LayoutInflater.from(this).inflate(R.layout.layout_item_type_pop, null);
        ListView lv = businessView.findViewById(R.id.listView);
        LinearLayout ll_content1 = businessView.findViewById(R.id.ll_content);
        mBusinessPopt = new CompatiblePopupwindow(businessView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        mBusinessPopt.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mBusinessPopt.setOutsideTouchable(true);
        ll_content1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBusinessPopt.isShowing()) {
                    mBusinessPopt.dismiss();
                }
            }
        });
        popBusinessAdapter = new TravalBusinessPop(this);
        lv.setAdapter(popBusinessAdapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // A second-level pick keeps the first-level category and reloads page 1 with the
                // new sub-filter.
                popBusinessAdapter.select(position);
                tv_indoor_travel.setText(popBusinessAdapter.getItem(position));
                swipeRefresh.setRefreshing(true);
                onRefresh();
                mBusinessPopt.dismiss();
            }
        });

        popLeaveAdapter = new TravalLeavePop(this);
        leaveListView.setAdapter(popLeaveAdapter);
        leaveListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Order matters: after the first-level selection changes, setPopData rebuilds
                // businList and resets its selection to 0 before onRefresh reads
                // businList.get(select). Otherwise an old index such as 13 ("正常上班") would point
                // past a one-item list.
                popLeaveAdapter.select(position);
                tv_leave.setText(popLeaveAdapter.getItem(position));
                tv_indoor_travel.setText("全部");
                setPopData();
                onRefresh();
                mleavePop.dismiss();
            }
        });
        // setLeftPopData must come first, since setPopData reads leaveList and the first-level
        // selection.
        setLeftPopData();
        setPopData();
    }

    private void setLeftPopData() {
        // These texts are matched exactly by setPopData and setLeaveContent; changing one here
        // requires changing both switches.
        leaveList = new ArrayList<>();
        leaveList.add("全部");
        leaveList.add("出差");
        leaveList.add("休假");
        popLeaveAdapter.addList(leaveList, false);
        // Selecting index 0 ("全部") gives the starting state with no category filter.
        popLeaveAdapter.select(0);
    }

    //设置pop数据
    private void setPopData() {
        businList = new ArrayList<>();
        // leaveList holds only the three texts matched below, so exactly one case always fills
        // businList.
        String tempLeaveContent = leaveList.get(popLeaveAdapter.getSelect());
        switch (tempLeaveContent) {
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
            case "全部":
                businList.add("全部");
                break;
        }
        popBusinessAdapter.addList(businList, false);
        // The second level always restarts at "全部", which setBussionContent maps to an empty code,
        // i.e. no sub-filter.
        popBusinessAdapter.select(0);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_leave) {
            // Shown below its label, and only when it is not already open.
            if (!mleavePop.isShowing()) {
                mleavePop.showAsDropDown(tv_leave);
            }
        } else if (viewId == R.id.tv_indoor_travel) {
            if (!mBusinessPopt.isShowing()) {
                mBusinessPopt.showAsDropDown(tv_indoor_travel);
            }
        } else if (viewId == R.id.tv_search) {
            Bundle bundle = new Bundle();
            bundle.putString("admin_id", adminId);
            // Only the debug system passes me on to the search screen.
            if (systemCode == Constant.DEBUG_SYSTEM){//将me传入搜索页面
                bundle.putInt("me",me);
            }
            jump(TravelScheduleDetailsSearch.class, bundle, 0);
        }
    }

    //根据筛选条件请求数据
    private void getData(int page, String type, String work_type, String resttype) {
        if (systemCode == Constant.DEBUG_SYSTEM){
            getDataInDebugSystem(type, work_type, resttype);
        }
    }

    /**
     * Passes null for every filter, so the request carries no type, work_type or rest_type key.
     */
    private void getData() {
        if (systemCode == Constant.DEBUG_SYSTEM){
            getDataInDebugSystem(null, null, null);
        }
    }

    /**
     * Fills the header from a vacation-details bean; type must be non-null. "1" gets the
     * business-trip label and colours, and any other value gets the vacation style.
     */
    private void setTopData(TableVacationDetailsBean bean) {
        String img = bean.getImg();
        String name = bean.getUsername();
        String job = bean.getRole_name();
        Glide.with(this).asBitmap().load(img).apply(GlideUtils.getDefaultOptions().placeholder(R.mipmap.ic_person_default).error(R.mipmap.ic_person_default)).into(img_heard);
        VerificationUtil.setViewValue(tv_name, name);
        VerificationUtil.setViewValue(tv_job, job);
        String type = bean.getType();
        //今日外出个数
        VerificationUtil.setViewValue(tv_taday_size, bean.getOutside(), "0");
        if (type.equals("1")) {//1  出差
            tv_type.setText("出差");
            tv_type.setBackgroundResource(R.drawable.drawable_travel_item_right_sharp);
            tv_type.setTextColor(getResources().getColor(R.color.tralel_chedule_item_cc_dark));
        } else {// 2  休假
            tv_type.setText("休假 ");
            tv_type.setBackgroundResource(R.drawable.drawable_travel_item_right_xiujia_sharp);
            tv_type.setTextColor(getResources().getColor(R.color.travel_schedule_details_blue));
        }
    }

    @Override
    public void onRightClick(View v) {
        // Request code 101; a RESULT_OK return refreshes the list through onActivityResult.
        jump(BaseAttendanceRecordActivity.class, null, 101);
    }

    /**
     * Callback from TravelScheduleDetailsAdapter, registered only in the branch that creates
     * adapter, so adapter is non-null here. A type of 0 supplements photos, 1 edits and 2 deletes
     * the row at pos.
     */
    @Override
    public void click(int pos, int type) {
        if (type == 0) {//补充照片.
            TableVacationDetailsBean.DataBean item = adapter.getItem(pos);
            Bundle bundle = new Bundle();
            bundle.putString("id", adapter.getItem(pos).getId());
            bundle.putString("adminid", adminId);
            bundle.putParcelable("KEY_ITEM_TRAVELSCHEDULEDETAILS_TO_UPDA", item);
            // Same isjump rule as the debug adapter: true only for a record that is not flagged
            // noUpload and has no images.
            if (!item.isNoUpload() && VerificationUtil.getSize(adapter.getItem(pos).getImages()) <= 0) {//未上传，没有补图
                bundle.putBoolean("isjump", true);
            } else {
                bundle.putBoolean("isjump", false);
            }
            jump(TravelBaseUpdataImgActivity.class, bundle, 2);
        } else if (type == 1) {//编辑
            if (TYPE_BUSINESS_TRIP.equals(adapter.getItem(pos).getType())) {//出差
                TableVacationDetailsBean.DataBean item = adapter.getItem(pos);
                Bundle bundle = new Bundle();
                bundle.putParcelable("KEY_ITEM_TRAVELSCHEDULEDETAILS_TO_UPDA", item);
                bundle.putString("admin_id", adminId);
                jump(BasicInformationBtActivity.class, bundle, 2);
            } else {//调休
                TableVacationDetailsBean.DataBean item = adapter.getItem(pos);
                Bundle bundle = new Bundle();
                bundle.putString("admin_id", adminId);
                bundle.putParcelable("KEY_ITEM_TRAVELSCHEDULEDETAILS_TO_UPDA", item);
                jump(BasicInfomationTuneoffActivity.class, bundle, 2);
            }
        } else if (type == 2) {//删除
            new AlertDialog.Builder(this).setTitle("确定删除这条记录吗？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The progress dialog is shown before delItem sends the request.
                            mdialog.show();
                            delItem(adapter.getItem(pos).getId());
                            if (bean == null) {
                                finish();
                            }
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).show();
        }
    }

    /**
     * Only the debug system sends a delete; in any other system this does nothing.
     */
    public void delItem(String id) {
        if (systemCode == Constant.DEBUG_SYSTEM) {
            deleteItemInDebugSystem(id);
        }
    }

    @Override
    public void onRefresh() {
        // The spinner is set here, so every caller, not only the swipe gesture, shows it while
        // page 1 loads.
        swipeRefresh.setRefreshing(true);

        int selectLeaveType = popLeaveAdapter.getSelect();
        int selectBus = popBusinessAdapter.getSelect();
        String leaveContent = leaveList.get(selectLeaveType);
        String bussType = businList.get(selectBus);
        String typeCode = "";
        String code = setLeaveContent(leaveContent);
        // Example: first level "休假" and second level "年假" give code "2" and typeCode "12", so the
        // case TYPE_TUNE_OFF sends type=2 and rest_type=12 with no work_type.
        typeCode = setBussionContent(code, bussType);

        // Resetting to page 1 makes the response replace the list rather than append to it.
        currPage = PAGE_START;
        switch (code) {
            case TYPE_BUSINESS_TRIP://1 出差 传work_type
                getData(currPage, code, typeCode, "");
                break;
            case TYPE_TUNE_OFF://2 休假 传rest_type
                getData(currPage, code, "", typeCode);
                break;
            default:
                // A first level of "全部" gives code "", and empty strings add no filter keys to the
                // request.
                getData(currPage, "", "", "");
                break;
        }
    }

    private void loadMore() {
        int selectLeaveType = popLeaveAdapter.getSelect();
        int selectBus = popBusinessAdapter.getSelect();
        String leaveContent = leaveList.get(selectLeaveType);
        String bussType = businList.get(selectBus);
        String typeCode = "";
        String code = setLeaveContent(leaveContent);
        typeCode = setBussionContent(code, bussType);

        // Advanced before the request, so the first load-more after a refresh asks for page 2, and
        // because currPage is not 1 the response is appended.
        currPage++;
        switch (code) {
            case TYPE_BUSINESS_TRIP: //1 出差 传work_type
                getData(currPage, code, typeCode, "");
                break;
            case TYPE_TUNE_OFF: //2 休假 传rest_type
                getData(currPage, code, "", typeCode);
                break;
            default:
                getData(currPage, "", "", "");
                break;
        }
    }

    //设置类型，第一级列表 leavecontent   1出差，2休假
    private String setLeaveContent(String leavecontent) {
        // Returns "" rather than null for "全部" or any unmatched text, so the switch on the result
        // in onRefresh and loadMore never gets null.
        String typeCode = null;
        switch (leavecontent) {
            case "出差":
                typeCode = TYPE_BUSINESS_TRIP;
                break;
            case "休假":
                typeCode = TYPE_TUNE_OFF;
                break;
            default:
                typeCode = "";
                break;
        }
        return typeCode;
    }

    //设置传递的数据
    private String setBussionContent(String type, String bussContent) {
        // Maps the second-level text to the code the server expects within the chosen category,
        // e.g. ("1", "市外出差") gives "2". "全部", an unknown text or a category of "" gives "".
        switch (type) {
            case TYPE_BUSINESS_TRIP:
                if ("市内出差".equals(bussContent)) {
                    return "1";
                } else if ("市外出差".equals(bussContent)) {
                    return "2";
                } else if ("海外出差".equals(bussContent)) {
                    return "3";
                } else {
                    return "";
                }
            case TYPE_TUNE_OFF:
                switch (bussContent) {
                    case "调休":
                        return "1";
                    case "请假":
                        return "2";
                    case "事假":
                        return "3";
                    case "探亲假":
                        return "4";
                    case "工伤":
                        return "5";
                    case "丧假":
                        return "6";
                    case "婚假":
                        return "7";
                    case "产假":
                        return "8";
                    case "护理假":
                        return "9";
                    case "工间休":
                        return "10";
                    case "产检假":
                        return "11";
                    case "年假":
                        return "12";
                    case "正常上班":
                        return "13";
                    default:
                        return "";
                }
            default:
                return "";
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list is reloaded from page 1 when a child screen returns RESULT_OK or
        // RequestAndResultCode.REQUEST_CODE_BASICINFORMATION as its result code.
        if (resultCode == RESULT_OK || resultCode == RequestAndResultCode.REQUEST_CODE_BASICINFORMATION) {
            onRefresh();
        }
    }

    /**
     * 获取数据
     */
    private void getDataInDebugSystem(String type, String work_type, String rest_type){
        // uid comes from the stored user info; each filter is added only when it is neither null
        // nor empty.
        HashMap<String, String> map = new HashMap<>();
        map.put("uid",UserUtils.getUserInfo().getUid());
        map.put("admin_id",adminId);
        map.put("page",String.valueOf(currPage));
        if (type != null && !type.equals("")){
            map.put("type",String.valueOf(type));
        }
        if (work_type != null && !work_type.equals("")){
            map.put("work_type",String.valueOf(work_type));
        }
        if (rest_type != null && !rest_type.equals("")){
            map.put("rest_type",String.valueOf(rest_type));
        }
        HttpUtil.doGet(PersonRecordDetailBean.class, "checkOnWorkAttendanceDetail", map, new ICallBackData<PersonRecordDetailBean>() {
            @Override
            public void onSuccess(PersonRecordDetailBean personRecordDetailBean) {
                // Stops before touching any view once the activity is closing.
                if (isFinishing()) return;
                swipeRefresh.setRefreshing(false);
                swipeRefresh.setVisibility(View.VISIBLE);
                if (VerificationUtil.getSize(personRecordDetailBean.getData()) > 0) {
                    // Header data, including me, comes from the first element of data.
                    me = personRecordDetailBean.getData().get(0).getMe();
                    personRecordDetailAdapter.setMe(me);
                    topArea.setVisibility(View.VISIBLE);
                    setTopData(personRecordDetailBean.getData().get(0));
                    if (VerificationUtil.getSize(personRecordDetailBean.getData().get(0).getRecordInfo()) > 0) {
                        // Page 1 replaces the list; any later page is appended.
                        if (currPage == 1) {
                            personRecordDetailAdapter.setNewData(personRecordDetailBean.getData().get(0).getRecordInfo());
                        } else {
                            personRecordDetailAdapter.addData(personRecordDetailBean.getData().get(0).getRecordInfo());
                        }
                        loadManager.loadSuccess();
                        personRecordDetailAdapter.loadMoreComplete();
                        // Returns early so that the empty-state handling below runs only when data
                        // or its record list is empty.
                        return;
                    }
                } else {
                    // With no data at all on page 1, the header area is hidden. A later response
                    // with data shows it again.
                    if (currPage == 1){
                        topArea.setVisibility(View.GONE);
                    }
                }
                //处理空情况
                if (currPage == PAGE_START) {
                    personRecordDetailAdapter.setNewData(null);
                    loadManager.loadEmpty("暂无记录信息", R.mipmap.ic_empty_item);
                } else {
                    personRecordDetailAdapter.loadMoreEnd();
                    loadManager.loadSuccess();
                }
            }

            @Override
            public void onError(final String message) {
                if (isFinishing()) return;
                // On failure the list is cleared, the refresh layout is hidden and the failure
                // view offers a retry.
                personRecordDetailAdapter.setNewData(null);
                swipeRefresh.setRefreshing(false);
                swipeRefresh.setVisibility(View.GONE);
                loadManager.loadFail(message, new OnReloadListener() {
                    @Override
                    public void onReload() {
                        // A retry restarts from page 1 with the same filter arguments that failed.
                        currPage = PAGE_START;
                        getDataInDebugSystem(type,work_type,rest_type);
                    }
                });
            }
        });
    }

    /**
     * Same header rules as the vacation-bean overload; outside is converted with String.valueOf
     * before display, and type must be non-null.
     */
    private void setTopData(PersonRecordDetailBean.DataBean dataBean) {
        String img = dataBean.getImg();
        String name = dataBean.getUsername();
        String job = dataBean.getRole_name();
        Glide.with(this).asBitmap().load(img).apply(GlideUtils.getDefaultOptions().placeholder(R.mipmap.ic_person_default).error(R.mipmap.ic_person_default)).into(img_heard);
        VerificationUtil.setViewValue(tv_name, name);
        VerificationUtil.setViewValue(tv_job, job);
        String type = dataBean.getType();
        //今日外出个数
        VerificationUtil.setViewValue(tv_taday_size, String.valueOf(dataBean.getOutside()), "0");
        if (type.equals("1")) {//1  出差
            tv_type.setText("出差");
            tv_type.setBackgroundResource(R.drawable.drawable_travel_item_right_sharp);
            tv_type.setTextColor(getResources().getColor(R.color.tralel_chedule_item_cc_dark));
        } else {// 2  休假
            tv_type.setText("休假 ");
            tv_type.setBackgroundResource(R.drawable.drawable_travel_item_right_xiujia_sharp);
            tv_type.setTextColor(getResources().getColor(R.color.travel_schedule_details_blue));
        }
    }

    /**
     * 删除调试系统记录
     */
    private void deleteItemInDebugSystem(String id){
        HashMap<String, String> map = new HashMap<>();
        // The uid here is read from the "debugSystemUId" preference, not from the stored user info
        // that list requests use.
        map.put("uid", SharePreferenceUtils.getValueByString("debugSystemUId"));
        map.put("id",id);
        HttpUtil.doPost(ResponseBean.class, "deleteRecord", map, new ICallBackData<ResponseBean>() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                // On success the server message is shown and page 1 is reloaded with the current
                // filters, so the removed row disappears.
                mdialog.dismiss();
                ShowToast.showToast(responseBean.getMsg());
                onRefresh();
            }

            @Override
            public void onError(String message) {
                // On failure the message is shown and the list is left as it was.
                mdialog.dismiss();
                ShowToast.showToast(message);
            }
        });
    }

    //跳转
    protected void jump(Class<?> cls, Bundle bundle, int requestCode) {
        // Extras are attached only when a bundle is given; the result comes back through
        // onActivityResult with requestCode.
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
        // Applied right after starting the activity, so the new screen slides in from the right.
        overridePendingTransition(com.galnovik.bttenlibrary.R.anim.right_in_anim, com.galnovik.bttenlibrary.R.anim.left_out_anim);
    }
}

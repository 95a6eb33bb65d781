/*
 * Shows a pull-to-refresh, paged list of people with their business-trip and leave records,
 * narrowed by four filters: category, sub-type, month and a date range. A filter pick, a pull-down
 * and every onResume reset currPage to 1 and go through onRefresh, getData and
 * getRecordInDebugSystem. That last method turns the non-empty filter values and the page into GET
 * parameters and fills personRecordAdapter. A load-more request raises currPage first and then
 * takes the same path, so the response handler treats page 1 as a replacement and later pages as
 * appends. The filter fields id_type, id_buss, dmonth, stime and etime are shared by the popup
 * listeners and both request paths. initAdapter must run before initListener registers on the
 * adapter, and initPop must run before any filter label is tapped, because the popup windows are
 * created there.
 */
package com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.main.table;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnovik.mvparm.http.interf.ICallBackData;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.PersonRecordBean;
import com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.details.TravelScheduleDetailsActivity;
import com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.main.DebugSystemBusinessTripRecordActivity;
import com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.search.TravelScheduleSearch;
import com.galnovik.urban.environmental.debugging.utils.UserUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mcxtzhang.indexlib.base.BaseFragment;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.ui.popupwindow.FilterItemClickListener;
import com.mcxtzhang.indexlib.ui.popupwindow.FilterPopupBean;
import com.mcxtzhang.indexlib.ui.popupwindow.FilterPopupWindow;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.utils.TimeUtils;
import com.mcxtzhang.indexlib.view.HintLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import com.galnovik.bttenlibrary.base.Constant;

/**
 * Serves as its own view-click, list-item-click and pull-to-refresh listener; the status calls it
 * makes (loading, empty, error, complete) come from StatusAction.
 */
public class FragmentDebugSystemBusinessTripTable extends BaseFragment<DebugSystemBusinessTripRecordActivity>
        implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener,
            StatusAction
{
    /**
     * Page number that marks a fresh load; getRecordInDebugSystem compares currPage with it to
     * choose between replacing the list and appending to it.
     */
    private static final int PAGE_START = 1;
    private TextView tv_leave, tv_indoor_travel, tv_indoor_travel2,tv_indoor_travel3;
    private FrameLayout tv_search;
    private SwipeRefreshLayout swipeRefresh;
    private TextView tv_people_number;

    private LinearLayout peopleNumberArea;
    private View mPopupLine;

    private TravalLeavePop popLeaveAdapter;
    private TravalBusinessPop popBusinessAdapter;
    /**
     * Created on the first tap of the date label and kept afterwards, so its listeners are
     * registered only once.
     */
    private DebugSystemBusinessTripTableFilterPop timeFilterPopup;

    private FilterPopupWindow filterPopupWindowLeave;
    private FilterPopupWindow filterPopupWindowBusiness;
    private FilterPopupWindow filterPopupWindowMonth;

    /**
     * Sub-type list for the all-categories case; it holds only the "全部" entry, so no sub-type can
     * be picked until a category is chosen.
     */
    private List<FilterPopupBean.DataBean> businessAllPopupBean;
    private List<FilterPopupBean.DataBean> businessPopupBean;
    private List<FilterPopupBean.DataBean> businessLeavePopupBean;
    private List<FilterPopupBean.DataBean> leavePopupBean;
    private List<FilterPopupBean.DataBean> monthPopupBean;

    private RecyclerView recyclerview;
    private TravelScheduleAdapter adapter;
    private PersonRecordAdapter personRecordAdapter;

    private ArrayList<String> leaveList;
    private ArrayList<String> businList;

    /**
     * Tag of the chosen category: "" for all, "1" for trips, "2" for leave. It decides which
     * request parameter id_buss is sent as.
     */
    private String id_type = "";
    /**
     * Tag of the chosen sub-type; its meaning depends on id_type. It is cleared whenever the
     * category changes.
     */
    private String id_buss = "";
    /**
     * Month tag ("1" to "12", or "" for all) and the yyyy-MM-dd range bounds. They stay null until
     * a filter sets them, and are sent only when non-empty.
     */
    private String dmonth, stime, etime;

    /**
     * Page of the next request. The request methods read this field directly, so loadMore
     * increments it before calling getData.
     */
    private int currPage = 1;
    private int systemCode;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_debug_system_business_trip_table;
    }

    @Override
    protected void initView() {
        // 2 selects the person list, the only one this table loads (getRecordInDebugSystem). It is
        // not read from the last login: a purchase login left with back returns to this debug
        // screen with 1 stored.
        systemCode = Constant.DEBUG_SYSTEM;

        recyclerview = findViewById(R.id.recyclerview);
        tv_leave =findViewById(R.id.tv_leave);
        tv_indoor_travel =findViewById(R.id.tv_indoor_travel);
        tv_leave.setText("全部");
        tv_indoor_travel.setText("全部");
        tv_search =findViewById(R.id.fl_debug_system_business_trip_table_search);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        peopleNumberArea = findViewById(R.id.people_number_area);
        tv_people_number = findViewById(R.id.tv_people_number);

        mPopupLine = findViewById(R.id.view_debug_system_business_trip_table_popup);
        tv_indoor_travel2 = findViewById(R.id.tv_indoor_travel2);
        tv_indoor_travel3 = findViewById(R.id.tv_indoor_travel3);
        initAdapter();
    }

    /**
     * The bundle is empty; the fragment takes all its state from its own filter controls.
     */
    public static FragmentDebugSystemBusinessTripTable newInstance() {
        Bundle args = new Bundle();
        FragmentDebugSystemBusinessTripTable fragment = new FragmentDebugSystemBusinessTripTable();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 初始化列表适配器
     */
    private void initAdapter() {
        // Only the branch for the code set in initView runs, and that creates personRecordAdapter,
        // the adapter every request and item-click path uses.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(manager);//系统为2时为调度调度类，直接显示人员名称信息即可
        if(systemCode == Constant.DEBUG_SYSTEM){
            personRecordAdapter = new PersonRecordAdapter();
            recyclerview.setAdapter(personRecordAdapter);
        }else{//其他系统显示出差日程表信息
            adapter = new TravelScheduleAdapter();
            recyclerview.setAdapter(adapter);
        }
    }

    /*
     * 列表点击
     * */
    @Override
    public void initListener() {
        tv_leave.setOnClickListener(this);
        tv_indoor_travel.setOnClickListener(this);
        tv_indoor_travel2.setOnClickListener(this);
        tv_indoor_travel3.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        swipeRefresh.setOnRefreshListener(this);
        if(systemCode == Constant.DEBUG_SYSTEM){
            // The adapter calls back when the list is scrolled near its end within recyclerview;
            // loadMore then asks for the next page with the current filters.
            personRecordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadMore();
                }
            }, recyclerview);
            personRecordAdapter.setOnItemClickListener(this);
        }else{
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadMore();
                }
            }, recyclerview);
            adapter.setOnItemClickListener(this);
        }
    }

    /*
     * 初始化数据
     * */
    @Override
    public void initData() {
        // Builds the filter option lists and their popup windows; onClick depends on these objects
        // existing.
        initPop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 each time the fragment comes back into view, such as on return from the
        // details or search screen, so the list reflects current server data.
        currPage = 1;
        onRefresh();
    }

    /**
     * The page argument is not forwarded; getRecordInDebugSystem reads currPage itself, which
     * callers have already set.
     */
    private void getData(int page, String type, String work_type, String rest_type, String dmonth, String stime, String etime) {
        getRecordInDebugSystem(type, work_type, rest_type, dmonth, stime, etime);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_leave) {
            filterPopupWindowLeave.show(leavePopupBean);
            tv_leave.setSelected(true);
        } else if (id == R.id.tv_indoor_travel) {//1为出差，2为休假
            // The sub-type options follow the category chosen in the first popup. With no choice
            // or tag "", only "全部" is offered; tag "1" offers the three trip kinds; any other tag
            // offers the thirteen leave kinds.
            FilterPopupBean.DataBean checkedData = filterPopupWindowLeave.getCheckedData();
            if (checkedData == null || "".equals(checkedData.getTag())) {
                filterPopupWindowBusiness.show(businessAllPopupBean);
            } else if ("1".equals(checkedData.getTag())) {
                filterPopupWindowBusiness.show(businessPopupBean);
            } else {
                filterPopupWindowBusiness.show(businessLeavePopupBean);
            }
            tv_indoor_travel.setSelected(true);
        } else if (id == R.id.tv_indoor_travel2) {
            filterPopupWindowMonth.show(monthPopupBean);
            tv_indoor_travel2.setSelected(true);
        } else if (id == R.id.tv_indoor_travel3) {
            showTimePopup();
        } else if ( id == R.id.fl_debug_system_business_trip_table_search) {
            // Opens the separate search screen; no filter state is passed to it.
            startActivity(TravelScheduleSearch.class);
        }
    }
    /*
     * 初始化popwindow
     * */
    private void initPop() {
        //出差请假
        leavePopupBean = new ArrayList<>();
        // Tags here are the values sent as the type parameter. The empty tag means no filter, and
        // the true flag marks "全部" as checked at the start.
        leavePopupBean.add(new FilterPopupBean.DataBean("", "全部", true));
        leavePopupBean.add(new FilterPopupBean.DataBean("1", "出差"));
        leavePopupBean.add(new FilterPopupBean.DataBean("2", "休假"));

        businessAllPopupBean = new ArrayList<>();
        businessAllPopupBean.add(new FilterPopupBean.DataBean("", "全部", true));

        //选项1  市内  市外  海外
        businessPopupBean = new ArrayList<>();
        businessPopupBean.add(new FilterPopupBean.DataBean("", "全部", true));
        businessPopupBean.add(new FilterPopupBean.DataBean("1", "市内出差"));
        businessPopupBean.add(new FilterPopupBean.DataBean("2", "市外出差"));
        businessPopupBean.add(new FilterPopupBean.DataBean("3", "海外出差"));

        //选项2 调休	请假	事假	探亲假	工伤	丧假	婚假	产假	护理假	工间休	产检假	年假	正常上班
        businessLeavePopupBean = new ArrayList<>();
        businessLeavePopupBean.add(new FilterPopupBean.DataBean("", "全部", true));
        businessLeavePopupBean.add(new FilterPopupBean.DataBean("1", "调休"));
        businessLeavePopupBean.add(new FilterPopupBean.DataBean("2", "请假"));
        businessLeavePopupBean.add(new FilterPopupBean.DataBean("3", "事假"));
        businessLeavePopupBean.add(new FilterPopupBean.DataBean("4", "探亲假"));
        businessLeavePopupBean.add(new FilterPopupBean.DataBean("5", "工伤"));
        businessLeavePopupBean.add(new FilterPopupBean.DataBean("6", "丧假"));
        businessLeavePopupBean.add(new FilterPopupBean.DataBean("7", "婚假"));
        businessLeavePopupBean.add(new FilterPopupBean.DataBean("8", "产假"));
        businessLeavePopupBean.add(new FilterPopupBean.DataBean("9", "护理假"));
        businessLeavePopupBean.add(new FilterPopupBean.DataBean("10", "工间休"));
        businessLeavePopupBean.add(new FilterPopupBean.DataBean("11", "产检假"));
        businessLeavePopupBean.add(new FilterPopupBean.DataBean("12", "年假"));
        businessLeavePopupBean.add(new FilterPopupBean.DataBean("13", "正常上班"));

        //月份
        monthPopupBean = new ArrayList<>();
        monthPopupBean.add(new FilterPopupBean.DataBean("", "全部", true));
        monthPopupBean.add(new FilterPopupBean.DataBean("1", "一月"));
        monthPopupBean.add(new FilterPopupBean.DataBean("2", "二月"));
        monthPopupBean.add(new FilterPopupBean.DataBean("3", "三月"));
        monthPopupBean.add(new FilterPopupBean.DataBean("4", "四月"));
        monthPopupBean.add(new FilterPopupBean.DataBean("5", "五月"));
        monthPopupBean.add(new FilterPopupBean.DataBean("6", "六月"));
        monthPopupBean.add(new FilterPopupBean.DataBean("7", "七月"));
        monthPopupBean.add(new FilterPopupBean.DataBean("8", "八月"));
        monthPopupBean.add(new FilterPopupBean.DataBean("9", "九月"));
        monthPopupBean.add(new FilterPopupBean.DataBean("10", "十月"));
        monthPopupBean.add(new FilterPopupBean.DataBean("11", "十一月"));
        monthPopupBean.add(new FilterPopupBean.DataBean("12", "十二月"));

        // All three popups drop down from the same anchor line under the filter bar.
        filterPopupWindowLeave = new FilterPopupWindow(getContext(), mPopupLine);
        filterPopupWindowLeave.setFilterItemClickListener(new FilterItemClickListener() {
            @Override
            public void onFilterPopItemClick(FilterPopupBean.DataBean data) {
                TextUtilsX.setText(tv_leave, data.getContent());
                // A new category changes what sub-type tags mean, for example "1" is an in-city
                // trip under category "1" but compensatory leave under "2". The sub-type is
                // therefore reset to empty and its label to "全部" before reloading.
                id_type = (String) data.getTag();
                id_buss = "";
                TextUtilsX.setText(tv_indoor_travel, "全部");
                showLoading();
                onRefresh();
            }
        });
        filterPopupWindowLeave.setOnDismissListener(() -> tv_leave.setSelected(false));

        filterPopupWindowBusiness = new FilterPopupWindow(getContext(), mPopupLine);
        filterPopupWindowBusiness.setFilterItemClickListener(new FilterItemClickListener() {
            @Override
            public void onFilterPopItemClick(FilterPopupBean.DataBean data) {
                TextUtilsX.setText(tv_indoor_travel, data.getContent());
                id_buss = (String) data.getTag();
                showLoading();
                onRefresh();
            }
        });
        filterPopupWindowBusiness.setOnDismissListener(() -> tv_indoor_travel.setSelected(false));

        filterPopupWindowMonth = new FilterPopupWindow(getContext(), mPopupLine);
        // The month tag is stored as is; the empty tag of "全部" leaves dmonth empty, so the dmonth
        // parameter is dropped.
        filterPopupWindowMonth.setFilterItemClickListener(data -> {
            TextUtilsX.setText(tv_indoor_travel2, data.getContent());
            dmonth = (String) data.getTag();
            showLoading();
            onRefresh();
        });
        filterPopupWindowMonth.setOnDismissListener(() -> tv_indoor_travel2.setSelected(false));
    }
    /*
     * 选择日期界面
     * */
    private void showTimePopup() {
        if (timeFilterPopup == null) {
            timeFilterPopup = new DebugSystemBusinessTripTableFilterPop(getActivity(), mPopupLine);
            timeFilterPopup.setOnClickListener(new DebugSystemBusinessTripTableFilterPop.OnClickListener() {
                @Override
                public void onResetListener() {
                    // Resetting clears both bounds, so neither stime nor etime is sent on the
                    // following request.
                    stime = "";
                    etime = "";
                    TextUtilsX.setText(tv_indoor_travel3, "全部");
                    showLoading();
                    onRefresh();
                }

                @Override
                public void onConfirmListener(Date startTime, Date endTime) {
                    // Confirming with only one date does nothing: the label and the previous range
                    // stay as they were and no request is made.
                    if (startTime != null && endTime != null) {
                        stime = TimeUtils.date2String(startTime, "yyyy-MM-dd");
                        etime = TimeUtils.date2String(endTime, "yyyy-MM-dd");
                        // The label joins two ten-character yyyy-MM-dd strings with a hyphen,
                        // making one 21-character range text.
                        TextUtilsX.setText(tv_indoor_travel3, stime + "-" + etime);
                        showLoading();
                        onRefresh();
                    }
                }
            });
            timeFilterPopup.setOnDismissListener(() -> tv_indoor_travel3.setSelected(false));
        }
        timeFilterPopup.showPop();
        tv_indoor_travel3.setSelected(true);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The list passed in is ignored; the row is read from personRecordAdapter, and
        // requireNonNull throws if that position has no item. The user id goes to the details
        // screen under the key "admin_id".
        String user_id = Objects.requireNonNull(personRecordAdapter.getItem(position)).getUserId();
        Bundle bundle = new Bundle();
        bundle.putString("admin_id", user_id);
        startActivity(TravelScheduleDetailsActivity.class, bundle);
    }

    //******************下拉刷新功能********************
    //刷新
    @Override
    public void onRefresh() {
        currPage = 1;
        // id_buss is sent as work_type for trips and as rest_type for leave. For example, id_type
        // "2" with id_buss "12" sends type=2, work_type empty and rest_type=12. In the default
        // case no category or sub-type is sent.
        switch (id_type) {
            case "1":
                getData(currPage, id_type, id_buss ,"", dmonth, stime, etime);
                break;
            case "2":
                getData(currPage, id_type,  "",id_buss, dmonth, stime, etime);
                break;
            default:
                getData(currPage, "", "","", dmonth, stime, etime);
                break;
        }
    }
    //上拉加载更多
    private void loadMore() {
        // Repeats onRefresh's choice of parameters, so a following page uses the same filters as
        // page 1.
        currPage++;
        switch (id_type) {
            case "1":
                getData(currPage,id_type, id_buss,  "",dmonth, stime, etime);
                break;
            case "2":
                getData(currPage, id_type, "",  id_buss, dmonth, stime, etime);
                break;
            default:
                getData(currPage, "",  "","",dmonth, stime, etime);
                break;
        }
    }
    /*
     * 调度系统界面
     */
    private void getRecordInDebugSystem(String type, String work_type, String rest_type,
         String Month, String start_date, String end_date) {
        // On a fresh load that did not start from a pull-down, the old rows are cleared and the
        // loading state is shown. During a pull-down the old rows stay visible under the refresh
        // spinner.
        if (currPage == PAGE_START && !swipeRefresh.isRefreshing()) {
            personRecordAdapter.setNewData(null);
            showLoading();
        }
        Map<String, String> params = new HashMap<>();
        // uid and page are always sent; each filter parameter below is added only when its value
        // is non-empty.
        params.put("uid", UserUtils.getUserInfo().getUid());//用户id
        params.put("page", String.valueOf(currPage));//当前页数
        if (TextUtilsX.isNotEmpty(type)) {
            params.put("type", type);//筛选类型（1：出差；2：休假）
        }
        if (TextUtilsX.isNotEmpty(work_type)) {
            params.put("work_type", work_type);//出差类型（1市内出差；2市外出差；3海外出差）
        }
        if (TextUtilsX.isNotEmpty(rest_type)) {
            params.put("rest_type", rest_type);//休假类型（1调休；2请假；3事假；4探亲假；5工伤；6丧假；7婚假；8产假；9护理假；10工间休；11产检假；12年假；13正常上班）
        }
        if (TextUtilsX.isNotEmpty(Month)) {
            params.put("dmonth", Month);//查询月份
        }
        if (TextUtilsX.isNotEmpty(start_date)) {
            params.put("stime", start_date);//开始日期格式为“2019-05-08”
        }
        if (TextUtilsX.isNotEmpty(end_date)) {
            params.put("etime", end_date);//结束日期格式为“2019-05-08”
        }

        // Asks the checkOnWorkAttendanceRecord endpoint for a PersonRecordBean; the result comes
        // back through one of the two callbacks below.
        HttpUtil.doGet(PersonRecordBean.class, "checkOnWorkAttendanceRecord", params,
                new ICallBackData<PersonRecordBean>() {
                    @Override
                    public void onSuccess(PersonRecordBean data) {
                        // Skips all view updates once the fragment is no longer attached, since
                        // its views may be gone by the time the response arrives.
                        if(isAdded()){
                            swipeRefresh.setVisibility(View.VISIBLE);
                            swipeRefresh.setRefreshing(false);//刷新布局停止刷新
                            if (data.getData() != null && data.getData().size() > 0) {
                                // Only the first element of the response data is read; it carries
                                // both the person rows and the two header counts.
                                List<PersonRecordBean.DataBean.PeopleInfoBean> peopleInfo = data.getData().get(0).getPeopleInfo();
                                if (peopleInfo != null && peopleInfo.size() > 0) {//如果人员列表不为空则显示标题文字，否则隐藏标题文字显示占位图
                                    peopleNumberArea.setVisibility(View.VISIBLE);
                                    // The header shows the trip count from getWorks and the leave
                                    // count from getRests, each number in black.
                                    Spanned years = Html.fromHtml("出差 <font color='#000000'>"+data.getData().get(0).getWorks()+"</font> 人，休假 <font color='#000000'>"+ data.getData().get(0).getRests()+"</font> 人", Html.FROM_HTML_MODE_COMPACT);
                                    tv_people_number.setText(years);
                                    // Page 1 replaces the adapter contents; later pages are
                                    // appended after the rows already loaded.
                                    if (currPage == PAGE_START) {
                                        personRecordAdapter.setNewData(data.getData().get(0).getPeopleInfo());
                                    } else {
                                        personRecordAdapter.addData(data.getData().get(0).getPeopleInfo());
                                    }
                                    showComplete();
                                    // Closes the load-more footer and returns, so the empty and
                                    // end-of-list handling below runs only when no rows came back.
                                    personRecordAdapter.loadMoreComplete();
                                    return;
                                }
                            } else if (currPage == PAGE_START) {
                                peopleNumberArea.setVisibility(View.GONE);
                            }
                            // Reached when the data list is empty or its first element has no
                            // people. On page 1 this shows the empty state; on a later page it
                            // only marks the end of the list.
                            if (currPage == PAGE_START) {
                                personRecordAdapter.setNewData(null);
                                peopleNumberArea.setVisibility(View.GONE);
                                showEmpty();
                            } else {
                                personRecordAdapter.loadMoreEnd();
                                showComplete();
                            }
                        }
                    }

                    @Override
                    public void onError(String error) {
                        if(isAdded()){
                            // Any failure, even on a later page, clears the rows and hides the
                            // list and header. The retry action calls onRefresh, which starts
                            // again from page 1.
                            personRecordAdapter.setNewData(null);
                            swipeRefresh.setRefreshing(false);
                            swipeRefresh.setVisibility(View.GONE);
                            peopleNumberArea.setVisibility(View.GONE);
                            showError(listener -> onRefresh());
                        }
                    }
                });
    }
    @Override
    public HintLayout getHintLayout() {
        // Gives StatusAction the hint view in this fragment's layout, where the loading, empty,
        // error and content states are drawn.
        return findViewById(R.id.hl_debug_system_business_trip_table);
    }
}

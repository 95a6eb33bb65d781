/*
 * Shows a paged list of attendance records with two dropdown filters, pull-to-refresh and
 * load-more, and reloads page 1 each time the fragment resumes. The first popup picks a category,
 * which rebuilds the second popup's sub-type list, and onRefresh and loadMore turn both selections
 * into code strings that become request parameters. A stored systemCode decides once, when the
 * view is created, whether records come from HttpManager.getTableVacation into
 * TravelScheduleAdapter or from HttpUtil.doGet into PersonRecordAdapter, and every later branch
 * follows that choice. The currPage field is shared by refresh, load-more and both request paths,
 * so callers set it before they send a request. Tapping a row opens TravelScheduleDetailsActivity
 * with that row's id.
 */
package com.galnovik.urban.environmental.purchase.ui.travelattendance.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.base.load.OnReloadListener;
import com.galnovik.bttenlibrary.util.ResourceHelper;
import com.galnovik.bttenlibrary.util.SharePreferenceUtils;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.mvparm.http.interf.ICallBackData;
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.bean.TableVacationBean;
import com.galnovik.urban.environmental.purchase.http.HttpManager;
import com.galnovik.urban.environmental.purchase.http.HttpUtil;
import com.galnovik.urban.environmental.purchase.http.subscriber.LoadSubscriber;
import com.galnovik.urban.environmental.purchase.ui.travelattendance.fragment.adapter.PersonRecordAdapter;
import com.galnovik.urban.environmental.purchase.ui.travelattendance.fragment.adapter.TravalBusinessPop;
import com.galnovik.urban.environmental.purchase.ui.travelattendance.fragment.adapter.TravalLeavePop;
import com.galnovik.urban.environmental.purchase.ui.travelattendance.fragment.adapter.TravelScheduleAdapter;
import com.galnovik.urban.environmental.purchase.ui.travelattendance.fragment.bean.PersonRecordBean;
import com.galnovik.urban.environmental.purchase.ui.travelattendance.fragment.child.TravelScheduleDetailsActivity;
import com.galnovik.urban.environmental.purchase.utils.CompatiblePopupwindow;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import me.yokeyword.fragmentation.SupportFragment;

import rx.Subscriber;
import com.galnovik.bttenlibrary.base.Constant;

/**
 * 出差行程主界面
 */

public class TravelScheduleFragment extends SupportFragment implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView recyclerview;
    /**
     * First page number; a response counts as a refresh only when its page equals this value, and
     * as an appended load-more otherwise.
     */
    private static final int PAGE_START = 1;
    private TravelScheduleAdapter adapter;
    /**
     * Last page requested. onRefresh resets it, loadMore advances it, and the non-debug error
     * handler rolls it back one page.
     */
    private int currPage = PAGE_START;

    private TextView tv_leave;
    private TextView tv_indoor_travel;
    private TextView tv_search;
    private TravalLeavePop popLeaveAdapter;
    private TravalBusinessPop popBusinessAdapter;
    private CompatiblePopupwindow mleavePop;
    private CompatiblePopupwindow mBusinessPopt;
    /**
     * Category labels; the popup's selected index is used as an index into this list, so the two
     * must hold the same entries in the same order.
     */
    private ArrayList<String> leaveList;
    /**
     * Sub-type labels for the current category, rebuilt by setPopData; popBusinessAdapter's
     * selected index is read against this list.
     */
    private ArrayList<String> businList;

    private SwipeRefreshLayout swipeRefresh;

    private LoadManager loadManager;
    private LinearLayout peopleNumberArea;
    private TextView tv_people_number;
    /**
     * Read once in initView; compared with Constant.DEBUG_SYSTEM to choose the adapter and the
     * request path.
     */
    private int systemCode;//2--测试
    private PersonRecordAdapter personRecordAdapter;

    /**
     * Builds the fragment with an empty argument bundle; nothing in this class reads the
     * arguments.
     */
    public static TravelScheduleFragment newInstance() {
        Bundle args = new Bundle();
        TravelScheduleFragment fragment = new TravelScheduleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The init steps must run in this order: views first, then the adapter that listeners
        // attach to, then the popups that onResume reads.
        View view = inflater.inflate(R.layout.ptravel_schedule, container, false);
        initView(view);
        initAdapter();
        initListener();
        initData();
        return view;
    }

    private void initView(View view) {
        // Defaults to 0 when the preference is unset, which sends the fragment down the non-debug
        // path unless Constant.DEBUG_SYSTEM is 0.
        systemCode = SharePreferenceUtils.getValueByint("systemCode", 0);
        recyclerview = view.findViewById(R.id.recyclerview);
        tv_leave = view.findViewById(R.id.tv_leave);
        tv_indoor_travel = view.findViewById(R.id.tv_indoor_travel);
        // Both labels start at "全部" to match index 0, which setLeftPopData and setPopData select.
        tv_leave.setText("全部");
        tv_indoor_travel.setText("全部");
        tv_search = view.findViewById(R.id.tv_search);
        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        peopleNumberArea = view.findViewById(R.id.people_number_area);
        tv_people_number = view.findViewById(R.id.tv_people_number);
        // The load manager wraps the root view of the swipe layout and shows loading, empty,
        // failure and success states for both request paths.
        loadManager = new LoadManager(swipeRefresh.getRootView());
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(layoutManager);
        // Only one of the two adapters is created. Every later branch must test systemCode == Constant.DEBUG_SYSTEM
        // the same way, or it will reach the null adapter.
        if (systemCode == Constant.DEBUG_SYSTEM) {
            personRecordAdapter = new PersonRecordAdapter(R.layout.ptravel_schedule_item);
            recyclerview.setAdapter(personRecordAdapter);
        } else {
            adapter = new TravelScheduleAdapter(R.layout.ptravel_schedule_item);
            recyclerview.setAdapter(adapter);
        }

    }

    private void initListener() {
        tv_leave.setOnClickListener(this);
        tv_indoor_travel.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        swipeRefresh.setOnRefreshListener(this);
        if (systemCode == Constant.DEBUG_SYSTEM) {
            // Load-more on either adapter goes through loadMore, so both paths share one paging
            // and filter calculation.
            personRecordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadMore();
                }
            }, recyclerview);

            personRecordAdapter.setOnItemClickListener(this);
        } else {
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadMore();
                }
            }, recyclerview);

            adapter.setOnItemClickListener(this);
        }
    }

    private void initData() {
        initPop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the screen reloads page 1. With no type selected the no-argument getData
        // is used; otherwise onRefresh sends the popup filters shown in the labels.
        currPage = PAGE_START;
        // Relies on initPop having run in onCreateView, because popLeaveAdapter is created there.
        if (popLeaveAdapter.getSelect() == 0) {
            getData();
        } else {
            onRefresh();
        }
    }

    /**
     * Unfiltered reload. The non-debug path sends empty filters and the current page, which
     * onResume has set to 1.
     */
    private void getData() {
        if (systemCode == Constant.DEBUG_SYSTEM) {
            getRecordInDebugSystem(null, null, null);
        } else {
            // Clears the list before the request so an empty result leaves no stale rows under the
            // empty-state view.
            adapter.setNewData(null);
            String day = "";
            String area_type = "";
            String data_area_type = "";
            String keywords = "";
            HttpManager.getTableVacation(day, area_type, data_area_type, keywords, String.valueOf(currPage), "", new LoadSubscriber<TableVacationBean>(loadManager, new LoadSubscriber.OnLoadResultListener<TableVacationBean>() {
                @Override
                public void onReload() {
                    getData();
                }

                @Override
                public void onResult(TableVacationBean tableVacationBean) {
                    swipeRefresh.setRefreshing(false);
                    // Resets paging so a following loadMore asks for page 2.
                    currPage = PAGE_START;
                    if (VerificationUtil.getSize(tableVacationBean.getData()) > 0) {
                        // Parses the works and rests strings as integers for the headcount text,
                        // so both are expected to be decimal strings.
                        tv_people_number.setText(getString(R.string.people_count, Integer.parseInt(tableVacationBean.getWorks()), Integer.parseInt(tableVacationBean.getRests())));
                        adapter.setNewData(tableVacationBean.getData());
                        loadManager.loadSuccess();
                    } else {
                        loadManager.loadEmpty("暂无信息", R.mipmap.ic_empty_item);
                    }
                }
            }));
        }
    }

    /**
     * Filtered request. The debug branch passes day, area_type and data_area_type on as type,
     * work_type and rest_type, ignores page, and reads currPage instead, so callers must set
     * currPage first.
     */
    private void getData(int page, String day, String area_type, String data_area_type) {
        if (systemCode == Constant.DEBUG_SYSTEM) {
            getRecordInDebugSystem(day, area_type, data_area_type);
        } else {
            Subscriber<TableVacationBean> sub = new Subscriber<TableVacationBean>() {
                @Override
                public void onCompleted() {
                    swipeRefresh.setRefreshing(false);
                }

                @Override
                public void onError(Throwable e) {
                    swipeRefresh.setRefreshing(false);
                    // A failed load-more rolls the page back. For example, loadMore moves currPage
                    // from 3 to 4; on error it returns to 3, so the next attempt asks for page 4
                    // again.
                    if (page != PAGE_START) {
                        currPage = page - 1;
                        adapter.loadMoreFail();
                    }
                    ShowToast.showToast(getActivity(), HttpManager.checkLoadError(e));
                }

                @Override
                public void onNext(TableVacationBean tableVacationBean) {
                    swipeRefresh.setRefreshing(false);
                    // Only a successful response advances the shared page, which keeps currPage in
                    // step with the rows on screen.
                    currPage = page;
                    if (VerificationUtil.getSize(tableVacationBean.getData()) > 0) {
                        if (currPage == PAGE_START) {
                            adapter.setNewData(tableVacationBean.getData());
                        } else {
                            adapter.addData(tableVacationBean.getData());
                            adapter.loadMoreComplete();
                        }
                        loadManager.loadSuccess();
                    } else {
                        // An empty first page shows the empty state; an empty later page marks the
                        // end of paging and keeps the rows already loaded.
                        if (currPage == PAGE_START) {
                            adapter.setNewData(null);
                            loadManager.loadEmpty("暂无信息", R.mipmap.ic_empty_item);
                        } else {
                            loadManager.loadSuccess();
                            adapter.loadMoreEnd(false);
                        }
                    }
                }
            };
            String keywords = "";
            HttpManager.getTableVacation(day, area_type, data_area_type, keywords, String.valueOf(page), "", sub);
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_leave) {
            // Checking isShowing keeps a second tap from showing the popup again while it is open.
            if (!mleavePop.isShowing()) {
                mleavePop.showAsDropDown(tv_leave);
            }
        } else if (id == R.id.tv_indoor_travel) {
            if (!mBusinessPopt.isShowing()) {
                mBusinessPopt.showAsDropDown(tv_indoor_travel);
            }
        } else if (id == R.id.tv_search) {
            jump(TravelScheduleSearch.class, false);
        }
    }

    /**
     * 初始化pop
     */
    private void initPop() {
        //类型pop
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_item_type_pop, null);
        ListView listView = view.findViewById(R.id.listView);
        LinearLayout llContent = view.findViewById(R.id.ll_content);

        // Full-screen popup with a transparent background; the ll_content area behind the list
        // acts as the tap-to-close area.
        mleavePop = new CompatiblePopupwindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mleavePop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mleavePop.setOutsideTouchable(true);

        llContent.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (mleavePop.isShowing()) {
                    mleavePop.dismiss();
                }
            }
        });

        //细分类型pop
        View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.layout_item_type_pop, null);
        ListView listView1 = view1.findViewById(R.id.listView);
        LinearLayout llContent1 = view1.findViewById(R.id.ll_content);

        mBusinessPopt = new CompatiblePopupwindow(view1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mBusinessPopt.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mBusinessPopt.setOutsideTouchable(true);

        llContent1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (mBusinessPopt.isShowing()) {
                    mBusinessPopt.dismiss();
                }
            }
        });

        popBusinessAdapter = new TravalBusinessPop(getActivity());
        listView1.setAdapter(popBusinessAdapter);
        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popBusinessAdapter.select(position);
                tv_indoor_travel.setText((CharSequence) popBusinessAdapter.getItem(position));
                // Starts the refresh spinner before the request; onRefresh also sets it, and
                // getRecordInDebugSystem reads it to decide whether to clear the list.
                swipeRefresh.setRefreshing(true);
                onRefresh();
                mBusinessPopt.dismiss();
            }
        });

        popLeaveAdapter = new TravalLeavePop(getActivity());
        listView.setAdapter(popLeaveAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The order matters: the label and sub-type list are reset and setPopData runs
                // before onRefresh, so the request reads a businList and a selected index that
                // belong to the new category.
                popLeaveAdapter.select(position);
                tv_leave.setText((CharSequence) popLeaveAdapter.getItem(position));
                tv_indoor_travel.setText("全部");
                setPopData();
                onRefresh();
                mleavePop.dismiss();
            }
        });
        // setLeftPopData must run first, because setPopData reads leaveList at the selected
        // category index.
        setLeftPopData();
        setPopData();
    }

    private void setLeftPopData() {
        leaveList = new ArrayList<String>();
        leaveList.add("全部");
        leaveList.add("出差");
        leaveList.add("休假");
        popLeaveAdapter.addList(leaveList, false);
        popLeaveAdapter.select(0);
    }

    private void setPopData() {
        businList = new ArrayList<String>();
        // The sub-type list depends on the selected category label: "全部" gives a single entry,
        // while "出差" and "休假" each add their own entries after a leading "全部".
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
        // Resets the sub-type selection to index 0, the leading "全部", whenever the list is
        // rebuilt.
        popBusinessAdapter.addList(businList, false);
        popBusinessAdapter.select(0);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (systemCode == Constant.DEBUG_SYSTEM) {
            // In debug mode the row's userId is sent under the same "admin_id" key; requireNonNull
            // throws if the adapter has no item at that position.
            String adminId = Objects.requireNonNull(personRecordAdapter.getItem(position)).getUserId();
            Bundle b = new Bundle();
            b.putString("admin_id", adminId);
            jump(TravelScheduleDetailsActivity.class, b, false);
        } else {
            String adminId = this.adapter.getItem(position).getAdmin_id();
            //跳转详情页
            Bundle b = new Bundle();
            b.putString("admin_id", adminId);
            jump(TravelScheduleDetailsActivity.class, b, false);
        }
    }

    /**
     * Puts activityNum into a bundle under "activity_num" and opens the activity through the
     * bundle overload.
     */
    protected void jump(Class<?> cls, int activityNum, boolean finish) {
        Bundle bundle = new Bundle();
        bundle.putInt("activity_num", activityNum);
        jump(cls, bundle, finish);
    }

    private void jump(Class<?> cls, boolean finish) {
        Intent intent = new Intent(getActivity(), cls);
        startActivity(intent);
        // Plays animations that are looked up by resource name; when finish is true the host
        // activity is closed after the new one starts.
        requireActivity().overridePendingTransition(ResourceHelper.getInstance(getActivity().getApplicationContext()).getAnimId("right_in_anim"), ResourceHelper.getInstance(getActivity().getApplicationContext()).getAnimId("left_out_anim"));
        if (finish) {
            getActivity().finish();
        }
    }

    /**
     * A null bundle starts the activity with no extras; otherwise all bundle entries are copied
     * into the intent.
     */
    private void jump(Class<?> cls, Bundle bundle, boolean finish) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        requireActivity().overridePendingTransition(ResourceHelper.getInstance(getActivity().getApplicationContext()).getAnimId("right_in_anim"), ResourceHelper.getInstance(getActivity().getApplicationContext()).getAnimId("left_out_anim"));
        if (finish) {
            getActivity().finish();
        }
    }

    /**
     * Turns both popup selections into request codes and reloads page 1. For example, "休假" with
     * "婚假" gives day "2" and area_type "7", which calls getData(1, "2", "", "7"). "出差" with "市外出差"
     * gives day "1" and area_type "2", which calls getData(1, "1", "2", "").
     */
    @Override
    public void onRefresh() {
        swipeRefresh.setRefreshing(true);
        int day_num = popLeaveAdapter.getSelect();
        int area_type_num = popBusinessAdapter.getSelect();
        String day = setLeaveContent(leaveList.get(day_num));
        String area_type = setBussionContent(day, businList.get(area_type_num));
        currPage = PAGE_START;
        // The sub-type code goes in the third argument for trips and in the fourth for leave; any
        // other category sends all filters empty.
        switch (day) {
            case "1":
                getData(currPage, day, area_type, "");
                break;
            case "2":
                getData(currPage, day, "", area_type);
                break;
            default:
                getData(currPage, "", "", "");
                break;
        }
    }

    /**
     * Maps the category label to a code, "出差" to "1" and "休假" to "2"; "全部" or any other label
     * gives "".
     */
    private String setLeaveContent(String leave) {
        switch (leave) {
            case "出差":
                return "1";
            case "休假":
                return "2";
        }
        return "";
    }

    /**
     * Maps a sub-type label to its code within the given category code. "全部" or an unmatched label
     * reaches the final return and gives "", which leaves the filter unset.
     */
    private String setBussionContent(String parentNum, String busin) {
        switch (parentNum) {
            case "1":
                if ("市内出差".equals(busin)) {
                    return "1";
                } else if ("市外出差".equals(busin)) {
                    return "2";
                } else if ("海外出差".equals(busin)) {
                    return "3";
                }
                break;
            case "2":
                switch (busin) {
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

                }
                break;
        }
        return "";
    }

    /**
     * Works like onRefresh but advances currPage first, so the request asks for the next page with
     * the same filters.
     */
    private void loadMore() {
        int day_num = popLeaveAdapter.getSelect();
        int area_type_num = popBusinessAdapter.getSelect();
        String day = setLeaveContent(leaveList.get(day_num));
        String area_type = setBussionContent(day, businList.get(area_type_num));
        currPage += 1;
        switch (day) {
            case "1":
                getData(currPage, day, area_type, "");
                break;
            case "2":
                getData(currPage, day, "", area_type);
                break;
            default:
                getData(currPage, "", "", "");
                break;
        }
    }

    /**
     * 调试-获取出勤记录
     */
    private void getRecordInDebugSystem(String type, String work_type, String rest_type) {
        // Clears the list and shows the loading view only for a first-page load without the pull
        // spinner; a pull-to-refresh keeps the old rows visible until the response arrives.
        if (currPage == 1 && !swipeRefresh.isRefreshing()) {
            personRecordAdapter.setNewData(null);
            loadManager.loadding();
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", SharePreferenceUtils.getValueByString("debugSystemUId"));
        params.put("page", String.valueOf(currPage));
        // Null or empty filters are left out of the parameters, so the unfiltered call from
        // getData sends only uid and page.
        if (type != null && !type.equals("")) {
            params.put("type", type);
        }
        if (work_type != null && !work_type.equals("")) {
            params.put("work_type", work_type);
        }
        if (rest_type != null && !rest_type.equals("")) {
            params.put("rest_type", rest_type);
        }
        HttpUtil.doGet(PersonRecordBean.class, "checkOnWorkAttendanceRecord", params, new ICallBackData<PersonRecordBean>() {

            @Override
            public void onSuccess(PersonRecordBean personRecordBean) {
                // The callback can arrive after the fragment is detached, and getString needs an
                // attached fragment, so all UI work waits on isAdded.
                if (isAdded()) {
                    swipeRefresh.setVisibility(View.VISIBLE);
                    swipeRefresh.setRefreshing(false);
                    if (personRecordBean.getData() == null || personRecordBean.getData().size() <= 0) {
                        if (currPage == 1) {
                            peopleNumberArea.setVisibility(View.GONE);
                        }
                    } else {
                        // Only the first element of data is read; both the headcount and the rows
                        // come from it.
                        List<PersonRecordBean.DataBean.PeopleInfoBean> peopleInfoBeans = personRecordBean.getData().get(0).getPeopleInfo();
                        if (peopleInfoBeans == null || peopleInfoBeans.size() <= 0) {
                            if (currPage == 1) {
                                peopleNumberArea.setVisibility(View.GONE);
                            }
                        } else {
                            peopleNumberArea.setVisibility(View.VISIBLE);
                            tv_people_number.setText(getString(R.string.people_count, personRecordBean.getData().get(0).getWorks(), personRecordBean.getData().get(0).getRests()));
                            if (currPage == PAGE_START) {
                                personRecordAdapter.setNewData(personRecordBean.getData().get(0).getPeopleInfo());
                            } else {
                                personRecordAdapter.addData(personRecordBean.getData().get(0).getPeopleInfo());
                            }
                            loadManager.loadSuccess();
                            personRecordAdapter.loadMoreComplete();
                            // The early return skips the end-of-data handling below, which runs
                            // only when data or peopleInfo is null or empty.
                            return;
                        }
                    }
                    // With no rows, page 1 shows the empty state and hides the headcount; a later
                    // page ends paging and keeps the rows already shown.
                    if (currPage == 1) {
                        personRecordAdapter.setNewData(null);
                        peopleNumberArea.setVisibility(View.GONE);
                        loadManager.loadEmpty("暂无记录信息", R.mipmap.ic_empty_item);
                    } else {
                        personRecordAdapter.loadMoreEnd();
                        loadManager.loadSuccess();
                    }
                }
            }

            @Override
            public void onError(String error) {
                if (isAdded()) {
                    // On failure the list, swipe layout and headcount are cleared or hidden
                    // whatever the page, and the failure view takes their place.
                    personRecordAdapter.setNewData(null);
                    swipeRefresh.setRefreshing(false);
                    swipeRefresh.setVisibility(View.GONE);
                    peopleNumberArea.setVisibility(View.GONE);
                    loadManager.loadFail(error, new OnReloadListener() {
                        @Override
                        public void onReload() {
                            // Retry restarts from page 1 with the same filters captured from this
                            // call.
                            currPage = PAGE_START;
                            getRecordInDebugSystem(type, work_type, rest_type);
                        }
                    });
                }
            }
        });
    }

}

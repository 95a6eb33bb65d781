/*
 * Shows a paged list of staff travel and leave records. The data comes from
 * HttpManager.getTableVacation, or from HttpUtil.doGet "checkOnWorkAttendanceRecord" when the
 * stored "systemCode" preference is 2. Two popup lists choose a top-level category and a sub-type,
 * and their labels are mapped to numeric string codes sent as filters. onCreateView builds views,
 * adapter, listeners and popups in that order. onResume, pull-to-refresh and a popup choice reload
 * page 1, while the adapter's load-more callback requests the next page. The currPage field is
 * shared by the request builders and the response handlers, which read it to decide whether to
 * replace or append rows.
 */
package com.galnovik.urban.environmental.protection.ui.travelattendance.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.base.load.OnReloadListener;
import com.galnovik.bttenlibrary.util.ResourceHelper;
import com.galnovik.bttenlibrary.util.SharePreferenceUtils;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.mvparm.http.interf.ICallBackData;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.bean.TableVacationBean;
import com.galnovik.urban.environmental.protection.debugsystem.http.HttpUtil;
import com.galnovik.urban.environmental.protection.http.HttpManager;
import com.galnovik.urban.environmental.protection.http.subscriber.LoadSubscriber;
import com.galnovik.urban.environmental.protection.ui.travelattendance.fragment.adapter.PersonRecordAdapter;
import com.galnovik.urban.environmental.protection.ui.travelattendance.fragment.adapter.TravalBusinessPop;
import com.galnovik.urban.environmental.protection.ui.travelattendance.fragment.adapter.TravalLeavePop;
import com.galnovik.urban.environmental.protection.ui.travelattendance.fragment.adapter.TravelScheduleAdapter;
import com.galnovik.urban.environmental.protection.ui.travelattendance.fragment.bean.PersonRecordBean;
import com.galnovik.urban.environmental.protection.ui.travelattendance.fragment.child.TravelScheduleDetailsActivity;
import com.galnovik.urban.environmental.protection.utils.CompatiblePopupwindow;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import me.yokeyword.fragmentation.SupportFragment;

import rx.Subscriber;

/**
 * The fragment is itself the click listener for the three header text views, the item click
 * listener for whichever list adapter is active, and the SwipeRefreshLayout refresh listener.
 */
public class TravelScheduleFragment extends SupportFragment implements View.OnClickListener,
        BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * First page number; onRefresh resets currPage to it, and getData() and onResume use the
     * literal 1, which has the same value.
     */
    private static final int PAGE_START = 1;
    private SwipeRefreshLayout swipeRefresh;
    private RecyclerView recyclerview;
    /**
     * Set only when systemCode is not 2, while personRecordAdapter is set only when it is 2; the
     * other one stays null, so each use is guarded by the same systemCode test.
     */
    private TravelScheduleAdapter adapter;
    private TextView tv_leave, tv_indoor_travel, tv_search;
    // 下拉控件
    private CompatiblePopupwindow mleavePop;
    // 下拉控件
    private TravalLeavePop popLeaveAdapter;
    /**
     * Its getSelect() index points into businList, which setPopData rebuilds whenever the
     * top-level choice changes.
     */
    private TravalBusinessPop popBusinessAdapter;
    private LoadManager loadManager;
    /**
     * Holds the three fixed top-level labels, in the same row order as the leave popup, so
     * popLeaveAdapter.getSelect() can index it directly.
     */
    private ArrayList<String> leaveList;
    private ArrayList<String> businList;
    private CompatiblePopupwindow mBusinessPopt;
    /**
     * Page most recently requested or loaded. loadMore increments it before sending, and the
     * filtered error handler rolls it back. The debug-system request reads it directly instead of
     * taking a page argument.
     */
    private int currPage = 1;
    private TextView tv_people_number;
    /**
     * Shown or hidden only by the debug-system response handlers; the other path only updates
     * tv_people_number inside it.
     */
    private LinearLayout peopleNumberArea;//人数记录区域

    //为2时使用调试系统的数据
    private int systemCode = 0;
    private PersonRecordAdapter personRecordAdapter;


    /**
     * The arguments bundle is empty; the fragment reads its settings from preferences, not from
     * arguments.
     */
    public static TravelScheduleFragment newInstance() {
        Bundle args = new Bundle();
        TravelScheduleFragment fragment = new TravelScheduleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.travel_schedule, container, false);
        // initView must run first because it reads systemCode and finds the RecyclerView that
        // initAdapter configures; initListener needs the adapter that initAdapter creates.
        initView(view);
        initAdapter();
        initListener();
        // Builds the popups and their adapters, which onResume later reads through
        // popLeaveAdapter.getSelect().
        initData();
        return view;
    }

    private void initView(View view) {
        systemCode = SharePreferenceUtils.getValueByint("systemCode", 0);
        recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
        tv_leave = (TextView) view.findViewById(R.id.tv_leave);
        tv_indoor_travel = (TextView) view.findViewById(R.id.tv_indoor_travel);
        // Both labels start as "全部", matching the select(0) defaults that setLeftPopData and
        // setPopData apply.
        tv_leave.setText("全部");
        tv_indoor_travel.setText("全部");
        tv_search = (TextView) view.findViewById(R.id.tv_search);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefresh);
        peopleNumberArea = (LinearLayout) view.findViewById(R.id.people_number_area);
        tv_people_number = (TextView) view.findViewById(R.id.tv_people_number);
        // Loading, empty and failure states are shown through this manager, built on the root view
        // of the refresh layout.
        loadManager = new LoadManager(swipeRefresh.getRootView());
    }


    /**
     * adapter初始化
     */
    private void initAdapter() {
        LinearLayoutManager mManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(mManager);
        // The debug system returns a different bean, so it gets its own adapter type over the same
        // item layout.
        if (systemCode == 2) {
            personRecordAdapter = new PersonRecordAdapter(R.layout.travel_schedule_item);
            recyclerview.setAdapter(personRecordAdapter);
        } else {
            adapter = new TravelScheduleAdapter(R.layout.travel_schedule_item);
            recyclerview.setAdapter(adapter);
        }
    }


    private void initListener() {
        tv_leave.setOnClickListener(this);
        tv_indoor_travel.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        swipeRefresh.setOnRefreshListener(this);
        if (systemCode == 2) {
            // Scrolling to the end of the list calls loadMore, which reuses the current popup
            // filters for the next page.
            personRecordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadMore();
                }
            }, recyclerview); // 上拉加载接口
            personRecordAdapter.setOnItemClickListener(this);
        } else {
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadMore();
                }
            }, recyclerview); // 上拉加载接口
            adapter.setOnItemClickListener(this); // item点击监听

        }
    }

    private void initData() {
        initPop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the first page. With no leave type selected the no-argument getData
        // is used; otherwise onRefresh sends the filters the popups currently show.
        currPage = 1;
        // Index 0 of leaveList is "全部", the default that setLeftPopData selects.
        if (popLeaveAdapter.getSelect() == 0) {
            getData();
        } else {
            onRefresh();
        }
    }

    /**
     * Unfiltered load of the current page. In the debug system it passes nulls, so no filter keys
     * are added to the query. Otherwise it clears the list first and lets LoadSubscriber drive
     * loadManager, with onReload retrying this same method.
     */
    private void getData() {
        if (systemCode == 2) {
            getRecordInDebugSystem(null, null, null);
        } else {
            adapter.setNewData(null);
            HttpManager.getTableVacation("", "", "", "", String.valueOf(currPage), "",
                    new LoadSubscriber<TableVacationBean>(loadManager,
                            new LoadSubscriber.OnLoadResultListener<TableVacationBean>() {
                                @Override
                                public void onReload() {
                                    getData();
                                }

                                @Override
                                public void onResult(TableVacationBean tableVacationBeans) {
                                    swipeRefresh.setRefreshing(false);
                                    // A successful unfiltered load always counts as page 1, so a
                                    // following load-more asks for page 2.
                                    currPage = 1;
                                    if (VerificationUtil.getSize(tableVacationBeans.getData()) > 0) {
                                        // The server's works and rests values arrive as strings
                                        // and are parsed to ints to fill the people_count format
                                        // string.
                                        tv_people_number.setText(getString(R.string.people_count, Integer.parseInt(tableVacationBeans.getWorks()), Integer.parseInt(tableVacationBeans.getRests())));
                                        adapter.setNewData(tableVacationBeans.getData());
                                        loadManager.loadSuccess();
                                    } else {
                                        loadManager.loadEmpty("暂无信息", R.mipmap.ic_empty_item);
                                    }
                                }
                            }));
        }

    }

    /**
     * Filtered load of a given page. page is final so the callbacks compare against the page that
     * was requested. The debug branch ignores page and uses currPage, which every caller sets to
     * the same value before calling.
     */
    private void getData(final int page, String type, String work_type, String rest_type) {
        if (systemCode == 2) {
            getRecordInDebugSystem(type, work_type, rest_type);
        } else {
            Subscriber<TableVacationBean> subscriber = new Subscriber<TableVacationBean>() {
                @Override
                public void onCompleted() {
                    swipeRefresh.setRefreshing(false);
                }

                @Override
                public void onError(Throwable e) {
                    swipeRefresh.setRefreshing(false);
                    // Only load-more failures roll back. For example, currPage 2 becomes 3 in
                    // loadMore, the request fails, currPage returns to 2, and the next load-more
                    // asks for page 3 again.
                    if (page > 1) {
                        currPage = page - 1;
                        adapter.loadMoreFail();
                    }
                    ShowToast.showToast(getActivity(), HttpManager.checkLoadError(e));
                }

                @Override
                public void onNext(TableVacationBean tableVacationBeans) {
                    swipeRefresh.setRefreshing(false);
                    // currPage is confirmed only after a response arrives, so a first page
                    // replaces the list and any later page appends to it.
                    currPage = page;
                    if (VerificationUtil.getSize(tableVacationBeans.getData()) > 0) {
                        if (currPage == 1) {
                            adapter.setNewData(tableVacationBeans.getData());
                        } else {
                            adapter.addData(tableVacationBeans.getData());
                            adapter.loadMoreComplete();
                        }
                        loadManager.loadSuccess();
                    } else {
                        // An empty first page clears stale rows and shows the empty state, while
                        // an empty later page keeps existing rows and tells the adapter there is
                        // nothing more to load.
                        if (currPage == 1) {
                            adapter.setNewData(null);
                            loadManager.loadEmpty("暂无信息", R.mipmap.ic_empty_item);
                        } else {
                            loadManager.loadSuccess();
                            adapter.loadMoreEnd(false);
                        }
                    }
                }
            };
            // Arguments are passed positionally as type, work_type, rest_type, an empty string,
            // the page number, and another empty string.
            HttpManager.getTableVacation(type, work_type, rest_type, "", String.valueOf(page), "", subscriber);
        }

    }


    @Override
    public void onClick(View view) {
        // Each popup is shown only when it is not already open, so repeated taps do not stack
        // drop-downs.
        switch (view.getId()) {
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
                // Opens the search screen with no extras and keeps this activity open.
                jump(TravelScheduleSearch.class, false);
                break;
            default:
                break;
        }
    }


    /**
     * 初始化下拉pop
     */
    private void initPop() {
        // Both popups inflate the same layout and fill the whole screen. Tapping the ll_content
        // area outside the list dismisses the popup, and the background is transparent (color 0).
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_item_type_pop, null);
        ListView listView = (ListView) view.findViewById(R.id.listView);
        LinearLayout ll_content = (LinearLayout) view.findViewById(R.id.ll_content);
        mleavePop = new CompatiblePopupwindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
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

        View view2 = LayoutInflater.from(getActivity()).inflate(R.layout.layout_item_type_pop, null);
        ListView listView2 = (ListView) view2.findViewById(R.id.listView);
        LinearLayout ll_content2 = (LinearLayout) view2.findViewById(R.id.ll_content);
        mBusinessPopt = new CompatiblePopupwindow(view2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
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
        popBusinessAdapter = new TravalBusinessPop(getActivity());
        listView2.setAdapter(popBusinessAdapter);
        // Choosing a sub-type updates the header label and reloads page 1 with the new filter
        // pair.
        listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                popBusinessAdapter.select(position);
                tv_indoor_travel.setText((CharSequence) popBusinessAdapter.getItem(position));
                swipeRefresh.setRefreshing(true);
                onRefresh();
                mBusinessPopt.dismiss();
            }

        });
        popLeaveAdapter = new TravalLeavePop(getActivity());
        listView.setAdapter(popLeaveAdapter);
        // Choosing a category resets the sub-type label to "全部" and rebuilds businList. setPopData
        // must run before onRefresh, which indexes businList with the sub-type selection that
        // setPopData has just reset to 0.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popLeaveAdapter.select(position);
                tv_leave.setText((CharSequence) popLeaveAdapter.getItem(position));
                tv_indoor_travel.setText("全部");
                setPopData();
                onRefresh();
                mleavePop.dismiss();
            }
        });
        // 给默认
        setLeftPopData();
        setPopData();
    }


    /**
     * Fills the category popup and selects row 0, "全部".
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
     * Builds the sub-type list for the chosen category; each case starts with "全部". The default
     * case leaves the list empty, and no label in leaveList reaches it.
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
            default:
                break;
        }
        popBusinessAdapter.addList(businList, false);
        // Resetting to row 0 keeps the sub-type index within the new list's bounds.
        popBusinessAdapter.select(0);
    }


    /**
     * 跳转到详情
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (systemCode == 2) {
            String adminid = Objects.requireNonNull(personRecordAdapter.getItem(position)).getUserId();
            Bundle bundle = new Bundle();
            bundle.putString("admin_id", adminid);
            jump(TravelScheduleDetailsActivity.class, bundle, false);
        } else {
            // this.adapter is used because the method parameter named adapter hides the field.
            String adminid = this.adapter.getItem(position).getAdmin_id();
            Bundle bundle = new Bundle();
            bundle.putString("admin_id", adminid);
            jump(TravelScheduleDetailsActivity.class, bundle, false);
        }

    }


    /**
     * Puts the int under "activity_num" and delegates to the Bundle overload.
     */
    protected void jump(Class<?> clazz, int param, boolean isFinish) {
        Bundle bundle = new Bundle();
        bundle.putInt("activity_num", param); // 要传递的参数
        jump(clazz, bundle, isFinish);
    }

    /**
     * 跳转
     */
    private void jump(Class<?> clazz, boolean isFinish) {
        Intent intent = new Intent(getActivity(), clazz);
        startActivity(intent);
        Objects.requireNonNull(getActivity()).overridePendingTransition(ResourceHelper.getInstance(getActivity().getApplicationContext()).getAnimId("right_in_anim"),
                ResourceHelper.getInstance(getActivity().getApplicationContext()).getAnimId("left_out_anim"));
        if (isFinish) {
            getActivity().finish();
        }
    }

    /**
     * 带参数跳转
     */
    private void jump(Class<?> clazz, Bundle bundle, boolean isFinish) {
        Intent intent = new Intent(getActivity(), clazz);
        if (null != bundle) { // bundle为要传递的参数
            intent.putExtras(bundle);
        }
        startActivity(intent);
        Objects.requireNonNull(getActivity()).overridePendingTransition(ResourceHelper.getInstance(getActivity().getApplicationContext()).getAnimId("right_in_anim"),
                ResourceHelper.getInstance(getActivity().getApplicationContext()).getAnimId("left_out_anim"));
        if (isFinish) {
            getActivity().finish();
        }
    }

    @Override
    public void onRefresh() {
        swipeRefresh.setRefreshing(true);
        int type = popLeaveAdapter.getSelect();
        int typeBuss = popBusinessAdapter.getSelect();
        String id_type = setLeaveContent(leaveList.get(type));
        String id_buss = setBussionContent(id_type, businList.get(typeBuss));
        currPage = PAGE_START;
        // A trip sub-type goes in the work_type slot and a leave sub-type goes in the rest_type
        // slot; the other slot stays empty.
        switch (id_type) {
            case "1":
                getData(currPage, id_type, id_buss, "");
                break;
            case "2":
                getData(currPage, id_type, "", id_buss);
                break;
            default:
                getData(currPage, "", "", "");
                break;
        }
    }


    /**
     * Returns "" for "全部" and for any label not listed, which sends the unfiltered default branch
     * in onRefresh and loadMore.
     */
    private String setLeaveContent(String type) {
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
            default:
                break;
        }
        return s;
    }

    /**
     * Each code equals the label's index in the businList that setPopData builds. For example, 调休
     * sits at index 1 and maps to "1", and 正常上班 sits at index 13 and maps to "13". "全部", or any
     * unmatched pair, returns "".
     */
    private String setBussionContent(String type, String id) {
        String s = "";
        switch (type) {
            case "1":
                if ("市内出差".equals(id)) {
                    s = "1";
                } else if ("市外出差".equals(id)) {
                    s = "2";
                } else if ("海外出差".equals(id)) {
                    s = "3";
                }
                break;
            case "2":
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
                        break;
                }
                break;
            default:
                break;
        }
        return s;
    }

    /**
     * Uses the same label-to-code mapping as onRefresh, but advances currPage instead of resetting
     * it and does not start the refresh spinner.
     */
    private void loadMore() {
        int type = popLeaveAdapter.getSelect();
        int typeBuss = popBusinessAdapter.getSelect();
        String id_type = setLeaveContent(leaveList.get(type));
        String id_buss = setBussionContent(id_type, businList.get(typeBuss));
        currPage++;
        switch (id_type) {
            case "1":
                getData(currPage, id_type, id_buss, "");
                break;
            case "2":
                getData(currPage, id_type, "", id_buss);
                break;
            default:
                getData(currPage, "", "", "");
                break;
        }
    }


    /**
     * 调试系统数据
     */
    private void getRecordInDebugSystem(final String type, final String work_type, final String rest_type) {
        // onRefresh and the popup handlers have already started the spinner, so this clears the
        // list and shows the loading state only for non-spinner first-page loads, such as onResume
        // with "全部".
        if (currPage == 1 && !swipeRefresh.isRefreshing()) {
            personRecordAdapter.setNewData(null);
            loadManager.loadding();
        }
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("uid", SharePreferenceUtils.getValueByString("debugSystemUId"));
        hashMap.put("page", String.valueOf(currPage));
        // Filter keys are added only for non-empty values, so both the nulls from getData() and
        // the "" from an unfiltered onRefresh leave them out of the query.
        if (type != null && !type.equals("")) {
            hashMap.put("type", type);
        }
        if (work_type != null && !work_type.equals("")) {
            hashMap.put("work_type", work_type);
        }
        if (rest_type != null && !rest_type.equals("")) {
            hashMap.put("rest_type", rest_type);
        }
        HttpUtil.doGet(PersonRecordBean.class, "checkOnWorkAttendanceRecord", hashMap, new ICallBackData<PersonRecordBean>() {
            @Override
            public void onSuccess(PersonRecordBean body) {
                // isAdded guards the UI work, because getString and the views need the fragment to
                // still be attached when the callback arrives.
                if (isAdded()) {
                    swipeRefresh.setVisibility(View.VISIBLE);
                    swipeRefresh.setRefreshing(false);
                    if (body.getData() != null && body.getData().size() > 0) {
                        // Rows and the works and rests counts all come from the first element of
                        // data.
                        List<PersonRecordBean.DataBean.PeopleInfoBean> peopleInfoBeans = body.getData().get(0).getPeopleInfo();
                        if (peopleInfoBeans != null && peopleInfoBeans.size() > 0) {
                            peopleNumberArea.setVisibility(View.VISIBLE);
                            tv_people_number.setText(getString(R.string.people_count, Integer.valueOf(body.getData().get(0).getWorks()), Integer.valueOf(body.getData().get(0).getRests())));
                            if (currPage == 1) {
                                personRecordAdapter.setNewData(body.getData().get(0).getPeopleInfo());
                            } else {
                                personRecordAdapter.addData(body.getData().get(0).getPeopleInfo());
                            }
                            loadManager.loadSuccess();
                            personRecordAdapter.loadMoreComplete();
                            // Returning here skips the empty-result handling below, which runs
                            // when data or peopleInfo is missing or empty.
                            return;
                        }
                    } else {
                        if (currPage == 1) {
                            peopleNumberArea.setVisibility(View.GONE);
                        }
                    }
                    // An empty first page clears the list, hides the count and shows the empty
                    // state; an empty later page ends load-more and keeps the rows already shown.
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
            public void onError(final String err) {
                // On failure the list and count are hidden and loadManager shows the error. Its
                // retry resets to page 1 and repeats the request with the same filters.
                if (isAdded()) {
                    personRecordAdapter.setNewData(null);
                    swipeRefresh.setRefreshing(false);
                    swipeRefresh.setVisibility(View.GONE);
                    peopleNumberArea.setVisibility(View.GONE);
                    loadManager.loadFail(err, new OnReloadListener() {
                        @Override
                        public void onReload() {
                            currPage = 1;
                            getRecordInDebugSystem(type, work_type, rest_type);
                        }
                    });
                }
            }
        });
    }


}

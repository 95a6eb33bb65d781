/*
 * Shows a paged list of operation inspection records in one of two modes, chosen by the inherited
 * systemCode. When systemCode is 2, a debug-system adapter is filled from the getFactoryRecord
 * endpoint, using a user id stored in shared preferences. In any other mode, TravelRecordsAdapter
 * is filled through HttpManager, with a popup that filters by supplier type. Pull-to-refresh, the
 * popup and load-more all go through currPage and the two setData overloads. The shared
 * LoadManager switches the screen between content, empty and failure views. Tapping a row opens
 * TravelRecordsListActivity for that row.
 */
package com.galnovik.urban.environmental.protection.ui.travelrecords;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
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

import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.base.load.OnReloadListener;
import com.galnovik.bttenlibrary.util.SharePreferenceUtils;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.mvparm.http.interf.ICallBackData;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.bean.TraveRecordsbean;
import com.galnovik.urban.environmental.protection.debugsystem.http.HttpUtil;
import com.galnovik.urban.environmental.protection.http.HttpManager;
import com.galnovik.urban.environmental.protection.http.subscriber.LoadSubscriber;
import com.galnovik.urban.environmental.protection.toolbar.ToolbarActivity;
import com.galnovik.urban.environmental.protection.ui.purchase.person.NewAcContact;
import com.galnovik.urban.environmental.protection.ui.travelattendance.fragment.adapter.TravalLeavePop;
import com.galnovik.urban.environmental.protection.ui.travelrecords.adapter.DebugSystemTravelRecordAdapter;
import com.galnovik.urban.environmental.protection.ui.travelrecords.adapter.DebugSystemTravelRecordBean;
import com.galnovik.urban.environmental.protection.ui.travelrecords.adapter.TravelRecordsAdapter;
import com.galnovik.urban.environmental.protection.utils.CompatiblePopupwindow;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscriber;

public class TravelRecordsActivity extends ToolbarActivity implements TravelRecordsAdapter.onClickType, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Created in initAdapter only when systemCode is not 2; in debug-system mode this stays null.
     */
    private RecyclerView recyclerview;
    private TravelRecordsAdapter adapter;
    /**
     * Created only when systemCode is 2; it is the only adapter bound in that mode.
     */
    private DebugSystemTravelRecordAdapter debugSystemTravelRecordAdapter;
    /**
     * Page counter shared by both modes: refresh and the first load reset it to 1, loadMore raises
     * it before asking for that page, and a failed later page in normal mode rolls it back.
     */
    private int currPage = 1;
    private RelativeLayout rela_top;
    private LoadManager loadManager;
    private SwipeRefreshLayout swipeRefresh;
    private TextView tv_leave, tv_search;
    /**
     * Supplier-type filter popup, built only outside debug-system mode, so it is null whenever
     * systemCode is 2.
     */
    private CompatiblePopupwindow mleavePop;
    private TravalLeavePop popLeaveAdapter;
    private ArrayList<String> leaveList;

    @Override
    protected int getLayoutResId() {
        return R.layout.travelrecords_layout;
    }

    @Override
    protected void initView() {
        recyclerview = (RecyclerView) findView(R.id.recyclerview);
        rela_top = (RelativeLayout) findView(R.id.rela_top);
        swipeRefresh = (SwipeRefreshLayout) findView(R.id.swipeRefresh);
        tv_leave = (TextView) findView(R.id.tv_leave);
        tv_search = (TextView) findView(R.id.tv_search);
        // Debug-system mode shows its own search button and hides the top bar that holds the
        // filter and search views.
        if (systemCode == 2) {
            findViewById(R.id.debug_system_search).setVisibility(View.VISIBLE);
            rela_top.setVisibility(View.GONE);
        }
        // Built from the root view rather than from rela_top, so the load, empty and fail views
        // still work when rela_top is hidden in debug-system mode.
        loadManager = new LoadManager(rela_top.getRootView());
        initAdapter();
    }

    private void initAdapter() {
        LinearLayoutManager mManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(mManager);
        // Only one adapter is created and bound, so later code must check systemCode before using
        // either field.
        if (systemCode == 2) {
            debugSystemTravelRecordAdapter = new DebugSystemTravelRecordAdapter(R.layout.debug_system_travel_record_item);
            recyclerview.setAdapter(debugSystemTravelRecordAdapter);
            debugSystemTravelRecordAdapter.setOnItemClickListener(this);
        } else {
            adapter = new TravelRecordsAdapter(R.layout.travel_records_item);
            recyclerview.setAdapter(adapter);
            // The click-type callback is set only in normal mode, so onClick(int, int) can only
            // come from TravelRecordsAdapter.
            adapter.setOnClickType(this);
            adapter.setOnItemClickListener(this);
        }
    }

    @Override
    protected void initListener() {
        // Listeners are attached only to views and adapters that exist in the current mode;
        // tv_leave gets no listener in debug-system mode, where the popup is not built.
        if (systemCode == 2) {
            findViewById(R.id.debug_system_search).setOnClickListener(this);
            debugSystemTravelRecordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadMore();
                }
            }, recyclerview);
        } else {
            tv_leave.setOnClickListener(this);
            tv_search.setOnClickListener(this);
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadMore();
                }
            }, recyclerview);
        }
        swipeRefresh.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        // The popup reads and writes tv_leave, which is only used outside debug-system mode.
        if (systemCode != 2) {
            initPop();
        }
        setToolTitle("运营考察记录");
        setLeftImgResource(R.mipmap.ic_back);
        setData();
    }

    private void initPop() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_item_type_pop, null);
        ListView listView = (ListView) view.findViewById(R.id.listView);
        LinearLayout ll_content = (LinearLayout) view.findViewById(R.id.ll_content);
        // Full-screen and focusable; the full-size ll_content behind the list acts as a
        // tap-to-close area.
        mleavePop = new CompatiblePopupwindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // A fully transparent background is set so the window has a background drawable, which
        // outside-touch dismissal needs.
        mleavePop.setBackgroundDrawable(new ColorDrawable(0x000000));
        mleavePop.setOutsideTouchable(true);
        ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mleavePop.isShowing())
                    mleavePop.dismiss();
            }
        });
        popLeaveAdapter = new TravalLeavePop(this);
        listView.setAdapter(popLeaveAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen label goes into tv_leave first, because onRefresh reads the filter
                // back from that text.
                popLeaveAdapter.select(position);
                tv_leave.setText((CharSequence) popLeaveAdapter.getItem(position));
                onRefresh();
                mleavePop.dismiss();
            }
        });
        setPopData();
    }

    private void setPopData() {
        leaveList = new ArrayList<>();
        // These labels must match the case strings in onRefresh and loadMore exactly; any other
        // text falls to the default and sends an empty type.
        leaveList.add("全部");
        leaveList.add("合格设备供应商");
        leaveList.add("待入围设备供应商");
        popLeaveAdapter.addList(leaveList, false);
        // Marks the first entry, which maps to an empty type filter, as the starting choice.
        popLeaveAdapter.select(0);
    }

    /**
     * First load: in normal mode it asks for the current page with no type filter, through a
     * LoadSubscriber whose reload callback simply runs this method again.
     */
    private void setData() {
        if (systemCode == 2) {
            getFactoryRecord();
        } else {
            HttpManager.getTravelRecordsList("", "", String.valueOf(currPage), new LoadSubscriber<>(loadManager, new LoadSubscriber.OnLoadResultListener<List<TraveRecordsbean>>() {
                @Override
                public void onReload() {
                    setData();
                }

                @Override
                public void onResult(List<TraveRecordsbean> traveRecordsbeans) {
                    swipeRefresh.setRefreshing(false);
                    // Any result of this load is treated as page 1, so a later loadMore asks for
                    // page 2.
                    currPage = 1;
                    // getSize is used as a null-safe count, so a null list is shown as the empty
                    // state.
                    if (VerificationUtil.getSize(traveRecordsbeans) > 0) {
                        adapter.setNewData(traveRecordsbeans);
                        loadManager.loadSuccess();
                    } else
                        loadManager.loadEmpty("暂无信息", R.mipmap.ic_empty_item);
                }
            }));
        }
    }

    /**
     * Loads one page with a type filter; page is final so the callbacks can compare it and store
     * it in currPage. Debug-system mode ignores both arguments and reads currPage instead.
     */
    private void setData(String type, final int page) {
        if (systemCode == 2) {
            getFactoryRecord();
        } else {
            Subscriber<List<TraveRecordsbean>> subscriber = new Subscriber<List<TraveRecordsbean>>() {
                @Override
                public void onCompleted() {
                    swipeRefresh.setRefreshing(false);
                }

                @Override
                public void onError(Throwable e) {
                    swipeRefresh.setRefreshing(false);
                    ShowToast.showToast(TravelRecordsActivity.this, HttpManager.checkLoadError(e));
                    // Only a later page is rolled back. For example, loadMore raises currPage from
                    // 2 to 3, page 3 fails, currPage returns to 2, and the next load-more asks for
                    // page 3 again.
                    if (page > 1) {
                        currPage = page - 1;
                        adapter.loadMoreFail();
                    }
                }

                @Override
                public void onNext(List<TraveRecordsbean> traveRecordsbeans) {
                    swipeRefresh.setRefreshing(false);
                    // currPage is stored only on success; it decides below whether the list is
                    // replaced or appended to.
                    currPage = page;
                    if (VerificationUtil.getSize(traveRecordsbeans) > 0) {
                        if (VerificationUtil.getSize(traveRecordsbeans) >= 10) {
                        }
                        if (currPage == 1)
                            adapter.setNewData(traveRecordsbeans);
                        else {
                            adapter.addData(traveRecordsbeans);
                            adapter.loadMoreComplete();
                        }
                        loadManager.loadSuccess();
                    } else {
                        // An empty first page shows the empty view, while an empty later page only
                        // ends load-more and keeps the rows already shown.
                        if (currPage == 1)
                            loadManager.loadEmpty("暂无信息", R.mipmap.ic_empty_item);
                        else {
                            loadManager.loadSuccess();
                            adapter.loadMoreEnd(false);
                        }
                    }
                }
            };
            // The second argument is always an empty string here.
            HttpManager.getTravelRecordsList(type, "", String.valueOf(page), subscriber);
        }
    }

    @Override
    protected void actionLeft(View view) {
        super.actionLeft(view);
        finish();
    }

    @Override
    protected String[] getPermissionArrays() {
        // Returns no permissions and, below, no tips.
        return new String[0];
    }

    @Override
    protected int[] getPermissionInfoTips() {
        return new int[0];
    }

    @Override
    public void onClick(int position, int type) {
        //查详情
        if (systemCode != 2) {
            // Only click type 0 is handled; other types do nothing.
            if (type == 0) {
                playDi();
                // An is_picture value of "0" means there is no supplier to open, so a toast is
                // shown instead of navigating. The row's id is passed under the key activity_str.
                if (adapter.getItem(position).getIs_picture().equals("0")) {
                    ShowToast.showToast("暂无供应商");
                } else {
                    Bundle b = new Bundle();
                    b.putString("activity_str", adapter.getItem(position).getId());
                    jump(NewAcContact.class, b, false);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_leave:
                // Guarded against opening a second time; this case is only reachable in normal
                // mode, where mleavePop exists.
                if (!mleavePop.isShowing())
                    mleavePop.showAsDropDown(tv_leave);
                break;
            case R.id.tv_search:
                jump(TravelRecordsSearch.class);
                break;
            case R.id.debug_system_search:
                jump(TravelRecordsSearch.class);
                break;
        }
    }

    @Override
    public void onRefresh() {
        swipeRefresh.setRefreshing(true);
        // Reset before the request so that a later loadMore counts from page 1.
        currPage = 1;
        // Maps the filter label to the server type code: for example, the pending-supplier label
        // sends "1", the qualified label sends "0", and "全部" or any other text sends "".
        String type = tv_leave.getText().toString().trim();
        switch (type) {
            case "待入围设备供应商":
                setData("1", 1);
                break;
            case "合格设备供应商":
                setData("0", 1);
                break;
            default:
                setData("", 1);
                break;
        }
    }

    private void loadMore() {
        // The counter goes up before the request; in debug-system mode getFactoryRecord reads this
        // new value directly.
        currPage++;
        // Uses the same label-to-type mapping as onRefresh, so later pages keep the filter of the
        // first page.
        String type = tv_leave.getText().toString().trim();
        switch (type) {
            case "待入围设备供应商":
                setData("1", currPage);
                break;
            case "合格设备供应商":
                setData("0", currPage);
                break;
            default:
                setData("", currPage);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Both branches pass the ids under the same keys, adminid and name, but take them from
        // different bean fields.
        if (systemCode == 2) {
            // 厂家运营考察记录
            playDi();
            Bundle bundle = new Bundle();
            bundle.putString("adminid", debugSystemTravelRecordAdapter.getItem(position).getDebugUnitId());// 供应商id
            bundle.putString("name", debugSystemTravelRecordAdapter.getItem(position).getDebugUnitName());// 供应商名称
            jump(TravelRecordsListActivity.class, bundle, false);
        } else {
            // 一般运营考察记录
            playDi();
            Bundle bundle = new Bundle();
            bundle.putString("adminid", this.adapter.getItem(position).getId());
            bundle.putString("name", this.adapter.getItem(position).getUsername());
            jump(TravelRecordsListActivity.class, bundle, false);
        }
    }

    /**
     * 调试系统 获取运营考察记录
     */
    private void getFactoryRecord() {
        // The page sent is whatever currPage holds at call time, so callers must set it first.
        HashMap<String, String> httpParam = new HashMap<>();
        httpParam.put("uid", SharePreferenceUtils.getValueByString("debugSystemUId"));
        httpParam.put("page", String.valueOf(currPage));
        HttpUtil.doGet(DebugSystemTravelRecordBean.class, "getFactoryRecord", httpParam, new ICallBackData<DebugSystemTravelRecordBean>() {
            @Override
            public void onSuccess(DebugSystemTravelRecordBean body) {
                // Skips all view updates once the activity is closing, since the callback can
                // arrive after finish.
                if (!isFinishing()) {
                    swipeRefresh.setRefreshing(false);
                    swipeRefresh.setVisibility(View.VISIBLE);
                    if (body.getData() != null && body.getData().size() > 0) {
                        // Page 1 replaces the list and later pages append; loadMoreComplete is
                        // called in both cases to end a pending load-more.
                        if (currPage == 1) {
                            debugSystemTravelRecordAdapter.setNewData(body.getData());
                        } else {
                            debugSystemTravelRecordAdapter.addData(body.getData());
                        }
                        loadManager.loadSuccess();
                        debugSystemTravelRecordAdapter.loadMoreComplete();
                    } else {
                        if (currPage == 1) {
                            // Clears old rows so the empty view is not shown over stale data.
                            debugSystemTravelRecordAdapter.setNewData(null);
                            loadManager.loadEmpty("暂无厂家考察记录", R.mipmap.ic_empty_item);
                        } else {
                            debugSystemTravelRecordAdapter.loadMoreEnd();
                            loadManager.loadSuccess();
                        }
                    }
                }
            }

            @Override
            public void onError(String err) {
                if (!isFinishing()) {
                    swipeRefresh.setRefreshing(false);
                    // The refresh layout is hidden so the fail view from loadFail is shown alone.
                    swipeRefresh.setVisibility(View.GONE);
                    debugSystemTravelRecordAdapter.setNewData(null);
                    loadManager.loadFail(err, new OnReloadListener() {
                        @Override
                        public void onReload() {
                            // Retry always restarts from the first page, whatever page failed.
                            currPage = 1;
                            getFactoryRecord();
                        }
                    });
                }
            }
        });
    }
}

/*
 * Searches the debug system's attendance records by keyword, lists the matching people and opens
 * the schedule details screen for a tapped row. systemCode chooses once, in initAdapter, between
 * PersonRecordAdapter and TravelScheduleAdapter. Each later method that touches an adapter
 * branches on it the same way, so only one of the two adapter fields is ever non-null. In the
 * debug system, a keyboard search, a pull-to-refresh, a load-more and the failure screen's reload
 * all end in getRecordInDebugSystem. That method reads the shared currPage to decide between
 * replacing and appending results, and the keyboard is raised 500 ms after initData.
 */
package com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.KeyboardUtils;
import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.base.load.OnReloadListener;
import com.galnovik.bttenlibrary.util.SharePreferenceUtils;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.mvparm.http.interf.ICallBackData;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.PersonRecordBean;
import com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.details.TravelScheduleDetailsActivity;
import com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.main.table.HttpUtil;
import com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.main.table.PersonRecordAdapter;
import com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.main.table.TravelScheduleAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.ts.titlebar.TitleBar;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import com.galnovik.bttenlibrary.base.Constant;

/**
 * Search screen for schedule records. The adapter used depends on systemCode, set to the debug
 * system in initView.
 */
public class TravelScheduleSearch extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    private TitleBar ll_toolbar;
    private EditText ed_search;
    private TextView tv_cancel;
    private RecyclerView recyclerview;
    private ImageView img_clear;
    /**
     * Assigned only in initAdapter's non-debug branch; it stays null in the debug system.
     */
    private TravelScheduleAdapter adapter;
    private LoadManager loadManager;
    private int systemCode;//调试系统
    private SwipeRefreshLayout swipeRefresh; //SwipeRefreshLayout控件
    /**
     * Assigned only when systemCode is the debug system; getRecordInDebugSystem and its callbacks
     * use it without a null check.
     */
    private PersonRecordAdapter personRecordAdapter;


    /*-----------------------------------分页----------------------------------------*/

    private final int PAGE_START = 1;
    /**
     * Shared page cursor: search, refresh and reload reset it, loadMore advances it before the
     * request, and onSuccess compares it with PAGE_START to choose between replacing and
     * appending.
     */
    private int currPage = PAGE_START;


    @Override
    protected int getLayoutId() {
        return R.layout.tv_travel_schedule_search;
    }

    @Override
    protected void initView() {
        // A value of 2 selects the debug-system record list with PersonRecordAdapter. Every other
        // value uses TravelScheduleAdapter. It is not read from the last login: a purchase login
        // left with back returns to the debug screens with 1 stored.
        systemCode = Constant.DEBUG_SYSTEM;
        ll_toolbar = findViewById(R.id.ll_toolbar);
        ed_search = findViewById(R.id.ed_search);
        tv_cancel = findViewById(R.id.tv_cancel);
        recyclerview = findViewById(R.id.recyclerview);
        img_clear = findViewById(R.id.img_clear);
        swipeRefresh = findViewById(R.id.swipeRefresh);

        // Must come after the findViewById calls, since it reads the root view through tv_cancel.
        loadManager = new LoadManager(tv_cancel.getRootView());
        // Runs after systemCode is assigned, because initAdapter picks the adapter from it.
        initAdapter();
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(layoutManager);
        // Only one adapter is attached. initListener and onItemClick must take the same branch,
        // because the other adapter field stays null.
        if (systemCode == Constant.DEBUG_SYSTEM) {
            personRecordAdapter = new PersonRecordAdapter();
            recyclerview.setAdapter(personRecordAdapter);
        } else {
            adapter = new TravelScheduleAdapter();
            recyclerview.setAdapter(adapter);
        }
    }

    @Override
    protected void initListener() {
        tv_cancel.setOnClickListener(this);
        swipeRefresh.setOnRefreshListener(this);
        ed_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A keyboard search starts over at page 1; returning false leaves the event
                // unconsumed, so default editor-action handling still runs.
                if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                    //隐藏虚拟键盘
                    KeyboardUtils.hideSoftInput(TravelScheduleSearch.this);
                    currPage = 1;
                    getData(getTextView(ed_search));

                }
                return false;
            }
        });
        // Load-more and item clicks are bound to whichever adapter initAdapter created, so this
        // depends on initView having run first.
        if (systemCode == Constant.DEBUG_SYSTEM) {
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

        img_clear.setOnClickListener(this);
        bindWatcher(ed_search, img_clear);
    }

    @Override
    protected void initData() {
        // Switches the load state to content at once, so the empty list shows before any search is
        // made.
        loadManager.loadSuccess();
        time();
    }


    /**
     * Returns the trimmed text, or "" when the view is null.
     */
    protected String getTextView(TextView tv) {
        return tv == null ? "" : tv.getText().toString().trim();
    }

    /**
     * Used for keyboard searches and turns the refresh spinner on itself, since no pull gesture
     * has shown it. keyWord is not forwarded; getRecordInDebugSystem reads ed_search directly.
     */
    private void getData(String keyWord) {
        if (systemCode == Constant.DEBUG_SYSTEM) {
            swipeRefresh.setRefreshing(true);
            getRecordInDebugSystem();
        }
    }

    /**
     * Used by pull-to-refresh and load-more, which already show their own progress, so no spinner
     * is set here. Both parameters go unused because the request reads currPage and ed_search
     * itself.
     */
    private void getData(int currPage, String keyWord) {
        if (systemCode == Constant.DEBUG_SYSTEM) {
            getRecordInDebugSystem();
        }
    }

    /**
     * 输入框监听事件
     */
    private void bindWatcher(final EditText editText, final ImageView img) {
        // The clear icon starts hidden. After every edit it is shown or hidden according to
        // VerificationUtil.validator's result.
        img.setVisibility(View.GONE);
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
                    img.setVisibility(View.VISIBLE);
                } else {
                    img.setVisibility(View.GONE);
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
                // setText("") fires afterTextChanged, so the clear icon's visibility is updated by
                // the watcher rather than here.
                ed_search.setText("");
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Reset before the request, so onSuccess replaces the list instead of appending to it.
        currPage = PAGE_START;
        getData(PAGE_START, getTextView(ed_search));
    }

    private void loadMore() {
        // Advanced before fetching. From page 1 the next request asks for page 2 and its rows are
        // appended, while an empty page 2 ends load-more.
        currPage++;
        getData(currPage, getTextView(ed_search));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (systemCode == Constant.DEBUG_SYSTEM) {
            // In the debug system the details screen receives the person's userId under the same
            // "admin_id" key used for schedule items; requireNonNull turns a null item into an
            // immediate NullPointerException.
            String userId = Objects.requireNonNull(personRecordAdapter.getItem(position)).getUserId();
            Bundle bundle = new Bundle();
            bundle.putString("admin_id", userId);
            startActivity(TravelScheduleDetailsActivity.class, bundle);
        } else {
            String admin_id = this.adapter.getItem(position).getAdmin_id();
            Bundle bundle = new Bundle();
            bundle.putString("admin_id", admin_id);
            startActivity(TravelScheduleDetailsActivity.class, bundle);
        }
    }

    //延迟弹出键盘
    public void time() {
        // The Timer runs its task on its own background thread; cancelling inside run makes it
        // fire once and lets that thread end.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                //得到InputMethodManager的实例
                InputMethodManager imm = (InputMethodManager) ed_search.getContext().getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(ed_search, 0);
                timer.cancel();
            }
        }, 500);
    }

    /*-----------------------------------调试系统-------------------------------------------*/


    private void getRecordInDebugSystem() {
        Map<String, String> mapRequest = new HashMap<>();
        // uid comes from the stored "debugSystemUId" preference, page is the shared cursor, and
        // key is the raw search text, not trimmed as getTextView would.
        mapRequest.put("uid", SharePreferenceUtils.getValueByString("debugSystemUId"));
        mapRequest.put("page", String.valueOf(currPage));
        mapRequest.put("key", ed_search.getText().toString());
        HttpUtil.doGet(PersonRecordBean.class, "checkOnWorkAttendanceRecord", mapRequest, new ICallBackData<PersonRecordBean>() {
            @Override
            public void onSuccess(PersonRecordBean bean) {
                // A response that arrives after the screen has started finishing is dropped before
                // any view is touched.
                if (isFinishing()) return;
                swipeRefresh.setVisibility(View.VISIBLE);
                swipeRefresh.setRefreshing(false);
                // Only the first element of data is read, and the page counts as non-empty only
                // when that element's peopleInfo list has entries.
                if (bean.getData() != null && bean.getData().size() > 0 && bean.getData().get(0).getPeopleInfo() != null && bean.getData().get(0).getPeopleInfo().size() > 0) {
                    // Page 1 replaces the list, so a new search or refresh drops earlier rows;
                    // later pages append.
                    if (currPage == PAGE_START) {
                        personRecordAdapter.setNewData(bean.getData().get(0).getPeopleInfo());
                    } else {
                        personRecordAdapter.addData(bean.getData().get(0).getPeopleInfo());
                    }
                    loadManager.loadSuccess();
                    personRecordAdapter.loadMoreComplete();
                } else {
                    // An empty first page clears the list and shows the empty state with 暂无搜索结果;
                    // an empty later page only ends load-more and keeps the rows already shown.
                    if (currPage == PAGE_START) {
                        personRecordAdapter.setNewData(null);
                        loadManager.loadEmpty("暂无搜索结果", R.mipmap.ic_empty_item);
                    } else {
                        personRecordAdapter.loadMoreEnd();
                        loadManager.loadSuccess();
                    }
                }
            }

            @Override
            public void onError(String msg) {
                if (isFinishing()) return;
                // On failure the list is cleared and swipeRefresh is hidden. The reload offered
                // with the failure state starts over from page 1.
                personRecordAdapter.setNewData(null);
                swipeRefresh.setRefreshing(false);
                swipeRefresh.setVisibility(View.GONE);
                loadManager.loadFail(msg, new OnReloadListener() {
                    @Override
                    public void onReload() {
                        currPage = PAGE_START;
                        getRecordInDebugSystem();
                    }
                });
            }
        });
    }
}

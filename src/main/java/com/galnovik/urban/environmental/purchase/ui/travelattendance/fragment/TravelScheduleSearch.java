/*
 * An Android screen that searches travel schedule records by keyword and shows them page by page
 * in a swipe-to-refresh list; tapping a row opens TravelScheduleDetailsActivity with that row's
 * id. The systemCode preference, read once in initView, picks one of two backends: when it equals
 * Constant.DEBUG_SYSTEM the list uses PersonRecordAdapter, filled by getRecordInDebugSystem
 * through HttpUtil.doGet. Otherwise it uses TravelScheduleAdapter, filled by
 * HttpManager.getTableVacation. The keyboard search, pull-to-refresh and load-more all route
 * through the getData overloads and share the currPage counter, which request callbacks read and
 * rewrite. initView creates the adapter that initListener then wires up, so it has to run first.
 */
package com.galnovik.urban.environmental.purchase.ui.travelattendance.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnovik.bttenlibrary.base.ActivitySupport;
import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.base.load.OnReloadListener;
import com.galnovik.bttenlibrary.util.DisplayUtil;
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
import com.galnovik.urban.environmental.purchase.ui.travelattendance.fragment.adapter.TravelScheduleAdapter;
import com.galnovik.urban.environmental.purchase.ui.travelattendance.fragment.bean.PersonRecordBean;
import com.galnovik.urban.environmental.purchase.ui.travelattendance.fragment.child.TravelScheduleDetailsActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import rx.Subscriber;
import com.galnovik.bttenlibrary.base.Constant;

/**
 * Acts as its own refresh and item-click listener; tv_cancel and img_clear also register this
 * class, so taps on them arrive in the onClick override below.
 */
public class TravelScheduleSearch extends ActivitySupport implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener {


    private LinearLayout ll_toolbar;
    private EditText ed_search;
    private TextView tv_cancel;
    private RecyclerView recyclerview;
    private ImageView img_clear;
    private SwipeRefreshLayout swipeRefresh;
    private LoadManager mLoadManager;
    private TravelScheduleAdapter adapter;
    private PersonRecordAdapter personRecordAdapter;
    /**
     * A 1-based page counter; loadMore increments it before the request goes out, so while a
     * request is pending it already holds the page being fetched.
     */
    private int currPage = 1;
    /**
     * Only one of adapter and personRecordAdapter is ever created, chosen by this value, so every
     * use of either adapter sits behind the same systemCode check.
     */
    private int systemCode;

    @Override
    protected int getLayoutResId() {
        return R.layout.ptv_travel_schedule_search;
    }

    @Override
    protected void initView() {
        systemCode = SharePreferenceUtils.getValueByint("systemCode");
        ll_toolbar = findView(R.id.ll_toolbar);
        // Reads the preference again, with a default of 0, and compares it with the literal 2
        // rather than with systemCode; it only tints the toolbar.
        if (SharePreferenceUtils.getValueByint("systemCode", 0) == 2) {//debug环境
            ll_toolbar.setBackgroundColor(0xFF5281A2);
        }
        ed_search = findView(R.id.ed_search);
        tv_cancel = findView(R.id.tv_cancel);
        recyclerview = findView(R.id.recyclerview);
        img_clear = findView(R.id.img_clear);
        swipeRefresh = findView(R.id.swipeRefresh);
        // The LoadManager wraps the window's root view, reached through tv_cancel, and switches
        // the whole screen between content, empty and failure states.
        mLoadManager = new LoadManager(tv_cancel.getRootView());
        initAdapter();

    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        if (systemCode == Constant.DEBUG_SYSTEM) {//debug环境
            personRecordAdapter = new PersonRecordAdapter(R.layout.ptravel_schedule_item);
            recyclerview.setAdapter(personRecordAdapter);
        } else {
            adapter = new TravelScheduleAdapter(R.layout.ptravel_schedule_item);
            recyclerview.setAdapter(adapter);
        }
    }

    @Override
    protected void initListener() {
        tv_cancel.setOnClickListener(this);
        swipeRefresh.setOnRefreshListener(this);
        // A search from the keyboard resets to page 1 before the request; returning false leaves
        // the editor's default action handling in place.
        ed_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                    playDi();
                    hideSoftByFocus();
                    currPage = 1;
                    getData(getTextView(ed_search));
                }
                return false;
            }
        });
        if (systemCode == Constant.DEBUG_SYSTEM) {//debug环境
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
        // The clear icon starts hidden and follows the field's validity from here on.
        bindWatcher(ed_search, img_clear);
    }

    @Override
    protected void initData() {
        initToolbar();
        // Starts in the content state with an empty list rather than a loading state, so the
        // search field is usable at once; time() then raises the keyboard.
        mLoadManager.loadSuccess();
        time();
    }

    /**
     * Grows the toolbar by the status bar height and pads its top by the same amount, so its
     * content sits below the status bar; e.g. a 168 px toolbar with a 72 px status bar becomes 240
     * px with 72 px top padding.
     */
    private void initToolbar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_toolbar.getLayoutParams();
            int statusHeight = DisplayUtil.getStatusBarHeight(this);
            layoutParams.height += statusHeight;
            ll_toolbar.setPadding(ll_toolbar.getPaddingLeft(), statusHeight, ll_toolbar.getPaddingRight(), 0);

        }
    }

    @Override
    protected String[] getPermissionArrays() {
        // The screen asks for no runtime permissions.
        return new String[0];
    }

    @Override
    protected int[] getPermissionInfoTips() {
        return new int[0];
    }

    /**
     * Keyword search. Outside the Constant.DEBUG_SYSTEM case, the LoadSubscriber drives the
     * LoadManager's loading and failure states, and its reload repeats the same search. The other
     * filter arguments are passed as empty strings.
     */
    private void getData(String search) {
        if (systemCode == Constant.DEBUG_SYSTEM) {//debug环境
            swipeRefresh.setRefreshing(true);
            getRecordInDebugSystem();
            return;
        }
        HttpManager.getTableVacation("", "", "", search,
                String.valueOf(currPage), "", new LoadSubscriber<TableVacationBean>(mLoadManager, new LoadSubscriber.OnLoadResultListener<TableVacationBean>() {

                    @Override
                    public void onReload() {
                        getData(search);
                    }

                    @Override
                    public void onResult(TableVacationBean result) {
                        swipeRefresh.setRefreshing(false);
                        // The result is always treated as page 1, so a later load-more asks for
                        // page 2.
                        currPage = 1;
                        if (VerificationUtil.getSize(result.getData()) > 0) {
                            adapter.setNewData(result.getData());
                            mLoadManager.loadSuccess();
                        } else {
                            // On no results, the adapter's old rows stay in place behind the empty
                            // view.
                            mLoadManager.loadEmpty("暂无搜索结果", R.mipmap.ic_empty_search);
                        }
                    }
                }));

    }

    /**
     * The paging path used by refresh and load-more. In the Constant.DEBUG_SYSTEM case the page
     * argument is not passed on; getRecordInDebugSystem reads currPage instead.
     */
    private void getData(int page, String search) {
        if (systemCode == Constant.DEBUG_SYSTEM) {//debug环境
            getRecordInDebugSystem();
            return;
        }
        Subscriber<TableVacationBean> subscribe2 = new Subscriber<TableVacationBean>() {
            @Override
            public void onCompleted() {
                swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                swipeRefresh.setRefreshing(false);
                // Since loadMore already incremented currPage, a failed later page rolls it back;
                // e.g. at page 3, load-more asks for 4, fails and resets currPage to 3, so the
                // next attempt asks for 4 again. A failed page 1 only shows the toast.
                if (page > 1) {
                    currPage = page - 1;
                    adapter.loadMoreFail();
                }
                ShowToast.showToast(TravelScheduleSearch.this, HttpManager.checkLoadError(e));
            }

            @Override
            public void onNext(TableVacationBean result) {
                swipeRefresh.setRefreshing(false);
                // The page is committed only once a response arrives.
                currPage = page;
                if (VerificationUtil.getSize(result.getData()) > 0) {
                    if (currPage == 1) {
                        adapter.setNewData(result.getData());
                    } else {
                        adapter.addData(result.getData());
                        adapter.loadMoreComplete();
                    }
                    mLoadManager.loadSuccess();
                } else {
                    if (currPage == 1) {
                        mLoadManager.loadEmpty("暂无搜索结果", R.mipmap.ic_empty_search);
                    } else {
                        mLoadManager.loadSuccess();
                        // An empty later page ends paging; the false argument keeps the
                        // end-of-list footer visible.
                        adapter.loadMoreEnd(false);
                    }
                }
            }
        };
        HttpManager.getTableVacation("", "", "", search,
                String.valueOf(page), "", subscribe2);

    }

    /**
     * After each edit the clear icon is shown only while the field passes
     * VerificationUtil.validator, and hidden otherwise.
     */
    private void bindWatcher(final EditText ed, final ImageView img) {
        img.setVisibility(View.GONE);
        ed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (VerificationUtil.validator(ed)) {
                    img.setVisibility(View.VISIBLE);
                } else {
                    img.setVisibility(View.GONE);
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        // The base class handles the click first. Clearing the text fires the watcher, which hides
        // the clear icon again.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.img_clear:
                ed_search.setText("");
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads page 1 with the field's current text.
        currPage = 1;
        getData(1, getTextView(ed_search));
    }

    private void loadMore() {
        // Pre-increment: with currPage at 2, page 3 is requested and currPage already reads 3.
        getData(++currPage, getTextView(ed_search));
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        playDi();
        if (systemCode == Constant.DEBUG_SYSTEM) {//debug环境
            // The row's userId is sent under the same "admin_id" key the other branch uses;
            // requireNonNull throws if the adapter returns no item at that position.
            String userId = Objects.requireNonNull(personRecordAdapter.getItem(position)).getUserId();
            Bundle bundle = new Bundle();
            bundle.putString("admin_id", userId);
            jump(TravelScheduleDetailsActivity.class, bundle, false);
        } else {
            String admin_id = this.adapter.getItem(position).getAdmin_id();
            Bundle bundle = new Bundle();
            bundle.putString("admin_id", admin_id);
            jump(TravelScheduleDetailsActivity.class, bundle, false);
        }
    }

    /**
     * Raises the soft keyboard on the search field 500 ms after start. The task runs once on the
     * Timer's own thread and then cancels the timer, ending that thread.
     */
    public void time() {
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) ed_search.getContext().getSystemService(INPUT_METHOD_SERVICE);
                Objects.requireNonNull(imm).showSoftInput(ed_search, 0);
                timer.cancel();
            }

        }, 500);
    }


    /**
     * The query is built from the stored uid, currPage at call time and the field's raw text, so
     * callers must set currPage before calling.
     */
    private void getRecordInDebugSystem() {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", SharePreferenceUtils.getValueByString("debugSystemUId"));
        map.put("page", String.valueOf(currPage));
        map.put("key", ed_search.getText().toString());
        HttpUtil.doGet(PersonRecordBean.class, "checkOnWorkAttendanceRecord", map, new ICallBackData<PersonRecordBean>() {
            @Override
            public void onSuccess(PersonRecordBean personRecordBean) {
                // Callbacks that arrive after the activity starts finishing are dropped, so they
                // never touch its views.
                if (isFinishing())
                    return;
                swipeRefresh.setVisibility(View.VISIBLE);
                swipeRefresh.setRefreshing(false);
                // Only the first data entry's peopleInfo list is used as the page's rows.
                if (personRecordBean.getData() != null
                        && personRecordBean.getData().size() > 0
                        && personRecordBean.getData().get(0).getPeopleInfo() != null
                        && personRecordBean.getData().get(0).getPeopleInfo().size() > 0) {
                    if (currPage == 1) {
                        personRecordAdapter.setNewData(personRecordBean.getData().get(0).getPeopleInfo());
                    } else
                        personRecordAdapter.addData(personRecordBean.getData().get(0).getPeopleInfo());
                    mLoadManager.loadSuccess();
                    personRecordAdapter.loadMoreComplete();
                } else {
                    if (currPage==1) {
                        // On an empty first page the old rows are cleared, so they cannot reappear
                        // under the empty view.
                        personRecordAdapter.setNewData(null);
                        mLoadManager.loadEmpty("暂无搜索结果", R.mipmap.ic_empty_item);
                    } else {
                        personRecordAdapter.loadMoreEnd();
                        mLoadManager.loadSuccess();
                    }

                }
            }

            @Override
            public void onError(String msg) {
                if (isFinishing())
                    return;
                // A failure hides the list and shows the failure state; its reload always restarts
                // from page 1.
                personRecordAdapter.setNewData(null);
                swipeRefresh.setRefreshing(false);
                swipeRefresh.setVisibility(View.GONE);
                mLoadManager.loadFail(msg, new OnReloadListener() {
                    @Override
                    public void onReload() {
                        currPage = 1;
                        getRecordInDebugSystem();
                    }
                });
            }
        });
    }
}

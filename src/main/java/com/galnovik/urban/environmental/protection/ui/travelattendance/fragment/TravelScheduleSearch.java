/*
 * Searches vacation-table records through one of two backends, chosen by the "systemCode" value
 * saved in SharedPreferences. When the value is 2, results come from HttpUtil's
 * "checkOnWorkAttendanceRecord" request and show in a PersonRecordAdapter; for any other value
 * they come from HttpManager.getTableVacation and show in a TravelScheduleAdapter. Only one of the
 * two adapters is created, so every method that touches an adapter checks systemCode the same way.
 * The keyboard's search action starts a new search at page 1 through getData(String), while
 * pull-to-refresh and load-more go through getData(int, String). All of these paths share the
 * currPage field. Tapping a row opens TravelScheduleDetailsActivity with the row's id under
 * "admin_id".
 */
package com.galnovik.urban.environmental.protection.ui.travelattendance.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.galnovik.bttenlibrary.base.ActivitySupport;
import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.base.load.OnReloadListener;
import com.galnovik.bttenlibrary.util.DisplayUtil;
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
import com.galnovik.urban.environmental.protection.ui.travelattendance.fragment.adapter.TravelScheduleAdapter;
import com.galnovik.urban.environmental.protection.ui.travelattendance.fragment.bean.PersonRecordBean;
import com.galnovik.urban.environmental.protection.ui.travelattendance.fragment.child.TravelScheduleDetailsActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import rx.Subscriber;

/***
 * 出差休假表搜索
 */
public class TravelScheduleSearch extends ActivitySupport implements
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener {

    private EditText ed_search;
    private TextView tv_cancel;
    private ImageView img_clear;
    private RecyclerView recyclerview;
    private LoadManager loadManager;
    private SwipeRefreshLayout swipeRefresh;
    private TravelScheduleAdapter adapter;
    /**
     * Set only when systemCode is 2. Otherwise adapter is set instead, so exactly one of the two
     * is non-null.
     */
    private PersonRecordAdapter personRecordAdapter;
    private LinearLayout ll_toolbar;
    /**
     * Shared page counter. The search action and onRefresh reset it to 1, loadMore raises it
     * before the request, and getRecordInDebugSystem reads it directly.
     */
    private int currPage = 1;
    /**
     * Read once in initView and never changed afterwards. It fixes the adapter, the backend and
     * the item type for the life of the activity.
     */
    private int systemCode;

    @Override
    protected int getLayoutResId() {
        return R.layout.tv_travel_schedule_search;
    }

    @Override
    protected void initView() {
        // The value is read here so that initAdapter, called at the end of initView, can choose
        // the adapter.
        systemCode = SharePreferenceUtils.getValueByint("systemCode");
        ll_toolbar = (LinearLayout) findView(R.id.ll_toolbar);
        // The same systemCode value that selects the alternate backend also gives the toolbar a
        // fixed background color.
        if (SharePreferenceUtils.getValueByint("systemCode", 0) == 2) {
            ll_toolbar.setBackgroundColor(0xFF5281A2);
        }
        ed_search = (EditText) findView(R.id.ed_search);
        tv_cancel = (TextView) findView(R.id.tv_cancel);
        recyclerview = (RecyclerView) findView(R.id.recyclerview);
        img_clear = (ImageView) findView(R.id.img_clear);
        swipeRefresh = (SwipeRefreshLayout) findView(R.id.swipeRefresh);
        // In initData, the LoadManager is put into its success state straight away, so the empty
        // list is not covered by a loading view before the first search.
        loadManager = new LoadManager(tv_cancel.getRootView());
        initAdapter();
    }

    private void initAdapter() {
        LinearLayoutManager mManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(mManager);
        if (systemCode == 2) {
            personRecordAdapter = new PersonRecordAdapter(R.layout.travel_schedule_item);
            recyclerview.setAdapter(personRecordAdapter);
        } else {
            adapter = new TravelScheduleAdapter(R.layout.travel_schedule_item);
            recyclerview.setAdapter(adapter);
        }
    }

    @Override
    protected void initListener() {
        tv_cancel.setOnClickListener(this);
        swipeRefresh.setOnRefreshListener(this);
        // Only IME_ACTION_SEARCH starts a search. The listener plays a sound, hides the keyboard
        // and resets the page before the request. It returns false, so the action is not marked as
        // handled and the editor's default handling still runs.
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

        // This repeats the branch in initAdapter. Registering listeners on the adapter that was
        // never created would throw a NullPointerException.
        if (systemCode == 2) {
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
        // The clear icon starts hidden, and the watcher shows it only while the field has text.
        bindWatcher(ed_search, img_clear);
    }

    @Override
    protected void initData() {
        initToolbar();
        loadManager.loadSuccess();
        // Opens the soft keyboard after a short delay so the user can type the first search right
        // away.
        time();
    }

    //适配4.4以上
    private void initToolbar() {
        // On API 19 and higher, the toolbar grows by the status bar height and uses that height as
        // its top padding, so its content sits below the status bar. For example, a 144 px toolbar
        // with a 72 px status bar becomes 216 px tall with 72 px of top padding. The bottom
        // padding is set to 0.
        if (Build.VERSION.SDK_INT >= 19) {   //19代表Android 4.4 对应；
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ll_toolbar.getLayoutParams();
            int statusBarHeight = DisplayUtil.getStatusBarHeight(this);  //手机状态栏的高度
            params.height += statusBarHeight;  //修改Toolbar布局的高度值
            ll_toolbar.setPadding(ll_toolbar.getPaddingLeft(), statusBarHeight,//修改Toolbar的顶部内间距
                    ll_toolbar.getPaddingRight(), 0);
        }
    }

    @Override
    protected String[] getPermissionArrays() {
        return new String[0];
    }

    @Override
    protected int[] getPermissionInfoTips() {
        return new int[0];
    }


    /**
     * Starts a new search. For systemCode 2, it shows the spinner and delegates to
     * getRecordInDebugSystem, which reads the text from ed_search itself rather than from this
     * parameter. For the other backend, the LoadSubscriber's onReload repeats the call with the
     * same search text, and the admin id argument is sent empty.
     */
    private void getData(final String search) {
        if (systemCode == 2) {
            swipeRefresh.setRefreshing(true);
            getRecordInDebugSystem();
        } else {
            HttpManager.getTableVacation("", "", "", search, String.valueOf(currPage), "", new LoadSubscriber<>(loadManager, new LoadSubscriber.OnLoadResultListener<TableVacationBean>() {

                @Override
                public void onReload() {
                    getData(search);
                }

                @Override
                public void onResult(TableVacationBean tableVacationBeans) {
                    swipeRefresh.setRefreshing(false);
                    // A successful new search always leaves the counter at 1, so the next
                    // load-more asks for page 2.
                    currPage = 1;
                    if (VerificationUtil.getSize(tableVacationBeans.getData()) > 0) {
                        adapter.setNewData(tableVacationBeans.getData());
                        loadManager.loadSuccess();
                    } else {
                        loadManager.loadEmpty("暂无搜索结果", R.mipmap.ic_empty_search);
                    }
                }
            }));
        }

    }

    /**
     * For systemCode 2 the page argument is not used. getRecordInDebugSystem reads currPage, which
     * onRefresh or loadMore has already set.
     */
    private void getData(final int page, final String search) {
        if (systemCode == 2) {
            getRecordInDebugSystem();
        } else {
            Subscriber<TableVacationBean> subscriber = new Subscriber<TableVacationBean>() {
                @Override
                public void onCompleted() {
                    swipeRefresh.setRefreshing(false);
                }

                @Override
                public void onError(Throwable e) {
                    swipeRefresh.setRefreshing(false);
                    // This undoes the increment made by loadMore. For example, with pages 1 and 2
                    // shown, loadMore sets currPage to 3. If that request fails, currPage goes
                    // back to 2, so the next scroll asks for page 3 again.
                    if (page > 1) {
                        currPage = page - 1;
                        adapter.loadMoreFail();
                    }
                    ShowToast.showToast(TravelScheduleSearch.this, HttpManager.checkLoadError(e));
                }

                @Override
                public void onNext(TableVacationBean tableVacationBeans) {
                    swipeRefresh.setRefreshing(false);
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
                        // An empty first page shows the "no results" empty view. An empty later
                        // page ends paging with the end-of-list footer.
                        if (currPage == 1) {
                            loadManager.loadEmpty("暂无搜索结果", R.mipmap.ic_empty_search);
                        } else {
                            loadManager.loadSuccess();
                            adapter.loadMoreEnd(false);
                        }
                    }
                }
            };
            HttpManager.getTableVacation("", "", "", search, String.valueOf(page), "", subscriber);
        }
    }

    private void bindWatcher(final EditText ed, final ImageView img) {
        img.setVisibility(View.GONE);
        ed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1,
                                          int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1,
                                      int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // VerificationUtil.validator decides whether the field counts as having content,
                // and the clear icon is shown only then.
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
        super.onClick(v);
        // The superclass's onClick runs first. After that, the clear icon empties the field, which
        // also hides the icon through the watcher, and the cancel text closes the screen.
        switch (v.getId()) {
            case R.id.img_clear:
                ed_search.setText("");
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        currPage = 1;
        getData(currPage, getTextView(ed_search));
    }

    /**
     * The counter is raised before the request. Only the HttpManager path rolls it back on
     * failure.
     */
    private void loadMore() {
        currPage++;
        getData(currPage, getTextView(ed_search));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        playDi();
        // Items in the systemCode 2 list provide getUserId, and requireNonNull throws if there is
        // no item at this position. Both branches send the id under the same "admin_id" key.
        if (systemCode == 2) {
            String adminid = Objects.requireNonNull(personRecordAdapter.getItem(position)).getUserId();
            Bundle bundle = new Bundle();
            bundle.putString("admin_id", adminid);
            jump(TravelScheduleDetailsActivity.class, bundle, false);
        } else {
            String adminid = this.adapter.getItem(position).getAdmin_id();
            Bundle bundle = new Bundle();
            bundle.putString("admin_id", adminid);
            jump(TravelScheduleDetailsActivity.class, bundle, false);
        }
    }

    /**
     * java.util.Timer runs the task once, after 500 ms, on the timer's own thread rather than the
     * main thread. It then cancels the timer so that thread can end.
     */
    public void time() {
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) ed_search.getContext().getSystemService(INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(ed_search, 0);
                timer.cancel();
            }
        }, 500);
    }


    /**
     * Builds the GET query from three values: the "debugSystemUId" preference, the current page
     * and the field's current text. Only the peopleInfo list of the first element of the
     * response's data is used.
     */
    private void getRecordInDebugSystem() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("uid", SharePreferenceUtils.getValueByString("debugSystemUId"));
        hashMap.put("page", String.valueOf(currPage));
        hashMap.put("key", ed_search.getText().toString());
        HttpUtil.doGet(PersonRecordBean.class, "checkOnWorkAttendanceRecord", hashMap, new ICallBackData<PersonRecordBean>() {
            @Override
            public void onSuccess(PersonRecordBean body) {
                // If the activity is finishing, the callbacks do not touch any views.
                if (!isFinishing()) {
                    swipeRefresh.setVisibility(View.VISIBLE);
                    swipeRefresh.setRefreshing(false);
                    // A non-empty peopleInfo replaces the list on page 1 and is appended on later
                    // pages. The early return means the code below runs only when there is no
                    // data.
                    if (body.getData() != null && body.getData().size() > 0) {
                        List<PersonRecordBean.DataBean.PeopleInfoBean> peopleInfoBeans = body.getData().get(0).getPeopleInfo();
                        if (peopleInfoBeans != null && peopleInfoBeans.size() > 0) {
                            if (currPage == 1) {
                                personRecordAdapter.setNewData(body.getData().get(0).getPeopleInfo());
                            } else {
                                personRecordAdapter.addData(body.getData().get(0).getPeopleInfo());
                            }
                            loadManager.loadSuccess();
                            personRecordAdapter.loadMoreComplete();
                            return;
                        }
                    }
                    // With no data, page 1 clears the list and shows the empty view. A later page
                    // ends paging through loadMoreEnd().
                    if (currPage == 1) {
                        personRecordAdapter.setNewData(null);
                        loadManager.loadEmpty("暂无搜索结果", R.mipmap.ic_empty_item);
                    } else {
                        personRecordAdapter.loadMoreEnd();
                        loadManager.loadSuccess();
                    }
                }
            }

            @Override
            public void onError(String err) {
                if (!isFinishing()) {
                    // On failure the list is cleared and swipeRefresh is hidden until the next
                    // onSuccess shows it again. The LoadManager then shows the error text with a
                    // retry that restarts from page 1.
                    personRecordAdapter.setNewData(null);
                    swipeRefresh.setRefreshing(false);
                    swipeRefresh.setVisibility(View.GONE);
                    loadManager.loadFail(err, new OnReloadListener() {
                        @Override
                        public void onReload() {
                            currPage = 1;
                            getRecordInDebugSystem();
                        }
                    });
                }
            }
        });
    }
}

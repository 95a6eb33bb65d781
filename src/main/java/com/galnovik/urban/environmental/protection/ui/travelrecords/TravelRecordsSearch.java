/*
 * Search screen: the user types a keyword, presses the keyboard's search action, and matching
 * records are listed with swipe refresh and load-more. systemCode, read from shared preferences,
 * picks one adapter and one back end. When it is 2, DebugSystemTravelRecordAdapter is filled from
 * the getFactoryRecord request; otherwise TravelRecordsAdapter is filled from
 * HttpManager.getTravelRecordsList. Both paths share currPage: search and refresh set it to 1, and
 * loadMore raises it before requesting. Tapping a result opens TravelRecordsListActivity with the
 * item's id and name as the "adminid" and "name" extras.
 */
package com.galnovik.urban.environmental.protection.ui.travelrecords;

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
import com.galnovik.urban.environmental.protection.bean.TraveRecordsbean;
import com.galnovik.urban.environmental.protection.debugsystem.http.HttpUtil;
import com.galnovik.urban.environmental.protection.http.HttpManager;
import com.galnovik.urban.environmental.protection.http.subscriber.LoadSubscriber;
import com.galnovik.urban.environmental.protection.ui.travelrecords.adapter.DebugSystemTravelRecordAdapter;
import com.galnovik.urban.environmental.protection.ui.travelrecords.adapter.DebugSystemTravelRecordBean;
import com.galnovik.urban.environmental.protection.ui.travelrecords.adapter.TravelRecordsAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import rx.Subscriber;

/**
 * @describe： 旅游记录详情 搜索
 */

public class TravelRecordsSearch extends ActivitySupport implements TravelRecordsAdapter.onClickType,
        SwipeRefreshLayout.OnRefreshListener {
    private EditText ed_search;
    private TextView tv_cancel;
    private RecyclerView recyclerview;
    private ImageView img_clear;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * initAdapter creates only one of these two adapters, chosen by systemCode, and leaves the
     * other null. Any use must test systemCode the same way first.
     */
    private TravelRecordsAdapter adapter;
    private DebugSystemTravelRecordAdapter debugSystemTravelRecordAdapter;
    private int systemCode;
    /**
     * The factory request reads this field directly, so callers set it before calling
     * getFactoryRecord.
     */
    private int currPage =1;
    private LoadManager loadManager;

    private LinearLayout ll_toolbar;

    @Override
    protected int getLayoutResId() {
        return R.layout.tv_travel_schedule_search;
    }

    @Override
    protected void initView() {
        // This field decides the adapter and the listeners, so it is read here, before initAdapter
        // and initListener run.
        systemCode = SharePreferenceUtils.getValueByint("systemCode");

        ll_toolbar = (LinearLayout) findView(R.id.ll_toolbar);

        // A separate local read, with 0 as its default, decides only the toolbar color below.
        int systemCode = SharePreferenceUtils.getValueByint("systemCode", 0);

        ed_search = (EditText) findView(R.id.ed_search);
        tv_cancel = (TextView) findView(R.id.tv_cancel);
        recyclerview = (RecyclerView) findView(R.id.recyclerview);
        img_clear = (ImageView) findView(R.id.img_clear);
        swipeRefresh = (SwipeRefreshLayout) findView(R.id.swipeRefresh);

        // Created here because initData calls loadSuccess on it.
        loadManager = new LoadManager(tv_cancel.getRootView());
        if (systemCode == 2) {
            ll_toolbar.setBackgroundColor(0xFF5281A2);
        }

        initAdapter();
    }

    @Override
    protected void initListener() {
        tv_cancel.setOnClickListener(this);
        swipeRefresh.setOnRefreshListener(this);
        ed_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action runs a search. Returning false leaves the action
                // unconsumed.
                if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                    playDi();
                    // 处理点击搜索事情
                    hideSoftByFocus();
                    // Reset before setData so that the factory path, which reads currPage, asks
                    // for page 1.
                    currPage = 1;
                    setData(getTextView(ed_search));
                }
                return false;
            }
        });
        // Load-more is attached to whichever adapter initAdapter created. Both attachments call
        // the same loadMore.
        if (systemCode == 2) {
            debugSystemTravelRecordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadMore();
                }
            }, recyclerview);
        } else {
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadMore();
                }
            }, recyclerview);
        }

        img_clear.setOnClickListener(this);
        bindWatcher(ed_search, img_clear);
    }

    /**
     * 加载更多
     */
    private void loadMore(){
        // currPage rises before the request. In the non-factory path, onError sets it back to page
        // - 1. Example: at page 3, loadMore asks for 4; if that fails, currPage returns to 3.
        currPage+=1;
        setData("",currPage,getTextView(ed_search));
    }

    private void initAdapter(){
        LinearLayoutManager mManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(mManager);

        if (systemCode == 2) {
            debugSystemTravelRecordAdapter = new DebugSystemTravelRecordAdapter(R.layout.debug_system_travel_record_item);
            recyclerview.setAdapter(debugSystemTravelRecordAdapter);
            debugSystemTravelRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    playDi();
                    Bundle bundle = new Bundle();
                    // The unit id and unit name become the extras that TravelRecordsListActivity
                    // reads as adminId and the title.
                    bundle.putString("adminid", Objects.requireNonNull(debugSystemTravelRecordAdapter.getItem(position)).getDebugUnitId());
                    bundle.putString("name", Objects.requireNonNull(debugSystemTravelRecordAdapter.getItem(position)).getDebugUnitName());
                    jump(TravelRecordsListActivity.class, bundle, false);
                }
            });
        } else {
            adapter = new TravelRecordsAdapter(R.layout.travel_records_item);
            recyclerview.setAdapter(adapter);
            adapter.setOnClickType(this);
        }
    }

    @Override
    protected void initData() {
        initToolbar();
        // No request runs until the user searches or refreshes.
        loadManager.loadSuccess();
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
     * 请求数据
     */
    private void setData(String keyboard){

        if (systemCode == 2) {
            // The factory path turns the spinner on itself. getFactoryRecord turns it off in both
            // of its callbacks.
            swipeRefresh.setRefreshing(true);
            getFactoryRecord();
        } else {
            // The non-factory search always asks for page 1 with an empty type, through a
            // LoadSubscriber.
            HttpManager.getTravelRecordsList("",keyboard,String.valueOf(1),  new LoadSubscriber<List<TraveRecordsbean>>(loadManager,
                    new LoadSubscriber.OnLoadResultListener<List<TraveRecordsbean>>() {
                        @Override
                        public void onReload() {
                            // Reload repeats the search with the keyword captured when setData was
                            // called, not with the current text of the box.
                            setData(keyboard);
                        }

                        @Override
                        public void onResult(List<TraveRecordsbean> traveRecordsbeans) {
                            swipeRefresh.setRefreshing(false);
                            currPage = 1;

                            if (VerificationUtil.getSize(traveRecordsbeans) > 0) {
                                adapter.setNewData(traveRecordsbeans);
                                loadManager.loadSuccess();
                            } else {
                                loadManager.loadEmpty("暂无信息",R.mipmap.ic_empty_item);
                            }

                        }
                    }
            ));
        }

    }


    /**
     * 分页请求数据
     */
    private void setData(String type,int page , String keyboard){
        // The factory path does not use type, page or keyboard. getFactoryRecord reads currPage
        // and the search box instead, so callers update currPage first.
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
                    // Only a failed later page is rolled back and marked failed. A failed page 1
                    // just shows the toast.
                    if (page > 1) {
                        currPage = page - 1;
                        adapter.loadMoreFail();
                    }
                    ShowToast.showToast(TravelRecordsSearch.this, HttpManager.checkLoadError(e));
                }

                @Override
                public void onNext(List<TraveRecordsbean> traveRecordsbeans) {
                    swipeRefresh.setRefreshing(false);
                    currPage = page;
                    if (VerificationUtil.getSize(traveRecordsbeans) > 0) {

                        // Page 1 replaces the rows and later pages are appended. There is no
                        // page-size check, so paging ends only when a later page comes back empty.
                        if (currPage==1){
                            adapter.setNewData(traveRecordsbeans);
                        }else {
                            adapter.addData(traveRecordsbeans);
                            adapter.loadMoreComplete();
                        }
                        loadManager.loadSuccess();
                    } else {
                        if (currPage == 1)
                            loadManager.loadEmpty("暂无信息",R.mipmap.ic_empty_item);
                        else {
                            loadManager.loadSuccess();
                            adapter.loadMoreEnd(false);
                        }
                    }
                }
            };
            HttpManager.getTravelRecordsList(type, keyboard, String.valueOf(page), subscriber);
        }
    }


    private void initToolbar() {
        // From API 19, the toolbar grows by the status bar height and takes that height as its top
        // padding. Example: a 48-pixel toolbar under a 24-pixel status bar becomes 72 pixels tall,
        // with its content pushed down 24.
        if (Build.VERSION.SDK_INT >= 19) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ll_toolbar.getLayoutParams();
            int statusBarHeight = DisplayUtil.getStatusBarHeight(this);
            params.height += statusBarHeight;
            ll_toolbar.setPadding(ll_toolbar.getPaddingLeft(), statusBarHeight, ll_toolbar.getPaddingRight(), 0);
        }
    }


    @Override
    public void onClick(int position, int type) {
        // Type 0 only plays the sound. Type 1 also opens the record list for the tapped item.
        if (type == 0) {
            playDi();
        } else if (type == 1) {
            playDi();
            Bundle bundle = new Bundle();
            // requireNonNull throws for a missing row instead of putting null extras.
            bundle.putString("adminid", Objects.requireNonNull(adapter.getItem(position)).getId());
            bundle.putString("name", Objects.requireNonNull(adapter.getItem(position)).getUsername());
            jump(TravelRecordsListActivity.class, bundle, false);
        }
    }

    @Override
    public void onRefresh() {
        // Both paths depend on this reset: the factory path reads currPage, and onNext tests it to
        // replace the list instead of appending.
        currPage = 1;
        // Refresh restarts from page 1. Both branches use the current search box text.
        setData("",1,getTextView(ed_search));
    }

    /**
     * @param ed
     *            Search EditText
     * @param img
     *            Clear EditText Text Show Img
     */
    private void bindWatcher(final EditText ed, final ImageView img) {
        // The clear icon starts hidden. After each edit it is shown only while
        // VerificationUtil.validator accepts the field.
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
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_clear:
                // Clearing the text does not run a new search, so the current results stay on
                // screen.
                ed_search.setText("");
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    private void getFactoryRecord() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("uid", SharePreferenceUtils.getValueByString("debugSystemUId"));
        // page comes from currPage and key from the live text of the search box, so each request
        // uses the values at the moment it is sent.
        map.put("page", String.valueOf(currPage));
        map.put("key", ed_search.getText().toString());
        HttpUtil.doGet(DebugSystemTravelRecordBean.class, "getFactoryRecord", map, new ICallBackData<DebugSystemTravelRecordBean>() {
            @Override
            public void onSuccess(DebugSystemTravelRecordBean body) {
                if (!isFinishing()) {

                    swipeRefresh.setRefreshing(false);
                    swipeRefresh.setVisibility(View.VISIBLE);

                    if (body.getData() != null && body.getData().size() > 0) {
                        // Page 1 replaces the list; later pages are appended to it.
                        if (currPage == 1) {
                            debugSystemTravelRecordAdapter.setNewData(body.getData());
                        } else {
                            debugSystemTravelRecordAdapter.addData(body.getData());
                        }
                        loadManager.loadSuccess();
                        // Called after every non-empty page, so paging goes on until an empty page
                        // reaches loadMoreEnd.
                        debugSystemTravelRecordAdapter.loadMoreComplete();
                    } else {
                        // An empty first page clears old results and shows the no-results state.
                        // An empty later page keeps the rows and ends paging.
                        if (currPage == 1) {
                            debugSystemTravelRecordAdapter.setNewData(null);

                            loadManager.loadEmpty("暂无搜索结果", R.mipmap.ic_empty_item);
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
                    // The list is hidden on failure, and onSuccess makes it visible again.
                    swipeRefresh.setVisibility(View.GONE);
                    debugSystemTravelRecordAdapter.setNewData(null);

                    loadManager.loadFail(err, new OnReloadListener() {
                        @Override
                        public void onReload() {
                            // Reload starts again from page 1, even when the failed request was
                            // for a later page.
                            currPage = 1;
                            getFactoryRecord();
                        }
                    });
                }
            }
        });
    }

}

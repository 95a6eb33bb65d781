/*
 * Lists projects filtered by item type, with refresh from a SwipeRefreshLayout and paging from the
 * XListView footer. On start it loads page 1 using an alarm flag from the intent and fetches the
 * item types, retrying on error. When types arrive, the first one is selected and onRefresh
 * reloads page 1 for that type; picking another type in the popup does the same. Refresh and
 * load-more share currPage and loadMoreSubscriber: a refresh cancels any pending load-more, and a
 * page of fewer than 10 items turns load-more off. Pressing back twice within 2 seconds exits the
 * app, and returning RESULT_OK from the person screen refreshes the list.
 */
package com.galnovik.urban.environmental.protection.ui.purchase.item;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnovik.bttenlibrary.base.bean.ResponseBean;
import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.util.LogUtil;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.bttenlibrary.view.xlist.IXListViewListener;
import com.galnovik.bttenlibrary.view.xlist.XListView;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.application.MyApplication;
import com.galnovik.urban.environmental.protection.bean.ItemBean;
import com.galnovik.urban.environmental.protection.bean.ItemTypeBean;
import com.galnovik.urban.environmental.protection.http.HttpManager;
import com.galnovik.urban.environmental.protection.http.subscriber.LoadSubscriber;
import com.galnovik.urban.environmental.protection.toolbar.ToolbarActivity;
import com.galnovik.urban.environmental.protection.ui.person.AcPerson;
import com.galnovik.urban.environmental.protection.ui.purchase.item.adapter.AdItemInfo;
import com.galnovik.urban.environmental.protection.ui.purchase.item.adapter.AdSelectFilterPop;
import com.galnovik.urban.environmental.protection.ui.purchase.item.detail.AcItemDetail;
import com.galnovik.urban.environmental.protection.ui.search.AcSearch;
import com.galnovik.urban.environmental.protection.ui.supplier.item.DialogAttendanceRecord;
import com.galnovik.urban.environmental.protection.ui.travelattendance.fragment.child.TravelBaseUpdataImgActivity;
import com.galnovik.urban.environmental.protection.ui.travelattendance.fragment.child.TravelImageSelectionActivity;
import com.galnovik.urban.environmental.protection.utils.CompatiblePopupwindow;
import com.iflytek.autoupdate.IFlytekUpdate;
import com.iflytek.autoupdate.IFlytekUpdateListener;
import com.iflytek.autoupdate.UpdateInfo;
import com.iflytek.autoupdate.UpdateType;
import com.tencent.bugly.beta.Beta;

import java.util.List;

import rx.Subscriber;

public class AcItemInfo extends ToolbarActivity implements SwipeRefreshLayout.OnRefreshListener, IXListViewListener {

    private RelativeLayout rl_filter;
    private TextView tv_filter;
    private FrameLayout fl_search;
    private EditText ed_search;
    private XListView listView;
    private SwipeRefreshLayout swipeRefresh;
    private View v_split;

    private AdSelectFilterPop popAdapter;
    private CompatiblePopupwindow mPop;

    private AdItemInfo adapter;

    /**
     * Number of the last page whose result arrived. Load-more asks for currPage + 1, and the value
     * changes only in onNext, so a failed request leaves it as it was and the next load-more asks
     * for the same page again.
     */
    private int currPage = 1;

    /**
     * Holds the most recent request for a page above 1 so onRefresh can unsubscribe it; otherwise
     * a late page-2 result could be appended onto a freshly reloaded page 1.
     */
    private Subscriber<List<ItemBean>> loadMoreSubscriber;

    private LoadManager loadManager;

    @Override
    protected int getLayoutResId() {
        return R.layout.ac_purchase_item_info;
    }

    @Override
    protected void initView() {
        rl_filter = (RelativeLayout) findView(R.id.rl_filter);
        tv_filter = (TextView) findView(R.id.tv_filter);
        fl_search = (FrameLayout) findView(R.id.fl_search);
        ed_search = (EditText) findView(R.id.ed_search);
        swipeRefresh = (SwipeRefreshLayout) findView(R.id.swipeRefresh);
        listView = (XListView) findView(R.id.listView);
        v_split = findView(R.id.v_split);

        // Built on the root view so its loading, empty and success states cover the whole screen.
        loadManager = new LoadManager(tv_filter.getRootView());
    }


    @Override
    protected void initListener() {
        tv_filter.setOnClickListener(this);
        listView.setOnItemClickListener(this);
        fl_search.setOnClickListener(this);
        swipeRefresh.setOnRefreshListener(this);
        ed_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action starts a search, but the listener returns true for every
                // action, so other editor actions are consumed as well.
                if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                    search(getTextView(ed_search));
                    toggleSearch();
                }
                return true;
            }
        });
        // Pull-down refresh comes from the outer SwipeRefreshLayout, so only the XListView's
        // load-more footer is used.
        listView.setPullRefreshEnable(false);
        listView.setXListViewListener(this);
    }

    @Override
    protected void initData() {
        setToolTitle(getString(R.string.ac_item_info_title));

        setRightImgResource(R.mipmap.ic_item_info_person);
        // Only login groups "1" and "8" get the left toolbar label, whose action (actionLeft)
        // opens AcItemPartFilter.
        if ("1".equals(MyApplication.getInstance().getLoginBean().getGroup_id()) || "8".equals(MyApplication.getInstance().getLoginBean().getGroup_id())) {
            setLeftText(getString(R.string.ac_item_info_host_part));
        }

        // Must run before getItemType and any onRefresh, because both read or fill popAdapter.
        initPop();
        adapter = new AdItemInfo(this);
        listView.setAdapter(adapter);

        // The first load uses the alarm-flag overload with an empty type; once types arrive,
        // onRefresh replaces this list with the first type's page 1.
        getData("", getIntent().getStringExtra("key_person_to_itemlist_isalarm"));
        getItemType(0);

        Beta.checkUpgrade();

        initDialog();
    }
    private void initDialog() {
        DialogAttendanceRecord dialog = new DialogAttendanceRecord(this);
        dialog.show();
    }

    private void initPop() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_item_type_pop, null);
        ListView listView = (ListView) view.findViewById(R.id.listView);
        LinearLayout ll_content = (LinearLayout) view.findViewById(R.id.ll_content);

        // A full-screen, focusable popup; the transparent background drawable together with
        // setOutsideTouchable lets touches outside the content dismiss it.
        mPop = new CompatiblePopupwindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPop.setOutsideTouchable(true);

        // Taps on the popup body outside the list rows also close it.
        ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playDi();
                if (mPop.isShowing()) {
                    mPop.dismiss();
                }
            }
        });

        popAdapter = new AdSelectFilterPop(this);
        listView.setAdapter(popAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                playDi();
                // Tapping the type that is already selected only closes the popup and does not
                // reload.
                if (popAdapter.getSelect() != position) {
                    popAdapter.select(position);
                    tv_filter.setText(popAdapter.getItem(position).getType_name());
                    swipeRefresh.setRefreshing(true);
                    onRefresh();
                }

                mPop.dismiss();
            }
        });
    }

    private void checkUpdate() {

        IFlytekUpdate updManager = IFlytekUpdate.getInstance(this);

        IFlytekUpdateListener updateListener = new IFlytekUpdateListener() {
            @Override
            public void onResult(int errorcode, UpdateInfo result) {
                if (errorcode == 0 && result != null) {
                    if (result.getUpdateType() == UpdateType.NoNeed) {
                        LogUtil.e("update", "暂无更新");
                    } else {
                        updManager.showUpdateInfo(AcItemInfo.this, result);
                    }
                } else {
                    LogUtil.e("update", "请求更新失败,错误码：" + errorcode);
                }
            }
        };
        //设置测试环境
        updManager.setDebugMode(MyApplication.getInstance().isDebug());
        updManager.setParameter("update_wifi", "false");  // 不限于 WiFi 环境下检测更新
        updManager.setParameter("update_icon", "true");
        updManager.setParameter("update_style", "dialog");  // 以对话框形式提示更新
        updManager.autoUpdate(this, updateListener);
    }

    private void getItemType(int retry) {
        Subscriber<List<ItemTypeBean>> subscriber = new Subscriber<List<ItemTypeBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The first call passes 0, so after errors it retries with 1, 2 and 3, which is at
                // most four requests in all. If every one fails, the popup stays empty and tapping
                // the filter only shows a toast.
                if (retry < 3) {
                    getItemType(retry + 1);
                }
            }

            @Override
            public void onNext(List<ItemTypeBean> itemTypeBeen) {
                // getSize treats a null list as empty. A non-empty result selects index 0 and
                // refreshes, so the list shows the first type's projects.
                if (VerificationUtil.getSize(itemTypeBeen) > 0) {
                    popAdapter.addList(itemTypeBeen, false);
                    popAdapter.select(0);
                    tv_filter.setText(itemTypeBeen.get(0).getType_name());
                    swipeRefresh.setRefreshing(true);
                    onRefresh();
                }
            }
        };

        mCompositeSubscription.add(subscriber);

        HttpManager.getItemType(subscriber);
    }

    private void getData(final String itemType, final String isAlarm) {

        // This overload always asks for page "1" and, on a result, resets currPage to 1 before
        // filling the list.
        HttpManager.getItemList("", itemType, String.valueOf(1), isAlarm, new LoadSubscriber<List<ItemBean>>(loadManager,
                new LoadSubscriber.OnLoadResultListener<List<ItemBean>>() {
                    @Override
                    public void onReload() {
                        // The load manager's retry repeats the same request with the same type and
                        // alarm flag.
                        getData(itemType, isAlarm);
                    }

                    @Override
                    public void onResult(List<ItemBean> itemBeen) {
                        currPage = 1;
                        if (VerificationUtil.getSize(itemBeen) > 0) {
                            adapter.addList(itemBeen, false);
                            // A page of 10 is taken as full: 10 items enable load-more, while 7
                            // items disable it because no later page is expected.
                            listView.setPullLoadEnable(!(itemBeen.size() < 10));
                            // The filter bar only becomes visible after the first non-empty result
                            // from this overload.
                            rl_filter.setVisibility(View.VISIBLE);
                            loadManager.loadSuccess();
                        } else {
                            loadManager.loadEmpty("暂无项目信息", R.mipmap.ic_empty_item);
                        }
                    }
                }));
    }

    private void getData(String itemType, final int page) {
        Subscriber<List<ItemBean>> subscriber = new Subscriber<List<ItemBean>>() {
            @Override
            public void onCompleted() {
                stopLoad();
            }

            @Override
            public void onError(Throwable e) {
                stopLoad();
                LogUtil.e(e.toString());
                ShowToast.showToast(AcItemInfo.this, HttpManager.checkLoadError(e));
            }

            @Override
            public void onNext(List<ItemBean> itemBeen) {
                // Set before the contents are checked, so an empty page 3 still sets currPage to 3
                // while turning load-more off.
                currPage = page;
                if (VerificationUtil.noEmpty(itemBeen)) {
                    loadManager.loadSuccess();
                    // The second argument is true for pages above 1, so later pages are appended
                    // and page 1 replaces the list.
                    adapter.addList(itemBeen, page > 1);
                    listView.setPullLoadEnable(!(itemBeen.size() < 10));
                } else {
                    // An empty page 1 clears the old rows and shows the empty state; an empty
                    // later page keeps the existing rows and only stops paging.
                    if (page == 1) {
                        adapter.clearList();
                        loadManager.loadEmpty("暂无项目信息", R.mipmap.ic_empty_item);
                    }
                    listView.setPullLoadEnable(false);
                }

                // Called here and again in onCompleted; the isRefreshing check in stopLoad keeps
                // the second call from doing anything extra.
                stopLoad();
            }
        };

        mCompositeSubscription.add(subscriber);
        // Only load-more requests are remembered, so a page-1 request cannot be cancelled by a
        // later refresh.
        if (page > 1) {
            loadMoreSubscriber = subscriber;
        }

        // This overload calls the two-argument item list request, without the alarm flag used on
        // the first load.
        HttpManager.getItemList(itemType, String.valueOf(page), subscriber);
    }

    /**
     * Ends both progress indicators, the swipe spinner and the XListView footer, whichever one
     * started the request.
     */
    private void stopLoad() {
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
        listView.stopLoadMore();
    }

    @Override
    protected String[] getPermissionArrays() {
        return new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.GET_TASKS,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.CHANGE_WIFI_STATE,
        };
    }

    @Override
    protected int[] getPermissionInfoTips() {
        return new int[]{
                R.string.permission_read_phone_state_tips,
                R.string.permission_get_task_tips,
                R.string.permission_access_network_state_tips,
                R.string.permission_access_network_state_tips,
                R.string.permission_access_network_state_tips
        };
    }

    /**
     * 搜索
     *
     * @param search 搜索内容
     */
    private void search(String search) {

    }

    /**
     * 切换搜索显示
     */
    private void toggleSearch() {
        // When the search button is visible, it is swapped for the edit box and the keyboard is
        // opened; otherwise the button comes back and the keyboard is hidden. After a search the
        // edit box is showing, so this takes the else branch.
        if (fl_search.isShown()) {
            fl_search.setVisibility(View.GONE);
            ed_search.setVisibility(View.VISIBLE);
            ed_search.requestFocus();

            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.showSoftInput(ed_search, 0);
        } else {
            fl_search.setVisibility(View.VISIBLE);
            ed_search.setVisibility(View.GONE);
            hideSoftInput(ed_search.getWindowToken());
        }
    }

    private void isUpdata(final Context context, final String adminid){
        Subscriber<ResponseBean> subscriber = new Subscriber<ResponseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                intent.putExtras(bundle);
                if (adminid.equals("0")){
                    ShowToast.showToast("无上传权限,请联系后台");
                }else{
                    intent.setClass(context, TravelBaseUpdataImgActivity.class);
                    bundle.putString("admin_id", adminid);
                    bundle.putBoolean("isjump", false);
                    bundle.putBoolean("isupdata", false);
                }
                startActivity(intent);
                overridePendingTransition(R.anim.right_in_anim,R.anim.left_out_anim);
            }

            @Override
            public void onNext(ResponseBean responseBean) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                intent.putExtras(bundle);
                if (adminid.equals("0")){
                    ShowToast.showToast("无上传权限,请联系后台");
                    intent.setClass(context, TravelImageSelectionActivity.class);
                    bundle.putString("admin_id", adminid);
                }else {
                    intent.setClass(context, TravelBaseUpdataImgActivity.class);
                    bundle.putString("admin_id", adminid);
                    bundle.putBoolean("isjump", false);
                    bundle.putBoolean("isupdata", true);
                }
                startActivity(intent);
                overridePendingTransition(R.anim.right_in_anim,R.anim.left_out_anim);
            }
        };

        HttpManager.isUpdataimg(adminid,subscriber);
    }

    @Override
    protected void actionRight(View view) {
        super.actionRight(view);
        // 135 is the request code that onActivityResult checks to refresh the list.
        jump(AcPerson.class, 135);
    }

    @Override
    protected void actionLeft(View view) {
        super.actionLeft(view);
        jump(AcItemPartFilter.class);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // -1 means no type is selected yet, for example before getItemType succeeds; the empty
        // type string is then sent as the filter.
        int currIndex = popAdapter.getSelect();
        String itemType = "";
        if (-1 != currIndex) {
            itemType = popAdapter.getItem(currIndex).getType_id();
        }
        // Cancels a pending load-more so its page cannot be appended after the new page 1.
        if (loadMoreSubscriber != null) {
            loadMoreSubscriber.unsubscribe();
        }
        getData(itemType, 1);
        // Load-more stays off until page 1 arrives and onNext decides from its size whether to
        // turn it back on.
        listView.setPullLoadEnable(false);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {

        int currIndex = popAdapter.getSelect();
        String itemType = "";
        if (-1 != currIndex) {
            itemType = popAdapter.getItem(currIndex).getType_id();
        }
        // For example, after pages 1 and 2 have loaded, currPage is 2 and this requests page 3
        // with the same type as the refresh.
        getData(itemType, currPage + 1);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.tv_filter:
                // The popup list is empty until getItemType succeeds, so a toast is shown instead
                // of an empty popup.
                if (popAdapter.getCount() == 0) {
                    ShowToast.showToast(this, "暂无项目类型信息");
                    return;
                }
                if (!mPop.isShowing()) {
                    mPop.showAsDropDown(v_split);
                }
                break;
            case R.id.fl_search:
                jump(AcSearch.class, 2, false);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // The adapter index is one less than the list position; tapping list position 1 opens
        // adapter item 0.
        int pos = position-1;
        // In the other mode the detail screen also gets four fields joined by commas in the order
        // boiler, turbine, alternator, fuji, so values a, b, c and d give "a,b,c,d".
        if (!MyApplication.getInstance().isUrgin()){
            jump(AcItemDetail.class, adapter.getItem(pos).getProject_id(), false);

        }else {
            String boiler = adapter.getItem(pos).getBoiler();
            String turbine = adapter.getItem(pos).getTurbine();
            String alternator = adapter.getItem(pos).getAlternator();
            String fuji = adapter.getItem(pos).getFuji();
            Bundle bundle = new Bundle();
            bundle.putString("activity_str",adapter.getItem(pos).getProject_id());
            bundle.putString("key_item_to_detail_security",boiler + "," + turbine + "," + alternator + "," + fuji);
            jump(AcItemDetail.class, bundle, false);
        }
    }


    /**
     * Back presses counted within the current two-second window.
     */
    private int backCount = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (KeyEvent.KEYCODE_BACK == keyCode) {
            backCount++;
            // Every press schedules its own reset to 0 after 2000 ms. A second press before that
            // reset brings the count to 2 and exits.
            tv_filter.postDelayed(new Runnable() {
                @Override
                public void run() {
                    backCount = 0;
                }
            }, 2000);

            // Example: a press at 0 s makes the count 1 and shows the toast, and a press at 1.5 s
            // makes it 2 and exits. If the second press comes at 2.5 s instead, the reset at 2 s
            // has already run, so the count is 1 again.
            if (backCount == 2) {
                tv_filter.removeCallbacks(null);
                MyApplication.getInstance().exit();
            } else {
                ShowToast.showToast(this, "再按一次退出程序");
            }

            // Returning true consumes back, so the activity is not finished by the default
            // handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Matches the request code 135 used when opening AcPerson; a RESULT_OK return reloads page
        // 1 with the spinner showing.
        if (135 == requestCode && RESULT_OK == resultCode) {
            swipeRefresh.setRefreshing(true);
            onRefresh();
        }
    }
}

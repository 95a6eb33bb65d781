/*
 * Shows a supplier's project list with a sort popup, swipe-to-refresh, load-more paging, a
 * scrolling strip of reward titles and toolbar shortcuts to check-in, the personal page and
 * messages. initData loads the first page through getData(String), whose LoadManager subscriber
 * fills the list and then calls getRewar to build the reward strip. Refresh, sort changes and
 * load-more all go through getData(int, String). That method stores currPage and order only when a
 * response arrives, and onLoadMore asks for currPage + 1 with that stored order. Coming back from
 * the personal page (request 135) or from AlertListActivity with RESULT_OK triggers a full
 * refresh.
 */
package com.galnovik.urban.environmental.protection.ui.supplier.item;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.util.LogUtil;
import com.galnovik.bttenlibrary.util.SharePreferenceUtils;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.bttenlibrary.view.xlist.IXListViewListener;
import com.galnovik.bttenlibrary.view.xlist.XListView;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.application.MyApplication;
import com.galnovik.urban.environmental.protection.bean.MessageNumberBean;
import com.galnovik.urban.environmental.protection.bean.RewardListBean;
import com.galnovik.urban.environmental.protection.bean.SupplierItemBean;
import com.galnovik.urban.environmental.protection.http.HttpManager;
import com.galnovik.urban.environmental.protection.http.subscriber.LoadSubscriber;
import com.galnovik.urban.environmental.protection.toolbar.ToolbarActivity;
import com.galnovik.urban.environmental.protection.ui.person.AcPerson;
import com.galnovik.urban.environmental.protection.ui.purchase.item.detail.adapter.AdFilter;
import com.galnovik.urban.environmental.protection.ui.purchase.item.detail.part.AcDeviceDetail;
import com.galnovik.urban.environmental.protection.ui.purchase.message.MessageNotificationActivity;
import com.galnovik.urban.environmental.protection.ui.search.AcSearch;
import com.galnovik.urban.environmental.protection.ui.supplier.check.AcCheckIn;
import com.galnovik.urban.environmental.protection.ui.supplier.item.adapter.AdItemInfo;
import com.galnovik.urban.environmental.protection.ui.supplier.item.detail.AcItemDetail;
import com.galnovik.urban.environmental.protection.utils.CompatiblePopupwindow;
import com.iflytek.autoupdate.IFlytekUpdate;
import com.iflytek.autoupdate.IFlytekUpdateListener;
import com.iflytek.autoupdate.UpdateInfo;
import com.iflytek.autoupdate.UpdateType;
import com.layoutscroll.layoutscrollcontrols.view.EasyLayoutListener;
import com.layoutscroll.layoutscrollcontrols.view.EasyLayoutScroll;
import com.tencent.bugly.beta.Beta;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Subscriber;

/**
 * 项目信息数据
 */
public class AcItemInfo extends ToolbarActivity implements SwipeRefreshLayout.OnRefreshListener, IXListViewListener {

    /**
     * Request code for opening AlertListActivity from the reward strip. onActivityResult refreshes
     * the list when that screen returns RESULT_OK.
     */
    private static final int VALUE_GO_TO_ALERT_LIST = 136;

    private XListView listView;
    private AdItemInfo adapter;
    private SwipeRefreshLayout swipeRefresh;
    private LoadManager loadManager;
    /**
     * Server sort values, parallel by index to the popup labels. A popup position p is sent as
     * orderId[p].
     */
    private String[] orderId;
    private TextView tv_filter;
    private FrameLayout fl_filter, fl_search;
    private View v_split;
    private EditText ed_search;//用来搜索的
    /**
     * Sort value of the last successful page load. initPop sets it to orderId[0] before the first
     * request, and getData(int, String) overwrites it in onNext.
     */
    private String order;
    /**
     * Last page that loaded successfully. onLoadMore requests currPage + 1.
     */
    private int currPage = 1;
    private CompatiblePopupwindow mPop;
    private AdFilter popAdapter;

    private EasyLayoutScroll easyLayoutScroll;
    /**
     * Reward titles, rebuilt by initScrollData on each reward response.
     */
    List<String> data;//数据
    /**
     * Inflated reward rows that setViews appends to and hands to easyLayoutScroll.
     */
    List<View> views = new ArrayList<>();//控件

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent() calls return the newest intent when
        // the activity is reused.
        setIntent(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ac_supplier_item_info;
    }

    @Override
    protected void initView() {
        fl_filter = (FrameLayout) findView(R.id.fl_filter);
        tv_filter = (TextView) findView(R.id.tv_filter);
        fl_search = (FrameLayout) findView(R.id.fl_search);
        ed_search = (EditText) findView(R.id.ed_search);
        v_split = findView(R.id.v_split);
        swipeRefresh = (SwipeRefreshLayout) findView(R.id.swipeRefresh);
        listView = (XListView) findView(R.id.listView);
        easyLayoutScroll = (EasyLayoutScroll) findView(R.id.layout_scroll);
        // fl_filter must already be found here, because its root view is what the LoadManager
        // overlays with its loading, empty and retry states.
        loadManager = new LoadManager(fl_filter.getRootView());
    }

    @Override
    protected void initListener() {
        // Passing this sends clicks to the onClick and onItemClick overrides below.
        fl_filter.setOnClickListener(this);
        listView.setOnItemClickListener(this);
        fl_search.setOnClickListener(this);
        swipeRefresh.setOnRefreshListener(this);

        ed_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // actionId 3 is EditorInfo.IME_ACTION_SEARCH, so the keyboard's search key runs
                // search and then toggles the input back to the search button. Returning true
                // consumes every editor action.
                if (3 == actionId) {
                    search(getTextView(ed_search));
                    toggleSearch();
                }
                return true;
            }
        });

        // swipeRefresh handles pull-down, so XListView's own pull-refresh is off. Only its
        // load-more footer is used, and it reports to onLoadMore.
        listView.setPullRefreshEnable(false);
        listView.setXListViewListener(this);
    }

    @Override
    protected void initData() {
        setToolTitle(getString(R.string.ac_item_info_title));
        setLeftText(getString(R.string.ac_checkin_title), R.mipmap.ic_item_sign_icon);
        setRightImgResource(R.mipmap.ic_item_info_person);
        adapter = new AdItemInfo(this);
        listView.setAdapter(adapter);
        // The first-login flag defaults to true, so the sign dialog shows once. The flag is then
        // saved as false and later launches skip it.
        if (SharePreferenceUtils.getValueByBoolean("sp_key_supplier_first_login", true)) {
            new DialogSign(this).show();
            SharePreferenceUtils.savePreferences("sp_key_supplier_first_login", false);
        }
        // initPop has to run before getData(order), because it is what sets order to orderId[0].
        initPop();
        Beta.checkUpgrade();
        getMessageNumber();
        getData(order);
    }

    @Override
    protected void actionRightUpdata(View view) {
        super.actionRightUpdata(view);
        jump(MessageNotificationActivity.class);
    }

    private void getRewar() {
        // The loading overlay is shown only when the list already has rows. With an empty list,
        // the empty state set by getData stays visible while rewards load.
        if (adapter.getCount() > 0) loadManager.loadding();
        Subscriber<List<RewardListBean>> subscriber = new Subscriber<List<RewardListBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (adapter.getCount() > 0) loadManager.loadSuccess();
                ShowToast.showToast(AcItemInfo.this, HttpManager.checkLoadError(e));
            }

            @Override
            public void onNext(List<RewardListBean> rewardListBeans) {
                initScrollData(rewardListBeans);
                setViews();
                if (adapter.getCount() > 0) loadManager.loadSuccess();
            }
        };
        // Always asks for page 1 with a size of 10, so the strip shows at most the first page of
        // rewards.
        HttpManager.getRewardList(String.valueOf(1), String.valueOf(10), subscriber);
    }

    /**
     * Builds the full-screen sort popup once. It selects the first option and sets the label and
     * order before any data request.
     */
    private void initPop() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_item_type_pop, null);
        ListView listView = (ListView) view.findViewById(R.id.listView);
        LinearLayout ll_content = (LinearLayout) view.findViewById(R.id.ll_content);
        mPop = new CompatiblePopupwindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // A transparent background together with outside-touchable lets a touch outside the popup
        // dismiss it.
        mPop.setBackgroundDrawable(new ColorDrawable(0));
        mPop.setOutsideTouchable(true);
        // Tapping the content container closes the popup without changing the sort.
        ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playDi();
                if (mPop.isShowing())
                    mPop.dismiss();
            }
        });

        popAdapter = new AdFilter(this);
        listView.setAdapter(popAdapter);
        //修改过的排序
        popAdapter.addList(Arrays.asList(getResources().getStringArray(R.array.ac_supplier_item_info_filter_modify)), false);
        // Labels and ids come from two parallel resource arrays, so both must keep the same order
        // and length.
        orderId = getResources().getStringArray(R.array.ac_supplier_item_info_filter_id_modify);
        //默认第一
        popAdapter.select(0);
        tv_filter.setText(popAdapter.getItem(0));
        order = orderId[0];
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                playDi();
                // The popup highlight changes at once, but order changes only if the page-1
                // request succeeds. A failed request leaves load-more on the previous sort.
                popAdapter.select(position);
                tv_filter.setText(popAdapter.getItem(position));
                mPop.dismiss();

                try {
                    // The spinner is shown by hand here, and stopLoad hides it when the request
                    // ends.
                    swipeRefresh.setRefreshing(true);
                    getData(1, orderId[position]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Runs the iFlytek auto-update check. Error code 0 with a non-null result means the check
     * succeeded: NoNeed only logs, and any other type lets the SDK show its update dialog.
     */
    private void checkUpdate() {
        final IFlytekUpdate updManager = IFlytekUpdate.getInstance(this);
        IFlytekUpdateListener updateListener = new IFlytekUpdateListener() {
            @Override
            public void onResult(int errorcode, UpdateInfo result) {
                if (errorcode == 0 && result != null) {
                    if (result.getUpdateType() == UpdateType.NoNeed) {
                        // 无需更新
                        LogUtil.e("update", "暂无更新");
                    } else {
                        // 有新版本，交由SDK显示
                        updManager.showUpdateInfo(AcItemInfo.this, result);
                    }
                } else {
                    // 请求失败，输出错误码
                    LogUtil.e("update", "请求更新失败,错误码：" + errorcode);
                }
            }
        };

        updManager.setDebugMode(MyApplication.getInstance().isDebug());
        updManager.setParameter("update_wifi", "false");
        updManager.setParameter("update_icon", "true"); /* 通知栏显示更新进度的图标 */
        // 此处设置更新显示风格
        updManager.setParameter("update_style", "dialog");
        updManager.autoUpdate(this, updateListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A sign flag of "0" on the login bean keeps the check-in title. Any other value shows the
        // finished title, with the same icon in both cases.
        if ("0".equals(MyApplication.getInstance().getLoginBean().getIs_sign()))
            setLeftText(getString(R.string.ac_checkin_title), R.mipmap.ic_item_sign_icon);
        else
            setLeftText(getString(R.string.ac_checkin_title_finish), R.mipmap.ic_item_sign_icon);
    }

    /**
     * 获取最初的数据
     *
     * @param order
     */
    private void getData(String order) {
        // First load, page 1, under LoadManager so failures offer a retry. onReload repeats the
        // call with the same order.
        HttpManager.getSupplierItemList(String.valueOf(1), "", order, new LoadSubscriber(loadManager, new LoadSubscriber.OnLoadResultListener<List<SupplierItemBean>>() {
            @Override
            public void onReload() {
                getData(order);
            }

            @Override
            public void onResult(List<SupplierItemBean> supplierItemBeen) {
                // This path always resets paging to the first page.
                currPage = 1;
                if (VerificationUtil.noEmpty(supplierItemBeen)) {
                    adapter.addList(supplierItemBeen, false);
                    // A full page of 10 rows enables the load-more footer, while fewer means the
                    // last page. For example, 7 rows disables the footer.
                    listView.setPullLoadEnable(supplierItemBeen.size() < 10 ? false : true);
                    // The reward strip is fetched after the list result whether or not the list is
                    // empty.
                    getRewar();
                } else {
                    loadManager.loadEmpty("暂无项目信息", R.mipmap.ic_empty_item);
                    getRewar();
                }
            }
        }));
    }

    /**
     * Shared by refresh, sort change and load-more. It uses a plain Subscriber, so it shows no
     * LoadManager loading or retry state and reports errors as a toast.
     */
    private void getData(int page, String order) {
        Subscriber<List<SupplierItemBean>> subscriber = new Subscriber<List<SupplierItemBean>>() {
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
            public void onNext(List<SupplierItemBean> supplierItemBeen) {
                // Page and order are committed only on a response, so a failed load-more can be
                // retried with the same currPage + 1.
                currPage = page;
                AcItemInfo.this.order = order;
                if (VerificationUtil.noEmpty(supplierItemBeen)) {
                    // The flag is true only past page 1, where the new rows join the ones already
                    // loaded.
                    adapter.addList(supplierItemBeen, page > 1);
                    listView.setPullLoadEnable(supplierItemBeen.size() < 10 ? false : true);
                    loadManager.loadSuccess();
                } else {
                    // An empty page 1 clears the rows and shows the empty state. An empty later
                    // page (say page 3) keeps the loaded rows and only turns off load-more.
                    if (page == 1) {
                        adapter.clearList();
                        loadManager.loadEmpty("暂无项目信息", R.mipmap.ic_empty_item);
                    }
                    listView.setPullLoadEnable(false);
                }
                stopLoad();
            }
        };
        // Registering with mCompositeSubscription ties this request to the base activity's
        // subscription group.
        mCompositeSubscription.add(subscriber);
        HttpManager.getSupplierItemList(String.valueOf(page), "", order, subscriber);
    }


    /**
     * 停止上拉或者下拉刷新
     */
    private void stopLoad() {
        // The request may come from the swipe gesture or the list footer, so both indicators are
        // stopped.
        if (swipeRefresh.isRefreshing())
            swipeRefresh.setRefreshing(false);
        listView.stopLoadMore();
    }

    @Override
    protected String[] getPermissionArrays() {
        return new String[]{
                //写权限
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                //读取手机状态权限
                Manifest.permission.READ_PHONE_STATE,
                //获取正在运行的任务
                Manifest.permission.GET_TASKS,
                //获取网络权限
                Manifest.permission.ACCESS_NETWORK_STATE,
                //获取wifi网络状态权限
                Manifest.permission.ACCESS_WIFI_STATE,
                //修改wifi配置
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
     * 搜索事件
     *
     * @param search
     */
    private void search(String search) {

    }

    /**
     * 切换查询或者返回
     */
    private void toggleSearch() {
        // isShown decides the direction. Showing the editor focuses it and opens the soft
        // keyboard, and going back hides the keyboard through the editor's window token.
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

    @Override
    protected void actionLeft(View view) {
        super.actionLeft(view);
        jump(AcCheckIn.class);
    }

    @Override
    protected void actionRight(View view) {
        super.actionRight(view);
        // Request code 135 is what onActivityResult checks to refresh after the personal page
        // returns RESULT_OK.
        jump(AcPerson.class, 135);
    }

    @Override
    public void onRefresh() {
        // Reloads page 1 with the last successful sort and also refreshes the message badge.
        getData(1, order);
        getMessageNumber();
    }

    @Override
    public void onLoadMore() {
        // Uses the stored order, so the next page matches the sort of the rows already shown.
        getData(currPage + 1, order);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.fl_filter://点击筛选
                // The popup drops down under v_split and is not reopened while it is already
                // showing.
                if (!mPop.isShowing())
                    mPop.showAsDropDown(v_split);
                break;
            case R.id.fl_search://跳转搜索
                jump(AcSearch.class, 1, false);
                break;
        }
    }

    private void getMessageNumber() {
        // Refreshes the toolbar message icon. A first entry whose message is "0" shows the unread
        // icon, any other value shows the new-messages icon, and an empty list leaves the icon
        // unchanged.
        HttpManager.getMessageNumber(new LoadSubscriber<>(loadManager, new LoadSubscriber.OnLoadResultListener<List<MessageNumberBean>>() {
            @Override
            public void onReload() {
                getMessageNumber();
            }

            @Override
            public void onResult(List<MessageNumberBean> bean) {
                if (VerificationUtil.noEmpty(bean)) {
                    if ("0".equals(bean.get(0).getMessage())) {
                        setUpdataImg(R.mipmap.ic_unread_message);
                    } else {
                        setUpdataImg(R.mipmap.ic_have_new);
                    }
                }
            }
        }));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // XListView puts its header row first, so list position 1 maps to adapter row 0.
        int i = position - 1;
        // Type "1" opens AcItemDetail with project id and sid. Any other type opens AcDeviceDetail
        // with state, sid, project id and title.
        if ("1".equals(adapter.getItem(i).getType())) {
            Bundle bundle = new Bundle();
            bundle.putString("key_supplier_item_to_detail_itemid", adapter.getItem(i).getProject_id());
            bundle.putString("key_supplier_item_to_detail_sid", adapter.getItem(i).getSid());
            jump(AcItemDetail.class, bundle, false);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("key_item_assit_to_detail_state", adapter.getItem(i).getState());
            bundle.putString("activity_str", adapter.getItem(i).getSid());
            bundle.putString("pid", adapter.getItem(i).getProject_id());
            bundle.putString("key_item_assit_item_name", adapter.getItem(i).getTitle());
            jump(AcDeviceDetail.class, bundle, false);
        }
    }

    /**
     * Back presses counted inside the current two-second window.
     */
    private int backCount = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backCount++;
            // Each press schedules a reset after 2000 ms. Pressing at 0 s gives a count of 1 and a
            // toast, and a second press at 1.5 s reaches 2 and exits. A second press at 2.5 s
            // comes after the reset, so the count is back to 1.
            tv_filter.postDelayed(new Runnable() {
                @Override
                public void run() {
                    backCount = 0;
                }
            }, 2000);
            if (backCount == 2) {
                tv_filter.removeCallbacks(null);
                MyApplication.getInstance().exit();
            } else {
                ShowToast.showToast(this, "再按一次退出程序");
            }
            // Returning true consumes Back, so the activity is never finished by the default
            // handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes lead to the same visible refresh when the screen returns RESULT_OK.
        if (135 == requestCode && RESULT_OK == resultCode) {
            swipeRefresh.setRefreshing(true);
            onRefresh();
        } else if (VALUE_GO_TO_ALERT_LIST == requestCode && RESULT_OK == resultCode) {
            swipeRefresh.setRefreshing(true);
            onRefresh();
        }
    }

    /**
     * Rebuilds data from the reward titles in response order. An empty result gives an empty list
     * and no scroll rows.
     */
    private void initScrollData(List<RewardListBean> rewardListBeans) {
        data = new ArrayList<>();
        if (VerificationUtil.getSize(rewardListBeans) > 0) {
            for (int i = 0; i < rewardListBeans.size(); i++) {
                data.add(rewardListBeans.get(i).getTitle());
            }
        }
    }

    /**
     * Inflates one single-line row per title and starts the scroller. Clicking any row opens
     * AlertListActivity with the request code that triggers a refresh on return.
     */
    private void setViews() {
        for (int i = 0; i < data.size(); i++) {
            LinearLayout moreView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_view_scroll_single, null);
            //这里使用一个布局填充 如果只是单纯的TextView的话 也可以另new 一个  相当于adapter
            TextView tv_title = (TextView) moreView.findViewById(R.id.tv_title);
            tv_title.setText(data.get(i));
            views.add(moreView);
        }
        easyLayoutScroll.setEasyViews(views);
        easyLayoutScroll.startScroll();
        easyLayoutScroll.setOnItemClickListener(new EasyLayoutListener.OnItemClickListener() {
            @Override
            public void onItemClick(int i, View view) {
                jump(AlertListActivity.class, VALUE_GO_TO_ALERT_LIST);
            }
        });
    }
}

/*
 * Supplier home screen: loads a paged project list with a selectable sort order, a scrolling
 * ticker of reward titles and an unread-message icon in the toolbar. initData builds the filter
 * popup first, because that sets the default order, then requests the message count and the first
 * page. The first page goes through a LoadSubscriber tied to the page-level LoadManager, and it
 * then triggers the reward request. Refresh, load-more and filter changes all use getData(page,
 * order), which sets the shared currPage and order fields only when a response arrives. A double
 * back press within two seconds ends the process.
 */
package com.galnovik.urban.environmental.purchase.ui.supplier.item;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.location.LocationUtil;
import com.galnovik.bttenlibrary.ui.toolbar.ToolbarActivity;
import com.galnovik.bttenlibrary.util.LogUtil;
import com.galnovik.bttenlibrary.util.SharePreferenceUtils;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.bttenlibrary.view.xlist.IXListViewListener;
import com.galnovik.bttenlibrary.view.xlist.XListView;
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.bean.MessageNumberBean;
import com.galnovik.urban.environmental.purchase.bean.RewardListBean;
import com.galnovik.urban.environmental.purchase.bean.SupplierItemBean;
import com.galnovik.urban.environmental.purchase.http.HttpManager;
import com.galnovik.urban.environmental.purchase.http.subscriber.LoadSubscriber;
import com.galnovik.urban.environmental.purchase.ui.person.AcPerson;
import com.galnovik.urban.environmental.purchase.ui.purchase.item.detail.adapter.AdFilter;
import com.galnovik.urban.environmental.purchase.ui.purchase.item.detail.part.AcDeviceDetail;
import com.galnovik.urban.environmental.purchase.ui.purchase.message.MessageNotificationActivity;
import com.galnovik.urban.environmental.purchase.ui.search.AcSearch;
import com.galnovik.urban.environmental.purchase.ui.supplier.check.AcCheckIn;
import com.galnovik.urban.environmental.purchase.ui.supplier.item.adapter.AdItemInfo;
import com.galnovik.urban.environmental.purchase.ui.supplier.item.detail.AcItemDetail;
import com.galnovik.urban.environmental.purchase.utils.CompatiblePopupwindow;
import com.galnovik.urban.environmental.purchase.utils.PurchaseUserUtils;
import com.iflytek.autoupdate.IFlytekUpdate;
import com.iflytek.autoupdate.IFlytekUpdateListener;
import com.iflytek.autoupdate.UpdateInfo;
import com.iflytek.autoupdate.UpdateType;
import com.layoutscroll.layoutscrollcontrols.view.EasyLayoutListener;
import com.layoutscroll.layoutscrollcontrols.view.EasyLayoutScroll;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Subscriber;
import com.galnovik.urban.environmental.purchase.utils.RequestAndResultCode;

public class AcItemInfo extends ToolbarActivity implements SwipeRefreshLayout.OnRefreshListener,IXListViewListener {

    private FrameLayout fl_filter;
    private TextView tv_filter;

    private AdItemInfo adapter;
    private FrameLayout fl_search;

    private EditText ed_search;

    private View v_split;

    private SwipeRefreshLayout swipeRefresh;

    private XListView listView;
    /**
     * Last page that loaded. It changes only in onNext handlers, so a failed load-more asks for
     * the same next page again.
     */
    private int currPage = 1;

    private LoadManager loadManager;

    private EasyLayoutScroll easyLayoutScroll;
    /**
     * Counts back presses inside the two-second window that onKeyDown opens. Delayed runnables
     * posted on tv_filter reset it to 0.
     */
    private int backCount = 0;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the newest one.
        setIntent(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ac_supplier_item_info;
    }

    @Override
    protected void initView() {
        fl_filter = findView(R.id.fl_filter);
        tv_filter = findView(R.id.tv_filter);

        fl_search = findView(R.id.fl_search);

        ed_search = findView(R.id.ed_search);

        v_split = findView(R.id.v_split);

        swipeRefresh = findView(R.id.swipeRefresh);
        listView = findView(R.id.listView);
        easyLayoutScroll = findView(R.id.layout_scroll);
        // The LoadManager wraps the whole root view, so its loading, empty and error states cover
        // the full screen.
        loadManager = new LoadManager(fl_filter.getRootView());
    }

    @Override
    protected void initListener() {
        fl_filter.setOnClickListener(this);
        listView.setOnItemClickListener(this);
        fl_search.setOnClickListener(this);

        swipeRefresh.setOnRefreshListener(this);

        ed_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action runs the search and collapses the field.
                // Returning true for every action consumes all editor actions here.
                if(EditorInfo.IME_ACTION_SEARCH == i){
                    search(getTextView(ed_search));
                    toggleSearch();
                }
                return true;
            }
        });
        // Pull-to-refresh is handled by the SwipeRefreshLayout, so the list only keeps
        // pull-to-load-more.
        listView.setPullRefreshEnable(false);
        listView.setXListViewListener(this);
    }

    @Override
    protected void initData() {
        setToolTitle(getString(R.string.ac_item_info_title));
        setLeftText(getString(R.string.ac_checkin_title),R.mipmap.ic_item_sign_icon);
        setRightImgResource(R.mipmap.ic_item_info_person);
        adapter = new AdItemInfo(this);
        listView.setAdapter(adapter);
        // The flag defaults to true, so DialogSign shows on the first run only. It is then saved
        // as false.
        if (SharePreferenceUtils.getValueByBoolean("sp_key_supplier_first_login",true)){
            new DialogSign(this).show();
            SharePreferenceUtils.savePreferences("sp_key_supplier_first_login",false);
        }
        // initPop must run before getData(order), because it assigns order = orderId[0]. Otherwise
        // the first request would send null.
        initPop();
        getMessageNumber();
        getData(order);
    }

    @Override
    protected void actionRightUpdata(View v) {
        super.actionRightUpdata(v);
        jump(MessageNotificationActivity.class);
    }

    private void getRewar(){
        // The loading overlay appears only when items are already listed. After an empty first
        // page it is skipped, so the empty state stays visible.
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
            public void onNext(List<RewardListBean> list) {
                // Titles are rebuilt into data first, because setViews reads that list.
                initScrollData(list);
                setViews();
                if (adapter.getCount() > 0) loadManager.loadSuccess();
            }

        };
        // Always requests page 1 with a page size of 10.
        HttpManager.getRewardList(String.valueOf(1),String.valueOf(10),subscriber);
    }

    private AdFilter popAdapter;

    private CompatiblePopupwindow mPop;
    /**
     * Parallel to the filter labels: label i is sent to the server as orderId[i].
     */
    private String[] orderId;
    /**
     * Sort value currently in use. Refresh and load-more reuse it.
     */
    private String order;
    private void initPop(){



        View view = LayoutInflater.from(this).inflate(R.layout.layout_item_type_pop,null);
        ListView popListView = view.findViewById(R.id.listView);
        LinearLayout contentLayout = view.findViewById(R.id.ll_content);
        //创建popwindow，铺满父布局
        mPop = new CompatiblePopupwindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        //设置一个透明的背景，不然无法实现点击弹框外，弹框消失
        mPop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPop.setOutsideTouchable(true);

        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the popup's content area closes it.
                playDi();
                if(mPop.isShowing())
                    mPop.dismiss();
            }
        });

        popListView.setAdapter(popAdapter = new AdFilter(this));
        List<String> list = Arrays.asList(getResources().getStringArray(R.array.ac_supplier_item_info_filter_modify));
        popAdapter.addList(list,false);

        orderId  = getResources().getStringArray(R.array.ac_supplier_item_info_filter_id_modify);

        // Index 0 is the default: its label shows in tv_filter and its id becomes order.
        popAdapter.select(0);
        tv_filter.setText(popAdapter.getItem(0));
        order = orderId[0];

        popListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                playDi();
                popAdapter.select(i);
                tv_filter.setText(popAdapter.getItem(i));
                mPop.dismiss();
                try {
                    swipeRefresh.setRefreshing(true);
                    // A filter change always reloads from page 1. The order field is updated only
                    // if this request succeeds, so after a failure refresh and load-more keep the
                    // old order.
                    getData(1,orderId[i]);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Checks for an app update. An error code of 0 with a non-null result shows the update dialog
     * for any update type except NoNeed, which is only logged. Anything else logs the error code.
     */
    private void checkUpdate(){
        //1.创建对象
        final IFlytekUpdate updManager = IFlytekUpdate.getInstance(this);
        //2.设置监听器
        IFlytekUpdateListener  listener = new IFlytekUpdateListener(){

            @Override
            public void onResult(int errorcode, UpdateInfo result) {
                if(errorcode==0 && result !=null){
                    switch( result.getUpdateType()){
                        //无需更新
                        case NoNeed:
                            LogUtil.e("update","暂无更新");
                            break;
                        default:
                            //显示更新弹框
                            updManager.showUpdateInfo(AcItemInfo.this, result);
                    }
                }else{
                    LogUtil.e("update","请求更新失败,错误码："+errorcode);
                }
            }
        };
        //3.设置其他参数
        //设置Debug模式
        updManager.setDebugMode(false);
        //设置wifi下自动更新
        updManager.setParameter("update_wifi", "false");
        //设置显示更新提示图标
        updManager.setParameter("update_icon", "true");
        //设置更新显示模式
        updManager.setParameter("update_style", "dialog");
        //4.开启更新
        updManager.autoUpdate(this, listener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the left label reflects a check-in made on another screen. "0"
        // keeps the plain check-in title, and any other value shows the finished title.
        if ("0".equals(PurchaseUserUtils.getInstance().getLoginBean().getIs_sign()))
            setLeftText(getString(R.string.ac_checkin_title),R.mipmap.ic_item_sign_icon);
        else setLeftText(getString(R.string.ac_checkin_title_finish),R.mipmap.ic_item_sign_icon);
    }

    /**
     * First load only. The LoadSubscriber drives the LoadManager states, and onReload retries with
     * the same order.
     */
    private void getData(final String order){
        HttpManager.getSupplierItemList(String.valueOf(1),"",order,new LoadSubscriber<List<SupplierItemBean>>(loadManager, new LoadSubscriber.OnLoadResultListener<List<SupplierItemBean>>() {
            @Override
            public void onResult(List<SupplierItemBean> list) {
                // Resets paging so a later load-more asks for page 2.
                currPage = 1;
                if (VerificationUtil.noEmpty(list)){
                    adapter.addList(list,false);
                    // Ten is the page size. A full page, for example 10 items, enables load-more,
                    // while 7 items disables it.
                    listView.setPullLoadEnable(list.size() >= 10);
                    // The reward ticker is requested in both branches, so it loads after the item
                    // list whether or not that list is empty.
                    getRewar();
                }else{
                    loadManager.loadEmpty("暂无项目信息",R.mipmap.ic_empty_item);
                    getRewar();
                }
            }

            @Override
            public void onReload() {
                getData(order);
            }
        }));
    }

    /**
     * Shared by refresh, load-more and filter changes. The fields are written only on success, so
     * for example, with currPage 2, a failed request for page 3 leaves currPage at 2.
     */
    private void getData(final int page, final String order){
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
            public void onNext(List<SupplierItemBean> list) {
                currPage = page;
                AcItemInfo.this.order = order;
                if (VerificationUtil.noEmpty(list)){
                    // The flag is false for page 1, matching how the first load fills the adapter,
                    // and true for later pages.
                    adapter.addList(list,page > 1);
                    listView.setPullLoadEnable(list.size() >= 10);
                    loadManager.loadSuccess();
                }else {
                    // An empty later page keeps the rows already shown and only turns off
                    // load-more. An empty page 1 clears the adapter and shows the empty state.
                    if (page == 1){
                        adapter.clearList();
                        loadManager.loadEmpty("暂无项目信息",R.mipmap.ic_empty_item);
                    }
                    listView.setPullLoadEnable(false);
                }
                stopLoad();
            }
        };
        // Registered with the base class's composite subscription, unlike the LoadSubscriber
        // requests.
        mCompositeSubscription.add(subscriber);
        HttpManager.getSupplierItemList(String.valueOf(page),"",order,subscriber);
    }

    private void stopLoad(){
        // Stops both the swipe spinner and the list footer, whichever one started the load.
        if (swipeRefresh.isRefreshing()) swipeRefresh.setRefreshing(false);
        listView.stopLoadMore();
    }

    @Override
    protected String[] getPermissionArrays() {
        String[] array = {
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_PHONE_STATE",
                "android.permission.GET_TASKS",
                "android.permission.ACCESS_NETWORK_STATE",
                "android.permission.ACCESS_WIFI_STATE",
                "android.permission.CHANGE_WIFI_STATE"
        };
        return array;
    }

    @Override
    protected int[] getPermissionInfoTips(){
        return new int[]{
                R.string.permission_read_phone_state_tips
                ,R.string.permission_get_task_tips,
                R.string.permission_access_network_state_tips,
                R.string.permission_access_network_state_tips,
                R.string.permission_access_network_state_tips
        };
    }

    /**
     * Swaps the placeholder for the EditText and opens the keyboard on it, or swaps them back and
     * hides the keyboard.
     */
    private void toggleSearch(){
        if (fl_search.isShown()){
            fl_search.setVisibility(View.GONE);
            ed_search.setVisibility(View.VISIBLE);
            ed_search.requestFocus();
            InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            manager.showSoftInput(ed_search,0);
        }else {
            fl_search.setVisibility(View.VISIBLE);
            ed_search.setVisibility(View.GONE);
            hideSoftInput(ed_search.getWindowToken());
        }
    }

    private void search(String content){

    }

    @Override
    protected void actionLeft(View v) {
        super.actionLeft(v);
        jump(AcCheckIn.class);
    }

    @Override
    protected void actionRight(View v) {
        super.actionRight(v);
        // The request code lets onActivityResult refresh the list when the person screen returns
        // RESULT_OK.
        jump(AcPerson.class,RequestAndResultCode.REQUEST_CODE_TO_PERSON);
    }

    @Override
    public void onRefresh() {
        // Reloads page 1 with the current order and refreshes the unread icon.
        getData(1,order);
        getMessageNumber();
    }

    @Override
    public void onLoadMore() {
        // Requests the page after the last one that succeeded.
        getData(currPage+1,order);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.fl_search){
            // Tapping the search placeholder opens the separate search screen instead of expanding
            // the inline field.
            jump(AcSearch.class,1,false);
        } else if (id == R.id.fl_filter) {
            // The popup is anchored below v_split, and it opens only if it isn't already showing.
            if (!mPop.isShowing()) mPop.showAsDropDown(v_split);
        }
    }


    private void getMessageNumber(){
        HttpManager.getMessageNumber(new LoadSubscriber<List<MessageNumberBean>>(loadManager, new LoadSubscriber.OnLoadResultListener<List<MessageNumberBean>>() {
            @Override
            public void onResult(List<MessageNumberBean> list) {
                if (VerificationUtil.noEmpty(list)){
                    // Only the first entry is read. "0" selects ic_unread_message, any other value
                    // ic_have_new, and an empty list leaves the icon unchanged.
                    if ("0".equals(list.get(0).getMessage()))
                        setUpdataImg(R.mipmap.ic_unread_message);
                    else setUpdataImg(R.mipmap.ic_have_new);
                }
            }

            @Override
            public void onReload() {
                getMessageNumber();
            }
        }));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // The list's position is one ahead of the adapter index, so a tap at position 1 reads
        // adapter item 0.
        position -= 1;
        // Type "1" opens the item detail screen with the project id and sid. Every other type
        // opens the device detail screen with state, sid, project id and title.
        if ("1".equals(adapter.getItem(position).getType())){
            Bundle bundle = new Bundle();
            bundle.putString("key_supplier_item_to_detail_itemid",adapter.getItem(position).getProject_id());
            bundle.putString("key_supplier_item_to_detail_sid",adapter.getItem(position).getSid());
            jump(AcItemDetail.class,bundle,false);
        }else{
            Bundle bundle = new Bundle();
            bundle.putString("key_item_assit_to_detail_state",adapter.getItem(position).getState());
            bundle.putString("activity_str",adapter.getItem(position).getSid());
            bundle.putString("pid",adapter.getItem(position).getProject_id());
            bundle.putString("key_item_assit_item_name",adapter.getItem(position).getTitle());
            jump(AcDeviceDetail.class, bundle,false);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            // The first press shows the toast and schedules a reset after 2000 ms. A second press
            // before that reset reaches 2, stops location updates and ends the process.
            backCount ++;
            tv_filter.postDelayed(new Runnable() {
                @Override
                public void run() {
                    backCount = 0;
                }
            },2000);
            if (backCount == 2){
                tv_filter.removeCallbacks(null);
                LocationUtil.stopLocation();
                System.exit(0);
            }else ShowToast.showToast(this,"再按一次退出程序");
        }else return super.onKeyDown(keyCode, event);
        // Back presses are consumed here, so the activity is never finished by the default back
        // handling.
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the person screen and the alert list trigger the same full refresh on RESULT_OK.
        // The spinner is turned on first so stopLoad can turn it off.
        if (RequestAndResultCode.REQUEST_CODE_TO_PERSON == requestCode && RESULT_OK == resultCode){
            swipeRefresh.setRefreshing(true);
            onRefresh();
        }else if (RequestAndResultCode.REQUEST_CODE_TO_ALERT_LIST == requestCode && RESULT_OK == resultCode){
            swipeRefresh.setRefreshing(true);
            onRefresh();
        }
    }

    private void initScrollData(List<RewardListBean> list) {
        data = new ArrayList<>();
        // A null or empty list leaves data as an empty list, so setViews adds no rows.
        if (VerificationUtil.getSize(list)>0){
            for (int i=0;i<list.size();i++){
                data.add(list.get(i).getTitle());
            }
        }
    }
    List<String> data;
    /**
     * Shared ticker rows. setViews appends to this list and passes the same list to the scroller.
     */
    List<View> views = new ArrayList<>();
    private void setViews() {
        //设置数据源
        for (int i = 0; i < data.size(); i++) {
            LinearLayout scroll_item = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_view_scroll_single, null);
            TextView title = scroll_item.findViewById(R.id.tv_title);
            title.setText(data.get(i));
            views.add(scroll_item);
        }
        easyLayoutScroll.setEasyViews(views);//设置数据源
        easyLayoutScroll.startScroll();
        // Tapping any ticker row opens the alert list with a request code, so coming back with
        // RESULT_OK refreshes this screen.
        easyLayoutScroll.setOnItemClickListener(new EasyLayoutListener.OnItemClickListener() {

            @Override
            public void onItemClick(int position, View view) {
                jump(AlertListActivity.class,RequestAndResultCode.REQUEST_CODE_TO_ALERT_LIST);
            }
        });
    }
}

/*
 * Shows the detail screen of one purchase-intention project, with header fields above a tabbed
 * pager of device categories. initData calls getNum, which fetches a count for the fourth tab
 * title. Whether that call succeeds or fails, judgeSupplier then builds the pager for the user's
 * role. When isUrgin is true, getSecurity fetches per-category flags and builds only the enabled
 * tabs before getData runs; otherwise getData runs at once. getData loads the host detail, sets
 * the protocol entry, binds the header and may open AcAddProtocol or preselect a page. Page
 * changes (getDatas) and EventBus CallBackEvents refresh only the protocol entry. All of these
 * share defaultHostId, index, title, eid and isSee.
 */
package com.galnovik.urban.environmental.purchase.ui.purchase.item.detail;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.base.load.OnReloadListener;
import com.galnovik.bttenlibrary.ui.toolbar.ToolbarActivity;
import com.galnovik.bttenlibrary.util.DateUtils;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.bean.ItemAssitDetail;
import com.galnovik.urban.environmental.purchase.bean.ItemHostDetail;
import com.galnovik.urban.environmental.purchase.bean.SecurityBean;
import com.galnovik.urban.environmental.purchase.eventbus.CallBackEvent;
import com.galnovik.urban.environmental.purchase.http.HttpManager;
import com.galnovik.urban.environmental.purchase.http.subscriber.LoadSubscriber;
import com.galnovik.urban.environmental.purchase.ui.purchase.item.detail.adapter.AdDevice;
import com.galnovik.urban.environmental.purchase.ui.purchase.item.detail.fragment.FragmentAssitMachine;
import com.galnovik.urban.environmental.purchase.ui.purchase.item.detail.fragment.FragmentHost;
import com.galnovik.urban.environmental.purchase.ui.purchase.item.detail.fragment.FragmentViewPagerBase;
import com.galnovik.urban.environmental.purchase.utils.PurchaseUserUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;

/**
 * 采购意向项目，点击某个项目后的详情界面
 */
public class AcItemDetail extends ToolbarActivity implements ViewPager.OnPageChangeListener, View.OnClickListener{

    /**
     * Positions in the full four-tab list. createFragments maps 0 to 2 to FragmentHost pages and
     * anything else to FragmentAssitMachine; getData and getDatas compare INDEX_ASSIT with the
     * pager position held in index.
     */
    private static final int INDEX_BOILER = 0;
    private static final int INDEX_ST = 1;
    private static final int INDEX_PG = 2;
    private static final int INDEX_ASSIT = 3;
    private RelativeLayout rl_protocol;
    private TextView tv_protocol;
    private CollapsingToolbarLayout toolbar_layout;
    private View v_tab;
    private SlidingTabLayout sliding_tabs;
    private View v_split;
    private ViewPager viewPager;
    private AdDevice adapter;
    /**
     * Host category id sent to getItemHostDetail: "1" to "3" for host tabs and "4" for the assist
     * tab. It stays empty until a pager is built. The value "4" makes onResume skip its reload and
     * makes bindData skip passing data to a fragment.
     */
    private String defaultHostId = "";
    private TextView tv_item_name, tv_contract_count, tv_item_type, tv_item_duration, tv_sign_time, tv_item_start, tv_remark;
    private LoadManager loadManager;
    /**
     * isPush comes from the "push" extra; while it is true, the next successful getData opens
     * AcAddProtocol and then clears it. isSee records whether a protocol exists and is passed on
     * as "issee".
     */
    private boolean isPush, isSee;
    /**
     * num is a suffix such as "(5)" appended to the fourth tab title, and is empty when the count
     * is missing or "0". eid is the detail id handed to AcAddProtocol; onClick refuses to navigate
     * while it fails validation.
     */
    private String num = "", eid = "";
    /**
     * Currently selected pager position, written only by onPageSelected.
     */
    private int index = 0;
    /**
     * Maps each pager position to its category index 0 to 3, appended in the same order as tabs
     * are added. For example, security codes "1","0","1","1" give [0, 2, 3], so selecting position
     * 1 yields host id "3".
     */
    private ArrayList<Integer> title = new ArrayList<>();

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The push flag is read from the newly delivered intent.
        isPush = intent.getBooleanExtra("push",false);
        // Replacing the stored intent makes every later getIntent() call read the new extras;
        // onResume follows and reloads with them.
        setIntent(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ac_purchase_item_detail;
    }

    @Override
    protected void initView() {
        rl_protocol = findView(R.id.rl_protocol);
        tv_protocol = findView(R.id.tv_protocol);
        tv_item_name = findView(R.id.tv_item_name);
        tv_contract_count = findView(R.id.tv_contract_count);
        tv_item_type = findView(R.id.tv_item_type);
        tv_item_duration = findView(R.id.tv_item_duration);
        tv_sign_time = findView(R.id.tv_sign_time);
        tv_item_start = findView(R.id.tv_item_start);
        tv_remark = findView(R.id.tv_remark);
        toolbar_layout = findView(R.id.toolbar_layout);
        v_tab = findView(R.id.v_tab);
        sliding_tabs = findView(R.id.sliding_tabs);
        v_split = findView(R.id.v_split);
        viewPager = findView(R.id.viewPager);

        // Attached to the root view so that getData, getSecurity and getDatas can show loading,
        // empty and failure states over the whole screen.
        loadManager = new LoadManager(tv_contract_count.getRootView());
    }

    @Override
    protected void initListener() {
        rl_protocol.setOnClickListener(this);
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    protected void initData() {
        setLeftImgResource(R.mipmap.ic_back);
        setToolTitle(getString(R.string.ac_item_detail_title));
        isPush = getIntent().getBooleanExtra("push",false);
        // The pager is built only after the count request ends, so that num can already be part of
        // the last tab title.
        getNum();
    }

    private void getNum() {
        // onError and onNext continue the same way, so a failed count request only leaves num at
        // its initial empty value.
        Subscriber subscriber = new Subscriber<ItemAssitDetail>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                judgeSupplier();
                if (PurchaseUserUtils.getInstance().isUrgin()) {
                    getSecurity(getIntent().getStringExtra("activity_str"));
                }else {
                    getData(getIntent().getStringExtra("activity_str"), defaultHostId);
                }
            }

            @Override
            public void onNext(ItemAssitDetail data) {
                if (VerificationUtil.validator(data.getNum())) {
                    // A count of "0" gives no suffix; "5" becomes "(5)".
                    if (data.getNum().equals("0")) {
                        num = "";
                    }else {
                        num = "("+data.getNum()+")";
                    }
                }else {
                    num = "";
                }

                judgeSupplier();
                // For isUrgin users the pager is rebuilt from the security flags, and getData is
                // called only after those flags arrive.
                if (PurchaseUserUtils.getInstance().isUrgin()) {
                    getSecurity(getIntent().getStringExtra("activity_str"));
                }else {
                    getData(getIntent().getStringExtra("activity_str"), defaultHostId);
                }
            }
        };

        HttpManager.getItemAssitDetail(getIntent().getStringExtra("activity_str"), subscriber);
    }

    /**
     * 判断是否是供应商角色
     */
    private void judgeSupplier() {

        // Suppliers get a single FragmentHost with no arguments and a hidden tab strip. This
        // branch leaves defaultHostId unchanged.
        if (PurchaseUserUtils.getInstance().isSupplier()) {
            FragmentViewPagerBase[] base = {new FragmentHost()};
            String[] stringarr = {"锅炉"};
            adapter = new AdDevice(getSupportFragmentManager(), Arrays.asList(base), Arrays.asList(stringarr));
            viewPager.setAdapter(adapter);
            sliding_tabs.setVisibility(View.GONE);
        } else {

            // For isUrgin users the pager is left for bindViewPagerBySecurity to build.
            if (!PurchaseUserUtils.getInstance().isUrgin()) {

                String[] stringarr = {"锅炉", "汽轮机", "发电机", "辅机材料"+num};

                ArrayList<FragmentViewPagerBase> base = new ArrayList<>();
                ArrayList<String> stringList = new ArrayList<>();
                for (int i = 0; i < stringarr.length; i++) {
                    stringList.add(stringarr[i]);
                    title.add(i);
                    base.add(createFragments(i));
                    if (TextUtils.isEmpty(defaultHostId)) {
                        // Set once from the first page's activity_num, which is 1 because position
                        // 0 is the boiler page.
                        defaultHostId = String.valueOf(base.get(0).getArguments().getInt("activity_num"));
                    }
                }
                adapter = new AdDevice(getSupportFragmentManager(), base, stringList);
                viewPager.setAdapter(adapter);
                // A limit of 4 keeps all pages alive, so switching tabs does not recreate
                // fragments.
                viewPager.setOffscreenPageLimit(4);
                sliding_tabs.setViewPager(viewPager);
            }
        }
    }

    /**
     * Builds the page for one category index; for example, index 2 gives a FragmentHost with
     * activity_num 3. The assist page gets an empty bundle, so reading activity_num from it
     * returns 0.
     */
    private FragmentViewPagerBase createFragments(int index) {
        Bundle bundle = new Bundle();
        FragmentViewPagerBase base = null;
        if (index == INDEX_BOILER) {
            base = new FragmentHost();
            bundle.putInt("activity_num", 1);
        } else if (INDEX_ST == index) {
            base = new FragmentHost();
            bundle.putInt("activity_num", 2);
        } else if (INDEX_PG == index) {
            base = new FragmentHost();
            bundle.putInt("activity_num", 3);
        } else {
            base = new FragmentAssitMachine();
        }
        base.setArguments(bundle);
        return base;
    }

    private void getSecurity(String itemId) {
        // Held in a final variable so that onReload can retry the same project id.
        final String pid = itemId;
        HttpManager.getUrginSecurity(pid, 
            new LoadSubscriber<>(loadManager,
                    new LoadSubscriber.OnLoadResultListener<SecurityBean>() {
                        @Override
                        public void onReload() {
                            getSecurity(pid);
                        }
                        @Override
                        public void onResult(SecurityBean security) {
                            // Builds the pager first, so defaultHostId is set from the first
                            // enabled tab before getData uses it.
                            bindViewPagerBySecurity(security);
                            getData(getIntent().getStringExtra("activity_str"), defaultHostId);
                        }
                    })
        );
    }

    private void bindViewPagerBySecurity(SecurityBean security){
        // With null flags no pager is built, but getData still runs from onResult.
        if (security != null) {
            String[] stringarr = {"锅炉", "汽轮机", "发电机", "辅机材料"+num};
            String[] codes = {security.getBoiler(), security.getTurbine(), security.getAlternator(), security.getFuji()};
            ArrayList<FragmentViewPagerBase> base = new ArrayList<>();
            ArrayList<String> stringList = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
                // Only categories flagged "1" get a tab, and title records their category index.
                // For example, flags "0","1","1","0" give two tabs and set defaultHostId to "2".
                if (4 > i && "1".equals(codes[i])) {
                    stringList.add(stringarr[i]);
                    title.add(i);
                    base.add(createFragments(i));
                    if (TextUtils.isEmpty(defaultHostId)) {
                        defaultHostId = String.valueOf(i+1);
                    }
                }
            }
            adapter = new AdDevice(getSupportFragmentManager(), base, stringList);
            viewPager.setAdapter(adapter);
            viewPager.setOffscreenPageLimit(4);
            sliding_tabs.setViewPager(viewPager);
            // With one tab the tab strip, split line and tab background are hidden and the
            // collapsing toolbar's minimum height is dropped. With zero tabs the pager stays empty
            // and nothing is hidden.
            if (base.size() == 1) {
                sliding_tabs.setVisibility(View.GONE);
                toolbar_layout.setMinimumHeight(0);
                v_split.setVisibility(View.GONE);
                v_tab.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 获取项目数据
     * @param id
     * @param sid
     */
    private void getData(String id, String sid) {
        // Copied into final variables so that onReload repeats the request with the same ids.
        final String itemId = id;
        final String hostId = sid;
        HttpManager.getItemHostDetail(itemId, hostId, "", "1", new
                LoadSubscriber<>(loadManager, new LoadSubscriber.OnLoadResultListener<ItemHostDetail>() {
            @Override
            public void onReload() {
                getData(itemId, hostId);
            }
            @Override
            public void onResult(ItemHostDetail detail) {
                // A null body shows the empty state instead of binding.
                if(detail == null) {
                    loadManager.loadEmpty("暂无项目详情", R.mipmap.ic_empty_item);
                } else {
                    loadManager.loadSuccess();
                    // The protocol entry is handled only when the current page is not at the
                    // assist position. If a protocol exists, suppliers and device users always see
                    // "view", while others see it only when tech_state is 1. If none exists, only
                    // suppliers and device users see "add", and only when tech_mode is 1.
                    if (index!= INDEX_ASSIT) {
                        if (detail.getTech_exits() == 1) {
                            isSee = true;
                            tv_protocol.setText("查看协议");
                            if (PurchaseUserUtils.getInstance().isSupplier() || PurchaseUserUtils.getInstance().isDevice()) {
                                rl_protocol.setVisibility(View.VISIBLE);
                            }else {
                                if (detail.getTech_state() == 1) {
                                    rl_protocol.setVisibility(View.VISIBLE);
                                }else {
                                    rl_protocol.setVisibility(View.GONE);
                                }
                            }
                        }else {
                            isSee = false;
                            tv_protocol.setText("新增协议");
                            if (PurchaseUserUtils.getInstance().isSupplier() || PurchaseUserUtils.getInstance().isDevice()) {
                                if (detail.getTech_mode() == 1) {
                                    rl_protocol.setVisibility(View.VISIBLE);
                                }else {
                                    rl_protocol.setVisibility(View.GONE);
                                }
                            }else {
                                rl_protocol.setVisibility(View.GONE);
                            }
                        }
                        eid = detail.getId();
                        // A push launch opens the protocol screen once. Clearing the flag keeps
                        // later resumes from opening it again.
                        if (isPush) {
                            Bundle bundle = new Bundle();
                            bundle.putString("pid", getIntent().getStringExtra("activity_str"));
                            bundle.putString("eid", eid);
                            bundle.putBoolean("issee", isSee);
                            bundle.putInt("type", 1);
                            jump(AcAddProtocol.class, bundle, false);
                            isPush = false;
                        }
                    }
                    bindData(detail);
                    // The assist flag selects position 3. Otherwise the host key, parsed as an
                    // integer, selects the page whose activity_num equals it; a key of "2" selects
                    // the turbine page in the full tab list.
                    if (getIntent().getBooleanExtra("key_item_to_detail_assit", false)) {
                        viewPager.setCurrentItem(3);
                    } else {
                        String key = getIntent().getStringExtra("key_item_to_detail_host");

                        if (!TextUtils.isEmpty(key) && adapter != null) {
                            int type = Integer.parseInt(key);
                            for (int i = 0; i < adapter.getCount(); i++) {
                                if (type == adapter.getItem(i).getArguments().getInt("activity_num")) {
                                    viewPager.setCurrentItem(i);
                                }
                            }
                        }
                    }
                }
            }
        }));
    }

    private void bindData(ItemHostDetail projectDetail){
        if(projectDetail != null){
            VerificationUtil.setViewValue(tv_item_name, projectDetail.getProject_name());
            VerificationUtil.setViewValue(tv_contract_count, projectDetail.getContract_count());
            VerificationUtil.setViewValue(tv_item_type, projectDetail.getProject_type());
            VerificationUtil.setViewValue(tv_item_duration, projectDetail.getProject_time());
            VerificationUtil.setViewValue(tv_sign_time, getFormatDate(projectDetail.getStart_time()));
            VerificationUtil.setViewValue(tv_item_start, getFormatDate(projectDetail.getCommissiontime()));
            VerificationUtil.setViewValue(tv_remark, projectDetail.getRemarks());
            // Passes the detail into the FragmentHost at the current index, unless the current
            // category is the assist one.
            if (adapter != null && adapter.getCount() > 0 && !defaultHostId.equals("4")) {
                ((FragmentHost)adapter.getItem(index)).setPartData(projectDetail);
            }
        }
    }

    /**
     * Values that already contain "/" are returned unchanged. Values in the yyyy-MM-dd form are
     * rewritten with slashes. Empty input, a null parse result or any exception gives "".
     */
    private String getFormatDate(String value){
        if(TextUtils.isEmpty(value)){
            return "";
        }
        try {
            if (value.contains("/")) {
                return value;
            }else {
                Date date = DateUtils.StrToDate(value, "yyyy-MM-dd");
                if(date == null){
                    return "";
                }
                return DateUtils.DateToStr(date, "yyyy/MM/dd");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    protected String[] getPermissionArrays() {
        return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.GET_TASKS, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE};
    }

    @Override
    protected int[] getPermissionInfoTips() {
        // Tip resource ids returned alongside getPermissionArrays to the base activity.
        return new int[]{R.string.permission_read_phone_state_tips, R.string.permission_get_task_tips, R.string.permission_access_network_state_tips, R.string.permission_access_network_state_tips, R.string.permission_access_network_state_tips};
    }

    @Override
    protected void actionLeft(View v) {
        super.actionLeft(v);
        // Closes this screen when the left toolbar icon is tapped.
        finish();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_protocol:  //查看协议
                // With no valid eid, a toast is shown instead of opening the protocol screen.
                if (!VerificationUtil.validator(eid)) {
                    ShowToast.showToast("暂无新增协议");
                    return;
                }
                // Uses the same extras as the push path in getData, so both routes open
                // AcAddProtocol in the same mode.
                Bundle bundle = new Bundle();
                bundle.putString("pid",getIntent().getStringExtra("activity_str"));
                bundle.putString("eid",eid);
                bundle.putBoolean("issee",isSee);
                bundle.putInt("type",1);
                jump(AcAddProtocol.class,bundle,false);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Derives the host id from the page's category. For example, a title entry of 2 gives "3",
        // which onResume then uses.
        index = position;
        defaultHostId = String.valueOf(title.get(position)+1);
        // The assist category has no protocol entry, so it is hidden and no request is made.
        if (title.get(position) == 3) {
            rl_protocol.setVisibility(View.GONE);
        }else {
            getDatas(getIntent().getStringExtra("activity_str"), String.valueOf(title.get(position) + 1));
        }
        // Notifies the newly shown fragment.
        adapter.getItem(position).onStarShow();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the screen becomes visible. The check avoids registering twice,
        // which EventBus rejects with an exception.
        if(!EventBus.getDefault().isRegistered(AcItemDetail.this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration in onStart so that events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(AcItemDetail.this);
    }

    /**
     * 接收协议状态事件，更新协议入口
     * @param event
     */
    @Subscribe
    public void getEid(CallBackEvent event) {
        // These rules differ from getData's because they also check eid. When a protocol exists
        // and state is 1, "view" is shown to everyone. Otherwise suppliers and device users see
        // "view", or "add" only when mode is 1, and only while eid is non-empty. Everyone else has
        // the entry hidden. Unlike getData, this handler ignores the current page.
        eid = event.eid;
        if (event.exits == 1) {
            isSee = true;
            if (event.state == 1) {
                tv_protocol.setText("查看协议");
                rl_protocol.setVisibility(View.VISIBLE);
            }else {
                if (PurchaseUserUtils.getInstance().isSupplier() || PurchaseUserUtils.getInstance().isDevice()) {
                    if (TextUtils.isEmpty(eid)) {
                        rl_protocol.setVisibility(View.GONE);
                    }else {
                        tv_protocol.setText("查看协议");
                        rl_protocol.setVisibility(View.VISIBLE);
                    }
                }else {
                    rl_protocol.setVisibility(View.GONE);
                }
            }
        }else {
            isSee = false;
            if (PurchaseUserUtils.getInstance().isSupplier() || PurchaseUserUtils.getInstance().isDevice()) {
                if (TextUtils.isEmpty(eid)) {
                    rl_protocol.setVisibility(View.GONE);
                }else {
                    tv_protocol.setText("新增协议");
                    if (event.mode == 1) {
                        rl_protocol.setVisibility(View.VISIBLE);
                    }else {
                        rl_protocol.setVisibility(View.GONE);
                    }
                }
            }else {
                rl_protocol.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While isPush is set, the host id comes from the supplier sid extra. Otherwise the
        // current defaultHostId is reloaded, which refreshes the screen when it returns from
        // AcAddProtocol.
        if (isPush) {
            getData(getIntent().getStringExtra("activity_str"), getIntent().getStringExtra("key_supplier_item_to_detail_sid"));
        }else {
            // The assist category has no host detail to reload.
            if (defaultHostId.equals("4")) {
                return;
            }
            getData(getIntent().getStringExtra("activity_str"), defaultHostId);
        }
    }

    /**
     * 获取项目数据
     * @param id
     * @param sid
     */
    private void getDatas(String id, final String sid) {
        final String itemId = id;
        final String hostId = sid;
        // This lighter reload runs on tab change. It passes "" instead of "1" as the last argument
        // and never calls loadSuccess, bindData or the push jump; only the protocol entry and eid
        // are updated.
        HttpManager.getItemHostDetail(itemId, hostId, "","", new Subscriber<ItemHostDetail>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Failure shows the reload view, and retrying it runs the full getData rather than
                // this method.
                loadManager.loadFail(HttpManager.checkLoadError(e), new OnReloadListener() {
                    @Override
                    public void onReload() {
                        getData(itemId, hostId);
                    }
                });
            }

            @Override
            public void onNext(ItemHostDetail projectDetail) {
                if (projectDetail == null) {
                    loadManager.loadEmpty("暂无项目详情", R.mipmap.ic_empty_item);
                } else {

                    // Applies the same protocol visibility rules as getData for the newly selected
                    // page.
                    if (index != INDEX_ASSIT) {
                        if (projectDetail.getTech_exits() == 1) {
                            isSee = true;
                            tv_protocol.setText("查看协议");
                            if (PurchaseUserUtils.getInstance().isSupplier() || PurchaseUserUtils.getInstance().isDevice()) {
                                rl_protocol.setVisibility(View.VISIBLE);
                            }else {
                                if (projectDetail.getTech_state() == 1) {
                                    rl_protocol.setVisibility(View.VISIBLE);
                                }else {
                                    rl_protocol.setVisibility(View.GONE);
                                }
                            }
                        }else {
                            isSee = false;
                            tv_protocol.setText("新增协议");
                            if (PurchaseUserUtils.getInstance().isSupplier() || PurchaseUserUtils.getInstance().isDevice()) {
                                if (projectDetail.getTech_mode() == 1) {
                                    rl_protocol.setVisibility(View.VISIBLE);
                                }else {
                                    rl_protocol.setVisibility(View.GONE);
                                }
                            }else {
                                rl_protocol.setVisibility(View.GONE);
                            }
                        }
                        eid = projectDetail.getId();
                    }
                }
            }
        });
    }
}

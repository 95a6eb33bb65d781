/*
 * Shows one purchase project's header details and a tabbed pager of per-host pages, and lets the
 * user open or add a protocol for the current host. Loading is chained. getNum fetches the
 * auxiliary count, used as a suffix on the fourth tab label. Tabs are then built either by role
 * (judgeSupplier) or, for the isUrgin role, from server flags (getSecurity). After that, getData
 * loads the host detail and fills the header. Page changes, CallBackEvent posts and onResume all
 * refresh the protocol entry through the shared fields defaultHostId, title, index, eid and isSee.
 */
package com.galnovik.urban.environmental.protection.ui.purchase.item.detail;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.base.load.OnReloadListener;
import com.galnovik.bttenlibrary.util.DateUtils;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.application.MyApplication;
import com.galnovik.urban.environmental.protection.bean.ItemAssitDetail;
import com.galnovik.urban.environmental.protection.bean.ItemHostDetail;
import com.galnovik.urban.environmental.protection.bean.SecurityBean;
import com.galnovik.urban.environmental.protection.eventbus.CallBackEvent;
import com.galnovik.urban.environmental.protection.http.HttpManager;
import com.galnovik.urban.environmental.protection.http.subscriber.LoadSubscriber;
import com.galnovik.urban.environmental.protection.toolbar.ToolbarActivity;
import com.galnovik.urban.environmental.protection.ui.purchase.item.detail.adapter.AdDevice;
import com.galnovik.urban.environmental.protection.ui.purchase.item.detail.fragment.FragmentAssitMachine;
import com.galnovik.urban.environmental.protection.ui.purchase.item.detail.fragment.FragmentHost;
import com.galnovik.urban.environmental.protection.ui.purchase.item.detail.fragment.FragmentViewPagerBase;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;

public class AcItemDetail extends ToolbarActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    private static final int INDEX_BOILER = 0, INDEX_ST = 1, INDEX_PG = 2, INDEX_ASSIT = 3;
    private SlidingTabLayout sliding_tabs;
    private ViewPager viewPager;
    private CollapsingToolbarLayout toolbar_layout;
    private TextView tv_item_name, tv_contract_count, tv_item_type, tv_item_duration, tv_sign_time, tv_item_start;
    private TextView tv_remark;
    private RelativeLayout rl_protocol;
    private TextView tv_protocol;
    /**
     * Host id string sent to the detail request, "1" to "4", where the host id is the tab slot
     * plus one. It stays empty until tabs are built. The value "4" marks the auxiliary slot:
     * bindData then skips pushing data into a fragment, and onResume skips its reload.
     */
    private String defaultHostId = "";
    /**
     * Suffix for the fourth tab label. A server count of "12" gives "(12)". A count of "0" or one
     * that fails VerificationUtil.validator gives an empty suffix.
     */
    private String num = "";
    private AdDevice adapter;
    private View v_tab, v_split;
    private LoadManager loadManager;
    /**
     * Id of the host detail last returned by the server. onClick opens the protocol screen only
     * when it passes VerificationUtil.validator, and CallBackEvent can overwrite it.
     */
    private String eid = "";
    /**
     * True when the server reports an existing protocol (tech_exits or exits equal to 1). It is
     * forwarded as "issee" to AcAddProtocol.
     */
    private boolean isSee;
    /**
     * Currently selected page position, set in onPageSelected. Position 3 skips the protocol rules
     * in getData and getDatas. bindData uses it to choose which fragment receives the header data.
     */
    private int index = 0;
    /**
     * Maps each page position to its tab slot 0..3. For example, when the security flags allow
     * only slots 1 and 2, title becomes [1, 2], so page 0 requests host "2".
     */
    private ArrayList<Integer> title = new ArrayList();
    /**
     * Read from the "push" extra. While true, the next successful getData opens AcAddProtocol and
     * then clears it. onResume also uses it to load by the supplier sid extra.
     */
    private boolean isPush;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        isPush = intent.getBooleanExtra("push", false);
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
        // This single LoadManager, built on the layout root, shows loading, empty and failure
        // states for every request in this activity.
        loadManager = new LoadManager(tv_contract_count.getRootView());
    }

    @Override
    protected void initListener() {
        rl_protocol.setOnClickListener(this);
        // Page changes go to onPageSelected, which refetches protocol state for the newly visible
        // host.
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    protected void initData() {
        setLeftImgResource(R.mipmap.ic_back);
        setToolTitle(getString(R.string.ac_item_detail_title));
        isPush = getIntent().getBooleanExtra("push", false);
        // Start of the load chain. Tabs are built only after the count request completes, whether
        // it succeeds or fails.
        getNum();
    }

    private void getNum() {

        // Both onNext and onError continue the same way, so a failed count request just leaves num
        // empty and the tabs are still built.
        Subscriber subscriber = new Subscriber<ItemAssitDetail>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                judgeSupplier();
                if (MyApplication.getInstance().isUrgin()) {
                    getSecurity(getIntent().getStringExtra("activity_str"));
                } else {
                    getData(getIntent().getStringExtra("activity_str"), defaultHostId);
                }
            }

            @Override
            public void onNext(ItemAssitDetail itemAssitDetail) {

                // Any invalid or "0" count gives no suffix. This must be settled before
                // judgeSupplier, because the fourth label appends num.
                if (VerificationUtil.validator(itemAssitDetail.getNum())) {
                    if (itemAssitDetail.getNum().equals("0")) {
                        num = "";
                    } else {
                        num = "(" + itemAssitDetail.getNum() + ")";
                    }
                } else {
                    num = "";
                }
                // For the isUrgin role judgeSupplier builds nothing, and getSecurity builds the
                // tabs from server flags instead. Other roles go straight to getData with the
                // defaultHostId just chosen.
                judgeSupplier();

                if (MyApplication.getInstance().isUrgin()) {
                    getSecurity(getIntent().getStringExtra("activity_str"));
                } else {
                    getData(getIntent().getStringExtra("activity_str"), defaultHostId);
                }

            }
        };
        // The "activity_str" extra is the project id used by every request in this activity.
        HttpManager.getItemAssitDetail(getIntent().getStringExtra("activity_str"), subscriber);
    }

    //判断是否是供应商登录
    private void judgeSupplier (){
        if (MyApplication.getInstance().isSupplier()) {
            // Supplier role: a single host page created without an arguments bundle, and the tab
            // strip hidden. title and defaultHostId are left unchanged here.
            FragmentViewPagerBase[] fragments = new FragmentViewPagerBase[]{
                    new FragmentHost()
            };

            String[] tabs = new String[]{"锅炉"};
            adapter = new AdDevice(getSupportFragmentManager(), Arrays.asList(fragments), Arrays.asList(tabs));
            viewPager.setAdapter(adapter);
            sliding_tabs.setVisibility(View.GONE);
        } else if (!MyApplication.getInstance().isUrgin()) {
            // Roles that are neither supplier nor isUrgin get all four slots in a fixed order, so
            // title becomes [0, 1, 2, 3].
            String[] tabs = new String[]{"锅炉", "汽轮机", "发电机", "辅机材料" +  num};

            ArrayList<FragmentViewPagerBase> fragmengs = new ArrayList<FragmentViewPagerBase>();
            ArrayList<String> tabList = new ArrayList<>();
            for (int i = 0; i < tabs.length; i++) {
                tabList.add(tabs[i]);
                title.add(i);
                fragmengs.add(createFragments(i));
                // Only the first loop pass sets this, taking the first fragment's "activity_num",
                // which is 1. The first load therefore requests host "1".
                if (TextUtils.isEmpty(defaultHostId)) {
                    defaultHostId = String.valueOf(fragmengs.get(0).getArguments().getInt("activity_num"));
                }
            }
            adapter = new AdDevice(getSupportFragmentManager(), fragmengs, tabList);
            viewPager.setAdapter(adapter);
            // Keeping every page offscreen prevents the pager from destroying and recreating
            // fragments on swipe.
            viewPager.setOffscreenPageLimit(tabs.length);
            sliding_tabs.setViewPager(viewPager);
        }
    }

    /**
     * Slots 0, 1 and 2 become host pages with "activity_num" 1, 2 and 3. Any other slot becomes
     * the auxiliary page with an empty bundle, so getInt("activity_num") reads 0 for it.
     */
    private FragmentViewPagerBase createFragments(int index) {
        Bundle bundle = new Bundle();
        FragmentViewPagerBase fragmentViewPagerBase;
        if (index == 0) {
            fragmentViewPagerBase = new FragmentHost();
            bundle.putInt("activity_num", 1);
        } else if (1 == index) {
            fragmentViewPagerBase = new FragmentHost();
            bundle.putInt("activity_num", 2);
        } else if (2 == index) {
            fragmentViewPagerBase = new FragmentHost();
            bundle.putInt("activity_num", 3);
        } else {
            fragmentViewPagerBase = new FragmentAssitMachine();
        }
        fragmentViewPagerBase.setArguments(bundle);
        return fragmentViewPagerBase;

    }

    private void getSecurity(final String pid) {
        // The isUrgin role's tab source. Reload retries the same pid. getData runs only after
        // binding, so the first permitted host is already in defaultHostId.
        HttpManager.getUrginSecurity(pid, new LoadSubscriber<>(loadManager, new LoadSubscriber.OnLoadResultListener<SecurityBean>() {
            @Override
            public void onReload() {
                getSecurity(pid);
            }

            @Override
            public void onResult(SecurityBean responseBean) {
                bindViewPagerBySecurity(responseBean);
                getData(getIntent().getStringExtra("activity_str"), defaultHostId);
            }
        }));
    }

    private void bindViewPagerBySecurity(SecurityBean bean) {
        // With a null bean no adapter is set, but onResult still calls getData afterward.
        if(bean == null){
            return;
        }
        String[] tabs = new String[]{"锅炉", "汽轮机", "发电机", "辅机材料" + num };
        String[] securities = new String[]{bean.getBoiler(), bean.getTurbine(), bean.getAlternator(), bean.getFuji()};
        ArrayList<FragmentViewPagerBase> fragmengs = new ArrayList<FragmentViewPagerBase>();
        ArrayList<String> tabList = new ArrayList<>();
        for (int i = 0; i < tabs.length; i++) {
            // Only a flag exactly equal to "1" yields a tab. For example, flags "0", "1", "1", "0"
            // give two tabs at slots 1 and 2, title [1, 2] and defaultHostId "2".
            if (securities == null || securities.length <= i || !"1".equals(securities[i])) {
                continue;
            }
            tabList.add(tabs[i]);
            title.add(i);
            fragmengs.add(createFragments(i));
            // i+1 matches the "activity_num" createFragments assigns to host slots. Slot 3 yields
            // "4", the auxiliary marker.
            if (TextUtils.isEmpty(defaultHostId))
                defaultHostId = String.valueOf(i+1);

        }
        adapter = new AdDevice(getSupportFragmentManager(), fragmengs, tabList);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(tabs.length);
        sliding_tabs.setViewPager(viewPager);
        // With a single permitted tab, the tab strip, its divider and separator are hidden, and
        // the collapsing toolbar's minimum height drops to zero.
        if (fragmengs.size() == 1) {
            sliding_tabs.setVisibility(View.GONE);
            toolbar_layout.setMinimumHeight(0);
            v_split.setVisibility(View.GONE);
            v_tab.setVisibility(View.GONE);
        }
    }

    private void getData(final String itemId, final String hostId) {
        // The fourth argument is "1" here but "" in getDatas. LoadSubscriber routes the loading,
        // failure and reload behavior through loadManager.
        HttpManager.getItemHostDetail(itemId, hostId, "", "1",
                new LoadSubscriber<>(loadManager, new LoadSubscriber.OnLoadResultListener<ItemHostDetail>() {
                    @Override
                    public void onReload() {
                        getData(itemId, hostId);
                    }

                    @Override
                    public void onResult(ItemHostDetail itemHostDetails) {

                        // A null body shows the empty state and skips binding and page selection.
                        if (itemHostDetails == null) {
                            loadManager.loadEmpty("暂无项目详情", R.mipmap.ic_empty_item);
                        } else {
                            loadManager.loadSuccess();
                            // The protocol rules apply only while a host page (not position 3) is
                            // selected.
                            if (index != 3) {
                                // An existing protocol is in view mode. Supplier and device roles
                                // always see the entry, while other roles see it only when
                                // tech_state is 1.
                                if (itemHostDetails.getTech_exits() == 1) {
                                    isSee = true;
                                    tv_protocol.setText("查看协议");
                                    if (MyApplication.getInstance().isSupplier() || MyApplication.getInstance().isDevice()) {
                                        rl_protocol.setVisibility(View.VISIBLE);
                                    } else {
                                        if (itemHostDetails.getTech_state() == 1) {
                                            rl_protocol.setVisibility(View.VISIBLE);
                                        } else {
                                            rl_protocol.setVisibility(View.GONE);
                                        }
                                    }
                                } else {
                                    // No protocol yet means add mode. Supplier or device roles see
                                    // the entry only when tech_mode is 1, and every other role
                                    // never sees it.
                                    isSee = false;
                                    tv_protocol.setText("新增协议");
                                    if (MyApplication.getInstance().isSupplier()) {
                                        if (itemHostDetails.getTech_mode() == 1) {
                                            rl_protocol.setVisibility(View.VISIBLE);
                                        } else {
                                            rl_protocol.setVisibility(View.GONE);
                                        }
                                    } else if (MyApplication.getInstance().isDevice()) {
                                        if (itemHostDetails.getTech_mode() == 1) {
                                            rl_protocol.setVisibility(View.VISIBLE);
                                        } else {
                                            rl_protocol.setVisibility(View.GONE);
                                        }
                                    } else {
                                        rl_protocol.setVisibility(View.GONE);
                                    }

                                }
                                eid = itemHostDetails.getId();
                                // The push launch opens the protocol screen once, with the same
                                // bundle keys as onClick. Clearing the flag keeps later reloads
                                // from reopening it.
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

                            bindData(itemHostDetails);
                            // This page selection runs on every successful getData, including
                            // onResume reloads. The assist flag forces page 3. Otherwise the host
                            // id extra is parsed with Integer.parseInt and matched against each
                            // page's "activity_num".
                            if (getIntent().getBooleanExtra("key_item_to_detail_assit", false)) {
                                viewPager.setCurrentItem(3);
                            } else {
                                String hostId = getIntent().getStringExtra("key_item_to_detail_host");
                                if (!TextUtils.isEmpty(hostId) && adapter != null) {

                                    int id = Integer.parseInt(hostId);

                                    // The loop does not break, so the last matching page wins. The
                                    // auxiliary page reads 0 and cannot match a positive id.
                                    for (int i = 0; i < adapter.getCount(); i++) {
                                        if (id == adapter.getItem(i).getArguments().getInt("activity_num")) {
                                            viewPager.setCurrentItem(i);
                                        }
                                    }
                                }
                            }
                        }

                    }
                }));
    }

    /**
     * Null data leaves the views untouched. The cast assumes the page at index is a FragmentHost,
     * and the defaultHostId "4" check skips the auxiliary slot.
     */
    private void bindData(ItemHostDetail data) {
        if (data != null) {
            VerificationUtil.setViewValue(tv_item_name, data.getProject_name());
            VerificationUtil.setViewValue(tv_contract_count, data.getContract_count());
            VerificationUtil.setViewValue(tv_item_type, data.getProject_type());
            VerificationUtil.setViewValue(tv_item_duration, data.getProject_time());

            VerificationUtil.setViewValue(tv_sign_time, getFormatDate(data.getStart_time()));
            VerificationUtil.setViewValue(tv_item_start, getFormatDate(data.getCommissiontime()));
            VerificationUtil.setViewValue(tv_remark, data.getRemarks());
            if (adapter != null && adapter.getCount() > 0 && !defaultHostId.equals("4")) {
                FragmentHost fragmentHost = (FragmentHost) adapter.getItem(index);
                fragmentHost.setPartData(data);
            }
        }
    }

    /**
     * Converts "yyyy-MM-dd" to "yyyy/MM/dd". A value that already contains "/" is returned
     * unchanged. An empty value, a null parse or an exception all yield "".
     */
    private String getFormatDate(String date) {
        if (TextUtils.isEmpty(date)) {
            date = "";
        } else {
            try {
                if (!date.contains("/")) {
                    Date srcDate = DateUtils.StrToDate(date, "yyyy-MM-dd");
                    if (srcDate == null) {
                        date = "";
                    } else {
                        date = DateUtils.DateToStr(srcDate, "yyyy/MM/dd");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                date = "";
            }
        }

        return date;
    }

    @Override
    protected String[] getPermissionArrays() {
        return new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.GET_TASKS,
                Manifest.permission.ACCESS_NETWORK_STATE
                , Manifest.permission.ACCESS_WIFI_STATE
                , Manifest.permission.CHANGE_WIFI_STATE};
    }

    @Override
    protected int[] getPermissionInfoTips() {
        return new int[]{R.string.permission_read_phone_state_tips,
                R.string.permission_get_task_tips,
                R.string.permission_access_network_state_tips,
                R.string.permission_access_network_state_tips,
                R.string.permission_access_network_state_tips,
        };
    }

    @Override
    protected void actionLeft(View v) {
        // The toolbar's left icon is set to the back arrow in initData, and pressing it closes
        // this screen.
        super.actionLeft(v);
        finish();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_protocol:
                // An eid failing VerificationUtil.validator shows a toast instead of opening the
                // protocol screen.
                if (!VerificationUtil.validator(eid)) {
                    ShowToast.showToast("暂无新增协议");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("pid", getIntent().getStringExtra("activity_str"));
                bundle.putString("eid", eid);
                bundle.putBoolean("issee", isSee);
                bundle.putInt("type", 1);
                jump(AcAddProtocol.class, bundle, false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The position maps through title to a host id. The auxiliary slot hides the protocol
        // entry and fetches nothing. Other slots refresh protocol state through getDatas. The
        // selected fragment is then notified with onStarShow either way.
        index = position;
        defaultHostId = String.valueOf(title.get(position) + 1);
        if (title.get(position) == 3) {
            rl_protocol.setVisibility(View.GONE);
        } else {
            getDatas(getIntent().getStringExtra("activity_str"), String.valueOf(title.get(position) + 1));
        }
        adapter.getItem(position).onStarShow();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the screen becomes visible, so the check avoids registering
        // twice. Unregistering happens only in onDestroy, so events still arrive while stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEid(CallBackEvent event) {
        eid = event.eid;
        if (event.exits == 1) {
            isSee = true;
            if (event.state == 1) {
                tv_protocol.setText("查看协议");
                rl_protocol.setVisibility(View.VISIBLE);
            } else {
                if (MyApplication.getInstance().isSupplier() || MyApplication.getInstance().isDevice()) {
                    if (TextUtils.isEmpty(eid)) {
                        rl_protocol.setVisibility(View.GONE);
                    } else {
                        tv_protocol.setText("查看协议");
                        rl_protocol.setVisibility(View.VISIBLE);
                    }

                } else {
                    rl_protocol.setVisibility(View.GONE);
                }
            }
        } else {
            isSee = false;
            if (MyApplication.getInstance().isSupplier() || MyApplication.getInstance().isDevice()) {
                if (TextUtils.isEmpty(eid)) {
                    rl_protocol.setVisibility(View.GONE);
                } else {
                    tv_protocol.setText("新增协议");
                    if (event.mode == 1) {
                        rl_protocol.setVisibility(View.VISIBLE);
                    } else {
                        rl_protocol.setVisibility(View.GONE);
                    }
                }
            } else {
                rl_protocol.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A push launch loads by the "key_supplier_item_to_detail_sid" extra. Otherwise the
        // current host is reloaded unless the auxiliary marker "4" is selected.
        if (isPush) {
            getData(getIntent().getStringExtra("activity_str"),getIntent().getStringExtra("key_supplier_item_to_detail_sid"));
        } else {
            if (!defaultHostId.equals("4")) {
                getData(getIntent().getStringExtra("activity_str"),defaultHostId);
            }
        }
    }

    /**
     * Lighter refresh used on page change. A plain Subscriber means loadManager is not switched to
     * success here. Only a null body shows the empty state and an error shows the failure view,
     * whose reload calls getData.
     */
    private void getDatas(final String itemId, final String hostId) {
        Subscriber subscriber = new Subscriber<ItemHostDetail>() {
            @Override
            public void onCompleted() {

            }


            @Override
            public void onError(Throwable e) {
                loadManager.loadFail(HttpManager.checkLoadError(e), new OnReloadListener() {
                    @Override
                    public void onReload() {
                        getData(itemId, hostId);
                    }
                });
            }

            @Override
            public void onNext(ItemHostDetail itemHostDetails) {
                if (itemHostDetails == null) {
                    loadManager.loadEmpty("暂无项目详情", R.mipmap.ic_empty_item);
                } else {
                    // Same view/add rules as getData, except that supplier and device roles share
                    // one tech_mode check, and there is no push jump, binding or page selection.
                    if (index != 3) {
                        if (itemHostDetails.getTech_exits() == 1) {
                            isSee = true;
                            tv_protocol.setText("查看协议");
                            if (MyApplication.getInstance().isSupplier() || MyApplication.getInstance().isDevice()) {
                                rl_protocol.setVisibility(View.VISIBLE);
                            } else {
                                if (itemHostDetails.getTech_state() == 1) {
                                    rl_protocol.setVisibility(View.VISIBLE);
                                } else {
                                    rl_protocol.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            isSee = false;
                            tv_protocol.setText("新增协议");
                            if (MyApplication.getInstance().isSupplier() || MyApplication.getInstance().isDevice()) {
                                if (itemHostDetails.getTech_mode() == 1) {
                                    rl_protocol.setVisibility(View.VISIBLE);
                                } else {
                                    rl_protocol.setVisibility(View.GONE);
                                }
                            } else {
                                rl_protocol.setVisibility(View.GONE);
                            }

                        }
                        eid = itemHostDetails.getId();

                    }
                }
            }
        };
        HttpManager.getItemHostDetail(itemId, hostId, "", "", subscriber);
    }
}

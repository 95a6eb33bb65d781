/*
 * Shows a supplier's header (name, level icon, score text, image) and its contacts, using the id
 * from the "activity_str" intent extra. The first load in initData goes through a LoadSubscriber
 * on the screen-wide loadManager and hides the toolbar once data arrives. Swipe refresh and
 * load-more use a plain Subscriber paged by currPage, which redraws the header only for page 1.
 * loadManager covers the whole screen, while loadManagerByContent covers only ll_content, which
 * holds the list. Tapping a row's call button reads the row position from the view's tag and opens
 * the dialer.
 */
package com.galnovik.urban.environmental.protection.ui.purchase.person;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.util.DisplayUtil;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.bttenlibrary.util.glide.GlideUtils;
import com.galnovik.bttenlibrary.view.xlist.IXListViewListener;
import com.galnovik.bttenlibrary.view.xlist.XListView;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.bean.ContactBean;
import com.galnovik.urban.environmental.protection.http.HttpManager;
import com.galnovik.urban.environmental.protection.http.subscriber.LoadSubscriber;
import com.galnovik.urban.environmental.protection.toolbar.ToolbarActivity;
import com.galnovik.urban.environmental.protection.ui.purchase.person.adapter.AdContact;
import com.galnovik.urban.environmental.protection.utils.SupplierLevel;
import com.bumptech.glide.Glide;
import com.joooonho.SelectableRoundedImageView;

import rx.Subscriber;

/**
 * 设备供应商联系人
 */

public class AcContact extends ToolbarActivity implements IXListViewListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Custom header bar; on API 19 and above it is grown and padded by the status bar height.
     */
    private RelativeLayout rl_top;
    //返回
    private ImageView img_back;

    private ImageView img_level;
    private SelectableRoundedImageView img_head;
    private TextView tv_supplier_name, tv_supplier_curr_point;
    private XListView listView;
    private AdContact adapter;
    private LinearLayout ll_content;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * loadManager is attached to the root view and loadManagerByContent to ll_content only, so an
     * empty contact list leaves the header visible.
     */
    private LoadManager loadManager,loadManagerByContent;

    /**
     * Last page that loaded; it changes only in onNext, so a failed load-more retries the same
     * page.
     */
    private int currPage=1;
    @Override
    protected int getLayoutResId() {
        return R.layout.ac_contact;
    }

    @Override
    protected void initView() {
        rl_top = findView(R.id.rl_top);
        img_back = findView(R.id.img_back);
        img_level = findView(R.id.img_level);
        img_head = findView(R.id.img_head);
        tv_supplier_name = findView(R.id.tv_supplier_name);
        tv_supplier_curr_point = findView(R.id.tv_supplier_curr_point);
        ll_content = findView(R.id.ll_content);
        swipeRefresh = findView(R.id.swipeRefresh);
        listView = findView(R.id.listView);
        loadManager = new LoadManager(rl_top.getRootView());
        loadManagerByContent=new LoadManager(ll_content);
        // The content area starts in the success state; only the first load can switch it to
        // empty.
        loadManagerByContent.loadSuccess();
    }

    @Override
    protected void initListener() {
        img_back.setOnClickListener(this);
        swipeRefresh.setOnRefreshListener(this);
        listView.setXListViewListener(this);
        // Pull refresh is turned off here because SwipeRefreshLayout handles refresh; the
        // XListView is used only for load-more.
        listView.setPullRefreshEnable(false);
    }

    @Override
    protected void initData() {
        //设置左侧按钮
        setLeftImgResource(R.mipmap.ic_back);
        //初始化Toolbar
        initToolbar();
        adapter = new AdContact(this);
        // Row buttons report to this activity, so img_call clicks arrive in onClick.
        adapter.setOnClickListener(this);
        listView.setAdapter(adapter);
        // The same intent extra is read again in onRefresh and onLoadMore.
        getData(getIntent().getStringExtra("activity_str"));
    }

    private void initToolbar() {
        //沉浸
        if (Build.VERSION.SDK_INT >= 19) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rl_top.getLayoutParams();
            int status = DisplayUtil.getStatusBarHeight(this);
            params.height += status;
            rl_top.setPadding(0, status, 0, 0);
        }
    }

    private void getData(final String id) {
        // The first load always requests page 1 and replaces any existing contacts.
        HttpManager.getSupplierContact(id, String.valueOf(1), new LoadSubscriber<ContactBean>(loadManager, new LoadSubscriber.OnLoadResultListener<ContactBean>() {
            @Override
            public void onReload() {
                getData(id);
            }

            @Override
            public void onResult(ContactBean bean) {
                if (bean == null) {
                    loadManager.loadEmpty("暂无设备供应商信息", R.mipmap.ic_empty_item);
                } else {
                    loadManager.loadSuccess();
                    VerificationUtil.setViewValue(tv_supplier_name, bean.getSupplier_name());
                    //设置level
                    if ("-1".equals(bean.getShort_score())) {
                        tv_supplier_curr_point.setText(getString(R.string.ac_contact_supplier_best));
                        img_level.setImageResource(R.mipmap.ic_level_crown);
                    } else {
                        tv_supplier_curr_point.setText(String.format(getString(R.string.ac_contact_supplier_curr_point), bean.getShort_score(), SupplierLevel.getDesByLevel(bean.getNext_level())));
                        img_level.setImageResource(SupplierLevel.getLevelMipmap(SupplierLevel.getLevelBefore(bean.getNext_level())));
                    }
                    adapter.addList(bean.getLinklist(), false);
                    //隐藏tool
                    mToolbar.setVisibility(View.GONE);
                    Glide.with(AcContact.this).asBitmap().load(bean.getImg()).apply(GlideUtils.getDefaultOptions().placeholder(R.mipmap.ic_supplier_default).error(R.mipmap.ic_supplier_default)).into(img_head);
                    // With no contacts, only the content area shows the empty state.
                    if(adapter.getCount()==0){
                        loadManagerByContent.loadEmpty("暂无联系人信息",R.mipmap.ic_empty_item);
                    }
                }
            }
        }));
    }

    /**
     * Paged fetch for refresh and load-more; its subscriber is added to mCompositeSubscription,
     * which the LoadSubscriber path does not do.
     */
    private void getData(final String id,final int page) {
        Subscriber<ContactBean> subscriber = new Subscriber<ContactBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Shows the error text from HttpManager.checkLoadError and stops both indicators;
                // currPage stays as it was.
                ShowToast.showToast(AcContact.this, HttpManager.checkLoadError(e));
                stopLoad();
            }

            @Override
            public void onNext(ContactBean contactBean) {
                currPage = page;
                if (VerificationUtil.getSize(contactBean.getLinklist()) > 0) {
                    // Page 1 replaces the contacts and later pages append.
                    adapter.addList(contactBean.getLinklist(), page > 1);
                    loadManagerByContent.loadSuccess();
                    // Load-more stays on only when a page has at least 10 contacts. Example: a
                    // page of 7 disables it, while a page of 10 offers another page.
                    listView.setPullLoadEnable(contactBean.getLinklist().size() >= 10);
                } else {
                    // An empty page 1 clears the list; an empty later page keeps the rows and
                    // turns off load-more.
                    if (page == 1)
                        adapter.clearList();
                    listView.setPullLoadEnable(false);
                }
                //刷新
                if (1 == page) {
                    VerificationUtil.setViewValue(tv_supplier_name, contactBean.getSupplier_name());
                    //设置level
                    if ("-1".equals(contactBean.getShort_score())) {
                        tv_supplier_curr_point.setText(getString(R.string.ac_contact_supplier_best));
                        img_level.setImageResource(R.mipmap.ic_level_crown);
                    } else {
                        tv_supplier_curr_point.setText(String.format(getString(R.string.ac_contact_supplier_curr_point), contactBean.getShort_score(), SupplierLevel.getDesByLevel(contactBean.getNext_level())));
                        img_level.setImageResource(SupplierLevel.getLevelMipmap(SupplierLevel.getLevelBefore(contactBean.getNext_level())));
                    }
                }
                stopLoad();
            }
        };
        HttpManager.getSupplierContact(id, String.valueOf(page), subscriber);
        mCompositeSubscription.add(subscriber);
    }

    private void stopLoad() {
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
        // Stops both the swipe spinner and the XListView footer, so every result path can call it
        // once.
        listView.stopLoadMore();
    }

    @Override
    protected String[] getPermissionArrays() {
        // Pairs index by index with getPermissionInfoTips; the last three entries there share one
        // tip string.
        return new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,//储存卡权限
                Manifest.permission.READ_PHONE_STATE,//读取手机权限
                Manifest.permission.GET_TASKS,//获取任务
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.CHANGE_WIFI_STATE,
        };
    }

    @Override
    protected int[] getPermissionInfoTips() {
        return new int[]{
                R.string.permission_write_external_storage_tips,//存储卡权限
                R.string.permission_read_phone_state_tips, //读取手机权限
                R.string.permission_get_task_tips,
                R.string.permission_access_network_state_tips,
                R.string.permission_access_network_state_tips,
                R.string.permission_access_network_state_tips,
        };
    }

    /**
     * 拨打咨询电话
     *
     * @param mobile 电话号码
     */
    private void call(String mobile) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        Intent tel = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
        tel.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(tel);
    }

    @Override
    public void onRefresh() {
        getData(getIntent().getStringExtra("activity_str"), 1);
    }

    @Override
    public void onLoadMore() {
        // Asks for the page after currPage, for the same supplier id.
        getData(getIntent().getStringExtra("activity_str"),currPage + 1);
    }

    @Override
    protected void actionLeft(View view) {
        super.actionLeft(view);
        finish();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_back:
                //关闭该页面
                finish();
                break;
            case R.id.img_call:
                //获取位置信息
                try {
                    // The row position is read from the view tag; if there is no tag or the cast
                    // fails, the exception is printed and no dial screen opens.
                    int position = (int) v.getTag();
                    //拨打电话
                    call(adapter.getItem(position).getPhone());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}

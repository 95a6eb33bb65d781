/*
 * Shows one supplier's header (name, score and level icon, avatar) and a paged list of that
 * supplier's contacts, with a button on each contact that opens the dialer. The supplier id comes
 * from the "activity_str" intent extra, which is read again on every request. The first load goes
 * through a LoadSubscriber bound to a whole-screen placeholder that offers reload. Swipe refresh
 * and pull-to-load-more go through a plain Subscriber that reports errors as toasts. The paged
 * path keeps currPage, the last page that loaded, so load-more asks for the page after it.
 */
package com.galnovik.urban.environmental.purchase.ui.purchase.person;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.ui.toolbar.ToolbarActivity;
import com.galnovik.bttenlibrary.util.DisplayUtil;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.bttenlibrary.util.glide.GlideUtils;
import com.galnovik.bttenlibrary.view.xlist.IXListViewListener;
import com.galnovik.bttenlibrary.view.xlist.XListView;
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.bean.ContactBean;
import com.galnovik.urban.environmental.purchase.http.HttpManager;
import com.galnovik.urban.environmental.purchase.http.subscriber.LoadSubscriber;
import com.galnovik.urban.environmental.purchase.ui.purchase.person.adapter.AdContact;
import com.galnovik.urban.environmental.purchase.utils.SupplierLevel;
import com.bumptech.glide.Glide;
import com.joooonho.SelectableRoundedImageView;

import rx.Subscriber;

/**
 * 供应商联系人界面
 */
public class AcContact extends ToolbarActivity implements IXListViewListener, SwipeRefreshLayout.OnRefreshListener {

    // 主体
    private RelativeLayout rl_top;
    private LinearLayout ll_content;
    private SwipeRefreshLayout swipeRefresh;
    private XListView listView;

    // 基本信息
    private ImageView img_back;
    private ImageView img_level;
    private SelectableRoundedImageView img_head;
    private TextView tv_supplier_name;
    private TextView tv_supplier_curr_point;

    // 适配器
    private AdContact adapter;

    // 暂位图
    private LoadManager loadManager;
    private LoadManager loadManagerByContent;

    // 页数
    private int currPage = 1;

    @Override
    protected String[] getPermissionArrays() {
        // Requested permissions, in the same order as the tip strings in getPermissionInfoTips.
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
        // One tip per permission, same length and order as getPermissionArrays; the last three
        // permissions share the network-state tip.
        return new int[]{
                R.string.permission_write_external_storage_tips,
                R.string.permission_read_phone_state_tips,
                R.string.permission_get_task_tips,
                R.string.permission_access_network_state_tips,
                R.string.permission_access_network_state_tips,
                R.string.permission_access_network_state_tips,
        };
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.ac_contact;
    }

    @Override
    protected void initView() {
        // 主体
        rl_top = findView(R.id.rl_top);

        ll_content = findView(R.id.ll_content);
        swipeRefresh = findView(R.id.swipeRefresh);
        listView = findView(R.id.listView);

        // 基本信息
        img_back = findView(R.id.img_back);
        img_level = findView(R.id.img_level);
        img_head = findView(R.id.img_head);
        tv_supplier_name = findView(R.id.tv_supplier_name);
        tv_supplier_curr_point = findView(R.id.tv_supplier_curr_point);

        // Two placeholders: one over the whole window for the first load, one over just the
        // contact area, so an empty contact list can show below a visible header.
        loadManager = new LoadManager(rl_top.getRootView());
        loadManagerByContent = new LoadManager(ll_content);
        // The content area starts shown; its empty state is set only when the first load returns
        // no contacts.
        loadManagerByContent.loadSuccess();
    }

    @Override
    protected void initListener() {
        // The back image lives in the custom header, because the toolbar is hidden after a
        // successful load.
        img_back.setOnClickListener(this);

        swipeRefresh.setOnRefreshListener(this);

        listView.setXListViewListener(this);
        // SwipeRefreshLayout handles pull-down refresh, so the list itself only offers pull-up
        // load-more.
        listView.setPullRefreshEnable(false);
    }

    @Override
    protected void initData() {
        setLeftImgResource(R.mipmap.ic_back);

        initToolbar();

        adapter = new AdContact(this);
        // Rows send clicks to this activity, so each call button arrives in onClick as
        // R.id.img_call.
        adapter.setOnClickListener(this);
        listView.setAdapter(adapter);

        getData(getIntent().getStringExtra("activity_str"));
    }

    private void initToolbar() {
        // Grows the header by the status bar height and pads its top by the same amount, so its
        // content sits below the status bar. Example: a 150px header with a 60px status bar
        // becomes 210px with 60px top padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rl_top.getLayoutParams();
            int statusBarHeight = DisplayUtil.getStatusBarHeight(this);
            params.height += statusBarHeight;
            rl_top.setPadding(0, statusBarHeight, 0, 0);
        }
    }

    private void getData(final String supplierId) {
        // Always asks for page "1" and leaves currPage at its initial 1; loading, error and reload
        // states are driven through loadManager.
        HttpManager.getSupplierContact(supplierId, String.valueOf(1), new LoadSubscriber<>(loadManager, new LoadSubscriber.OnLoadResultListener<ContactBean>() {

            @Override
            public void onReload() {
                // Retries with the same supplier id.
                getData(supplierId);
            }

            @Override
            public void onResult(ContactBean bean) {
                // A null bean empties the whole screen, header included.
                if (bean == null) {
                    loadManager.loadEmpty("暂无设备供应商信息", R.mipmap.ic_empty_item);
                } else {
                    loadManager.loadSuccess();

                    VerificationUtil.setViewValue(tv_supplier_name, bean.getSupplier_name());
                    // A short_score of "-1" marks the top level: crown icon and the "best" text.
                    // Any other score is shown together with the next level's description, and the
                    // icon is for the level just before the next one.
                    if ("-1".equals(bean.getShort_score())){
                        tv_supplier_curr_point.setText(getString(R.string.ac_contact_supplier_best));
                        img_level.setImageResource(R.mipmap.ic_level_crown);
                    }else {
                        tv_supplier_curr_point.setText(String.format(getString(R.string.ac_contact_supplier_curr_point), bean.getShort_score(), SupplierLevel.getDesByLevel(bean.getNext_level())));
                        img_level.setImageResource(SupplierLevel.getLevelMipmap(SupplierLevel.getLevelBefore(bean.getNext_level())));
                    }

                    // Passes false, the same flag the paged load uses for page 1.
                    adapter.addList(bean.getLinklist(), false);

                    // Once data is in, the custom header replaces the toolbar.
                    mToolbar.setVisibility(View.GONE);

                    Glide.with(AcContact.this).asBitmap().load(bean.getImg())
                            .apply(GlideUtils.getDefaultOptions().placeholder(R.mipmap.ic_supplier_default).error(R.mipmap.ic_supplier_default))
                            .into(img_head);
                    // Checked after filling the adapter, so only an empty contact list triggers
                    // the content-area empty state while the header stays visible.
                    if (adapter.getCount() == 0){
                        loadManagerByContent.loadEmpty("暂无联系人信息", R.mipmap.ic_empty_item);
                    }
                }
            }
        }));
    }

    private void getData(final String supplierId, final int page) {
        // Used by refresh and load-more. Unlike the first load, failures only toast and stop the
        // spinners; the screen keeps what it shows.
        Subscriber<ContactBean> subscriber = new Subscriber<ContactBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ShowToast.showToast(AcContact.this, HttpManager.checkLoadError(e));
                stopLoad();
            }

            @Override
            public void onNext(ContactBean bean) {
                // Set only on success, so a failed load-more asks for the same page again next
                // time.
                currPage = page;

                // 列表加载
                if (VerificationUtil.getSize(bean.getLinklist()) > 0) {
                    // True for pages after the first, which appends; page 1 uses false.
                    adapter.addList(bean.getLinklist(), page > 1);
                    loadManagerByContent.loadSuccess();

                    // 设置上拉加载
                    listView.setPullLoadEnable(bean.getLinklist().size() >= 10);
                } else {
                    // An empty page 1 clears old contacts; an empty later page keeps the ones
                    // already loaded.
                    if (page == 1) {
                        adapter.clearList();
                    }

                    listView.setPullLoadEnable(false);
                }

                // 基本信息加载
                if (1 == page) {
                    VerificationUtil.setViewValue(tv_supplier_name, bean.getSupplier_name());
                    if ("-1".equals(bean.getShort_score())){
                        tv_supplier_curr_point.setText(getString(R.string.ac_contact_supplier_best));
                        img_level.setImageResource(R.mipmap.ic_level_crown);
                    }else {
                        tv_supplier_curr_point.setText(String.format(getString(R.string.ac_contact_supplier_curr_point), bean.getShort_score(), SupplierLevel.getDesByLevel(bean.getNext_level())));
                        img_level.setImageResource(SupplierLevel.getLevelMipmap(SupplierLevel.getLevelBefore(bean.getNext_level())));
                    }
                }

                // Reached on every successful result, so both refresh indicators stop whatever the
                // data.
                stopLoad();
            }
        };
        HttpManager.getSupplierContact(supplierId, String.valueOf(page), subscriber);
        mCompositeSubscription.add(subscriber);
    }

    private void stopLoad() {
        // Only stops the swipe spinner if it is running; load-more is stopped without a check.
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }

        listView.stopLoadMore();
    }


    /**
     * 拨打电话
     */
    private void call(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /********************************************* 页面刷新监听 *********************************************/

    @Override
    public void onRefresh() {
        // Refresh restarts at page 1 through the paged path, not the whole-screen loader.
        getData(getIntent().getStringExtra("activity_str"), 1);
    }

    @Override
    public void onLoadMore() {
        // Asks for the page after the last one that loaded.
        getData(getIntent().getStringExtra("activity_str"), currPage + 1);
    }

    /********************************************* 界面点击 *********************************************/

    @Override
    protected void actionLeft(View view) {
        super.actionLeft(view);
        finish();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.img_call) {
            try {
                // The row position comes from the view's tag. A missing or non-integer tag, or a
                // position outside the adapter, throws and is caught, so nothing is dialled.
                int position = (int)v.getTag();
                String phone = adapter.getItem(position).getPhone();
                call(phone);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.img_back) {
            finish();
        }
    }
}

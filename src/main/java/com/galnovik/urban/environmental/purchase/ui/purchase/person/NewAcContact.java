/*
 * Shows one supplier's detail screen: up to three supplier pictures, the supplier's name, score
 * and level, and a list of contacts whose phone numbers can be dialled. The supplier id is read
 * from the intent extra "activity_str" each time it is needed. initData puts the whole screen into
 * a loading state and requests the pictures. When that request finishes, whether it succeeds or
 * fails, the one-argument getData loads page 1 of the contacts through a LoadSubscriber, which
 * ends the loading state. After that, pull-down refresh and list load-more use the two-argument
 * getData, which pages by currPage and stops the spinners without the full-screen loader.
 */
package com.galnovik.urban.environmental.purchase.ui.purchase.person;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.ui.toolbar.ToolbarActivity;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.bttenlibrary.util.glide.GlideUtils;
import com.galnovik.bttenlibrary.view.xlist.IXListViewListener;
import com.galnovik.bttenlibrary.view.xlist.XListView;
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.bean.ContactBean;
import com.galnovik.urban.environmental.purchase.bean.EquipmentImgListBean;
import com.galnovik.urban.environmental.purchase.http.HttpManager;
import com.galnovik.urban.environmental.purchase.http.subscriber.LoadSubscriber;
import com.galnovik.urban.environmental.purchase.ui.purchase.DeviceVendorPictureActivity;
import com.galnovik.urban.environmental.purchase.ui.purchase.person.adapter.AdContact;
import com.galnovik.urban.environmental.purchase.utils.SupplierLevel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.joooonho.SelectableRoundedImageView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * Acts as the XListView listener for load-more and the SwipeRefreshLayout listener for pull-down
 * refresh, and routes every click in the screen through onClick.
 */
public class NewAcContact extends ToolbarActivity implements IXListViewListener, SwipeRefreshLayout.OnRefreshListener {

    private RelativeLayout rl_top;

    private ImageView img_level;

    private SelectableRoundedImageView img_head;

    private TextView tv_supplier_name;
    private TextView tv_supplier_curr_point;

    private LinearLayout ll_content;
    private SwipeRefreshLayout swipeRefresh;
    private XListView listView;
    private AdContact adapter;

    private LinearLayout lin_image;
    private SelectableRoundedImageView img_one, img_two, img_three;

    private TextView tv_more;


    /**
     * Last contact page loaded successfully; it changes only in the paged getData's onNext, so a
     * failed request leaves it as it was.
     */
    private int currPage = 1;
    /**
     * Shows the empty state inside the contact area only, separate from the full-screen
     * loadManager.
     */
    private LoadManager loadManagerByContent;
    private LoadManager loadManager;

    /**
     * Set only when the picture request returns at least one item; showImage indexes it by
     * position 0 to 2.
     */
    private List<EquipmentImgListBean> mequipmentImgListBeans;
    private List<DebugUnitInfoBean.DataBean.UnitImgsBean> unitImgsBeans;
    private String debugUnitId;
    private LinearLayout lin_lxr;

    @Override
    protected int getLayoutResId() {
        return R.layout.new_ac_contact_layout;
    }

    @Override
    protected void initView() {
        rl_top = findView(R.id.rl_top);

        img_level = findView(R.id.img_level);
        img_head = findView(R.id.img_head);

        tv_supplier_name = findView(R.id.tv_supplier_name);
        tv_supplier_curr_point = findView(R.id.tv_supplier_curr_point);
        ll_content = findView(R.id.ll_content);
        swipeRefresh = findView(R.id.swipeRefresh);
        listView = findView(R.id.listView);
        lin_image = this.<LinearLayout>findView(R.id.lin_image);
        img_one = findView(R.id.img_one);
        img_two = findView(R.id.img_two);
        img_three = findView(R.id.img_three);
        tv_more = findView(R.id.tv_more);
        lin_lxr = findView(R.id.lin_lxr);

        // Built on the root view, so its loading, empty and reload states cover the whole window.
        loadManager = new LoadManager(rl_top.getRootView());

        loadManagerByContent = new LoadManager(ll_content);
        // The content area starts in the success state, so during the first load only the outer
        // loader shows progress.
        loadManagerByContent.loadSuccess();
    }

    @Override
    protected void initListener() {
        swipeRefresh.setOnRefreshListener(this);
        listView.setXListViewListener(this);
        // Pull-down is handled by swipeRefresh, so the list's own pull-to-refresh is switched off
        // to avoid two refresh gestures.
        listView.setPullRefreshEnable(false);

        tv_more.setOnClickListener(this);
        img_one.setOnClickListener(this);
        img_two.setOnClickListener(this);
        img_three.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        adapter = new AdContact(this);
        adapter.setOnClickListener(this);
        listView.setAdapter(adapter);
        // The loading state stays up until getData's LoadSubscriber reports a result or an error.
        loadManager.loadding();

        setToolTitle("设备供应商详情");

        initImageData();

        setLeftImgResource(R.mipmap.ic_back);
    }

    // Loads the supplier pictures first, then the contact data
    private void initImageData() {
        // Both onNext and onError go on to load the contacts, so a failed picture request never
        // blocks the rest of the screen.
        Subscriber<List<EquipmentImgListBean>> subscriber = new Subscriber<List<EquipmentImgListBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // On error the picture row keeps whatever visibility the layout gave it.
                getData(getIntent().getStringExtra("activity_str"));
            }

            @Override
            public void onNext(List<EquipmentImgListBean> data) {
                // Example: two pictures make img_one and img_two visible and img_three INVISIBLE,
                // which keeps its space in the row. Five pictures show only the first three, and
                // tv_more opens the full set.
                if (VerificationUtil.getSize(data) > 0) {
                    mequipmentImgListBeans = data;
                    lin_image.setVisibility(View.VISIBLE);
                    if (VerificationUtil.getSize(data) == 1) {
                        img_one.setVisibility(View.VISIBLE);
                        img_two.setVisibility(View.INVISIBLE);
                        img_three.setVisibility(View.INVISIBLE);

                        Glide.with(NewAcContact.this).asBitmap().load(data.get(0).getPicture()).apply(GlideUtils.getDefaultOptions().placeholder(R.mipmap.ic_supplier_default).error(R.mipmap.ic_supplier_default)).into(img_one);
                    } else if (VerificationUtil.getSize(data) == 2) {
                        img_one.setVisibility(View.VISIBLE);
                        img_two.setVisibility(View.VISIBLE);
                        img_three.setVisibility(View.INVISIBLE);

                        Glide.with(NewAcContact.this).asBitmap().load(data.get(0).getPicture()).apply(GlideUtils.getDefaultOptions().placeholder(R.mipmap.ic_supplier_default).error(R.mipmap.ic_supplier_default)).into(img_one);
                        Glide.with(NewAcContact.this).asBitmap().load(data.get(1).getPicture()).apply(GlideUtils.getDefaultOptions().placeholder(R.mipmap.ic_supplier_default).error(R.mipmap.ic_supplier_default)).into(img_two);
                    } else if (VerificationUtil.getSize(data) >= 3) {
                        img_one.setVisibility(View.VISIBLE);
                        img_two.setVisibility(View.VISIBLE);
                        img_three.setVisibility(View.VISIBLE);

                        Glide.with(NewAcContact.this).asBitmap().load(data.get(0).getPicture()).apply(GlideUtils.getDefaultOptions().placeholder(R.mipmap.ic_supplier_default).error(R.mipmap.ic_supplier_default)).into(img_one);
                        Glide.with(NewAcContact.this).asBitmap().load(data.get(1).getPicture()).apply(GlideUtils.getDefaultOptions().placeholder(R.mipmap.ic_supplier_default).error(R.mipmap.ic_supplier_default)).into(img_two);
                        Glide.with(NewAcContact.this).asBitmap().load(data.get(2).getPicture()).apply(GlideUtils.getDefaultOptions().placeholder(R.mipmap.ic_supplier_default).error(R.mipmap.ic_supplier_default)).into(img_three);
                    }
                } else {
                    // With no pictures the whole row is GONE and mequipmentImgListBeans keeps its
                    // earlier value.
                    lin_image.setVisibility(View.GONE);
                }
                // The contact request starts only after the pictures have been handled, so the two
                // requests never run at the same time.
                getData(getIntent().getStringExtra("activity_str"));
            }
        };
        HttpManager.getEquipmentImgList(getIntent().getStringExtra("activity_str"), "1", "4", subscriber);
        // Adding the subscriber to mCompositeSubscription ties it to the activity's shared
        // subscription set.
        mCompositeSubscription.add(subscriber);
    }

    @Override
    protected String[] getPermissionArrays() {
        return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.GET_TASKS, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE};
    }

    @Override
    protected int[] getPermissionInfoTips() {
        // Holds six tip resources, one for each entry of getPermissionArrays in the same order.
        return new int[]{R.string.permission_write_external_storage_tips, R.string.permission_read_phone_state_tips, R.string.permission_get_task_tips, R.string.permission_access_network_state_tips, R.string.permission_access_network_state_tips, R.string.permission_access_network_state_tips};
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // The tapped view's tag is read as an int position into the adapter. A missing tag or
            // a bad position throws, and the catch below prints it so the tap does not crash the
            // screen.
            case R.id.img_call:
                try {
                    int tag = (int) v.getTag();
                    ContactBean.LinkBean linklistBean = adapter.getItem(tag);

                    call(linklistBean.getPhone());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_more:
                Bundle bundle = new Bundle();
                // The more-pictures screen receives the same supplier id under the key "adminid".
                bundle.putString("adminid", getIntent().getStringExtra("activity_str"));
                jump(AcMoreImageView.class, bundle, false);
                break;
            case R.id.img_one:
                showImage(0);
                break;
            case R.id.img_two:
                showImage(1);
                break;
            case R.id.img_three:
                showImage(2);
                break;
        }
    }

    /**
     * Sends the one tapped picture URL as a single-item default_list and its title as info, then
     * starts the viewer with request code 151.
     */
    private void showImage(int position) {
        ArrayList<String> defaultList = new ArrayList<>();
        defaultList.add(mequipmentImgListBeans.get(position).getPicture());

        Bundle bundle = new Bundle();
        bundle.putInt("max_select_count", 9);
        bundle.putStringArrayList("default_list", defaultList);
        bundle.putString("info", mequipmentImgListBeans.get(position).getTitle());
        jump(DeviceVendorPictureActivity.class, bundle, 151);
    }

    @Override
    protected void actionLeft(View v) {
        super.actionLeft(v);
        // The left toolbar button closes this screen after the base class has handled it.
        this.finish();
    }


    /**
     * Used only for the first load. It reports through the full-screen loadManager, and its reload
     * callback re-runs the request with the same id.
     */
    private void getData(final String adminID) {
        Subscriber<ContactBean> subscriber = new LoadSubscriber<>(loadManager, new LoadSubscriber.OnLoadResultListener<ContactBean>() {
            @Override
            public void onReload() {
                getData(adminID);
            }

            @Override
            public void onResult(ContactBean data) {
                // A null response shows the full-screen empty state and leaves the header and list
                // untouched.
                if (data == null) {
                    NewAcContact.this.loadManager.loadEmpty("暂无设备供应商信息", R.mipmap.ic_empty_item);
                } else {
                    NewAcContact.this.loadManager.loadSuccess();

                    VerificationUtil.setViewValue(tv_supplier_name, data.getSupplier_name());

                    // A short score of "-1" marks the top level: it shows the "best" text with the
                    // crown icon instead of a score. Any other value is formatted with the
                    // description of the next level and uses the icon of the level before that
                    // next level.
                    if ("-1".equals(data.getShort_score())) {
                        tv_supplier_curr_point.setText(getString(R.string.ac_contact_supplier_best));
                        img_level.setImageResource(R.mipmap.ic_level_crown);
                    } else {
                        tv_supplier_curr_point.setText(String.format(getString(R.string.ac_contact_supplier_curr_point), data.getShort_score(), SupplierLevel.getDesByLevel(data.getNext_level())));
                        img_level.setImageResource(SupplierLevel.getLevelMipmap(SupplierLevel.getLevelBefore(data.getNext_level())));
                    }

                    // The second argument is false, the same as page 1 in the paged loader, so the
                    // list is filled from this response.
                    adapter.addList(data.getLinklist(), false);
                    Glide.with(NewAcContact.this).asBitmap().load(data.getImg()).apply(GlideUtils.getDefaultOptions().placeholder(R.mipmap.ic_supplier_default).error(R.mipmap.ic_supplier_default)).into(img_head);
                    // Only an empty contact list changes the content area. It shows the content
                    // empty state and hides lin_lxr, while the header stays filled in.
                    if (adapter.getCount() == 0) {
                        loadManagerByContent.loadEmpty("暂无联系人信息", R.mipmap.ic_empty_item);
                        lin_lxr.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Always requests page 1, which matches the initial value of currPage.
        HttpManager.getSupplierContact(adminID, String.valueOf(1), subscriber);
        mCompositeSubscription.add(subscriber);
    }

    /**
     * Serves both refresh (page 1) and load-more (currPage + 1). Unlike the first load, it reports
     * errors as a toast instead of a full-screen error state.
     */
    private void getData(final String adminID, final int page) {
        Subscriber<ContactBean> subscriber = new Subscriber<ContactBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // On failure currPage is not advanced, so the next load-more asks for the same
                // page again.
                ShowToast.showToast(NewAcContact.this, HttpManager.checkLoadError(e));
                stopLoad();
            }

            @Override
            public void onNext(ContactBean baseData) {
                // currPage is updated as soon as a response arrives, so the next load-more
                // requests the page after this one.
                currPage = page;

                // Example: a response with 10 or more contacts for page 2 is appended and keeps
                // load-more on, while 7 contacts are appended and switch it off. The second
                // argument of addList is true only for pages after 1.
                if (VerificationUtil.getSize(baseData.getLinklist()) > 0) {
                    adapter.addList(baseData.getLinklist(), page > 1);
                    loadManagerByContent.loadSuccess();
                    lin_lxr.setVisibility(View.VISIBLE);
                    listView.setPullLoadEnable(baseData.getLinklist().size() >= 10);
                } else {
                    // An empty page 1 clears the old rows. An empty later page keeps the rows
                    // already shown and only stops further load-more.
                    if (page == 1) {
                        adapter.clearList();
                    }
                    listView.setPullLoadEnable(false);
                }

                // The supplier header is refreshed only on page 1, because later pages add
                // contacts only.
                if (1 == page) {
                    VerificationUtil.setViewValue(tv_supplier_name, baseData.getSupplier_name());

                    if ("-1".equals(baseData.getShort_score())) {
                        tv_supplier_curr_point.setText(getString(R.string.ac_contact_supplier_best));
                        img_level.setImageResource(R.mipmap.ic_level_crown);
                    } else {
                        tv_supplier_curr_point.setText(String.format(getString(R.string.ac_contact_supplier_curr_point), baseData.getShort_score(), SupplierLevel.getDesByLevel(baseData.getNext_level())));
                        img_level.setImageResource(SupplierLevel.getLevelMipmap(SupplierLevel.getLevelBefore(baseData.getNext_level())));
                    }
                }
                // Runs after every response, empty or not, so both spinners end.
                stopLoad();
            }
        };
        HttpManager.getSupplierContact(adminID, String.valueOf(page), subscriber);

        mCompositeSubscription.add(subscriber);
    }

    /**
     * Called from both onNext and onError of the paged request. It clears the swipe indicator only
     * if it is showing, and always ends the list footer's load-more state.
     */
    private void stopLoad() {
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
        listView.stopLoadMore();
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from page 1.
        getData(getIntent().getStringExtra("activity_str"), 1);
    }

    @Override
    public void onLoadMore() {
        getData(getIntent().getStringExtra("activity_str"), currPage + 1);
    }

    private void call(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call, so
        // no call permission is needed. The number is appended to "tel:" as it is.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // FLAG_ACTIVITY_NEW_TASK starts the dialer in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}

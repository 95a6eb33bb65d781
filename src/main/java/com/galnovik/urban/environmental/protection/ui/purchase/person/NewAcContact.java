/*
 * Shows a detail screen for either an equipment supplier or, when the inherited systemCode equals
 * 2, a debug unit, with a header (name, level icon, points text, avatar), up to three preview
 * images and a contact list whose rows can open the dialer. In supplier mode, initData first
 * requests the image list for the id in the "activity_str" extra, and only after that request
 * succeeds or fails does it request the contact details, so the two calls run in sequence. In
 * debug-unit mode a single "DebugUnitDetail" GET keyed by the "debugUnitId" extra fills the
 * header, the images and the contacts, and the contacts are converted to ContactBean.LinkBean so
 * the same AdContact adapter shows both kinds. Two LoadManager instances split the state: one
 * drives loading, empty and failure for the whole screen, the other only the contact area. Swipe
 * refresh and load-more go through a paged overload of getData that tracks currPage.
 */
package com.galnovik.urban.environmental.protection.ui.purchase.person;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.base.load.OnReloadListener;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.bttenlibrary.util.glide.GlideUtils;
import com.galnovik.bttenlibrary.view.xlist.IXListViewListener;
import com.galnovik.bttenlibrary.view.xlist.XListView;
import com.galnovik.mvparm.http.interf.ICallBackData;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.bean.ContactBean;
import com.galnovik.urban.environmental.protection.bean.EquipmentImgListBean;
import com.galnovik.urban.environmental.protection.debugsystem.http.HttpUtil;
import com.galnovik.urban.environmental.protection.http.HttpManager;
import com.galnovik.urban.environmental.protection.http.subscriber.LoadSubscriber;
import com.galnovik.urban.environmental.protection.toolbar.ToolbarActivity;
import com.galnovik.urban.environmental.protection.ui.purchase.DeviceVendorPictureActivity;
import com.galnovik.urban.environmental.protection.ui.purchase.person.adapter.AdContact;
import com.galnovik.urban.environmental.protection.utils.SupplierLevel;
import com.bumptech.glide.Glide;
import com.joooonho.SelectableRoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscriber;

/**
 * 描述：设备供应商
 */
public class NewAcContact extends ToolbarActivity implements IXListViewListener,
        SwipeRefreshLayout.OnRefreshListener
{

    private SelectableRoundedImageView img_head;
    private TextView tv_supplier_name;
    private TextView tv_supplier_curr_point;
    /**
     * Wraps the root view of the hierarchy holding rl_top, so its loading, empty and fail states
     * cover the whole screen; the detail requests drive it.
     */
    private LoadManager loadManager;
    /**
     * Wraps only ll_content, so an empty contact list can show its own empty state while the
     * header stays visible.
     */
    private LoadManager loadManagerByContent;
    private SwipeRefreshLayout swipeRefresh;
    private XListView listView;
    private RelativeLayout rl_top;
    private ImageView img_level;
    /**
     * Last page loaded by the paged getData; it only changes when a page request succeeds, and
     * onLoadMore asks for currPage + 1.
     */
    private int currPage = 1;
    private AdContact adapter;
    private LinearLayout lin_image;
    private SelectableRoundedImageView img_one;
    private SelectableRoundedImageView img_two;
    private SelectableRoundedImageView img_three;
    private TextView tv_more;
    private LinearLayout ll_content;
    private LinearLayout lin_lxr;
    /**
     * Supplier-mode images kept so showImage can look up a tapped slot's picture and title; it is
     * set only when the response has at least one item.
     */
    private List<EquipmentImgListBean> mequipmentImgListBeans;

    /**
     * Read from the extras in getIntentData and sent as the only parameter of the debug-unit
     * request; it stays null when no extras were passed.
     */
    private String debugUnitId;
    /**
     * Debug-mode images kept for showImage and for the tv_more bundle; it is set only when the
     * unit has at least one image.
     */
    private List<DebugUnitInfoBean.DataBean.UnitImgsBean> unitImgsBeans;

    @Override
    protected int getLayoutResId()
    {
        return R.layout.new_ac_contact_layout;
    }

    @Override
    protected void initView()
    {
        // Has to run before initData, because getDebugUnitInfo reads debugUnitId.
        getIntentData();

        rl_top = (RelativeLayout) findView(R.id.rl_top);
        img_level = (ImageView) findView(R.id.img_level);
        img_head = (SelectableRoundedImageView) findView(R.id.img_head);
        tv_supplier_name = (TextView) findView(R.id.tv_supplier_name);
        tv_supplier_curr_point = (TextView) findView(R.id.tv_supplier_curr_point);
        ll_content = (LinearLayout) findView(R.id.ll_content);
        swipeRefresh = (SwipeRefreshLayout) findView(R.id.swipeRefresh);
        // In debug mode the swipe gesture is turned off here, and initListener also skips
        // registering the refresh listener.
        if(systemCode == 2)//调试单列
        {
            swipeRefresh.setEnabled(false);//调试单列取消下拉刷新
        }
        listView = (XListView) findView(R.id.listView);
        lin_image = (LinearLayout) findView(R.id.lin_image);
        img_one = (SelectableRoundedImageView) findView(R.id.img_one);
        img_two = (SelectableRoundedImageView) findView(R.id.img_two);
        img_three = (SelectableRoundedImageView) findView(R.id.img_three);
        tv_more = (TextView) findView(R.id.tv_more);
        lin_lxr = (LinearLayout) findView(R.id.lin_lxr);

        // Full-screen state manager built on the root of the view tree.
        loadManager = new LoadManager(rl_top.getRootView());
        loadManagerByContent = new LoadManager(ll_content);
        // Starts the contact area in its success state, so it is shown by default and only
        // switches when a response brings no contacts.
        loadManagerByContent.loadSuccess();
    }

    @Override
    protected void initListener()
    {
        if(systemCode != 2)
        {
            swipeRefresh.setOnRefreshListener(this);
        }
        listView.setXListViewListener(this);
        // Pull-to-refresh on the list itself is turned off, leaving refresh to swipeRefresh;
        // load-more still reaches onLoadMore.
        listView.setPullRefreshEnable(false);

        // All header image taps and the "more" link go to this activity's onClick.
        tv_more.setOnClickListener(this);
        img_one.setOnClickListener(this);
        img_two.setOnClickListener(this);
        img_three.setOnClickListener(this);
    }

    @Override
    protected void initData()
    {
        adapter = new AdContact(this);
        // Row buttons inside the adapter also report to onClick; the img_call case reads the row
        // position from the clicked view's tag.
        adapter.setOnClickListener(this);
        listView.setAdapter(adapter);
        // Stays in the loading state until the detail request finishes.
        loadManager.loadding();

        // The mode chosen here decides which request chain fills the screen: debug mode calls
        // getData directly, supplier mode goes through initImageData first.
        if(systemCode == 2)//调试单列
        {
            setToolTitle(getString(R.string.debug_unit_detail_title));
            lin_image.setVisibility(View.GONE);//隐藏相关图片
            getData(getIntent().getStringExtra("activity_str"));
        }
        else
        {
            setToolTitle("设备供应商详情");
            initImageData();
        }

        setLeftImgResource(R.mipmap.ic_back);
    }


    /**
     * Loads the supplier's header images, then always chains into getData, on success and on
     * error, so the contact details load after the images.
     */
    private void initImageData()
    {
        Subscriber<List<EquipmentImgListBean>> subscriber = new Subscriber<List<EquipmentImgListBean>>()
        {
            @Override
            public void onCompleted()
            {

            }

            @Override
            public void onError(Throwable e)
            {
                // A failed image request still goes on to the contact request, which manages the
                // loading state.
                getData(getIntent().getStringExtra("activity_str"));
            }

            @Override
            public void onNext(List<EquipmentImgListBean> equipmentImgListBeans)
            {
                // The count picks the layout: 1 shows only the first slot, 2 the first two, 3 or
                // more all three. Extra items are not drawn but stay in the field. For example, 5
                // images make all three slots visible and load items 0, 1 and 2.
                if (VerificationUtil.getSize(equipmentImgListBeans) > 0)
                {
                    // Stored before drawing so that any later tap on a slot can index this list.
                    mequipmentImgListBeans = equipmentImgListBeans;
                    lin_image.setVisibility(View.VISIBLE);//显示相关图片
                    if (VerificationUtil.getSize(equipmentImgListBeans) == 1)
                    {
                        img_one.setVisibility(View.VISIBLE);
                        // INVISIBLE keeps the unused slots' space in the layout, so the shown
                        // images keep their positions.
                        img_two.setVisibility(View.INVISIBLE);
                        img_three.setVisibility(View.INVISIBLE);
                        Glide.with(NewAcContact.this)
                                .asBitmap()
                                .load(equipmentImgListBeans.get(0).getPicture())
                                .apply(GlideUtils.getDefaultOptions()
                                        .placeholder(R.mipmap.ic_supplier_default)
                                        .error(R.mipmap.ic_supplier_default))
                                .into(img_one);
                    } else if (VerificationUtil.getSize(equipmentImgListBeans) == 2)
                    {
                        img_one.setVisibility(View.VISIBLE);
                        img_two.setVisibility(View.VISIBLE);
                        img_three.setVisibility(View.INVISIBLE);
                        Glide.with(NewAcContact.this)
                                .asBitmap()
                                .load(equipmentImgListBeans.get(0).getPicture())
                                .apply(GlideUtils.getDefaultOptions()
                                        .placeholder(R.mipmap.ic_supplier_default)
                                        .error(R.mipmap.ic_supplier_default))
                                .into(img_one);
                        Glide.with(NewAcContact.this)
                                .asBitmap()
                                .load(equipmentImgListBeans.get(1).getPicture())
                                .apply(GlideUtils.getDefaultOptions()
                                        .placeholder(R.mipmap.ic_supplier_default)
                                        .error(R.mipmap.ic_supplier_default))
                                .into(img_two);
                    } else if (VerificationUtil.getSize(equipmentImgListBeans) >= 3)
                    {
                        img_one.setVisibility(View.VISIBLE);
                        img_two.setVisibility(View.VISIBLE);
                        img_three.setVisibility(View.VISIBLE);
                        Glide.with(NewAcContact.this)
                                .asBitmap()
                                .load(equipmentImgListBeans.get(0).getPicture())
                                .apply(GlideUtils.getDefaultOptions()
                                        .placeholder(R.mipmap.ic_supplier_default)
                                        .error(R.mipmap.ic_supplier_default))
                                .into(img_one);
                        Glide.with(NewAcContact.this)
                                .asBitmap()
                                .load(equipmentImgListBeans.get(1).getPicture())
                                .apply(GlideUtils.getDefaultOptions()
                                        .placeholder(R.mipmap.ic_supplier_default)
                                        .error(R.mipmap.ic_supplier_default))
                                .into(img_two);
                        Glide.with(NewAcContact.this)
                                .asBitmap()
                                .load(equipmentImgListBeans.get(2).getPicture())
                                .apply(GlideUtils.getDefaultOptions()
                                        .placeholder(R.mipmap.ic_supplier_default)
                                        .error(R.mipmap.ic_supplier_default))
                                .into(img_three);
                    }
                } else
                {
                    // An empty or missing list hides the whole image row.
                    lin_image.setVisibility(View.GONE);//隐藏相关图片
                }
                // The contact request starts only here or in onError, so the full-screen loading
                // state lasts through both requests.
                getData(getIntent().getStringExtra("activity_str"));
            }
        };
        // The supplier id comes from the "activity_str" extra and the other two arguments are
        // fixed; the subscriber is added to the inherited composite with the screen's other
        // subscriptions.
        HttpManager.getEquipmentImgList(getIntent().getStringExtra("activity_str"), "1", "4", subscriber);
        mCompositeSubscription.add(subscriber);
    }

    @Override
    protected String[] getPermissionArrays()
    {
        // Index-aligned with getPermissionInfoTips: entry i there is the tip string for permission
        // i here.
        return new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.GET_TASKS,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.CHANGE_WIFI_STATE};
    }

    @Override
    protected int[] getPermissionInfoTips()
    {
        // The last three entries reuse the network-state tip, so the two Wi-Fi permissions show
        // that same text.
        return new int[]{
                R.string.permission_write_external_storage_tips,
                R.string.permission_read_phone_state_tips,
                R.string.permission_get_task_tips,
                R.string.permission_access_network_state_tips,
                R.string.permission_access_network_state_tips,
                R.string.permission_access_network_state_tips};
    }

    @Override
    protected void actionLeft(View view)
    {
        // Runs the base toolbar handling first, then closes this screen.
        super.actionLeft(view);
        finish();
    }


    /**
     * 描述：获取数据
     */
    private void getData(final String supplierId)
    {
        // In debug mode the supplier id is ignored and the unit detail request runs instead.
        if(systemCode == 2)
        {
            getDebugUnitInfo();//调试单列
        }
        else
        {
            // Always asks for page 1. LoadSubscriber ties the result to the full-screen
            // loadManager, and its reload callback repeats this same call with the same id.
            HttpManager.getSupplierContact(supplierId, String.valueOf(1), new LoadSubscriber<>
                    (loadManager, new LoadSubscriber.OnLoadResultListener<ContactBean>()
                    {
                        @Override
                        public void onReload()
                        {
                            getData(supplierId);
                        }

                        @Override
                        public void onResult(ContactBean result)
                        {
                            // A null body shows the full-screen empty state and leaves the header
                            // and the list untouched.
                            if (result == null)
                            {
                                loadManager.loadEmpty("暂无设备供应商信息", R.mipmap.ic_empty_item);
                            } else
                            {
                                loadManager.loadSuccess();
                                VerificationUtil.setViewValue(tv_supplier_name, result.getSupplier_name());

                                // "-1" is the score value the code treats as the top level: it
                                // shows the best-level text and the crown icon instead of a points
                                // message.
                                if ("-1".equals(result.getShort_score()))
                                {
                                    tv_supplier_curr_point.setText(getString(R.string.ac_contact_supplier_best));
                                    img_level.setImageResource(R.mipmap.ic_level_crown);
                                } else
                                {

                                    // Fills the points template with the score and the description
                                    // of next_level; the icon comes from the level just before
                                    // next_level.
                                    tv_supplier_curr_point.setText(String.format(getString(R.string.ac_contact_supplier_curr_point),
                                            result.getShort_score(), SupplierLevel.getDesByLevel(result.getNext_level())));

                                    img_level.setImageResource(
                                            SupplierLevel.getLevelMipmap(SupplierLevel.getLevelBefore(result.getNext_level())));
                                }
                                // The false flag replaces the list rather than appending, matching
                                // page 1 in the paged overload.
                                adapter.addList(result.getLinklist(), false);
                                // The avatar falls back to the default supplier image while
                                // loading and on error.
                                Glide.with(NewAcContact.this).asBitmap()
                                        .load(result.getImg())
                                        .apply(GlideUtils.getDefaultOptions()
                                                .placeholder(R.mipmap.ic_supplier_default)
                                                .error(R.mipmap.ic_supplier_default))
                                        .into(img_head);

                                // With no contacts the content area shows its own empty state and
                                // the contacts label is hidden; the header stays visible.
                                if (adapter.getCount() == 0)
                                {
                                    loadManagerByContent.loadEmpty("暂无联系人信息", R.mipmap.ic_empty_item);
                                    lin_lxr.setVisibility(View.GONE);//隐藏联系人文字
                                }
                            }
                        }
                    }));
        }

    }

    /**
     * 描述：获取数据
     */
    private void getData(final String supplierId, final int page)
    {
        // Paged version used by swipe refresh and load-more. Unlike getData(String), it does not
        // touch the full-screen state: errors only toast, and both outcomes end in stopLoad. In
        // debug mode it reloads the whole unit detail instead.
        if(systemCode == 2)
        {
            getDebugUnitInfo();//调试单列
        }
        else
        {
            Subscriber<ContactBean> subscriber = new Subscriber<ContactBean>()
            {
                @Override
                public void onCompleted()
                {
                }

                @Override
                public void onError(Throwable e)
                {
                    // currPage is not advanced on failure, so the next load-more asks for the same
                    // page again.
                    ShowToast.showToast(NewAcContact.this, HttpManager.checkLoadError(e));
                    stopLoad();
                }

                @Override
                public void onNext(ContactBean contactBean)
                {
                    // Recorded before the list check, so an empty page still counts as loaded.
                    currPage = page;
                    if (VerificationUtil.getSize(contactBean.getLinklist()) > 0)
                    {
                        // Page 1 replaces the list and later pages append. Showing contacts also
                        // undoes an earlier empty state and hidden label.
                        adapter.addList(contactBean.getLinklist(), page > 1);
                        loadManagerByContent.loadSuccess();
                        lin_lxr.setVisibility(View.VISIBLE);
                        // A full page of 10 or more keeps load-more on. For example, if page 1
                        // returns 10 items and page 2 returns 4, load-more is turned off after
                        // page 2 and currPage is 2.
                        listView.setPullLoadEnable(contactBean.getLinklist().size() >= 10);
                    } else
                    {
                        // An empty first page clears old rows, while an empty later page keeps
                        // what is already shown.
                        if (page == 1)
                        {
                            adapter.clearList();
                        }
                        listView.setPullLoadEnable(false);
                    }

                    // The header is refreshed only on page 1, with the same score and level rules
                    // as getData(String).
                    if (1 == page)
                    {
                        VerificationUtil.setViewValue(tv_supplier_name, contactBean.getSupplier_name());
                        if ("-1".equals(contactBean.getShort_score()))
                        {
                            tv_supplier_curr_point.setText(getString(R.string.ac_contact_supplier_best));
                            img_level.setImageResource(R.mipmap.ic_level_crown);
                        } else
                        {

                            tv_supplier_curr_point.setText(
                                    String.format(getString(R.string.ac_contact_supplier_curr_point),
                                            contactBean.getShort_score(),
                                            SupplierLevel.getDesByLevel(contactBean.getNext_level())));

                            img_level.setImageResource(SupplierLevel.getLevelMipmap(
                                    SupplierLevel.getLevelBefore(contactBean.getNext_level())));
                        }
                    }

                    // Ends both the swipe spinner and the list footer, whichever started the
                    // request.
                    stopLoad();
                }
            };
            HttpManager.getSupplierContact(supplierId, String.valueOf(page), subscriber);
            mCompositeSubscription.add(subscriber);
        }
    }

    /**
     * 描述：停止刷新
     */
    private void stopLoad()
    {
        // Stops the swipe spinner only if it is running, then always ends the list's load-more
        // state.
        if (swipeRefresh.isRefreshing())
        {
            swipeRefresh.setRefreshing(false);
        }
        listView.stopLoadMore();
    }

    @Override
    public void onRefresh()
    {
        // A refresh restarts from page 1, which replaces the list.
        getData(getIntent().getStringExtra("activity_str"), 1);
    }

    @Override
    public void onLoadMore()
    {
        // Requests the page after the last successful one.
        getData(getIntent().getStringExtra("activity_str"), currPage + 1);
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        switch (v.getId())
        {
            // Call buttons from the adapter rows.
            case R.id.img_call:
                try
                {
                    // The tag is expected to hold the row position; a missing or non-integer tag,
                    // or a bad index, is caught and only printed, so nothing is dialed.
                    int pos = (int) v.getTag();
                    call(adapter.getItem(pos).getPhone());
                } catch (Exception e)
                {
                    e.printStackTrace();
                }

                break;
            case R.id.tv_more:
                // Debug mode passes the unit images it already has as a parcelable list; supplier
                // mode passes only the supplier id under "adminid" to the same screen.
                if(systemCode == 2)
                {
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("debugUnitImage", (ArrayList) unitImgsBeans);
                    jump(AcMoreImageView.class, bundle, false);
                }
                else
                {
                    Bundle bundle = new Bundle();
                    bundle.putString("adminid", getIntent().getStringExtra("activity_str"));
                    jump(AcMoreImageView.class, bundle, false);
                }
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

    //查看头部图片
    private void showImage(int pos)
    {
        // Builds a one-item list with the tapped image's URL and opens the picture screen with its
        // caption, using whichever image list the current mode filled; pos is 0 to 2 from the slot
        // taps.
        List<String> data;
        if(systemCode == 2)
        {
            data = new ArrayList<>();
            data.add(unitImgsBeans.get(pos).getUrl());
            Bundle bundle = new Bundle();
            bundle.putInt("max_select_count", 9);
            bundle.putStringArrayList("default_list", (ArrayList<String>) data);
            bundle.putString("info", unitImgsBeans.get(pos).getDesc());
            // Started with request code 151; both branches use the same code and extras.
            jump(DeviceVendorPictureActivity.class, bundle, 151);
        }
        else
        {
            data = new ArrayList<>();
            data.add(mequipmentImgListBeans.get(pos).getPicture());
            Bundle bundle = new Bundle();
            bundle.putInt("max_select_count", 9);
            bundle.putStringArrayList("default_list", (ArrayList<String>) data);
            bundle.putString("info", mequipmentImgListBeans.get(pos).getTitle());
            jump(DeviceVendorPictureActivity.class, bundle, 151);
        }
    }

    /**
     * 描述：打开拨号界面
     */
    private void call(String phone)
    {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Starts the dialer as a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }







    //调试单列获取传递的值
    private void getIntentData()
    {
        // The id is read only when the intent has extras; otherwise debugUnitId stays null.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null)
        {
            debugUnitId = bundle.getString("debugUnitId");
        }
    }

    //获取调试单位信息详情
    private void getDebugUnitInfo()
    {
        // Sends one GET named "DebugUnitDetail" with debugUnitId as its parameter and fills the
        // whole screen from the reply.
        HashMap<String, String> params = new HashMap<>();
        params.put("debugUnitId", debugUnitId);
        HttpUtil.doGet(DebugUnitInfoBean.class, "DebugUnitDetail", params, new ICallBackData<DebugUnitInfoBean>()
        {
            @Override
            public void onSuccess(DebugUnitInfoBean body)
            {
                // Skips view updates once the activity is finishing, since the reply can arrive
                // after the user leaves.
                if(! isFinishing())
                {
                    if(VerificationUtil.getSize(body.getData()) > 0)
                    {
                        // Only the first element of the data list is used; the header, images and
                        // contacts all come from it, and only then is the screen marked loaded.
                        DebugUnitInfoBean.DataBean dataBean = body.getData().get(0);
                        setDebugUnitBaseInfo(dataBean);//设置基本信息
                        setDebugUnitImages(dataBean);//设置图片信息
                        setDebugContactList(dataBean);//设置联系人信息
                        loadManager.loadSuccess();
                    }
                    else
                    {
                        // An empty data list shows the full-screen empty state.
                        loadManager.loadEmpty("暂无调试单位信息",R.mipmap.ic_empty_item);
                    }
                }
            }

            @Override
            public void onError(String err)
            {
                if(! isFinishing())
                {
                    // Shows the error text with a retry that sends the same request again.
                    loadManager.loadFail(err, new OnReloadListener()
                    {
                        @Override
                        public void onReload()
                        {
                            getDebugUnitInfo();
                        }
                    });
                }
            }
        });
    }

    //设置基本信息
    private void setDebugUnitBaseInfo(DebugUnitInfoBean.DataBean dataBean)
    {
        // Sets the name, the level text and the icon from the unit level string.
        VerificationUtil.setViewValue(tv_supplier_name, dataBean.getUnitName());
        // Levels "1" to "3" show the points with the name of the next tier and the icon of the
        // current one. For example, level "2" with 150 points fills the template with "150" and
        // the diamond tier name, and shows the star icon. Level "4" shows the best-level text with
        // the crown icon.
        switch (dataBean.getUnitLevel())
        {
            case "1"://普通厂家
                tv_supplier_curr_point.setText(
                        String.format(getString(R.string.ac_contact_supplier_curr_point),
                                String.valueOf(dataBean.getUnitLevelUpPoints()), "星级厂家"));
                img_level.setImageResource(R.mipmap.ic_level_normal);
                break;
            case "2"://星级厂家
                tv_supplier_curr_point.setText(
                        String.format(getString(R.string.ac_contact_supplier_curr_point),
                                String.valueOf(dataBean.getUnitLevelUpPoints()), "钻石厂家"));

                img_level.setImageResource(R.mipmap.ic_level_star);
                break;
            case "3"://钻石厂家
                tv_supplier_curr_point.setText(
                        String.format(getString(R.string.ac_contact_supplier_curr_point),
                                String.valueOf(dataBean.getUnitLevelUpPoints()), "皇冠厂家"));
                img_level.setImageResource(R.mipmap.ic_level_diamond);
                break;
            case "4"://最高级
                tv_supplier_curr_point.setText(getString(R.string.ac_contact_supplier_best));
                img_level.setImageResource(R.mipmap.ic_level_crown);
                break;
            // Any other level value leaves the points text and the icon as they were.
            default:
                break;
        }
        //显示头像
        Glide.with(NewAcContact.this)
                .asBitmap()
                .load(dataBean.getUnitHeadPhoto())
                .apply(GlideUtils.getDefaultOptions()
                        .placeholder(R.mipmap.ic_supplier_default)
                        .error(R.mipmap.ic_supplier_default))
                .into(img_head);


    }

    //设置图片信息
    private void setDebugUnitImages(DebugUnitInfoBean.DataBean dataBean)
    {
        // Same three-slot layout rules as the supplier images, but the URLs come from getUrl.
        if(VerificationUtil.getSize(dataBean.getUnitImgs()) > 0)
        {
            // Kept for showImage and for the tv_more bundle.
            unitImgsBeans = dataBean.getUnitImgs();
            lin_image.setVisibility(View.VISIBLE);//显示相关图片
            if (VerificationUtil.getSize(dataBean.getUnitImgs()) == 1)
            {
                img_one.setVisibility(View.VISIBLE);
                img_two.setVisibility(View.INVISIBLE);
                img_three.setVisibility(View.INVISIBLE);
                Glide.with(NewAcContact.this)
                        .asBitmap()
                        .load(dataBean.getUnitImgs().get(0).getUrl())
                        .apply(GlideUtils.getDefaultOptions()
                                .placeholder(R.mipmap.ic_supplier_default)
                                .error(R.mipmap.ic_supplier_default))
                        .into(img_one);
            } else if (VerificationUtil.getSize(dataBean.getUnitImgs()) == 2)
            {
                img_one.setVisibility(View.VISIBLE);
                img_two.setVisibility(View.VISIBLE);
                img_three.setVisibility(View.INVISIBLE);
                Glide.with(NewAcContact.this)
                        .asBitmap()
                        .load(dataBean.getUnitImgs().get(0).getUrl())
                        .apply(GlideUtils.getDefaultOptions()
                                .placeholder(R.mipmap.ic_supplier_default)
                                .error(R.mipmap.ic_supplier_default))
                        .into(img_one);
                Glide.with(NewAcContact.this)
                        .asBitmap()
                        .load(dataBean.getUnitImgs().get(1).getUrl())
                        .apply(GlideUtils.getDefaultOptions()
                                .placeholder(R.mipmap.ic_supplier_default)
                                .error(R.mipmap.ic_supplier_default))
                        .into(img_two);
            } else if (VerificationUtil.getSize(dataBean.getUnitImgs()) >= 3)
            {
                img_one.setVisibility(View.VISIBLE);
                img_two.setVisibility(View.VISIBLE);
                img_three.setVisibility(View.VISIBLE);
                Glide.with(NewAcContact.this)
                        .asBitmap()
                        .load(dataBean.getUnitImgs().get(0).getUrl())
                        .apply(GlideUtils.getDefaultOptions()
                                .placeholder(R.mipmap.ic_supplier_default)
                                .error(R.mipmap.ic_supplier_default))
                        .into(img_one);
                Glide.with(NewAcContact.this)
                        .asBitmap()
                        .load(dataBean.getUnitImgs().get(1).getUrl())
                        .apply(GlideUtils.getDefaultOptions()
                                .placeholder(R.mipmap.ic_supplier_default)
                                .error(R.mipmap.ic_supplier_default))
                        .into(img_two);
                Glide.with(NewAcContact.this)
                        .asBitmap()
                        .load(dataBean.getUnitImgs().get(2).getUrl())
                        .apply(GlideUtils.getDefaultOptions()
                                .placeholder(R.mipmap.ic_supplier_default)
                                .error(R.mipmap.ic_supplier_default))
                        .into(img_three);
            }
        }
        else
        {
            // No images hide the image row.
            lin_image.setVisibility(View.GONE);//隐藏相关图片
        }
    }

    //设置联系人信息：
    private void setDebugContactList(DebugUnitInfoBean.DataBean dataBean)
    {
        // Rebuilds the unit's contacts as ContactBean.LinkBean (post, name, phone1, phone2) so the
        // shared AdContact adapter can show them.
        List<DebugUnitInfoBean.DataBean.ContactBean> contactBeans = dataBean.getContact();

        List<ContactBean.LinkBean> linkBeans = new ArrayList<>();//用来适配公共适配器

        for(DebugUnitInfoBean.DataBean.ContactBean contactBean : contactBeans)
        {
            ContactBean.LinkBean linkBean = new ContactBean.LinkBean(contactBean.getPost(),
                    contactBean.getName(),contactBean.getPhone1(),contactBean.getPhone2());
            linkBeans.add(linkBean);
        }
        // Replaces any rows already in the list.
        adapter.addList(linkBeans, false);
        if (adapter.getCount() == 0)
        {
            // With no contacts the content area shows its empty state and the contacts label is
            // hidden; the header stays visible.
            loadManagerByContent.loadEmpty("暂无联系人信息", R.mipmap.ic_empty_item);
            lin_lxr.setVisibility(View.GONE);//隐藏联系人文字
        }
    }
}

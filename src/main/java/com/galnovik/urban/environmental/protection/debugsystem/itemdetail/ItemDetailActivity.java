/*
 * Shows one project's base details and its debug records split over five tabs. The project id
 * arrives in the launch extras, and initData fetches the base info. On success, setBaseInfo fills
 * the header views and caches the debug unit fields. It then builds the pager, binds the tab
 * indicator to it and pushes the unit fields into every page fragment. On an empty or failed
 * response the app bar is hidden and LoadManager shows an empty or retry state. The toolbar's
 * right button opens the edit screen and tapping the unit name opens the contact screen, both
 * using the cached fields.
 */
package com.galnovik.urban.environmental.protection.debugsystem.itemdetail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.base.load.OnReloadListener;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.mvparm.http.interf.ICallBackData;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.purchase.http.HttpUtil;
import com.galnovik.urban.environmental.debugging.ui.home.projectdebug.infoEdit.ItemDetailEditActivity;
import com.galnovik.bttenlibrary.ui.toolbar.ToolbarActivity;
import com.galnovik.urban.environmental.purchase.ui.purchase.person.NewAcContact;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 项目信息界面
 */
public class ItemDetailActivity extends ToolbarActivity {

    private TextView tv_item_name;
    private TextView item_base_info_item_type;
    private TextView item_base_info_yxh;
    private TextView item_base_info_dsd;
    private TextView item_base_info_bw;
    private TextView item_base_info_gldh;
    private TextView item_base_info_mfh;
    private TextView item_base_info_remark;
    private ViewPager viewPager;
    /**
     * Filled by initViewPager on each successful load; setFragmentInfo walks it and casts every
     * entry to DebugTypeFragment, so only that type may be added.
     */
    private List<Fragment> fragments;

    private TextView debugUnitName;
    private ImageView debug_unit_level;
    /**
     * Read from the launch extras and stays null when the intent has none; it is sent as the
     * request parameter, to every page fragment and to the edit screen.
     */
    private String itemId;
    /**
     * These four are copied from the first data row in setBaseInfo and stay null or zero until a
     * load succeeds; actionRight, onClick and setFragmentInfo read them.
     */
    private String debugContactsString;
    private String debugUnitNameString;
    private int debugUnitLevel;
    private String debugUnitId;
    /**
     * Built on the root view reached through tv_item_name, so its loading, empty and failure
     * states cover the whole window.
     */
    private LoadManager loadManager;
    private AppBarLayout appBarLayout;//利用该布局整体隐藏界面

    @Override
    protected int getLayoutResId() {
        return R.layout.ac_item_detail;
    }

    @Override
    protected void initView() {
        // Runs first so itemId is set before anything here sends it.
        getIntentData();
        setLeftImgResource(R.mipmap.ic_back);
        setToolTitle(getString(R.string.item_detail_title));
        setRightImgResource(R.drawable.icon_toolbar_edit);
        viewPager = findViewById(R.id.debug_page);

        tv_item_name = findView(R.id.tv_item_name);
        item_base_info_item_type = findViewById(R.id.item_base_info_item_type);
        item_base_info_yxh = findViewById(R.id.item_base_info_yxh);
        item_base_info_dsd = findView(R.id.item_base_info_dsd);
        item_base_info_bw = findView(R.id.item_base_info_bw);
        item_base_info_gldh = findViewById(R.id.item_base_info_gldh);
        item_base_info_mfh = findView(R.id.item_base_info_mfh);
        item_base_info_remark = findViewById(R.id.item_base_info_remark);
        debug_unit_level = findViewById(R.id.debug_unit_level);

        debugUnitName = findViewById(R.id.debug_unit_name);

        loadManager = new LoadManager(tv_item_name.getRootView());
        appBarLayout = findViewById(R.id.main_appbar);



    }

    @Override
    protected void initListener() {
        debugUnitName.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        getItemDetailBase();
    }

    @Override
    protected void actionLeft(View view) {
        super.actionLeft(view);
        finish();
    }

    @Override
    protected void actionRight(View view) {
        // Passes the project id plus the cached unit name and contacts; before a successful load
        // the two unit values are null.
        Bundle bundle = new Bundle();
        bundle.putString("itemId", itemId);
        bundle.putString("debugUnitName", debugUnitNameString);
        bundle.putString("debugUnitContacts", debugContactsString);
        jump(ItemDetailEditActivity.class, bundle, false);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the unit name view is handled here, after the base class has seen the click; the
        // contact screen gets the unit id cached by setBaseInfo.
        switch (v.getId()) {
            case R.id.debug_unit_name:
                Bundle bundle = new Bundle();
                bundle.putString("debugUnitId", debugUnitId);
                jump(NewAcContact.class, bundle, false);
                break;
        }
    }

    /**
     * 获取数据：项目基础信息
     */
    private void getItemDetailBase() {
        // Requests the base info for itemId under the ItemDetailBaseInfo key; the callback then
        // picks one of three screen states: details, empty or failed.
        HashMap<String, String> params = new HashMap<>();
        params.put("itemId", itemId);
        HttpUtil.doGet(ItemDetailBaseBean.class, "ItemDetailBaseInfo", params, new ICallBackData<ItemDetailBaseBean>() {
            @Override
            public void onSuccess(ItemDetailBaseBean body) {
                // Skips all view work once the activity is finishing, since the response may
                // arrive after the user has left.
                if (isFinishing()) return;
                // Only the first row is used even if several come back; the size check keeps
                // get(0) from running on an empty list.
                if(VerificationUtil.getSize(body.getData()) > 0){
                    appBarLayout.setVisibility(View.VISIBLE);
                    ItemDetailBaseBean.DataBean baseInfo = body.getData().get(0);
                    setBaseInfo(baseInfo);
                    loadManager.loadSuccess();
                }else{
                    // No rows hides the app bar so only the empty-state view with its message and
                    // icon remains.
                    appBarLayout.setVisibility(View.GONE);
                    loadManager.loadEmpty("暂无项目详情",R.mipmap.ic_empty_item);
                }

            }

            @Override
            public void onError(String err) {
                if (isFinishing()) return;
                appBarLayout.setVisibility(View.GONE);
                // The reload listener repeats this same request with the same itemId, so a retry
                // goes through the same three outcomes.
                loadManager.loadFail(err, new OnReloadListener() {
                    @Override
                    public void onReload() {
                        getItemDetailBase();
                    }
                });
            }
        });
    }

    /**
     * 设置项目信息
     *
     * @param baseInfo baseInfo
     */
    @SuppressLint("SetTextI18n")
    private void setBaseInfo(ItemDetailBaseBean.DataBean baseInfo) {
        // Caches the unit fields before filling the views so the click handlers and fragments see
        // the latest values.
        debugUnitNameString = baseInfo.getDebugUnitName();
        debugContactsString = baseInfo.getDebugContacts();
        debugUnitLevel = baseInfo.getDebugUnitLevel();
        debugUnitId = baseInfo.getDebugUnitId();

        tv_item_name.setText(baseInfo.getItemName());
        item_base_info_item_type.setText(getString(R.string.item_detail_base_info_type, baseInfo.getItemType()));
        item_base_info_yxh.setText(getString(R.string.item_detail_base_info_yxh, baseInfo.getOilCirculationTime()));
        item_base_info_dsd.setText(getString(R.string.item_detail_base_info_dsd, baseInfo.getToSendElecticityTime()));
        item_base_info_bw.setText(getString(R.string.item_detail_base_info_bwsj, baseInfo.getSyncAndCloseTime()));
        item_base_info_gldh.setText(getString(R.string.item_detail_base_info_gldh, baseInfo.getFireTime()));
        item_base_info_mfh.setText(getString(R.string.item_detail_base_info_mfh, baseInfo.getRunTime()));
        item_base_info_remark.setText(getString(R.string.item_detail_base_info_remark, baseInfo.getRemark()));

        debugUnitName.setText(baseInfo.getDebugUnitName());
        // Levels 1 to 4 each pick a badge icon; any other value, including 0, leaves the image
        // unchanged.
        switch (baseInfo.getDebugUnitLevel()) {
            case 1:
                debug_unit_level.setImageResource(R.mipmap.ic_level_mark_normal);
                break;
            case 2:
                debug_unit_level.setImageResource(R.mipmap.ic_level_mark_star);
                break;
            case 3:
                debug_unit_level.setImageResource(R.mipmap.ic_level_mark_diamon);
                break;
            case 4:
                debug_unit_level.setImageResource(R.mipmap.ic_level_mark_crown);
                break;
        }

        //初始化viewPager和indicator
        initViewPager();
        initIndicator();
        // Must follow initViewPager, which creates the list this method iterates; since
        // setBaseInfo runs on each success, a reload rebuilds the fragments and adapter.
        setFragmentInfo();
    }

    /**
     * 初始化Viewpager
     */
    private void initViewPager() {

        // Creates five pages for the same project, with type codes 1 to 5 matching tab positions 0
        // to 4.
        fragments = new ArrayList<>();
        fragments.add(DebugTypeFragment.newInstance(itemId, 1));
        fragments.add(DebugTypeFragment.newInstance(itemId, 2));
        fragments.add(DebugTypeFragment.newInstance(itemId, 3));
        fragments.add(DebugTypeFragment.newInstance(itemId, 4));
        fragments.add(DebugTypeFragment.newInstance(itemId, 5));
        FragmentPagerAdapter fragmentPagerAdapter = new DebugTypePageAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(fragmentPagerAdapter);
        // Keeps up to three pages on each side of the current one alive, so from the middle tab
        // (index 2) all four others stay attached.
        viewPager.setOffscreenPageLimit(3);
    }

    /**
     * 初始化indicator
     */
    private void initIndicator() {
        // The tab count comes from this string array, not from fragments, so its length must match
        // the five pages for each tab tap to reach its page.
        final String[] tabs = getResources().getStringArray(R.array.item_detail_debug_type);
        MagicIndicator magicIndicator = findViewById(R.id.debug_indicator);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabs.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title enlarges its text when selected; the two colors are the unselected
                // and selected text colors.
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ScalePagerTitleView(context); //使用自定义的ScalePagerTitleView
                colorTransitionPagerTitleView.setNormalColor(0xff666666);
                colorTransitionPagerTitleView.setSelectedColor(0xff5281A2);
                colorTransitionPagerTitleView.setText(tabs[index]);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager to that tab's index; the indicator then
                        // follows through the binding below.
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Wrap-content mode sizes the underline to the title text width, drawn in the same
                // color as the selected title.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(0xff5281A2);
                return indicator;
            }
        });
        // Adjust mode spreads the titles evenly across the indicator width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so swipes move the
        // underline and update the title states.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * 获取Intent数据
     */
    private void getIntentData() {
        // Missing extras leave itemId null rather than failing.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            itemId = bundle.getString("itemId");
        }

    }

    @Override
    protected String[] getPermissionArrays() {
        // Returns empty arrays, so this screen declares no runtime permissions and no tip
        // resources.
        return new String[0];
    }

    @Override
    protected int[] getPermissionInfoTips() {
        return new int[0];
    }

    /**
     * 给Fragment传递Activity的信息
     */
    private void setFragmentInfo() {
        // Hands the same unit name, level and id to every page.
        for (Fragment fragment : fragments) {
            DebugTypeFragment debugTypeFragment = (DebugTypeFragment) fragment;
            debugTypeFragment.setDebugUnitInfo(debugUnitNameString, debugUnitLevel, debugUnitId);
        }
    }

}

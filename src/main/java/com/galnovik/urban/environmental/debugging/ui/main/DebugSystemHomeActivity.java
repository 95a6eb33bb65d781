/*
 * Builds a bottom-tab home whose pages and drawer entries depend on one stored integer, and routes
 * every click through onClick. For each tab the type allows, initData adds a fragment to the pager
 * adapter and its view to mTabs, so a page index and a tab index always match; it then fills the
 * drawer list the same way. onClick checks mTabs first for page switches, then the views that open
 * other pages, the add dialog, scanning or logout. mMineOperate fills and refreshes the drawer's
 * user header and performs cache cleaning and logout.
 */
package com.galnovik.urban.environmental.debugging.ui.main;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.ui.home.briefingadd.DebugSystemBriefingAddActivity;
import com.galnovik.urban.environmental.debugging.ui.home.share.add.AddKnowledgeActivity;
import com.galnovik.urban.environmental.debugging.ui.main.dialog.DebugSystemHomeMenuAddDialog;
import com.galnovik.urban.environmental.debugging.ui.main.dialog.DebugSystemHomeMenuEnum;
import com.galnovik.urban.environmental.debugging.ui.main.fragment.debugHome.FragmentDebugSystemHome;
import com.galnovik.urban.environmental.debugging.ui.main.fragment.hr.DebugSystemHrFragment;
import com.galnovik.urban.environmental.debugging.ui.main.fragment.mine.DebugSystemMineCallback;
import com.galnovik.urban.environmental.debugging.ui.main.fragment.mine.DebugSystemMineOperate;
import com.galnovik.urban.environmental.debugging.ui.main.fragment.mine.FragmentDebugSystemMine;
import com.galnovik.urban.environmental.debugging.ui.main.fragment.operation.FragmentDebugSystemOperation;
import com.galnovik.urban.environmental.debugging.ui.main.fragment.people.DebugSystemPeopleActivity;
import com.galnovik.urban.environmental.debugging.ui.main.menu.DebugSystemHomeLeftMenuAdapter;
import com.galnovik.urban.environmental.debugging.ui.main.menu.DebugSystemHomeMenuBean;
import com.galnovik.urban.environmental.debugging.ui.mine.about.DebugSystemAboutActivity;
import com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.attendance.BaseAttendanceRecordActivity;
import com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.main.DebugSystemBusinessTripRecordActivity;
import com.galnovik.urban.environmental.debugging.ui.mine.instructions.DebugSystemInstructionsActivity;
import com.galnovik.urban.environmental.debugging.ui.mine.minebriefing.DebugSystemMineBriefingActivity;
import com.galnovik.urban.environmental.debugging.ui.mine.personalCenter.DebugSystemPersonalCenterActivity;
import com.galnovik.urban.environmental.debugging.ui.webview.DebugSystemWebViewActivity;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.BaseFragmentAdapter;
import com.mcxtzhang.indexlib.manager.ScanManager;
import com.mcxtzhang.indexlib.ui.dialog.ScanDialog;
import com.ts.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Home of the internal debug-system users. The tabs follow the system type that the entrance
 * stored in the "DEBUG_TYPE" preferences: 0 is the debug system alone (home and people tabs), 1
 * the HR system alone (O&M and HR tabs), 2 both; no stored type counts as 0. The people and mine
 * entries open their own pages (DebugSystemPeopleActivity, FragmentDebugSystemMine): the people
 * pages' children are hosted by DebugSystemPeopleActivity. The left drawer holds the user's menu.
 */
public class DebugSystemHomeActivity extends BaseActivity implements View.OnClickListener, DebugSystemMineCallback {

    /**
     * Left-menu clicks close this drawer at GravityCompat.START before the chosen entry runs.
     */
    private DrawerLayout mDlLeftMine;
    /**
     * Gets its pages only through addTab; the current page changes only through selectTab.
     */
    private NoScrollViewPager mVpNewHome;
    private TextView mTvHomeMenuDebug;
    private TextView mTvHomeMenuYw;
    private TextView mTvHomeMenuPeople;
    /**
     * The HR tab. initData shows or hides it through its container fl_home_menu_xx, not through
     * the view itself.
     */
    private TextView mTvHomeMenuXx;
    /**
     * Never added to mTabs, so a click on it opens a page instead of switching tabs.
     */
    private TextView mTvHomeMenuMine;
    /**
     * Badge written only by setHrMenuUnReadNum.
     */
    private TextView mTvHomeMenuMessageNum;
    private AppCompatImageView mRvDebugSystemMineUserImage;
    private TextView mTvDebugSystemMineName;
    private TextView mTvDebugSystemMineJob;
    private DebugSystemHomeLeftMenuAdapter mLeftMenuAdapter;
    /**
     * Stays null unless the type is 1 or 2. onLeftMenuClick and setHrMenuUnReadNum recognise the
     * approval entry by this reference, not by its label.
     */
    private DebugSystemHomeMenuBean mHrMenu;
    /**
     * Created at the end of initData. The setting, logout and cache-cleaning actions all use it,
     * so they need initData to have run first.
     */
    private DebugSystemMineOperate mMineOperate;
    /**
     * Bottom tabs in page order; a tab's index here is its page in mVpNewHome.
     */
    private final List<TextView> mTabs = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_debug_system_home;
    }

    @Override
    protected void initView() {
        mDlLeftMine = findViewById(R.id.dl_left_mine);
        mVpNewHome = findViewById(R.id.vp_new_home);
        mTvHomeMenuDebug = findViewById(R.id.tv_home_menu_debug);
        mTvHomeMenuYw = findViewById(R.id.tv_home_menu_yw);
        mTvHomeMenuPeople = findViewById(R.id.tv_home_menu_people);
        mTvHomeMenuXx = findViewById(R.id.tv_home_menu_xx);
        mTvHomeMenuMine = findViewById(R.id.tv_home_menu_mine);
        mTvHomeMenuMessageNum = findViewById(R.id.tv_debug_system_home_menu_message_num);
        // The drawer shows the left mine menu, inflated into its container.
        LinearLayoutCompat leftMenu = findViewById(R.id.ll_debug_mine_left_menu);
        // attachToRoot is true, so the inflated views become children of leftMenu. The header and
        // menu-list lookups below can only find them after this line.
        getLayoutInflater().inflate(R.layout.fragment_debug_system_mine_left, leftMenu, true);
        mRvDebugSystemMineUserImage = findViewById(R.id.rv_debug_system_mine_user_image);
        mTvDebugSystemMineName = findViewById(R.id.tv_debug_system_mine_name);
        mTvDebugSystemMineJob = findViewById(R.id.tv_debug_system_mine_job);
        RecyclerView menuList = findViewById(R.id.rcv_debug_system_main_left_menu);
        menuList.setLayoutManager(new LinearLayoutManager(this));
        mLeftMenuAdapter = new DebugSystemHomeLeftMenuAdapter();
        // Attaches the adapter to menuList; the entries arrive later through setNewData in
        // initData.
        mLeftMenuAdapter.bindToRecyclerView(menuList);
        // The address book has no page in this app.
        findViewById(R.id.fl_home_menu_address_book).setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        mTvHomeMenuDebug.setOnClickListener(this);
        mTvHomeMenuYw.setOnClickListener(this);
        mTvHomeMenuPeople.setOnClickListener(this);
        mTvHomeMenuXx.setOnClickListener(this);
        mTvHomeMenuMine.setOnClickListener(this);
        findViewById(R.id.iv_home_menu_add).setOnClickListener(this);
        findViewById(R.id.iv_debug_system_mine_setting).setOnClickListener(this);
        findViewById(R.id.iv_scan_mine).setOnClickListener(this);
        findViewById(R.id.ll_debug_system_mine_login_out).setOnClickListener(this);
        mLeftMenuAdapter.setOnItemClickListener((adapter, view, position) -> {
            mDlLeftMine.closeDrawer(GravityCompat.START);
            // The cast holds because initData puts only DebugSystemHomeMenuBean entries into the
            // adapter.
            onLeftMenuClick((DebugSystemHomeMenuBean) adapter.getData().get(position));
        });
    }

    @Override
    protected void initData() {
        // Worked cases: 2 gives pages home 0, O&M 1, HR 2; 1 gives O&M 0, HR 1; any other value,
        // including an absent one, gives home as the only page.
        int type = SPUtils.getInstance("DEBUG_TYPE").getInt("DEBUG_SYSTEM_TYPE");
        // True for every value except 1, so unknown or unset types fall back to the debug layout.
        boolean hasDebug = type != 1;
        boolean hasHr = type == 1 || type == 2;
        BaseFragmentAdapter<Fragment> adapter = new BaseFragmentAdapter<>(this);
        if (hasDebug) {
            addTab(adapter, mTvHomeMenuDebug, new FragmentDebugSystemHome());
        }
        // The two HR checks run in sequence so O&M is added before HR; the order of addTab calls
        // is the page order.
        if (hasHr) {
            addTab(adapter, mTvHomeMenuYw, new FragmentDebugSystemOperation());
        }
        if (hasHr) {
            addTab(adapter, mTvHomeMenuXx, new DebugSystemHrFragment());
        }
        // Visibility is set separately from mTabs. The people entry is shown with the debug system
        // but never becomes a pager page.
        mTvHomeMenuDebug.setVisibility(hasDebug ? View.VISIBLE : View.GONE);
        mTvHomeMenuYw.setVisibility(hasHr ? View.VISIBLE : View.GONE);
        findViewById(R.id.fl_tv_home_menu_people).setVisibility(hasDebug ? View.VISIBLE : View.GONE);
        findViewById(R.id.fl_home_menu_xx).setVisibility(hasHr ? View.VISIBLE : View.GONE);
        // Every page stays alive, so switching tabs keeps each page's state and loaded lists.
        mVpNewHome.setOffscreenPageLimit(mTabs.size());
        mVpNewHome.setAdapter(adapter);
        // Index 0 is home for types other than 1, and O&M for type 1, since the home tab is then
        // neither added nor shown.
        selectTab(0);

        // These labels are also the strings onLeftMenuClick matches, so renaming an entry here
        // needs the same change there.
        List<DebugSystemHomeMenuBean> menus = new ArrayList<>();
        if (hasDebug) {
            menus.add(new DebugSystemHomeMenuBean(R.mipmap.ic_debug_system_home_left_menu_briefing, "我的简报"));
            menus.add(new DebugSystemHomeMenuBean(R.mipmap.ic_debug_system_home_left_menu_business_trip, "出差记录"));
        }
        if (hasHr) {
            // Kept in a field so later code can find this exact entry without comparing labels.
            mHrMenu = new DebugSystemHomeMenuBean(R.mipmap.ic_debug_system_home_left_menu_approval, "人资审批");
            menus.add(mHrMenu);
        }
        menus.add(new DebugSystemHomeMenuBean(R.mipmap.ic_debug_system_home_left_menu_instructions, "使用说明"));
        menus.add(new DebugSystemHomeMenuBean(R.mipmap.ic_debug_system_home_left_menu_clean, "清理缓存"));
        menus.add(new DebugSystemHomeMenuBean(R.mipmap.ic_debug_system_home_left_menu_about, "关于"));
        mLeftMenuAdapter.setNewData(menus);
        // Built only after the drawer header views exist, since initUserInfo fills them right
        // away.
        mMineOperate = new DebugSystemMineOperate(this, this, this);
        mMineOperate.initUserInfo(mRvDebugSystemMineUserImage, mTvDebugSystemMineName, mTvDebugSystemMineJob);
    }

    /**
     * Adds one page and its tab together, so adapter order and mTabs order stay in step; call it
     * once per page, in page order.
     */
    private void addTab(BaseFragmentAdapter<Fragment> adapter, TextView tab, Fragment fragment) {
        adapter.addFragment(fragment);
        mTabs.add(tab);
    }

    /**
     * Moves the pager and marks only the tab at index as selected. With three tabs, selectTab(1)
     * selects O&M and clears home and HR.
     */
    private void selectTab(int index) {
        mVpNewHome.setCurrentItem(index);
        for (int i = 0; i < mTabs.size(); i++) {
            mTabs.get(i).setSelected(i == index);
        }
    }

    /**
     * Exposes the drawer so it can be opened or closed from outside this class.
     */
    public DrawerLayout getDrawerLayout() {
        return mDlLeftMine;
    }

    /**
     * Shows the HR approval count on the HR tab and on the drawer's approval entry; 0 hides both
     * badges.
     */
    public void setHrMenuUnReadNum(int num) {
        // The text is set even when hidden. Negative counts also hide the badge, since the test is
        // num > 0.
        mTvHomeMenuMessageNum.setText(String.valueOf(num));
        mTvHomeMenuMessageNum.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
        // Without HR there is no approval entry in the drawer, so only the tab badge changes.
        if (mHrMenu != null) {
            mHrMenu.setUnReadNum(num);
            // Redraws the whole drawer list so the approval entry shows the new count.
            mLeftMenuAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // contains compares views by identity. Tabs the type left out are not in mTabs, and their
        // ids match no branch below, so clicks on them do nothing.
        if (mTabs.contains(view)) {
            selectTab(mTabs.indexOf(view));
        } else if (id == R.id.tv_home_menu_people) {
            // The people and mine entries start pages instead of switching the pager.
            startActivity(DebugSystemPeopleActivity.class);
        } else if (id == R.id.tv_home_menu_mine) {
            startActivity(FragmentDebugSystemMine.class);
        } else if (id == R.id.iv_home_menu_add) {
            // The dialog's choice comes back through onAddMenuClick.
            DebugSystemHomeMenuAddDialog.getInstance()
                    .setListener(this::onAddMenuClick)
                    .show(getSupportFragmentManager(), null);
        } else if (id == R.id.iv_debug_system_mine_setting) {
            // The profile is reloaded only when the personal center returns RESULT_OK.
            startActivityForResult(DebugSystemPersonalCenterActivity.class, (resultCode, data) -> {
                if (resultCode == RESULT_OK) {
                    mMineOperate.initUserInfo(mRvDebugSystemMineUserImage, mTvDebugSystemMineName, mTvDebugSystemMineJob);
                }
            });
        } else if (id == R.id.iv_scan_mine) {
            // Starts a scan through ScanManager with this activity.
            ScanManager.with(this).scan();
        } else if (id == R.id.ll_debug_system_mine_login_out) {
            mMineOperate.loginOut();
        }
    }

    /**
     * Choices with no branch here are ignored.
     */
    private void onAddMenuClick(DebugSystemHomeMenuEnum menu) {
        if (menu == DebugSystemHomeMenuEnum.KNOWLEDGE) {
            startActivity(AddKnowledgeActivity.class);
        } else if (menu == DebugSystemHomeMenuEnum.BRIEFING) {
            DebugSystemBriefingAddActivity.startIntent(this, true, null, false);
        } else if (menu == DebugSystemHomeMenuEnum.PERSONNEL_REGISTRATION) {
            // Personnel registration opens the same page as the people entry.
            startActivity(DebugSystemPeopleActivity.class);
        } else if (menu == DebugSystemHomeMenuEnum.BUSINESS_TRIP) {
            startActivity(BaseAttendanceRecordActivity.class);
        }
    }

    /**
     * Every entry except approval is matched by its label, so these strings must equal the ones
     * set in initData.
     */
    private void onLeftMenuClick(DebugSystemHomeMenuBean menu) {
        String name = menu.getName();
        if ("我的简报".equals(name)) {
            startActivity(DebugSystemMineBriefingActivity.class);
        } else if ("出差记录".equals(name)) {
            startActivity(DebugSystemBusinessTripRecordActivity.class);
        } else if (menu == mHrMenu) {
            // Passes a relative path; DebugSystemWebViewActivity.start decides how it becomes a
            // full address.
            DebugSystemWebViewActivity.start(this, "/approval?goback");
        } else if ("使用说明".equals(name)) {
            startActivity(DebugSystemInstructionsActivity.class);
        } else if ("清理缓存".equals(name)) {
            // Cleans the cache in place and opens no page.
            mMineOperate.cleanDataCache();
        } else if ("关于".equals(name)) {
            startActivity(DebugSystemAboutActivity.class);
        }
    }

    /**
     * Callback from DebugSystemMineCallback; shows a ScanDialog built from the given url, with no
     * fragment tag.
     */
    @Override
    public void onScanLoginSendUserInfoSuccess(String url) {
        ScanDialog.getInstance(url).show(getSupportFragmentManager(), null);
    }
}

/*
 * Drives the main home screen. It binds the toolbar, shortcut entries and count tiles, routes taps
 * on them to other screens, and fills a five-tab pager of FragmentDebugSystemHomeNode pages.
 * initView must run before initListener and initData, since both use the fields it sets. initData
 * also asks DebugSystemHomeOperate for project statistics, which return asynchronously through
 * onResultProjectStatisticsNum to fill the count tiles, and it creates the update checker that
 * onResume runs. The host must be a DebugSystemHomeActivity, whose drawer the toolbar's left area
 * opens.
 */
package com.galnovik.urban.environmental.debugging.ui.main.fragment.debugHome;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.viewpager.widget.ViewPager;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.ProjectStatisticsBean;
import com.galnovik.urban.environmental.debugging.ui.home.briefing.DebugSystemBriefingActivity;
import com.galnovik.urban.environmental.debugging.ui.home.calculator.DebugSystemCalculatorActivity;
import com.galnovik.urban.environmental.debugging.ui.home.data.DebugSystemDataActivity;
import com.galnovik.urban.environmental.debugging.ui.home.index.DebugSystemIndexActivity;
import com.galnovik.urban.environmental.debugging.ui.home.performance.leader.DebugSystemPerformanceLeaderActivity;
import com.galnovik.urban.environmental.debugging.ui.home.performance.personal.DebugSystemPerformancePersonalActivity;
import com.galnovik.urban.environmental.debugging.ui.home.projectdebug.list.ProjectDebugHomeActivity;
import com.galnovik.urban.environmental.debugging.ui.home.ranking.DebugSystemRankingActivity;
import com.galnovik.urban.environmental.debugging.ui.home.search.DebugSystemHomeSearchActivity;
import com.galnovik.urban.environmental.debugging.ui.home.share.list.DebugSystemShareActivity;
import com.galnovik.urban.environmental.debugging.ui.home.tools.DebugSystemToolsActivity;
import com.galnovik.urban.environmental.debugging.ui.main.DebugSystemHomeActivity;
import com.galnovik.urban.environmental.debugging.ui.main.fragment.debugHome.node.FragmentDebugSystemHomeNode;
import com.galnovik.urban.environmental.debugging.ui.main.fragment.debugHome.node.HomeNodeTypeEnum;
import com.galnovik.urban.environmental.debugging.ui.main.fragment.debugHome.popup.DebugSystemHomeMorePopup;
import com.galnovik.urban.environmental.debugging.utils.CheckUpdateUtils;
import com.galnovik.urban.environmental.debugging.utils.UserUtils;
import com.mcxtzhang.indexlib.base.BaseFragment;
import com.mcxtzhang.indexlib.base.BaseFragmentAdapter;
import com.mcxtzhang.indexlib.utils.LanguageUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.ts.immersionbar.ImmersionBar;

import java.util.Locale;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * Acts as its own click listener and as the statistics callback, so both onClick and
 * onResultProjectStatisticsNum depend on the view fields bound in initView.
 */
public class FragmentDebugSystemHome extends BaseFragment<DebugSystemHomeActivity> implements View.OnClickListener, DebugSystemHomeCallback {

    private TextView mTvHomePh;
    private TextView mTvHomePerformance;
    private TextView mTvHomeTools;
    private TextView mTvHomeShare;
    private ImageView mIvHomeJb;
    private ImageView mIvHomeZl;
    private ImageView mIvHomeZb;
    private ImageView mIvHomeCalculator;
    /**
     * Each layout and text pair below is one tile and its count: the layout opens the project
     * list, and the text is filled from the statistics response.
     */
    private LinearLayout mLlHomeXmzs;
    private TextView mTvHomeXmzsNum;
    private LinearLayout mLlHomeNy;
    private TextView mTvHomeNyNum;
    private LinearLayout mLlHomeGn;
    private TextView mTvHomeGnNum;
    private LinearLayout mLlHomeHb;
    private TextView mTvHomeHbNum;
    private LinearLayout mLlHomeGw;
    private TextView mTvHomeGwNum;
    private MagicIndicator mIndicatorHome;
    private ViewPager mViewPagerHome;
    private ImageView mIvHomeToolbarRight;
    private TextView mTvHomeToolbarTitle;
    /**
     * 首页数量统计实现
     */
    private DebugSystemHomeOperate debugSystemHomeOperate;
    private Toolbar mToolbarDebugHome;
    private FrameLayout mFlTitleDebugChatListLeft;
    private ImageView mIvMoreImageView;
    /**
     * Created in initData and null until then, which the null check in onResume depends on.
     */
    private CheckUpdateUtils checkUpdateUtils;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_debug_system_home;
    }

    @Override
    protected void initView() {
        mToolbarDebugHome = findViewById(R.id.toolbar_debug_home);
        // Registers the toolbar as the immersive title bar so it sits below the status bar.
        ImmersionBar.with(this)
                .titleBar(mToolbarDebugHome)
                .init();
        mIvHomeToolbarRight = findViewById(R.id.iv_home_toolbar_right);
        mTvHomeToolbarTitle = findViewById(R.id.tv_home_toolbar_title);
        mTvHomePh = findViewById(R.id.tv_home_ph);
        mTvHomePerformance = findViewById(R.id.tv_home_performance);
        mTvHomeTools = findViewById(R.id.tv_home_tools);
        mTvHomeShare = findViewById(R.id.tv_home_share);
        mIvHomeJb = findViewById(R.id.iv_home_jb);
        mIvHomeZl = findViewById(R.id.iv_home_zl);
        mIvHomeZb = findViewById(R.id.iv_home_zb);
        mIvHomeCalculator = findViewById(R.id.iv_home_calculator);
        mLlHomeXmzs = findViewById(R.id.ll_home_xmzs);
        mTvHomeXmzsNum = findViewById(R.id.tv_home_xmzs_num);
        mLlHomeNy = findViewById(R.id.ll_home_ny);
        mTvHomeNyNum = findViewById(R.id.tv_home_ny_num);
        mLlHomeGn = findViewById(R.id.ll_home_gn);
        mTvHomeGnNum = findViewById(R.id.tv_home_gn_num);
        mLlHomeHb = findViewById(R.id.ll_home_hb);
        mTvHomeHbNum = findViewById(R.id.tv_home_hb_num);
        mLlHomeGw = findViewById(R.id.ll_home_gw);
        mTvHomeGwNum = findViewById(R.id.tv_home_gw_num);
        mIndicatorHome = findViewById(R.id.indicator_home);
        mViewPagerHome = findViewById(R.id.view_pager_home);
        mIvMoreImageView = findViewById(R.id.iv_home_toolbar_more);
        mFlTitleDebugChatListLeft = findViewById(R.id.fl_title_debug_chat_list_left);

    }

    @Override
    protected void initListener() {
        // Opens the host activity's drawer from its start edge; getAttachActivity is typed as
        // DebugSystemHomeActivity through the base class generic.
        mFlTitleDebugChatListLeft.setOnClickListener(view -> getAttachActivity().getDrawerLayout().openDrawer(GravityCompat.START));
        mTvHomePh.setOnClickListener(this);
        mTvHomePerformance.setOnClickListener(this);
        mTvHomeTools.setOnClickListener(this);
        mTvHomeShare.setOnClickListener(this);
        mIvHomeJb.setOnClickListener(this);
        mIvHomeZl.setOnClickListener(this);
        mIvHomeZb.setOnClickListener(this);
        mIvHomeCalculator.setOnClickListener(this);
        mLlHomeXmzs.setOnClickListener(this);
        mLlHomeNy.setOnClickListener(this);
        mLlHomeGn.setOnClickListener(this);
        mLlHomeHb.setOnClickListener(this);
        mLlHomeGw.setOnClickListener(this);
        // Every view registered here needs a branch in onClick; the left frame uses its own lambda
        // above instead.
        mIvHomeToolbarRight.setOnClickListener(this);
        mIvMoreImageView.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        NavigatorAdapter navigatorAdapter = new NavigatorAdapter(mViewPagerHome);
        // The title order here must match the order in which fragments are added below, because
        // tapping title i selects pager item i.
        navigatorAdapter.setTitleName(
                new String[]{
                        HomeNodeTypeEnum.ESSENTIAL.getType(),
                        HomeNodeTypeEnum.ALL.getType(),
                        HomeNodeTypeEnum.REVERSE_POWER_TRANSMISSION.getType(),
                        HomeNodeTypeEnum.IGNITION.getType(),
                        HomeNodeTypeEnum.GRID_CONNECTED.getType()
                }
        );
        BaseFragmentAdapter adapter = new BaseFragmentAdapter<>(this);
        adapter.addFragment(FragmentDebugSystemHomeNode.getInstance(HomeNodeTypeEnum.ESSENTIAL));
        adapter.addFragment(FragmentDebugSystemHomeNode.getInstance(HomeNodeTypeEnum.ALL));
        adapter.addFragment(FragmentDebugSystemHomeNode.getInstance(HomeNodeTypeEnum.REVERSE_POWER_TRANSMISSION));
        adapter.addFragment(FragmentDebugSystemHomeNode.getInstance(HomeNodeTypeEnum.IGNITION));
        adapter.addFragment(FragmentDebugSystemHomeNode.getInstance(HomeNodeTypeEnum.GRID_CONNECTED));
        mViewPagerHome.setAdapter(adapter);
        CommonNavigator navigator = new CommonNavigator(getContext());
        // Adjust mode spreads the five tabs evenly across the indicator's width instead of letting
        // them scroll.
        navigator.setAdjustMode(true);
        navigator.setAdapter(navigatorAdapter);
        mIndicatorHome.setNavigator(navigator);
        // Keeps the indicator in step with pager swipes; taps work the other way, through
        // NavigatorAdapter's click listener.
        ViewPagerHelper.bind(mIndicatorHome, mViewPagerHome);
        //首页数量
        debugSystemHomeOperate = new DebugSystemHomeOperate(this);
        // The result arrives later through onResultProjectStatisticsNum; a failed request only
        // shows a toast, so the counts keep their layout defaults.
        debugSystemHomeOperate.getProjectStatistics();
        //版本检测工具类
        checkUpdateUtils = new CheckUpdateUtils();
    }

    @Override
    public void onClick(View view) {
        // Compares the clicked view by identity against the bound fields to pick a target; a view
        // that matches none of them does nothing.
        if (mTvHomePh == view) {
            startActivity(DebugSystemRankingActivity.class);
        } else if (mTvHomePerformance == view) {
            //判断是否为管理端
            if (UserUtils.isManager()) {
                // Managers get the leader view; the else branch sends every other user to the
                // personal view.
                startActivity(DebugSystemPerformanceLeaderActivity.class);
            } else {
                startActivity(DebugSystemPerformancePersonalActivity.class);
            }
        } else if (mTvHomeTools == view) {
            startActivity(DebugSystemToolsActivity.class);
        } else if (mTvHomeShare == view) {
            startActivity(DebugSystemShareActivity.class);
        } else if (mIvHomeJb == view) {
            startActivity(DebugSystemBriefingActivity.class);
        } else if (mIvHomeZl == view) {
            startActivity(DebugSystemDataActivity.class);
        } else if (mIvHomeZb == view) {
            startActivity(DebugSystemIndexActivity.class);
        } else if (mIvHomeCalculator == view) {
            startActivity(DebugSystemCalculatorActivity.class);
        } else if (mLlHomeXmzs == view) {
            // The total tile opens the project list with no extras, unlike the four tiles below
            // it.
            startActivity(ProjectDebugHomeActivity.class);
        } else if (mLlHomeNy == view || mLlHomeHb == view) {
            Bundle bundle = new Bundle();
            // Ny and Hb share one branch and are told apart by this flag: Ny sends currentEnergy 0
            // and Hb sends 1.
            bundle.putInt("currentEnergy", mLlHomeNy != view ? 1 : 0);
            startActivity(ProjectDebugHomeActivity.class, bundle);
        } else if (mLlHomeGn == view || mLlHomeGw == view) {
            Bundle bundle = new Bundle();
            // Location follows the same pattern: Gn sends currentLocation 0 and Gw sends 1, so
            // this code never sets both keys in one bundle.
            bundle.putInt("currentLocation", mLlHomeGn != view ? 1 : 0);
            startActivity(ProjectDebugHomeActivity.class, bundle);
        } else if (mIvHomeToolbarRight == view) {
            startActivity(DebugSystemHomeSearchActivity.class);
        } else if (mIvMoreImageView == view) {
            // Builds a new popup on every tap and anchors it below the more icon.
            new DebugSystemHomeMorePopup(getContext()).showAsDropDown(mIvMoreImageView);
        }
    }

    private void changeLange() {
        String language = LanguageUtils.getAppLanguage();
        if (language.equals("zh")) {
            setLocale(Locale.US);
        } else if (language.equals("en")) {
            setLocale(Locale.SIMPLIFIED_CHINESE);
        }
        if (getActivity() != null) {
            getActivity().finish();
        }
        startActivity(new Intent(getContext(), DebugSystemHomeActivity.class));
    }

    /**
     * Changes the locale on the shared Resources configuration in place and pushes it back, so
     * strings resolved afterwards use the new locale. Views that are already inflated keep their
     * text until they are recreated. The choice is then persisted through LanguageUtils.
     */
    public void setLocale(Locale locale) {
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        config.locale = locale;
        resources.updateConfiguration(config, dm);
        //保存设置语言的类型
        LanguageUtils.saveLanguageSetting(locale);
    }

    /**
     * 项目统计数量数据回调
     *
     * @param projectStatisticsBean 项目统计数量数据
     */
    @Override
    public void onResultProjectStatisticsNum(ProjectStatisticsBean projectStatisticsBean) {
        // Guards against a null bean, a null list and an empty list; in each of these cases the
        // tiles are left as they were.
        if (projectStatisticsBean != null && projectStatisticsBean.getData() != null && projectStatisticsBean.getData().size() > 0) {
            // Only the first entry of the list is read; any further entries are ignored.
            ProjectStatisticsBean.DataBean dataBean = projectStatisticsBean.getData().get(0);
            // Maps fields to tiles: projSnum to Xmzs, enerSnum to Ny, overSnum to Gw, homeSnum to
            // Gn and protSnum to Hb. Moving a tile means changing its line here and its branch in
            // onClick.
            TextUtilsX.setText(mTvHomeXmzsNum, dataBean.getProjSnum());
            TextUtilsX.setText(mTvHomeNyNum, dataBean.getEnerSnum());
            TextUtilsX.setText(mTvHomeGwNum, dataBean.getOverSnum());
            TextUtilsX.setText(mTvHomeGnNum, dataBean.getHomeSnum());
            TextUtilsX.setText(mTvHomeHbNum, dataBean.getProtSnum());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //检测版本
        if (checkUpdateUtils != null) {
            // Runs on every resume once initData has created the checker, so each return to this
            // screen repeats the version check.
            checkUpdateUtils.checkDebugAppVersion(getAttachActivity(), false);
        }
    }
}

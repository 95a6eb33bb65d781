/*
 * Shows the HR home screen: shortcut rows, header counters, an approval badge and a tab strip with
 * one page per type. initData creates a DebugSystemHrOperate with this fragment as its callback
 * and starts login under a loading state. A successful login sets isLogin, then requests the type
 * list and the approval count. The type list feeds both the tab titles in NavigatorHrAdapter and
 * the pages in afterLogin in the same order, and each page reports counters back through a
 * listener that fills the header. onResume refreshes the badge once logged in, and retry reruns
 * login.
 */
package com.galnovik.urban.environmental.debugging.ui.main.fragment.hr;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.DebugProjectHrApprovalTotal;
import com.galnovik.urban.environmental.debugging.bean.DebugSystemHrHomeNodeBean;
import com.galnovik.urban.environmental.debugging.bean.HrHomeTypeBean;
import com.galnovik.urban.environmental.debugging.bean.HrSystemLoginBean;
import com.galnovik.urban.environmental.debugging.ui.main.DebugSystemHomeActivity;
import com.galnovik.urban.environmental.debugging.ui.main.fragment.hr.childCultivate.DebugSystemHrNodeFragment;
import com.galnovik.urban.environmental.debugging.ui.main.fragment.hr.hrSearch.DebugSystemHrSearchActivity;
import com.galnovik.urban.environmental.debugging.ui.webview.DebugSystemWebViewActivity;
import com.mcxtzhang.indexlib.base.BaseFragment;
import com.mcxtzhang.indexlib.base.BaseFragmentAdapter;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.ui.dialog.LoadingDialog;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.view.HintLayout;
import com.ts.immersionbar.ImmersionBar;
import com.ts.titlebar.OnTitleBarListener;
import com.ts.titlebar.TitleBar;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * Implementing the callback here means every request result lands on this fragment's methods; the
 * fragment is also the retry listener handed to showError.
 */
public class DebugSystemHrFragment extends BaseFragment<DebugSystemHomeActivity> implements OnTitleBarListener,
        View.OnClickListener, DebugSystemHrCallback, StatusAction, HintLayout.OnRetryListener {

    private TitleBar mTbDebugSystemHomeHr;
    private LinearLayout mLlHomeHrOrganization;
    private LinearLayout mLlHomeHrRc;
    private LinearLayout mLlHomeHrCb;
    private LinearLayout mLlHomeHrFx;
    private LinearLayout mLlHomeHrApproval;
    private LinearLayout mLlHomeHrXmzs;
    private TextView mTvHomeHrXmzsNum;
    private LinearLayout mLlHomeHrNy;
    private TextView mTvHomeHrNyNum;
    private LinearLayout mLlHomeHrGn;
    private TextView mTvHomeHrGnNum;
    private LinearLayout mLlHomeHrHb;
    private TextView mTvHomeHrHbNum;
    private LinearLayout mLlHomeHrGw;
    private TextView mTvHomeHrGwNum;
    private MagicIndicator mIndicatorHomeHr;
    private ViewPager mViewPagerHomeHr;
    private AppCompatTextView mApprovalNum;
    private FrameLayout mFlTitleDebugChatListLeft;
    /**
     * Created in initData; every request and every retry goes through it.
     */
    private DebugSystemHrOperate hrOperate;
    /**
     * Holds the last type-list failure message and is cleared on login success; onRightClick
     * compares it with a fixed message to choose between a toast and the search screen.
     */
    private String currentFailMsg;
    /**
     * Built once in initData and shared by every node page that afterLogin creates.
     */
    private LoadingDialog.Builder loading;
    /**
     * Rebuilt on each non-empty type-list response and holds the tab titles the navigator reads.
     */
    private NavigatorHrAdapter maintainingAdapter;
    /**
     * Set on login success and never cleared here; it gates the badge refresh in onResume.
     */
    private boolean isLogin = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_debug_system_hr;
    }

    @Override
    protected void initView() {
        mTbDebugSystemHomeHr = findViewById(R.id.tb_debug_system_home_hr);
        // Pads the title bar so it sits below the immersive status bar.
        ImmersionBar.with(this)
                .titleBar(mTbDebugSystemHomeHr)
                .init();
        mLlHomeHrOrganization = findViewById(R.id.ll_home_hr_organization);
        mLlHomeHrRc = findViewById(R.id.ll_home_hr_rc);
        mLlHomeHrCb = findViewById(R.id.ll_home_hr_cb);
        mLlHomeHrFx = findViewById(R.id.ll_home_hr_fx);
        mLlHomeHrApproval = findViewById(R.id.ll_home_hr_approval);
        mLlHomeHrXmzs = findViewById(R.id.ll_home_hr_xmzs);
        mTvHomeHrXmzsNum = findViewById(R.id.tv_home_hr_xmzs_num);
        mLlHomeHrNy = findViewById(R.id.ll_home_hr_ny);
        mTvHomeHrNyNum = findViewById(R.id.tv_home_hr_ny_num);
        mLlHomeHrGn = findViewById(R.id.ll_home_hr_gn);
        mTvHomeHrGnNum = findViewById(R.id.tv_home_hr_gn_num);
        mLlHomeHrHb = findViewById(R.id.ll_home_hr_hb);
        mTvHomeHrHbNum = findViewById(R.id.tv_home_hr_hb_num);
        mLlHomeHrGw = findViewById(R.id.ll_home_hr_gw);
        mTvHomeHrGwNum = findViewById(R.id.tv_home_hr_gw_num);
        mIndicatorHomeHr = findViewById(R.id.indicator_home_hr);
        mViewPagerHomeHr = findViewById(R.id.view_pager_home_hr);

        // The badge over the approval row, shown with the to-do count or hidden.
        mApprovalNum = findViewById(R.id.ll_home_hr_approval_num);
        mFlTitleDebugChatListLeft = findViewById(R.id.fl_title_debug_chat_list_left);

    }

    @Override
    protected void initListener() {
        // Opening the drawer relies on the attached activity being DebugSystemHomeActivity, as the
        // base class type parameter declares.
        mFlTitleDebugChatListLeft.setOnClickListener(v -> {
            getAttachActivity().getDrawerLayout().openDrawer(Gravity.START);

        });
        mTbDebugSystemHomeHr.setOnTitleBarListener(this);
        // Only these six rows get the click handler; the Ny, Gn, Hb and Gw rows only display
        // counters.
        mLlHomeHrOrganization.setOnClickListener(this);
        mLlHomeHrRc.setOnClickListener(this);
        mLlHomeHrCb.setOnClickListener(this);
        mLlHomeHrFx.setOnClickListener(this);
        mLlHomeHrApproval.setOnClickListener(this);
        mLlHomeHrXmzs.setOnClickListener(this);


    }

    @Override
    protected void initData() {
        hrOperate = new DebugSystemHrOperate(this);
        // The loading state lasts until showComplete runs for an empty type list or after
        // afterLogin, or until a type-list failure shows the error view; login reports success
        // inside this call, so the requests start here.
        showLoading();
        hrOperate.login();
        loading = new LoadingDialog.Builder(getContext());
    }

    @Override
    public void onLeftClick(View v) {


    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onRightClick(View v) {
        // When the last type-list failure carried exactly this message, the search screen is not
        // opened and the message is shown instead; any other message, or none, opens search.
        if ("该人员没有注册用户".equals(currentFailMsg)) {
            toast("该人员没有注册用户");
            return;
        }
        startActivity(DebugSystemHrSearchActivity.class);
    }

    @Override
    public void onClick(View view) {

        // Each shortcut row opens the web view on its own route.
        int code = view.getId();
        if (code == R.id.ll_home_hr_organization) {
            DebugSystemWebViewActivity.start(getAttachActivity(), "/organization?goback");

        } else if (code == R.id.ll_home_hr_rc) {
            DebugSystemWebViewActivity.start(getAttachActivity(), "/personnel?goback");
        } else if (code == R.id.ll_home_hr_cb) {
            DebugSystemWebViewActivity.start(getAttachActivity(), "");
        } else if (code == R.id.ll_home_hr_fx) {
            DebugSystemWebViewActivity.start(getAttachActivity(), "analysis?goback");
        } else if (code == R.id.ll_home_hr_approval) {
            DebugSystemWebViewActivity.start(getAttachActivity(), "/approval?goback");
        } else if (code == R.id.ll_home_hr_xmzs) {
            DebugSystemWebViewActivity.start(getAttachActivity(), "/homePerject?goback");
        }
    }

    @Override
    public void onLoginHrSystemSuccess(HrSystemLoginBean.DataBean dataBean) {

        // The type list and the approval count are requested independently; clearing
        // currentFailMsg lets the search button work again after a successful retry.
        hrOperate.getType();
        currentFailMsg = null;
        isLogin = true;
        hrOperate.getApprovalNum();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the badge on each return to the screen, but only after a login has succeeded.
        if (isLogin) {
            hrOperate.getApprovalNum();
        }

    }

    @Override
    public void getApprovalTotalNumSuccess(DebugProjectHrApprovalTotal debugProjectHrApprovalTotal) {
        // Results can arrive after the host activity has finished, and they are dropped then.
        if (getAttachActivity() == null || getAttachActivity().isFinishing()) {
            return;
        }
        if (debugProjectHrApprovalTotal == null
                || debugProjectHrApprovalTotal.getData() == null || debugProjectHrApprovalTotal.getData().getTodoNum() == 0) {

            mApprovalNum.setVisibility(View.INVISIBLE);
            if (debugProjectHrApprovalTotal != null && debugProjectHrApprovalTotal.getData() != null) {
                getAttachActivity().setHrMenuUnReadNum(0);
            }

        } else {

            mApprovalNum.setVisibility(View.VISIBLE);
            TextUtilsX.setText(mApprovalNum, debugProjectHrApprovalTotal.getData().getTodoNum());
            // The menu count is pushed whenever a count arrives. A missing body or a failed
            // request leaves the activity's value as it was.
            getAttachActivity().setHrMenuUnReadNum(debugProjectHrApprovalTotal.getData().getTodoNum());
        }

    }

    @Override
    public void getApprovalTotalNumFail() {
        // Any failure response hides the badge.
        mApprovalNum.setVisibility(View.INVISIBLE);
    }

    @Override
    public void getHrHomeTypeSuccess(HrHomeTypeBean hrHomeTypeBean) {
        // An empty or missing type list ends the loading state and builds no tabs.
        if (hrHomeTypeBean == null || hrHomeTypeBean.getData() == null || hrHomeTypeBean.getData().getBd_actype() == null ||
                hrHomeTypeBean.getData().getBd_actype().isEmpty()) {
            showComplete();
            return;
        }
        HrHomeTypeBean.DataBean data = hrHomeTypeBean.getData();

        // A fresh adapter on each response means a retry replaces the old titles.
        maintainingAdapter = new NavigatorHrAdapter(mViewPagerHomeHr);
        List<String> titles = new ArrayList<>();
        // Titles are taken in list order, the same order afterLogin uses for pages, so tab i
        // selects page i; for example, types [A, B] give titles {A, B} and two pages built from
        // the codes of A and B.
        for (int i = 0; i < data.getBd_actype().size(); i++) {
            titles.add(data.getBd_actype().get(i).getName());
        }
        maintainingAdapter.setTitleName(titles.toArray(new String[0]));
        afterLogin(data);
    }

    @Override
    public void getHrHomeTypeFail(String response) {
        // Kept for onRightClick; passing this to showError puts the retry handler on the hint
        // layout.
        currentFailMsg = response;
        showError(this);
    }


    @Nullable
    @Override
    public HintLayout getHintLayout() {
        // StatusAction draws the loading, complete and error states into this layout.
        return findViewById(R.id.hl_debug_system_hr);
    }

    @Override
    public void onHintLayoutRetryClick(HintLayout hintLayout) {
        // Retry reruns the whole path from login, which rebuilds both the titles and the pages.
        showLoading();
        hrOperate.login();
    }

    private void afterLogin(HrHomeTypeBean.DataBean data) {

        BaseFragmentAdapter<DebugSystemHrNodeFragment> adapter = new BaseFragmentAdapter<>(this);
        for (int i = 0; i < data.getBd_actype().size(); i++) {
            // Each page gets its type code and the shared loading builder, and receives the
            // counter listener as soon as it is created.
            DebugSystemHrNodeFragment fragment = new DebugSystemHrNodeFragment(data.getBd_actype().get(i).getCode(), loading);
            adapter.addFragment(fragment);

            getSystemHrHomeNodeBean(fragment);
        }

        // The pager gets its pages before ViewPagerHelper binds the indicator to it.
        mViewPagerHomeHr.setAdapter(adapter);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());

        commonNavigator.setAdapter(maintainingAdapter);
        mIndicatorHomeHr.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mIndicatorHomeHr, mViewPagerHomeHr);
        // Ends the loading state begun in initData or by a retry.
        showComplete();
    }

    /**
     * Node fragments that the system restores with the screen are not the ones afterLogin builds,
     * so each one gets the counters' listener when it attaches.
     */
    @Override
    public void onAttachFragment(@NonNull Fragment childFragment) {
        super.onAttachFragment(childFragment);
        if (childFragment instanceof DebugSystemHrNodeFragment) {
            getSystemHrHomeNodeBean((DebugSystemHrNodeFragment) childFragment);
        }
    }

    private void getSystemHrHomeNodeBean(DebugSystemHrNodeFragment fragment) {
        // Whichever page reports last sets all five header counters; a report with no data leaves
        // the previous numbers in place.
        fragment.getSystemHrHomeNodeBean(new DebugSystemHrNodeFragment.GetSystemHrHomeNodeBean() {
            @Override
            public void onResultNodeSuccess(DebugSystemHrHomeNodeBean debugSystemHrHomeNodeBean) {
                if (debugSystemHrHomeNodeBean.getData() != null) {
                    TextUtilsX.setText(mTvHomeHrNyNum, debugSystemHrHomeNodeBean.getData().getElectricitys());
                    TextUtilsX.setText(mTvHomeHrHbNum, debugSystemHrHomeNodeBean.getData().getEnvironments());
                    TextUtilsX.setText(mTvHomeHrGnNum, debugSystemHrHomeNodeBean.getData().getIncns());
                    TextUtilsX.setText(mTvHomeHrGwNum, debugSystemHrHomeNodeBean.getData().getOutcns());
                    TextUtilsX.setText(mTvHomeHrXmzsNum, debugSystemHrHomeNodeBean.getData().getTotals());
                }
            }
        });
    }
}

/*
 * Home screen fragment that shows department counts by category and holds the entry into the
 * operation platform. initData creates the loading dialog and both helper objects, then requests
 * the counts, and the result fills five number views. The title bar's right button opens a popup.
 * Choosing MY_PROJECT checks access and, if allowed, shows the loading dialog and runs the
 * verification module's token phase, then its switch phase, then routes to the OM main screen. The
 * loading dialog is dismissed on any failure and on final success, and the four report entries
 * only show a not-yet-open toast.
 */
package com.galnovik.urban.environmental.debugging.ui.main.fragment.operation;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.OperateDepartCountBean;
import com.galnovik.urban.environmental.debugging.ui.main.DebugSystemHomeActivity;
import com.galnovik.urban.environmental.debugging.ui.main.fragment.operation.popup.DSOperationMorePopup;
import com.mcxtzhang.indexlib.base.BaseFragment;
import com.mcxtzhang.indexlib.bean.system.SystemLoginBean;
import com.mcxtzhang.indexlib.http.om.OmHttpApi;
import com.mcxtzhang.indexlib.ui.dialog.LoadingDialog;
import com.mcxtzhang.indexlib.utils.SystemUserUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.netease.yunxin.kit.corekit.route.XKitRouter;
import com.ts.immersionbar.ImmersionBar;
import com.ts.titlebar.OnTitleBarListener;
import com.ts.titlebar.TitleBar;

public class FragmentDebugSystemOperation extends BaseFragment<DebugSystemHomeActivity>
        implements OnTitleBarListener, FragmentDebugSystemCallback,
        DebugSystemToOperationVerificationCallback, View.OnClickListener {

    private TitleBar mToolbarOperateHome;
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
    private TextView mTvDsoBudgetManagement;
    private TextView mTvDsoReportAnalysis;
    private TextView mTvDsoSpecialInspection;
    private TextView mTvDsoWeeklyAndMonthlyReportManagement;
    private FrameLayout mFlTitleDebugChatListLeft;
    /**
     * Created in initData; the callbacks below use it.
     */
    private FragmentDebugSystemOperate debugSystemOperate;
    /**
     * Created in initData; the popup handler uses it, so it is null until initData has run.
     */
    private DebugSystemToOperationVerificationModule debugSystemToOperationVerificationModule;
    /**
     * Stays shown across both verification phases; only the failure callbacks and the final
     * success dismiss it.
     */
    private LoadingDialog.Builder loading;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_debug_system_operation;
    }

    @Override
    protected void initView() {
        mToolbarOperateHome = findViewById(R.id.toolbar_operate_home);
        // Sets up the immersive status bar with the toolbar as its title bar.
        ImmersionBar.with(this).titleBar(mToolbarOperateHome).init();
        mToolbarOperateHome.setOnTitleBarListener(this);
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
        mTvDsoSpecialInspection = findViewById(R.id.tv_dso_special_inspection);
        mTvDsoWeeklyAndMonthlyReportManagement = findViewById(R.id.tv_dso_weekly_and_monthly_report_management);
        mTvDsoBudgetManagement = findViewById(R.id.tv_dso_budget_management);
        mTvDsoReportAnalysis = findViewById(R.id.tv_dso_report_analysis);
        mFlTitleDebugChatListLeft = findViewById(R.id.fl_title_debug_chat_list_left);
    }

    @Override
    protected void initListener() {
        // The left frame opens the host activity's drawer from the start edge. The cast requires
        // the fragment to be attached to DebugSystemHomeActivity.
        mFlTitleDebugChatListLeft.setOnClickListener(v->{
            ((DebugSystemHomeActivity)getAttachActivity()).getDrawerLayout().openDrawer(Gravity.START);
        });
        // All four report entries share onClick, which shows the same not-yet-open toast.
        mTvDsoSpecialInspection.setOnClickListener(this);
        mTvDsoWeeklyAndMonthlyReportManagement.setOnClickListener(this);
        mTvDsoBudgetManagement.setOnClickListener(this);
        mTvDsoReportAnalysis.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        loading = new LoadingDialog.Builder(getContext());
        debugSystemOperate = new FragmentDebugSystemOperate(this);
        debugSystemToOperationVerificationModule = new DebugSystemToOperationVerificationModule(this);
        // Count loading starts each time initData runs; results come back to the
        // FragmentDebugSystemCallback methods below.
        debugSystemOperate.getOperateDepartCount();
    }

    @Override
    public void onTitleClick(View view) {

    }

    @Override
    public void onLeftClick(View v) {
    }

    @Override
    public void onRightClick(View view) {
        DSOperationMorePopup morePopup = new DSOperationMorePopup(getContext())
                .setListener(menu -> {
                    // Only MY_PROJECT is handled; any other menu value does nothing.
                    switch (menu) {
                        case MY_PROJECT:
                            //第一步 先做判断登录后用户信息判断是否有操作维护系统的访问权限  若有进行下一步  没有飘字提示
                            //在SystemLoginBean.ObjectBean.AppListVoBean  类中有一个AppName 字段可以作为判断条件的字段 用法如下
                            // 1.用户信息存在SystemUserUtils中的UserInfo中
                            //2.取出来判断一下AppName     若是AppName中包含了“数字化运维管控平台”   则说明有操作权限 否则不允许

                            SystemLoginBean.ObjectBean userInfo = SystemUserUtils.getUserInfo();
                            // A missing user info or a missing app list counts as no access.
                            if(userInfo!=null&&userInfo.getAppListVo()!=null){
                                boolean haveOpration = userInfo.getAppListVo().stream().anyMatch(appListVoBean -> appListVoBean.getAppName() != null && appListVoBean.getAppName().contains("数字化运维管控平台"));
                                // Access also requires the OM host to contain "omp". A user who
                                // has the app still gets the no-access toast if the host lacks it.
                                if(haveOpration&&OmHttpApi.HOST.contains("omp")){
                                    //如果有权限     则先获取访问令牌
                                    loading.show();
                                    debugSystemToOperationVerificationModule.obtainAccessTokens();
                                }else{
                                    toast("没有数字化运维平台管控权限");
                                }
                            }else{
                                toast("没有数字化运维平台管控权限");
                            }
                            break;
                    }
                });
        // The popup opens below the title bar's right view.
        morePopup.showAsDropDown(mToolbarOperateHome.getRightView());
    }

    @Override
    public void onResultOperateDepartCountSuccess(OperateDepartCountBean bean) {
        // A null bean or null data leaves the previous numbers on screen. Otherwise each count is
        // written to its own TextView through TextUtilsX.
        if (bean != null) {
            if (bean.getData() != null) {
                OperateDepartCountBean.DataBean dataBean = bean.getData();
                TextUtilsX.setText(mTvHomeXmzsNum, dataBean.getAll());
                TextUtilsX.setText(mTvHomeNyNum, dataBean.getEnergy());
                TextUtilsX.setText(mTvHomeHbNum, dataBean.getEnvironmental());
                TextUtilsX.setText(mTvHomeGnNum, dataBean.getDomestic());
                TextUtilsX.setText(mTvHomeGwNum, dataBean.getAbroad());
            }
        }
    }

    @Override
    public void onResultOperateDepartCountFail(String reason) {
        toast(reason);
    }

    @Override
    public void onObtainingAccessTokenSuccess() {
        // The token phase is done, so the switch phase starts while the loading dialog stays up.
        debugSystemToOperationVerificationModule.changeSystemToOperation();
    }

    @Override
    public void onObtainingAccessTokenFailed(String reason) {
        // A failure in either the refresh, authorize or login step dismisses the dialog and shows
        // the message as a toast.
        loading.dismiss();
        toast(reason);
    }



    @Override
    public void onChangeSystemToOperationSuccess() {
        // On success the dialog is dismissed, then the app routes by key to the OM main screen
        // with KEY_IS_GROUP_TO_OM set to true.
        loading.dismiss();
        //进入生产管理平台
        XKitRouter.withKey("PATH_OM_MAIN_ACTIVITY")
                .withContext(requireContext())
                .withParam("KEY_IS_GROUP_TO_OM", true)
                .navigate();
    }

    @Override
    public void onChangeSystemToOperationFailed(String reason) {
        loading.dismiss();
        toast(reason);
    }

    @Override
    public void onClick(View v) {
        toast("功能暂未开放");
    }


}

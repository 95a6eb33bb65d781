/*
 * Hosts the operations-and-maintenance home screen: a three-page pager (schedule, workbench, mine)
 * switched by three menu views, plus an add button that opens a quick-action menu dialog. Each
 * view in menuList has the same index as its fragment in the pager, so onClick maps a tapped view
 * to its page and highlights only that view. Dialog choices go to onMenuItemClick, which either
 * opens a web page at once or asks OmMainOperate to check a precondition first. OmMainOperate
 * reports back through the OmMainCallback methods here, which show or dismiss the loading dialog,
 * toast errors and finally open the target screen.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.main;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.galnovik.urban.environmental.operationmaintenance.R;
import com.galnovik.urban.environmental.operationmaintenance.ui.main.dialog.OmHomeMenuAddDialog;
import com.galnovik.urban.environmental.operationmaintenance.ui.main.dialog.OmHomeMenuClickListener;
import com.galnovik.urban.environmental.operationmaintenance.ui.main.dialog.OmHomeMenuEnum;
import com.galnovik.urban.environmental.operationmaintenance.ui.main.fragment.mine.OmMineFragment;
import com.galnovik.urban.environmental.operationmaintenance.ui.main.fragment.schedule.OmScheduleFragment;
import com.galnovik.urban.environmental.operationmaintenance.ui.main.fragment.workbench.OmWorkbenchFragment;
import com.galnovik.urban.environmental.operationmaintenance.ui.main.startWork.OmStartWorkActivity;
import com.galnovik.urban.environmental.operationmaintenance.ui.mine.setting.OmSettingActivity;
import com.galnovik.urban.environmental.operationmaintenance.ui.webview.OmWebViewActivity;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.BaseFragmentAdapter;
import com.mcxtzhang.indexlib.ui.dialog.LoadingDialog;
import com.mcxtzhang.indexlib.utils.BadgeUtils;
import com.mcxtzhang.indexlib.utils.ContextHelper;
import com.mcxtzhang.indexlib.utils.GlobalUserInfoUtils;
import com.mcxtzhang.indexlib.utils.TimeUtils;
import com.mcxtzhang.indexlib.utils.UpdateUtil;
import com.tencent.bugly.Bugly;
import com.ts.toast.ToastUtils;
import com.ts.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Summary: 运维模块主页
 */
public class OmMainActivity extends BaseActivity implements View.OnClickListener,
        OmHomeMenuClickListener, OmMainCallback {

    /**
     * Holds the three fragments added in initData; in this class the page is changed only through
     * onClick.
     */
    private NoScrollViewPager mVpOmHome;
    /**
     * Menu views in the same order as the pager's fragments (schedule, workbench, mine); onClick
     * relies on view i of this list matching page i.
     */
    private final List<View> menuList = new ArrayList<>();
    private ImageView mIvOmHomeMenuAdd;
    /**
     * Time of the last back press that showed the exit hint; onKeyDown exits if the next back
     * press comes within 2000 ms of it.
     */
    private long clickMillis;
    /**
     * Built in initData and used by onRequestStart and onRequestFinish, so those callbacks must
     * not run before initData.
     */
    public LoadingDialog.Builder loading;
    private OmMainOperate mainOperate;
    /**
     * True when the launching intent's extras carry KEY_IS_GROUP_TO_OM; it is also published
     * through GlobalUserInfoUtils and makes onKeyDown skip the double-press exit.
     */
    private boolean fromGroup;
    private String time;
    private TextView mMessageUnReadNum;
    private ImageView mIvImg;//图片

    @Override
    protected int getLayoutId() {
        return R.layout.activity_om_main;
    }

    @Override
    protected void initView() {
        mVpOmHome = findViewById(R.id.vp_om_home);
        // Keeps one page on each side of the current one alive; with three pages, showing the
        // middle page keeps all three.
        mVpOmHome.setOffscreenPageLimit(1);
        mIvOmHomeMenuAdd = findViewById(R.id.iv_om_home_menu_add);
        menuList.add(findViewById(R.id.tv_om_home_menu_schedule));
        menuList.add(findViewById(R.id.tv_om_home_menu_workbench));
        menuList.add(findViewById(R.id.tv_om_home_menu_mine));
        mMessageUnReadNum = findViewById(R.id.tv_om_home_menu_message_num);
        mIvImg = findViewById(R.id.iv_img);
        // Made visible here only when the stored image_gone flag is false, which is also the
        // default; the tap handler in initListener stores true.
        boolean imageGone = SPUtils.getInstance().getBoolean("image_gone", false);
        if (!imageGone) {
            mIvImg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListener() {
        // All menu views and the add button share this activity's onClick, which tells them apart
        // by object identity.
        for (View v : menuList) v.setOnClickListener(this);
        mIvOmHomeMenuAdd.setOnClickListener(this);
        mIvImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the dismissal before hiding the image, so initView does not make it
                // visible again on a later launch.
                SPUtils.getInstance().put("image_gone", true);
                mIvImg.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void initData() {

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            fromGroup = bundle.getBoolean("KEY_IS_GROUP_TO_OM");
        }
        GlobalUserInfoUtils.setFromGroup(fromGroup);
        loading = new LoadingDialog.Builder(this);
        // Passes this activity both as the owner and as the OmMainCallback, so request results
        // come back to the callback methods below.
        mainOperate = new OmMainOperate(this, this);
        Bugly.init(ContextHelper.getAppContext(), getString(R.string.om_bugly_app_id), false);
        time = TimeUtils.getCurrentTime("yyMMdd");
        // The order of addFragment calls fixes the page indices (0 schedule, 1 workbench, 2 mine),
        // and this order must match menuList.
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(this);
        adapter.addFragment(new OmScheduleFragment());
        adapter.addFragment(new OmWorkbenchFragment());
        adapter.addFragment(new OmMineFragment());
        mVpOmHome.setAdapter(adapter);
        // Selects the start tab after the adapter is set, so the page and its highlight agree at
        // start: the workbench when the settings' workbench switch (切换工作台) is on, else the
        // schedule.
        boolean workbench = Boolean.parseBoolean(SPUtils.getInstance(OmSettingActivity.SP_NAME).getString(OmSettingActivity.CHECKED));
        onClick(menuList.get(workbench ? 1 : 0));

        UpdateUtil.checkVersionInfo(OmMainActivity.this, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears notification badges each time the screen returns to the foreground.
        BadgeUtils.getInstance().clearNotificationMessages();

        //初始化
        mainOperate.updateUserInfo();
        mainOperate.updatePermissions();
        mainOperate.getPermission();

    }

    @Override
    public void onClick(View v) {
        // Opens the quick-action dialog with this activity as its item listener; the null argument
        // means the dialog is shown without a fragment tag.
        if (v == mIvOmHomeMenuAdd) {
            OmHomeMenuAddDialog.getInstance().setListener(this)
                    .show(getSupportFragmentManager(), null);
        } else {
            // For a menu view, this shows the page at its index and marks only that view selected;
            // tapping the workbench view (index 1) calls setCurrentItem(1), selects view 1 and
            // deselects views 0 and 2. A view that is not in menuList clears every highlight and
            // leaves the page unchanged.
            for (int i = 0; i < menuList.size(); i++) {
                if (v == menuList.get(i)) {
                    mVpOmHome.setCurrentItem(i);
                    menuList.get(i).setSelected(true);
                } else {
                    menuList.get(i).setSelected(false);
                }
            }
        }
    }

    @Override
    public void onMenuItemClick(OmHomeMenuEnum type) {
        // Leave, meeting, shift, to-do and business trip open a web page by path at once. Punch
        // first requests location permissions and card first checks the remaining card
        // replacements; both go on through onCheckResultStartActivity. Any other value does
        // nothing.
        switch (type) {
            case PUNCH:
                mainOperate.checkPermission(this);
                break;
            case ASK_FOR_LEAVE:
                OmWebViewActivity.start(this, "/newLeave");
                break;
            case ON_BUSINESS_TRIP:
                OmWebViewActivity.start(this, "/newTraver");
                break;
            case MEETING:
                OmWebViewActivity.start(this, "/addNewMetting");
                break;
            case CARD:
                // Passes the type along so the success path can send it back to
                // onCheckResultStartActivity.
                mainOperate.checkCardReplacementNum(type);
                break;
            case SHIFT: //调班
                OmWebViewActivity.start(this, "/shiftAdjustment");
                break;
            case WAIT_WORK: //待办
                OmWebViewActivity.start(this, "/addSchedulePlan?jumpType=1");
                break;
        }
    }

    /**
     * Summary: 双击返回退出程序
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //如果是从第三方界面进来的话 直接关闭即可 不执行退出程序
        if (fromGroup) {
            return super.onKeyDown(keyCode, event);
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // clickMillis starts at 0, so the first press always takes the else branch. For
            // example, a press at time t sets the timer and shows the toast; a second press at
            // t+1500 ends the process through System.exit(0), while one at t+2500 only resets the
            // timer and shows the toast again. Both presses are consumed by returning true.
            if (System.currentTimeMillis() - clickMillis < 2000) {
                System.exit(0);
            } else {
                clickMillis = System.currentTimeMillis();
                ToastUtils.show("再按一次退出程序");
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**************************回调界面**********************/


    /**
     * Summary: 网络请求开始
     */
    @Override
    public void onRequestStart() {
        loading.show();
    }

    /**
     * Summary: 网络请求结束
     */
    @Override
    public void onRequestFinish() {
        loading.dismiss();
    }

    /**
     * Summary: 请求失败时的提示
     */
    @Override
    public void onRequestError(String msg) {
        toast(msg);
    }

    /**
     * Summary: 跳转到Activity
     */
    @Override
    public void onCheckResultStartActivity(OmHomeMenuEnum type) {
        // Punch opens the native clock-in screen, and business trip and card open their web pages;
        // any other type goes through the switch without any action.
        switch (type) {
            /** 其他{请假，调班}的添加公用外部界面 */
            case PUNCH: //打卡
                startActivity(OmStartWorkActivity.class);
                break;
            case ON_BUSINESS_TRIP: //出差
                OmWebViewActivity.start(this, "/newTraver");
                break;
            case CARD: //补卡
                OmWebViewActivity.start(this, "/cardReplacement");
                break;
        }
    }

    public void changeToHomeMenu() {
        // Looks up the schedule view by id and sends it through onClick, which switches to page 0
        // and moves the highlight there; it is public, so other code that holds this activity can
        // call it.
        onClick(findViewById(R.id.tv_om_home_menu_schedule));
    }

}

/*
 * Entrance screen shown after the system-level login. It reads the stored user info, shows one
 * tile for each recognised app (purchase, debug or HR, operation and maintenance) and keeps that
 * app's entry in a field. A tile click starts a login through SystemMoudleJumpOperate, with this
 * activity as the callback. The callback methods then route to that subsystem's home screen or
 * dismiss the loading dialog. The app entries, mDebugSystemType and loadingDialog are shared
 * between the setup methods, the click handlers and the callbacks. loadingDialog is created in
 * initData and is only used from clicks and callbacks.
 */
package com.galnovik.urban.environmental.protection.entrance;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NotificationUtils;
import com.blankj.utilcode.util.SPUtils;
import com.galnovik.bttenlibrary.util.SharePreferenceUtils;
import com.galnovik.urban.environmental.debugging.bean.DebugImInfoBean;
import com.galnovik.urban.environmental.debugging.bean.HrSystemLoginBean;
import com.galnovik.urban.environmental.debugging.bean.LoginResultBean;
import com.galnovik.urban.environmental.debugging.externalui.home.ExternalHomePhaseIIActivity;
import com.galnovik.urban.environmental.debugging.http.HttpManager;
import com.galnovik.urban.environmental.debugging.ui.login.DebugSystemLoginCallback;
import com.galnovik.urban.environmental.debugging.ui.login.DebugSystemLoginOperate;
import com.galnovik.urban.environmental.debugging.ui.main.DebugSystemHomeActivity;
import com.galnovik.urban.environmental.debugging.utils.UserUtils;
import com.galnovik.urban.environmental.operationmaintenance.ui.login.OmLoginCallback;
import com.galnovik.urban.environmental.operationmaintenance.ui.login.OmLoginOperate;
import com.galnovik.urban.environmental.operationmaintenance.ui.main.OmMainActivity;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.callback.SystemMoudleCallback;
import com.galnovik.urban.environmental.protection.operate.SystemMoudleJumpOperate;
import com.galnovik.urban.environmental.purchase.bean.LoginBean;
import com.galnovik.urban.environmental.purchase.ui.login.AcModifyPwd;
import com.galnovik.urban.environmental.purchase.ui.supplier.item.AcItemInfo;
import com.galnovik.urban.environmental.purchase.utils.JPushSetAlias;
import com.galnovik.urban.environmental.purchase.utils.PurchaseUserUtils;
import com.galnovik.urban.environmental.purchase.view.wheel.picker.OptionPicker;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.BaseDialog;
import com.mcxtzhang.indexlib.bean.om.OperationMaintenanceLoginBean;
import com.mcxtzhang.indexlib.bean.system.SystemLoginBean;
import com.mcxtzhang.indexlib.bean.system.SystemRefreshBean;
import com.mcxtzhang.indexlib.http.HttpCallBack;
import com.mcxtzhang.indexlib.http.om.OmHttpApi;
import com.mcxtzhang.indexlib.http.system.SystemHttpUtils;
import com.mcxtzhang.indexlib.http.system.SystemLoginEnum;
import com.mcxtzhang.indexlib.ui.dialog.LoadingDialog;
import com.mcxtzhang.indexlib.ui.dialog.MessageDialog;
import com.mcxtzhang.indexlib.utils.GlobalUserInfoUtils;
import com.mcxtzhang.indexlib.utils.SystemUserUtils;
import com.ts.toast.ToastUtils;
import com.galnovik.bttenlibrary.base.Constant;

/**
 * @Description: 系统
 */
public class SystemEntranceActivity extends BaseActivity implements View.OnClickListener,
        SystemMoudleCallback, OmLoginCallback, DebugSystemLoginCallback {


    /**
     * Tile views. initView only ever makes them VISIBLE, so a tile with no matching app keeps
     * whatever visibility the layout gives it.
     */
    private LinearLayoutCompat mPurchaseLayout;
    private LinearLayoutCompat mDebugLayout;
    private LinearLayoutCompat mOperationLayout;

    /**
     * Stored system login info. When it is null, initView returns early, and every go-to method
     * and the HR branch do nothing.
     */
    private SystemLoginBean.ObjectBean objectBean;

    /**
     * Each entry is taken from the app list in initView. Each stays null when no matching app
     * exists, which the go-to methods check before logging in.
     */
    private SystemLoginBean.ObjectBean.AppListVoBean debugListBean;
    private SystemLoginBean.ObjectBean.AppListVoBean operationListBean;
    private SystemLoginBean.ObjectBean.AppListVoBean purchaseListBean;

    private SystemMoudleJumpOperate systemMoudleJumpOperate;
    /**
     * Builder for the loading dialog. It is shown before each subsystem login and dismissed or
     * turned into an error by the success and failure callbacks.
     */
    private LoadingDialog.Builder loadingDialog;
    /**
     * Role picker for the purchase system. The purchase login starts only after an option is
     * picked.
     */
    private OptionPicker picker;
    /**
     * Index of the picked purchase role; -1 means none. initData restores it from the
     * "login_character" preference.
     */
    private int currIndex = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_entrance;
    }

    @Override
    protected void initView() {
        mPurchaseLayout = findViewById(R.id.purchase_system_entrance);
        mDebugLayout = findViewById(R.id.debug_system_entrance);
        mOperationLayout = findViewById(R.id.operation_maintenance_entrance);

        // If there is no user or the app list is empty, the method returns early. No token is
        // installed, no tile is shown and mDebugSystemType is not persisted.
        objectBean = SystemUserUtils.getUserInfo();
        if (objectBean == null || objectBean.getAppListVo().isEmpty()) return;

        // Installs the app access token in the system HTTP headers and the global user info, so
        // the subsystem logins started from the tiles carry it.
        SystemHttpUtils.initLoginHeaders(objectBean.getAppAccessToken());
        GlobalUserInfoUtils.setAppAccessToken(objectBean.getAppAccessToken());

        // Each entry goes to the first branch whose label its name contains. A later entry of the
        // same kind overwrites an earlier one. For example, a list of [debug, HR] sets
        // mDebugSystemType to 0, then 1, and the check after the loop turns it into 2.
        for (int i = 0; i < objectBean.getAppListVo().size(); i++) {
            if (objectBean.getAppListVo().get(i).getAppName().contains("调试系统")) {
                debugListBean = objectBean.getAppListVo().get(i);
                mDebugLayout.setVisibility(View.VISIBLE);
                isDebugSystem = true;
                mDebugSystemType = 0;
            } else if (objectBean.getAppListVo().get(i).getAppName().contains("工业互联网") && OmHttpApi.HOST.contains("iip")) {
                operationListBean = objectBean.getAppListVo().get(i);
                mOperationLayout.setVisibility(View.VISIBLE);
                GlobalUserInfoUtils.setOperationLoginInfoData(operationListBean.getClient_id(),
                        operationListBean.getRedirect_uri());
            } else if (objectBean.getAppListVo().get(i).getAppName().contains("数字化运维管控平台") && OmHttpApi.HOST.contains("omp")) {
                operationListBean = objectBean.getAppListVo().get(i);
                mOperationLayout.setVisibility(View.VISIBLE);
                GlobalUserInfoUtils.setOperationLoginInfoData(operationListBean.getClient_id(),
                        operationListBean.getRedirect_uri());
            } else if (objectBean.getAppListVo().get(i).getAppName().contains("采购管理系统")) {
                purchaseListBean = objectBean.getAppListVo().get(i);
                mPurchaseLayout.setVisibility(View.VISIBLE);
            } else if (objectBean.getAppListVo().get(i).getAppName().contains("人力资源系统")) {
                hrListBean = objectBean.getAppListVo().get(i);
                mDebugLayout.setVisibility(View.VISIBLE);
                isHrSystem = true;
                mDebugSystemType = 1;
            }
        }


        // With both debug and HR present, the type is 2 whatever their order in the list.
        if(isDebugSystem&&isHrSystem){
            mDebugSystemType = 2;
        }

        // Persists the type in the "DEBUG_TYPE" preferences so that code outside this activity can
        // read which of the two systems exist.
        SPUtils.getInstance("DEBUG_TYPE").put("DEBUG_SYSTEM_TYPE",mDebugSystemType);
    }

    @Override
    protected void initListener() {
        mPurchaseLayout.setOnClickListener(this);
        mDebugLayout.setOnClickListener(this);
        mOperationLayout.setOnClickListener(this);
    }

    private SystemLoginBean.ObjectBean.AppListVoBean hrListBean;

    @Override
    protected void initData() {
        loadingDialog = new LoadingDialog.Builder(this);

        // Prompts only while notifications are off and the user has not declined before. Cancel
        // stores NOTIFICATIONS as true, which stops future prompts. Confirm stores nothing, so the
        // prompt returns next launch if notifications are still off.
        if (!NotificationUtils.areNotificationsEnabled() &&
                !SPUtils.getInstance().getBoolean(NOTIFICATIONS)) {
            new MessageDialog.Builder(this)
                    .setTitle("打开推送通知")
                    .setMessage("打开通知将会在第一时间获取系统通知信息")
                    .setCancel("不需要")
                    .setConfirm("去开启")
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            gotoSet();
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                            SPUtils.getInstance().put(NOTIFICATIONS, true);
                        }
                    })
                    .show();
        }

        // Options come from the ac_login_character string array. The picked index is turned into a
        // role id by getCharacterId.
        picker = new OptionPicker(this,
                getResources().getStringArray(R.array.ac_login_character));
        setPickerStyle(picker);
        // Restores the last role index. onPurchaseMoudleLoginSuccess resets this preference to -1,
        // so after a purchase login no preselection remains.
        currIndex = SharePreferenceUtils.getValueByint("login_character",-1);
        if (currIndex != -1) {
            picker.setSelectedIndex(currIndex);
        }
        // When the KEY_NEED_CHANGE_SYSTEM flag is set, the login token is refreshed. This activity
        // implements onRefreshSuccess and onRefreshFail to store the new tokens or send the user
        // back to the login screen.
        boolean needChange = getBoolean("KEY_NEED_CHANGE_SYSTEM");
        if(needChange) {
            new SystemMoudleJumpOperate(this).refreshLoginToken();
        }

    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // The purchase tile only opens the picker. The loading dialog is shown later, in the
        // picker listener.
        if (viewId == R.id.purchase_system_entrance) {
            goToPurchaseSystem();
        } else if (viewId == R.id.debug_system_entrance) {
            loadingDialog.setMessage("登录中，请稍后").show();
            goToDebugSystem();
        } else if (viewId == R.id.operation_maintenance_entrance) {
            loadingDialog.setMessage("登录中，请稍后").show();
            goToOperationSystem();
        }
    }

    public static final String NOTIFICATIONS = "NOTIFICATIONS";


    /**
     * Opens the notification settings in the form each API level accepts. API 26 and up use
     * EXTRA_APP_PACKAGE. API 21 to 25 use the "app_package" and "app_uid" extras. Older versions
     * fall back to the app details page. NEW_TASK is set on the intent.
     */
    private void gotoSet() {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        } else if (Build.VERSION.SDK_INT >= 21) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onLoginSuccess() {
        // Finishes every other activity before opening the operation main screen, so the back
        // stack holds only the new screen.
        ActivityUtils.finishOtherActivities(SystemEntranceActivity.class);
        startActivityFinish(OmMainActivity.class);
    }

    @Override
    public void onOperationMoudleLoginSuccess(OperationMaintenanceLoginBean operationMaintenanceLoginBean) {
        // Passes the loading dialog to OmLoginOperate, which handles the result data with this
        // activity as its callback. onLoginSuccess and onLoginFail are the callback methods that
        // follow.
        if (loadingDialog == null) return;
        OmLoginOperate omLoginOperate = new OmLoginOperate(this, this);
        omLoginOperate.handLoginResultDataForModule(operationMaintenanceLoginBean, loadingDialog, false);
    }

    /**
     * 调试系统登录回调
     */
    @Override
    public void debugSystemLoginSuccess() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Routes by the internal flag: 0 opens the internal debug home and sets HRVERSION, and 1
        // opens the external home. Any other value leaves the user here with the dialog already
        // dismissed.
        LoginResultBean.DataBean userInfo = UserUtils.getUserInfo();
        if (userInfo == null) {
            toast("用户信息获取失败");
            return;
        }
        if (userInfo.getInternal() == 0) {
            SPUtils.getInstance().put("HRVERSION", true);
            startActivityFinish(DebugSystemHomeActivity.class);
        } else if (userInfo.getInternal() == 1) {
            startActivityFinish(ExternalHomePhaseIIActivity.class);
        }
    }

    @Override
    public void debugSystemLoginFail() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDebugMoudleLoginSuccess(LoginResultBean loginResultBean) {
        // Second stage of the debug login. The module login result is handed to
        // DebugSystemLoginOperate, with this activity passed as its callback, which has
        // debugSystemLoginSuccess and debugSystemLoginFail.
        DebugSystemLoginOperate debugSystemLoginOperate = new DebugSystemLoginOperate(this, this);
        debugSystemLoginOperate.debugSystemModuleLoginWithPassword(loginResultBean);

    }

    @Override
    public void onPurchaseMoudleLoginSuccess(LoginBean loginBean) {
        /**
         * 保存登录成功后返回的信息
         */
        PurchaseUserUtils.getInstance().setLoginBean(loginBean);
        /**
         * 设置极光别名
         */
        Intent serviceIntent = new Intent(this, JPushSetAlias.class);
        serviceIntent.putExtra("activity_str", PurchaseUserUtils.getInstance().getLoginBean().getUid());
        startService(serviceIntent);
        SharePreferenceUtils.logOutAccount();
        SharePreferenceUtils.savePreferences("login_character", -1);
        SharePreferenceUtils.savePreferences("login_remember", false);
        SharePreferenceUtils.savePreferences("login_remember_agreement", false);
        SharePreferenceUtils.savePreferences("login_auto", true);
        SharePreferenceUtils.savePreferences("systemCode", Constant.BUY_SYSTEM);
        SharePreferenceUtils.savePreferences("lastLoginSystem", Constant.BUY_SYSTEM);
        // An is_pass of "0" sends the user to change the password first. Otherwise suppliers get
        // the supplier item screen and everyone else the purchase item screen.
        if ("0".equals(loginBean.getIs_pass())) {
            startActivityFinish(AcModifyPwd.class);
        } else if (PurchaseUserUtils.getInstance().isSupplier()) {
            startActivityFinish(AcItemInfo.class);
        } else {
            startActivityFinish(com.galnovik.urban.environmental.purchase.ui.purchase.item.AcItemInfo.class);
        }
    }

    @Override
    public void onHrMoudleLoginSuccess(HrSystemLoginBean loginBean) {
        // With HR only (type 1), it logs in to IM with the stored account and then opens the debug
        // home. With both systems (type 2), the HR login is followed by a debug login, whose
        // result comes back through onDebugMoudleLoginSuccess. Types 0 and -1 do nothing here.
        if(mDebugSystemType ==1){
            HttpManager.loginToIm(SystemUserUtils.getLoginInfo().getAccount(), new HttpCallBack<DebugImInfoBean>(DebugImInfoBean.class) {
                @Override
                public void onRequestSucceed(DebugImInfoBean bean) {
                    // IM info is stored only when the response has data. Navigation to the home
                    // screen happens either way.
                    if (bean != null && bean.getData() != null) {
                        UserUtils.setImInfo(bean.getData(), "");
                    }
                    SharePreferenceUtils.savePreferences("lastLoginSystem", Constant.DEBUG_SYSTEM);
                    SharePreferenceUtils.savePreferences("lastLoginSystem", Constant.DEBUG_SYSTEM);
                    SPUtils.getInstance().put("HRVERSION", true);
                    startActivityFinish(DebugSystemHomeActivity.class);
                }

                @Override
                public void onRequestFail(String errorMsg) {
                    // An IM login failure shows the message in the loading dialog and keeps the
                    // user on this screen.
                    loadingDialog.showError(errorMsg);
                }
            });
        }else if(mDebugSystemType == 2) {
            if(objectBean!= null && debugListBean != null) {
                SystemMoudleJumpOperate systemMoudleJumpOperate = new SystemMoudleJumpOperate(SystemEntranceActivity.this,debugListBean,SystemEntranceActivity.this);
                systemMoudleJumpOperate.loginToSystem(debugListBean,SystemLoginEnum.DEBUG,-1);
            }
        }
    }

    @Override
    public void onRefreshSuccess(SystemRefreshBean refreshBean) {
        // New tokens are accepted only when the response, its object and both tokens are non-null.
        // They are then stored and installed the same way initView installs the stored token.
        if (refreshBean != null && refreshBean.getObject() != null
        && refreshBean.getObject().getAppRefreshToken() != null
        && refreshBean.getObject().getAppAccessToken() != null) {
            SystemUserUtils.setUserToken(refreshBean.getObject().getAppAccessToken());
            SystemUserUtils.setUserRefreshToken(refreshBean.getObject().getAppRefreshToken());
            SystemHttpUtils.initLoginHeaders(refreshBean.getObject().getAppAccessToken());
            GlobalUserInfoUtils.setAppAccessToken(refreshBean.getObject().getAppAccessToken());
        } else {
            // Any missing part counts as an expired login. Every other activity is closed and the
            // user is sent back to SystemLoginActivity, the same as in onRefreshFail.
            ToastUtils.show("登录超期，请重新登录");
            ActivityUtils.finishOtherActivities(SystemEntranceActivity.class);
            startActivityFinish(SystemLoginActivity.class);
        }
    }

    @Override
    public void onRefreshFail(String errorMsg) {
        ToastUtils.show("登录超期，请重新登录");
        ActivityUtils.finishOtherActivities(SystemEntranceActivity.class);
        startActivityFinish(SystemLoginActivity.class);
    }

    @Override
    public void onLoginFail() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    private void goToOperationSystem() {
        // Does nothing unless initView found an operation app matching the host.
        if (objectBean == null || operationListBean == null) return;
        SystemMoudleJumpOperate systemMoudleJumpOperate = new SystemMoudleJumpOperate(this,operationListBean,this);
        systemMoudleJumpOperate.loginToSystem(operationListBean, SystemLoginEnum.OPERATION, 58);
    }

    private boolean isDebugSystem = false;

    private boolean isHrSystem = false;

    /**
     * -1：既不是人力资源系统，也不是调试系统
     * 0：是调试系统
     * 1：是人力资源系统
     * 2: 双系统都有
     */
    private int mDebugSystemType = -1;

    private void goToDebugSystem() {
        // Case 0 logs in to debug and case 1 to HR. Case 2 starts with HR, and the debug login
        // follows in onHrMoudleLoginSuccess. Type -1 starts nothing.
        switch (mDebugSystemType) {
            case 0:
                if (objectBean != null && debugListBean != null) {
                    SystemMoudleJumpOperate systemMoudleJumpOperate = new SystemMoudleJumpOperate(SystemEntranceActivity.this,debugListBean,SystemEntranceActivity.this);
                    systemMoudleJumpOperate.loginToSystem(debugListBean, SystemLoginEnum.DEBUG, -1);
                }
                break;
            case 1:
                if (objectBean != null && hrListBean != null) {
                    SystemMoudleJumpOperate systemMoudleJumpOperate = new SystemMoudleJumpOperate(SystemEntranceActivity.this,hrListBean,SystemEntranceActivity.this);
                    systemMoudleJumpOperate.loginToSystem(hrListBean, SystemLoginEnum.HR, -1);
                }
                break;
            case 2:
                if (objectBean != null && hrListBean != null && debugListBean != null) {
                    //进入人力资源系统
                    SystemMoudleJumpOperate systemMoudleJumpOperate = new SystemMoudleJumpOperate(SystemEntranceActivity.this,hrListBean,SystemEntranceActivity.this);
                    systemMoudleJumpOperate.loginToSystem(hrListBean, SystemLoginEnum.HR, -1);
                }
                break;
            default:
                break;
        }
    }

    private void goToPurchaseSystem() {
        // The picker exists once initData has run. Its listener starts the purchase login.
        if (picker != null) {
            picker.show();
        }
    }

    private void setPickerStyle(OptionPicker picker) {
        // Cancel and title texts are blank. Colours come from the picker colour resources and the
        // item text size is 13.
        picker.setCancelVisible(true);
        picker.setCancelText("");
        picker.setTitleText("");
        picker.setLineColor(getResources().getColor(R.color.picker_line));
        picker.setTopLineColor(getResources().getColor(R.color.picker_top_line));
        picker.setTopBackgroundColor(getResources().getColor(R.color.picker_top_bg));
        picker.setSubmitTextColor(getResources().getColor(R.color.picker_confirm_font));
        picker.setTextColor(
                getResources().getColor(R.color.picker_item_focus_font),
                getResources().getColor(R.color.picker_item_normal_font)
        );
        picker.setTextSize(13);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // The picked index is kept in the field but not saved here. If no purchase app or
                // user info exists, the pick does nothing and no dialog is shown.
                currIndex = index;
                if (objectBean == null || purchaseListBean == null) {
                    return;
                }
                loadingDialog.setMessage("登录中，请稍后").show();
                SystemMoudleJumpOperate systemMoudleJumpOperate = new SystemMoudleJumpOperate(SystemEntranceActivity.this,purchaseListBean,SystemEntranceActivity.this);
                // The role id must be set before loginToSystem so that the purchase login carries
                // the chosen role.
                systemMoudleJumpOperate.setCharacterId(getCharacterId(currIndex));
                systemMoudleJumpOperate.loginToSystem(purchaseListBean, SystemLoginEnum.PUCHASE, -1);
            }
        });
    }

    /**
     * Maps a picker index to a role id string. Indices 0 to 5 give "1" to "6" and 6 gives "8". Any
     * other index, including -1, falls to default and gives "1".
     */
    private String getCharacterId(int index) {
        switch (index) {
            case 0:
            default:
                return "1";
            case 1:
                return "2";
            case 2:
                return "3";
            case 3:
                return "4";
            case 4:
                return "5";
            case 5:
                return "6";
            case 6:
                return "8";
        }
    }
}

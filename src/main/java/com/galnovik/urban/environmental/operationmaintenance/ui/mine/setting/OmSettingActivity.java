/*
 * Settings screen for the app. Two rows choose a display pattern, and a switch stores a workbench
 * flag; both go to the "setting" preferences, and initData reads them back. The app and the Vue
 * package each have a version check, run through UpdateUtil and VueUtil. Their callbacks hide the
 * progress bars and refresh the new-version badges. Logout goes to OmLoginOutModel, which initData
 * creates. Long-pressing the app version row shows diagnostic text that can be copied. Clearing
 * the cache first requests storage permission.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.mine.setting;

import android.Manifest;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.SPUtils;
import com.galnovik.urban.environmental.operationmaintenance.R;
import com.galnovik.urban.environmental.operationmaintenance.utils.VueUtil;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.BaseDialog;
import com.mcxtzhang.indexlib.ui.cache.CacheActivity;
import com.mcxtzhang.indexlib.ui.dialog.MessageDialog;
import com.mcxtzhang.indexlib.ui.privacy.PrivacyAgreementActivity;
import com.mcxtzhang.indexlib.utils.AppUtils;
import com.mcxtzhang.indexlib.utils.GlobalUserInfoUtils;
import com.mcxtzhang.indexlib.utils.RequestPermissionsUtils;
import com.mcxtzhang.indexlib.utils.SystemUserUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.utils.TimeUtils;
import com.mcxtzhang.indexlib.utils.UpdateUtil;
import com.netease.yunxin.kit.corekit.route.XKitRouter;
import com.ts.toast.ToastUtils;
import com.ts.widget.SettingBar;

public class OmSettingActivity extends BaseActivity implements View.OnClickListener, UpdateUtil.OnAppCheckInfoListener, CompoundButton.OnCheckedChangeListener, View.OnLongClickListener , VueUtil.OnAppCheckInfoListener {

    private SettingBar mSbOmMineSimpleModel,mSbOmMineFunctionMode,mSbOmMineSwitchWorkbench,mSbOmMineCheckAppVersion;
    private AppCompatTextView mTvOmSettingLoginOut;
    private View mViewOmMineSimpleModel, mViewOmMineFunctionMode;
    private SwitchCompat mSwitchOmSettingWorkbench;
    private ProgressBar mPbOmCheckUpdateLoading;
    private SettingBar mSbOmMinePrvaicy;
    private SettingBar mSbOmMineClean;
    private TextView mTvOmSettingNewVersion;
    /**
     * Preference file name and keys. PATTERN holds 0 for simple mode or 1 for function mode, and
     * CHECKED holds the workbench switch as the text "true" or "false".
     */
    public static final String SP_NAME = "setting";
    public static final String PATTERN = "pattern";
    public static final String CHECKED = "checked";
    private SettingBar mSbOmMineChange;
    private SettingBar mSbOmMineCheckVueVersion;
    private TextView mTvOmSettingVueNewVersion;
    private ProgressBar mPbOmCheckVueUpdateLoading;
    private OmLoginOutModel loginOutModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_om_setting;
    }

    @Override
    protected void initView() {
        mSbOmMineSimpleModel = findViewById(R.id.sb_om_mine_simple_model);
        mSbOmMineFunctionMode = findViewById(R.id.sb_om_mine_function_mode);
        mSbOmMineSwitchWorkbench = findViewById(R.id.sb_om_mine_switch_workbench);
        mSbOmMineCheckAppVersion = findViewById(R.id.sb_om_mine_check_app_version);
        mTvOmSettingLoginOut = findViewById(R.id.tv_om_setting_login_out);
        mViewOmMineSimpleModel = findViewById(R.id.view_om_mine_simple_model);
        mViewOmMineFunctionMode = findViewById(R.id.view_om_mine_function_mode);
        mSwitchOmSettingWorkbench = findViewById(R.id.switch_om_setting_workbench);
        mPbOmCheckUpdateLoading = findViewById(R.id.pb_om_check_update_loading);
        mSbOmMinePrvaicy = findViewById(R.id.sb_om_mine_ysxy);
        mSbOmMineClean = findViewById(R.id.sb_om_mine_clean);
        mTvOmSettingNewVersion = findViewById(R.id.tv_om_setting_new_version);
        mSbOmMineChange = findViewById(R.id.sb_om_mine_change);
        mSbOmMineCheckVueVersion = findViewById(R.id.sb_om_mine_check_vue_version);
        mTvOmSettingVueNewVersion = findViewById(R.id.tv_om_setting_vue_new_version);
        mPbOmCheckVueUpdateLoading = findViewById(R.id.pb_om_check_vue_update_loading);
        // Users coming from the group entrance get no logout entry on this screen.
        if (GlobalUserInfoUtils.isFromGroup()){
            mTvOmSettingLoginOut.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        mSbOmMineSimpleModel.setOnClickListener(this);
        mSbOmMineFunctionMode.setOnClickListener(this);
        mSbOmMineSwitchWorkbench.setOnClickListener(this);
        mSbOmMineCheckAppVersion.setOnClickListener(this);
        mTvOmSettingLoginOut.setOnClickListener(this);
        mSbOmMinePrvaicy.setOnClickListener(this);
        mSbOmMineClean.setOnClickListener(this);
        mSwitchOmSettingWorkbench.setOnCheckedChangeListener(this);
        mSbOmMineCheckAppVersion.setOnLongClickListener(this);
        mSbOmMineChange.setOnClickListener(this);
        mSbOmMineCheckVueVersion.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Only 0 and 1 select an indicator, so any other stored value leaves both rows unselected.
        int pattern = SPUtils.getInstance(SP_NAME).getInt(PATTERN);
        // The flag is stored as text; parseBoolean gives false for null or for anything other than
        // "true" (case ignored), so an unset key leaves the switch off.
        boolean checked = Boolean.parseBoolean(SPUtils.getInstance(SP_NAME).getString(CHECKED));
        //设置选中状态
        mSwitchOmSettingWorkbench.setChecked(checked);
        mViewOmMineSimpleModel.setSelected(pattern == 0);
        mViewOmMineFunctionMode.setSelected(pattern == 1);
        loginOutModel = new OmLoginOutModel(this);
        mSbOmMineCheckAppVersion.setRightText("V" + AppUtils.getVersionName(this));
        mSbOmMineCheckVueVersion.setRightText("V" + VueUtil.getInstance().getVersionName());
        // Both badges start from the result of the last check, and the finish callbacks refresh
        // them after a new check.
        mTvOmSettingNewVersion.setVisibility(UpdateUtil.isHaveNewVersion() ? View.VISIBLE : View.GONE);
        mTvOmSettingVueNewVersion.setVisibility(VueUtil.getInstance().isHaveNewVersion() ? View.VISIBLE : View.GONE);
        // The system-switch row is shown only when the LOGIN preferences enable it and the user
        // did not come from the group entrance.
        if (SPUtils.getInstance("LOGIN").getBoolean("MODULE_VISIABLE") && !GlobalUserInfoUtils.isFromGroup()) {
            mSbOmMineChange.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mSbOmMineSimpleModel) {
            // The pattern is saved at once and both indicators are updated by hand, keeping
            // exactly one selected.
            SPUtils.getInstance(SP_NAME).put(PATTERN, 0);
            mViewOmMineSimpleModel.setSelected(true);
            mViewOmMineFunctionMode.setSelected(false);
        } else if (v == mSbOmMineFunctionMode) {
            SPUtils.getInstance(SP_NAME).put(PATTERN, 1);
            mViewOmMineSimpleModel.setSelected(false);
            mViewOmMineFunctionMode.setSelected(true);
        } else if (v == mSbOmMineSwitchWorkbench) {
            // Toggling the switch here fires onCheckedChanged, which saves the new value, so the
            // whole row acts as the switch.
            mSwitchOmSettingWorkbench.setChecked(!mSwitchOmSettingWorkbench.isChecked());
        } else if (v == mSbOmMineCheckAppVersion) {
            // The progress bar is shown before the check starts and is hidden again in
            // onCheckFinish.
            mPbOmCheckUpdateLoading.setVisibility(View.VISIBLE);
            UpdateUtil.checkVersionInfo(this, this);
        } else if (v == mTvOmSettingLoginOut) {
            loginOutModel.loginOut();
        } else if (v == mSbOmMinePrvaicy) {
            PrivacyAgreementActivity.start(this);
        } else if (v == mSbOmMineClean) {
            cleanCache();
        } else if (v == mSbOmMineChange) {
            // Opens the system entrance screen through the router key, with KEY_NEED_CHANGE_SYSTEM
            // set to true.
            XKitRouter.withKey("PATH_SYSTEM_ENTRANCE_ACTIVITY")
                    .withContext(this)
                    .withParam("KEY_NEED_CHANGE_SYSTEM", true)
                    .navigate();
        } else if(v == mSbOmMineCheckVueVersion){
            // Registers this screen as the listener before the check starts; onVueCheckStart shows
            // its progress bar, and onVueCheckFinish hides it.
            VueUtil.getInstance().setCheckListener(this).checkVueVersionInfo(this);
        }
    }

    @Override
    public void onResultAppCheckInfo(String info) {
        toast(info);
    }

    @Override
    public void onVueCheckStart() {
        mPbOmCheckVueUpdateLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCheckFinish() {
        mPbOmCheckUpdateLoading.setVisibility(View.GONE);
        mTvOmSettingNewVersion.setVisibility(UpdateUtil.isHaveNewVersion() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Reads the switch itself rather than isChecked and saves it as "true" or "false", which
        // initData parses back.
        SPUtils.getInstance(SP_NAME).put(CHECKED, String.valueOf(mSwitchOmSettingWorkbench.isChecked()));
    }

    @Override
    public boolean onLongClick(View v) {
        // Long-press on the app version row shows the diagnostic text, and confirming the dialog
        // copies it to the clipboard.
        new MessageDialog.Builder(this)
                .setTitle("版本信息")
                .setMessageGravity(Gravity.START)
                .setMessage(getVersionInfo())
                .setConfirm("复制信息")
                .setListener((BaseDialog.OnListener) dialog -> {
                    // The text is rebuilt when copied, so the CurrentTime line shows the copy
                    // time, not the time the dialog opened.
                    ClipboardUtils.copyText("版本信息", getVersionInfo());
                    ToastUtils.show("复制成功");
                })
                .show();
        // Returning true consumes the long press, so the same row's click handler does not also
        // start a version check.
        return true;
    }

    private String getVersionInfo() {
        // Environment reads "release" or "test" from SystemUserUtils. The source is "assets" when
        // VueUtil has no load file path and "file" otherwise.
        return "AppVersion：" + AppUtils.getVersionName(this) + "\n" +
                "VueVersion：" + VueUtil.getInstance().getVersionName() + "\n" +
                "Environment：" + (SystemUserUtils.getVuePackageIsRelease() ? "release" : "test") + "\n"+
                "Current access is from "+ (TextUtilsX.isEmpty(VueUtil.getInstance().getLoadVueFilePath()) ? "assets" : "file") + "\n" +
                "DeviceType：" + DeviceUtils.getManufacturer() + " " + DeviceUtils.getModel() + "\n" +
                "AndroidVersion：" + DeviceUtils.getSDKVersionName() + "(" + DeviceUtils.getSDKVersionCode() + ")" + "\n" +
                "CurrentTime：" + TimeUtils.getCurrentTime();
    }

    private void cleanCache(){
        // CacheActivity is opened from the permission request callback, not directly.
        RequestPermissionsUtils.with(this)
                .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                .request(() -> startActivity(CacheActivity.class));
    }

    @Override
    public void onResultVueCheckInfo(String info) {
        toast(info);
    }

    @Override
    public void onVueCheckFinish() {
        mPbOmCheckVueUpdateLoading.setVisibility(View.GONE);
        // Like onCheckFinish for the app, this refreshes the badge from VueUtil after a Vue check
        // ends.
        mTvOmSettingVueNewVersion.setVisibility(VueUtil.getInstance().isHaveNewVersion() ? View.VISIBLE : View.GONE);
    }
}

/*
 * A "mine" screen, built as an activity, that shows the user's avatar, name and post above a list
 * of setting rows. initView binds the views and sets row visibility from stored flags,
 * initListener sends every click to onClick, and initData creates the DebugSystemMineOperate
 * helper, shows the cache size and sets up the update checker. Each onResume asks CheckUpdateUtils
 * for the version state, and the answer shows or hides the new-version badge. Tapping the version
 * row starts a check only when a new version is known.
 */
package com.galnovik.urban.environmental.debugging.ui.main.fragment.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.bertsir.zbar.QrConfig;

import com.blankj.utilcode.util.SPUtils;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.ui.mine.about.DebugSystemAboutActivity;
import com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.main.DebugSystemBusinessTripRecordActivity;
import com.galnovik.urban.environmental.debugging.ui.mine.instructions.DebugSystemInstructionsActivity;
import com.galnovik.urban.environmental.debugging.ui.mine.minebriefing.DebugSystemMineBriefingActivity;
import com.galnovik.urban.environmental.debugging.ui.mine.personalCenter.DebugSystemPersonalCenterActivity;
import com.galnovik.urban.environmental.debugging.ui.mine.registrationForeigners.DebugSystemRegistrationForeignersActivity;
import com.galnovik.urban.environmental.debugging.utils.CheckUpdateUtils;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.manager.ScanManager;
import com.mcxtzhang.indexlib.ui.dialog.ScanDialog;
import com.mcxtzhang.indexlib.utils.DataCacheUtils;
import com.netease.yunxin.kit.corekit.route.XKitRouter;
import com.ts.toast.ToastUtils;
import com.ts.widget.RoundImageView;
import com.ts.widget.SettingBar;

/**
 * The screen is its own click listener, its helper's callback and its update-check listener, so
 * all three kinds of event arrive at this one object.
 */
public class FragmentDebugSystemMine extends BaseActivity implements View.OnClickListener, DebugSystemMineCallback, CheckUpdateUtils.OnDebugAppCheckInfoListener {

    private ProgressBar mPbDebugVersion;
    /**
     * 用户头像
     */
    private RoundImageView mRvDebugSystemMineUserImage;
    private ImageView mScanImg;

    /**
     * 用户
     */
    private TextView mTvDebugSystemMineName;

    /**
     * 工作部门
     */
    private TextView mTvDebugSystemMineJob;
    /**
     * Created in initData and null until then, which is why onClick and onResume check it for null
     * before use.
     */
    private CheckUpdateUtils mCheckUtils;
    private TextView mTvDebugVersionLogo;

    /**
     * 设置
     */
    private ImageView mIvDebugSystemMineSetting;

    /**
     * 我的简报
     */
    private SettingBar mSbDebugSystemMineMyBriefing;

    /**
     * 境外登记
     */
    private SettingBar mSbDebugSystemMineRegistrationForeigners;

    /**
     * 出差记录
     */
    private SettingBar mSbDebugSystemMineBusinessTripRecord;

    /**
     * 关于
     */
    private SettingBar mSbDebugSystemMineAbout;

    /**
     * 使用说明
     */
    private SettingBar mSbDebugSystemMineInstructions;

    /**
     * 清理缓存
     */
    private SettingBar mSbDebugSystemMineClean;
    /**
     * 版本更新
     */
    private SettingBar mSbDebugVersion;

    private TextView mTvDebugSystemMineLoginOut;

    private DebugSystemMineOperate mMineOperate;
    private SettingBar mSbDebugSystemMineChange;
    public static QrConfig qrConfig;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_debug_system_mine;
    }

    @Override
    protected void initView() {
        mRvDebugSystemMineUserImage = findViewById(R.id.rv_debug_system_mine_user_image);
        mTvDebugSystemMineName = findViewById(R.id.tv_debug_system_mine_name);
        mTvDebugSystemMineJob = findViewById(R.id.tv_debug_system_mine_job);
        mIvDebugSystemMineSetting = findViewById(R.id.iv_debug_system_mine_setting);
        mSbDebugSystemMineMyBriefing = findViewById(R.id.sb_debug_system_mine_my_briefing);
        mSbDebugSystemMineRegistrationForeigners = findViewById(R.id.sb_debug_system_mine_registration_foreigners);
        mSbDebugSystemMineBusinessTripRecord = findViewById(R.id.sb_debug_system_mine_business_trip_record);
        mSbDebugSystemMineAbout = findViewById(R.id.sb_debug_system_mine_about);
        mSbDebugSystemMineInstructions = findViewById(R.id.sb_debug_system_mine_instructions);
        mSbDebugSystemMineClean = findViewById(R.id.sb_debug_system_mine_clean);

        mTvDebugSystemMineLoginOut = findViewById(R.id.tv_debug_system_mine_login_out);
        mTvDebugVersionLogo = findViewById(R.id.tv_debug_setting_new_version);
        mSbDebugVersion = findViewById(R.id.tv_debug_system_home_left_menu_name);

        mPbDebugVersion = findViewById(R.id.pb_debug_check_update_loading);
        mScanImg = findViewById(R.id.iv_scan_mine);
        mSbDebugSystemMineChange = findViewById(R.id.sb_debug_system_mine_change);
        // With SPUtils a missing int value reads as -1, so only a stored value of 1 hides anything
        // below.
        int type = SPUtils.getInstance("DEBUG_TYPE").getInt("DEBUG_SYSTEM_TYPE");
        boolean moduleVisible = SPUtils.getInstance("LOGIN").getBoolean("MODULE_VISIABLE");
        // Type 1 hides the briefing, foreign registration, trip record and instructions rows and
        // the settings icon. The avatar still opens the personal center, because onClick also
        // handles it.
        if (type == 1) {
            mSbDebugSystemMineMyBriefing.setVisibility(View.GONE);
            mSbDebugSystemMineRegistrationForeigners.setVisibility(View.GONE);
            mSbDebugSystemMineBusinessTripRecord.setVisibility(View.GONE);
            mSbDebugSystemMineInstructions.setVisibility(View.GONE);

            mIvDebugSystemMineSetting.setVisibility(View.GONE);
        }
        // A missing flag reads as false, so the change row keeps its layout visibility unless true
        // is stored. Nothing here hides the row.
        if (moduleVisible){
            mSbDebugSystemMineChange.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListener() {
        mIvDebugSystemMineSetting.setOnClickListener(this);
        mSbDebugSystemMineMyBriefing.setOnClickListener(this);
        mSbDebugSystemMineRegistrationForeigners.setOnClickListener(this);
        mSbDebugSystemMineBusinessTripRecord.setOnClickListener(this);
        mSbDebugSystemMineAbout.setOnClickListener(this);
        mSbDebugSystemMineInstructions.setOnClickListener(this);
        mSbDebugSystemMineClean.setOnClickListener(this);
        mTvDebugSystemMineLoginOut.setOnClickListener(this);
        mRvDebugSystemMineUserImage.setOnClickListener(this);
        mSbDebugVersion.setOnClickListener(this);
        mScanImg.setOnClickListener(this);
        mSbDebugSystemMineChange.setOnClickListener(this);


    }

    @Override
    protected void initData() {
        // The screen is passed as both callback and activity, so the helper's logout finishes this
        // same screen.
        mMineOperate = new DebugSystemMineOperate(this, getContext(), this);
        mMineOperate.initUserInfo(mRvDebugSystemMineUserImage, mTvDebugSystemMineName, mTvDebugSystemMineJob);
        //更新缓存大小
        mSbDebugSystemMineClean.setRightText(DataCacheUtils.getTotalCacheSize(getContext()));
        mCheckUtils = new CheckUpdateUtils();
        // This listener is what routes check results to onResultDebugAppCheckInfo; without it the
        // badge never changes.
        mCheckUtils.setDebugListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mIvDebugSystemMineSetting || v == mRvDebugSystemMineUserImage) {
            // Only RESULT_OK reloads the header, so backing out of the personal center leaves the
            // header as it was.
            startActivityForResult(DebugSystemPersonalCenterActivity.class, (resultCode, data) -> {
                if (resultCode == RESULT_OK) {
                    mMineOperate.initUserInfo(mRvDebugSystemMineUserImage, mTvDebugSystemMineName, mTvDebugSystemMineJob);
                }
            });
        } else if (v == mSbDebugSystemMineMyBriefing) {
            startActivity(DebugSystemMineBriefingActivity.class);
        } else if (v == mSbDebugSystemMineRegistrationForeigners) {
            startActivity(DebugSystemRegistrationForeignersActivity.class);
        } else if (v == mSbDebugSystemMineBusinessTripRecord) {
            startActivity(DebugSystemBusinessTripRecordActivity.class);
        } else if (v == mSbDebugSystemMineAbout) {
            startActivity(DebugSystemAboutActivity.class);
        } else if (v == mSbDebugSystemMineInstructions) {

            startActivity(DebugSystemInstructionsActivity.class);
        } else if (v == mSbDebugSystemMineClean) {
            // 点击清理缓存不做处理
        } else if (v == mTvDebugSystemMineLoginOut) {
            mMineOperate.loginOut();
        } else if (v == mSbDebugVersion) {
            // isHaveNewVersion decides whether to run the check; when no new version is known, a
            // toast is shown instead. This call passes false, while onResume passes true.
            if (mCheckUtils != null && mCheckUtils.isHaveNewVersion()) {
                //点击检查更新
                mCheckUtils.checkDebugAppVersion(this, false);
            } else {
                ToastUtils.show("暂无新版本");
            }
        } else if (v == mScanImg) {
            //跳转扫一扫
            ScanManager.with(this).scan();
        } else if (v == mSbDebugSystemMineChange) {
            // Opens the route registered under this key with KEY_NEED_CHANGE_SYSTEM set to true.
            XKitRouter.withKey("PATH_SYSTEM_ENTRANCE_ACTIVITY").withContext(this).withParam("KEY_NEED_CHANGE_SYSTEM", true).navigate();
        }
    }

    @Override
    public void onResultDebugAppCheckInfo(String version, boolean haveNewVersion) {
        // Only the boolean decides whether the badge is shown; the version string does not affect
        // it.
        if (haveNewVersion) {
            mTvDebugVersionLogo.setVisibility(View.VISIBLE);
        } else {
            mTvDebugVersionLogo.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check runs again on every resume, so the badge reflects a new check each time the
        // screen comes back to the foreground.
        if (mCheckUtils != null) {
            mCheckUtils.checkDebugAppVersion(this, true);
        }
    }

    @Override
    public void onScanLoginSendUserInfoSuccess(String url) {
        // The URL from the helper callback goes into a new ScanDialog, shown on this activity's
        // fragment manager with a null tag.
        ScanDialog scanDialog = ScanDialog.getInstance(url);
        scanDialog.show(getSupportFragmentManager(), null);
    }
}

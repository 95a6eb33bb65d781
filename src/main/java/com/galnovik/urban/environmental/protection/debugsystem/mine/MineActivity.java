/*
 * Personal center screen whose layout and actions depend on the stored peopleFrom role: 1 shows
 * the post label and the two record rows, and 2 shows the level icon, the points counter and an
 * extra upload toolbar image. initView decides which views are found and shown, initListener wires
 * only those, and setUserInfo fills them from shared preferences, so all three must branch on
 * peopleFrom the same way. onResume refreshes the cache size and asks the server for unit images
 * to decide where the upload action leads. An UpdateUserInfoEvent received over EventBus re-reads
 * the profile, and logout wipes stored account keys before closing all activities and opening the
 * system entrance.
 */
package com.galnovik.urban.environmental.protection.debugsystem.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnovik.bttenlibrary.util.SharePreferenceUtils;
import com.galnovik.bttenlibrary.util.glide.GlideUtils;
import com.galnovik.bttenlibrary.view.CircularBeadView;
import com.galnovik.mvparm.http.interf.ICallBackData;
import com.galnovik.mvparm.util.ShowToast;
import com.galnovik.mvparm.util.VerificationUtil;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.application.MyApplication;
import com.galnovik.urban.environmental.protection.debugsystem.http.HttpUtil;
import com.galnovik.urban.environmental.protection.debugsystem.systementrance.SystemEntranceActivity;
import com.galnovik.urban.environmental.protection.eventbus.Event;
import com.galnovik.urban.environmental.protection.eventbus.UpdateUserInfoEvent;
import com.galnovik.urban.environmental.protection.toolbar.ToolbarActivity;
import com.galnovik.urban.environmental.protection.ui.person.AcAbout;
import com.galnovik.urban.environmental.protection.ui.person.AcPersonData;
import com.galnovik.urban.environmental.protection.ui.person.point.AcPoint;
import com.galnovik.urban.environmental.protection.ui.person.updataimg.BaseUpdataImgActivity;
import com.galnovik.urban.environmental.protection.ui.person.updataimg.DebugUnitImgBean;
import com.galnovik.urban.environmental.protection.ui.person.updataimg.ImageSelectionActivity;
import com.galnovik.urban.environmental.protection.ui.travelattendance.home.HomeTravelAttendanceActivity;
import com.galnovik.urban.environmental.protection.ui.travelrecords.TravelRecordsActivity;
import com.galnovik.urban.environmental.protection.utils.DataCleanUtils;
import com.galnovik.urban.environmental.protection.utils.JPushSetAlias;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 现场 个人中心acitivity
 */

public class MineActivity extends ToolbarActivity {

    private CircularBeadView headPhoto;//头像
    private TextView cacheSize;
    private TextView name;//姓名
    private TextView post, currentPoint;//职位、当前积分
    private ImageView currentLevel;//等级图标
    /**
     * Set only by the unit-image request: true when the server returned no images, sending the
     * upload action to ImageSelectionActivity, and false when images exist or the request failed,
     * sending it to BaseUpdataImgActivity.
     */
    private boolean jumpUpload;
    //1 现场人员，2 代表人
    private int peopleFrom;


    @Override
    protected int getLayoutResId() {
        return R.layout.ac_mine;
    }

    @Override
    protected void initView() {
        // Defaults to 0 when unset; then neither role branch runs, post, currentPoint and
        // currentLevel stay null, and only the shared rows are set up.
        peopleFrom = SharePreferenceUtils.getValueByint("peopleFrom", 0);
        setLeftImgResource(R.mipmap.ic_back);
        setRightImgResource(R.mipmap.ic_set);
        // currentPoint and currentLevel are assigned only in this branch and post only in the
        // next, so any code that touches them must sit behind the matching peopleFrom check.
        if (2 == peopleFrom) {
            findViewById(R.id.record_1).setVisibility(View.GONE);
            findViewById(R.id.record_2).setVisibility(View.GONE);
            findViewById(R.id.fl_curr_point).setVisibility(View.VISIBLE);
            currentPoint = (TextView) findViewById(R.id.tv_curr_point);
            currentLevel = (ImageView) findViewById(R.id.img_level);
            currentLevel.setVisibility(View.VISIBLE);
            setUpdataImgAndBg(R.mipmap.ic_uodata_img);
        } else if (1 == peopleFrom) {
            post = (TextView) findViewById(R.id.tv_position);
            post.setVisibility(View.VISIBLE);
        }
        headPhoto = (CircularBeadView) findViewById(R.id.img_head);
        name = (TextView) findViewById(R.id.tv_name);
        cacheSize = (TextView) findViewById(R.id.tv_clear);
    }

    @Override
    protected void initListener() {
        headPhoto.setOnClickListener(this);
        // Record rows get listeners only for role 1 and the points text only for role 2, matching
        // the fields initView assigned; calling currentPoint here for role 1 would hit a null
        // field.
        if (1 == peopleFrom) {
            findViewById(R.id.record_1).setOnClickListener(this);
            findViewById(R.id.record_2).setOnClickListener(this);
        } else if (2 == peopleFrom) {
            currentPoint.setOnClickListener(this);
        }
        findViewById(R.id.about_us).setOnClickListener(this);
        findViewById(R.id.fl_clear).setOnClickListener(this);
        findViewById(R.id.btn_logout).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        setUserInfo();
    }

    @Override
    protected void actionLeft(View v) {
        super.actionLeft(v);
        finish();
    }

    @Override
    protected void actionRight(View v) {
        super.actionRight(v);
        // The right toolbar icon opens the same role-dependent profile screen as tapping the
        // avatar.
        jumpPersonnelInfo();
    }

    @Override
    protected void actionRightUpdata(View v) {
        super.actionRightUpdata(v);
        // jumpUpload stays false until the first unit-image response after onResume, so a tap
        // before that arrives goes to BaseUpdataImgActivity.
        if (jumpUpload) {
            jump(ImageSelectionActivity.class);
        } else {
            jump(BaseUpdataImgActivity.class);
        }
    }

    @Override
    protected String[] getPermissionArrays() {
        // This screen asks for no runtime permissions.
        return new String[]{};
    }

    @Override
    protected int[] getPermissionInfoTips() {
        return new int[0];
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_head:
                jumpPersonnelInfo();
                break;
            case R.id.record_1:
                jump(TravelRecordsActivity.class);
                break;
            case R.id.record_2:
                jump(HomeTravelAttendanceActivity.class, false);
                break;
            case R.id.tv_curr_point:
                jump(AcPoint.class, false);
                break;
            case R.id.about_us:
                jump(AcAbout.class, false);
                break;
            case R.id.fl_clear:
                clearCache();
                break;
            case R.id.btn_logout:
                logout();
                break;
            default:
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both refreshes run on every resume, so the upload target and cache size reflect whatever
        // changed in screens opened from here.
        getDebugUnitImages();
        setCacheSize();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The check matters because EventBus throws if the same subscriber registers twice, and
        // onStart runs again after every onStop; registration is kept until onDestroy, so events
        // posted while this screen is stopped, such as the one PersonnelInfoActivity posts in
        // finish, still arrive.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void omMessageEvent(Event event) {
        if (event instanceof UpdateUserInfoEvent) {
            setUserInfo();
        }
    }

    //设置缓存大小
    private void setCacheSize() {
        String totalCacheSize;
        try {
            totalCacheSize = DataCleanUtils.getTotalCacheSize(this);
            // An empty size string is shown as the zero-size text; otherwise the size is computed
            // a second time and that value is displayed.
            if ("".equals(totalCacheSize)) {
                cacheSize.setText(getString(R.string.mine_space_zero));
            } else {
                cacheSize.setText(DataCleanUtils.getTotalCacheSize(this));
            }
        } catch (Exception e) {
            // A failure is only logged, leaving the label with its previous text.
            e.printStackTrace();
        }
    }

    //清除缓存
    private void clearCache() {
        try {
            // The label is forced to the zero-size text and the success toast shown only after
            // clearing returns; if clearing throws, neither happens and the old size stays
            // visible.
            DataCleanUtils.clearAllCache(this);
            cacheSize.setText(DataCleanUtils.getTotalCacheSize(this));
            cacheSize.setText(getString(R.string.mine_space_zero));
            ShowToast.showToast(getString(R.string.mine_space_clear_success));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //单位图片
    private void getDebugUnitImages() {
        HashMap<String, String> params = new HashMap<>();
        // Keyed by the stored uid, which clearAccount resets to an empty string on logout.
        params.put("uid", SharePreferenceUtils.getValueByString("debugSystemUId"));
        HttpUtil.doGet(DebugUnitImgBean.class, "getUnitImgs", params, new ICallBackData<DebugUnitImgBean>() {
            @Override
            public void onSuccess(DebugUnitImgBean body) {
                // Responses that arrive after the activity began finishing are dropped, so neither
                // jumpUpload nor the views are touched.
                if (isFinishing()) return;
                // A non-zero image count means the unit already has images, so both jumpUpload and
                // the isVisUpdataRead flag become false; a count of 0 sets both to true.
                if (VerificationUtil.getSize(body.getData()) > 0) {
                    jumpUpload = false;
                    isVisUpdataRead(false);
                } else {
                    jumpUpload = true;
                    isVisUpdataRead(true);
                }
            }

            @Override
            public void onError(String err) {
                if (isFinishing()) return;
                jumpUpload = false;
                isVisUpdataRead(false);
            }
        });
    }

    //设置个人信息 头像、姓名、级别、积分
    private void setUserInfo() {
        name.setText(SharePreferenceUtils.getValueByString("debugSystemUserName"));
        GlideUtils.loadCircle(this, SharePreferenceUtils.getValueByString("debugSystemUserImage"), headPhoto);

        if (1 == peopleFrom) {
            int postNUmber = SharePreferenceUtils.getValueByint("debugSystemUserPost");
            // The stored post number is 1-based and the array 0-based, so post 1 reads entry 0 and
            // post 3 reads entry 2 of R.array.group.
            post.setText(getResources().getStringArray(R.array.group)[(postNUmber - 1)]);
        } else if (2 == peopleFrom) {
            // Level defaults to 1; values 1 to 4 choose the normal, star, super and crown marks,
            // and any other value, such as the 0 written on logout, leaves the icon as it was.
            int unitLevel = SharePreferenceUtils.getValueByint("debugSystemUnitLevel", 1);
            switch (unitLevel) {
                case 1:
                    currentLevel.setImageResource(R.mipmap.ic_level_mark_normal);
                    break;
                case 2:
                    currentLevel.setImageResource(R.mipmap.ic_level_mark_star);
                    break;
                case 3:
                    currentLevel.setImageResource(R.mipmap.ic_level_mark_super);
                    break;
                case 4:
                    currentLevel.setImageResource(R.mipmap.ic_level_mark_crown);
                    break;
            }
            int unitScore = SharePreferenceUtils.getValueByint("debugSystemUnitScore", 0);
            // Score defaults to 0 and is passed as text into the format string, so a stored 120
            // shows the resource text with "120" in place.
            currentPoint.setText(getString(R.string.ac_person_curr_point, String.valueOf(unitScore)));
        }
    }

    /**
     * 跳转个人资料界面
     */
    private void jumpPersonnelInfo() {
        // Role 1 opens AcPersonData and role 2 PersonnelInfoActivity; any other role value does
        // nothing.
        if (1 == peopleFrom) {
            jump(AcPersonData.class, false);
        } else if (2 == peopleFrom) {
            jump(PersonnelInfoActivity.class, false);
        }
    }

    //退出
    private void logout() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.ac_person_dialog_logout_tips)
                .setPositiveButton(R.string.ac_person_dialog_logout_btn_positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The sequence clears stored account data first, then finishAllAc, then
                        // the alias service, and starts the entrance screen only after finishAllAc
                        // has run.
                        playDi();
                        clearAccount();//清除账号信息
                        MyApplication.getInstance().finishAllAc();
                        clearJPushAlias();//清除极光推送通道
                        jump(SystemEntranceActivity.class, true);
                    }
                })
                .setNegativeButton(R.string.ac_person_dialog_logout_btn_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        playDi();
                    }
                })
                .show();
    }

    //清除Alias 极光推送
    private void clearJPushAlias() {
        // Started as a service, not awaited, so logout continues at once while the empty
        // activity_str extra is handled elsewhere.
        Intent intent = new Intent(this, JPushSetAlias.class);
        intent.putExtra("activity_str", "");
        startService(intent);
    }

    //清楚账号 达到安全退出目的
    private void clearAccount() {
        //当前登录的系统 -1默认无
        SharePreferenceUtils.savePreferences("lastLoginSystem", -1);
        //当前用户选择的岗位下标 -1默认无
        SharePreferenceUtils.savePreferences("debugSystemCurrentPostIndex", -1);
        //记住账号密码
        SharePreferenceUtils.savePreferences("debugSystemAccount", "");
        SharePreferenceUtils.savePreferences("debugSystemPassword", "");
        SharePreferenceUtils.savePreferences("debugSystemRemember", false);//debugSystemRemember 记住本地 debugSystemAccount， debugSystemPassword，debugSystemRemember
        //个人基本信息

        SharePreferenceUtils.savePreferences("debugSystemUId", "");
        // Profile fields are overwritten with empty values, which is what both profile screens
        // display until a later login stores new ones.
        SharePreferenceUtils.savePreferences("debugSystemUserImage", "");
        SharePreferenceUtils.savePreferences("debugSystemUserName", "");
        SharePreferenceUtils.savePreferences("debugSystemUserPost", "");
        SharePreferenceUtils.savePreferences("debugSystemUserPhone", "");
        SharePreferenceUtils.savePreferences("debugSystemUserAddress", "");
        // Level 0 matches none of the icon cases in setUserInfo, and score 0 matches its default.
        SharePreferenceUtils.savePreferences("debugSystemUnitLevel", 0);
        SharePreferenceUtils.savePreferences("debugSystemUnitScore", 0);
        //清除自动登录
        SharePreferenceUtils.savePreferences("debugSystemAutoLogin", false);
        //设置项
        SharePreferenceUtils.savePreferences("peopleFrom", 1);
    }

}

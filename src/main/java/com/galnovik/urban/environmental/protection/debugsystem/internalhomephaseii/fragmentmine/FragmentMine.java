/*
 * Builds the "my profile" page of the internal inspection system from values saved in shared
 * preferences: name, avatar, cache size, and role-specific details. Role 1 shows a post title and
 * the two record rows. Role 2 shows the unit's score and level badge. initView must run before
 * initListener and setUserInfo, because both use the views it looks up. onResume refreshes the
 * cache label and the unit-image check. An UpdateUserInfoEvent re-reads the saved user data.
 * Logout wipes the saved account, clears the push alias and returns to the system entrance screen.
 */
package com.galnovik.urban.environmental.protection.debugsystem.internalhomephaseii.fragmentmine;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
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
import com.galnovik.urban.environmental.protection.debugsystem.mine.PersonnelInfoActivity;
import com.galnovik.urban.environmental.protection.debugsystem.minebriefing.MineBriefingActivity;
import com.galnovik.urban.environmental.protection.debugsystem.systementrance.SystemEntranceActivity;
import com.galnovik.urban.environmental.protection.eventbus.Event;
import com.galnovik.urban.environmental.protection.eventbus.UpdateUserInfoEvent;
import com.galnovik.urban.environmental.protection.lazfragment.LazyFragment;
import com.galnovik.urban.environmental.protection.ui.person.AcAbout;
import com.galnovik.urban.environmental.protection.ui.person.AcPersonData;
import com.galnovik.urban.environmental.protection.ui.person.point.AcPoint;
import com.galnovik.urban.environmental.protection.ui.person.updataimg.DebugUnitImgBean;
import com.galnovik.urban.environmental.protection.ui.travelattendance.home.HomeTravelAttendanceActivity;
import com.galnovik.urban.environmental.protection.ui.travelrecords.TravelRecordsActivity;
import com.galnovik.urban.environmental.protection.utils.DataCleanUtils;
import com.galnovik.urban.environmental.protection.utils.JPushSetAlias;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 内部巡检 我的
 */
public class FragmentMine extends LazyFragment implements View.OnClickListener {

    /**
     * Intent extra key for the JPushSetAlias service; clearJPushAlias sends an empty string under
     * it on logout.
     */
    protected static final String KEY_STR = "activity_str";
    /**
     * Role code read once in initView, defaulting to 0. Views that belong to one role are only
     * looked up for that role and stay null otherwise, so every use of post, currentPoint or
     * currentLevel sits behind the same role check. A role other than 1 or 2 shows neither set.
     */
    private int peopleFrom;
    private CircularBeadView headPhoto;
    private TextView name;
    private TextView post;
    private TextView currentPoint;
    private ImageView currentLevel;
    // 清理的内存容量
    private TextView cacheSize;
    /**
     * Set only by getDebugUnitImages: true when the request succeeds with zero images, false when
     * images exist or the request fails.
     */
    private boolean jumpUpload;// 是否跳转巡检图片上传界面
    /**
     * Toolbar icon that opens the same personnel screen as tapping the avatar.
     */
    private View mToolbarRightView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_internal_mine;
    }

    @Override
    protected void initView() {
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar_mine);
        initToolbar(mToolbar);
        // Read before any role-specific view is touched, because the branches below and in
        // initListener and setUserInfo all depend on it.
        peopleFrom = SharePreferenceUtils.getValueByint("peopleFrom", 0);

        // Role 2 hides both record rows and reveals the point frame and level icon.
        if (peopleFrom == 2) {
            findViewById(R.id.record_1).setVisibility(View.GONE);
            findViewById(R.id.record_2).setVisibility(View.GONE);

            findViewById(R.id.fl_curr_point).setVisibility(View.VISIBLE);
            currentPoint = (TextView) findViewById(R.id.tv_curr_point);
            currentLevel = (ImageView) findViewById(R.id.img_level);
            currentLevel.setVisibility(View.VISIBLE);

        } else if (peopleFrom == 1) {
            post = (TextView) this.findViewById(R.id.tv_position);
            post.setVisibility(View.VISIBLE);
        }

        headPhoto = (CircularBeadView) this.findViewById(R.id.img_head);
        name = (TextView) this.findViewById(R.id.tv_name);
        cacheSize = (TextView) this.findViewById(R.id.tv_clear);
        mToolbarRightView = findViewById(R.id.iv_toolbar_mine_right);
    }

    @Override
    protected void initListener() {
        headPhoto.setOnClickListener(this);
        // Record rows get listeners only for role 1, since role 2 hides them. The point label only
        // exists for role 2.
        if (peopleFrom == 1) {
            findViewById(R.id.record_1).setOnClickListener(this);
            findViewById(R.id.record_2).setOnClickListener(this);
        } else if (peopleFrom == 2) {
            currentPoint.setOnClickListener(this);
        }
        findViewById(R.id.about_us).setOnClickListener(this);

        findViewById(R.id.fl_clear).setOnClickListener(this);
        findViewById(R.id.btn_logout).setOnClickListener(this);
        findViewById(R.id.record_mine_briefing).setOnClickListener(this);
        mToolbarRightView.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        setUserInfo();
    }

    @Override
    public void onClick(View v) {
        // Both the toolbar icon and the avatar lead to jumpPersonnelInfo, which does nothing for
        // roles other than 1 and 2.
        int viewId = v.getId();
        if (viewId == R.id.iv_toolbar_mine_right){
            jumpPersonnelInfo();
        } else if (viewId == R.id.img_head) {
            jumpPersonnelInfo();
        } else if (viewId == R.id.tv_curr_point) {
            jump(AcPoint.class);
        } else if (viewId == R.id.record_mine_briefing) {
            jump(MineBriefingActivity.class);
        } else if (viewId == R.id.record_1) {
            jump(TravelRecordsActivity.class);
        } else if (viewId == R.id.record_2) {
            jump(HomeTravelAttendanceActivity.class);
        } else if (viewId == R.id.about_us) {
            jump(AcAbout.class);
        } else if (viewId == R.id.fl_clear) {
            clearCache();
        } else if (viewId == R.id.btn_logout) {
            logout();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the cache size and upload flag reflect changes made on other
        // screens.
        getDebugUnitImages();
        setCacheSize();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times in the fragment's life, and EventBus rejects a second
        // registration of the same subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Registration spans onStart to onDestroy, so user-info events still arrive while the page
        // is stopped in the background.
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

    /**
     * 设置内存容量
     */
    private void setCacheSize() {
        try {
            String size = DataCleanUtils.getTotalCacheSize(getContext());
            // An empty size string is shown as the localized zero-size text rather than a blank
            // label.
            if ("".equals(size)) {
                cacheSize.setText(getString(R.string.mine_space_zero));
            } else
                cacheSize.setText(DataCleanUtils.getTotalCacheSize(getContext()));
        } catch (Exception e) {
            // On failure the label keeps whatever it showed before; the error is only logged.
            e.printStackTrace();
        }
    }

    /**
     * 清理内存
     */
    private void clearCache() {
        try {
            // After clearing, the label ends on the zero-size string and a success toast is shown.
            DataCleanUtils.clearAllCache(getContext());
            cacheSize.setText(DataCleanUtils.getTotalCacheSize(getContext()));
            cacheSize.setText(getString(R.string.mine_space_zero));
            ShowToast.showToast(getString(R.string.mine_space_clear_success));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取单位图片
     */
    private void getDebugUnitImages() {
        HashMap<String, String> map = new HashMap<>();
        // The uid comes from preferences, so after clearAccount this request goes out with an
        // empty uid.
        map.put("uid", SharePreferenceUtils.getValueByString("debugSystemUId"));
        HttpUtil.doGet(DebugUnitImgBean.class, "getUnitImgs", map, new ICallBackData<DebugUnitImgBean>() {
            @Override
            public void onSuccess(DebugUnitImgBean body) {
                // The callback can arrive after the host activity has gone, so the flag is only
                // updated while it is still alive.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    // A result with one or more images sets jumpUpload to false; zero images sets
                    // it to true.
                    if (VerificationUtil.getSize(body.getData()) > 0) {
                        jumpUpload = false;
                    } else {
                        jumpUpload = true;
                    }
                }
            }

            @Override
            public void onError(String err) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    jumpUpload = false;
                }
            }
        });
    }

    private void setUserInfo() {
        // Name and avatar are read fresh from preferences on each call, which is what makes
        // UpdateUserInfoEvent refresh the page.
        name.setText(SharePreferenceUtils.getValueByString("debugSystemUserName"));
        GlideUtils.loadCircle(getContext(), SharePreferenceUtils.getValueByString("debugSystemUserImage"), headPhoto);
        if (peopleFrom == 1) {
            int postNUmber = SharePreferenceUtils.getValueByint("debugSystemUserPost");
            // Maps the stored post code to an index in the group array: 2→1, 3→2, 4→3, 6→4. Any
            // other code, such as 1 or 5, falls to index 0.
            switch (postNUmber) {
                case 2:
                    post.setText(getResources().getStringArray(R.array.group)[1]);
                    break;
                case 3:
                    post.setText(getResources().getStringArray(R.array.group)[2]);
                    break;
                case 4:
                    post.setText(getResources().getStringArray(R.array.group)[3]);
                    break;
                case 6:
                    post.setText(getResources().getStringArray(R.array.group)[4]);
                    break;
                default:
                    post.setText(getResources().getStringArray(R.array.group)[0]);
                    break;
            }
        } else if (peopleFrom == 2) {
            // Levels 1 to 4 pick one of four badge icons. Any other stored value, such as the 0
            // written by clearAccount, leaves the current icon unchanged.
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
            // The saved score is inserted into the format string, for example 0 when nothing has
            // been saved yet.
            currentPoint.setText(getString(R.string.ac_person_curr_point, String.valueOf(unitScore)));
        }
    }

    private void jumpPersonnelInfo() {
        // Role 1 opens AcPersonData and role 2 opens PersonnelInfoActivity; other roles stay on
        // this page.
        if (peopleFrom == 1) {
            jump(AcPersonData.class);
        } else if (peopleFrom == 2) {
            jump(PersonnelInfoActivity.class);
        }
    }

    private void logout() {
        // The dialog has only a confirm button; dismissing it any other way keeps the user logged
        // in.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(R.string.ac_person_dialog_logout_tips);
        builder.setPositiveButton(R.string.ac_person_dialog_logout_btn_positive, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Preferences are wiped first so the entrance screen starts from a cleared
                // account. The host activity is finished last, after the entrance screen has been
                // started through this fragment.
                clearAccount();
                MyApplication.getInstance().finishAllAc();
                clearJPushAlias();
                jump(SystemEntranceActivity.class);
                getActivity().finish();
            }
        });
        builder.show();
    }

    private void clearJPushAlias() {
        // Starts the JPushSetAlias service with an empty alias string.
        Intent intent = new Intent(getContext(), JPushSetAlias.class);
        intent.putExtra(KEY_STR, "");
        getContext().startService(intent);
    }

    private void clearAccount() {
        // Resets the login selection and post index to -1, clears all stored user strings, turns
        // off remember and auto-login, zeroes level and score, and puts the role back to 1.
        SharePreferenceUtils.savePreferences("lastLoginSystem", -1);
        SharePreferenceUtils.savePreferences("debugSystemCurrentPostIndex", -1);
        SharePreferenceUtils.savePreferences("debugSystemAccount", "");
        SharePreferenceUtils.savePreferences("debugSystemPassword", "");
        SharePreferenceUtils.savePreferences("debugSystemRemember", false);
        SharePreferenceUtils.savePreferences("debugSystemUId", "");
        SharePreferenceUtils.savePreferences("debugSystemUserImage", "");
        SharePreferenceUtils.savePreferences("debugSystemUserName", "");
        SharePreferenceUtils.savePreferences("debugSystemUserPost", "");
        SharePreferenceUtils.savePreferences("debugSystemUserPhone", "");
        SharePreferenceUtils.savePreferences("debugSystemUserAddress", "");
        SharePreferenceUtils.savePreferences("debugSystemUnitLevel", 0);
        SharePreferenceUtils.savePreferences("debugSystemUnitScore", 0);
        SharePreferenceUtils.savePreferences("debugSystemAutoLogin", false);
        SharePreferenceUtils.savePreferences("peopleFrom", 1);
    }
}

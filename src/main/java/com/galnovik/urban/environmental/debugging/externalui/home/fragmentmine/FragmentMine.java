/*
 * Shows the signed-in user's profile page. On each resume it refreshes the avatar, name, level
 * badge and point text, asks the server for the unit's images and recomputes the cache size. An
 * UpdateUserInfoEvent refreshes only the profile part. Click handling sends each view to a screen,
 * to cache clearing or to a logout confirmation. The image request's callback sets jumpUpload,
 * which actionRightUpdate reads later to choose between two screens, so a tap made before the
 * response arrives uses the previous value.
 */
package com.galnovik.urban.environmental.debugging.externalui.home.fragmentmine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.galnovik.bttenlibrary.util.SharePreferenceUtils;
import com.galnovik.mvparm.http.interf.ICallBackData;
import com.galnovik.mvparm.util.VerificationUtil;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.DebugUnitImgBean;
import com.galnovik.urban.environmental.debugging.bean.LoginResultBean;
import com.galnovik.urban.environmental.debugging.eventbus.Event;
import com.galnovik.urban.environmental.debugging.eventbus.UpdateUserInfoEvent;
import com.galnovik.urban.environmental.debugging.externalui.home.ExternalHomePhaseIIActivity;
import com.galnovik.urban.environmental.debugging.ui.mine.about.DebugSystemAboutActivity;
import com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.main.table.HttpUtil;
import com.galnovik.urban.environmental.debugging.ui.mine.personalCenter.DebugSystemPersonalCenterActivity;
import com.galnovik.urban.environmental.debugging.utils.UserUtils;
import com.mcxtzhang.indexlib.base.BaseDialog;
import com.mcxtzhang.indexlib.base.BaseFragment;
import com.mcxtzhang.indexlib.config.AppSystemConfig;
import com.mcxtzhang.indexlib.ui.dialog.MessageDialog;
import com.mcxtzhang.indexlib.utils.ActivityCollectorUtils;
import com.mcxtzhang.indexlib.utils.DataCacheUtils;
import com.mcxtzhang.indexlib.utils.GlideUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.ts.immersionbar.ImmersionBar;
import com.ts.widget.RoundImageView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentMine extends BaseFragment<ExternalHomePhaseIIActivity> implements View.OnClickListener {
    protected static final String KEY_STR = "activity_str";


    private TextView currentPoint;
    private ImageView currentLevel;
    private RoundImageView headPhoto;
    private TextView name;
    private TextView cacheSize;

    private View mToolbarRightView;
    /**
     * False until the images request reports an empty list. When true, the update-image tap goes
     * to the selection screen; when false, it goes to the update screen.
     */
    private boolean jumpUpload;

    @Override
    protected void initData() {


    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_internal_mine;
    }

    @Override
    protected void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar_mine);
        // ImmersionBar is given the toolbar as its title bar before the other views are looked up.
        ImmersionBar.with(this).titleBar(toolbar).init();
        currentPoint = findViewById(R.id.tv_curr_point);
        currentLevel = findViewById(R.id.img_level);
        // The level badge is forced visible here; setUserInfo only swaps its image.
        currentLevel.setVisibility(View.VISIBLE);
        headPhoto = findViewById(R.id.img_head);
        name = findViewById(R.id.tv_name);
        cacheSize = findViewById(R.id.tv_clear);
        mToolbarRightView = findViewById(R.id.iv_toolbar_mine_right);
    }

    @Override
    protected void initListener() {
        headPhoto.setOnClickListener(this);
        currentPoint.setOnClickListener(this);
        findViewById(R.id.about_us).setOnClickListener(this);
        findViewById(R.id.fl_clear).setOnClickListener(this);
        findViewById(R.id.btn_logout).setOnClickListener(this);
        findViewById(R.id.img_update_img).setOnClickListener(this);
        this.mToolbarRightView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The toolbar button and the avatar both open the personal center.
        if (v.getId() == R.id.iv_toolbar_mine_right) {
            jumpPersonnelInfo();

        } else if (v.getId() == R.id.img_head) {//点击进入 个人信息界面
            jumpPersonnelInfo();

        } else if (v.getId() == R.id.tv_curr_point) { // 进入我的积分界面
            Class classProvide = null;
            try {
                // The points screen is looked up by class name at run time; if that class is
                // absent, the exception is printed and no screen opens.
                classProvide = Class.forName("com.galnovik.urban.environmental.purchase.ui.person.point.AcPoint");
                startActivity(new Intent(getAttachActivity(), classProvide));
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }

        } else if (v.getId() == R.id.about_us) {//点击进入 关于页面
            startActivity(DebugSystemAboutActivity.class);

        } else if (v.getId() == R.id.fl_clear) {//清除缓存
            clearCache();

        } else if (v.getId() == R.id.btn_logout) {//退出登录
            logout();

        } else if (v.getId() == R.id.img_update_img) {//更新认证图片
            actionRightUpdate();

        }


    }

    @Override
    public void onResume() {
        super.onResume();
        //设置用户数据
        setUserInfo();
        // Re-queried on every resume, so jumpUpload reflects images uploaded on another screen
        // once the user comes back.
        getDebugUnitImages();
        //设置缓存大小
        setCacheSize();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times, and EventBus throws when an already registered subscriber
        // registers again, hence the check; unregistering only in onDestroy keeps events arriving
        // while the fragment is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Delivered on the main thread because setUserInfo touches views; other Event subclasses are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void omMessageEvent(Event event) {
        if (event instanceof UpdateUserInfoEvent) {
            //设置用户数据
            setUserInfo();
        }
    }


    private void setCacheSize() {
        cacheSize.setText(DataCacheUtils.getTotalCacheSize(getContext()));
    }

    private void clearCache() {
        DataCacheUtils.clearAllCache(getContext());
        // The size is read again after clearing, so the label shows what remains instead of the
        // old total.
        setCacheSize();
        toast("清理成功");
    }

    private void getDebugUnitImages() {
        HashMap paramMap = new HashMap<>();
        // The request carries only the current user's uid, under the key uid.
        paramMap.put("uid", UserUtils.getUserInfo().getUid());
        HttpUtil.doGet(DebugUnitImgBean.class, "getUnitImgs", paramMap, new ICallBackData<DebugUnitImgBean>() {
            @Override
            public void onSuccess(DebugUnitImgBean data) {
                // The response can arrive after the screen has gone, so the callback returns early
                // instead of changing state for a finishing activity.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // A non-empty image list sets jumpUpload to false; zero images sets it to true,
                // which sends the next tap to the selection screen.
                if (VerificationUtil.getSize(data.getData()) > 0) {
                    jumpUpload = false;
                } else {
                    jumpUpload = true;
                }
            }

            @Override
            public void onError(String msg) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // A failed request falls back to false, so the next tap goes to the update screen.
                jumpUpload = false;
            }
        });
    }


    /**
     * 设置用户数据
     */
    private void setUserInfo() {
        LoginResultBean.DataBean userInfo = UserUtils.getUserInfo();
        // Avatar and name are set only when login info exists; the level and score below come from
        // preferences either way.
        if (userInfo != null) {
            GlideUtils.load(userInfo.getImg(), headPhoto);
            TextUtilsX.setText(name, userInfo.getName());
        }

        // Level defaults to 1, and values 1 to 4 map onto four badge images; any other stored
        // value leaves the badge image unchanged.
        int level = SharePreferenceUtils.getValueByint("debugSystemUnitLevel", 1);
        switch (level) {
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
        // Score defaults to 0 and is formatted into the ac_person_curr_point string resource.
        int score = SharePreferenceUtils.getValueByint("debugSystemUnitScore", 0);
        currentPoint.setText(getString(R.string.ac_person_curr_point, String.valueOf(score)));
    }

    /**
     * 业务处理
     */
    private void actionRightUpdate() {
        if (jumpUpload) {//没上传就去上传页面
            Class classProvide = null;//反射的方式进行跳转其他Module里的其他类
            try {
                classProvide = Class.forName("com.galnovik.urban.environmental.purchase.ui.person.updataimg.ImageSelectionActivity");
                startActivity(new Intent(getAttachActivity(), classProvide));
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        } else {//上传过了就去更新页面
            Class classProvide = null;//反射的方式进行跳转其他Module里的其他类
            try {
                classProvide = Class.forName("com.galnovik.urban.environmental.purchase.ui.person.updataimg.BaseUpdataImgActivity");
                startActivity(new Intent(getAttachActivity(), classProvide));
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    private void jumpPersonnelInfo() {
        startActivity(DebugSystemPersonalCenterActivity.class);
    }

    private void logout() {
        new MessageDialog.Builder(getAttachActivity())
                .setMessage("确定退出登录吗?")
                .setListener(new MessageDialog.OnListener() {

                    @Override
                    public void onConfirm(BaseDialog dialog) {

                        // Login info is cleared before the login screen is looked up, so it is
                        // already gone even if that lookup fails.
                        UserUtils.cleanLoginInfo();
                        //跳转到登录界面,跳转完毕后并且finish掉之前的界面
                        Class classProvide = null;//反射的方式进行跳转其他Module里的其他类
                        try {
                            // The login class name comes from AppSystemConfig. finishOther
                            // receives that class only after the login screen has started, and a
                            // ClassNotFoundException skips both calls, leaving the user on this
                            // screen.
                            classProvide = Class.forName(AppSystemConfig.getInstance().getLoginPackageClassName());
                            getAttachActivity().startActivity(new Intent(getAttachActivity(), classProvide));
                            ActivityCollectorUtils.finishOther(classProvide);
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    }

                })
                .show();
    }


}

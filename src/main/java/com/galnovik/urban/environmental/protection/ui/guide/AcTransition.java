/*
 * Runs the launch splash and decides where the app goes next. A transition of TRAN_DURATION ms is
 * driven through the handler. After it, a first launch plays the guide animation with a seconds
 * countdown and a skip button, while later launches check the last used system and either
 * auto-login or open the system entrance screen. Both logins time their request, and if the reply
 * comes early they post MSG_LOGIN for the rest of TRAN_DURATION before navigating. All four
 * handler message types are removed in onDestroy.
 */
package com.galnovik.urban.environmental.protection.ui.guide;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Movie;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnovik.bttenlibrary.base.ActivitySupport;
import com.galnovik.bttenlibrary.util.SharePreferenceUtils;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.mvparm.http.interf.ICallBackData;
import com.galnovik.mvparm.util.ShowToast;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.application.MyApplication;
import com.galnovik.urban.environmental.protection.bean.LoginBean;
import com.galnovik.urban.environmental.protection.debugsystem.externalhome.ExternalHomeActivity;
import com.galnovik.urban.environmental.protection.debugsystem.http.HttpUtil;
import com.galnovik.urban.environmental.protection.debugsystem.internalhomephaseii.InternalHomePhaseIIActivity;
import com.galnovik.urban.environmental.protection.debugsystem.systementrance.SystemEntranceActivity;
import com.galnovik.urban.environmental.protection.http.HttpManager;
import com.galnovik.urban.environmental.protection.ui.supplier.item.AcItemInfo;
import com.galnovik.urban.environmental.protection.utils.JPushSetAlias;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import rx.Subscriber;

public class AcTransition extends ActivitySupport {

    /**
     * Guide length in ms. showGuide replaces the 7000 default with the animation length plus 1000
     * ms before this value is used.
     */
    private int GUIDE_DURATION = 7000;
    private int JUMP_DURATION = 1000;
    /**
     * Minimum splash time, used for the first delay and as the floor for both auto-login paths.
     */
    private static final int TRAN_DURATION = 2000;
    /**
     * Countdown shown on the skip label, in whole seconds once showGuide has set it.
     */
    private int curr = GUIDE_DURATION;

    private static final int MSG_TRAN_FINISH = 1;//过渡图结束
    private static final int MSG_GUIDE_FINISH = 2;//引导图结束
    private static final int MSG_GUIDE_JUMP = 3;//引导图更新秒数
    private static final int MSG_LOGIN = 4;//登录

    /**
     * Preference flag that stays true until the first MSG_TRAN_FINISH has run.
     */
    private static final String KEY_ISFIRST = "key_is_first_start";

    private ImageView img;
    private TextView tv_jump;
    private TextView tv_version;

    /**
     * Created without a looper argument, so messages are handled on the thread that built the
     * activity; every delayed navigation on this screen goes through here.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (MSG_TRAN_FINISH == msg.what) {
                // The flag is read with a default of true and cleared right away, so the guide
                // plays only on the first launch that reaches this message.
                boolean first = SharePreferenceUtils.getValueByBoolean(KEY_ISFIRST, true);
                SharePreferenceUtils.savePreferences(KEY_ISFIRST, false);
                if (first) {
                    showGuide();
                } else {
                    systemEntranceSelect();
                }
            } else if (MSG_GUIDE_FINISH == msg.what) {
                Glide.with(AcTransition.this).clear(img);
                img.setImageResource(R.mipmap.ic_transition_logo);//需要加载本地默认图
                img.setScaleType(ImageView.ScaleType.CENTER);
                jump(SystemEntranceActivity.class, true);
            } else if (MSG_GUIDE_JUMP == msg.what) {
                // Counts down once per second and reposts itself while curr stays positive.
                // Example: showGuide shows 6, then the ticks show 5 down to 1; when curr reaches
                // 0, no tick is posted and the label keeps 1.
                curr--;
                if (curr > 0) {
                    handler.sendEmptyMessageDelayed(MSG_GUIDE_JUMP, JUMP_DURATION);
                    tv_jump.setText(String.format(getString(R.string.ac_guide_jump), curr));
                }
            } else if (MSG_LOGIN == msg.what) {
                // Delayed end of an auto-login. The stored system type picks the route: type 1
                // lets MyApplication's isSupplier choose between the two item screens, and type 2
                // goes to the debug home.
                int lastLoginSystem = SharePreferenceUtils.getValueByint("lastLoginSystem");
                if(lastLoginSystem==1){
                    if (MyApplication.getInstance().isSupplier()) {
                        jump(AcItemInfo.class, getIntent().getExtras(), true);
                    } else {
                        jump(com.galnovik.urban.environmental.protection.ui.purchase.item.AcItemInfo.class, getIntent().getExtras(), true);
                    }
                }else if(lastLoginSystem==2){
                    jumpDebugSystemHome();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ac_transition;
    }

    @Override
    protected void initView() {
        img = (ImageView) findView(R.id.img);
        tv_version = (TextView) findView(R.id.tv_version);
        tv_jump = (TextView) findView(R.id.tv_jump);
        // Started with FLAG_ACTIVITY_BROUGHT_TO_FRONT, the splash finishes at once. Its views are
        // bound all the same, as initListener and initData still run.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    @Override
    protected void initListener() {
        tv_jump.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        tv_version.setText(String.format(getString(R.string.ac_about_version), getAppVersionName(this)));
        // Starts the whole flow; nothing else happens until MSG_TRAN_FINISH arrives after
        // TRAN_DURATION.
        handler.sendEmptyMessageDelayed(MSG_TRAN_FINISH, TRAN_DURATION);
    }

    /**
     * Maps the stored role index to the group id sent at login. Indices 0 to 5 give "1" to "6", 6
     * gives "8", and any other value, including the -1 default, gives "1".
     */
    private String getCharacterId(int characterIndex) {
        String characterId = "1";
        switch (characterIndex) {
            case 0:
                characterId = "1";
                break;
            case 1:
                characterId = "2";
                break;
            case 2:
                characterId = "3";
                break;
            case 3:
                characterId = "4";
                break;
            case 4:
                characterId = "5";
                break;
            case 5:
                characterId = "6";
                break;
            case 6:
                characterId = "8";
                break;
        }
        return characterId;
    }

    /**
     * On success, stores the login bean, starts JPushSetAlias with the user id, and opens the
     * supplier or purchase item screen with this activity's extras. On error, it opens the
     * entrance screen.
     */
    private void loginBuySystem(String userName, String userPwd, String groupId) {
        long currTime = System.currentTimeMillis();
        Subscriber<LoginBean> subscriber = new Subscriber<LoginBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                jump(SystemEntranceActivity.class);
            }

            @Override
            public void onNext(LoginBean bean) {
                MyApplication.getInstance().setLoginBean(bean);
                //设置极光
                Intent alias = new Intent(AcTransition.this, JPushSetAlias.class);
                alias.putExtra("activity_str", MyApplication.getInstance().getLoginBean().getUid());
                startService(alias);

                // Keeps the splash up for at least TRAN_DURATION from the request. Example: a
                // reply after 600 ms posts MSG_LOGIN in 1400 ms, while a reply after 2500 ms
                // navigates at once.
                long tempCurr = System.currentTimeMillis() - currTime;
                if (tempCurr >= TRAN_DURATION) {
                    if (MyApplication.getInstance().isSupplier()) {
                        jump(AcItemInfo.class, getIntent().getExtras(), true);
                    } else {
                        jump(com.galnovik.urban.environmental.protection.ui.purchase.item.AcItemInfo.class, getIntent().getExtras(), true);
                    }
                } else {
                    handler.sendEmptyMessageDelayed(MSG_LOGIN, TRAN_DURATION - tempCurr);
                }
            }
        };
        mCompositeSubscription.add(subscriber);
        HttpManager.login(userName, userPwd, groupId, 1, subscriber);
    }

    @Override
    protected String[] getPermissionArrays() {
        return new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.GET_TASKS,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.CHANGE_WIFI_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };
    }

    @Override
    protected int[] getPermissionInfoTips() {
        return new int[]{
                R.string.permission_write_external_storage_tips,
                R.string.permission_read_phone_state_tips,
                R.string.permission_get_task_tips,
                R.string.permission_access_network_state_tips,
                R.string.permission_access_network_state_tips,
                R.string.permission_access_network_state_tips
        };
    }

    /**
     * Plays the guide animation once. Movie is used only to read its length: a 5200 ms animation
     * makes GUIDE_DURATION 6200 and curr 6. Only when Glide delivers a GifDrawable are the finish
     * message and the first countdown tick scheduled and the skip label shown.
     */
    private void showGuide() {
        InputStream is = getResources().openRawResource(R.raw.ic_guide);
        Movie movie = Movie.decodeStream(is);
        try {
            is.close();
        } catch (IOException ignored) {
        }
        GUIDE_DURATION = movie.duration() + TRAN_DURATION / 2;
        curr = GUIDE_DURATION / 1000;
        Glide.with(this)
                .load(R.raw.ic_guide)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide go on to its own failure handling for the
                        // target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (resource instanceof GifDrawable) {
                            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            GifDrawable gifDrawable = (GifDrawable) resource;
                            // One loop only, so the animation does not repeat while the countdown
                            // runs.
                            gifDrawable.setLoopCount(1);
                            handler.sendEmptyMessageDelayed(MSG_GUIDE_FINISH, GUIDE_DURATION);
                            tv_jump.setVisibility(View.VISIBLE);
                            tv_jump.setText(String.format(getString(R.string.ac_guide_jump), curr));
                            handler.sendEmptyMessageDelayed(MSG_GUIDE_JUMP, JUMP_DURATION);
                        }
                        return false;
                    }
                })
                .into(img);
    }

    /**
     * The skip label does what MSG_GUIDE_FINISH does: it clears the guide image, shows the logo
     * and opens the entrance screen.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (v.getId() == R.id.tv_jump) {
            Glide.with(this).clear(img);
            img.setImageResource(R.mipmap.ic_transition_logo);//需要加载本地默认图
            img.setScaleType(ImageView.ScaleType.CENTER);
            jump(SystemEntranceActivity.class, true);

        }
    }

    @Override
    protected void onDestroy() {
        // Drops pending transition, guide and login messages so they cannot navigate after the
        // screen is gone.
        handler.removeMessages(MSG_TRAN_FINISH);
        handler.removeMessages(MSG_GUIDE_JUMP);
        handler.removeMessages(MSG_GUIDE_FINISH);
        handler.removeMessages(MSG_LOGIN);

        super.onDestroy();
    }

    /**
     * Back exits the whole app through MyApplication and consumes the key, instead of only closing
     * this screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MyApplication.getInstance().exit();
            return true;
        } else {
            return super.onKeyDown(keyCode, keyEvent);
        }
    }

    /**
     * 获取当前APP应用版本号
     */
    private String getAppVersionName(Context ac) {
        // Returns an empty string when the version name is null or empty, or when the package
        // lookup throws; the exception is logged.
        String appVersionName = "";
        try {

            PackageManager packageManager = ac.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(ac.getPackageName(), 0);
            appVersionName = packageInfo.versionName;
            if (appVersionName == null || appVersionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return appVersionName;
    }

    /**
     * Chooses the startup route from lastLoginSystem. Value 1 auto-logs into the purchase system
     * only when a stored account exists and login_auto is true. Value 2 auto-logs into the debug
     * system only when debugSystemRemember is true. Every other case opens the entrance screen.
     */
    private void systemEntranceSelect() {
        int lastLoginSystem = SharePreferenceUtils.getValueByint("lastLoginSystem");
        if(lastLoginSystem==1){
            String[] accounts = SharePreferenceUtils.getAccount();
            if (VerificationUtil.noEmpty(accounts) && SharePreferenceUtils.getValueByBoolean("login_auto", false)) {
                int currIndex = SharePreferenceUtils.getValueByint("login_character", -1);
                String groupId = getCharacterId(currIndex);
                loginBuySystem(accounts[0], accounts[1], groupId);
            } else {
                jump(SystemEntranceActivity.class,true);
            }
        }else if(lastLoginSystem==2){
            boolean isSaveAccount = SharePreferenceUtils.getValueByBoolean("debugSystemRemember",false);
            if(isSaveAccount){
                loginDebugSystem();
            }else{
                jump(SystemEntranceActivity.class,true);
            }

        }else{
            jump(SystemEntranceActivity.class,true);
        }
    }

    /**
     * 调试系统登录
     */
    private void loginDebugSystem(){

        // Posts the stored debug-system credentials, with post defaulting to 1. A reply with at
        // least one data entry saves the first entry and goes to the debug home, delayed like the
        // purchase login so the splash lasts TRAN_DURATION. An empty reply opens the entrance
        // screen, and so does an error, after a toast of its message.
        final long currTime = System.currentTimeMillis();
        HashMap<String,String> map = new HashMap<>();
        map.put("userName",SharePreferenceUtils.getValueByString("debugSystemAccount"));
        map.put("userPwd",SharePreferenceUtils.getValueByString("debugSystemPassword"));
        map.put("post",String.valueOf(SharePreferenceUtils.getValueByint("debugSystemUserPost", 1)));

        HttpUtil.doPost(com.galnovik.urban.environmental.protection.debugsystem.login.LoginBean.class, "login", map,
                new ICallBackData<com.galnovik.urban.environmental.protection.debugsystem.login.LoginBean>() {
            @Override
            public void onSuccess(com.galnovik.urban.environmental.protection.debugsystem.login.LoginBean body) {
                if(VerificationUtil.getSize(body.getData())>0){
                    //保存账号信息
                    saveDebugSystemAccount(body.getData().get(0));

                    long tempCurr = System.currentTimeMillis() - currTime;
                    if (tempCurr >= TRAN_DURATION) {
                       jumpDebugSystemHome();
                    } else {
                        handler.sendEmptyMessageDelayed(MSG_LOGIN, TRAN_DURATION - tempCurr);
                    }
                }else{
                    jump(SystemEntranceActivity.class,true);
                }

            }

            @Override
            public void onError(String err) {
                ShowToast.showToast(err);
                jump(SystemEntranceActivity.class,true);
            }
        });
    }

    /**
     * 保存信息
     */
    private void saveDebugSystemAccount(com.galnovik.urban.environmental.protection.debugsystem.login.LoginBean.DataBean dataBean){
        // Copies the first login entry into preferences. Storing lastLoginSystem 2 here is what
        // routes a delayed MSG_LOGIN to the debug home.
        SharePreferenceUtils.savePreferences("lastLoginSystem",2);//记录最后登录的系统的类型

        SharePreferenceUtils.savePreferences("debugSystemUId",dataBean.getUid());
        SharePreferenceUtils.savePreferences("debugSystemUserImage",dataBean.getImg());
        SharePreferenceUtils.savePreferences("debugSystemUserName",dataBean.getName());
        SharePreferenceUtils.savePreferences("debugSystemUserPost",dataBean.getPost());


        SharePreferenceUtils.savePreferences("debugSystemUserPhone",dataBean.getPhone());
        SharePreferenceUtils.savePreferences("debugSystemUserAddress",dataBean.getAddress());
        SharePreferenceUtils.savePreferences("debugSystemUnitLevel",dataBean.getUnitLevel());
        SharePreferenceUtils.savePreferences("debugSystemUnitScore",dataBean.getScore());
        SharePreferenceUtils.savePreferences("beOut",dataBean.getBeOut());
        SharePreferenceUtils.savePreferences("sign",dataBean.getSign());

        SharePreferenceUtils.savePreferences("debugSystemAutoLogin",true);

        // peopleFrom is 2 when internal is non-zero and 1 otherwise; jumpDebugSystemHome reads it
        // to pick the home screen.
        SharePreferenceUtils.savePreferences("peopleFrom",dataBean.getInternal()!=0?2:1);

    }

    /**
     * 跳转到首页
     */
    private void jumpDebugSystemHome(){
        // Opens the internal home for peopleFrom 1, which is also the default, and the external
        // home for 2; any other value navigates nowhere.
        int peopleFrom = SharePreferenceUtils.getValueByint("peopleFrom",1);
        switch (peopleFrom){
            case 1:
                jump(InternalHomePhaseIIActivity.class,true);
                break;
            case 2:
                jump(ExternalHomeActivity.class,true);
                break;
        }
    }

}

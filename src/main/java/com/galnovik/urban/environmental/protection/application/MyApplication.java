/*
 * Application subclass that, on start, sets up the shared OkGo HTTP client, Bugly, location
 * tracking and JPush, and keeps a static reference for getInstance(). It also owns the logged-in
 * user: setLoginBean writes every field to the shared preferences file, and getLoginBean lazily
 * rebuilds the bean from those preferences after a restart. The role checks read group_id from the
 * bean held in memory. MultiDex is installed in attachBaseContext, before onCreate runs.
 */
package com.galnovik.urban.environmental.protection.application;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.galnovik.bttenlibrary.application.BtApplication;
import com.galnovik.bttenlibrary.util.SharePreferenceUtils;
import com.galnovik.urban.environmental.protection.config.BaseConfig;
import com.galnovik.urban.environmental.protection.debugsystem.login.LoginBean;
import com.galnovik.urban.environmental.protection.location.LocationUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.DBCookieStore;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

public class MyApplication extends BtApplication {

    private LoginBean debugSystemLoginBean;
    private com.galnovik.urban.environmental.protection.bean.LoginBean mLoginBean;
    /**
     * Set in onCreate; getInstance returns null before that point.
     */
    private static MyApplication mApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the setup calls because aboutThirdPart reads isDebug through
        // getInstance().
        mApplication = this;
        httpInit(this);
        // The Runnable is run directly on the calling thread, so Bugly and the third-party setup
        // finish synchronously inside onCreate.
        new Runnable() {
            @Override
            public void run() {
                initBugly();
                aboutThirdPart();
            }
        }.run();
    }

    @Override
    protected void setBaseConfig() {
        mAbaseConfig = new BaseConfig();
    }

    @Override
    protected void setDebug() {
        // Debug is fixed to false here, and aboutThirdPart passes isDebug() to JPush.
        isDebug = false;
    }

    public static MyApplication getInstance() {
        return mApplication;
    }

    /**
     * 启动第三方占用
     */
    private void aboutThirdPart() {
        /*定位占用*/
        LocationUtil.startLocation(getApplicationContext());

        /*极光推送占用*/
        JPushInterface.setDebugMode(MyApplication.getInstance().isDebug());
        // JPush is initialised before the next step, which sets a silent period from 22:30 to 8:30
        // the following morning.
        JPushInterface.init(this);

        /*静默推送*/
        JPushInterface.setSilenceTime(getApplicationContext(), 22, 30, 8, 30);
    }


    /**
     * 是否是供货商页面
     */
    public boolean isSupplier() {
        // Group ids are compared as strings: "4" here, "5" for isDevice, and "3" or "8" for
        // isUrgin. A null bean makes all three checks false. These checks read the field directly,
        // so after a restart they stay false until getLoginBean has loaded the cached login.
        return mLoginBean != null && "4".equals(mLoginBean.getGroup_id());
    }

    /**
     * 是否是设备页面
     */
    public boolean isDevice() {
        return mLoginBean != null && "5".equals(mLoginBean.getGroup_id());
    }

    /**
     * 是否为应急页面
     */
    public boolean isUrgin() {
        return mLoginBean != null && ("8".equals(mLoginBean.getGroup_id()) || "3".equals(mLoginBean.getGroup_id()));
    }

    /**
     * 设置用户登录信息，通常用于退出登录
     */
    public void setLoginBean(com.galnovik.urban.environmental.protection.bean.LoginBean loginBean) {
        // Passing null, as on logout, stores an empty string under every key rather than removing
        // the keys.
        this.mLoginBean = loginBean;
        saveLoginInfo(loginBean);
    }

    public LoginBean getDebugSystemLoginBean() {
        return debugSystemLoginBean;
    }

    /**
     * 存储登录，方便重启app，直接获取缓存的登录知道
     */
    public com.galnovik.urban.environmental.protection.bean.LoginBean getLoginBean() {
        // getLoginInfo always builds a bean, even when nothing was saved, so this never returns
        // null. An absent login shows up as empty strings; for example, a group_id of "" fails
        // every role check.
        if(this.mLoginBean == null) {
            this.mLoginBean = getLoginInfo();
        }
        return mLoginBean;
    }

    /**
     * 存放在本地的登录知道，退出登录时，清空
     */
    private void saveLoginInfo(com.galnovik.urban.environmental.protection.bean.LoginBean loginBean) {
        // Writes one preference for each field under the key_ names that getLoginInfo reads back;
        // apply() saves to disk asynchronously.
        boolean isNull = loginBean == null;
        SharedPreferences sharedPreferences = BtApplication.getApplication().getSharedPreferences(SharePreferenceUtils.SHAREPREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putString("key_img", isNull ? "" : loginBean.getImg());
        editor.putString("key_address", isNull ? "" : loginBean.getAddress());
        editor.putString("key_alarmcount", isNull ? "" : loginBean.getAlarm_count());
        editor.putString("key_contractcount", isNull ? "" : loginBean.getContract_count());
        editor.putString("key_groupid", isNull ? "" : loginBean.getGroup_id());
        editor.putString("key_ispass", isNull ? "" : loginBean.getIs_pass());
        editor.putString("key_issign", isNull ? "" : loginBean.getIs_sign());
        editor.putString("key_level", isNull ? "" : loginBean.getLevel());
        editor.putString("key_phone", isNull ? "" : loginBean.getPhone());
        editor.putString("key_score", isNull ? "" : loginBean.getScore());
        editor.putString("key_token", isNull ? "" : loginBean.getToken());
        editor.putString("key_uid", isNull ? "" : loginBean.getUid());
        editor.putString("key_username", isNull ? "" : loginBean.getUsername());
        editor.apply();
    }

    /**
     * Any missing key defaults to an empty string.
     */
    private com.galnovik.urban.environmental.protection.bean.LoginBean getLoginInfo() {
        SharedPreferences sp = BtApplication.getApplication().getSharedPreferences(SharePreferenceUtils.SHAREPREFERENCE_NAME, Context.MODE_PRIVATE);
        com.galnovik.urban.environmental.protection.bean.LoginBean loginBean = new com.galnovik.urban.environmental.protection.bean.LoginBean();
        loginBean.setPhone(sp.getString("key_phone", ""));
        loginBean.setImg(sp.getString("key_img", ""));
        loginBean.setIs_sign(sp.getString("key_issign", ""));
        loginBean.setAddress(sp.getString("key_address", ""));
        loginBean.setAlarm_count(sp.getString("key_alarmcount", ""));
        loginBean.setContract_count(sp.getString("key_contractcount", ""));
        loginBean.setGroup_id(sp.getString("key_groupid", ""));
        loginBean.setIs_pass(sp.getString("key_ispass", ""));
        loginBean.setLevel(sp.getString("key_level", ""));
        loginBean.setScore(sp.getString("key_score", ""));
        loginBean.setToken(sp.getString("key_token", ""));
        loginBean.setUid(sp.getString("key_uid", ""));
        loginBean.setUsername(sp.getString("key_username", ""));
        return loginBean;
    }

    @Override
    public void exit() {
        // Location updates are stopped before the base exit runs.
        LocationUtil.stopLocation();
        super.exit();
    }

    /**
     * Automatic upgrade checks are switched off before Bugly.init, so the setting is in place when
     * Bugly starts. The last argument turns off Bugly's debug mode.
     */
    public void initBugly() {
        //检查更新
       Beta.autoCheckUpgrade = false;
        //Bugly初始化
        Bugly.init(getApplicationContext(), "BUGLY_APP_ID", false);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before onCreate, so classes in secondary dex files can
        // load during startup.
        MultiDex.install(this);
    }

    //OkGo初始化
    public static void httpInit(Application mApplication) {
        // Builds OkGo's global client with full-body logging under the tag HTTP, read, write and
        // connect timeouts of 20 seconds each, and cookies kept in a database-backed store.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        //log相关
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("HTTP");
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);        //log打印级别，决定了log显示的详细程度
        loggingInterceptor.setColorLevel(Level.INFO);                               //log颜色级别，决定了log在控制台显示的颜色
        builder.addInterceptor(loggingInterceptor);                                 //添加OkGo默认debug日志

        builder.readTimeout(20000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(20000, TimeUnit.MILLISECONDS);
        builder.connectTimeout(20000, TimeUnit.MILLISECONDS);

        //cookie-DBCookieStore
        builder.cookieJar(new CookieJarImpl(new DBCookieStore(mApplication)));

        OkGo.getInstance().init(mApplication)                          //必须调用初始化
                .setOkHttpClient(builder.build())               //必须设置OkHttpClient
                .setCacheMode(CacheMode.NO_CACHE)          //全局统一缓存模式，默认不使用缓存
                .setCacheTime(-1L)       //全局统一缓存时间，默认永不过期
                .setRetryCount(3);                              //全局统一超时重连次数，默认为三次（注意token失效也是重试）
    }
}

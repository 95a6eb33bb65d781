/*
 * Sets up process-wide services for the app. onCreate stores the instance in a static field and
 * initializes the context helper, Fresco and toasts. It runs initSdk only when the stored IS_AGREE
 * flag is true; initSdk is public, so the same setup can also be started later. initSdk installs
 * the shared OkGo HTTP client, the skin style, route registrations and location updates.
 * loginInitSDK is a separate step for the XunFeiUtil and JPush setup, and exit stops location
 * updates before handing off to the base class.
 */
package com.galnovik.urban.environmental.protection;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.SPUtils;
import com.galnovik.bttenlibrary.application.BtApplication;
import com.galnovik.bttenlibrary.config.BaseConfig;
import com.galnovik.bttenlibrary.location.LocationUtil;
import com.galnovik.urban.environmental.operationmaintenance.ui.main.OmMainActivity;
import com.galnovik.urban.environmental.protection.entrance.SystemEntranceActivity;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.DBCookieStore;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.mcxtzhang.indexlib.config.AppSkinConfig;
import com.mcxtzhang.indexlib.http.om.TokenInterceptor;
import com.mcxtzhang.indexlib.utils.ContextHelper;
import com.mcxtzhang.indexlib.utils.XunFeiUtil;
import com.netease.yunxin.kit.corekit.route.XKitRouter;
import com.ts.toast.ToastUtils;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

public class UEPApplication extends BtApplication {

    /**
     * Static handle to the running instance for code without a Context; it stays null until
     * onCreate has run.
     */
    public static UEPApplication application;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        ContextHelper.init(this);
        Fresco.initialize(this);
        ToastUtils.init(this);
        // SPUtils getBoolean returns false for an absent key, so on a fresh install initSdk is not
        // run from here.
        if (SPUtils.getInstance().getBoolean("IS_AGREE")) {
            initSdk();
        }
    }

    @Override
    protected void setBaseConfig() {
        mAbaseConfig = new BaseConfig();
    }

    @Override
    protected void setDebug() {
        // Fixed to false whatever the build type.
        isDebug = false;
    }

    /**
     * sdk初始化
     */
    public void initSdk() {
        //httpclient初始化
        httpInit(this);
        initBugly();
        //设置皮肤
        AppSkinConfig.getInstance().setAppSkinStyle(AppSkinConfig.AppSkin.commonSkin);
        initRouter();
        // Starts location updates that exit later stops, so the two calls pair up over the app's
        // lifetime.
        LocationUtil.startLocation(this);
    }

    /**
     * app预初始化，在登录后初始化
     */
    public void loginInitSDK() {
        //xunfei初始化
        XunFeiUtil.initXunFei(this);
        // JPush is set up only when loginInitSDK is called, after XunFeiUtil, never at launch.
        initJPush();
    }

    /**
     * 极光推送初始化
     */
    private void initJPush() {
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
    }

    private void initRouter() {
        // Maps string keys to activity classes so other modules can open these screens by key
        // through XKitRouter without referencing the classes.
        XKitRouter.registerRouter("PATH_SYSTEM_ENTRANCE_ACTIVITY", SystemEntranceActivity.class);
        XKitRouter.registerRouter("PATH_OM_MAIN_ACTIVITY", OmMainActivity.class);
    }

    private void initBugly() {
    }

    @Override
    public void exit() {
        // Location updates are stopped before the base class exit runs.
        LocationUtil.stopLocation();
        super.exit();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install belongs in attachBaseContext, which runs before onCreate, so classes in
        // secondary dex files can load by the time onCreate initializes anything.
        MultiDex.install(this);
    }

    /**
     * Builds one OkHttpClient with logging, token and cookie handling, and installs it as OkGo's
     * global client, so every OkGo request made afterwards uses these settings.
     */
    public void httpInit(Application application) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //log相关
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("HTTP");
        // BODY level logs full request and response bodies under the HTTP tag, at
        // java.util.logging INFO.
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        loggingInterceptor.setColorLevel(Level.INFO);
        // Added before TokenInterceptor, so OkHttp runs it first. The request it logs is therefore
        // the one before TokenInterceptor has changed it.
        builder.addInterceptor(loggingInterceptor);
        //运维header
        builder.addInterceptor(new TokenInterceptor());
        //超时时间设置，120秒
        builder.readTimeout(120000L, TimeUnit.MILLISECONDS);      //全局的读取超时时间
        builder.writeTimeout(120000L, TimeUnit.MILLISECONDS);      //全局的写入超时时间
        builder.connectTimeout(120000L, TimeUnit.MILLISECONDS);     //全局的连接超时时间
        //使用数据库保持cookie
        builder.cookieJar(new CookieJarImpl(new DBCookieStore(application)));
        // The cookie jar set above keeps cookies in a database, so they outlive a restart.
        // setRetryCount(0) reports a failed request at once, with no automatic retry.
        OkGo.getInstance().init(application)                           //必须调用初始化
                .setOkHttpClient(builder.build())               //建议设置OkHttpClient，不设置将使用默认的
                .setCacheMode(CacheMode.NO_CACHE)               //全局统一缓存模式，默认不使用缓存，可以不传
                .setCacheTime(-1)                               //全局统一缓存时间，默认永不过期，可以不传
                .setRetryCount(0);
    }
}

/*
 * Base Application that stores itself in a static field during onCreate and asks the subclass for
 * its debug flag and then its config. It tracks every created Activity through lifecycle callbacks
 * until that Activity is destroyed, so that exit can finish them together. getBaseUrl and
 * createRootDir read the subclass's config.
 */
package com.galnovik.bttenlibrary.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Environment;

import com.galnovik.bttenlibrary.base.config.ABaseConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Application 基类：子类给出配置(服务器地址等)和调试开关，这里记录打开的 Activity 以便 exit 一次关闭。
 */
public abstract class BtApplication extends Application {

    /**
     * Null until onCreate runs; getApplication and createRootDir depend on it.
     */
    private static BtApplication mApplication;

    protected ABaseConfig mAbaseConfig;

    protected boolean isDebug;

    private final List<Activity> activities = new ArrayList<>();

    /**
     * 子类在这里给 mAbaseConfig 赋值
     */
    protected abstract void setBaseConfig();

    /**
     * 子类在这里给 isDebug 赋值
     */
    protected abstract void setDebug();

    @Override
    public void onCreate() {
        super.onCreate();
        mApplication = this;
        // setDebug runs before setBaseConfig, so the config step can already read isDebug.
        setDebug();
        setBaseConfig();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    public static BtApplication getApplication() {
        return mApplication;
    }

    public boolean isDebug() {
        return isDebug;
    }

    public ABaseConfig getBaseConfig() {
        return mAbaseConfig;
    }

    /**
     * 服务器地址，按 isDebug 取调试或正式地址
     */
    public String getBaseUrl() {
        return mAbaseConfig.getBaseUrl(isDebug);
    }

    /**
     * 在外部存储中创建应用根目录
     */
    public static void createRootDir() {
        // Static, so it reaches the config through mApplication; it needs onCreate to have run and
        // a config that gives a root directory name.
        File dir = new File(Environment.getExternalStorageDirectory(), mApplication.mAbaseConfig.getRootDirName());
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * 退出应用：关闭所有打开的 Activity
     */
    public void exit() {
        // Iterates over a copy, so removals by onActivityDestroyed cannot disturb the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Destroy callbacks that arrive later remove activities already gone from the list, which
        // leaves it unchanged.
        activities.clear();
    }
}

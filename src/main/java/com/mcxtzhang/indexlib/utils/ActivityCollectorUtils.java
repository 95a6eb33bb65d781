package com.mcxtzhang.indexlib.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 管理：BaseActivity adds itself when created and removes itself when destroyed, in
 * the order they were opened.
 */
public class ActivityCollectorUtils {

    private static final List<Activity> ACTIVITIES = new ArrayList<>();

    public static void addActivity(Activity activity) {
        ACTIVITIES.add(activity);
    }

    public static void removeActivity(Activity activity) {
        ACTIVITIES.remove(activity);
    }

    /**
     * 关闭除 clazz 以外的所有 Activity
     */
    public static void finishOther(Class<?> clazz) {
        for (Activity activity : new ArrayList<>(ACTIVITIES)) {
            if (!activity.getClass().equals(clazz) && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 关闭最上面的 num 个 Activity
     */
    public static void finishActivities(int num) {
        List<Activity> list = new ArrayList<>(ACTIVITIES);
        for (int i = list.size() - 1; i >= 0 && num > 0; i--, num--) {
            list.get(i).finish();
        }
    }
}

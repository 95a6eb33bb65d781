/*
 * Applies a locale to a context's resources and stores its language code in the default
 * SharedPreferences file, from which the app locale is later read back and checked.
 */
package com.mcxtzhang.indexlib.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import com.blankj.utilcode.util.SPUtils;

import java.util.Locale;

/**
 * desc   : 更新语言配置
 */

public class LanguageUtils {
    public static final String TAG = "LanguageUtils";
    private static final String KEY_APP_LANGUAGE = "KEY_APP_LANGUAGE";

    /**
     * 把 locale 赋给默认的语言和区域
     *
     * @param context
     * @param locale
     * @param saveSetting 是否保存语言设置
     */
    public static void changeAppLanguage(Context context, Locale locale, boolean saveSetting) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        // setLocale exists only from API 17; older releases assign the locale field directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            config.setLocale(locale);
        } else {
            config.locale = locale;
        }
        // Only the Resources of the passed context are updated; other contexts keep their
        // configuration.
        resources.updateConfiguration(config, dm);
        if (saveSetting) {
            saveLanguageSetting(locale);
        }
    }

    /**
     * 检查应用的语言设置是否和获取的一致
     *
     * @param context
     * @return
     */
    public static boolean isSameWithSetting(Context context) {

        // Only language codes are compared, so zh_CN and zh_TW count as the same.
        return context.getResources().getConfiguration().locale.getLanguage().equals(getAppLanguage());
    }

    /**
     * 保存语言配置
     *
     * @param locale
     */
    public static void saveLanguageSetting(Locale locale) {
        SPUtils.getInstance().put(KEY_APP_LANGUAGE, locale.getLanguage());
    }

    /**
     * 获取语言配置
     *
     * @return 语言代码
     */
    public static String getAppLanguage() {
        // Falls back to the system language when nothing has been saved.
        return SPUtils.getInstance().getString(KEY_APP_LANGUAGE, Locale.getDefault().getLanguage());
    }

    /**
     * 获取APP当前设置的语言
     *
     * @return
     */
    public static Locale getAppLocale() {

        String language = SPUtils.getInstance().getString(KEY_APP_LANGUAGE,
                Locale.getDefault().getLanguage());
        String appLanguage = language;
        // Only the languages of simplified Chinese and US English are kept; any other, such as fr,
        // becomes zh, and the returned locale carries no country.
        if (language.equals(Locale.SIMPLIFIED_CHINESE.getLanguage()) || language.equals(Locale.US.getLanguage())) {
            appLanguage = language;
        } else {
            appLanguage = Locale.SIMPLIFIED_CHINESE.getLanguage();
        }

        return new Locale(appLanguage);
    }
}

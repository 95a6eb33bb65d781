/*
 * Static helpers with no shared state, collected in a class that cannot be instantiated. They
 * cover wrapping text or numbers in brackets, splitting a list into fixed-size chunks, and device
 * and network checks that go through a Context. They also provide an MD5 hex digest, which the
 * Android ID lookup reuses, and thin ContextCompat resource lookups. Every bracket overload ends
 * in the CharSequence version, and isNetworkAvailable goes through this class's own
 * getSystemService wrapper.
 */
package com.mcxtzhang.indexlib.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.mcxtzhang.indexlib.R;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public final class SuperUtils {

    /**
     * 不让初始化
     */
    private SuperUtils() {
        // The private constructor is the only one, so throwing here also stops creation through
        // reflection.
        throw new UnsupportedOperationException("you can't instantiate me...");
    }

    /**
     * description:所有控件（比如输入框）添加闪动动画
     */
    public static void setShake(View view) {
        // The shake animation resource is loaded through ContextHelper.getApp() rather than
        // through the view's own context.
        view.startAnimation(AnimationUtils.loadAnimation(ContextHelper.getApp(), R.anim.view_shake));
    }

    /**
     * description:给字符串加上括号
     */
    public static String splicingBrackets(String string) {
        // Defaults to half-width ASCII brackets.
        return splicingBrackets(string, false);
    }

    public static String splicingBrackets(int num) {
        return splicingBrackets(num, false);
    }

    /**
     * A number always gives a non-empty string, so 0 becomes "(0)"; only the string path can
     * return "".
     */
    public static String splicingBrackets(int num, boolean isChinese) {
        String string = String.valueOf(num);

        return splicingBrackets(string, isChinese);
    }

    public static String splicingBrackets(CharSequence string, boolean isChinese) {
        // Null or empty input returns "" with no brackets, so callers never get "()".
        if (TextUtils.isEmpty(string)) {
            return "";
        }

        String result;
        // isChinese chooses full-width brackets, so "abc" becomes "（abc）", otherwise "(abc)".
        if (isChinese) {
            result = "（" + string + "）";
        } else {
            result = "(" + string + ")";
        }

        return result;
    }

    /**
     * 根据每组size将数组集合分割
     *
     * @param source 数组集合
     * @param size   每组size
     */
    public static <T> List<List<T>> fixedGrouping(List<T> source, int size) {
        // Null or empty source, or size of zero or less, returns null rather than an empty list,
        // and callers must check for it; the size check also keeps the division below from
        // dividing by zero.
        if (null == source || source.size() == 0 || size <= 0) return null;
        List<List<T>> result = new ArrayList<List<T>>();
        // With 7 elements and size 3: number is 2 and remainder is 1, giving groups [0,3), [3,6)
        // and a last short group [6,7).
        int remainder = source.size() % size;
        int number = source.size() / size;
        for (int i = 0; i < number; i++) {
            // subList returns views backed by source, so a later change to the structure of source
            // affects these groups.
            List<T> sub = source.subList(i * size, (i + 1) * size);
            result.add(sub);
        }
        if (remainder > 0) {
            List<T> sub = source.subList(number * size, number * size + remainder);
            result.add(sub);
        }
        return result;
    }

    public static <S> S getSystemService(@NonNull Context context, @NonNull Class<S> serviceClass) {
        return ContextCompat.getSystemService(context, serviceClass);
    }

    /**
     * 判断是不是一个平板设备
     */
    public static boolean isTabletDevice(Context context) {
        // Masks out the screen-size bits of screenLayout; the size constants rise from small to
        // xlarge, so both LARGE and XLARGE count as tablets.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    //获取Android ID（手机识别码）
    public static String getAndroidId(Context context) {
        if (context == null) {
            return "";
        }

        // Settings.System.getString is called with the Secure key name; the result may be null.
        String ANDROID_ID = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);//Secure.ANDROID_ID获取一个8字节的哈希字符串

        // Null or this one fixed value both become ""; any other ID is replaced by its uppercase
        // MD5 hex, so the raw ID is never returned.
        if (ANDROID_ID == null || ANDROID_ID.equals("9774d56d682e549c")) {//"9774d56d682e549c"-避免重复做法
            ANDROID_ID = "";
        } else {
            ANDROID_ID = getStringMD5(ANDROID_ID).toUpperCase();
        }

        return ANDROID_ID;
    }

    //Android 32位的MD5加密,16进制
    public static String getStringMD5(String val) {
        if (TextUtils.isEmpty(val)) {
            return "";
        }

        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII input hashes according to
            // that charset.
            byte[] m = md5.digest(val.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : m) {
                // b & 0xff maps negative bytes into 0..255; a one-digit result such as "a" gets a
                // leading zero ("0a"), so each byte adds two characters and the 16-byte digest
                // gives 32.
                String result = Integer.toHexString(b & 0xff);
                if (result.length() == 1) {
                    result = 0 + result;
                }
                sb.append(result);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * 判断是否连线网络
     *
     * @param context 上下文
     * @return 已经连线为true，没有连线返回false
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = SuperUtils.getSystemService(context, ConnectivityManager.class);
        // A missing ConnectivityManager counts as offline.
        if (connectivityManager != null) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // True only when an active network exists and reports itself connected.
            return activeNetworkInfo != null && activeNetworkInfo.isConnected();
        }
        return false;
    }

    /**
     * 获取字符串
     */
    public static String getString(Context context, @StringRes int id) {
        return context.getString(id);
    }

    /**
     * 获取图片
     */
    public static Drawable getDrawable(Context context, @DrawableRes int id) {
        return ContextCompat.getDrawable(context, id);
    }

    /**
     * 获取颜色
     */
    public static int getColor(Context context, @ColorRes int color) {
        return ContextCompat.getColor(context, color);
    }

}

/*
 * Null-tolerant form helpers: they put text into TextViews with fallbacks and check whether
 * objects or fields hold content. They also show a toast through ShowToast for the first required
 * field that is blank.
 */
package com.galnovik.bttenlibrary.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.Collection;
import java.util.Map;

/**
 * 判空、取默认值、给控件赋值、必填项校验
 */
public class VerificationUtil {

    /**
     * 给 TextView 赋值，null 显示为空串
     */
    public static void setViewValue(TextView textView, String value) {
        if (textView != null) {
            textView.setText(value == null ? "" : value);
        }
    }

    /**
     * 给 TextView 赋值，value 为空时显示 defaultValue
     */
    public static void setViewValue(TextView textView, String value, String defaultValue) {
        // Example: a value of "" or null with default "-" shows "-", while a real value is shown
        // as is.
        setViewValue(textView, verifyDefault(value, defaultValue));
    }

    /**
     * 集合大小，null 为 0
     */
    public static int getSize(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }

    /**
     * 非 null；字符串、集合、Map、数组还要求不为空
     */
    public static boolean noEmpty(Object object) {
        if (object == null) {
            return false;
        }
        if (object instanceof CharSequence) {
            return ((CharSequence) object).length() > 0;
        }
        if (object instanceof Collection) {
            return !((Collection<?>) object).isEmpty();
        }
        if (object instanceof Map) {
            return !((Map<?, ?>) object).isEmpty();
        }
        // Primitive arrays such as int[] are not Object[], so they fall through to true even when
        // empty; any other type is only null-checked.
        if (object instanceof Object[]) {
            return ((Object[]) object).length > 0;
        }
        return true;
    }

    /**
     * value 为空时返回 defaultValue
     */
    public static String verifyDefault(String value, String defaultValue) {
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }

    /**
     * 去掉首尾空白后有内容时为 true
     */
    public static boolean validator(CharSequence value) {
        // A value made only of spaces, such as "  ", counts as blank.
        return value != null && value.toString().trim().length() > 0;
    }

    public static boolean validator(TextView textView) {
        return textView != null && validator(textView.getText());
    }

    /**
     * 控件没有内容时提示 msg 并返回 false
     */
    public static boolean validator(Context context, TextView textView, String msg) {
        // The toast is shown only on failure; a filled field returns true silently.
        if (!validator(textView)) {
            ShowToast.showToast(context, msg);
            return false;
        }
        return true;
    }

    /**
     * 必填项校验：按顺序检查，第一个为空的控件提示对应的 msgs[i] 并返回 false
     */
    public static boolean requiredFieldValidator(Context context, View[] views, String[] msgs) {
        // Views that are not TextViews are skipped, while EditText and Button, as TextView
        // subclasses, are checked. msgs needs an entry for every index that can fail. Example:
        // with views {name, phone}, name filled and phone blank, msgs[1] is shown.
        for (int i = 0; i < views.length; i++) {
            if (views[i] instanceof TextView && !validator((TextView) views[i])) {
                ShowToast.showToast(context, msgs[i]);
                return false;
            }
        }
        return true;
    }
}

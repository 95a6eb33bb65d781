/*
 * Default getters that read typed values from the Bundle returned by getBundle, the one abstract
 * method. Each getter checks getBundle for null, then either delegates to the Bundle or falls
 * back. Primitive getters fall back to the given default, which is 0 or false in the one-argument
 * forms. Object getters fall back to null, as Bundle itself does for a missing key.
 */
package com.mcxtzhang.indexlib.base.action;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 *    desc   : Bundle 意图捆绑包意图潜定义
 */
public interface BundleAction {
    default int getInt(String key) {
        return getInt(key, 0);
    }

    /**
     * getBundle is called twice, once for the null check and once for the read, so an
     * implementation should return the same instance each time.
     */
    default int getInt(String key, int defaultValue) {
        return getBundle() != null ? getBundle().getInt(key, defaultValue) : defaultValue;
    }

    default long getLong(String key) {
        return getLong(key, 0);
    }

    /**
     * The default is declared int and widened to long, so getLong(key, 5) returns 5L when the
     * bundle or the key is absent.
     */
    default long getLong(String key, int defaultValue) {
        return getBundle() != null ? getBundle().getLong(key, defaultValue) : defaultValue;
    }

    default float getFloat(String key) {
        return getFloat(key, 0);
    }

    default float getFloat(String key, int defaultValue) {
        return getBundle() != null ? getBundle().getFloat(key, defaultValue) : defaultValue;
    }

    default double getDouble(String key) {
        return getDouble(key, 0);
    }

    default double getDouble(String key, int defaultValue) {
        return getBundle() != null ? getBundle().getDouble(key, defaultValue) : defaultValue;
    }

    default boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    default boolean getBoolean(String key, boolean defaultValue) {
        return getBundle() != null ? getBundle().getBoolean(key, defaultValue) : defaultValue;
    }

    default String getString(String key) {
        return getBundle() != null ? getBundle().getString(key) : null;
    }

    default <P extends Parcelable> P getParcelable(String key) {
        return getBundle() != null ? getBundle().getParcelable(key) : null;
    }

    @SuppressWarnings({"unchecked"})
    default <S extends Serializable> S getSerializable(String key) {
        return getBundle() != null ? (S) getBundle().getSerializable(key) : null;
    }

    default ArrayList<String> getStringArrayList(String key) {
        return getBundle() != null ? getBundle().getStringArrayList(key) : null;
    }

    default ArrayList<Integer> getIntegerArrayList(String key) {
        return getBundle() != null ? getBundle().getIntegerArrayList(key) : null;
    }

    Bundle getBundle();
}

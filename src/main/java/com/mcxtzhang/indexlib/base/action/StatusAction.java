/*
 * Default methods that switch the HintLayout returned by getHintLayout between loading, hidden,
 * empty and error states. Every show path calls hintLayout.show and then sets the icon or
 * animation, the hint text and the retry listener, so each state overwrites what the previous one
 * left. Error paths first ask ConnectivityManager whether the active network is connected, and use
 * the network icon and text when it is not.
 */
package com.mcxtzhang.indexlib.base.action;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.DrawableRes;
import androidx.annotation.RawRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.mcxtzhang.indexlib.R;
import com.mcxtzhang.indexlib.view.HintLayout;

/**
 *    desc   : The hint is loading / Empty / error state
 */

public interface StatusAction {

    /**
     * display the hint that is loading
     */
    default void showLoading() {
        showLoading(R.raw.loading1);
    }

    /**
     * Clears the hint text and retry listener so text or a retry action left over from an error
     * state is not shown with the loading animation.
     */
    default void showLoading(@RawRes int id) {
        final HintLayout hintLayout = getHintLayout();
        hintLayout.show();
        hintLayout.setAnimResource(id);
        hintLayout.setHint("");
        hintLayout.setOnRetryListener(null);
    }

    /**
     * display the hint that is complete (is hide)
     */
    default void showComplete() {
        // Unlike the other methods, this one tolerates a null HintLayout, and it only hides a
        // layout that is currently shown.
        final HintLayout hintLayout = getHintLayout();
        if (hintLayout != null && hintLayout.isShow()) {
            hintLayout.hide();
        }
    }

    /**
     * displays the hint prompt that is empty
     */
    default void showEmpty() {
        showLayout(R.mipmap.icon_hint_empty, R.string.hint_layout_no_data, null);
    }

    default void showEmpty(@StringRes int resId) {
        showLayout(R.mipmap.icon_hint_empty, resId, null);
    }

    /**
     * display the hint prompts that an error has occurred
     */
    default void showError(HintLayout.OnRetryListener listener) {
        // A null ConnectivityManager skips the network check and falls through to the generic
        // request error; a missing or disconnected active network shows the network error instead.
        ConnectivityManager cm = ContextCompat.getSystemService(getHintLayout().getContext(), ConnectivityManager.class);
        if (cm != null) {
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo == null || !networkInfo.isConnected()) {
                showLayout(R.mipmap.icon_hint_network, R.string.hint_layout_error_network, listener);
                return;
            }
        }
        showLayout(R.mipmap.icon_hint_error, R.string.hint_layout_error_request, listener);
    }

    default void showErrorString(HintLayout.OnRetryListener listener, String string) {
        ConnectivityManager cm = ContextCompat.getSystemService(getHintLayout().getContext(), ConnectivityManager.class);
        if (cm != null) {
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo == null || !networkInfo.isConnected()) {
                showLayout(R.mipmap.icon_hint_network, R.string.hint_layout_error_network, listener);
                return;
            }
        }
        // The caller's string is only reached when the network check passes; when offline it is
        // ignored in favour of the network error resource.
        showStringLayout(R.mipmap.icon_hint_error, string, listener);
    }

    /**
     * displays the hint icon, text and listener
     */
    default void showLayout(@DrawableRes int id, @StringRes int stringId, HintLayout.OnRetryListener listener) {
        // Resolves the drawable and the string with the HintLayout's own Context before delegating
        // to the Drawable overload.
        Context context = getHintLayout().getContext();
        showLayout(ContextCompat.getDrawable(context, id), context.getString(stringId), listener);
    }

    default void showStringLayout(@DrawableRes int id, String desc, HintLayout.OnRetryListener listener) {
        Context context = getHintLayout().getContext();
        showLayout(ContextCompat.getDrawable(context, id), desc, listener);
    }

    default void showLayout(Drawable icon, CharSequence hint, HintLayout.OnRetryListener listener) {
        HintLayout hintLayout = getHintLayout();
        hintLayout.show();
        hintLayout.setIcon(icon);
        hintLayout.setHint(hint);
        hintLayout.setOnRetryListener(listener);
    }

    /**
     * get the HintLayout object
     */
    HintLayout getHintLayout();
}

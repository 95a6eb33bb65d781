/*
 * Default toast methods that pass a string resource id or text straight to ToastUtils.show, so
 * implementers add nothing.
 */
package com.mcxtzhang.indexlib.base.action;

import androidx.annotation.StringRes;

import com.ts.toast.ToastUtils;

/**
 *    desc   : Toast prompt action
 */
public interface ToastAction {

    default void toast(@StringRes int id) {
        ToastUtils.show(id);
    }

    default void toast(CharSequence text) {
        ToastUtils.show(text);
    }

}

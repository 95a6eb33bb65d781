/*
 * Receives TitleBar clicks; every method has an empty default, so implementers override only what
 * they need.
 */
package com.ts.titlebar;

import android.view.View;

/**
 * 标题栏左、中、右的点击
 */
public interface OnTitleBarListener {

    default void onLeftClick(View view) {
    }

    default void onTitleClick(View view) {
    }

    default void onRightClick(View view) {
    }
}

package com.ts.immersionbar;

/**
 * 隐藏系统栏的方式
 */
public enum BarHide {
    /** 隐藏状态栏 */
    FLAG_HIDE_STATUS_BAR
}

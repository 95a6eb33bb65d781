package com.ts.permissions;

/**
 * 页面跳转回调
 */
public interface OnPermissionPageCallback {


    /**
     * 授权
     */
    void onGranted();
    /**
     * 取消授权
     */
    default void onDenied(){}
}

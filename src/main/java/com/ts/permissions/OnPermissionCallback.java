package com.ts.permissions;

import java.util.List;

/**
 * 回调接口
 */
public interface OnPermissionCallback {

    /**
     * 授权成功
     * @param permissions 已授予的权限
     * @param all 是否全部授予
     */
    void onGranted(List<String> permissions, boolean all);
    /**
     * 授权失败
     * @param permissions 被拒绝的权限
     * @param never 是否被永久拒绝
     */
    default void onDenied(List<String> permissions, boolean never) {}
}

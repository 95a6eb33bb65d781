package com.ts.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * 权限委托接口
 */
public interface PermissionDelegate {

    //检查权限是否已经授予
     boolean isGrantedPermission(Context context, String permission);

    //检查权限是否被拒绝并且不再询问
    boolean isDoNotAskAgainPermission(Activity activity, String permission);

    //获取权限设置页面的意图
    Intent getPermissionIntent(Context context, String permission);
    

}

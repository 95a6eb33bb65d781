/*
 * Each with() call makes a fresh builder, so permissions and the message never carry over between
 * requests. request() first checks every collected permission itself and only falls back to
 * AndPermission for the system dialog.
 */
package com.mcxtzhang.indexlib.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.ts.toast.ToastUtils;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 动态权限申请：RequestPermissionsUtils.with(context).permission(...).request(listener).
 * When every permission is already granted the listener runs at once; otherwise the system
 * asks through AndPermission, and a refusal shows the request message as a toast and tells the
 * listener through onRequestFail.
 */
public class RequestPermissionsUtils {

    private final Context mContext;
    /**
     * Filled by permission(). Several calls add up, and duplicates are kept.
     */
    private final List<String> mPermissions = new ArrayList<>();
    /**
     * Default toast text, replaced by requestMessage().
     */
    private String mRequestMessage = "请授予APP权限后继续使用";

    private RequestPermissionsUtils(Context context) {
        mContext = context;
    }

    public static RequestPermissionsUtils with(Context context) {
        return new RequestPermissionsUtils(context);
    }

    /**
     * 权限被拒绝时提示的文字
     */
    public RequestPermissionsUtils requestMessage(String message) {
        mRequestMessage = message;
        return this;
    }

    public RequestPermissionsUtils permission(String... permissions) {
        mPermissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public void request(RequestListener listener) {
        // With no permissions collected, isGranted is true, so the listener succeeds without any
        // dialog.
        if (isGranted()) {
            listener.onRequestSuccess();
            return;
        }
        // The listener is called later from these callbacks, once the user has answered the system
        // dialog.
        AndPermission.with(mContext)
                .permission(mPermissions.toArray(new String[0]))
                .onGranted(permissions -> listener.onRequestSuccess())
                .onDenied(permissions -> {
                    ToastUtils.show(mRequestMessage);
                    listener.onRequestFail();
                })
                .start();
    }

    private boolean isGranted() {
        for (String permission : mPermissions) {
            // Stops at the first permission not yet granted.
            if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * onRequestFail has an empty default, so a caller may implement only onRequestSuccess and
     * ignore refusals.
     */
    public interface RequestListener {
        /**
         * 全部权限已授予
         */
        void onRequestSuccess();

        /**
         * 有权限被拒绝
         */
        default void onRequestFail() {
        }
    }
}

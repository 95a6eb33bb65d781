/*
 * Checks runtime permissions and requests the missing ones through a headless fragment that
 * reports back to an OnPermissionCallback. A caller builds a request with with and permission,
 * then calls request. request checks each permission through the shared delegate; if none is
 * missing it answers at once, otherwise it passes the full and missing lists to a RequestFragment
 * in its arguments. On Android 11 and later the all-files permission goes to its settings page
 * first, and the rest are requested when that page returns. Every permission is then checked
 * again, and the fragment removes itself before calling back.
 */
package com.ts.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 运行时权限：检查是否已授予，或申请后回调 OnPermissionCallback
 */
public final class XXPermissions {

    /**
     * Compared with equals against each requested name; it is the one permission that the delegate
     * and the fragment treat specially.
     */
    private static final String MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";

    /**
     * 权限检查的默认做法；MANAGE_EXTERNAL_STORAGE 在 Android 11 以下按读写存储判断
     */
    private static final PermissionDelegate DELEGATE = new PermissionDelegate() {
        @Override
        public boolean isGrantedPermission(Context context, String permission) {
            // The all-files permission is a special-access switch, not a runtime grant, so on
            // Android 11+ it is read from Environment; below that it counts as granted only when
            // both storage permissions are.
            if (MANAGE_EXTERNAL_STORAGE.equals(permission)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    return Environment.isExternalStorageManager();
                }
                return isGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        }

        @Override
        public boolean isDoNotAskAgainPermission(Activity activity, String permission) {
            // A permission counts as never-ask-again when it is still refused and the system
            // offers no rationale for it, which is why this is read after a request.
            return !isGrantedPermission(activity, permission) && !activity.shouldShowRequestPermissionRationale(permission);
        }

        @Override
        public Intent getPermissionIntent(Context context, String permission) {
            // Opens this app's detail page in the system settings.
            return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
        }
    };

    private final FragmentActivity mActivity;

    /**
     * Kept in the order added; duplicates are not removed.
     */
    private final List<String> mPermissions = new ArrayList<>();

    private XXPermissions(FragmentActivity activity) {
        mActivity = activity;
    }

    public static XXPermissions with(FragmentActivity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... permissions) {
        mPermissions.addAll(Arrays.asList(permissions));
        return this;
    }

    /**
     * Returns true only if every name passes the delegate check; with no names it returns true.
     */
    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!DELEGATE.isGrantedPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 申请还没授予的权限；全部已授予时直接回调 onGranted(all = true)
     */
    public void request(OnPermissionCallback callback) {
        List<String> denied = new ArrayList<>();
        for (String permission : mPermissions) {
            if (!DELEGATE.isGrantedPermission(mActivity, permission)) {
                denied.add(permission);
            }
        }
        // With nothing missing, the callback gets a copy of the full list with all = true, and no
        // fragment is added.
        if (denied.isEmpty()) {
            callback.onGranted(new ArrayList<>(mPermissions), true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        Bundle args = new Bundle();
        args.putStringArrayList(RequestFragment.KEY_ALL, new ArrayList<>(mPermissions));
        args.putStringArrayList(RequestFragment.KEY_DENIED, new ArrayList<>(denied));
        fragment.setArguments(args);
        // The callback lives only in this field and not in the arguments, so a fragment that the
        // system recreates has none (see onCreate).
        fragment.callback = callback;
        mActivity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    /**
     * 不可见的 Fragment，替调用方接收申请结果后移除自己
     */
    public static final class RequestFragment extends Fragment {

        static final String KEY_ALL = "all";
        static final String KEY_DENIED = "denied";
        /**
         * Used for both the settings-page launch and the runtime request; the result handlers
         * below do not check it.
         */
        private static final int REQUEST_CODE = 0x3f;

        OnPermissionCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // 界面重建后恢复的 Fragment 没有回调：不再申请，移除自己
            if (callback == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            List<String> denied = requireArguments().getStringArrayList(KEY_DENIED);
            // Android 11 起所有文件访问权限不能运行时申请，先到设置页开启，回来后再申请其余的
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && denied.contains(MANAGE_EXTERNAL_STORAGE)) {
                // Returns without requesting anything; onActivityResult carries on once the
                // settings page closes.
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        Uri.parse("package:" + requireContext().getPackageName())), REQUEST_CODE);
                return;
            }
            requestPermissions(denied.toArray(new String[0]), REQUEST_CODE);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            List<String> denied = requireArguments().getStringArrayList(KEY_DENIED);
            // The all-files permission is dropped whatever the user chose, because the result step
            // checks it again. Missing [MANAGE, CAMERA] leaves [CAMERA] to request, while [MANAGE]
            // alone goes straight to the result with empty arrays.
            denied.remove(MANAGE_EXTERNAL_STORAGE);
            if (denied.isEmpty()) {
                onRequestPermissionsResult(requestCode, new String[0], new int[0]);
            } else {
                requestPermissions(denied.toArray(new String[0]), REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            Activity activity = requireActivity();
            List<String> all = requireArguments().getStringArrayList(KEY_ALL);
            List<String> granted = new ArrayList<>();
            List<String> refused = new ArrayList<>();
            boolean never = false;
            // The arrays passed in are not read: each permission in the full list is checked
            // again, so the empty arrays from onActivityResult give the same answer. never becomes
            // true if any refused permission is never-ask-again.
            for (String permission : all) {
                if (DELEGATE.isGrantedPermission(activity, permission)) {
                    granted.add(permission);
                } else {
                    refused.add(permission);
                    never |= DELEGATE.isDoNotAskAgainPermission(activity, permission);
                }
            }
            // Removed before the callback runs.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (callback == null) {
                return;
            }
            // Both callbacks can fire. With all = [A, B], A granted and B refused, onGranted([A],
            // false) is followed by onDenied([B], never).
            if (!granted.isEmpty()) {
                callback.onGranted(granted, refused.isEmpty());
            }
            if (!refused.isEmpty()) {
                callback.onDenied(refused, never);
            }
        }
    }
}

/*
 * Listener for the outcomes of a permission check: none needed, pre-granted, granted or declined,
 * needing explanation, or really declined.
 */
package com.galnovik.bttenlibrary.base.permission.callback;

public interface OnPermissionCallback {
    void onNoPermissionNeeded();
    void onPermissionPreGranted(String permissionName);
    void onPermissionGranted(String permissionName[]);
    void onPermissionDeclined(String permissionName[]);
    void onPermissionNeedExplanation(String permissionName);
    void onPermissionReallyDeclined(String permissionName);
}

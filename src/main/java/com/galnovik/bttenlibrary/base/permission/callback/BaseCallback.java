/*
 * Callback interface for a permission flow: status bar colour changes, moving on, skipping, and
 * permission requests.
 */
package com.galnovik.bttenlibrary.base.permission.callback;

public interface BaseCallback {
    void onStatusBarColorChange(int color);
    void onNext(String permission);
    void onSkip(String permission);
    void onPermissionRequest(String permission, boolean alreadyExplained);
}

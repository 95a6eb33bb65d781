/*
 * Receives the request code, permission names and grant results of a permission request.
 */
package com.galnovik.bttenlibrary.base.permission.callback;

public interface OnActivityPermissionCallback {
    void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults);
}

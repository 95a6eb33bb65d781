/*
 * Fixes the order subclasses rely on. Views are bound before listeners are attached, data loading
 * starts last, and all of this happens before any permission prompt appears. Permission results
 * are matched back to a tip by their position in getPermissionArrays.
 */
package com.galnovik.urban.environmental.purchase.ui.travelattendance.base;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.galnovik.bttenlibrary.util.ShowToast;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Base for activities that host SupportFragments. Like ActivitySupport, onCreate runs
 * setContentView(getLayoutResId()), initView, initListener and initData, then asks for the
 * permissions in getPermissionArrays that are not yet granted; a refusal shows the matching tip.
 */
public abstract class ActivitySupportByFragment extends SupportActivity implements View.OnClickListener {

    /**
     * Request code for the permission dialog. onRequestPermissionsResult ignores results that
     * carry any other code.
     */
    private static final int REQUEST_PERMISSION = 0x100;

    protected abstract int getLayoutResId();

    protected abstract String[] getPermissionArrays();

    /**
     * Refusal tips (string resource ids), one per entry of getPermissionArrays.
     */
    protected abstract int[] getPermissionInfoTips();

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        initView();
        initListener();
        initData();
        // Only permissions not yet granted are requested. A null array, or every permission
        // already granted, skips the dialog.
        List<String> denied = new ArrayList<>();
        String[] permissions = getPermissionArrays();
        if (permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) denied.add(permission);
            }
        }
        if (!denied.isEmpty()) ActivityCompat.requestPermissions(this, denied.toArray(new String[0]), REQUEST_PERMISSION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        String[] all = getPermissionArrays();
        int[] tips = getPermissionInfoTips();
        // Returns early for other request codes or when no tips are given, so nothing is shown in
        // those cases.
        if (requestCode != REQUEST_PERMISSION || tips == null) return;
        for (int i = 0; i < permissions.length; i++) {
            // Runs only for a refused permission and stops at the shorter of the two arrays, so no
            // index past tips.length is read. For example, with getPermissionArrays [CAMERA,
            // STORAGE] and STORAGE refused, tips[1] is shown.
            for (int j = 0; grantResults[i] != PackageManager.PERMISSION_GRANTED && j < all.length && j < tips.length; j++) {
                if (all[j].equals(permissions[i])) {
                    ShowToast.showToast(this, getString(tips[j]));
                    // Returning after the first tip means at most one toast appears, even when
                    // several permissions were refused.
                    return;
                }
            }
        }
    }

    /**
     * Plain wrapper over findViewById that returns View, so callers must cast the result.
     */
    public View findView(int id) {
        return findViewById(id);
    }

    /**
     * Opens the page for a result; onActivityResult receives requestCode.
     */
    public void jump(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    /**
     * Empty default, so subclasses override it only when they register this activity as a click
     * listener.
     */
    @Override
    public void onClick(View v) {
    }
}

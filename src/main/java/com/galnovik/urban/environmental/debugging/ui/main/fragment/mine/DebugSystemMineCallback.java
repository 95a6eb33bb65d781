/*
 * Callback that delivers a URL, which the mine screen shows in a scan dialog.
 */
package com.galnovik.urban.environmental.debugging.ui.main.fragment.mine;

public interface DebugSystemMineCallback {
    void onScanLoginSendUserInfoSuccess(String url);
}

/*
 * Single-method listener told when a system login succeeds.
 */
package com.galnovik.urban.environmental.protection.callback;

public interface SystemLoginCallback {

    void onSystemLoginSuccess();
}

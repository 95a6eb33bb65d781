/*
 * Single hook through which a login operation signals success to its screen.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.login;

public interface OmLoginCallback {

    void onLoginSuccess();
}

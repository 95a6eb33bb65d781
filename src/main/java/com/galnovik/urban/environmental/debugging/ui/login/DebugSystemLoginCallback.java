/*
 * Lets DebugSystemLoginOperate report login success or failure back to its screen.
 */
package com.galnovik.urban.environmental.debugging.ui.login;

public interface DebugSystemLoginCallback {

    public void debugSystemLoginSuccess();

    public void debugSystemLoginFail();
}

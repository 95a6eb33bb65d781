/*
 * Names the two login modes the login screen toggles between.
 */
package com.galnovik.urban.environmental.debugging.ui.login;

public enum DebugSystemLoginModeEnum {
    PASSWORD, VERIFICATION_CODE
}

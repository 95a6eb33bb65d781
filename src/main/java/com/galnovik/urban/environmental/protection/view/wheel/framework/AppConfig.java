/*
 * Two mutable global debug settings: an on/off flag, off by default, and a tag.
 */
package com.galnovik.urban.environmental.protection.view.wheel.framework;

public class AppConfig {
    public static boolean DEBUG_ENABLE = false;
    public static String DEBUG_TAG = "Urban";
}

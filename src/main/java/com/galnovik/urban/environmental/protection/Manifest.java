/*
 * Holds the name of an app-scoped custom permission as a string constant.
 */
package com.galnovik.urban.environmental.protection;

public final class Manifest {
  public static final class permission {
    public static final java.lang.String JPUSH_MESSAGE = "com.galnovik.urban.environmental.protection.permission.JPUSH_MESSAGE";
  }
}

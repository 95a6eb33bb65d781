/*
 * Holds one state code, -1, for states outside the usual ones.
 */
package com.galnovik.urban.environmental.protection.ui.travelrecords.downloadutil;

public class DownLoadState {
    public static final int STATE_OTHER = -1;//其他
}

/*
 * Holds two download state codes and turns bytes done into a whole percent, e.g. 50 of 200 gives
 * 25.
 */
package com.galnovik.urban.environmental.purchase.ui.travelrecords.downloadutil;

public class CustomState {
    public static final int STATE_START = 0;
    public static final int STATE_PAUSH = 1;

    public static int getPercent(long currentProgress, long fileSize) {
        float pro = (float) currentProgress / fileSize;
        return (int) (pro * 100);
    }
}

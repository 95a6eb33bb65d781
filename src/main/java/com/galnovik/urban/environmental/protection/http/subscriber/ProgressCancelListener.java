/*
 * Single-method listener a caller invokes when progress is cancelled.
 */
package com.galnovik.urban.environmental.protection.http.subscriber;

public interface ProgressCancelListener {
    void onCancelProgress();
}

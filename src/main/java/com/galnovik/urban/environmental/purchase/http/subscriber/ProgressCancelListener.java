/*
 * A single callback with no arguments, onCancelProgress, for implementers to handle cancellation.
 */
package com.galnovik.urban.environmental.purchase.http.subscriber;

public interface ProgressCancelListener {
    void onCancelProgress();
}

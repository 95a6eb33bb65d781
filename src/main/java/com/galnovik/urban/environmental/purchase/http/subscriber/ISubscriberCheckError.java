/*
 * Contract for mapping a request failure Throwable to a message string.
 */
package com.galnovik.urban.environmental.purchase.http.subscriber;

public interface ISubscriberCheckError {
    String checkFail(Throwable e);
}

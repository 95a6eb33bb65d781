/*
 * Contract for turning a request failure into a message string.
 */
package com.galnovik.urban.environmental.protection.http.subscriber;

public interface ISubscriberCheckError {
    String checkFail(Throwable e);
}

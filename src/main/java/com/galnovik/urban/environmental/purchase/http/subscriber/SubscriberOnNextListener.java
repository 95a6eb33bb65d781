/*
 * A generic callback that receives one value of type T per call.
 */
package com.galnovik.urban.environmental.purchase.http.subscriber;

public interface SubscriberOnNextListener<T> {
    void onNext(T t);
}

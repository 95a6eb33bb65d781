/*
 * Generic listener that receives each emitted value of type T.
 */
package com.galnovik.urban.environmental.protection.http.subscriber;

public interface SubscriberOnNextListener<T> {
    void onNext(T t);
}

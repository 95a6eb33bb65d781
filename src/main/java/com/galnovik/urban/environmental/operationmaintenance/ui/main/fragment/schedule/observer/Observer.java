/*
 * Single-method callback receiving events of type T, such as DataStatisticsEvent.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.main.fragment.schedule.observer;

/**
 * @fileName: Observer
 */
public interface Observer<T> {

    void onEvent(T event);

}

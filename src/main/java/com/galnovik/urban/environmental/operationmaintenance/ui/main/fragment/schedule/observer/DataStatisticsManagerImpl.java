/*
 * Keeps registered observers in a list and turns each setCountInfo call into one
 * DataStatisticsEvent. That event is delivered synchronously, on the caller's thread, to each
 * observer in registration order. One instance lives in InstanceHolder and is reached through
 * DataStatisticsManager.getInstance.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.main.fragment.schedule.observer;

import java.util.ArrayList;

/**
 * @fileName: DataStatisticsManagerImpl
 * @function: 数据获取监听器
 */

class DataStatisticsManagerImpl extends DataStatisticsManager {

    private final ArrayList<Observer<DataStatisticsEvent>> observers = new ArrayList<>();

    public DataStatisticsManagerImpl() {
    }

    @Override
    public void setCountInfo(String type, int count) {
        notifyObserver(new DataStatisticsEvent(type, count));
    }

    @Override
    public void registerObserver(Observer<DataStatisticsEvent> o) {
        // Duplicates are kept, so an observer registered twice receives each event twice.
        observers.add(o);
    }

    @Override
    public void unregisterObserver(Observer<DataStatisticsEvent> o) {
        // Removes one occurrence only, so an observer added twice needs two calls.
        if (observers.contains(o)) {
            observers.remove(o);
        }
    }

    private void notifyObserver(DataStatisticsEvent event) {

        // Iterates the live list, so observers must not register or unregister from inside
        // onEvent, or the ArrayList iterator throws ConcurrentModificationException.
        for (Observer<DataStatisticsEvent> observer : observers) {
            observer.onEvent(event);
        }
    }



    public static class InstanceHolder {
        /**
         * Built when InstanceHolder is first initialised, which the first getInstance call
         * triggers.
         */
        public static DataStatisticsManager instance = new DataStatisticsManagerImpl();
    }

}

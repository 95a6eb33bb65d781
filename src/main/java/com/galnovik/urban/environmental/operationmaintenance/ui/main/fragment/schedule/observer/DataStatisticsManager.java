/*
 * Abstract entry point for broadcasting per-type counts: getInstance returns the one shared
 * implementation, setCountInfo publishes a type and count, and observers register to receive them.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.main.fragment.schedule.observer;

/**
 * @fileName: DataStatisticsManager
 * @function: 数据获取监听器
 */
public abstract class DataStatisticsManager {

    public static DataStatisticsManager getInstance() {
        return DataStatisticsManagerImpl.InstanceHolder.instance;
    }

    public abstract void setCountInfo(String type, int count);

    public abstract void registerObserver(Observer<DataStatisticsEvent> o);

    public abstract void unregisterObserver(Observer<DataStatisticsEvent> o);

}

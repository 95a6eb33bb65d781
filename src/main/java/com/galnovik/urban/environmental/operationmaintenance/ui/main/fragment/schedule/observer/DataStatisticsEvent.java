/*
 * Immutable message passed through DataStatisticsManager to observers such as OmScheduleFragment.
 * It carries a type key and a count, both set once in the constructor.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.main.fragment.schedule.observer;

/**
 * @fileName: DataStatisticsEvent
 * @function: 数量统计事件，type 为统计类型（"todo" 待办、"1" 巡检、"2" 点检），count 为数量
 */
public class DataStatisticsEvent {

    private final String type;
    private final int count;

    public DataStatisticsEvent(String type, int count) {
        this.type = type;
        this.count = count;
    }

    public String getType() {
        return type;
    }

    public int getCount() {
        return count;
    }
}

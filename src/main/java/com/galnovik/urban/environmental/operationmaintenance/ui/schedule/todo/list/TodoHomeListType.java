package com.galnovik.urban.environmental.operationmaintenance.ui.schedule.todo.list;

/**
 * Des：待办列表界面类型
 */
public enum TodoHomeListType {
    TODO_ALL, TODO_MY, TODO_OTHER

}

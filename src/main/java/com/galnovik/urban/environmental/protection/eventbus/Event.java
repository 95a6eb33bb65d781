package com.galnovik.urban.environmental.protection.eventbus;

/**
 * EventBus事件通知接口
 */
public interface Event {

}

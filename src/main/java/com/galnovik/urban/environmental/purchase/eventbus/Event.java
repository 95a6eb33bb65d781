package com.galnovik.urban.environmental.purchase.eventbus;

/**
 * eventbus 事件基类
 */
public interface Event {
}

package com.galnovik.urban.environmental.purchase.eventbus;

/**
 * 类描述：更新通讯录列表
 */
public class UpdateContactListEvent implements Event{
}

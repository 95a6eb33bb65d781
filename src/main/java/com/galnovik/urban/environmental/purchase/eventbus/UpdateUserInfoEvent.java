package com.galnovik.urban.environmental.purchase.eventbus;

/**
 * 类描述：刷新个人信息
 */
public class UpdateUserInfoEvent implements Event{
}

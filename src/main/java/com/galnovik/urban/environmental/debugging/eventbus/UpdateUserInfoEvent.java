/*
 * Empty marker event with no fields; its type alone is the message.
 */
package com.galnovik.urban.environmental.debugging.eventbus;

public class UpdateUserInfoEvent implements Event{
//更新用户信息事件
}

package com.galnovik.urban.environmental.protection.receive;

import cn.jpush.android.service.JPushMessageReceiver;

/**
 * 这是极光推送注册广播接收
 */
public class JPushReceive extends JPushMessageReceiver {
}

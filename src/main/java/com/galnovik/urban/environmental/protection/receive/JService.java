package com.galnovik.urban.environmental.protection.receive;

import cn.jpush.android.service.JCommonService;

/**
 * 极光推送的通用服务
 */
public class JService extends JCommonService {

}

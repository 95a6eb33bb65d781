package com.galnovik.urban.environmental.protection.bean;

import com.galnovik.urban.environmental.protection.okgo.BaseRequestBean;

/**
 * 宣传周报
 */
public class AnnounceWeeklyPersonalBean  extends BaseRequestBean {
}

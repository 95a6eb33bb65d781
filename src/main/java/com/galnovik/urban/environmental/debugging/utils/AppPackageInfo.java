/*
 * Holds fixed Android package names of third-party apps and the class names of two share
 * activities, as interface constants that are implicitly public, static and final.
 */
package com.galnovik.urban.environmental.debugging.utils;

public interface AppPackageInfo {
    // QQ
    String QQ = "com.tencent.mobileqq";
    // QQ空间
    String QQ_QZONE = "com.qzone";
    // QQ分享activity 的类名
    String QQ_SHARE_CLS = "com.tencent.mobileqq.activity.JumpActivity";
    // 微信
    String WEI_CHAT = "com.tencent.mm";
    // 微信分享activity 的类名
    String WEI_CHAT_SHARE_CLS = "com.tencent.mm.ui.tools.ShareImgUI";
    // 微博
    String WEI_BO = "com.sina.weibo";
    // 王者荣耀
    String HONOR_OF_KINGS = "com.tencent.tmgp.sgame";
    // 百度地图
    String BAI_DU_MAP = "com.baidu.BaiduMap";
    // 高德地图
    String GAO_DE_MAP = "com.autonavi.minimap";
    // 腾讯地图
    String TENCENT_MAP = "com.tencent.map";
    // 支付宝
    String ALI_PAY = "com.eg.android.AlipayGphone";
    // WPS
    String WPS = "cn.wps.moffice_eng";
}

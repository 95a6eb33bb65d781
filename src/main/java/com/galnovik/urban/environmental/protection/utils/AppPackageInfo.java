/*
 * Gathers, as interface constants, the Android package names of outside apps for chat, maps,
 * documents, microblogging, payment and a game. It also holds two activity class names for the
 * chat apps' share screens. Callers refer to these names instead of repeating literal strings.
 */
package com.galnovik.urban.environmental.protection.utils;

public interface AppPackageInfo {

    /**
     * 腾信微信包名
     */
    String WEI_CHAT = "com.tencent.mm";

    /**
     * 腾信QQ包名
     */
    String QQ = "com.tencent.mobileqq";

    /**
     * Package name listed with the chat apps but without its own doc comment.
     */
    String QQ_QZONE = "com.qzone";

    /**
     * QQ分享页面的类名
     */
    String QQ_SHARE_CLS = "com.tencent.mobileqq.activity.JumpActivity";

    /**
     * WEI_CHAT_SHARE
     */
    String WEI_CHAT_SHARE_CLS = "com.tencent.mm.ui.tools.ShareImgUI";

    /**
     * 腾信地图
     */
    String TENCENT_MAP = "com.tencent.map";

    /**
     * 百度地图
     */
    String BAI_DU_MAP = "com.baidu.BaiduMap";

    /**
     * 高德地图
     */
    String GAO_DE_MAP = "com.autonavi.minimap";

    /**
     * WPS
     */
    String WPS = "cn.wps.moffice_eng";

    /**
     * 微博
     */
    String WEI_BO = "com.sina.weibo";

    /**
     * 支付宝
     */
    String ALI_PAY = "com.eg.android.AlipayGphone";

    /**
     * 王者荣耀
     */
    String HONOR_OF_KINGS = "com.tencent.tmgp.sgame";
}

/*
 * Android package names of third-party apps, plus three activity class names. Each *_CLS value
 * starts with the package of the app it belongs to; for example, WEI_CHAT_SHARE_CLS lies under
 * WEI_CHAT.
 */
package com.mcxtzhang.indexlib.constant;

/**
 * 静态常量
 */
public interface AppPackageInfo {
    String WEI_CHAT = "com.tencent.mm";

    String QQ = "com.tencent.mobileqq";

    String ALI_PAY = "com.eg.android.AlipayGphone";

    String WEI_BO = "com.sina.weibo";

    String TENCENT_MAP = "com.tencent.map";

    String GAO_DE_MAP = "com.autonavi.minimap";

    String BAI_DU_MAP = "com.baidu.BaiduMap";

    String HONOR_OF_KINGS = "com.tencent.tmgp.sgame";

    String QQ_QZONE = "com.qzone";

    String WPS = "cn.wps.moffice_eng";

    String WEI_CHAT_MOMENTS_SHARE_CLS = "com.tencent.mm.ui.tools.ShareToTimeLineUI";

    String QQ_SHARE_CLS = "com.tencent.mobileqq.activity.JumpActivity";

    String WEI_CHAT_SHARE_CLS = "com.tencent.mm.ui.tools.ShareImgUI";

}

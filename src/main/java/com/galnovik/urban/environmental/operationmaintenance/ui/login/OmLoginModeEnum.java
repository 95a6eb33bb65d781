package com.galnovik.urban.environmental.operationmaintenance.ui.login;

/**
 * description：项目运维切换登录模式
 */
public enum OmLoginModeEnum {
    /**
     * 密码登录
     */
    PASSWORD,
    /**
     * 验证码登录
     */
    VERIFICATION_CODE,
}

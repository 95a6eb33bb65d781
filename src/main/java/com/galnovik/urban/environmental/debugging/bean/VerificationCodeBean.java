package com.galnovik.urban.environmental.debugging.bean;

import com.mcxtzhang.indexlib.http.BaseResultBean;

/**
 * 描述： 获取验证码
 */

public class VerificationCodeBean extends BaseResultBean {
}

package com.mcxtzhang.indexlib.bean.system;

/**
 * Response of POST /iam/login/app/sms/auth-code.
 */
public class SmsBean extends SystemBaseResultBean {
}

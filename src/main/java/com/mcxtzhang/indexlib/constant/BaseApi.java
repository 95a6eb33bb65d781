/*
 * Absolute endpoints of the QR login flow: fetch user info, confirm and cancel. All three share
 * one host and port, so moving the server means editing all three.
 */
package com.mcxtzhang.indexlib.constant;

public interface BaseApi {

    String SCAN_INFO = "https://portal.example:9090/iam/login/app/qr/send/user-info";

    String SCAN_LOGIN_CONFIRM = "https://portal.example:9090/iam/login/app/qr/login/confirm";

    String SCAN_LOGIN_CANCEL = "https://portal.example:9090/iam/login/app/qr/login/cancel";
}

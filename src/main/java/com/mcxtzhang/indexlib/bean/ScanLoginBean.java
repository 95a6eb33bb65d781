package com.mcxtzhang.indexlib.bean;

/**
 * Response of POST /iam/login/app/qr/login/confirm.
 */
public class ScanLoginBean extends ScanBaseResultBean {
}

package com.mcxtzhang.indexlib.bean;

/**
 * Response of POST /iam/login/app/qr/login/cancel.
 */
public class ScanCancelBean extends ScanBaseResultBean {
}

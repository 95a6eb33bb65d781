package com.mcxtzhang.indexlib.bean;

/**
 * Envelope of the QR-login calls of the unified user center: {"code": 0, "msg": "..."}. A code
 * of 0 means the request succeeded.
 */
public class ScanBaseResultBean {

    private int code;
    private String msg;

    //服务器是否处理成功
    public boolean isSuccess() {
        return code == 0;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}

package com.mcxtzhang.indexlib.http;

/**
 * Envelope of the debug-system server: {"code": 1, "msg": "...", ...}. A code of 1 means the
 * request succeeded; subclasses add their own "data" and other fields.
 */
public class BaseResultBean {

    private int code;
    private String msg;

    //服务器是否处理成功
    public boolean isSuccess() {
        return code == 1;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}

package com.mcxtzhang.indexlib.http.om;

/**
 * Envelope of the O&M server: {"code": 0, "msg": "...", "data": ...}. A code of 0 means the
 * request succeeded; subclasses add their own "data".
 */
public class OmBaseResultBean {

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

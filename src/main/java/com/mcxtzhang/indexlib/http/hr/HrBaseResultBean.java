package com.mcxtzhang.indexlib.http.hr;

/**
 * Envelope of the HR server: {"code": 200, "message": "...", "data": ...}. A code of 200 means the
 * request succeeded; subclasses add their own "data".
 */
public class HrBaseResultBean {

    private int code;
    private String message;

    //服务器是否处理成功
    public boolean isSuccess() {
        return code == 200;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}

/*
 * Holds a server result's error code and message. A code of 0 means success, so a reply with no
 * errorCode field also counts as success, because the int field defaults to 0.
 */
package com.mcxtzhang.indexlib.bean.system;

public class SystemBaseResultBean {

    private int errorCode;
    private String message;

    //服务器是否处理成功
    public boolean isSuccess() {
        return getErrorCode() == 0;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }


    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}

/*
 * Unchecked exception holding a status code and a text. The text is also passed to super, so
 * getMessage() returns the same string as getErrorMsg().
 */
package com.galnovik.urban.environmental.purchase.http.exception;

/**
 * 服务端返回失败状态（或缺少 data）时抛出，携带状态码和要显示给用户的信息
 */
public class ApiException extends RuntimeException {

    private final int errorCode;
    private final String errorMsg;

    public ApiException(int errorCode, String errorMsg) {
        super(errorMsg);
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}

/*
 * Common response fields with read-only access. isSuccess treats only code 1 as success, so 0 and
 * every other value count as failure.
 */
package com.galnovik.urban.environmental.protection.okgo;

/**
 * 接口返回的统一结构：code 为 1 表示成功，msg 为提示信息
 */
public class BaseRequestBean {

    private int code;
    private String msg;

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

/*
 * Shared reply envelope: subclasses add their own data field and inherit code and msg through
 * plain getters and setters.
 */
package com.galnovik.mvparm.http;

/**
 * 接口返回的公共部分：code 为 1 表示成功，msg 为提示信息；数据字段由子类声明
 */
public class ResponseBean {

    private int code;

    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}

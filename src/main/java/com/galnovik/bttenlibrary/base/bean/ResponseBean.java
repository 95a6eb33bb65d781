/*
 * Holds a server reply's status, message and typed payload. Callers test checkSuccess before
 * reading data.
 */
package com.galnovik.bttenlibrary.base.bean;

/**
 * 接口返回的统一结构：status 为 1 表示成功，info 为提示信息，data 为数据
 */
public class ResponseBean<T> {

    public static final int STATUS_SUCCESS = 1;

    private int status;

    private String info;

    private T data;

    /**
     * Any status other than 1 counts as failure, including the 0 of an unset field.
     */
    public boolean checkSuccess() {
        return status == STATUS_SUCCESS;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}

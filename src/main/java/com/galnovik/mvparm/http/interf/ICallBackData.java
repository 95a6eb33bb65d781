/*
 * Reports one request's outcome: parsed data on success, a message on failure.
 */
package com.galnovik.mvparm.http.interf;

/**
 * 请求结果回调：成功时给出解析好的数据，失败时给出提示文字
 */
public interface ICallBackData<T> {

    void onSuccess(T body);

    void onError(String err);
}

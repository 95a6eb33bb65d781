/*
 * Turns a unified-user-center response into T. convertResponse parses the body with Gson into
 * clazz and throws HttpException when the envelope is missing or not successful, so only
 * successful envelopes reach onSuccess and onRequestSucceed. A thrown exception reaches onError as
 * the response's exception, where HttpUtils.checkFail turns it into the text given to
 * onRequestFail.
 */
package com.mcxtzhang.indexlib.http.system;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;
import com.mcxtzhang.indexlib.bean.system.SystemBaseResultBean;
import com.mcxtzhang.indexlib.http.HttpException;
import com.mcxtzhang.indexlib.http.HttpUtils;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Same flow as HttpCallBack for the unified user center. T must be SystemBaseResultBean or a
 * subclass; a non-zero errorCode sends the server's message to onRequestFail.
 */
public abstract class SystemHttpCallBack<T> extends AbsCallback<T> {
    /**
     * Kept because erasure hides T at runtime, and Gson needs the concrete class to build the
     * bean.
     */
    private final Class<T> clazz;

    public SystemHttpCallBack(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        T data = new Gson().fromJson(body.string(), clazz);
        SystemBaseResultBean respBean = (SystemBaseResultBean) data;
        if (respBean == null || !respBean.isSuccess()) {
            String message = respBean == null ? null : respBean.getMessage();
            // An empty or null message falls back to a generic server-error text, so the exception
            // never carries an empty message.
            throw new HttpException(TextUtils.isEmpty(message) ? "服务器异常，请稍后重试" : message);
        }
        return data;
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<T> response) {
        T body = response.body();
        // A null body, as convertResponse returns for a response without one, does not call
        // onRequestSucceed here.
        if (body != null) {
            onRequestSucceed(body);
        }
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<T> response) {
        super.onError(response);
        Throwable exception = response.getException();
        if (exception != null) {
            onRequestFail(HttpUtils.checkFail(exception));
        }
    }

    public abstract void onRequestSucceed(T data);

    public abstract void onRequestFail(String msg);
}

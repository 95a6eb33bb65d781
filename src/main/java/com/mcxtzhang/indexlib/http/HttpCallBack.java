/*
 * Base OkGo callback that parses the raw HTTP body into T with Gson, rejects replies the server
 * marks as failed, and passes the outcome to two abstract hooks. A failure thrown in
 * convertResponse ends in onError, where HttpUtils.checkFail turns the exception into text for
 * onRequestFail. A parsed, non-null body goes to onRequestSucceed.
 */
package com.mcxtzhang.indexlib.http;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class HttpCallBack<T> extends AbsCallback<T> {
    private final Class<T> clazz;

    /**
     * clazz must name a BaseResultBean subtype, or the cast in convertResponse throws
     * ClassCastException. A null clazz leaves data null, so every reply fails with the fallback
     * message.
     */
    public HttpCallBack(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        ResponseBody body = response.body();
        // With no body, null is returned, and onSuccess then calls neither hook.
        if (body == null) {
            return null;
        }
        T data = null;
        Gson gson = new Gson();
        if (clazz != null) {
            data = gson.fromJson(body.string(), clazz);
        }
        BaseResultBean respBean = (BaseResultBean) data;
        if (respBean != null) {
            respBean.getCode();
        }
        // A null result, from a null clazz or a JSON literal null, is handled like a result the
        // server marked as failed.
        if (respBean == null || !respBean.isSuccess()) {
            String message = respBean == null ? null : respBean.getMsg();
            if (TextUtils.isEmpty(message)) {
                // Fallback used when the server gives no message. HttpUtils.checkFail and
                // ScanHttpCallBack reuse the same string.
                message = "\u670d\u52a1\u5668\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5";
            }
            // HttpException has no cause, so checkFail inspects this exception itself. It returns
            // this message unless the text contains "404", "5xx" or "network error".
            throw new HttpException(message);
        }
        return data;
    }

    @Override
    public void onCacheSuccess(com.lzy.okgo.model.Response<T> response) {
        super.onCacheSuccess(response);
        T body = response.body();
        if (body != null) {
            onRequestSucceed(body);
        }
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<T> response) {
        T body = response.body();
        if (body != null) {
            onRequestSucceed(body);
        }
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<T> response) {
        // If no exception is attached, neither hook fires after super runs.
        super.onError(response);
        Throwable exception = response.getException();
        if (exception != null) {
            onRequestFail(HttpUtils.checkFail(exception));
        }
    }

    public abstract void onRequestSucceed(T data);

    public abstract void onRequestFail(String msg);
}

/*
 * Same parse, check and dispatch flow as HttpCallBack, but the parsed value is checked as a
 * ScanBaseResultBean. Gson parses the body into T, and a null or failed result becomes an
 * HttpException. OkGo then calls onError, which reports checkFail's text through onRequestFail,
 * while a good result reaches onRequestSucceed.
 */
package com.mcxtzhang.indexlib.http;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;
import com.mcxtzhang.indexlib.bean.ScanBaseResultBean;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class ScanHttpCallBack<T> extends AbsCallback<T> {
    private final Class<T> clazz;

    /**
     * clazz must name a ScanBaseResultBean subtype, or the cast in convertResponse throws
     * ClassCastException. A null clazz makes every reply fail with the fallback message.
     */
    public ScanHttpCallBack(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        ResponseBody body = response.body();
        // Returning null here means onSuccess later sees a null body and calls neither hook.
        if (body == null) {
            return null;
        }
        T data = null;
        Gson gson = new Gson();
        if (clazz != null) {
            data = gson.fromJson(body.string(), clazz);
        }
        ScanBaseResultBean respBean = (ScanBaseResultBean) data;
        // ScanBaseResultBean.isSuccess decides success. A null parse result, such as a JSON
        // literal null, fails as well.
        if (respBean == null || !respBean.isSuccess()) {
            String message = respBean == null ? null : respBean.getMsg();
            if (TextUtils.isEmpty(message)) {
                // Same fallback text as in HttpCallBack and HttpUtils.checkFail.
                message = "\u670d\u52a1\u5668\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5";
            }
            throw new HttpException(message);
        }
        return data;
    }

    @Override
    public void onCacheSuccess(com.lzy.okgo.model.Response<T> response) {
        // With a cache-then-network mode this may run ahead of onSuccess, so onRequestSucceed can
        // be called twice.
        super.onCacheSuccess(response);
        T body = response.body();
        if (body != null) {
            onRequestSucceed(body);
        }
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<T> response) {
        // Unlike the other overrides this does not call super, and a null body is dropped without
        // any hook firing.
        T body = response.body();
        if (body != null) {
            onRequestSucceed(body);
        }
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<T> response) {
        // After super runs, a response without an exception triggers no hook at all.
        super.onError(response);
        Throwable exception = response.getException();
        if (exception != null) {
            onRequestFail(HttpUtils.checkFail(exception));
        }
    }

    public abstract void onRequestSucceed(T data);

    public abstract void onRequestFail(String msg);
}

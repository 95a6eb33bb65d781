/*
 * Base OkGo callback for the HR backend. It turns a response body into T with Gson and throws
 * HttpException for an unsuccessful result. Success and failure are handed to two abstract hooks.
 */
package com.mcxtzhang.indexlib.http.hr;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;
import com.mcxtzhang.indexlib.http.HttpException;
import com.mcxtzhang.indexlib.http.HttpUtils;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class HrHttpCallBack<T> extends AbsCallback<T> {
    private final Class<T> clazz;

    public HrHttpCallBack(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) return null;
        Gson gson = new Gson();
        T t = null;
        if (clazz != null)
            t = gson.fromJson(body.string(), clazz);

        // T must be a subtype of HrBaseResultBean, or this cast throws ClassCastException. A null
        // clazz leaves t null, which falls into the failure branch with the default message.
        HrBaseResultBean resultBean = (HrBaseResultBean) t;


        if (resultBean == null || !resultBean.isSuccess()) {//请求失败时抛出服务端返回的消息
            throw new HttpException(resultBean == null || TextUtils.isEmpty(resultBean.getMessage()) ? "服务器异常，请稍后重试" : resultBean.getMessage());
        }
        return t;
    }

    @Override
    public void onCacheSuccess(com.lzy.okgo.model.Response<T> response) {
        super.onCacheSuccess(response);
        T body = response.body();
        if (body != null) onRequestSucceed(body);
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<T> response) {
        // A null body, which convertResponse returns for an empty response, reaches neither hook.
        T body = response.body();
        if (body != null) onRequestSucceed(body);
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<T> response) {
        super.onError(response);
        Throwable throwable = response.getException();
        if (throwable != null) {
            // HttpUtils.checkFail reduces the throwable to the display string that onRequestFail
            // receives.
            onRequestFail(HttpUtils.checkFail(throwable));
        }
    }

    public abstract void onRequestSucceed(T response);

    public abstract void onRequestFail(String msg);
}

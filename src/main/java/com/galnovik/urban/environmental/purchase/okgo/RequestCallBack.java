/*
 * Adapts OkGo's AbsCallback so subclasses receive either a parsed bean or an error string.
 * convertResponse parses the body with Gson into the class given to the constructor and rejects
 * any bean that reports failure. Network and cached results then go to onRequestSucceed, and
 * errors go to onRequestFail.
 */
package com.galnovik.urban.environmental.purchase.okgo;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;
import com.mcxtzhang.indexlib.http.HttpUtils;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class RequestCallBack<T> extends AbsCallback<T> {

    private Class<T> clazz;

    public RequestCallBack(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        ResponseBody body = response.body();
        // A missing body gives null without throwing, and onSuccess then skips null data, so
        // neither subclass callback runs.
        if (body == null) return null;
        Gson gson = new Gson();
        T data = null;
        if (clazz != null) {
            data = gson.fromJson(body.string(), clazz);
        }
        // T must be a BaseRequestBean subtype or this cast throws ClassCastException; a null clazz
        // leaves data null, which lands in the failure branch.
        BaseRequestBean baseBean = (BaseRequestBean) data;
        if (baseBean == null || !baseBean.isSuccess()) {
            // Falls back to a fixed "server error, retry later" message when the bean is null or
            // has no message of its own.
            String msg = baseBean == null || TextUtils.isEmpty(baseBean.getMsg()) ? "服务器异常，请稍后重试" : baseBean.getMsg();
            throw new HttpException(msg);
        }
        return data;
    }

    public abstract void onRequestSucceed(T responseData);

    @Override
    public void onCacheSuccess(com.lzy.okgo.model.Response<T> response) {
        super.onCacheSuccess(response);
        T data = response.body();
        if (data != null) {
            onRequestSucceed(data);
        }
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<T> response) {
        T data = response.body();
        if (data != null) {
            onRequestSucceed(data); // 将请求成功的结果回调。
        }
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<T> response) {
        // Only a response that carries an exception reaches onRequestFail.
        super.onError(response);
        Throwable error = response.getException();
        if (error != null) {
            String errMsg = HttpUtils.checkFail(error);
            onRequestFail(errMsg); // 将请求失败的结果回调。
        }
    }

    public abstract void onRequestFail(String errMsg);


}

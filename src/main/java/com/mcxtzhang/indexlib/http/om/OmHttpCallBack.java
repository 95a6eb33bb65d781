/*
 * Base OkGo callback for the operations backend. It converts a response to T with Gson and throws
 * HttpException for an expired credential or an unsuccessful result. Success and failure are
 * handed to two abstract hooks.
 */
package com.mcxtzhang.indexlib.http.om;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.AbsCallback;
import com.mcxtzhang.indexlib.http.HttpException;
import com.mcxtzhang.indexlib.http.HttpUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

import java.util.Map;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class OmHttpCallBack<T> extends AbsCallback<T> {
    private final Class<T> clazz;

    public OmHttpCallBack(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) return null;
        // The body is read into a string once and reused for both parses, since an OkHttp
        // ResponseBody can be consumed only once.
        String json = body.string();
        Gson gson = new Gson();

        // This untyped pass checks "msg" before the typed parse, so the expired-credential text
        // becomes the exception message on its own. A non-string msg value would make the cast
        // below throw ClassCastException.
        Map<String, Object> msgMap = gson.fromJson(json, new TypeToken<Map<String, Object>>() {
        }.getType());
        String msg = msgMap == null ? null : (String) msgMap.get("msg");
        if (TextUtilsX.isNotEmpty(msg) && "用户凭证已过期".equals(msg)) {
            throw new HttpException(msg);
        }
        T t = null;
        if (clazz != null)
            t = gson.fromJson(json, clazz);

        // T must extend OmBaseResultBean. A null clazz leaves t null, which lands in the
        // default-message branch.
        OmBaseResultBean resultBean = (OmBaseResultBean) t;
        if (resultBean == null || !resultBean.isSuccess()) {//请求失败时抛出服务端返回的消息
            throw new HttpException(resultBean == null || TextUtils.isEmpty(resultBean.getMsg()) ? "服务器异常，请稍后重试" : resultBean.getMsg());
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
        T body = response.body();
        if (body != null) onRequestSucceed(body);
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<T> response) {
        super.onError(response);
        Throwable throwable = response.getException();
        if (throwable != null) {
            onRequestFail(HttpUtils.checkFail(throwable));
        }
    }

    public abstract void onRequestSucceed(T response);

    public abstract void onRequestFail(String msg);
}

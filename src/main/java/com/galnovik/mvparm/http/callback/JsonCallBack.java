/*
 * Turns an OkGo response into an object of a given class: the constructor fixes the target class,
 * and convertResponse reads the body text and hands it to Gson.
 */
package com.galnovik.mvparm.http.callback;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * OkGo 回调：把响应体按构造时给的类型用 Gson 解析
 */
public abstract class JsonCallBack<T> extends AbsCallback<T> {

    /**
     * Kept because T is erased at runtime, so Gson needs the class object to know what to build.
     */
    private final Class<T> clazz;

    public JsonCallBack(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        ResponseBody body = response.body();
        // A missing body gives a null result rather than an exception, so callers must allow null.
        if (body == null) {
            return null;
        }
        return new Gson().fromJson(body.string(), clazz);
    }
}

/*
 * OkGo callback base that parses each response body with Gson into the given class and treats it
 * as a BaseRequestBean. An unsuccessful bean becomes an HttpException carrying the server message.
 * Network or cache results with a non-null body go to onRequestSucceed. Failures, including that
 * HttpException, arrive in onError as the response's exception, where checkFail maps them to a
 * message passed to onRequestFail.
 */
package com.galnovik.urban.environmental.protection.okgo;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import com.galnovik.urban.environmental.protection.application.MyApplication;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.callback.AbsCallback;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Objects;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class RequestCallBack<T> extends AbsCallback<T> {

    /**
     * T must be a BaseRequestBean subtype for the cast in convertResponse to succeed.
     */
    private Class<T> clazz;

    public RequestCallBack(Class<T> clazz) {
        this.clazz=clazz;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        T data = null;
        ResponseBody body = response.body();
        if (body == null) {
            // A missing body returns null without the success check.
            return null;
        }
        Gson gson=new Gson();
        // With a null clazz, data stays null and the check below reports a failure.
        if (clazz != null) {
            data = gson.fromJson(body.string(),clazz);
        }

        BaseRequestBean resultBean = (BaseRequestBean) data;
        // Null data or a false isSuccess both throw; the message is the server msg, or a generic
        // failure text when there is no bean or msg is empty.
        if (resultBean == null || !resultBean.isSuccess()) {
            throw new HttpException(
                    resultBean == null || TextUtils.isEmpty(resultBean.getMsg()) ? "数据请求失败" : resultBean.getMsg());
        }
        return data;
    }

    @Override
    public void onCacheSuccess(com.lzy.okgo.model.Response<T> response) {
        // Cached results take the same success path, so onRequestSucceed may run for the cache and
        // again for the network response.
        super.onCacheSuccess(response);
        T body =  response.body();
        if(body != null){
            onRequestSucceed(body);
        }
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<T> response) {
        T body =  response.body();
        // A null body fires neither callback.
        if(body != null){
            onRequestSucceed(body);
        }
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<T> response) {
        super.onError(response);
        Throwable throwable =  response.getException();
        // Without an exception, onRequestFail is never called.
        if(throwable!=null){
            String message = checkFail(throwable);
            onRequestFail(message);
        }

    }

    private static String checkFail(Throwable e) {
        String errorMessage ;
        // Classifies by the cause when present, since the thrown error may wrap the real one;
        // a JSON syntax error is classified as itself.
        Throwable throwable = e instanceof JsonSyntaxException ? null : e.getCause();
        // For example, a wrapper whose cause is a SocketTimeoutException is classed as a timeout,
        // and an exception with no cause is classed as itself.
        if(throwable==null){
            throwable = e;
        }
        if (throwable instanceof SocketTimeoutException) {//请求超时
            errorMessage = "服务器请求超时，请稍后再试";
        } else if (throwable instanceof UnknownHostException) {//不能解析主机
            // Checks the active network to tell a server lookup failure apart from being offline.
            ConnectivityManager manager = (ConnectivityManager) Objects.requireNonNull(MyApplication.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE));
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                errorMessage = "服务器连接异常,请稍后再试";
            } else {
                errorMessage = "请求失败,请检查网络设置";
            }
        } else if (throwable instanceof IllegalStateException) {// 非法状态异常
            Log.e("NetError", throwable.toString());
            errorMessage = "非法状态异常";
        } else if (throwable instanceof HttpException) {//服务器返回的错误码异常
            Log.e("NetError", throwable.toString());
            // The server's msg thrown in convertResponse reaches onRequestFail unchanged.
            errorMessage = throwable.getMessage();
        } else if (throwable instanceof JsonSyntaxException) {
            Log.e("NetError", throwable.toString());
            errorMessage = "数据解析异常";
        } else {
            // Any other type falls back to a generic network message.
            errorMessage = "网络不给力,请检查网络设置";
        }
        return errorMessage;
    }

    /**
     * 成功
     */
    public abstract void onRequestSucceed(T t);

    /**
     * 失败
     */
    public abstract void onRequestFail(String msg);
}

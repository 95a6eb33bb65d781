/*
 * Sends GET and POST requests through OkGo and has JsonCallBack parse each reply into the given
 * class. Every outcome becomes exactly one ICallBackData call. A parsed body goes through
 * checkResultData, and only code 1 reaches onSuccess. Transport and parse failures are mapped by
 * exception type to a user-facing message.
 */
package com.galnovik.urban.environmental.purchase.http;

import com.galnovik.mvparm.http.ResponseBean;
import com.galnovik.mvparm.http.callback.JsonCallBack;
import com.galnovik.mvparm.http.interf.ICallBackData;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.MalformedJsonException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.net.SocketTimeoutException;
import java.util.HashMap;

public class HttpUtil {

    private static HttpUtil mManager;

    /**
     * Lazily creates the single shared instance. The inner null check stops two threads that both
     * saw null from each creating one.
     */
    public static HttpUtil getInstance() {
        if (mManager == null) {
            synchronized (HttpUtil.class) {
                if (mManager == null) {
                    mManager = new HttpUtil();
                }
            }
        }
        return mManager;
    }

    /**
     * get请求,获取数据
     *
     * @param cls
     * @param url
     * @param params
     * @param callBackData
     */
    public static <C> void doGet(Class cls, String url, HashMap params, final ICallBackData<C> callBackData) {
        // resultUrl prefixes HOST, so url is expected to be a relative endpoint name such as
        // InterfaceAddress.LOGIN.
        GetRequest<C> getRequest = OkGo.<C>get(resultUrl(url));
        getRequest.params(params).execute(new JsonCallBack<C>(cls) {
            @Override
            public void onSuccess(Response<C> response) {
                // The body is cast to ResponseBean, so cls must parse to a ResponseBean type. A
                // body whose code isn't 1 goes to onError with its message, not to onSuccess.
                String errorMsg = checkResultData((ResponseBean) response.body());
                if (errorMsg != null) {
                    callBackData.onError(errorMsg);
                } else {
                    callBackData.onSuccess(response.body());
                }
            }

            @Override
            public void onError(Response<C> response) {
                // The superclass handler runs first. Then only a message derived from the
                // exception, never the raw Response, reaches callBackData.
                super.onError(response);
                String errorMsg = HttpUtil.checkLoadError(response.getException());
                callBackData.onError(errorMsg);
            }
        });
    }

    /**
     * Post请求
     *
     * @param cls
     * @param url
     * @param params
     * @param callBackData
     */
    public static <C> void doPost(Class cls, String url, HashMap params, final ICallBackData<C> callBackData){
        PostRequest<C> postRequest = OkGo.<C>post(resultUrl(url));
        postRequest.params(params).execute(new JsonCallBack<C>(cls) {
            @Override
            public void onSuccess(Response<C> response) {
                String errorMsg = checkResultData((ResponseBean) response.body());
                if (errorMsg != null) {
                    callBackData.onError(errorMsg);
                } else {
                    callBackData.onSuccess(response.body());
                }
            }

            @Override
            public void onError(Response<C> response) {
                super.onError(response);
                String errorMsg = HttpUtil.checkLoadError(response.getException());
                callBackData.onError(errorMsg);
            }
        });
    }

    /**
     * Plain concatenation: HOST already ends in a slash, so url should not start with one. For
     * example, login becomes HOST followed by login.
     */
    private static String resultUrl(String url) {
        return HttpConstant.HOST + url;
    }

    /**
     * 验证返回数据
     *
     * @param result
     * @return
     */
    private static String checkResultData(ResponseBean result) {
        if (result == null) {
            return "网络连接不稳定呢，请稍候再试试吧";
        }
        // Code 1 is the only success value, and returning null tells the caller to pass the body
        // on to onSuccess.
        if (result.getCode() == 1) {
            return null;
        }
        // Any other code reports the server's own msg, or the generic failure text when msg is
        // null.
        return result.getMsg() != null ? result.getMsg() : "网络请求失败";
    }

    /**
     * 判断回调失败信息
     *
     * @param error
     * @return
     */
    public static String checkLoadError(Throwable error) {
        return getInstance().checkFail(error);
    }

    private String checkFail(Throwable error) {
        String failStr;
        // Timeouts and OkGo HTTP errors read as poor network, while IllegalStateException and Gson
        // syntax errors read as bad data. Anything else, including a null error (which fails every
        // instanceof), gets the generic text.
        if (error instanceof SocketTimeoutException
                || error instanceof HttpException) {
            failStr = "o(╯□╰)o您的网络状况不佳，请稍后再试...";
        } else if (error instanceof IllegalStateException
                || error instanceof JsonSyntaxException
                || error instanceof MalformedJsonException) {
            failStr = "(⊙o⊙)…数据出现异常啦...";
        } else {
            failStr = "网络请求失败";
        }
        return failStr;
    }
}

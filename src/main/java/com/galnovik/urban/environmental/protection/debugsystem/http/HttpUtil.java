/*
 * Wraps OkGo GET and POST requests. The path is joined to InterfaceAddress.ROOT_URL, the JSON body
 * is parsed into the given class, and each outcome reaches the caller's ICallBackData as onSuccess
 * with the body or as onError with a message for the user. A response counts as success only when
 * its code is 1, and transport and parse exceptions are mapped to fixed messages.
 */
package com.galnovik.urban.environmental.protection.debugsystem.http;

import com.galnovik.mvparm.http.ResponseBean;
import com.galnovik.mvparm.http.callback.JsonCallBack;
import com.galnovik.mvparm.http.interf.ICallBackData;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.MalformedJsonException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.Response;

import java.net.SocketTimeoutException;
import java.util.HashMap;

public class HttpUtil {
    private static HttpUtil mManager;

    /**
     * Lazily created instance, used here only to reach checkFail.
     */
    public static HttpUtil getInstance() {
        if (mManager == null)
            synchronized (HttpUtil.class) {
                if (mManager == null) {
                    mManager = new HttpUtil();
                }
            }
        return mManager;
    }

    public static <C> void doGet(Class clazz, String Url, HashMap hashMap, final ICallBackData<C> callBackData) {
        OkGo.<C>get(resultUrl(Url)).params(hashMap).execute(new JsonCallBack<C>(clazz) {
            @Override
            public void onSuccess(Response<C> response) {
                // The parsed class must be a ResponseBean subtype for this cast and the code check
                // to work.
                ResponseBean body = (ResponseBean) response.body();
                // A parsed body whose code is not 1 still goes to the caller's onError, carrying
                // the server's message.
                String checkResult = checkResultData(body);
                if (checkResult != null) {
                    callBackData.onError(checkResult);
                } else {
                    callBackData.onSuccess(response.body());
                }
            }

            @Override
            public void onError(Response<C> response) {
                super.onError(response);
                // Transport and parse failures are turned into one of three fixed texts before
                // reaching the caller.
                String error = checkLoadError(response.getException());
                callBackData.onError(error);
            }
        });

    }

    public static <C> void doPost(Class clazz, String Url, HashMap hashMap, final ICallBackData<C> callBackData) {
        OkGo.<C>post(resultUrl(Url)).params(hashMap).execute(new JsonCallBack<C>(clazz) {
            @Override
            public void onSuccess(Response<C> response) {
                ResponseBean body = (ResponseBean) response.body();
                String checkResult = checkResultData(body);
                if (checkResult != null) {
                    callBackData.onError(checkResult);
                } else {
                    callBackData.onSuccess(response.body());
                }
            }

            @Override
            public void onError(Response<C> response) {
                super.onError(response);
                String error = checkLoadError(response.getException());
                callBackData.onError(error);
            }
        });

    }

    private static String resultUrl(String url) {
        return InterfaceAddress.ROOT_URL + url;
    }

    private static String checkResultData(ResponseBean response) {
        if (response == null) return "网络连接不稳定呢，请稍候再试试吧";
        // Code 1 means success and returns null; any other code returns the server msg, or a
        // generic failure text when msg is null; a null body gets the unstable-network text.
        if (response.getCode() == 1) {
            return null;
        } else {
            return response.getMsg() != null ? response.getMsg() : "网络请求失败";
        }
    }

    public static String checkLoadError(Throwable t) {

        return getInstance().checkFail(t);
    }

    private String checkFail(Throwable t) {
        // Timeouts and HTTP errors map to the poor-network text; IllegalStateException and Gson
        // syntax or malformed-JSON errors map to the data-error text; anything else, including a
        // null throwable, gets the generic failure text.
        if (t instanceof SocketTimeoutException || t instanceof HttpException) {
            return "o(╯□╰)o您的网络状况不佳，请稍后再试...";
        } else if (t instanceof IllegalStateException || t instanceof JsonSyntaxException || t instanceof MalformedJsonException) {
            return "(⊙o⊙)…数据出现异常啦...";
        }
        return "网络请求失败";
    }

}

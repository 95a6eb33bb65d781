/*
 * Sends GET and POST requests through OkGo to InterfaceAddress.ROOT_URL plus a relative path. A
 * JsonCallBack built with the given class parses the response. A successful body is checked as a
 * ResponseBean and then either passed on or turned into an error message. A failed request has its
 * exception mapped to a user-facing message by checkFail on the lazily created singleton. Either
 * way the caller's ICallBackData receives onSuccess with the body or onError with a message
 * string.
 */
package com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.main.table;

import com.galnovik.mvparm.http.ResponseBean;
import com.galnovik.mvparm.http.callback.JsonCallBack;
import com.galnovik.mvparm.http.interf.ICallBackData;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.MalformedJsonException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.net.SocketTimeoutException;
import java.util.Map;

/**
 * http 请求帮助类
 */

public class HttpUtil {

    /**
     * Created on the first getInstance call; it exists only because checkFail is an instance
     * method.
     */
    private static HttpUtil mManager;

    /**
     * Double-checked locking: the inner null test stops two threads that both passed the outer
     * test from each creating an instance.
     */
    public static HttpUtil getInstance() {
        if (mManager == null) {
            synchronized (HttpUtil.class) {
                if (mManager == null)
                    mManager = new HttpUtil();
            }
        }
        return mManager;
    }

    /**
     * clazz is the type JsonCallBack parses into. The success path casts the body to ResponseBean,
     * so C is expected to be a ResponseBean type.
     */
    public static <C> void doGet(Class clazz, String path, Map mapParams, ICallBackData<C> callBackData) {
        String resultPath = resultUrl(path);
        GetRequest<C> request = OkGo.<C>get(resultPath).params(mapParams);
        request.execute(new JsonCallBack<C>(clazz) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<C> response) {
                // A body whose code is not 1 is reported as an error even though the HTTP call
                // itself succeeded.
                String error = checkResultData((ResponseBean) response.body());
                if (error != null) {
                    callBackData.onError(error);
                    return;
                }
                callBackData.onSuccess(response.body());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<C> response) {
                // super.onError runs first, so JsonCallBack's own failure handling is kept before
                // the caller is told.
                super.onError(response);
                String error = checkLoadError(response.getException());
                callBackData.onError(error);
            }
        });
    }

    /**
     * Same flow as doGet, but the parameters go into a POST request.
     */
    public static <C> void doPost(Class clazz, String path, Map mapParams, ICallBackData<C> callBackData) {
        String resultPath = resultUrl(path);
        PostRequest<C> request = OkGo.<C>post(resultPath).params(mapParams);
        request.execute(new JsonCallBack<C>(clazz) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<C> response) {
                String error = checkResultData((ResponseBean) response.body());
                if (error != null) {
                    callBackData.onError(error);
                    return;
                }
                callBackData.onSuccess(response.body());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<C> response) {
                super.onError(response);
                String error = checkLoadError(response.getException());
                callBackData.onError(error);
            }
        });
    }

    private static String resultUrl(String path) {
        return InterfaceAddress.ROOT_URL + path;
    }

    /**
     * Returns null when the body is usable, otherwise the text to show. A null body gives the
     * unstable-network message. Any code other than 1 gives the server's msg, or a generic failure
     * text when msg is null.
     */
    private static String checkResultData(ResponseBean value) {
        if (value == null) {
            return "网络连接不稳定呢，请稍候再试试吧";
        }

        if (value.getCode() != 1) {
            return value.getMsg() != null ? value.getMsg() : "网络请求失败";
        }

        return null;
    }

    public static String checkLoadError(Throwable exception) {
        return HttpUtil.getInstance().checkFail(exception);
    }

    /**
     * instanceof is false for null, so a null exception falls through to the generic text along
     * with every unlisted type.
     */
    private String checkFail(Throwable exception) {

        if (exception instanceof SocketTimeoutException
                || exception instanceof HttpException) {//网络原因不能解析
            return "o(╯□╰)o您的网络状况不佳，请稍后再试...";
        } else if (exception instanceof IllegalStateException
                || exception instanceof JsonSyntaxException
                || exception instanceof MalformedJsonException) {//数据解析出错
            return "(⊙o⊙)…数据出现异常啦...";
        }
        return "网络请求失败";
    }
}

/*
 * Static wrappers over the OkGo singleton: they manage headers sent with every request, start GET,
 * POST, PUT, DELETE and download calls, and map a failure to a message. Every call is asynchronous
 * and returns nothing, so results reach the caller only through the passed callback, whose
 * convertResponse chooses the parser. Overloads differ by body form (form params or a JSON string)
 * and by callback type, HttpCallBack or ScanHttpCallBack. Both callback classes call checkFail
 * from onError.
 */
package com.mcxtzhang.indexlib.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;
import com.mcxtzhang.indexlib.utils.ContextHelper;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

import java.io.File;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Objects;

public class HttpUtils {
    /**
     * Common headers live in the shared OkGo instance and are copied into requests built after
     * this call. A null argument is ignored.
     */
    public static void addCommonHeaders(HttpHeaders cspHeaders) {
        if (cspHeaders != null) {
            OkGo.getInstance().addCommonHeaders(cspHeaders);
        }
    }

    /**
     * Edits the shared header set, so requests already built keep their copy. Keys that fail
     * TextUtilsX.isNotEmpty are ignored.
     */
    public static void removeHeader(String key) {
        if (TextUtilsX.isNotEmpty(key)) {
            OkGo.getInstance().getCommonHeaders().remove(key);
        }
    }

    public static <T> void get(HttpParams params, String url, HttpCallBack<T> callBack) {
        GetRequest request = OkGo.<T>get(url);
        request.params(params)
                .execute(callBack);

    }

    /**
     * Same request as the overload above, but the reply is parsed and checked by ScanHttpCallBack.
     */
    public static <T> void get(HttpParams params, String url, ScanHttpCallBack<T> callBack) {
        GetRequest request = OkGo.<T>get(url);
        request.params(params)
                .execute(callBack);

    }

    /**
     * Sends no query parameters; only the URL and the callback are used.
     */
    public static <T> void get(String url, HttpCallBack<T> callBack) {
        OkGo.<T>get(url)
                .execute(callBack);

    }

    public static <T> void post(HttpParams params, String url, HttpCallBack<T> callBack) {
        PostRequest request = OkGo.<T>post(url);
        request.params(params)
                .execute(callBack);

    }

    /**
     * Sends jsonString as the raw request body with a JSON content type, instead of form params.
     */
    public static <T> void post(String jsonString, String url, HttpCallBack<T> callBack) {
        PostRequest request = OkGo.<T>post(url);
        request.upJson(jsonString)
                .execute(callBack);

    }

    /**
     * POST with form params whose reply goes through ScanHttpCallBack's success check.
     */
    public static <T> void post(HttpParams params, String url, ScanHttpCallBack<T> callBack) {
        PostRequest request = OkGo.<T>post(url);
        request.params(params)
                .execute(callBack);

    }

    public static <T> void post(String url, HttpCallBack<T> callBack) {
        OkGo.<T>post(url).execute(callBack);
    }

    public static <T> void put(HttpParams params, String url, HttpCallBack<T> callBack) {
        PutRequest request = OkGo.<T>put(url);
        request.params(params)
                .execute(callBack);

    }

    public static <T> void put(String url, HttpCallBack<T> callBack) {
        OkGo.<T>put(url).execute(callBack);
    }

    public static <T> void delete(HttpParams params, String url, HttpCallBack<T> callBack) {
        DeleteRequest request = OkGo.<T>delete(url);
        request.params(params)
                .execute(callBack);

    }

    public static <T> void delete(String url, HttpCallBack<T> callBack) {
        OkGo.<T>delete(url).execute(callBack);
    }

    /**
     * The FileCallback writes the body to a file, so this call skips the JSON parsing and success
     * check of the other methods.
     */
    public static void downloadFile(String url, FileCallback callback) {
        OkGo.<File>get(url).execute(callback);
    }

    /**
     * Prefers the cause, where a wrapped network error keeps its real type. With no cause, the
     * exception itself is inspected.
     */
    public static String checkFail(Throwable throwable) {
        Throwable reason = throwable.getCause();
        if (reason == null) {
            reason = throwable;
        }
        if (reason instanceof SocketTimeoutException) {
            return "\u670d\u52a1\u5668\u8bf7\u6c42\u8d85\u65f6\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5";
        }
        // An unknown host yields one of two fixed messages, chosen by whether the active network
        // reports itself as connected.
        if (reason instanceof UnknownHostException) {
            // requireNonNull throws NullPointerException if the system service lookup returns
            // null. ContextHelper.getApp() must already return the application.
            ConnectivityManager cmgr = (ConnectivityManager) Objects.requireNonNull(ContextHelper.getApp().getSystemService(Context.CONNECTIVITY_SERVICE));
            NetworkInfo info = cmgr.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                return "\u670d\u52a1\u5668\u8fde\u63a5\u5f02\u5e38,\u8bf7\u7a0d\u540e\u518d\u8bd5";
            } else {
                return "\u540e\u53f0\u63a5\u53e3\u8bf7\u6c42\u5931\u8d25,\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e";
            }
        }
        // Any other message passes through, except that text containing "network error", "404" or
        // "5xx" is replaced by the generic fallback. For example, "HTTP 404 Not Found" becomes the
        // fallback. A null or empty message is returned as is, so callers may receive null.
        String message = reason.getMessage();
        if (TextUtilsX.isNotEmpty(message)) {
            if (message.contains("network error") || message.contains("404") || message.contains("5xx")) {
                message = "\u670d\u52a1\u5668\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5";
            }
        }
        return message;
    }
}

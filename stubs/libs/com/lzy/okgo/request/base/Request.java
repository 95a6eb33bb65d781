// Stand-in for OkGo 3 (com.lzy.okgo, not served by any registry), written from this app's callers; requests go out through okhttp3.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;

/**
 * One request being built: URL, parameters and headers (the global headers are copied in when it is made).
 * execute(callback) sends it asynchronously through OkGo's OkHttpClient; onStart, onSuccess/onError and
 * onFinish run on the main thread, convertResponse on the network thread.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected final HttpParams params = new HttpParams();
    protected final HttpHeaders headers = new HttpHeaders();
    protected int retryCount;
    protected CacheMode cacheMode;
    protected Object tag;
    /** The app that sent the request: an app started anew (a new process) gets no answer of the one before. */
    private final android.app.Application app;

    public Request(String url) {
        this.url = url;
        OkGo go = OkGo.getInstance();
        app = go.getContext();
        retryCount = go.getRetryCount();
        cacheMode = go.getCacheMode();
        headers.put(go.getCommonHeaders());
    }

    /** Names the request, so that OkGo.cancelTag can cancel it. */
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    public R params(Map<String, String> params, boolean... isReplace) {
        this.params.put(params, isReplace);
        return (R) this;
    }

    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, long value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    /** The URL with the text parameters as query string. */
    protected HttpUrl urlWithParams() {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) builder.addQueryParameter(entry.getKey(), value);
        }
        return builder.build();
    }

    /** The okhttp request: method, URL, body. */
    protected abstract okhttp3.Request.Builder generateRequest();

    /** A new call of this request on OkGo's client, headers included. */
    public Call getRawCall() {
        okhttp3.Request.Builder builder = generateRequest().tag(tag);
        for (Map.Entry<String, String> header : headers.headersMap.entrySet()) builder.header(header.getKey(), header.getValue());
        return OkGo.getInstance().getOkHttpClient().newCall(builder.build());
    }

    public void execute(final Callback<T> callback) {
        final OkGo go = OkGo.getInstance();
        go.runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onStart(Request.this);
                Call call;
                try {
                    call = getRawCall();
                } catch (Throwable e) {
                    deliver(callback, com.lzy.okgo.model.Response.<T>error(e, null), null);
                    return;
                }
                call.enqueue(new okhttp3.Callback() {
                    int retried;

                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (e instanceof SocketTimeoutException && retried < retryCount) {
                            retried++;
                            getRawCall().enqueue(this);
                        } else if (!call.isCanceled()) {
                            deliver(callback, com.lzy.okgo.model.Response.<T>error(e, null), call);
                        }
                    }

                    @Override
                    public void onResponse(Call call, okhttp3.Response response) {
                        try {
                            if (response.code() == 404 || response.code() >= 500) {
                                deliver(callback, com.lzy.okgo.model.Response.<T>error(HttpException.NET_ERROR(), response), call);
                                return;
                            }
                            T body = callback.convertResponse(response);
                            deliver(callback, com.lzy.okgo.model.Response.success(body, response), call);
                        } catch (Throwable e) {
                            deliver(callback, com.lzy.okgo.model.Response.<T>error(e, response), call);
                        } finally {
                            response.close();
                        }
                    }
                });
            }
        });
    }

    /** Hands the answer to the callback on the main thread, unless its call was cancelled meanwhile or the app was started anew since. */
    private void deliver(final Callback<T> callback, final com.lzy.okgo.model.Response<T> response, final Call call) {
        OkGo.getInstance().runOnMain(new Runnable() {
            @Override
            public void run() {
                if (call != null && call.isCanceled()) return;
                if (app != null && app != OkGo.getInstance().getContext()) return;
                response.setRawCall(call);
                if (response.isSuccessful()) callback.onSuccess(response);
                else callback.onError(response);
                callback.onFinish();
            }
        });
    }
}

/*
 * An RxJava subscriber that turns a request's lifecycle into handler messages and listener calls.
 * On start and on error it posts coded messages to a LoadHandler built over the given LoadManager.
 * Each emitted item and each reload request goes to an optional OnLoadResultListener. Errors are
 * first mapped to a text by checkFail, and detaching unsubscribes it.
 */
package com.galnovik.urban.environmental.purchase.http.subscriber;

import com.galnovik.bttenlibrary.base.load.ILoadDettachListener;
import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.base.load.OnReloadListener;
import com.galnovik.bttenlibrary.util.LogUtil;
import com.galnovik.urban.environmental.purchase.http.exception.ApiException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.MalformedJsonException;

import java.net.SocketTimeoutException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public class LoadSubscriber<T> extends Subscriber<T> implements ILoadDettachListener, ISubscriberCheckError,
        OnReloadListener {

    /**
     * Constructed once per subscriber with the load manager and this instance passed twice; every
     * status message below goes through it.
     */
    private LoadHandler loadHandler;

    private OnLoadResultListener onLoadResultListener;


    public LoadSubscriber(LoadManager loadManager, OnLoadResultListener<T> listener) {
        loadHandler = new LoadHandler(loadManager, this, this);
        this.onLoadResultListener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Posts code 1 after the base onStart; sendToTarget queues the message on the handler
        // rather than running it inline.
        loadHandler.obtainMessage(1).sendToTarget();
    }

    @Override
    public void onCompleted() {
    }

    /**
     * 请求失败, 或者数据转换出错
     */
    @Override
    public void onError(Throwable e) {
        LogUtil.e(e.toString());
        // The text from checkFail is sent as the message object with code 3.
        String str = checkFail(e);
        loadHandler.obtainMessage(3, str).sendToTarget();
    }


    @Override
    public void onNext(T t) {
        // With no listener the result is dropped silently.
        if(null != onLoadResultListener) {
            onLoadResultListener.onResult(t);
        }
    }


    @Override
    public String checkFail(Throwable e) {
        String str;
        // Checks run in order and the first matching type wins. For example, a
        // SocketTimeoutException yields the first fixed text, an ApiException yields its own
        // getErrorMsg(), and a NullPointerException falls through to the last fallback text.
        if (e instanceof SocketTimeoutException || e instanceof HttpException) {
            str = "o(\u256f\u25a1\u2570)o\u60a8\u7684\u7f51\u7edc\u72b6\u51b5\u4e0d\u4f73\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5...";
        } else if (e instanceof IllegalStateException || e instanceof JsonSyntaxException || e instanceof MalformedJsonException) {
            str = "(\u2299o\u2299)\u2026\u6570\u636e\u51fa\u73b0\u5f02\u5e38\u5566...";
        } else if (e instanceof ApiException) {
            ApiException mException = (ApiException) e;
            str = mException.getErrorMsg();
        } else {
            str = "\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25";
        }
        return str;
    }

    @Override
    public void onLoadDettach() {  //避免页面销毁后还在继续
        // The guard skips a repeat unsubscribe when detach happens again; once unsubscribed, later
        // items are no longer meant to reach the listener.
        if (!isUnsubscribed()) unsubscribe();
    }

    @Override
    public void onReload() {
        // Reload requests are forwarded only when a listener was given.
        if(null != onLoadResultListener) {
            onLoadResultListener.onReload();
        }
    }

    /**
     * onResult receives each item from onNext, and onReload receives forwarded reload requests.
     */
    public interface OnLoadResultListener<T> {
        void onResult(T t);
        void onReload();
    }


}

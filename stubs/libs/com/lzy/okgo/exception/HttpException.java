// Stand-in for OkGo 3 (com.lzy.okgo, not served by any registry), written from this app's callers; requests go out through okhttp3.
package com.lzy.okgo.exception;

/** A request that failed at the HTTP level (404 or 5xx), or a reply a callback refused. */
public class HttpException extends RuntimeException {
    public HttpException(String message) {
        super(message);
    }

    /** The error for a 404 or 5xx reply; callers look for "network error", "404" and "5xx" in the text. */
    public static HttpException NET_ERROR() {
        return new HttpException("network error! http response code is 404 or 5xx!");
    }
}

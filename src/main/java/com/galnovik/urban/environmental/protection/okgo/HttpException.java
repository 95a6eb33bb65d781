/*
 * Checked exception whose message is the server-supplied failure text.
 */
package com.galnovik.urban.environmental.protection.okgo;

public class HttpException extends Exception {

    public HttpException(String tag) {
        super(tag);
    }

    @Override
    public String getMessage() {
        return super.getMessage();
    }
}

/*
 * Checked exception carrying the message that the callbacks raise in convertResponse and later
 * pass through checkFail to onRequestFail.
 */
package com.mcxtzhang.indexlib.http;

public class HttpException extends Exception {
    public HttpException(String message) {
        super(message);
    }

    @Override
    public String getMessage() {
        return super.getMessage();
    }
}

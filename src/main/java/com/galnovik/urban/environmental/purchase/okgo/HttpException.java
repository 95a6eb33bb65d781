/*
 * Checked exception carrying the failure text that RequestCallBack raises for a rejected response.
 */
package com.galnovik.urban.environmental.purchase.okgo;

public class HttpException extends Exception {

    public HttpException(String detailMessage) {
        super(detailMessage);
    }

    @Override
    public String getMessage() {
        return super.getMessage();
    }

}

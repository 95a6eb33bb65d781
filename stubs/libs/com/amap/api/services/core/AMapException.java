// Stand-in for the AMap search SDK (a search service, not served by any registry): the error of a
// search call.
package com.amap.api.services.core;

public class AMapException extends Exception {

    public AMapException(String errorMessage) {
        super(errorMessage);
    }
}

// Stand-in for OkGo 3 (com.lzy.okgo, not served by any registry), written from this app's callers; requests go out through okhttp3.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

/** Request headers by name; a later put replaces the value. */
public class HttpHeaders {
    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) headersMap.put(key, value);
    }

    public void put(HttpHeaders headers) {
        if (headers != null) headersMap.putAll(headers.headersMap);
    }

    public String remove(String key) {
        return headersMap.remove(key);
    }
}

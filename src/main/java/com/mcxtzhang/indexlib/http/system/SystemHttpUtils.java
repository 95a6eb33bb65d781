package com.mcxtzhang.indexlib.http.system;

import com.lzy.okgo.model.HttpHeaders;
import com.mcxtzhang.indexlib.http.HttpUtils;

/**
 * Headers for the unified user center (IAM).
 */
public class SystemHttpUtils {

    /**
     * Replaces the IAM token header on every later OkGo request with "Bearer " + appAccessToken.
     */
    public static void initLoginHeaders(String appAccessToken) {
        HttpUtils.removeHeader("Authorization");
        HttpHeaders headers = new HttpHeaders();
        headers.put("Authorization", "Bearer " + appAccessToken);
        HttpUtils.addCommonHeaders(headers);
    }
}

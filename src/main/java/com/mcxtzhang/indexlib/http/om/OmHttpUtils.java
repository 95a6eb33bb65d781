package com.mcxtzhang.indexlib.http.om;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.mcxtzhang.indexlib.bean.om.UserInfoBean;
import com.mcxtzhang.indexlib.utils.OmUserUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

import java.io.File;
import java.util.List;

/**
 * Requests to the O&M server. Its headers are kept here, apart from OkGo's common headers, and
 * TokenInterceptor puts them on every request that goes to OmHttpApi.HOST, so the O&M token never
 * reaches another server.
 */
public class OmHttpUtils {

    /**
     * true: release server; false: test server. Read once by OmHttpApi.HOST.
     */
    public static final boolean IS_RELEASE = true;

    /** 租户 id */
    private static final String TENANT_ID = "1";
    /** 每页条数 */
    private static final int PAGE_SIZE = 10;

    private static final HttpHeaders OM_HEADERS = new HttpHeaders();

    /**
     * Resets the O&M headers to what a login request carries: the tenant alone, no token.
     */
    public static void initLoginHeaders() {
        OM_HEADERS.headersMap.clear();
        OM_HEADERS.put("TENANT-ID", TENANT_ID);
    }

    /**
     * Login headers plus the token saved with the user ("Bearer ..."), for a start without login.
     */
    public static void initAutoLoginHeaders() {
        initLoginHeaders();
        UserInfoBean.DataBean user = OmUserUtils.getUserInfo();
        if (user != null && TextUtilsX.isNotEmpty(user.getAccessToken())) {
            OM_HEADERS.put("Authorization", user.getAccessToken());
        }
    }

    /**
     * A later header of the same name replaces the earlier one. A null argument is ignored.
     */
    public static void addCommonHeaders(HttpHeaders headers) {
        OM_HEADERS.put(headers);
    }

    static HttpHeaders getCommonHeaders() {
        return OM_HEADERS;
    }

    public static String getTenantId() {
        return TENANT_ID;
    }

    public static int getPageSize() {
        return PAGE_SIZE;
    }

    public static <T> void get(HttpParams params, String url, OmHttpCallBack<T> callBack) {
        OkGo.<T>get(url).params(params).execute(callBack);
    }

    public static <T> void get(String url, OmHttpCallBack<T> callBack) {
        OkGo.<T>get(url).execute(callBack);
    }

    public static <T> void post(HttpParams params, String url, OmHttpCallBack<T> callBack) {
        OkGo.<T>post(url).params(params).execute(callBack);
    }

    /**
     * Sends jsonString as a raw JSON body.
     */
    public static <T> void post(String jsonString, String url, OmHttpCallBack<T> callBack) {
        OkGo.<T>post(url).upJson(jsonString).execute(callBack);
    }

    public static <T> void put(String jsonString, String url, OmHttpCallBack<T> callBack) {
        OkGo.<T>put(url).upJson(jsonString).execute(callBack);
    }

    public static <T> void delete(String url, OmHttpCallBack<T> callBack) {
        OkGo.<T>delete(url).execute(callBack);
    }

    /**
     * One multipart request; every file goes under the form name "file".
     */
    public static <T> void uploadFiles(List<File> files, String url, OmHttpCallBack<T> callBack) {
        PostRequest<T> request = OkGo.<T>post(url).isMultipart(true);
        for (File file : files) {
            request.params("file", file);
        }
        request.execute(callBack);
    }
}

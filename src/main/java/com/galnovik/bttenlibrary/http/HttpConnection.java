/*
 * Sends blocking POST requests through one shared OkHttpClient and returns the response body as a
 * string. One overload posts a JSON string. The other builds a multipart form from text fields and
 * files, and can upload a thumbnail in place of each file. Both go through execute, which checks
 * the global cancel flag and turns non-2xx replies into IOException, so callers must run them off
 * the main thread.
 */
package com.galnovik.bttenlibrary.http;

import com.galnovik.bttenlibrary.util.NativeImageLoader;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * HttpAsyncTask 用的同步 POST：JSON 请求体，或表单字段加文件(图片可先压缩)
 */
public class HttpConnection {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Used for every file part, whether it carries the raw file or thumbnail data.
     */
    private static final MediaType STREAM = MediaType.parse("application/octet-stream");

    /**
     * Shared so all requests reuse one connection pool. It uses OkHttp's default timeouts, not the
     * ones from ABaseConfig.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * 为 true 时不再发出请求
     */
    public static volatile boolean isCancel = false;

    public static String doPost(String url, String json) throws IOException {
        return execute(new Request.Builder().url(url).post(RequestBody.create(JSON, json)).build());
    }

    /**
     * 表单上传；hasCompress 为 true 时图片按缩略图上传
     */
    public static String doPost(String url, Map<String, String> params, Map<String, File> files, boolean hasCompress) throws IOException {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // A null value is sent as an empty string, so the field is still present.
                builder.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        if (files != null) {
            for (Map.Entry<String, File> entry : files.entrySet()) {
                File file = entry.getValue();
                // With hasCompress the part carries what getThumbBitmapForFile returns for the
                // file. The part keeps the original file name either way.
                RequestBody body = hasCompress
                        ? RequestBody.create(STREAM, NativeImageLoader.getInstance().getThumbBitmapForFile(file, true))
                        : RequestBody.create(STREAM, file);
                builder.addFormDataPart(entry.getKey(), file.getName(), body);
            }
        }
        return execute(new Request.Builder().url(url).post(builder.build()).build());
    }

    private static String execute(Request request) throws IOException {
        // Checked only before sending. Setting the flag does not stop a call that is already
        // running, and it stays set until something resets it to false.
        if (isCancel) {
            throw new IOException("canceled");
        }
        // try-with-resources closes the response and its body on every path, including the error
        // throw.
        try (Response response = CLIENT.newCall(request).execute()) {
            // isSuccessful covers codes 200-299. For example, a 404 becomes IOException("HTTP
            // 404").
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            // A null body yields an empty string rather than null.
            return response.body() == null ? "" : response.body().string();
        }
    }
}

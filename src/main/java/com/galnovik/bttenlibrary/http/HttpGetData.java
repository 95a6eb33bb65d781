/*
 * Lazily builds one Retrofit instance for the app. The base URL comes from BtApplication and the
 * three timeouts from its ABaseConfig. Responses are parsed with Gson, and service methods may
 * return RxJava Observables.
 */
package com.galnovik.bttenlibrary.http;

import com.galnovik.bttenlibrary.application.BtApplication;
import com.galnovik.bttenlibrary.base.config.ABaseConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit：服务器地址和超时取自 BtApplication 的配置，返回 RxJava Observable，Gson 解析
 */
public class HttpGetData {

    private static Retrofit mRetrofit;

    /**
     * synchronized so that concurrent first calls build only one instance. Later config changes
     * have no effect, because the built instance is kept and reused.
     */
    public static synchronized Retrofit getRetrofit() {
        if (mRetrofit == null) {
            BtApplication application = BtApplication.getApplication();
            ABaseConfig config = application.getBaseConfig();
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(config.getConnectTimeoutSec(), TimeUnit.SECONDS)
                    .readTimeout(config.getReadTimeoutSec(), TimeUnit.SECONDS)
                    .writeTimeout(config.getWriteTimeoutSec(), TimeUnit.SECONDS)
                    .build();
            // Retrofit rejects a base URL whose path does not end with a slash, so the configured
            // address must end with one.
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(application.getBaseUrl())
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return mRetrofit;
    }
}

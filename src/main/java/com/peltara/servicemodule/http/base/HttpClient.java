/*
 * Builds one OkHttpClient for the whole process and returns that same instance on later calls. The
 * builder sets ten-second connect, write and read timeouts and a 20 MB disk cache. It adds the
 * cache and signing interceptors, then the caller's interceptors from HttpParams, and a logger
 * that records headers when debug mode is on.
 */
package com.peltara.servicemodule.http.base;

import android.content.Context;

import com.peltara.servicemodule.http.interceptor.ApiEncryptInterceptor;
import com.peltara.servicemodule.http.interceptor.CacheInterceptor;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class HttpClient {
    private static final int DEFAULT_TIMEOUT = 10;
    /**
     * Static singleton. Once it is built, later calls ignore their context, params and debug flag.
     */
    private static OkHttpClient client;
    public static OkHttpClient get(Context context, HttpParams httpParams, boolean isDebugMode) {
        if(client == null) {
            // If the params are null, nothing is built and null is returned. A later call that
            // passes params can still build the client.
            if(httpParams != null) {
                client = reBuild(context, httpParams, isDebugMode);
            }
        }
        return client;
    }

    private static OkHttpClient reBuild(Context context, HttpParams httpParams, boolean isDebugMode) {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // OkHttp runs application interceptors in the order they were added. So CacheInterceptor
        // and then ApiEncryptInterceptor run before the caller's interceptors, and the debug
        // logger, added last, sees the signed request. CacheInterceptor is also added a second
        // time as a network interceptor.
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .addNetworkInterceptor(new CacheInterceptor(context))
                .addInterceptor(new CacheInterceptor(context))
                .addInterceptor(new ApiEncryptInterceptor())
                .cache(getHttpCache(context));

        for (Interceptor interceptor : httpParams.getNetworkInterceptors()) {
            builder.addNetworkInterceptor(interceptor);
        }

        for (Interceptor interceptor : httpParams.getInterceptors()) {
            builder.addInterceptor(interceptor);
        }

        if(isDebugMode) {
            // Log信息拦截器
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
            //设置 Debug Log 模式
            builder.addInterceptor(loggingInterceptor);
        }

        return builder.build();
    }




    private static Cache getHttpCache(Context context) {
        Context appContext = context.getApplicationContext();
        File httpCacheDirectory = new File(appContext.getCacheDir(), "responses");
        // 20 * 1024 * 1024 bytes is 20 MB, stored in a "responses" folder inside the app's cache
        // directory.
        return new Cache(httpCacheDirectory, 20 * 1024 * 1024);
    }
}

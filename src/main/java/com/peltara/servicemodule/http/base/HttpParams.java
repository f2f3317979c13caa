/*
 * Holds a base URL and two interceptor lists, filled through its Builder. HttpClient reads both
 * lists and adds each entry to its OkHttpClient, network interceptors first. The builder calls are
 * chained, and build makes the HttpParams that HttpClient.get accepts.
 */
package com.peltara.servicemodule.http.base;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;

public class HttpParams {
    private String baseUrl;
    public String getBaseUrl() {
        return baseUrl;
    }
    private List<Interceptor> networkInterceptors;
    public List<Interceptor> getNetworkInterceptors() {
        return networkInterceptors;
    }
    private List<Interceptor> interceptors;
    /**
     * Package-private so that HttpClient, in the same package, can read it.
     */
    List<Interceptor> getInterceptors() {
        return interceptors;
    }

    private HttpParams(Builder builder) {
        baseUrl = builder.baseUrl;
        // The lists are passed over, not copied. Interceptors added to the Builder after build
        // therefore also show up in this instance.
        interceptors = builder.interceptors;
        networkInterceptors = builder.networkInterceptors;
    }

    public static final class Builder {
        private final String baseUrl;
        private List<Interceptor> interceptors;
        private List<Interceptor> networkInterceptors;

        /**
         * The argument becomes the base URL. Both lists start empty, so HttpClient never loops
         * over null.
         */
        public Builder(@NonNull String val) {
            baseUrl = val;
            interceptors = new ArrayList<>();
            networkInterceptors = new ArrayList<>();
        }


        public HttpParams build() {
            return new HttpParams(this);
        }

        public Builder interceptor(Interceptor interceptor) {
            // Entries keep the order of the calls, and HttpClient adds them in that order.
            interceptors.add(interceptor);
            return this;
        }

        public Builder networkInterceptor(Interceptor interceptor) {
            networkInterceptors.add(interceptor);
            return this;
        }
    }
}

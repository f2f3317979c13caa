/*
 * Signs each outgoing request. It appends a _t query parameter holding the current time in
 * milliseconds. It collects every query parameter, and for POST or PUT requests with a form body
 * every form field, into ApiEncrypt. It then appends the resulting value as a "sign" query
 * parameter and passes the rebuilt request on.
 */
package com.peltara.servicemodule.http.interceptor;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

// api加密拦截器
public class ApiEncryptInterceptor implements Interceptor {
    private static final String TimeQueryKey = "_t";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        try {
            //添加时间缀
            HttpUrl url = original.url().newBuilder()
                    .addQueryParameter(TimeQueryKey, String.valueOf(System.currentTimeMillis()))
                    .build();

            ApiEncrypt encrypt = new ApiEncrypt();

            // The _t added just above is included, so the timestamp is part of what gets signed.
            for (int i = 0; i < url.querySize(); i++) {
                String key = url.queryParameterName(i);
                String value = url.queryParameterValue(i);
                encrypt.put(key, value);
            }

            if ("post".equalsIgnoreCase(original.method()) || "put".equalsIgnoreCase(original.method())) {
                // Only FormBody fields are signed. Any other body type adds nothing to the
                // signature.
                if (original.body() instanceof FormBody) {
                    FormBody form = (FormBody) original.body();
                    for (int i = 0; i < form.size(); i++) {
                        String key = form.name(i);
                        String value = form.value(i);
                        encrypt.put(key, value);
                    }
                }
            }

            String sign = encrypt.sign();
            // "sign" is added after the signature is computed, so it is not part of its own input.
            Request.Builder builder = original.newBuilder().url(url.newBuilder().addQueryParameter("sign", sign).build());

            return chain.proceed(builder.build());

        } catch (IOException e) {
            // The signed request itself failed; it is not sent again.
            throw e;
        } catch (Exception e) {
        }

        // When signing fails, the unmodified request is sent, with no _t or sign.
        return chain.proceed(original);
    }
}

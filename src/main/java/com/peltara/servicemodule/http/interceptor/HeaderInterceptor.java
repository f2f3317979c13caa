/*
 * Adds a fixed set of client headers to every request: device type, platform, token, app version
 * code, OS release, the app id under two names, device model, user group type and device id. The
 * app and device values are read from IDeviceService on each call.
 */
package com.peltara.servicemodule.http.interceptor;

import android.os.Build;
import android.support.annotation.NonNull;

import com.peltara.servicemodule.device.lisener.IDeviceService;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * header拦截器
 */

public class HeaderInterceptor implements Interceptor {
    private String token;
    private IDeviceService deviceService;

    /**
     * The token is fixed for this interceptor's life; null (logged out) sends an empty token.
     */
    public HeaderInterceptor(String token, @NonNull IDeviceService deviceService) {
        this.token = token;
        this.deviceService = deviceService;
    }

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request originalRequest = chain.request();
        // The request is rebuilt with the same method and body, so nothing else about it changes.
        Request.Builder requestBuilder = originalRequest.newBuilder()
                .method(originalRequest.method(), originalRequest.body());
        try {
            // header replaces any existing x-device value, while each addHeader appends. A header
            // already on the request can therefore be sent twice.
            requestBuilder
                    .header("x-device", "android")
                    .addHeader("x-platform", "app")
                    .addHeader("token", token != null ? token : "")
                    .addHeader("x-app-version", deviceService.versionCodeStr())
                    .addHeader("x-os-version", Build.VERSION.RELEASE)
                    .addHeader("x-application", deviceService.appId())
                    .addHeader("x-bundle-id", deviceService.appId())
                    .addHeader("x-model", android.os.Build.MODEL)
                    .addHeader("x-user-group", String.valueOf(deviceService.userGroup().type()))
                    .addHeader("x-device-id", deviceService.deviceId());
        }catch (Exception e){
            // Reached when a value lookup or addHeader throws. Headers added before that point
            // stay, and the request still goes on. For example, a failing versionCodeStr leaves
            // only x-device, x-platform and token.
            e.printStackTrace();
        }
        return chain.proceed(requestBuilder.build());
    }
}

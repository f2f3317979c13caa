/*
 * Declares a debug service: an on/off switch, an artificial delay, a proxy given as host and port,
 * a half-failure flag, a replaceable API base URL, and saving API logs into a folder.
 */
package com.peltara.servicemodule.debug.lisener;

import android.content.Context;
import android.support.v4.util.Pair;

import com.peltara.servicemodule.listener.IService;

import java.io.File;

public interface IDebugService extends IService {
    boolean isActivated();
    void setActivated (boolean activated);
    void setDelay(long millis);
    void setProxy(String host, int port);
    Pair<String, Integer> proxy();
    boolean failHalf();
    long delay();
    void setApiBaseUrl(String url);
    String apiBaseUrl();
    void saveApiLog(Context context, String url, String body);
    File apiLogFolder(Context context);
}

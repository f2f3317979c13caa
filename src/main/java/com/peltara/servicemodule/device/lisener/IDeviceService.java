/*
 * Declares the device and app facts that requests carry: device id, user group and how to change
 * it, version name and code, app id and scheme, and a debug flag. HeaderInterceptor reads several
 * of these for each request.
 */
package com.peltara.servicemodule.device.lisener;

import android.content.Context;

import com.peltara.servicemodule.Ibean.UserGroup;
import com.peltara.servicemodule.listener.IService;

public interface IDeviceService extends IService {
    String deviceId();
    UserGroup userGroup();
    void changeUserGroup(Context context, UserGroup changedUserGroup);
    String versionName();
    String versionCodeStr();
    int versionCode();
    String appId();
    String appScheme();

    boolean isDebugMode();

    void setDebugMode(boolean isDebug);
}

/*
 * Base class for the device service. It keeps the user group in the private "device" preferences
 * and reads version data from a PackageInfo that is looked up once and then reused. It gets the
 * device id from DeviceId, which the constructor sets up. Changing the user group writes the
 * preference and then broadcasts the new group through UserGroupChangedMonitor. Subclasses provide
 * appScheme, which is the only interface method not implemented here.
 */
package com.peltara.servicemodule.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;

import com.peltara.servicemodule.Ibean.UserGroup;
import com.peltara.servicemodule.device.lisener.IDeviceService;

public abstract class BaseDeviceService implements IDeviceService {
    /**
     * Static, so every instance shares one debug flag, which is true until setDebugMode is called.
     */
    private static boolean debugMode = true;
    /**
     * Static cache that the first successful pkgInfo call fills and every instance then reuses.
     */
    private static PackageInfo packageInfo;
    protected Context context;
    private SharedPreferences prefs;

    public BaseDeviceService(@NonNull Context context) {
        this.context = context.getApplicationContext();
        prefs = context.getSharedPreferences("device", Context.MODE_PRIVATE);
        // Runs before any deviceId call, which reads DeviceId.instance().
        DeviceId.init(context);
    }

    @Override
    public final String deviceId() {
        return DeviceId.instance().id();
    }

    @Override
    public UserGroup userGroup() {
        // Falls back to Female's type while nothing has been stored yet.
        return UserGroup.fromType(prefs.getInt("user_group", UserGroup.Female.type()));
    }

    @Override
    public void changeUserGroup(Context context, UserGroup changedUserGroup) {
        // Compared against the stored group, so setting the current group again writes nothing and
        // sends no broadcast.
        if (changedUserGroup != userGroup()) {
            prefs.edit().putInt("user_group", changedUserGroup.type()).apply();
            UserGroupChangedMonitor.notifyUserGroupChanged(context, changedUserGroup);
        }
    }

    @Override
    public String versionCodeStr() {
        return String.valueOf(pkgInfo().versionCode);
    }

    @Override
    public int versionCode() {
        return pkgInfo().versionCode;
    }

    @Override
    public String appId() {
        return context.getApplicationInfo().packageName;
    }

    @Override
    public boolean isDebugMode() {
        return debugMode;
    }

    @Override
    public void setDebugMode(boolean isDebug) {
        debugMode = isDebug;
    }

    private PackageInfo pkgInfo() {
        // A NameNotFoundException leaves the cache null, and the lookup is tried again on the next
        // call.
        if (packageInfo == null) {
            try {
                PackageManager manager = context.getPackageManager();
                packageInfo = manager.getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                // not happen
            }
        }
        return packageInfo;
    }

    @Override
    public String versionName() {
        return pkgInfo().versionName;
    }
}

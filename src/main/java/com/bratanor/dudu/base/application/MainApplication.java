/*
 * Application entry point that enables multidex and runs startup only in the process whose name
 * equals the package name. Startup runs the shared initializer, registers foreground tracking, and
 * registers default services with the service manager under string keys. Device debug mode is then
 * copied from the debug service. The memory callbacks drop the network image memory cache, again
 * only in the main process.
 */
package com.bratanor.dudu.base.application;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.peltara.viewmodule.networkimageview.NetworkImageView;
import com.bratanor.dudu.base.Foreground;
import com.bratanor.dudu.base.ForegroundMonitor;
import com.bratanor.dudu.service.account.DefaultAccountService;
import com.bratanor.dudu.service.account.DefaultBehaviorService;
import com.bratanor.dudu.service.config.DefaultConfigService;
import com.bratanor.dudu.service.device.DefaultDeviceService;
import com.bratanor.dudu.service.statistic.SensorsStatisticService;
import com.bratanor.uilib.UiLibApplication;
import com.bratanor.uilib.services.ServiceManager;
import com.bratanor.uilib.services.debug.DefaultDebugService;
import com.bratanor.uilib.util.CommonUtil;

public class MainApplication extends UiLibApplication {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install has to run here, before any class from a secondary dex file is loaded.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Other processes of the app skip initApp, so the SDKs and services are not set up again
        // in each of them.
        if (isMainProcess()) {
            initApp();
        }

    }

    @Override
    public void initApp() {
        AppInitialize.instance().start(this);
        registerActivityLifecycleCallbacks(Foreground.getInstance());
        Foreground.getInstance().addListener(ForegroundMonitor.instance());
        registerDefaultService(this);
        // Copies the debug service's activation into device debug mode, which BaseActivity checks
        // before adding its debug menu item.
        deviceService().setDebugMode(debugService().isActivated());
    }

    private void registerDefaultService(Context context) {
        ServiceManager.instance().register("account", new DefaultAccountService(context));
        ServiceManager.instance().register("config", new DefaultConfigService(context));
        ServiceManager.instance().register("device", new DefaultDeviceService(context));
        ServiceManager.instance().register("statistic", new SensorsStatisticService(context));
        ServiceManager.instance().register("debug", new DefaultDebugService(context));
        ServiceManager.instance().register("behavior", new DefaultBehaviorService());
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (isMainProcess()) {
            NetworkImageView.clearMemoryCache(this);
        }
        Log.v("lowmemory", "low memory");
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (isMainProcess()) {
            // Only TRIM_MEMORY_RUNNING_CRITICAL clears the cache; every other trim level is only
            // logged.
            if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
                NetworkImageView.clearMemoryCache(this);
            }
        }
        Log.v("trimmemory", "trim memory " + level);
    }

    private boolean isMainProcess() {
        // Looks up this process's name by its PID and compares it with the package name, which is
        // the name of the default process.
        return getPackageName().equals(CommonUtil.getProcessNameByPID(this, android.os.Process.myPid()));
    }
}

/*
 * Keeps the single application object in a static field and exposes typed accessors for services
 * stored in ServiceManager under the string keys "config", "statistic", "debug", "behavior",
 * "account" and "device". Each accessor casts whatever ServiceManager returns for its key, so a
 * service registered with the wrong type fails with ClassCastException only when it is first
 * requested.
 */
package com.bratanor.uilib;

import com.peltara.servicemodule.account.service.BaseAccountService;
import com.peltara.servicemodule.application.LibApplication;
import com.peltara.servicemodule.debug.BaseDebugService;
import com.peltara.servicemodule.device.BaseDeviceService;
import com.bratanor.uilib.behavior.BehaviorService;
import com.bratanor.uilib.config.BaseConfigService;
import com.bratanor.uilib.services.ServiceManager;
import com.bratanor.uilib.statistic.StatisticService;

/**
 * @Description: 应用程序入口
 */

public abstract class UiLibApplication extends LibApplication {
    private static UiLibApplication instance;

    public UiLibApplication() {
        // The constructor sets the field, so instance() works as soon as the framework has
        // constructed the concrete subclass, which happens before onCreate runs.
        instance = this;
    }

    /**
     * Throws instead of returning null, so a call made before the application object exists fails
     * at once and does not fail later with a NullPointerException.
     */
    public static UiLibApplication instance() {
        if (instance == null) {
            throw new RuntimeException("Application is not initialized");
        }
        return instance;
    }

    public BaseConfigService configService() {
        return (BaseConfigService) ServiceManager.instance().getService("config");
    }

    public StatisticService statisticService() {
        return (StatisticService) ServiceManager.instance().getService("statistic");
    }

    @Override
    public BaseDebugService debugService() {
        return (BaseDebugService) ServiceManager.instance().getService("debug");
    }

    public BehaviorService behaviorService() {
        return (BehaviorService) ServiceManager.instance().getService("behavior");
    }

    @Override
    public BaseAccountService accountService() {
        return (BaseAccountService) ServiceManager.instance().getService("account");
    }

    @Override
    public BaseDeviceService deviceService() {
        return (BaseDeviceService) ServiceManager.instance().getService("device");
    }


}

package com.bratanor.uilib.services;

import com.peltara.servicemodule.listener.IService;

import java.util.HashMap;
import java.util.Map;

/**
 * Registry of the app's services by string key. Registering a key again replaces its service.
 */
public class ServiceManager {
    private Map<String, IService> services = new HashMap<>();

    private ServiceManager() {
    }

    public static ServiceManager instance() {
        return SingletonHolder.instance;
    }

    public void register(String key, IService service) {
        services.put(key, service);
    }

    /**
     * Null when nothing is registered under the key.
     */
    public IService getService(String key) {
        return services.get(key);
    }

    private static class SingletonHolder {
        public static ServiceManager instance = new ServiceManager();
    }
}

package com.peltara.servicemodule.manager;

import com.google.gson.Gson;

/**
 * One shared Gson, so a value is read back by the same instance that wrote it.
 */
public class GsonManager {

    private final Gson gson = new Gson();

    private GsonManager() {
    }

    public static GsonManager instance() {
        return SingletonHolder.instance;
    }

    public <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    public String toJson(Object src) {
        return gson.toJson(src);
    }

    private static class SingletonHolder {
        public static GsonManager instance = new GsonManager();
    }
}

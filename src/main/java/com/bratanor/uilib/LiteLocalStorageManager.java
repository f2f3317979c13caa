package com.bratanor.uilib;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small persistent key-value store in the private "lite_local_storage" preferences. It reads the
 * application on every call, so it works from the application's own setup on.
 */
public class LiteLocalStorageManager {
    private static final String SHARED_PREFERENCES_FILE = "lite_local_storage";

    private LiteLocalStorageManager() {
    }

    public static LiteLocalStorageManager instance() {
        return SingletonHolder.instance;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return preferences().getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    private SharedPreferences preferences() {
        return UiLibApplication.instance().getSharedPreferences(SHARED_PREFERENCES_FILE, Context.MODE_PRIVATE);
    }

    private static class SingletonHolder {
        public static LiteLocalStorageManager instance = new LiteLocalStorageManager();
    }
}

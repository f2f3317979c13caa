/*
 * Stores Config as a Gson JSON string under the key "config" in the private SharedPreferences file
 * "config". config() parses a new object on every call, and update() replaces the string through
 * apply(), which writes to disk asynchronously. The constructor also calls DeviceId.init, and
 * subclasses must supply version(), reset() and minVersion().
 */
package com.bratanor.uilib.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.peltara.servicemodule.device.DeviceId;
import com.peltara.servicemodule.listener.IService;
import com.bratanor.uilib.bean.Config;

/**
 * @ClassName: BaseConfigService
 * @Description: 基础配置
 */

public abstract class BaseConfigService implements ConfigService, IService {
    protected Context context;
    private SharedPreferences prefs;

    public BaseConfigService(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        DeviceId.init(context);
    }

    @Override
    public Config config() {
        Config config = null;
        String configJsonString = prefs.getString("config", null);
        // Returns null when nothing has been stored yet or the stored string is empty, so callers
        // must handle a missing config.
        if (!TextUtils.isEmpty(configJsonString)) {
            Gson gson = new Gson();
            config = gson.fromJson(configJsonString, Config.class);
        }
        return config;
    }

    @Override
    public void update(Config config) {
        Gson gson = new Gson();
        prefs.edit().putString("config", gson.toJson(config)).apply();
    }


}

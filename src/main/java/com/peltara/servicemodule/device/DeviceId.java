package com.peltara.servicemodule.device;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Install-wide device id: made once, kept in the private "device_id" preferences, and read back
 * on later runs.
 */
public class DeviceId {
    private static DeviceId instance;

    private final String id;

    private DeviceId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("device_id", Context.MODE_PRIVATE);
        String savedId = prefs.getString("id", null);
        if (savedId == null) {
            savedId = UUID.randomUUID().toString();
            prefs.edit().putString("id", savedId).apply();
        }
        id = savedId;
    }

    /**
     * Only the first call creates the id; later calls keep it.
     */
    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new DeviceId(context.getApplicationContext());
        }
    }

    public static DeviceId instance() {
        return instance;
    }

    public String id() {
        return id;
    }
}

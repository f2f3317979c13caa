/*
 * Implements StatisticService with entry points for timers, business events and plain events, each
 * taking an event name and optional key/value pairs. The class holds the collection server and
 * configuration endpoints. It also has helpers that turn pairs into a JSONObject and read the
 * device id from the application's device service.
 */
package com.bratanor.dudu.service.statistic;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;

import com.bratanor.uilib.UiLibApplication;
import com.bratanor.uilib.statistic.StatisticService;

import org.json.JSONObject;

public final class SensorsStatisticService implements StatisticService {

    /**
     * 神策数据埋点配置文件
     */
    private static final String SA_SERVER_URL = "http://stats.sample.example/sensor_logs/sa?project=production";
    private static final String SA_CONFIGURE_URL = "http://stats.sample.example/sensor_logs/config/?project=production";

    public SensorsStatisticService(Context context) {
    }

    private void enableAutoTrack() {
    }

    private void registerSuperProperties() {
    }

    private void registerDistinctIdProperty() {
    }

    @Override
    public void trackTimerBegin(String eventName) {
    }

    @Override
    public <T> void trackTimerEnd(String eventName, @Nullable Pair<String, T>... properties) {
    }

    @Override
    public <T> void trackBusinessEvent(String eventName, @Nullable Pair<String, T>... properties) {
    }

    @Override
    public <T> void trackEvent(String eventName, @Nullable Pair<String, T>... properties) {
    }

    @SafeVarargs
    private final <T> JSONObject convertPairList2JSONObject(@NonNull Pair<String, T>... properties) {
        JSONObject propertiesJSON = new JSONObject();
        try {
            for (Pair<String, T> property : properties) {
                propertiesJSON.put(property.first, property.second);
            }
        } catch (Exception e) {
        }
        return propertiesJSON;
    }

    private String deviceId() {
        // Reads the id from whichever device service UiLibApplication currently exposes.
        return UiLibApplication.instance().deviceService().deviceId();
    }
}

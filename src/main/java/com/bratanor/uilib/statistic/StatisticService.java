/*
 * Declares four tracking calls. Three take varargs pairs whose shared type T is inferred per call,
 * so mixed value types infer a common supertype.
 */
package com.bratanor.uilib.statistic;

import android.support.v4.util.Pair;

import com.peltara.servicemodule.listener.IService;

/**
 * Statistics service, registered under "statistic".
 */
public interface StatisticService extends IService {

    /**
     * Takes no properties, unlike the other three.
     */
    void trackTimerBegin(String eventName);

    <T> void trackTimerEnd(String eventName, Pair<String, T>... properties);

    <T> void trackBusinessEvent(String eventName, Pair<String, T>... properties);

    <T> void trackEvent(String eventName, Pair<String, T>... properties);
}

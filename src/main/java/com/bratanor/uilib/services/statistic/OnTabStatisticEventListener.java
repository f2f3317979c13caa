package com.bratanor.uilib.services.statistic;

import com.bratanor.uilib.bean.StatisticRefer;

/**
 * Told when a tab item is clicked; returns the refer that goes with the page it opens (never
 * null).
 */
public interface OnTabStatisticEventListener {
    StatisticRefer onEvent(String id, String dec, int position);
}

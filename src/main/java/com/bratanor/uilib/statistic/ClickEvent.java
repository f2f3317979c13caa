package com.bratanor.uilib.statistic;

import android.support.v4.util.Pair;

/**
 * Properties of a "click" event: the page and the button clicked on it.
 */
public class ClickEvent {

    public static Pair[] click(String page, String button) {
        return new Pair[]{
                Pair.create("page", page),
                Pair.create("button", button)
        };
    }
}

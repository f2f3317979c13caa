/*
 * Builds property arrays for click statistics, which callers pass as the pairs argument of
 * StatisticService.trackBusinessEvent, as HomeTabAdapter does. Every overload emits item_id,
 * referer_id, dec and the_index in that order. They differ in how dec is obtained and in whether a
 * fifth pair is appended. The_index is boxed to an Integer value.
 */
package com.bratanor.dudu.service.statistic;

import android.support.v4.util.Pair;

import com.bratanor.dudu.bean.ImageLink;
import com.bratanor.dudu.bean.Tab;
import com.bratanor.uilib.bean.StatisticRefer;

import java.util.Locale;

public class HomeTabClickEvent {

    /**
     * dec is the banner's URL, so banner must not be null.
     */
    public static Pair[] of(ImageLink banner, String item_id, String referer_id, int index) {
        return new Pair[]{
                Pair.create("item_id", item_id),
                Pair.create("referer_id", referer_id),
                Pair.create("dec", banner.getUrl()),
                Pair.create("the_index", index)};
    }

    public static Pair[] of(Tab tab, String item_id, String referer_id, int index) {
        return new Pair[]{
                Pair.create("item_id", item_id),
                Pair.create("referer_id", referer_id),
                Pair.create("dec", String.format(Locale.US, "%s://home/%d", "baby", tab.getId())),
                Pair.create("the_index", index)
        };
    }

    /**
     * dec is taken verbatim from the caller's description.
     */
    public static Pair[] of(String description, String item_id, String referer_id, int index) {
        return new Pair[]{
                Pair.create("item_id", item_id),
                Pair.create("referer_id", referer_id),
                Pair.create("dec", description),
                Pair.create("the_index", index)
        };
    }

    /**
     * Adds h5_user_id from the refer's web user id; refer must not be null.
     */
    public static Pair[] of(String description, String item_id, String referer_id,
                            int index, StatisticRefer refer) {
        return new Pair[]{
                Pair.create("item_id", item_id),
                Pair.create("referer_id", referer_id),
                Pair.create("dec", description), Pair.create("the_index", index),
                Pair.create("h5_user_id", refer.getWebUserId())
        };
    }

    /**
     * Adds a tag pair; a null tag still yields a pair, with a null value.
     */
    public static Pair[] of(String description, String item_id, String referer_id,
                            int index, String tag) {
        return new Pair[]{
                Pair.create("item_id", item_id),
                Pair.create("referer_id", referer_id),
                Pair.create("dec", description),
                Pair.create("the_index", index),
                Pair.create("tag", tag)
        };
    }

}

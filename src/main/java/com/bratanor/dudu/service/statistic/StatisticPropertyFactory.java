/*
 * Merges property pairs from a commodity or a list item with a refer's pairs into one array for
 * statistic calls. ArrayUtils.concat joins the pieces in argument order.
 */
package com.bratanor.dudu.service.statistic;

import android.support.v4.util.Pair;

import com.bratanor.dudu.bean.Commodity;
import com.bratanor.dudu.bean.ListContent;
import com.bratanor.uilib.bean.StatisticRefer;
import com.bratanor.uilib.util.ArrayUtils;

public class StatisticPropertyFactory {

    /**
     * The button pair comes last, after the commodity pairs and then the refer pairs. Every
     * argument must be non-null because toPairs is called on each.
     */
    public static Pair[] of(Commodity commodity, StatisticRefer refer,String button) {
        return ArrayUtils.concat(Pair[].class, commodity.toPairs(), refer.toPairs(),new Pair[]{Pair.create("button",button)});
    }

    public static Pair[] of(Commodity commodity, StatisticRefer refer) {
        return ArrayUtils.concat(Pair[].class, commodity.toPairs(), refer.toPairs());
    }

    public static Pair[] of(ListContent content,StatisticRefer refer) {
        return ArrayUtils.concat(Pair[].class, content.toPairs(), refer.toPairs());
    }

}

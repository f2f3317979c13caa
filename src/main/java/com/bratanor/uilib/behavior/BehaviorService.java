/*
 * Service stored under the "behavior" key; apart from initBehaviorService, every operation takes a
 * Context.
 */
package com.bratanor.uilib.behavior;

import android.content.Context;

import com.peltara.servicemodule.listener.IService;

public interface BehaviorService extends IService {

    void initBehaviorService();

    boolean showMarketDialog(Context context);

    void paySuccess(Context context);

    void openCommodityPage(Context context);

}

/*
 * Declares a no-argument refresh-listener setter and an empty nested result interface.
 */
package com.peltara.listmodule.swiperefreshlayout;

public interface OnSwipeRefreshListener {

    void setOnRefreshListener();

    interface OnRefreshResultListener {


    }
}

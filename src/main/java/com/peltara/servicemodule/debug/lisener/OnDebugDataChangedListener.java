/*
 * A single no-argument callback for a change in debug data.
 */
package com.peltara.servicemodule.debug.lisener;

public interface OnDebugDataChangedListener {
    void onDebugDataChanged();
}

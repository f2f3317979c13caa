package com.bratanor.uilib.services.debug;

import android.content.Context;

import com.peltara.servicemodule.debug.BaseDebugService;

public class DefaultDebugService extends BaseDebugService {

    public DefaultDebugService(Context context) {
        super(context);
    }

    /**
     * Placeholder production host. The "switch_domain" setting of "debug_panel" overrides it.
     */
    @Override
    protected String getBaseUrl() {
        return "http://api.sample.example/";
    }
}

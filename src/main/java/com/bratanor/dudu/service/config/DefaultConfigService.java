/*
 * Reads version information from the loaded config and falls back when no config or value is
 * present.
 */
package com.bratanor.dudu.service.config;

import android.content.Context;

import com.bratanor.uilib.bean.Version;
import com.bratanor.uilib.config.BaseConfigService;

public class DefaultConfigService extends BaseConfigService {

    private final static int DEFAULT_MINVERSION = 0;

    public DefaultConfigService(Context context) {
        super(context);
    }

    @Override
    public Version version() {
        // Returns null when there is no config or no version entry, so callers must handle null.
        if (config() != null && config().getVersion() != null) {
            return config().getVersion();
        } else {
            return null;
        }
    }

    @Override
    public int minVersion() {
        // A stored minimum version of 0 takes the fallback path, and DEFAULT_MINVERSION is also 0,
        // so both paths give the same result.
        if (config() != null && config().getMinVersion() != 0) {
            return config().getMinVersion();
        } else {
            return DEFAULT_MINVERSION;
        }
    }

    @Override
    public void reset() {
    }

}

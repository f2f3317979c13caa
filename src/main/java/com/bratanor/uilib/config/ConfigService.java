/*
 * Contract for reading, replacing and resetting the stored Config, and for reporting version
 * information and a minimum version number.
 */
package com.bratanor.uilib.config;

import com.bratanor.uilib.bean.Config;
import com.bratanor.uilib.bean.Version;

/**
 * @ClassName: ConfigService
 * @Description: 配置
 */
public interface ConfigService {
    Config config();

    Version version();

    void update(Config config);

    void reset();


    int minVersion();
}

/*
 * Device service whose one override supplies the app scheme, the same string
 * DefaultAccountService.getAppScheme returns.
 */
package com.bratanor.dudu.service.device;

import android.content.Context;

import com.peltara.servicemodule.device.BaseDeviceService;

public class DefaultDeviceService extends BaseDeviceService {

    public DefaultDeviceService(Context context) {
        super(context);
    }

    @Override
    public String appScheme() {
        return "baby";
    }
}

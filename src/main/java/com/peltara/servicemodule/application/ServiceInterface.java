/*
 * Gives access to the device, account and debug services, each returned as its base class type.
 */
package com.peltara.servicemodule.application;

import com.peltara.servicemodule.account.service.BaseAccountService;
import com.peltara.servicemodule.debug.BaseDebugService;
import com.peltara.servicemodule.device.BaseDeviceService;

public interface ServiceInterface {

    BaseDeviceService deviceService();

    BaseAccountService accountService();

    BaseDebugService  debugService();
}

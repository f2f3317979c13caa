/*
 * Marks HTTP services as IService types and adds no methods.
 */
package com.peltara.servicemodule.http.lisener;

import com.peltara.servicemodule.listener.IService;

public interface IHttpService extends IService {
}

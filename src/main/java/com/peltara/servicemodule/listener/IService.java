/*
 * Empty marker interface that service interfaces such as IHttpService extend.
 */
package com.peltara.servicemodule.listener;

public interface IService {
}

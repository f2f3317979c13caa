package com.peltara.servicemodule.Ibean;

/**
 * 用户接口 使用时 实现
 */
public interface IUser {

    /**
     * SimpleAccountListener and the account callbacks are bounded by this type.
     */
    long getId();

    String getToken();

    String toJsonString();
}

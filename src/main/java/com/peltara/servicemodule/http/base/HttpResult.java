/*
 * Response envelope. isSuccess accepts code 200 or 0, and isError accepts only 404.
 */
package com.peltara.servicemodule.http.base;

public class HttpResult<T> {
    public int code;
    public String msg;
    public T data;

    public boolean isSuccess() {
        return code == HttpConstant.SUCCESS || code == 0;
    }

    public boolean isError() {
        return code == HttpConstant.ERROR;
    }
}

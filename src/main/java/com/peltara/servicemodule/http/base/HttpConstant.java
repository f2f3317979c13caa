/*
 * Status codes that HttpResult compares its code against.
 */
package com.peltara.servicemodule.http.base;

class HttpConstant {
    static int SUCCESS = 200;
    static int ERROR = 404;
}

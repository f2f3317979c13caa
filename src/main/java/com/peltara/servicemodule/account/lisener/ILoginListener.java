/*
 * Lets an implementer report whether it needs a login.
 */
package com.peltara.servicemodule.account.lisener;

public interface ILoginListener {

    boolean needLogin();
}

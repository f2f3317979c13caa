/*
 * Contract for a service that logs a user in and out, exposes the current user's id, token and
 * object, persists user changes, and notifies registered account listeners.
 */
package com.peltara.servicemodule.account.lisener;

import android.content.Context;

import com.peltara.servicemodule.Ibean.IUser;
import com.peltara.servicemodule.listener.IService;

public interface IAccountService<T extends IUser> extends IService {
    void login(Context context);

    void login(Context context, final IAccountListener loginCallback);

    void logout();

    boolean isLogin();

    long id();

    String token();

    T user();

    void addListener(IAccountListener listener);

    void removeListener(IAccountListener listener);

    void save(T user);

    void update(T user);
}

/*
 * No-op implementation of both account callbacks. A subclass can override only the change it cares
 * about: a user switch, which passes the previous user, or a profile update.
 */
package com.peltara.servicemodule.account;

import com.peltara.servicemodule.Ibean.IUser;
import com.peltara.servicemodule.account.lisener.IAccountListener;
import com.peltara.servicemodule.account.lisener.IAccountService;

/**
 * 用户个人切换或刷新回调
 */
public class SimpleAccountListener<T extends IUser> implements IAccountListener<T> {

    @Override
    public void onAccountChanged(IAccountService<T> sender, T oldUser) {

    }

    @Override
    public void onProfileChanged(IAccountService sender) {

    }
}

/*
 * Callback contract for account services that report a user switch, with the previous user, or
 * profile edits.
 */
package com.peltara.servicemodule.account.lisener;

import com.peltara.servicemodule.Ibean.IUser;

public interface IAccountListener<T extends IUser> {
    void onAccountChanged(IAccountService<T> who, T oldUser);

    void onProfileChanged(IAccountService who);
}

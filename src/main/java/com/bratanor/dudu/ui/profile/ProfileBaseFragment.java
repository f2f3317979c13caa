/*
 * Base for profile fragments that follow the app account service. Each instance registers as a
 * listener when attached and unregisters when detached, so callbacks arrive only while it is
 * attached. Both callbacks are empty defaults, so subclasses override only the ones they need.
 */
package com.bratanor.dudu.ui.profile;

import android.content.Context;

import com.peltara.servicemodule.Ibean.IUser;
import com.peltara.servicemodule.account.lisener.IAccountListener;
import com.peltara.servicemodule.account.lisener.IAccountService;
import com.bratanor.dudu.base.application.MainApplication;
import com.bratanor.dudu.base.ui.BaseFragment;

/**
 * User here is a type variable bounded by IUser, not a specific bean class.
 */
public abstract class ProfileBaseFragment<User extends IUser> extends BaseFragment implements IAccountListener<User> {


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        MainApplication.instance().accountService().addListener(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        MainApplication.instance().accountService().removeListener(this);
    }

    @Override
    public void onAccountChanged(IAccountService<User> sender, User oldUser) {

    }

    @Override
    public void onProfileChanged(IAccountService sender) {

    }
}

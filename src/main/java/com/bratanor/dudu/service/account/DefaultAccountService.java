/*
 * Account service for the User bean that empties the followed-commodity repository when the
 * signed-in account changes or is logged out. Each login call runs the base login and then
 * registers a listener. The listener clears CommodityRepository on the next account change and
 * then removes itself through the application's account service. Logout clears the repository
 * directly.
 */
package com.bratanor.dudu.service.account;

import android.content.Context;

import com.peltara.servicemodule.account.lisener.IAccountListener;
import com.peltara.servicemodule.account.lisener.IAccountService;
import com.peltara.servicemodule.account.service.BaseAccountService;
import com.bratanor.dudu.base.application.MainApplication;
import com.bratanor.dudu.bean.User;
import com.bratanor.dudu.model.commodity.CommodityRepository;

public class DefaultAccountService extends BaseAccountService<User> {

    public DefaultAccountService(Context context) {
        super(context);
    }

    @Override
    public void login(Context context, IAccountListener iAccountListener) {
        // The base login runs before the listener is attached, so every login call adds one more
        // listener, and each one removes itself after it first fires.
        super.login(context, iAccountListener);

        //账号变更后，清空关注商品
        addListener(new IAccountListener<User>() {
            @Override
            public void onAccountChanged(IAccountService<User> iAccountService, User user) {
                CommodityRepository.getInstance().clearCommodities();
                //只要被调用过一次即可
                MainApplication.instance().accountService().removeListener(this);
            }

            @Override
            public void onProfileChanged(IAccountService iAccountService) {
            }
        });
    }

    @Override
    protected String getAppScheme() {
        // Scheme string handed to the base class; DefaultDeviceService.appScheme returns the same
        // value.
        return "baby";
    }

    @Override
    public void logout() {
        super.logout();
        // Runs after the base logout, so the followed-commodity list is emptied even when no
        // account-change callback fires.
        CommodityRepository.getInstance().clearCommodities();
    }
}

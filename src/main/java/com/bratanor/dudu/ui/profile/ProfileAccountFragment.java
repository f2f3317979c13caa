/*
 * Account header of the profile screen. When its view is bound, it shows the signed-in user from
 * the app account service and sends taps on the login area to the service's login flow. It shows
 * the user again whenever the service reports an account change.
 */
package com.bratanor.dudu.ui.profile;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.peltara.servicemodule.account.lisener.IAccountService;
import com.bratanor.dudu.R;
import com.bratanor.dudu.base.application.MainApplication;
import com.bratanor.dudu.bean.User;
import com.bratanor.dudu.databinding.FragmentProfileAccountBinding;

public class ProfileAccountFragment extends ProfileBaseFragment<User> {

    private FragmentProfileAccountBinding binding;

    @Override
    public void onAccountChanged(IAccountService<User> sender, User oldUser) {
        // The new user is read from the sender rather than taken from oldUser, and binding must
        // already be set by onBindActivityView.
        binding.setUser(sender.user());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_profile_account;
    }

    @Override
    protected void onBindActivityView(View view) {
        binding = DataBindingUtil.bind(view);
        binding.setUser((User) MainApplication.instance().accountService().user());
        binding.avatarPlaceholder.setImageResource(R.drawable.placeholder_avatar);
        binding.noAvatar.setImageResource(R.drawable.no_login_avatar_placeholder);
        binding.loginLayout.setOnClickListener(v -> MainApplication.instance().accountService().login(v.getContext()));

    }
}

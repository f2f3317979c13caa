/*
 * Settings-style section of the profile: customer service chat, version check, Alibc account
 * binding, image cache clearing and logout. Clicks go to the ClickHandlers instance that
 * onBindActivityView hands to the binding, and each handler reads or updates binding fields such
 * as user, taobaoAccount and qq. Account changes from the app service and results from Alibc login
 * callbacks are written back into the same binding, so the layout stays current.
 */
package com.bratanor.dudu.ui.profile;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.peltara.servicemodule.account.lisener.IAccountService;
import com.peltara.viewmodule.networkimageview.NetworkImageView;
import com.bratanor.dudu.R;
import com.bratanor.dudu.base.application.MainApplication;
import com.bratanor.dudu.bean.User;
import com.bratanor.dudu.databinding.FragmentProfileOthersBinding;
import com.bratanor.dudu.manager.UpdateManager;
import com.bratanor.uilib.bean.Config;
import com.bratanor.uilib.statistic.ClickEvent;
import com.bratanor.uilib.util.ToastManager;

public class ProfileOthersFragment extends ProfileBaseFragment<User> {

    private FragmentProfileOthersBinding binding;

    /**
     * This is an inner class so that the handlers can reach binding and the fragment's context.
     */
    public class ClickHandlers {

        //跳转到QQ聊天
        public void onClickCustomService(View view) {
            MainApplication.instance().statisticService().trackBusinessEvent("click", ClickEvent.click("mine", "人工客服"));
            try {
                // The chat URL carries whatever qq value the binding holds when the tap happens.
                String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + binding.getQq();
                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                ToastManager.showToast("请先安装QQ客户端");
            }
        }

        public void onClickCheckNewVersion(View view) {
            Config config = MainApplication.instance().configService().config();
            // The update starts only when the configured version number is strictly greater than
            // the installed versionCode. For example, config 12 against installed 11 downloads the
            // APK, while 11 against 11 shows the up-to-date toast, as does a missing config or
            // version.
            if (config != null &&
                    config.getVersion() != null &&
                    config.getVersion().getVersion() > MainApplication.instance().deviceService().versionCode()) {
                UpdateManager.downloadApk(ProfileOthersFragment.this.getContext(), config.getVersion().getUrl());
                return;
            }
            ToastManager.showToast("已经是最新版本啦~");
        }

        public void onClickTaobaoAuth(View view) {
            MainApplication.instance().statisticService().trackBusinessEvent("click", ClickEvent.click("mine", "淘宝授权"));
            // There are three outcomes: if the SDK is not initialised a failure toast is shown, if
            // the user is not logged in the Alibc login opens, and if already logged in a dialog
            // asks to confirm unbinding.
            if (!AlibcTradeSDK.initState.isInitialized()) {
                ToastManager.showToast("淘宝授权失败");
            } else if (!isAliLogin()) {
                AlibcLogin.getInstance().showLogin(new AlibcLoginCallback() {
                    @Override
                    public void onSuccess(int i) {
                        // On success the new session is put into the binding so the account
                        // display updates.
                        binding.setTaobaoAccount(AlibcLogin.getInstance().getSession());
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        ToastManager.showToast(s);
                    }
                });
            } else {
                new AlertDialog.Builder(getContext())
                        .setMessage("确定要解除淘宝账号的绑定么？")
                        .setPositiveButton("是", (dialog, which) -> logoutTaobao())
                        .setNegativeButton("否", null)
                        .show();
            }
        }

        public void onClickClearCache(View view) {
            // The reported cacheSize is ignored; the toast appears only when the clear callback
            // fires.
            NetworkImageView.clearCache(getContext(), cacheSize -> {
                ToastManager.showToast("清除缓存成功");
            });
        }

        public void onClickLogout(View view) {
            new AlertDialog.Builder(view.getContext())
                    .setMessage("是否退出登录")
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        // After logout the user is read again from the service and bound, so the
                        // view shows whatever the service now returns.
                        MainApplication.instance().accountService().logout();
                        binding.setUser((User) MainApplication.instance().accountService().user());
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        }
    }

    @Override
    protected void onBindActivityView(View view) {
        binding = DataBindingUtil.bind(view);
        binding.setUser((User) MainApplication.instance().accountService().user());
        // The session is read once at bind time; onClickTaobaoAuth and logoutTaobao keep it
        // current after that.
        binding.setTaobaoAccount(AlibcLogin.getInstance().getSession());
        binding.setClickHandlers(new ClickHandlers());
        binding.setAppVersion(MainApplication.instance().deviceService().versionName());

        binding.setQq("");
    }

    @Override
    public void onAccountChanged(IAccountService sender, User oldUser) {
        // The sender is typed raw here, so reading the new user needs a cast.
        binding.setUser((User) sender.user());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_profile_others;
    }

    private void logoutTaobao() {
        AlibcLogin.getInstance().logout(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int i) {
                // Clearing taobaoAccount is the only visible effect; a failed logout leaves the
                // binding unchanged.
                binding.setTaobaoAccount(null);
            }

            @Override
            public void onFailure(int i, String s) {

            }
        });
    }

    private boolean isAliLogin() {
        boolean isAliLogin = false;
        try {
            // Any exception from the SDK is printed and treated as not logged in, which sends
            // onClickTaobaoAuth to the login flow.
            isAliLogin = AlibcLogin.getInstance().isLogin();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isAliLogin;
    }
}

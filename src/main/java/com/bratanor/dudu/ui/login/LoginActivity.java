/*
 * Runs a phone-number and SMS-code login screen. The user types an 11-character phone, requests a
 * 4-character code, which starts a 60-second resend countdown, and then logs in through
 * LoginModel. Text watchers keep the send and login buttons enabled only while the inputs have the
 * right length and no countdown is running. A successful login saves the user to the account
 * service and broadcasts the result through LoginStateMonitor. onAccountChanged then opens the
 * intent the caller passed in the "intent" extra and closes this screen, while backing out with no
 * logged-in account broadcasts a cancel.
 */
package com.bratanor.dudu.ui.login;

import android.content.ComponentName;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.peltara.servicemodule.account.lisener.IAccountListener;
import com.peltara.servicemodule.account.lisener.IAccountService;
import com.bratanor.dudu.R;
import com.bratanor.dudu.base.application.MainApplication;
import com.bratanor.dudu.base.ui.BaseActivity;
import com.bratanor.dudu.bean.User;
import com.bratanor.dudu.databinding.ActivityLoginBinding;
import com.bratanor.dudu.ui.collect.CollectActivity;
import com.bratanor.dudu.utils.DrawableUtils;
import com.bratanor.dudu.utils.SimpleTextWatcher;
import com.bratanor.dudu.utils.Utils;
import com.bratanor.uilib.util.ToastManager;
import com.bratanor.uilib.util.statusbar.StatusBarCompat;

import java.util.Locale;

public class LoginActivity extends BaseActivity
        implements IAccountListener<User> {

    private ActivityLoginBinding binding;

    private CountDownTimer countDownTimer;

    private LoginModel loginModel;

    /**
     * Screen the caller wanted before being sent here to log in. It is started once an account is
     * logged in, and onNewIntent replaces it.
     */
    private Intent mOriginalIntent;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_login;
    }

    @Override
    protected void onBindActivityView(View view) {
        binding = DataBindingUtil.bind(view);
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        // parseOriginalIntent writes to binding, so it depends on onBindActivityView having run
        // first.
        parseOriginalIntent();
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
        initStatusBar();
        // Registered here and removed in onDestroy, so onAccountChanged can close the screen once
        // the account becomes logged in.
        accountService().addListener(this);
        loginModel = new LoginModel();
        initView();
    }

    private void parseOriginalIntent() {
        mOriginalIntent = getIntent().getParcelableExtra("intent");
        String title = getIntent().getStringExtra("title");
        if(!TextUtils.isEmpty(title)){
            binding.setTitleTips(title);
        }

        if (null != mOriginalIntent) {
            ComponentName componentName = mOriginalIntent.getComponent();
            // A target of CollectActivity replaces any title passed in the "title" extra with a
            // fixed prompt about collecting items.
            if (null!=componentName&&CollectActivity.class.getName().equals(componentName.getClassName())){
                binding.setTitleTips("登录就能收藏商品哦");
            }
        }
    }

    private void initView() {
        binding.close.setOnClickListener(v -> {
            Utils.hideKeyboard(LoginActivity.this, binding.identifyCode);
            onBackPressed();
        });

        binding.phone.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                checkSendIdentifyCodeState();
                checkLoginButtonState();
                binding.phoneDivider.setImageDrawable(
                        isPhoneValidate() ? DrawableUtils.tintColorPrimaryDividerHorizontalDrawable(LoginActivity.this) :
                                getResources().getDrawable(R.drawable.divider_horizontal_bright));
            }
        });

        binding.sendIdentifyCode.setOnClickListener(v -> {
            // Cancelling first stops a repeated tap from leaving an older timer still writing to
            // the button label.
            if (countDownTimer != null) countDownTimer.cancel();
            countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division shows whole seconds: for example, 45500 ms left shows
                    // "45s".
                    binding.sendIdentifyCode.setText(String.format(Locale.CHINA, "%ds", millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    // Clearing the field is what lets checkSendIdentifyCodeState re-enable the
                    // button and restore its default label.
                    countDownTimer = null;
                    checkSendIdentifyCodeState();
                }
            };
            countDownTimer.start();
            // With the timer now non-null, this disables the send button until the countdown ends.
            checkSendIdentifyCodeState();
            loginModel.getLoginIdentifyCode(getPhone(), s -> {
                ToastManager.showToast("验证码已发送");
            }, throwable -> {
                ToastManager.showToast("验证码发送失败: " + throwable.getMessage());
            });
            binding.identifyCode.requestFocus();
        });

        binding.clearIdentifyCode.setOnClickListener(v -> binding.identifyCode.setText(""));

        binding.identifyCode.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                checkLoginButtonState();
                binding.clearIdentifyCode.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                binding.identifyCodeDivider.setImageDrawable(
                        isIdentifyCodeValidate() ? DrawableUtils.tintColorPrimaryDividerHorizontalDrawable(LoginActivity.this) :
                                getResources().getDrawable(R.drawable.divider_horizontal_bright));
            }
        });

        binding.login.setOnClickListener(v -> {
            showProgressDialog("登录中");
            String identifyCode = binding.identifyCode.getText().toString();
            String phone = binding.phone.getText().toString();
            // On success the user is saved to the account service and Successful is broadcast, and
            // closing the screen is left to onAccountChanged. On failure the dialog is dismissed
            // and Failed is broadcast.
            new LoginModel().login(phone, identifyCode, user -> {
                dismissProgressDialog();
                Utils.hideKeyboard(v.getContext(), binding.identifyCode);
                MainApplication.instance().accountService().save(user);
                showToast("登录成功");
                //通知所有监听登录状态变化的组件
                LoginStateMonitor.notifyLoginStateChanged(LoginState.Successful);
            }, throwable -> {
                showToast("登录失败: " + throwable.getMessage());
                Log.i("wodeshijie", String.valueOf(throwable.getMessage()));
                dismissProgressDialog();
                LoginStateMonitor.notifyLoginStateChanged(LoginState.Failed);
            });
        });
    }

    private void initStatusBar(){
        StatusBarCompat.translucentStatusBar(this);
        StatusBarCompat.setWindowLightStatusBar(this, true);
    }

    private void checkSendIdentifyCodeState() {
        // The button is usable only with a valid phone and no running countdown, so a resend
        // cannot start mid-countdown.
        binding.sendIdentifyCode.setEnabled(isPhoneValidate() && countDownTimer == null);
        if (countDownTimer == null) binding.sendIdentifyCode.setText("获取验证码");
    }

    private void checkLoginButtonState() {
        binding.login.setEnabled(isPhoneValidate() && isIdentifyCodeValidate());
    }

    private boolean isPhoneValidate() {
        // Only the length is checked, so any 11 characters count as a valid phone.
        return binding.phone.getText().length() == 11;
    }

    private boolean isIdentifyCodeValidate() {
        return binding.identifyCode.getText().length() == 4;
    }

    private String getPhone() {
        return binding.phone.getText().toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no further ticks update the button after the screen is gone.
        if (countDownTimer != null) countDownTimer.cancel();
        accountService().removeListener(this);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Cancel is reported only when no account is logged in, so backing out after a login does
        // not also send Canceled.
        if(!MainApplication.instance().accountService().isLogin()){
            LoginStateMonitor.notifyLoginStateChanged(LoginState.Canceled);
        }
    }

    @Override
    public void onAccountChanged(IAccountService sender, User oldUser) {
        if (sender.isLogin()) {
            // Runs only for a logged-in account, and with no original intent it just closes the
            // screen.
            if (mOriginalIntent != null) {
                startActivity(mOriginalIntent);
            }
            finish();
        }

    }

    @Override
    public void onProfileChanged(IAccountService sender) {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Only the target intent is refreshed, and the title tip set from the first intent stays
        // as it was.
        mOriginalIntent = intent.getParcelableExtra("intent");
    }

    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish() so closing uses the same bottom animations as opening.
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
    }


}

/*
 * Implements the login model by subscribing the caller's success and error callbacks to the
 * requests from ApiFactory, so results arrive through those callbacks rather than as return
 * values.
 */
package com.bratanor.dudu.ui.login;

import com.bratanor.dudu.base.api.ApiFactory;
import com.bratanor.dudu.bean.User;

import rx.functions.Action1;

public class LoginModel implements LoginContract.Model {
    @Override
    public void login(String phone, String identifyCode, Action1<User> userAction1, Action1<Throwable> throwableAction1) {
        ApiFactory.instance().login(phone, identifyCode).subscribe(userAction1,throwableAction1);
    }

    @Override
    public void getLoginIdentifyCode(String phone, Action1<String> codeAction1, Action1<Throwable> throwableAction1) {
        ApiFactory.instance().getLoginIdentifyCode(phone).subscribe(codeAction1,throwableAction1);
    }
}

/*
 * Declares the callback-style model the login screen calls: one call logs in with phone and code,
 * the other requests a code.
 */
package com.bratanor.dudu.ui.login;

import com.bratanor.dudu.bean.User;

import rx.functions.Action1;

public interface LoginContract {

    interface Model {
        void login(String phone, String identifyCode, Action1<User> userAction1, Action1<Throwable> throwableAction1);

        void getLoginIdentifyCode(String phone, Action1<String> codeAction1, Action1<Throwable> throwableAction1);
    }
}

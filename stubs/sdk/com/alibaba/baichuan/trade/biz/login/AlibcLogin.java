// Stand-in for the Alibaba Baichuan login SDK (not served by any registry): only the members the app calls.
package com.alibaba.baichuan.trade.biz.login;

import com.ali.auth.third.core.model.Session;

/**
 * Keeps a local session: showLogin signs one in, logout clears it.
 */
public class AlibcLogin {

    private static final AlibcLogin INSTANCE = new AlibcLogin();

    private volatile Session session;

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public void showLogin(AlibcLoginCallback callback) {
        Session session = new Session();
        session.nick = "淘宝用户";
        this.session = session;
        callback.onSuccess(0);
    }

    public void logout(AlibcLoginCallback callback) {
        session = null;
        callback.onSuccess(0);
    }

    /**
     * Null while no session is signed in.
     */
    public Session getSession() {
        return session;
    }

    public boolean isLogin() {
        return session != null;
    }
}

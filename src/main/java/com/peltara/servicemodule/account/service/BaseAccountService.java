package com.peltara.servicemodule.account.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.peltara.servicemodule.Ibean.IUser;
import com.peltara.servicemodule.account.lisener.IAccountListener;
import com.peltara.servicemodule.account.lisener.IAccountService;
import com.peltara.servicemodule.account.lisener.ILoginListener;
import com.peltara.servicemodule.manager.GsonManager;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the user as JSON in the private "account" preferences. The user class is the type
 * argument the subclass gives, e.g. BaseAccountService<User>.
 */
public abstract class BaseAccountService<T extends IUser> implements IAccountService<T> {
    private SharedPreferences prefs;
    private T user;
    private List<IAccountListener> listeners = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public BaseAccountService(Context context) {
        prefs = context.getSharedPreferences("account", Context.MODE_PRIVATE);
        Class<T> userClass = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        String userJson = prefs.getString("user", null);
        if (!TextUtils.isEmpty(userJson)) {
            user = GsonManager.instance().fromJson(userJson, userClass);
        }
    }

    /**
     * Scheme of the app's links; login opens <scheme>://login.
     */
    protected abstract String getAppScheme();

    @Override
    public void login(Context context) {
        login(context, null);
    }

    /**
     * A screen that needs login finishes when it opens login, so its intent goes along as the
     * "intent" extra and is started again after login. Other callers stay below the login screen.
     */
    @Override
    public void login(Context context, IAccountListener loginCallback) {
        if (loginCallback != null) {
            addListener(loginCallback);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getAppScheme() + "://login"));
        if (context instanceof Activity && context instanceof ILoginListener
                && ((ILoginListener) context).needLogin()) {
            intent.putExtra("intent", ((Activity) context).getIntent());
        }
        context.startActivity(intent);
    }

    @Override
    public void logout() {
        T oldUser = user;
        user = null;
        prefs.edit().remove("user").apply();
        notifyAccountChanged(oldUser);
    }

    @Override
    public boolean isLogin() {
        return user != null;
    }

    @Override
    public long id() {
        return user != null ? user.getId() : 0;
    }

    /**
     * "" when logged out, never null: it goes out as a request header.
     */
    @Override
    public String token() {
        return user != null && user.getToken() != null ? user.getToken() : "";
    }

    @Override
    public T user() {
        return user;
    }

    @Override
    public void addListener(IAccountListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(IAccountListener listener) {
        listeners.remove(listener);
    }

    /**
     * Listeners get the user that was logged in before; the new one is sender.user().
     */
    @Override
    public void save(T user) {
        T oldUser = this.user;
        this.user = user;
        prefs.edit().putString("user", user.toJsonString()).apply();
        notifyAccountChanged(oldUser);
    }

    @Override
    public void update(T user) {
        this.user = user;
        prefs.edit().putString("user", user.toJsonString()).apply();
        // A copy, since a listener may remove itself while it is called.
        for (IAccountListener listener : new ArrayList<>(listeners)) {
            listener.onProfileChanged(this);
        }
    }

    @SuppressWarnings("unchecked")
    private void notifyAccountChanged(T oldUser) {
        // A copy, since a listener may remove itself while it is called.
        for (IAccountListener listener : new ArrayList<>(listeners)) {
            listener.onAccountChanged(this, oldUser);
        }
    }
}

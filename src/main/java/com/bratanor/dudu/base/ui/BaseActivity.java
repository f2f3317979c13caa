/*
 * Base class for screens. Its final onCreate either sends a logged-out user to login and finishes
 * (when needLogin returns true), or builds the refer, the Display helper and a subscription
 * container. In the second case it then inflates getLayoutResource and calls onBindActivityView
 * and onActivityCreate in that order. Rx subscriptions added through addSubscription are cancelled
 * together in onDestroy. Resume and pause are reported to statistics, and menu selections are
 * reported to a tracking aspect. In debug mode a debug item is added to the menu.
 */
package com.bratanor.dudu.base.ui;

import android.arch.lifecycle.LifecycleRegistry;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.support.v4.util.Pair;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.peltara.servicemodule.account.lisener.ILoginListener;
import com.peltara.servicemodule.account.service.BaseAccountService;
import com.peltara.servicemodule.device.BaseDeviceService;
import com.peltara.servicemodule.listener.RetryLoadListener;
import com.peltara.servicemodule.ui.Display;
import com.bratanor.dudu.R;
import com.bratanor.dudu.base.application.MainApplication;
import com.bratanor.uilib.bean.StatisticRefer;
import com.bratanor.uilib.services.statistic.StatWrapper;
import com.bratanor.uilib.util.CommonUtil;
import com.sensorsdata.analytics.android.runtime.MenuItemSelectedAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseActivity extends AppCompatActivity implements ILoginListener {

    /**
     * Menu id of the debug item, compared in onOptionsItemSelected.
     */
    private static final int MENU_ID_DEBUG_PANEL = 0x25b4;

    /**
     * Static description of onOptionsItemSelected, built once in the static initializer; each call
     * creates a join point from it.
     */
    private static JoinPoint.StaticPart optionsItemSelectedPart = null;

    private AndroidDisplay mDisplay;

    private CompositeSubscription mCompositeSubscription;
    protected StatisticRefer mRefer;

    static {
        initJoinPoints();
    }

    // Join point used by the menu click tracking aspect
    private static void initJoinPoints() {
        Factory factory = new Factory("BaseActivity.java", BaseActivity.class);
        optionsItemSelectedPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onOptionsItemSelected", "com.bratanor.dudu.base.ui.BaseActivity",
                        "android.view.MenuItem", "item", "", "boolean"), 176);
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // In the login branch mDisplay and mCompositeSubscription stay null, which is why the
        // helpers below check mDisplay before using it.
        if (needLogin() && !MainApplication.instance().accountService().isLogin()) {
            MainApplication.instance().accountService().login(this);
            finish();
        } else {
            initRefer();
            mDisplay = new AndroidDisplay(this, mRefer);
            mCompositeSubscription = new CompositeSubscription();
            // The view is inflated with no parent and then attached by setContentView.
            setActivityView(LayoutInflater.from(this).inflate(getLayoutResource(), null, false));
            // onActivityCreate runs after the view is set and bound, so subclasses can look up
            // views there.
            onActivityCreate(savedInstanceState);
        }
    }

    protected void onBindActivityView(View view) {

    }

    @LayoutRes
    protected abstract int getLayoutResource();

    protected abstract void onActivityCreate(Bundle savedInstanceState);

    private void setActivityView(View view) {
        this.setContentView(view);
        onBindActivityView(view);
    }

    @Override
    protected void onDestroy() {
        // Clearing the field makes addSubscription unsubscribe later subscriptions at once.
        if (mCompositeSubscription != null && !mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription.unsubscribe();
            mCompositeSubscription = null;
        }
        super.onDestroy();
    }

    public void addSubscription(Subscription subscription) {
        // A subscription added with no live container (in the login branch or after onDestroy) is
        // unsubscribed at once instead of being kept.
        if (mCompositeSubscription != null && !mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription.add(subscription);
        } else {
            subscription.unsubscribe();
        }
    }

    public void showToast(CharSequence charSequence) {
        Toast.makeText(this, charSequence, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The concrete subclass's class name serves as the page name for statistics.
        StatWrapper.onResume(this, this.getClass().getName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatWrapper.onPause(this, this.getClass().getName());
    }

    /**
     * 获取显示管理
     *
     * @return display
     */
    protected Display getPageDisplay() {
        return mDisplay;
    }

    /**
     * 显示进度框
     */
    public void showProgressDialog() {
        if (mDisplay != null) {
            mDisplay.showProgressDialog(getString(R.string.loading));
        }
    }

    public void showProgressDialog(@StringRes int stringResId) {
        if (mDisplay != null) {
            mDisplay.showProgressDialog(getString(stringResId));
        }
    }

    public boolean isShowProgressDialog() {
        return mDisplay.isShowProgressDialog();
    }

    /**
     * 显示进度框
     *
     * @param msg 显示的msg
     */
    public void showProgressDialog(String msg) {
        if (mDisplay != null) {
            mDisplay.showProgressDialog(msg);
        }
    }

    /**
     * 关闭进度框
     */
    public void dismissProgressDialog() {
        // isDestroyed exists only from JELLY_BEAN_MR1 on, so older versions dismiss without that
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (mDisplay != null && !isDestroyed()) {
                mDisplay.dismissProgressDialog();
            }
        } else {
            if (mDisplay != null) {
                mDisplay.dismissProgressDialog();
            }
        }

    }

    @Override
    public boolean needLogin() {
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (deviceService().isDebugMode()) {
            // Added only in debug mode; SHOW_AS_ACTION_NEVER keeps the item in the overflow menu.
            MenuItem item = menu.add(0, MENU_ID_DEBUG_PANEL, 0, "调试面板");
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            // The join point records this activity as target and the item as argument. The finally
            // block reports it to the tracking aspect whether the body returns or throws.
            JoinPoint point = Factory.makeJP(optionsItemSelectedPart, this, this, item);
            try {
                if (item.getItemId() == MENU_ID_DEBUG_PANEL) {
                    // Selecting the debug item returns true, so it is not passed on to the
                    // superclass.
                    return true;
                }
                return super.onOptionsItemSelected(item);
            } finally {
                MenuItemSelectedAspectj.aspectOf().onOptionsItemSelectedAOP(point);
            }
        } catch (Throwable throwable) {
            // rethrow raises the caught throwable again unchanged, checked or not, without
            // wrapping it.
            throw rethrow(throwable);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first dismisses a visible progress dialog, then goes on with the normal back
        // handling.
        if (isShowProgressDialog()) {
            dismissProgressDialog();
        }
        super.onBackPressed();
    }

    /**
     * 通用错误页
     */
    protected final void showActivityError(String msg, RetryLoadListener retryLoadListener) {
        if (mDisplay != null) {
            mDisplay.showPageErrorView(msg, retryLoadListener, mRefer);
        }
    }

    protected final void showActivityError(String msg, RetryLoadListener retryLoadListener, StatisticRefer refer) {
        if (mDisplay != null) {
            mDisplay.showPageErrorView(msg, retryLoadListener, refer);
        }
    }

    protected final void dismissActivityError() {
        if (mDisplay != null) {
            mDisplay.dismissErrorView();
        }
    }

    private void initRefer() {
        // A refer carried in the intent is preferred. Otherwise one is built from the
        // "referer_id", "web_user_id" and "dec" extras, each replaced by an empty string when
        // missing.
        mRefer = CommonUtil.getRefer(getIntent());
        if (mRefer ==null){
            String referId = CommonUtil.getIntentExtraString(getIntent(), "referer_id");
            String webUserId =  CommonUtil.getIntentExtraString(getIntent(), "web_user_id");
            String dec =  CommonUtil.getIntentExtraString(getIntent(), "dec");
            StatisticRefer.Builder builder = new StatisticRefer.Builder();
            mRefer = builder.referId(TextUtils.isEmpty(referId) ? "" : referId).dec(TextUtils.isEmpty(dec) ? "" : dec).webUserId(TextUtils.isEmpty(webUserId) ? "" : webUserId).build();
            // The event is tracked only when a web user id is present, and it passes dec as read,
            // not the empty-string default.
            if (!TextUtils.isEmpty(webUserId)){
                MainApplication.instance().statisticService().trackBusinessEvent("activition_H5", Pair.create("h5_user_id",webUserId),Pair.create("dec",dec));
            }
        }
    }

    @Override
    public LifecycleRegistry getLifecycle() {
        // Narrows the return type by casting the superclass lifecycle to LifecycleRegistry.
        return (LifecycleRegistry) super.getLifecycle();
    }

    public StatisticRefer getStatisRefer() {
        return mRefer;
    }

    protected final BaseAccountService accountService() {
        return MainApplication.instance().accountService();
    }

    protected final BaseDeviceService deviceService() {
        return MainApplication.instance().deviceService();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred at the call site as an unchecked type and the cast is erased, so the
        // original throwable propagates without a throws clause. The RuntimeException return type
        // lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}

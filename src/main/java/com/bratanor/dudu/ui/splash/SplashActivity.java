/*
 * Shows a full-screen translucent splash while launch task fragments run, then opens the next
 * screen once every task reports done. Lifecycle callbacks keep launchFragments in step with the
 * LaunchTaskFragment instances attached to this activity's fragment manager. Each task calls
 * checkTaskStatus when it finishes. That call scans the list and, the first time all tasks are
 * done, chooses BabyLoginActivity or HomeActivity and finishes the splash. Tasks are added only on
 * a fresh start; after a recreation the restored fragments are tracked through the same callbacks.
 */
package com.bratanor.dudu.ui.splash;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.Window;
import android.view.WindowManager;

import com.bratanor.dudu.base.application.MainApplication;
import com.bratanor.dudu.ui.home.BabyLoginActivity;
import com.bratanor.dudu.ui.home.HomeActivity;
import com.bratanor.dudu.ui.splash.task.LaunchPrefetchConfigFragment;
import com.bratanor.dudu.ui.splash.task.LaunchPrefetchDataFragment;
import com.bratanor.dudu.ui.splash.task.LaunchTaskFragment;
import com.bratanor.uilib.LiteLocalStorageManager;
import com.bratanor.uilib.util.statusbar.StatusBarCompat;

import java.util.ArrayList;

public class SplashActivity extends FragmentActivity {
    /**
     * Only the lifecycle callbacks below add to or remove from this list; checkAllTaskDone reads
     * it.
     */
    private ArrayList<LaunchTaskFragment> launchFragments = new ArrayList<>();
    /**
     * Set once launchApp has run, so task reports that arrive later cannot start a second screen
     * or call finish again.
     */
    private boolean isAllTaskDoneMarked;
    private FragmentManager.FragmentLifecycleCallbacks fragmentLifecycleCallbacks = new FragmentManager.FragmentLifecycleCallbacks() {
        @Override
        public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
            if (f instanceof LaunchTaskFragment) {
                launchFragments.add((LaunchTaskFragment) f);
            }
        }

        @Override
        public void onFragmentDetached(FragmentManager fm, Fragment f) {
            if (f instanceof LaunchTaskFragment) {
                launchFragments.remove(f);
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Must be registered before super.onCreate, which attaches the tasks restored after a
        // recreation, and before commitNow, which attaches new ones synchronously. Otherwise they
        // would never enter launchFragments. false limits it to fragments of this manager, not
        // nested ones.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, false);
        super.onCreate(savedInstanceState);
        // FLAG_TRANSLUCENT_NAVIGATION exists only from API 19, so older devices keep an opaque
        // navigation bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        StatusBarCompat.translucentStatusBar(this);
        StatusBarCompat.setWindowLightStatusBar(this, true);
        // On a recreation the fragment manager restores both tasks itself, so adding them again
        // would run duplicates. commitNow attaches them synchronously, which puts them in
        // launchFragments before onCreate returns.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(new LaunchPrefetchDataFragment(), LaunchPrefetchDataFragment.class.getSimpleName())
                    .add(new LaunchPrefetchConfigFragment(), LaunchPrefetchConfigFragment.class.getSimpleName())
                    .commitNow();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered after super.onDestroy, so the fragment detaches that happen during teardown
        // still pass through the callbacks.
        getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks);
    }

    /**
     * Each task calls this from markTaskDone; the last task to finish is the one that triggers
     * launchApp.
     */
    public void checkTaskStatus() {
        if (isAllTaskDoneMarked) {
            return;
        }
        if (checkAllTaskDone()) {
            isAllTaskDoneMarked = true;
            launchApp();
        }
    }

    private void launchApp() {
        // The login screen is chosen only when the isDuduHide config flag is set and the stored
        // "is_login" value is false, which is also its default when absent. For example, flag true
        // with no stored login opens BabyLoginActivity, while flag false always opens
        // HomeActivity.
        boolean newBabyHide = MainApplication.instance().configService().config().isDuduHide();
        boolean isLogin = LiteLocalStorageManager.instance().getBoolean("is_login", false);
        if (newBabyHide && !isLogin) {
            BabyLoginActivity.start(this);
        } else {
            HomeActivity.start(this);
        }
        finish();
    }

    /**
     * An empty list counts as all done, because the loop returns false only on a task that is not
     * finished.
     */
    private boolean checkAllTaskDone() {
        for (LaunchTaskFragment launchFragment : launchFragments) {
            if (!launchFragment.isTaskDone()) {
                return false;
            }
        }
        return true;
    }
}

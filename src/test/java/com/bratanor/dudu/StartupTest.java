/*
 * Runs the app's start from the splash screen against the API server and checks what it stores and
 * where it goes next. launch starts SplashActivity from the package's launch intent, waits until
 * it starts another activity, and returns that activity's class name. The server is switched
 * between answers by flags, and each test resets the flags in finally so later tests see the
 * default answers. Stored tabs are cleared and read through the app's disk executor. errorOf waits
 * for a single answer from an API call and returns its error message.
 */
package com.bratanor.dudu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.bratanor.dudu.base.api.ApiFactory;
import com.bratanor.dudu.base.application.AppInitialize;
import com.bratanor.dudu.base.application.MainApplication;
import com.bratanor.dudu.bean.Tab;
import com.bratanor.dudu.model.util.AppDatabase;
import com.bratanor.dudu.model.util.AppExecutors;
import com.bratanor.dudu.ui.home.BabyLoginActivity;
import com.bratanor.dudu.ui.home.HomeActivity;
import com.bratanor.dudu.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

import rx.Observable;

/** The app's start: the splash's launch tasks against the server, then the first screen. */
public class StartupTest extends AppTest {

    @Test
    public void splashStoresConfigAndTabsThenOpensHomeOrBabyLogin() throws Exception {
        // Cleared first, so the tabs checked below can only come from this launch.
        clearTabs();
        assertEquals(HomeActivity.class.getName(), launch());
        assertEquals(AppInitialize.InitializeState.Succ, AppInitialize.instance().getState());
        assertEquals("baby_kefu01", MainApplication.instance().configService().config().getContactWechat());
        // Tabs must be stored in the order the server lists them.
        assertEquals(Arrays.asList("精选", "零食", "母婴", "美妆", "居家", "数码"),
                storedTabs().stream().map(Tab::getName).collect(Collectors.toList()));

        // With this server flag set, the splash must open BabyLoginActivity instead of
        // HomeActivity.
        server.setDuduHide(true);
        try {
            assertEquals(BabyLoginActivity.class.getName(), launch());
        } finally {
            server.setDuduHide(false);
        }
    }

    @Test
    public void failedTabFetchStillFinishesSplash() throws Exception {
        clearTabs();
        // The channel request fails, yet the splash must still move on, with no tabs stored.
        server.setFailing("pf/channels", true);
        try {
            assertEquals(HomeActivity.class.getName(), launch());
            assertTrue(storedTabs().isEmpty());
        } finally {
            server.setFailing("pf/channels", false);
        }
    }

    @Test
    public void splashLeftBeforeItsTasksFinishOpensNothing() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<SplashActivity> splash;
        // The server answers under its lock, so holding it keeps the config task waiting.
        synchronized (server) {
            splash = Robolectric.buildActivity(SplashActivity.class, intent).setup();
            // The splash is destroyed while its config request is still held up.
            splash.pause().stop().destroy();
        }
        // After the lock is released, pending tasks get time to finish. None of them may start a
        // screen for the destroyed splash.
        idle(500);
        assertNull(nextStarted(splash.get()));
    }

    @Test
    public void failureEnvelopeGivesServersMsg() {
        // The message must be the one from the server's failure envelope, for an unknown item and
        // for a too-short phone number.
        assertEquals("商品不存在", errorOf(ApiFactory.instance().getDetail(99999)));
        assertEquals("手机号格式不正确", errorOf(ApiFactory.instance().getLoginIdentifyCode("1380013")));
    }

    /** Starts the launcher activity as the system does; returns the class of the screen it opens. */
    private static String launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The manifest's launcher entry must be SplashActivity.
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, intent).setup();
        Intent[] next = new Intent[1];
        // The intent is saved inside the condition, so the one that ended the wait is the one
        // returned.
        waitFor("the splash to open a screen", () -> (next[0] = nextStarted(splash.get())) != null);
        // The splash must finish itself once it has opened the next screen.
        assertTrue(splash.get().isFinishing());
        splash.pause().stop().destroy();
        return next[0].getComponent().getClassName();
    }

    private static String errorOf(Observable<?> call) {
        String[] msg = new String[1];
        // A success sets "no error", so the wait ends and the assertion fails with a readable
        // value. String.valueOf turns a null message into "null".
        call.subscribe(data -> msg[0] = "no error", e -> msg[0] = String.valueOf(e.getMessage()));
        waitFor("the answer", () -> msg[0] != null);
        return msg[0];
    }

    // Room refuses the main thread; the app's disk executor also orders these after its own writes.
    private static void clearTabs() throws Exception {
        // get() blocks until the delete has run, and a failure is rethrown wrapped in an
        // ExecutionException.
        CompletableFuture.runAsync(() -> AppDatabase.getInstance().tabsDao().deleteAllTabs(),
                AppExecutors.getInstance().diskIO()).get();
    }

    private static List<Tab> storedTabs() throws Exception {
        // Read on the same executor, so the stored tabs reflect the app's earlier writes there.
        return CompletableFuture.supplyAsync(() -> AppDatabase.getInstance().tabsDao().getTabs(),
                AppExecutors.getInstance().diskIO()).get();
    }
}

/*
 * Runs the app end to end inside Robolectric and follows it screen by screen. The API server is
 * started and its address is written into the app's debug setting before any activity exists. Then
 * a loop passes each started intent back into the next pass. activityClass turns the intent into a
 * class to build, settle waits until that activity hands on to another one, and show logs and
 * saves the screen it leaves. The run ends when settle returns null or after ten screens.
 */
package com.bratanor.dudu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratanor.dudu.base.application.MainApplication;
import com.bratanor.dudu.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.ApiServer;

/**
 * The README's start: does the host's part and no more. Starts the stand-in API server, points the
 * app at it through its own debug setting, launches SplashActivity as the launcher does, follows each
 * activity the app starts, and prints and screenshots every screen (target/screenshots/).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher {
    @Test
    public void start() throws Exception {
        // Port 0 is passed, so the address is read back from the server through baseUrl() rather
        // than built here.
        ApiServer server = ApiServer.start(0);
        // Set before the splash is built, so its first requests already go to this server.
        MainApplication.instance().debugService().setApiBaseUrl(server.baseUrl());
        // The explicit class lets activityClass read the component directly instead of resolving
        // the intent.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        // The cap of ten screens ends a chain of activities that keep starting one another. A null
        // intent ends it sooner.
        for (int screen = 1; intent != null && screen <= 10; screen++) {
            // visible() attaches the window, so the decor view gets a real size for the screenshot
            // taken in show.
            Activity activity = Robolectric.buildActivity(activityClass(intent), intent).setup().visible().get();
            // settle runs before show, so the screenshot shows the screen as it was when it
            // started the next one, after its background answers landed.
            intent = settle(activity);
            show(activity, screen);
        }
        server.stop();
    }

    /** Idles the main looper until the activity starts another one, or for a few quiet seconds. */
    private static Intent settle(Activity activity) throws InterruptedException {
        // 100 rounds of 50 ms give each screen about five seconds before it counts as the last
        // one.
        for (int i = 0; i < 100; i++) {
            // Sleeping before idling gives background threads time to post their results to the
            // main looper.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            // Starts made with the activity's own context are checked first. Starts made through
            // the application context are recorded on the application's shadow.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (next != null) {
                return next;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        ComponentName component = intent.getComponent();
        if (component == null) {
            // An implicit intent is matched against the app's manifest to find the activity that
            // would receive it.
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        }
        // Class.forName only yields Class<?>, hence the unchecked cast.
        return (Class<? extends Activity>) Class.forName(component.getClassName());
    }

    private static void show(Activity activity, int screen) throws Exception {
        String name = activity.getClass().getSimpleName();
        StringBuilder texts = new StringBuilder();
        View decor = activity.getWindow().getDecorView();
        collectTexts(decor, texts);
        System.out.println("[screen " + screen + "] " + name + ": " + texts);
        // Width and height are raised to at least 1, because Bitmap.createBitmap rejects a zero
        // size for a view that was never laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // For example, screen 1 showing SplashActivity is saved as
        // target/screenshots/1_SplashActivity.png, relative to the working directory.
        File out = new File("target/screenshots/" + screen + "_" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("[screen " + screen + "] saved " + out);
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // isShown is false if this view or any ancestor is hidden, so a whole hidden subtree is
        // skipped.
        if (!view.isShown()) {
            return;
        }
        // Buttons and edit boxes are TextViews too, so their labels and typed text are logged as
        // well. Empty texts add nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            // Children are visited in order, depth first, so texts print roughly in layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}

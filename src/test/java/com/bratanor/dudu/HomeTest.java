/*
 * Starts the app as the launcher does and drives the phone gate, home tabs and feeds, drawer,
 * contact guide and channel pages against the shared test server. launch runs SplashActivity,
 * waits for it to finish and starts whatever it launched. So whether the gate or home comes up
 * depends on server settings such as setDuduHide. Feeds are reached through the BaseListFragment
 * for a tabId and checked by the size of their adapter's list, eight rows a page here. The host
 * draws no frames, so the helpers supply frames, touches and the spinner's animation end by hand.
 */
package com.bratanor.dudu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.bratanor.dudu.base.ui.BaseListFragment;
import com.bratanor.dudu.bean.ListContent;
import com.bratanor.dudu.ui.collect.CollectActivity;
import com.bratanor.dudu.ui.home.BabyLoginActivity;
import com.bratanor.dudu.ui.home.HomeActivity;
import com.bratanor.dudu.ui.home.HomeTabActivity;
import com.bratanor.dudu.ui.list.ListRecyclerViewAdapter;
import com.bratanor.dudu.ui.splash.SplashActivity;
import com.bratanor.uilib.LiteLocalStorageManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;

public class HomeTest extends AppTest {
    @Test
    public void phoneGateSendsOnlyElevenCharacters() {
        // The hide setting is on only while the splash decides. finally turns it off even if
        // launch throws, because the server is shared across tests.
        server.setDuduHide(true);
        Activity gate;
        try {
            gate = launch();
        } finally {
            server.setDuduHide(false);
        }
        assertTrue(gate instanceof BabyLoginActivity);
        // Counts the phones the server has received so far, so the test can show that a refused
        // number adds none.
        int sent = server.babyPhones().size();
        EditText phone = gate.findViewById(R.id.phone_et);
        phone.setText("1380013800");
        gate.findViewById(R.id.login_tv).performClick();
        // 1380013800 has ten digits. The gate refuses it with a toast and sends nothing.
        idle(300);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, server.babyPhones().size());

        phone.setText("13800138000");
        gate.findViewById(R.id.login_tv).performClick();
        // Success is detected through the stored is_login flag rather than through a toast.
        waitFor("the phone upload", () -> LiteLocalStorageManager.instance().getBoolean("is_login", false));
        assertTrue(server.babyPhones().contains("13800138000"));
        // After 1.5 s of looper time the gate has finished and started home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(gate.isFinishing());
        assertEquals(HomeActivity.class.getName(), nextStarted(gate).getComponent().getClassName());
    }

    @Test
    public void homeTabsAndFeed() throws Exception {
        HomeActivity home = (HomeActivity) launch();
        ListRecyclerViewAdapter<?> feed = feed(home, 24);
        // The first page of channel 24 holds eight rows.
        waitFor("the first page", () -> feed.getList().size() == 8);
        assertNotNull(findText(home, ((ListContent) feed.getList().get(0)).getTitle()));

        RecyclerView list = feedView(home, 24);
        // Scrolling to the last row loads the next page, which brings the list to 16 rows.
        list.scrollToPosition(feed.getItemCount() - 1);
        waitFor("page 2", () -> feed.getList().size() == 16);

        list.scrollToPosition(0);
        idle(100);
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list.getParent();
        // A pull from the top reloads page one, so the list returns to eight rows and the spinner
        // stops.
        pull(list);
        waitFor("page 1 again", () -> feed.getList().size() == 8 && !swipe.isRefreshing());

        // The tab strip is the first child of the sliding tabs view. Clicking its child at index 1
        // must move the pager to item 2.
        ViewGroup strip = (ViewGroup) ((ViewGroup) home.findViewById(R.id.sliding_tabs)).getChildAt(0);
        strip.getChildAt(1).performClick();
        idle(100);
        assertEquals(2, ((ViewPager) home.findViewById(R.id.viewpager)).getCurrentItem());
        // feed(home, 26) is null until a fragment with that tabId exists, hence the null check
        // inside the poll.
        waitFor("the 母婴 feed", () -> feed(home, 26) != null && feed(home, 26).getList().size() == 8);
    }

    @Test
    public void drawerChannelOpensItsPage() {
        HomeActivity home = (HomeActivity) launch();
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        // Clicks each ImageButton child of the toolbar; the drawer must be open afterwards.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        frames(home);
        DrawerLayout drawer = home.getDrawerLayout();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        View panel = home.findViewById(R.id.home_drawer_panel);
        waitFor("the drawer channels", () -> findText(panel, "母婴") != null);
        findText(panel, "母婴").performClick();
        Intent next = nextStarted(home);
        assertEquals(HomeTabActivity.class.getName(), next.getComponent().getClassName());
        // The channel reaches the next screen as the int extra tabId, here 26.
        assertEquals(26, next.getIntExtra("tabId", 0));
    }

    @Test
    public void wechatGuideCopiesTheConfigId() {
        HomeActivity home = (HomeActivity) launch();
        home.findViewById(R.id.copy_tv).performClick();
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the contact id that the server's config holds.
        assertEquals("baby_kefu01", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功，快去微信添加好友吧～", ShadowToast.getTextOfLatestToast());
        idle(100);
        // A successful copy removes the guide, so its view can no longer be found.
        assertNull(home.findViewById(R.id.copy_tv));

        // With the server's contact id set empty, the copy fails, the failure toast shows and the
        // guide stays. finally restores the id for the other tests.
        server.setContactWechat("");
        try {
            home = (HomeActivity) launch();
        } finally {
            server.setContactWechat("baby_kefu01");
        }
        home.findViewById(R.id.copy_tv).performClick();
        idle(100);
        assertEquals("复制失败，手动去微信添加好友吧～", ShadowToast.getTextOfLatestToast());
        assertNotNull(home.findViewById(R.id.copy_tv));
    }

    @Test
    public void channelPageByLink() {
        HomeTabActivity page = channelPage("baby://tab?tabId=26");
        ListRecyclerViewAdapter<?> feed = feed(page);
        waitFor("the 母婴 feed", () -> feed.getList().size() == 8);
        assertEquals("母婴", ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString());
        assertNotNull(findText(page, "宝宝辅食"));
        assertNotNull(findText(page, ((ListContent) feed.getList().get(0)).getTitle()));
    }

    @Test
    public void failedFeedShowsPageErrorAndRetries() {
        // Channel 27 fails only while the page's first load runs; the retry row must appear before
        // the flag is cleared.
        server.setFailing("pf/channels/27", true);
        HomeTabActivity page;
        try {
            page = channelPage("baby://tab?tabId=27");
            waitFor("the page error row", () -> page.findViewById(R.id.retry_tv) != null);
        } finally {
            server.setFailing("pf/channels/27", false);
        }
        // The retry now reaches a working server and loads eight rows, after which the retry row
        // is gone.
        page.findViewById(R.id.retry_tv).performClick();
        ListRecyclerViewAdapter<?> feed = feed(page);
        waitFor("the 美妆 feed", () -> feed.getList().size() == 8);
        assertNull(page.findViewById(R.id.retry_tv));
    }

    @Test
    public void backToTopAndCollectionShortcutEachTakeTheirTap() {
        HomeActivity home = (HomeActivity) launch();
        home.findViewById(R.id.close).performClick(); // the WeChat guide
        ListRecyclerViewAdapter<?> feed = feed(home, 24);
        waitFor("the first page", () -> feed.getList().size() == 8);
        RecyclerView list = feedView(home, 24);
        View backToTop = page(home, 24).getView().findViewById(R.id.float_btn);
        // Scrolls 400 px on each poll until the back-to-top button is shown.
        waitFor("the back-to-top button", () -> {
            list.scrollBy(0, 400);
            return backToTop.isShown();
        });

        // tap sends real touches to the window, so the button has to be the view on top at its own
        // centre. The list must then be back at position 0.
        tap(home, backToTop);
        assertEquals(0, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        tap(home, home.findViewById(R.id.collect_iv));
        assertEquals(CollectActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    /** Runs the splash as the launcher does and opens the screen it starts. */
    private Activity launch() {
        // The launcher's intent: the MAIN action with the LAUNCHER category, aimed at the splash.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        SplashActivity splash = start(SplashActivity.class, intent);
        waitFor("the splash to finish", splash::isFinishing);
        Intent next = nextStarted(splash);
        try {
            // The next class comes from the started intent's component, so the caller gets
            // whichever screen the splash chose.
            return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens a channel link through the activity the manifest resolves it to. */
    private HomeTabActivity channelPage(String link) {
        Intent intent = link(link);
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        // start is given the class directly, so this check is what proves the manifest routes the
        // link to HomeTabActivity.
        assertEquals(HomeTabActivity.class.getName(), info.activityInfo.name);
        return start(HomeTabActivity.class, intent);
    }

    private static ListRecyclerViewAdapter<?> feed(HomeTabActivity page) {
        // The channel page's list fragment sits in R.id.container.
        return ((BaseListFragment) page.getSupportFragmentManager().findFragmentById(R.id.container)).getAdapter();
    }

    private static BaseListFragment page(HomeActivity home, int tabId) {
        Fragment homeFragment = home.getSupportFragmentManager().findFragmentById(R.id.home_fragment);
        for (Fragment fragment : homeFragment.getChildFragmentManager().getFragments()) {
            // Child fragments of the home fragment are matched by their tabId argument. The method
            // returns null when no child has that id.
            if (fragment.getArguments().getInt("tabId") == tabId) {
                return (BaseListFragment) fragment;
            }
        }
        return null;
    }

    private static ListRecyclerViewAdapter<?> feed(HomeActivity home, int tabId) {
        BaseListFragment page = page(home, tabId);
        return page != null ? page.getAdapter() : null;
    }

    private static RecyclerView feedView(HomeActivity home, int tabId) {
        // Assumes the tab's fragment exists and has a view; it throws otherwise.
        return page(home, tabId).getView().findViewById(R.id.recycler_view);
    }

    /**
     * A finger drags the list down from its top. The host draws no frames, so the spinner's
     * move-in is ended by hand, as the drawn frame would end it.
     */
    private static void pull(RecyclerView list) throws Exception {
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list.getParent();
        long down = SystemClock.uptimeMillis();
        // The four points 20, 80, 300 and 600 px make one DOWN, two MOVEs and an UP, 20 ms apart,
        // a 580 px drag.
        float[] ys = {20, 80, 300, 600};
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(down, down + i * 20, action, 100, ys[i], 0);
            swipe.dispatchTouchEvent(event);
            event.recycle();
        }
        // Checked before the animation is ended: the drag alone must have started the refresh.
        assertTrue(swipe.isRefreshing());
        // View.onAnimationEnd is protected, so reflection calls it on the other child: index 1 if
        // the list is at 0, else index 0.
        Method animationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        animationEnd.setAccessible(true);
        animationEnd.invoke(swipe.getChildAt(swipe.indexOfChild(list) == 0 ? 1 : 0));
    }

    /** A finger taps the window at the centre of the view, whichever view is on top there. */
    private static void tap(Activity activity, View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // a frame lays out what changed
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre is in window coordinates. For example, a view at (600, 1000) that is 80 by 80
        // px gets (640, 1040).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Down and up both carry the event time down + 50, at the same point.
            MotionEvent event = MotionEvent.obtain(down, down + 50, action, x, y, 0);
            activity.getWindow().getDecorView().dispatchTouchEvent(event);
            event.recycle();
        }
        // Lets the click's effects, such as a scroll or an activity start, run before the caller
        // checks them.
        idle(100);
    }

    /** Half a second of display frames: the host draws none, and a drawer moves only when drawn. */
    private static void frames(Activity activity) {
        // 720 by 1280 px is the 360 by 640 dp screen at xhdpi.
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 30; i++) {
            // 30 frames of 16 ms each, about half a second, each one drawn into the bitmap.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            activity.getWindow().getDecorView().draw(new Canvas(bitmap));
        }
    }
}

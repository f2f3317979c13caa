package com.bratanor.dudu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.bratanor.dudu.base.api.ApiFactory;
import com.bratanor.dudu.base.application.MainApplication;
import com.bratanor.dudu.bean.Commodity;
import com.bratanor.dudu.bean.User;
import com.bratanor.dudu.model.util.AppDatabase;
import com.bratanor.dudu.ui.commodity.CommodityDetailActivity;
import com.bratanor.dudu.ui.commodity.CommodityTaobaoActivity;
import com.bratanor.dudu.ui.login.LoginActivity;
import com.bratanor.dudu.ui.photo.PhotoViewPagerActivity;
import com.bratanor.dudu.widget.PageErrorView;
import com.bratanor.uilib.widget.DDProgressDialog;
import com.bratanor.uilib.widget.PageLoadingView;

import org.junit.After;
import org.junit.Test;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.FutureTask;

public class CommodityTest extends AppTest {
    @After
    public void logOut() {
        if (MainApplication.instance().accountService().isLogin()) {
            MainApplication.instance().accountService().logout();
        }
        // One test leaves pf/commodity failing at its end, so the flag is cleared here for the
        // tests that follow.
        server.setFailing("pf/commodity", false);
    }

    @Test
    public void detailByLinkShowsTheServerCommodityStoresItAndShowsItFromTheCacheNextTime() {
        CommodityDetailActivity activity = detail(1010);
        waitFor("the commodity", () -> findText(activity, "宝宝零食 冻干水果坚果块 6盒") != null);
        assertEquals("商品详情", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        // The loading overlay's fragment is gone once the commodity is shown.
        assertFalse(shows(activity, PageLoadingView.class));
        assertNotNull(findText(activity, "56.9"));
        assertNotNull(findText(activity, "原价: 86.9"));
        // the description rows load once the row below the (screen-high) header is bound
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Two scrolls of 2000 and 600 px, with idles between, first bind the row below the header
        // and then bring the loaded description into view.
        list.scrollBy(0, 2000);
        idle(50);
        list.scrollBy(0, 600);
        idle(50);
        assertNotNull(findText(activity, "券后价 56.9 元，原价 86.9 元"));
        // The row is written off the main thread, so it is polled until it appears.
        waitFor("the Room row", () -> roomRow(1010) != null);
        assertEquals("宝宝零食 冻干水果坚果块 6盒", roomRow(1010).getTitle());

        // With the detail endpoint failing, the second screen can only get the title from the
        // stored row.
        server.setFailing("pf/commodity", true);
        CommodityDetailActivity again = detail(1010);
        waitFor("the cached commodity", () -> findText(again, "宝宝零食 冻干水果坚果块 6盒") != null);
    }

    @Test
    public void unknownIdShowsTheErrorOverlayWhoseRetryAsksAgain() {
        // The server does not know id 999 and answers with the not-found text that the overlay
        // shows.
        CommodityDetailActivity activity = detail(999);
        waitFor("the error overlay", () -> findText(activity, "商品不存在") != null);
        assertFalse(shows(activity, PageLoadingView.class));

        // Making the id's path fail turns the retry's answer into a plain failure. The not-found
        // text goes, while the error overlay and its retry button stay.
        server.setFailing("pf/commodity/999", true);
        findText(activity, "刷新").performClick();
        waitFor("the second answer", () -> findText(activity, "商品不存在") == null
                && shows(activity, PageErrorView.class) && findText(activity, "刷新") != null);
        server.setFailing("pf/commodity/999", false);
    }

    @Test
    public void collectWhileLoggedInAddsTheFavouriteAndUncollectRemovesIt() {
        User user = logIn("13800009001");
        CommodityDetailActivity activity = detail(1003);
        waitFor("the bottom bar", () -> findText(activity, "收藏") != null);
        TextView collect = activity.findViewById(R.id.collect_btn);
        assertFalse(collect.isSelected());
        // The colour before collecting is kept to show that the selected state changes it.
        int plainColour = collect.getCurrentTextColor();

        collect.performClick();
        waitFor("collected", () -> collect.isSelected() && findText(activity, "已收藏") != null);
        assertNotEquals(plainColour, collect.getCurrentTextColor());
        // No progress dialog is left showing after the collect call.
        assertFalse(shows(activity, DDProgressDialog.class));
        // The server holds exactly one favourite for this user's token.
        assertEquals(List.of(1003L), server.favoriteIds(user.getToken()));

        collect.performClick();
        waitFor("uncollected", () -> !collect.isSelected() && findText(activity, "已收藏") == null);
        assertTrue(server.favoriteIds(user.getToken()).isEmpty());
    }

    @Test
    public void collectWhileLoggedOutOpensLogin() {
        CommodityDetailActivity activity = detail(1011);
        waitFor("the bottom bar", () -> findText(activity, "收藏") != null);
        activity.findViewById(R.id.collect_btn).performClick();
        Intent next = nextStarted(activity);
        // The intent is resolved through the package manager rather than read from its component,
        // so an implicit link intent also passes.
        assertEquals(LoginActivity.class.getName(),
                activity.getPackageManager().resolveActivity(next, 0).activityInfo.name);
    }

    @Test
    public void bannerTapOpensTheViewerOnThatPhotoAndATapClosesIt() {
        CommodityDetailActivity activity = detail(1012);
        waitFor("the commodity", () -> findText(activity, "宝宝磨牙棒") != null);
        ViewPager banner = activity.findViewById(R.id.viewPager);
        // Moves the banner one page on without animation, then clicks the page now at the scroll
        // position.
        banner.setCurrentItem(banner.getCurrentItem() + 1, false);
        idle(50);
        currentPage(banner).performClick();

        Intent next = nextStarted(activity);
        assertEquals(PhotoViewPagerActivity.class.getName(), next.getComponent().getClassName());
        PhotoViewPagerActivity viewer = start(PhotoViewPagerActivity.class, next);
        // The counter 2/3 shows the viewer opened on the second of three photos, the one the
        // banner moved to.
        assertNotNull(findText(viewer, "2/3"));
        // A real touch tap rather than performClick. The viewer must finish once the tap is
        // confirmed.
        tap(currentPage(viewer.findViewById(R.id.pager)));
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void couponOpensTheTaobaoPageOnTheCommodityUrl() {
        CommodityDetailActivity activity = detail(1002);
        waitFor("the coupon", () -> findText(activity, "立即领券") != null);
        activity.findViewById(R.id.coupon).performClick();

        Intent next = nextStarted(activity);
        assertEquals(CommodityTaobaoActivity.class.getName(), next.getComponent().getClassName());
        CommodityTaobaoActivity page = start(CommodityTaobaoActivity.class, next);
        WebView webView = page.findViewById(R.id.web_view);
        // The web page loads the coupon URL that the server gave for 1002.
        assertEquals(server.baseUrl() + "coupon/1002", shadowOf(webView).getLastLoadedUrl());
        assertEquals("商品详情", ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString());
    }

    private CommodityDetailActivity detail(long id) {
        return start(CommodityDetailActivity.class,
                link("baby://commodity?id=" + id));
    }

    private static boolean shows(AppCompatActivity activity, Class<?> overlay) {
        // A null lookup means that overlay is not shown.
        return activity.getSupportFragmentManager().findFragmentByTag(overlay.getName()) != null;
    }

    /** Logs in through the server's SMS code and pf/login, then the app's account service. */
    private static User logIn(String phone) {
        // A one-slot array lets the lambda store the user it receives.
        User[] user = new User[1];
        // Requests a code, then logs in with the code the server issued for the phone. The
        // subscriber stores the returned user.
        ApiFactory.instance().getLoginIdentifyCode(phone)
                .flatMap(sent -> ApiFactory.instance().login(phone, server.smsCode(phone)))
                .subscribe(loggedIn -> user[0] = loggedIn);
        waitFor("login", () -> user[0] != null);
        // Saving the user logs the account service in without going through the login screen.
        MainApplication.instance().accountService().save(user[0]);
        return user[0];
    }

    /** Room refuses queries on the main thread. */
    private static Commodity roomRow(long id) {
        // The query runs on a new thread. get blocks until it finishes, and any failure becomes an
        // AssertionError.
        FutureTask<Commodity> query = new FutureTask<>(() -> AppDatabase.getInstance().commodityDao().getCommodity(id));
        new Thread(query).start();
        try {
            return query.get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static View currentPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The page shown is the child whose left edge equals the pager's scroll offset. For
            // example, a pager 720 px wide scrolled to 720 shows the child whose left is 720.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page at " + pager.getScrollX());
    }

    /** A single tap: down, up, then past the double-tap timeout. */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // Both events share one down time, with the up 50 ms later, at (10, 10) inside the view.
        // Idling 500 ms of looper time then lets any delayed single-tap handling run.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}

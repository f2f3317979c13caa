/*
 * Drives the real login, profile and collection screens against the shared test server and checks
 * that the account service follows each step. Most tests log in through logIn: it clicks the
 * send-code button, reads the code the server issued for that phone, types it and waits until
 * account().isLogin(). Results on the server side are checked by asking it for the favourite ids
 * filed under account().token(). server.setFailing is switched on to make the favourites calls
 * fail, which exercises the error paths. The @After hook logs out, so each test starts logged out.
 */
package com.bratanor.dudu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bratanor.dudu.base.api.ApiFactory;
import com.bratanor.dudu.base.application.MainApplication;
import com.bratanor.dudu.bean.ListContent;
import com.bratanor.dudu.bean.User;
import com.bratanor.dudu.manager.UpdateManager;
import com.bratanor.dudu.ui.collect.CollectActivity;
import com.bratanor.dudu.ui.collect.CollectFragment;
import com.bratanor.dudu.ui.commodity.CommodityDetailActivity;
import com.bratanor.dudu.ui.login.LoginActivity;
import com.bratanor.dudu.ui.profile.ProfileActivity;
import com.peltara.listmodule.adapter.RecyclerViewAdapter;
import com.peltara.servicemodule.account.lisener.IAccountService;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Login, account propagation, profile and the collection list (issue 10).
 */
public class AccountTest extends AppTest {
    /**
     * The account service belongs to the application and outlives each test, so a login left in
     * place would break the next test's logged-out checks. Logout is called only when someone is
     * logged in.
     */
    @After
    public void logOut() {
        if (account().isLogin()) {
            account().logout();
        }
    }

    /**
     * Ten phone digits with a four-character code leave both buttons disabled. Appending the
     * eleventh digit enables both, so the phone's length alone decides here.
     */
    @Test
    public void buttonsNeedElevenCharacterPhoneAndFourCharacterCode() {
        LoginActivity login = start(LoginActivity.class, link("baby://login"));
        int[] at = new int[2];
        // At xhdpi one dp is two pixels, so a 24dp left inset puts the phone field's left edge at
        // x = 48 in window coordinates.
        login.findViewById(R.id.phone).getLocationInWindow(at);
        assertEquals("24dp side padding at xhdpi", 48, at[0]);
        ((EditText) login.findViewById(R.id.phone)).setText("1390010000");
        ((EditText) login.findViewById(R.id.identify_code)).setText("1234");
        // 1390010000 has ten digits, one short.
        assertFalse(login.findViewById(R.id.send_identify_code).isEnabled());
        assertFalse(login.findViewById(R.id.login).isEnabled());

        ((EditText) login.findViewById(R.id.phone)).append("1");
        // After the append the phone reads 13900100001, which is eleven digits.
        assertTrue(login.findViewById(R.id.send_identify_code).isEnabled());
        assertTrue(login.findViewById(R.id.login).isEnabled());
    }

    /**
     * Opening the collection while logged out finishes it at once and starts login. After one
     * wrong code and then the right one, the login screen finishes and starts the collection
     * again.
     */
    @Test
    public void loggedOutCollectionLogsInWithSmsCodeAndReturns() {
        CollectActivity collect = start(CollectActivity.class, new Intent(RuntimeEnvironment.getApplication(), CollectActivity.class));
        assertTrue(collect.isFinishing());
        // nextStarted reads the intent the finishing collection launched. The prompt text found
        // below shows that the login came from the collection.
        LoginActivity login = start(LoginActivity.class, nextStarted(collect));
        assertNotNull(findText(login, "登录就能收藏商品哦"));

        String phone = "13900100002";
        ((EditText) login.findViewById(R.id.phone)).setText(phone);
        login.findViewById(R.id.send_identify_code).performClick();
        waitFor("code sent", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // server.smsCode returns the code the server issued for this phone, so no real SMS is
        // needed.
        String code = server.smsCode(phone);
        assertNotNull(code);
        // Right after sending, the send button is disabled even though the phone still has eleven
        // digits.
        assertFalse(login.findViewById(R.id.send_identify_code).isEnabled());

        ((EditText) login.findViewById(R.id.identify_code)).setText(code.equals("0000") ? "1111" : "0000");
        // The code just typed always differs from the issued one: 1111 if the issued code is 0000,
        // else 0000. So this click must fail with the wrong-code toast and leave the account
        // logged out.
        login.findViewById(R.id.login).performClick();
        waitFor("login error", () -> "登录失败: 验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(account().isLogin());

        ((EditText) login.findViewById(R.id.identify_code)).setText(code);
        login.findViewById(R.id.login).performClick();
        // Login is asynchronous. waitFor idles the main looper until the account service reports a
        // user.
        waitFor("login", () -> account().isLogin());
        assertEquals(phone, account().user().getPhone());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
        // Login hands control back by starting the collection again.
        assertEquals(CollectActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void collectAfterLoginSendsTheNewToken() {
        // The service is first used before the login, so a token kept from then would be empty.
        logIn(loginScreen(), "13900100003");
        CommodityDetailActivity detail = start(CommodityDetailActivity.class,
                link("baby://commodity?id=1002"));
        waitFor("detail", () -> findText(detail, "每日坚果") != null);
        detail.findViewById(R.id.collect_btn).performClick();
        // favoriteIds is keyed by the token, so finding 1002 under the current token shows the
        // collect call sent the token from this login.
        waitFor("favourite on server", () -> server.favoriteIds(account().token()).contains(1002L));
    }

    /**
     * The profile header changes from the login prompt to the masked phone after login. It changes
     * back after logout is confirmed.
     */
    @Test
    public void profileHeaderFollowsLoginAndLogout() {
        ProfileActivity profile = start(ProfileActivity.class, new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class));
        assertEquals("我的", ((TextView) profile.findViewById(R.id.toolbar_title)).getText().toString());
        findText(profile, "点击登录").performClick();
        // The prompt started LoginActivity. logIn completes the login there while the profile
        // stays open behind it.
        logIn(start(LoginActivity.class, nextStarted(profile)), "13900100004");
        // 13900100004 is shown as 139****0004: the first three and last four digits are kept.
        waitFor("user name", () -> findText(profile, "139****0004") != null);

        ((View) findText(profile, "退出登录").getParent()).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The logout row's parent took the click, and the dialog's positive button confirmed it.
        waitFor("login prompt", () -> findText(profile, "点击登录") != null);
        assertFalse(account().isLogin());
    }

    @Test
    public void newerVersionInConfigIsDownloaded() {
        // The host's downloads provider, then what the splash's config task does.
        PackageInfo provider = new PackageInfo();
        // Registers the downloads provider's package with the shadow package manager, so the host
        // appears to have one.
        provider.packageName = "com.android.providers.downloads";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(provider);
        ApiFactory.instance().config().subscribe(MainApplication.instance().configService()::update);
        // The config must be stored before the profile is built, so that the version row and the
        // check below read it.
        waitFor("config", () -> MainApplication.instance().configService().config() != null);
        ProfileActivity profile = start(ProfileActivity.class, new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class));
        assertNotNull(findText(profile, "当前版本：2.0.5"));

        ((View) findText(profile, "检查新版本").getParent()).performClick();
        DownloadManager downloads = (DownloadManager) profile.getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one download is enqueued. The request stored under UpdateManager's download id
        // points at the server's download/update.apk.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals(server.baseUrl() + "download/update.apk",
                shadowOf(shadowOf(downloads).getRequest(UpdateManager.getApkDownloadId())).getUri().toString());
        assertEquals("正在后台下载～", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Tapping the unauthorised row binds the account and shows the nick from the server. Tapping
     * unbind and confirming in the dialog brings the unauthorised label back.
     */
    @Test
    public void taobaoAuthorisationShowsNickAndUnbinds() {
        ProfileActivity profile = start(ProfileActivity.class, new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class));
        ((View) findText(profile, "未授权").getParent()).performClick();
        waitFor("nick", () -> findText(profile, "淘宝用户") != null);

        ((View) findText(profile, "解除授权").getParent()).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("unbound", () -> findText(profile, "未授权") != null);
    }

    @Test
    public void collectionListsAndDeletesServerFavourites() {
        logIn(loginScreen(), "13900100005");
        // Newest first: 1011 (2 days left), the expired 1007, then 1012 to 1017.
        for (long id : new long[]{1017, 1016, 1015, 1014, 1013, 1012, 1007, 1011}) {
            // Each collect is awaited on the server before the next is sent, so the server
            // receives the ids in exactly the loop's order.
            ApiFactory.instance().collect(id).subscribe();
            waitFor("favourite " + id, () -> server.favoriteIds(account().token()).contains(id));
        }
        CollectActivity collect = start(CollectActivity.class, new Intent(RuntimeEnvironment.getApplication(), CollectActivity.class));
        RecyclerView list = collect.findViewById(R.id.recycler_view);
        // 手撕面包 is the title of 1011, the row with two days left; the final delete checks that 1011
        // is gone.
        waitFor("favourite row", () -> findText(list, "手撕面包") != null);
        // leftIconOf compares resource ids: the time icon marks a coupon with days left, and the
        // expired icon marks 1007.
        assertEquals(R.drawable.icon_collect_time, leftIconOf(findText(list, "剩余2天")));
        assertEquals(R.drawable.icon_collect_expire, leftIconOf(findText(list, "优惠券已过期")));

        // A failed delete puts the deleted row back, though its holder shows another row by then.
        server.setFailing("favorites", true);
        // The delete and the scroll to the last row both happen while the test holds the server
        // object's monitor. The failure toast is awaited only after that lock is released.
        synchronized (server) {
            deleteRow(list, "手撕面包");
            idle(100);
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            idle(100);
        }
        waitFor("failed delete", () -> "删除收藏失败".equals(ShadowToast.getTextOfLatestToast()));
        server.setFailing("favorites", false);
        // The adapter's rows must equal the server's ids in the same order. So after the failure
        // the row went back to its old position, not merely somewhere in the list.
        List<Long> ids = new ArrayList<>();
        ((RecyclerViewAdapter<ListContent>) list.getAdapter()).getList().forEach(row -> ids.add((long) row.getId()));
        assertEquals(server.favoriteIds(account().token()), ids);

        // Back at the top so the 1011 row is shown again, since findText skips views that are not
        // shown.
        list.scrollToPosition(0);
        idle(100);
        deleteRow(list, "手撕面包");
        waitFor("deleted", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // This time the server answers normally, and 1011 is removed there.
        assertFalse(server.favoriteIds(account().token()).contains(1011L));
    }

    /**
     * Once the collection screen is destroyed, a logout must leave the list's adapter untouched.
     * That shows the closed screen stopped reacting to account changes.
     */
    @Test
    public void closedCollectionNoLongerFollowsTheAccount() {
        logIn(loginScreen(), "13900100006");
        ActivityController<CollectActivity> controller = Robolectric.buildActivity(CollectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CollectActivity.class)).setup();
        RecyclerView list = controller.get().findViewById(R.id.recycler_view);
        RecyclerView.Adapter<?> shown = list.getAdapter();
        controller.pause().stop().destroy();
        account().logout();
        // assertSame checks that the same adapter instance is still set, not just an equal one.
        assertSame(shown, list.getAdapter());

        // A pager may set the visibility hint before the fragment has a view.
        CollectFragment.of().setUserVisibleHint(true);
    }

    /**
     * A long click on the row's parent opens a dialog. Clicking its list item at position 0 is the
     * choice these tests use to delete.
     */
    private static void deleteRow(RecyclerView list, String title) {
        ((View) findText(list, title).getParent()).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
    }

    private static int leftIconOf(TextView view) {
        // Index 0 of getCompoundDrawables is the left drawable. The shadow reports the resource id
        // it was created from.
        return shadowOf(view.getCompoundDrawables()[0]).getCreatedFromResId();
    }

    @SuppressWarnings("unchecked")
    private static IAccountService<User> account() {
        // The cast to IAccountService<User> is unchecked, hence the suppression on this method.
        return MainApplication.instance().accountService();
    }

    private LoginActivity loginScreen() {
        // Opens login through the same link that
        // buttonsNeedElevenCharacterPhoneAndFourCharacterCode uses.
        return start(LoginActivity.class, link("baby://login"));
    }

    /** Logs in on the login screen with the code the server sent. */
    private void logIn(LoginActivity login, String phone) {
        ((EditText) login.findViewById(R.id.phone)).setText(phone);
        login.findViewById(R.id.send_identify_code).performClick();
        // The code is read from the server as soon as it has one for this phone, so no toast is
        // awaited.
        waitFor("sms code", () -> server.smsCode(phone) != null);
        ((EditText) login.findViewById(R.id.identify_code)).setText(server.smsCode(phone));
        login.findViewById(R.id.login).performClick();
        // Returns only once the account service reports a login. Otherwise waitFor throws after
        // its 200 tries.
        waitFor("login", () -> account().isLogin());
    }
}

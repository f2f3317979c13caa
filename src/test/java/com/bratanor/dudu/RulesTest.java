/*
 * Checks the rules that screens rely on, each test building its own small setup. Bean equality,
 * ResultList slicing and merging, and local epoch days are checked directly. The paged adapter
 * returns PublishSubjects from request, so the test decides when each page arrives, and an
 * AnnouncedRows observer compares the announced row changes with the real count. HTTP tests chain
 * custom interceptors onto OkHttp clients to capture headers or to fail sends. Tests that change
 * the JVM's default time zone restore it in finally.
 */
package com.bratanor.dudu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleRegistry;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.bratanor.dudu.base.api.ApiFactory;
import com.bratanor.dudu.base.application.MainApplication;
import com.bratanor.dudu.bean.Commodity;
import com.bratanor.dudu.bean.Coupon;
import com.bratanor.dudu.bean.HomeContent;
import com.bratanor.dudu.bean.ListContent;
import com.bratanor.uilib.util.DateUtil;
import com.peltara.listmodule.adapter.RecyclerViewAdapter;
import com.peltara.listmodule.entity.ResultList;
import com.peltara.listmodule.viewholder.BaseViewHolder;
import com.peltara.servicemodule.Ibean.UserGroup;
import com.peltara.servicemodule.device.UserGroupChangedMonitor;
import com.peltara.servicemodule.http.base.HttpClient;
import com.peltara.servicemodule.http.interceptor.HeaderInterceptor;
import com.peltara.servicemodule.manager.GsonManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.TimeZone;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rx.Observable;
import rx.subjects.PublishSubject;

/** The rules the screens rest on: beans, paged lists, requests, monitors and dates. */
public class RulesTest extends AppTest {

    @Test
    public void equalBeansHashAlikeAndHomeSelectionsKeepTheirLinks() {
        Commodity commodity = new Commodity();
        commodity.setId(1001);
        Commodity same = new Commodity();
        same.setId(1001);
        // Two beans with equal ids and default fields must be equal with equal hashes, or the set
        // would hold two entries.
        assertEquals(1, new HashSet<>(Arrays.asList(commodity, same)).size());
        Coupon coupon = new Coupon();
        coupon.setId(7);
        Coupon sameCoupon = new Coupon();
        sameCoupon.setId(7);
        assertEquals(1, new HashSet<>(Arrays.asList(coupon, sameCoupon)).size());

        // The selection's link has to come through Gson parsing unchanged, query part included.
        HomeContent home = GsonManager.instance().fromJson(
                "{\"selections\":[{\"id\":3,\"title\":\"精选\",\"url\":\"baby://tab?tabId=25\"}]}", HomeContent.class);
        assertEquals("baby://tab?tabId=25", home.getSelections()[0].getUrl());
    }

    @Test
    public void pagedListAnnouncesEveryRowChange() {
        // Each request call adds one subject, so index 0 answers the first reset, 1 the next page
        // and 2 the refresh.
        List<PublishSubject<ResultList<String>>> requests = new ArrayList<>();
        RecyclerViewAdapter<String> adapter = new RecyclerViewAdapter<String>() {
            @Override
            protected Observable<ResultList<String>> request(int nextPage) {
                requests.add(PublishSubject.create());
                return requests.get(requests.size() - 1);
            }

            @Override
            protected BaseViewHolder onCreateItemViewHolder(Context context, ViewGroup parent, int viewType) {
                // The test never creates holders and binds with a null holder, so none is built.
                return null;
            }

            @Override
            protected void onBindItemViewHolder(BaseViewHolder holder, int position) {
            }
        };
        // Registered before the first reset, starting from the adapter's count at that moment.
        AnnouncedRows rows = new AnnouncedRows(adapter);

        adapter.reset(false);
        // A first page with items "a" and "b", not the last one, whose next index is 2.
        requests.get(0).onNext(page(false, 2, "a", "b"));
        rows.check();
        // Binding the loading row asks for the next page, as when it scrolls into view.
        adapter.onBindViewHolder(null, adapter.getItemCount() - 1);
        // The last page, with three more items. The announced rows must still add up whatever the
        // adapter does with its loading row.
        requests.get(1).onNext(page(true, 5, "c", "d", "e"));
        rows.check();
        // A refresh whose first page is empty but not the last.
        adapter.reset(false);
        // A page with no items that is not the last, after a reset that throws away the rows
        // loaded before.
        requests.get(2).onNext(page(false, 3));
        rows.check();
    }

    @Test
    public void resultListsKeepTheirLastItemAndElementType() {
        ListContent[] items = {new ListContent(), new ListContent(), new ListContent()};
        ResultList<ListContent> page = new ResultList.Builder<>(items).build();
        // subList(1, 9) on three items must stop at the end of the list and give items 1 and 2.
        assertEquals(Arrays.asList(items[1], items[2]), Arrays.asList(page.subList(1, 9).getList()));

        // Assigning to ListContent[] checks the merged array's runtime type, since an Object[]
        // would fail the cast. Merging a page with itself keeps duplicates, so 3 + 3 gives 6.
        ListContent[] merged = ResultList.mergeList(page, page).getList();
        assertEquals(6, merged.length);
    }

    @Test
    public void userGroupMonitorStopsWithItsLifecycle() {
        Context app = RuntimeEnvironment.getApplication();
        // The one-element array lets the owner lambda return the registry that is still being
        // built.
        LifecycleRegistry[] registry = new LifecycleRegistry[1];
        registry[0] = new LifecycleRegistry(() -> registry[0]);
        registry[0].handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        List<UserGroup> heard = new ArrayList<>();
        UserGroupChangedMonitor.watch(app, registry[0], heard::add);

        UserGroupChangedMonitor.notifyUserGroupChanged(app, UserGroup.Male);
        // The group is changed while the lifecycle is created, so Male must be heard.
        idle(0);
        // After ON_DESTROY the change to Female must no longer reach the listener.
        registry[0].handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        UserGroupChangedMonitor.notifyUserGroupChanged(app, UserGroup.Female);
        idle(0);
        assertEquals(Arrays.asList(UserGroup.Male), heard);
    }

    @Test
    public void requestsCarryEveryHeaderAndAreSentOnce() throws IOException {
        String baseUrl = MainApplication.instance().debugService().apiBaseUrl();
        // Headers made without a token (nobody logged in) still carry the app's version and device.
        Request[] sent = new Request[1];
        // Interceptors run in the order added, so the recording one sees the request after
        // HeaderInterceptor has added its headers. It answers 200 itself, so nothing goes over the
        // network.
        new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor(null, MainApplication.instance().deviceService()))
                .addInterceptor(chain -> {
                    sent[0] = chain.request();
                    return new Response.Builder().request(sent[0]).protocol(Protocol.HTTP_1_1).code(200)
                            .message("OK").body(ResponseBody.create(null, "")).build();
                }).build().newCall(new Request.Builder().url(baseUrl + "pf/channels").build()).execute();
        assertEquals(MainApplication.instance().deviceService().versionCodeStr(), sent[0].header("x-app-version"));
        assertNotNull(sent[0].header("x-device-id"));

        // A signed POST through the app's client whose connection fails is not sent again unsigned.
        ApiFactory.instance().config();
        OkHttpClient client = HttpClient.get(RuntimeEnvironment.getApplication(), null, false);
        int[] sends = new int[1];
        // newBuilder keeps the app client's own interceptors, and this one is added after them. It
        // counts each request that gets this far, then fails it.
        OkHttpClient failing = client.newBuilder().addInterceptor(chain -> {
            sends[0]++;
            throw new IOException("connection reset");
        }).build();
        try {
            failing.newCall(new Request.Builder().url(baseUrl + "favorites")
                    .post(new FormBody.Builder().add("tid", "1001").build()).build()).execute();
            fail("the failure reaches the caller");
        } catch (IOException expected) {
            // Exactly one send: no interceptor ahead of the failing one tried the request again
            // after the IOException.
            assertEquals(1, sends[0]);
        }
    }

    @Test
    public void daysSinceEpochCountLocalDaysInSummerTime() {
        // The default zone is JVM-wide, so it is saved here and restored in finally for later
        // tests.
        TimeZone saved = TimeZone.getDefault();
        // 1 January 1970 was standard time in both; one of them keeps summer time today.
        TimeZone zone = TimeZone.getTimeZone("Europe/Berlin");
        // Whichever zone is in summer time now is used, so the current offset differs from the one
        // in 1970.
        if (!zone.inDaylightTime(new Date())) {
            zone = TimeZone.getTimeZone("Australia/Sydney");
        }
        try {
            TimeZone.setDefault(zone);
            // For example, at 00:30 in Berlin in summer it is still 22:30 UTC on the day before,
            // so counting days from UTC milliseconds would be one lower than the local epoch day.
            assertEquals(LocalDate.now(zone.toZoneId()).toEpochDay(), DateUtil.getDate());
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    @SuppressWarnings("unchecked")
    private static ResultList<String> page(boolean isEnd, int nextIndex, String... items) {
        // A generic varargs array built into a ResultList needs the unchecked suppression.
        return new ResultList.Builder<>(items).isEnd(isEnd).nextIndex(nextIndex).build();
    }

    /** The row count that the adapter's announcements add up to; a full change counts anew. */
    private static class AnnouncedRows extends RecyclerView.AdapterDataObserver {
        private final RecyclerView.Adapter<?> adapter;
        /**
         * A running total: the starting count plus announced inserts minus announced removals.
         */
        private int rows;
        /**
         * Set by onChanged, because a full change does not say how many rows it added or removed.
         */
        private boolean changed;

        AnnouncedRows(RecyclerView.Adapter<?> adapter) {
            this.adapter = adapter;
            rows = adapter.getItemCount();
            adapter.registerAdapterDataObserver(this);
        }

        @Override
        public void onChanged() {
            changed = true;
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            rows += itemCount;
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            rows -= itemCount;
        }

        void check() {
            if (changed) {
                // After a full change the total restarts from the real count, since there is
                // nothing to add up.
                rows = adapter.getItemCount();
                changed = false;
            }
            assertEquals(rows, adapter.getItemCount());
        }
    }
}

package com.bratanor.dudu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratanor.dudu.base.api.ApiFactory;
import com.bratanor.dudu.base.application.MainApplication;
import com.bratanor.dudu.ui.search.SearchActivity;
import com.bratanor.dudu.ui.search.SearchBar;
import com.bratanor.dudu.ui.search.SearchResultActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class SearchTest extends AppTest {
    @Test
    public void searchPageShowsServerHotWords() {
        SearchActivity search = openSearch().get();
        ViewGroup hotWords = search.findViewById(R.id.hotwords_gridlayout);
        // Exactly eight hot words are expected before the texts are read.
        waitFor("hot words", () -> hotWords.getChildCount() == 8);
        assertEquals("宝宝", ((TextView) hotWords.getChildAt(0)).getText().toString());
        assertEquals("保温杯", ((TextView) hotWords.getChildAt(7)).getText().toString());
        // highlighted words (宝宝) look different from plain ones (坚果)
        assertNotEquals(((TextView) hotWords.getChildAt(2)).getCurrentTextColor(), ((TextView) hotWords.getChildAt(0)).getCurrentTextColor());
        // Tapping a hot word starts an activity with that word as its "keyword" extra.
        hotWords.getChildAt(1).performClick();
        assertEquals("纸尿裤", nextStarted(search).getStringExtra("keyword"));
    }

    @Test
    public void searchStoresWordFirstInHistoryAndOpensResults() {
        ActivityController<SearchActivity> controller = openSearch();
        assertEquals("零食", search(controller, "零食"));
        assertEquals("坚果", search(controller, "坚果"));
        // The first word is searched again. It moves to the front instead of being added twice, so
        // three searches leave two entries.
        assertEquals("零食", search(controller, "零食"));
        ViewGroup history = controller.get().findViewById(R.id.history_gridlayout);
        assertEquals(2, history.getChildCount());
        assertEquals("零食", ((TextView) history.getChildAt(0)).getText().toString());
        assertEquals("坚果", ((TextView) history.getChildAt(1)).getText().toString());
    }

    @Test
    public void resultsShowSectionOneAndItsNextPageAfterScrolling() {
        SearchResultActivity results = openResults("宝宝");
        assertEquals("宝宝", ((TextView) results.findViewById(R.id.toolbar_search)).getText().toString());
        waitFor("first page", () -> findText(results, "宝宝儿童每日坚果") != null);
        RecyclerView list = results.findViewById(R.id.recycler_view);
        // Scrolling to the last row, where the list asks for more, triggers loading the second
        // page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor("second page", () -> list.getAdapter().getItemCount() > 9);
        // A RecyclerView only has views for rows near the visible range, so position 8 is brought
        // into view before its text is looked for.
        list.scrollToPosition(8);
        waitFor("first row of the second page", () -> findText(results, "夜用纸尿裤") != null);
    }

    @Test
    public void sectionTwoShowsItsNoteOnlyBelowRowsOfSectionOne() {
        SearchResultActivity few = openResults("坚果");
        waitFor("section two alone", () -> findText(few, "每日坚果混合果仁") != null);
        // The note must be absent when section two has no rows of section one above it.
        assertNull(findText(few, "还有更多优惠券"));
        SearchResultActivity many = openResults("宝宝");
        RecyclerView list = many.findViewById(R.id.recycler_view);
        waitFor("note below section one", () -> {
            // The scroll is repeated on every check, because each page that loads pushes the end
            // of the list further down.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return findText(many, "还有更多优惠券") != null;
        });
        waitFor("section two", () -> findText(many, "儿童奶酪棒") != null);
    }

    @Test
    public void wordWithoutMatchesShowsEmptyPage() {
        SearchResultActivity results = openResults("火箭");
        waitFor("empty page", () -> findText(results, "没有找到相关结果") != null);
        assertNotNull(findText(results, "试试其他搜索词"));
    }

    @Test
    public void emptyBoxSearchesWithHint() {
        // The config is fetched and stored first, because the empty-box search takes its word from
        // it.
        ApiFactory.instance().config().subscribe(MainApplication.instance().configService()::update);
        waitFor("config", () -> MainApplication.instance().configService().config() != null);
        // An empty box searches with the configured hint as the keyword.
        assertEquals("纸尿裤", search(openSearch(), ""));
    }

    @Test
    public void clearingHistoryAfterConfirmingEmptiesIt() {
        ActivityController<SearchActivity> controller = openSearch();
        search(controller, "坚果");
        View historyLayout = controller.get().findViewById(R.id.history_layout);
        controller.get().findViewById(R.id.remove_history_iv).performClick();
        // The latest dialog is the confirmation opened by the remove icon.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(findText(dialog.getWindow().getDecorView(), "确定要删除搜索历史记录么？"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals(View.GONE, historyLayout.getVisibility());
        // Pause and resume must not bring the cleared history back.
        controller.pause().resume();
        assertEquals(View.GONE, historyLayout.getVisibility());
    }

    /** Opens the search page with the intent the home search box sends. */
    private ActivityController<SearchActivity> openSearch() {
        // This activity is only built, not set up: it just records the intent that start() sends.
        Activity home = Robolectric.buildActivity(Activity.class).get();
        SearchActivity.start(home);
        Intent intent = shadowOf(home).getNextStartedActivity();
        return launch(SearchActivity.class, intent);
    }

    private SearchResultActivity openResults(String keyword) {
        // The keyword goes into the link as it is, without encoding.
        return start(SearchResultActivity.class, link("baby://search_result?keyword=" + keyword));
    }

    /**
     * Types the word, presses the search button and comes back to the page; returns the keyword of
     * the results page it opened.
     */
    private static String search(ActivityController<SearchActivity> controller, String word) {
        SearchBar bar = controller.get().findViewById(R.id.search_bar);
        bar.getSearchEditText().setText(word);
        controller.get().findViewById(R.id.search_tv).performClick();
        Intent next = nextStarted(controller.get());
        // Every search, the empty one included, must open SearchResultActivity.
        assertEquals(SearchResultActivity.class.getName(), next.getComponent().getClassName());
        // Coming back to the page lets it show the updated history before the next search or
        // assertion.
        controller.pause().resume();
        return next.getStringExtra("keyword");
    }
}

/*
 * Runs the search entry screen: a search bar, a grid of hot words loaded from the API, and a grid
 * of past searches kept in app preferences as one "|"-joined string, newest first. When the bar
 * reports a keyword, the keyword moves to the front of the history and SearchResultActivity opens
 * for it. History is written on submit but redrawn only in onResume, so coming back from the
 * results screen shows the updated list. The listener handed to both grids only puts a keyword
 * into the bar's text and does not start a search. parseIntent and the other helpers use binding,
 * so they depend on onBindActivityView having run first.
 */
package com.bratanor.dudu.ui.search;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.bratanor.dudu.R;
import com.bratanor.dudu.base.api.ApiFactory;
import com.bratanor.dudu.base.application.MainApplication;
import com.bratanor.dudu.base.ui.ToolbarActivity;
import com.bratanor.dudu.databinding.ActivitySearchBinding;
import com.bratanor.uilib.bean.StatisticRefer;

import java.util.ArrayList;
import java.util.Arrays;

public class SearchActivity extends ToolbarActivity {
    /**
     * An empty string under this key means no history; both readers below treat it that way.
     */
    private static String SEARCH_TEXT_HISTORY_KEY = "SEARCH_TEXT_HISTORY_KEY";
    private static String EXTRA_PARAMS_SEARCH_TEXT = "EXTRA_PARAMS_SEARCH_TEXT";
    private ActivitySearchBinding binding;

    public static void start(Context context) {
        start(context, "");
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing SearchActivity in the
     * task, so returning from results to edit the query does not stack search screens. When the
     * existing instance is reused, the text arrives through onNewIntent.
     */
    public static void start(Context context, String searchText) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra(EXTRA_PARAMS_SEARCH_TEXT, searchText);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance must show the new text, not the text it was first started with.
        parseIntent(intent);
    }

    /**
     * A missing extra gives null, which clears the bar, and SearchBar skips moving the cursor for
     * empty text.
     */
    private void parseIntent(Intent intent) {
        if (intent != null) {
            String searchText = intent.getStringExtra(EXTRA_PARAMS_SEARCH_TEXT);
            binding.searchBar.setSearchText(searchText);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_search;
    }

    @Override
    protected void onBindActivityView(View view) {
        super.onBindActivityView(view);
        binding = DataBindingUtil.bind(view);
        binding.historyGridlayout.setMaxLines(3);
        binding.removeHistoryIv.setOnClickListener(v -> new AlertDialog.Builder(SearchActivity.this)
                .setMessage("确定要删除搜索历史记录么？")
                .setPositiveButton("删除", (dialog, which) -> {
                    // Storing "" rather than removing the key is enough, because an empty value
                    // reads as no history.
                    MainApplication.instance().preferences().edit().putString(SEARCH_TEXT_HISTORY_KEY, "").apply();
                    binding.historyGridlayout.setHotWords((String[]) null, "history_search", null);
                    binding.historyLayout.setVisibility(View.GONE);
                })
                .setNegativeButton("算了", null).show());
        // keyWord is the typed text, or the hint when the field is empty, so a search on the hint
        // is also saved to history.
        binding.searchBar.setOnSearchListener(keyWord -> {
            addHistoryList(keyWord);
            SearchResultActivity.start(SearchActivity.this,
                    keyWord, new StatisticRefer.Builder(mRefer).referId("search").build());
        });
        // SearchBar.setSearchHint ignores null, so a config whose search word is null leaves the
        // bar's earlier hint in place.
        if (MainApplication.instance().configService().config() != null) {
            binding.searchBar.setSearchHint(MainApplication.instance().configService().config().getSearchWord());
        } else {
            binding.searchBar.setSearchHint(getResources().getString(R.string.search_hint));
        }
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        parseIntent(getIntent());
        // Set after parseIntent and before getHotWords; getHistory runs later in onResume, so both
        // grids receive a non-null listener.
        mKeywordChangeListener = keyword -> binding.searchBar.setSearchText(keyword);
        MainApplication.instance().statisticService().trackBusinessEvent("page_view",
                Pair.create("page", "search"));
        getHotWords();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getHistory();
    }

    private void getHotWords() {
        // Errors are swallowed, so a failed request just leaves the hot-word grid empty.
        addSubscription(ApiFactory.instance().getHotwordsV2()
                .subscribe(hotwordResult -> binding.hotwordsGridlayout.setHotWords(
                        hotwordResult.getHotWords(), "hot_search", mKeywordChangeListener),
                        throwable -> {
                        }));
    }

    private void getHistory() {
        final String listString = MainApplication.instance().preferences().getString(SEARCH_TEXT_HISTORY_KEY, "");
        if (TextUtils.isEmpty(listString)) {
            binding.historyLayout.setVisibility(View.GONE);
        } else {
            final String[] words = listString.split("\\|");
            binding.historyGridlayout.setHotWords(words, "history_search", mKeywordChangeListener);
            binding.historyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Moves the keyword to the front, removes any older copy, and keeps at most 30 entries.
     * Example: stored "b|a", searching "a" gives [b, a], then [b], then [a, b], saved as "a|b".
     * With 30 stored and a new word, the list holds 31 and the loop drops the oldest. Empty text
     * is ignored.
     */
    private void addHistoryList(String searchText) {
        if (!TextUtils.isEmpty(searchText)) {
            final String[] historyArray = getHistoryList();
            final ArrayList<String> newHistoryList = new ArrayList<>(Arrays.asList(historyArray));
            // Each save removes duplicates, so the list holds at most one copy and remove drops
            // that one.
            if (newHistoryList.contains(searchText)) {
                newHistoryList.remove(searchText);
            }
            newHistoryList.add(0, searchText);
            final StringBuilder result = new StringBuilder();
            for (int i = 0; i < newHistoryList.size() && i < 30; i++) {
                final String item = newHistoryList.get(i);
                result.append(item).append("|");
            }
            // Removes the trailing "|"; the list always holds at least the new keyword here, so
            // the builder is never empty.
            result.deleteCharAt(result.length() - 1);
            MainApplication.instance().preferences().edit().putString(SEARCH_TEXT_HISTORY_KEY, result.toString()).apply();
        }
    }

    /**
     * Returns an empty array for no history, so the ArrayList built from it starts empty.
     */
    private String[] getHistoryList() {
        final String listString = MainApplication.instance().preferences().getString(SEARCH_TEXT_HISTORY_KEY, "");
        if (TextUtils.isEmpty(listString)) {
            return new String[0];
        } else {
            return listString.split("\\|");
        }
    }

    private OnSearchKeywordChangeListener mKeywordChangeListener;

    public interface OnSearchKeywordChangeListener {
        void keywordChange(String keyword);
    }

}

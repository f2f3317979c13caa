/*
 * Hosts a SearchResultFragment for one keyword and shows that keyword in a toolbar search field.
 * Tapping the field reopens SearchActivity with the keyword for editing. The keyword and the
 * StatisticRefer arrive as intent extras.
 */
package com.bratanor.dudu.ui.search;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.bratanor.dudu.R;
import com.bratanor.dudu.base.ui.ToolbarActivity;
import com.bratanor.dudu.databinding.ActivitySearchResultLayoutBinding;
import com.bratanor.uilib.bean.StatisticRefer;
import com.bratanor.uilib.util.CommonUtil;

public class SearchResultActivity extends ToolbarActivity {

    private ActivitySearchResultLayoutBinding binding;

    /**
     * The caller's refer object is given the keyword before it is put into the intent.
     */
    public static void start(Context context, String keyWord, StatisticRefer refer) {
        refer.setKeyword(keyWord);
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra("keyword", keyWord);
        intent.putExtra("refer", refer);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        String keyWord = CommonUtil.getIntentExtraString(getIntent(), "keyword");
        // Only on first creation: after recreation the fragment manager restores the results.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(
                    R.id.container, SearchResultFragment.of(keyWord, mRefer)
            ).commit();
        }
        // binding is assigned in onBindActivityView, which this line relies on having run.
        binding.toolbarSearch.setText(keyWord);
        // Goes through SearchActivity.start, so its clear-top flag closes this screen and returns
        // to the existing search screen.
        binding.toolbarSearch.setOnClickListener(v -> SearchActivity.start(SearchResultActivity.this, keyWord));
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_search_result_layout;
    }

    @Override
    protected void onBindActivityView(View view) {
        super.onBindActivityView(view);
        binding = DataBindingUtil.bind(view);
    }
}

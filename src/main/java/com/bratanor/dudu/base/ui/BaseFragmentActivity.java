package com.bratanor.dudu.base.ui;

import android.os.Bundle;

import com.bratanor.dudu.R;
import com.bratanor.dudu.ui.search.SearchActivity;

public abstract class BaseFragmentActivity extends ToolbarActivity {
    @Override protected int getLayoutResource() {
        return R.layout.activity_fragment;
    }

    @Override protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        // Only on first creation: after recreation the fragment manager restores the fragment
        // with its saved state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, getFragment()).commit();
        }
        findViewById(R.id.toolbar_search).setOnClickListener((v)->SearchActivity.start(this));
    }

    protected abstract BaseFragment getFragment();
}

/*
 * Shows a loading layout on top of the activity by adding this fragment into android.R.id.content,
 * above the views already there. showSelf adds it only when no fragment has the class-name tag.
 * disMissSelf removes whatever fragment carries that tag, so the two calls pair up through it.
 */
package com.bratanor.uilib.widget;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratanor.uilib.databinding.PageLoadingViewBinding;

public class PageLoadingView extends Fragment {
    public static void showSelf(FragmentManager fragmentManager) {
        if (fragmentManager.findFragmentByTag(PageLoadingView.class.getName()) == null) {
            PageLoadingView pageLoadingView = new PageLoadingView();
            fragmentManager
                    .beginTransaction()
                    .add(android.R.id.content, pageLoadingView, PageLoadingView.class.getName())
                    .commitAllowingStateLoss();
        }
    }

    public static void disMissSelf(FragmentManager fragmentManager) {
        PageLoadingView pageLoadingView = (PageLoadingView) fragmentManager.findFragmentByTag(PageLoadingView.class.getName());
        if (pageLoadingView != null) {
            fragmentManager.beginTransaction()
                    .remove(pageLoadingView)
                    .commitAllowingStateLoss();
        }
    }

    PageLoadingViewBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = PageLoadingViewBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }
}

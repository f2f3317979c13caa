/*
 * Base for home fragments that must live inside HomeActivity. Attaching checks the host and throws
 * otherwise, which is what lets getDrawerLayout cast the activity without a check.
 */
package com.bratanor.dudu.ui.home.fragment;

import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.util.AndroidRuntimeException;

import com.bratanor.dudu.base.ui.BaseFragment;
import com.bratanor.dudu.ui.home.HomeActivity;

public abstract class HomeBaseFragment extends BaseFragment {

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(getActivity() instanceof HomeActivity))
            throw new AndroidRuntimeException("only works in" + HomeActivity.class.getName());
    }

    protected final DrawerLayout getDrawerLayout() {
        return ((HomeActivity) getActivity()).getDrawerLayout();
    }
}

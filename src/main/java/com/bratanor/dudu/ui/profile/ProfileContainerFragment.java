/*
 * Fragment whose only content is the profile container layout; it adds no behaviour of its own.
 */
package com.bratanor.dudu.ui.profile;

import com.bratanor.dudu.R;
import com.bratanor.dudu.base.ui.BaseFragment;

public class ProfileContainerFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_profile_container;
    }
}

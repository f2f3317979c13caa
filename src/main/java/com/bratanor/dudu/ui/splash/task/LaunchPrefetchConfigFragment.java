package com.bratanor.dudu.ui.splash.task;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.bratanor.dudu.base.api.ApiFactory;
import com.bratanor.dudu.base.application.MainApplication;

/**
 * Launch task that fetches the remote config and stores it. It is marked done on failure as well
 * as success.
 */
public class LaunchPrefetchConfigFragment extends LaunchTaskFragment {
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ApiFactory.instance().config().subscribe(config -> {
            MainApplication.instance().configService().update(config);
            markTaskDone();
        }, throwable -> markTaskDone());
    }
}

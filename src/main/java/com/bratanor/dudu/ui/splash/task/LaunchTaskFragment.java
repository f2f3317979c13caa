/*
 * Base for splash tasks: a fragment that must be hosted by SplashActivity, records when its work
 * is done and asks the activity to re-check all tasks. A subclass starts its work and calls
 * markTaskDone. If the subclass returns a positive taskTimeout, the main-looper handler also runs
 * markTaskDone after that many milliseconds, and an earlier markTaskDone cancels that pending run.
 */
package com.bratanor.dudu.ui.splash.task;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.bratanor.dudu.base.application.MainApplication;
import com.bratanor.dudu.ui.splash.SplashActivity;

public abstract class LaunchTaskFragment extends Fragment {
    private boolean isTaskDone;
    private SplashActivity launchActivity;
    private Runnable taskDoneRunnable = () -> markTaskDone();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host throws at attach time, since markTaskDone needs the SplashActivity
        // reference stored below.
        if (!(getActivity() instanceof SplashActivity)) {
            throw new RuntimeException(String.format("非法宿主activity:%s,必须为%s", getActivity().getClass().getName(), SplashActivity.class.getName()));
        }
        launchActivity = (SplashActivity) getActivity();
        if (taskTimeout() > 0) {
            MainApplication.instance().mainLooperHandler().postDelayed(taskDoneRunnable, taskTimeout());
        }
    }

    public final boolean isTaskDone() {
        return isTaskDone;
    }

    protected final void markTaskDone() {
        MainApplication.instance().mainLooperHandler().removeCallbacks(taskDoneRunnable);
        isTaskDone = true;
        // A task that finishes after it left the splash (the user left it) reports to no one.
        if (isAdded()) {
            launchActivity.checkTaskStatus();
        }
    }

    /**
     * Zero or less means no timeout is posted in onAttach.
     */
    protected long taskTimeout() {
        return 0;
    }
}

/*
 * Shows at most one of three startup dialogs, trying them in a fixed order. showHomeDialogs queues
 * three Runnables and runs the first. Each one reports through the shared OnDialogShowListener
 * whether it displayed something, and the listener then either clears the queue or runs the next
 * entry.
 */
package com.bratanor.dudu.manager;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.bratanor.dudu.ui.home.fragment.HomeGuideBabyWechatFragment;
import com.bratanor.dudu.ui.home.fragment.HomeGuideFragment;

import java.util.LinkedList;
import java.util.Queue;

public class HomeDialogManager {

    private Context mContext;

    private FragmentManager mFragmentManager;

    private OnDialogShowListener onDialogShowListener;

    /**
     * Consumed by showNextDialog; poll removes the head, so each queued entry runs at most once.
     */
    private Queue<Runnable> dialogList = new LinkedList<>();

    public static HomeDialogManager of(Context context, FragmentManager fragmentManager) {
        return new HomeDialogManager(context, fragmentManager);
    }

    private HomeDialogManager(Context context, FragmentManager fragmentManager) {
        mContext = context;
        mFragmentManager = fragmentManager;
        // Once a dialog is shown the rest are dropped; otherwise try the next one
        onDialogShowListener = isShow -> {
            if (isShow) {
                dialogList.clear();
            } else {
                showNextDialog();
            }
        };
    }

    /**
     * Calling this again before the queue empties appends another three entries behind the
     * remaining ones.
     */
    public void showHomeDialogs() {
        dialogList.add(() -> HomeGuideBabyWechatFragment.showWechatGuide(mContext, mFragmentManager, onDialogShowListener));
        dialogList.add(() -> UpdateManager.showUpdateDialog(mContext, onDialogShowListener));
        dialogList.add(() -> HomeGuideFragment.showNewGuide(mContext, mFragmentManager, onDialogShowListener));
        showNextDialog();
    }

    private void showNextDialog() {
        // An empty queue ends the chain quietly, for example after all three entries report false.
        if (dialogList.size() > 0) {
            dialogList.poll().run();
        }
    }

    private void showMarketDialog() {
    }

    public interface OnDialogShowListener {
        void show(boolean isShow);
    }
}

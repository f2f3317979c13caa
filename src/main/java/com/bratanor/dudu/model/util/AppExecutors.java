/*
 * Process-wide pair of executors reached through getInstance. diskIO runs tasks on one background
 * thread, and mainThread posts them to the main looper. The holder class builds the instance on
 * the first getInstance call, and class initialization makes that thread-safe.
 */
package com.bratanor.dudu.model.util;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Executors of the data layer. diskIO runs one task at a time in order; mainThread posts to the
 * main looper.
 */
public class AppExecutors {

    private final Executor diskIO;

    private final Executor mainThread;

    private AppExecutors() {
        // Because there is a single thread, submitted tasks run one after another in submission
        // order and never overlap.
        diskIO = Executors.newSingleThreadExecutor();
        mainThread = new MainThreadExecutor();
    }

    private static class SingletonHolder {
        private static final AppExecutors INSTANCE = new AppExecutors();
    }

    public static AppExecutors getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public Executor diskIO() {
        return diskIO;
    }

    public Executor mainThread() {
        return mainThread;
    }

    private static class MainThreadExecutor implements Executor {
        private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(@NonNull Runnable command) {
            // post only queues the task, so it runs later even when execute is called from the
            // main thread.
            mainThreadHandler.post(command);
        }
    }
}

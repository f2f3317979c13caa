/*
 * A process-wide factory that hands the Application to the ViewModels it builds. getInstance
 * creates it once, using double-checked locking. create returns a new CommodityViewModel, or
 * throws for any class it cannot satisfy.
 */
package com.bratanor.dudu.model.commodity.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

/**
 * Builds the ViewModels that need the Application.
 */
public class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * The field is volatile so that a thread which sees it non-null also sees mApplication already
     * set.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile ViewModelFactory INSTANCE;

    private final Application mApplication;

    private ViewModelFactory(Application application) {
        mApplication = application;
    }

    public static ViewModelFactory getInstance(Application application) {
        if (INSTANCE == null) {
            synchronized (ViewModelFactory.class) {
                // Only the first caller's application is kept; the argument of every later call is
                // ignored.
                if (INSTANCE == null) {
                    INSTANCE = new ViewModelFactory(application);
                }
            }
        }
        return INSTANCE;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The check passes for CommodityViewModel and for any of its supertypes, and each call
        // returns a new instance.
        if (modelClass.isAssignableFrom(CommodityViewModel.class)) {
            //noinspection unchecked
            return (T) new CommodityViewModel(mApplication);
        }
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}

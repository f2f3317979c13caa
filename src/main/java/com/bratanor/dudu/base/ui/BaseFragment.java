/*
 * Base class for fragments. It keeps the host BaseActivity from onAttach, inflates getLayoutId in
 * onCreateView and calls onBindActivityView. In onViewCreated it sets a statistic refer from the
 * "refer" argument or from a default. onCreateView and onResume are reported to a fragment
 * tracking aspect. onCreateView hands its body to the aspect's around advice as a closure, while
 * onResume notifies the aspect after the super call. getDisplay borrows the host activity's
 * Display.
 */
package com.bratanor.dudu.base.ui;

import android.arch.lifecycle.LifecycleRegistry;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltara.servicemodule.ui.Display;
import com.bratanor.uilib.bean.StatisticRefer;
import com.sensorsdata.analytics.android.runtime.FragmentAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public abstract class BaseFragment extends Fragment {
    /**
     * Static method descriptions, built once in the static initializer; each call creates its join
     * point from them.
     */
    private static JoinPoint.StaticPart onCreateViewPart = null;
    private static JoinPoint.StaticPart onResumePart = null;
    protected View rootView;
    private BaseActivity mBaseActivity;
    protected StatisticRefer mRefer;

    static {
        initJoinPoints();
    }

    // Join points used by the fragment tracking aspect
    private static void initJoinPoints() {
        Factory factory = new Factory("BaseFragment.java", BaseFragment.class);
        onCreateViewPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView", "com.bratanor.dudu.base.ui.BaseFragment",
                        "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                        "inflater:container:savedInstanceState", "", "android.view.View"), 35);
        onResumePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onResume", "com.bratanor.dudu.base.ui.BaseFragment", "", "", "", "void"), 66);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity is not a BaseActivity.
        mBaseActivity = (BaseActivity) context;
    }

    // Original onCreateView body, run through the aspect's around advice
    static final View onCreateViewBody(BaseFragment fragment, LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState, JoinPoint point) {
        // attachToRoot is false, so the container only supplies layout params and the fragment
        // manager adds the view itself.
        fragment.rootView = inflater.inflate(fragment.getLayoutId(), container, false);
        fragment.onBindActivityView(fragment.rootView);
        return fragment.rootView;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            JoinPoint point = Factory.makeJP(onCreateViewPart, this, this,
                    new Object[]{inflater, container, savedInstanceState});
            FragmentAspectj aspectj = FragmentAspectj.aspectOf();
            // Packed in the order OnCreateViewClosure.run unpacks them: fragment, inflater,
            // container, saved state, join point.
            Object[] state = {this, inflater, container, savedInstanceState, point};
            // The advice decides when to run the closure, and its result, the inflated root view,
            // is cast back to View.
            return (View) aspectj.fragmentOnCreateViewMethod(new OnCreateViewClosure(state)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setStatisRefer();
    }

    protected void onBindActivityView(View view) {
    }

    protected abstract int getLayoutId();

    protected void setTitle(String title) {
        if (getActivity() != null) {
            getActivity().setTitle(title);
        }
    }

    public void invalidateOptionsMenu() {
        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
    }

    @Override
    public void onResume() {
        try {
            JoinPoint point = Factory.makeJP(onResumePart, this, this);
            try {
                super.onResume();
            } finally {
                // The aspect is notified in finally, even when super.onResume throws.
                FragmentAspectj.aspectOf().onResumeMethod(point);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public BaseActivity getBaseActivity() {
        return mBaseActivity;
    }

    private void setStatisRefer() {
        if (getArguments() != null) {
            // A clone of the argument is kept rather than the instance held in the arguments
            // Bundle.
            mRefer = getArguments().getParcelable("refer");
            if (mRefer != null) {
                mRefer = mRefer.clone();
            }
        }
        if (mRefer == null) {
            // With no arguments or no refer among them, the refer id is the literal string "null".
            mRefer = new StatisticRefer.Builder().referId("null").build();
        }
    }

    @Override
    public LifecycleRegistry getLifecycle() {
        return (LifecycleRegistry) super.getLifecycle();
    }

    /**
     * 获取显示管理
     *
     * @return display
     */
    protected Display getDisplay() {
        // Depends on onAttach having set mBaseActivity.
        return mBaseActivity.getPageDisplay();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Full-screen error page fragment laid over the activity content, with a retry button. show adds
 * at most one instance, found by its class-name tag, and disMiss removes it. The title, the
 * tracking referrer and the retry listener all come in through show. onCreateView passes its work
 * to the analytics aspect through a closure that calls onCreateView_aroundBody0 to inflate the
 * binding. onViewCreated then fills in the title and wires the retry button to the listener plus a
 * click event.
 */
package com.bratanor.dudu.widget;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltara.servicemodule.listener.RetryLoadListener;
import com.bratanor.dudu.databinding.PageErrorLayoutBinding;
import com.bratanor.uilib.UiLibApplication;
import com.bratanor.uilib.bean.StatisticRefer;
import com.sensorsdata.analytics.android.runtime.FragmentAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PageErrorView extends Fragment {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private PageErrorLayoutBinding binding;
    private RetryLoadListener retryLoadListener;

    static {
        ajc$preClinit();
    }

    /**
     * Builds the static join-point descriptor for onCreateView once, at class load; every
     * onCreateView call passes it to Factory.makeJP.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("PageErrorView.java", PageErrorView.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView", "com.bratanor.dudu.widget.PageErrorView",
                        "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                        "inflater:container:savedInstanceState", "", "android.view.View"), 53);
    }

    public static void show(FragmentManager fragmentManager, String errorTitle, RetryLoadListener listener, StatisticRefer refer) {
        // The tag lookup makes repeated calls harmless: while an instance is attached, later calls
        // are ignored along with their titles and listeners.
        if (fragmentManager.findFragmentByTag(PageErrorView.class.getName()) == null) {
            PageErrorView pageErrorView = new PageErrorView();
            Bundle bundle = new Bundle();
            bundle.putParcelable("refer", refer);
            bundle.putString("title", errorTitle);
            pageErrorView.setArguments(bundle);
            // The listener lives in a field, not in the arguments, so an instance that show did
            // not create has none, and its retry button gets no click handler.
            pageErrorView.setRetryLoadListener(listener);

            // commitAllowingStateLoss lets this run even after the activity has saved its state,
            // but the change is then not kept if that state is restored.
            fragmentManager.beginTransaction().add(android.R.id.content, pageErrorView,
                    PageErrorView.class.getName()).commitAllowingStateLoss();
        }
    }

    public static void disMiss(FragmentManager fragmentManager) {
        PageErrorView pageErrorView = (PageErrorView) fragmentManager.findFragmentByTag(PageErrorView.class.getName());
        if (pageErrorView != null) {
            fragmentManager.beginTransaction().remove(pageErrorView).commitAllowingStateLoss();
        }
    }

    /**
     * Inflates without attaching to the container, as onCreateView requires, and keeps the binding
     * for onViewCreated.
     */
    static final View onCreateView_aroundBody0(PageErrorView fragment, LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState, JoinPoint joinPoint) {
        fragment.binding = PageErrorLayoutBinding.inflate(inflater, container, false);
        return fragment.binding.getRoot();
    }

    // The body runs through the analytics fragment aspect around onCreateView
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this,
                    new Object[]{inflater, container, savedInstanceState});
            FragmentAspectj aspectj = FragmentAspectj.aspectOf();
            Object[] state = {this, inflater, container, savedInstanceState, joinPoint};
            return (View) aspectj.fragmentOnCreateViewMethod(new PageErrorView$AjcClosure1(state)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows whatever the aspect throws, checked or not, unchanged instead of wrapped.
            throw rethrow(throwable);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            String title = bundle.getString("title");
            // A missing or empty title keeps the layout's default error text.
            if (!TextUtils.isEmpty(title)) {
                binding.errorTv.setText(title);
            }

            StatisticRefer refer = bundle.getParcelable("refer");
            if (retryLoadListener != null) {
                binding.retryTv.setOnClickListener(v -> {
                    retryLoadListener.retryLoad();
                    // Tracking happens only when a referrer was passed; item_id falls back to the
                    // refer id when the item id is empty.
                    if (refer != null) {
                        UiLibApplication.instance().statisticService().trackBusinessEvent("click",
                                Pair.create("page", "error_page"),
                                Pair.create("button", "刷新"),
                                Pair.create("item_id",
                                        TextUtils.isEmpty(refer.getItemId()) ? refer.getReferId() : refer.getItemId())
                        );
                    }
                });
            }
        }
    }

    private void setRetryLoadListener(RetryLoadListener retryLoadListener) {
        this.retryLoadListener = retryLoadListener;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

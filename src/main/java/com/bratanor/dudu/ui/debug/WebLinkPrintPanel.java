/*
 * Keeps a process-wide, in-memory log of web page load starts and ends, and shows it in a debug
 * bottom sheet. The static logPageStart, logPageEnd and clear methods edit one shared list. show
 * opens a new panel, and its view creation passes through the FragmentAspectj advice before
 * onCreateViewBody inflates one row per log entry. Rows reflect the list as it stood when the view
 * was built, so entries logged later appear only when the panel is shown again.
 */
package com.bratanor.dudu.ui.debug;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratanor.dudu.R;
import com.bratanor.dudu.databinding.DebugWebLinkPrintItemBinding;
import com.bratanor.dudu.databinding.DebugWebLinkPrintPanelBinding;
import com.sensorsdata.analytics.android.runtime.FragmentAspectj;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class WebLinkPrintPanel extends BottomSheetDialogFragment {
    /**
     * One immutable log row: the page URL, a state of "load_start" or "load_end" as written by the
     * log methods, and the wall-clock time in milliseconds.
     */
    public static class WebLinkLog {
        public final String url;
        public final String state;
        public final long time;

        WebLinkLog(String url, String state, long time) {
            this.url = url;
            this.state = state;
            this.time = time;
        }
    }

    /**
     * Static so entries outlive any one panel instance; entries are appended in call order and
     * kept until clear is called.
     */
    private static final ArrayList<WebLinkLog> webLinkLogList = new ArrayList<>();

    private DebugWebLinkPrintPanelBinding binding;

    public WebLinkPrintPanel() {
    }

    /**
     * Creates a fresh panel on each call, tags the fragment with the class name, and returns it to
     * the caller.
     */
    public static WebLinkPrintPanel show(FragmentManager fragmentManager) {
        WebLinkPrintPanel panel = new WebLinkPrintPanel();
        panel.show(fragmentManager, WebLinkPrintPanel.class.getName());
        return panel;
    }

    // View creation is routed through the FragmentAspectj advice, which invokes onCreateViewBody via the closure
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            // The argument array holds the three parameters in declaration order, matching the
            // signature recorded in onCreateViewJoinPoint.
            JoinPoint joinPoint = Factory.makeJP(onCreateViewJoinPoint, this, this, new Object[]{inflater, container, savedInstanceState});
            // The closure's state order (panel, inflater, container, bundle, join point) must
            // match the casts in WebLinkPrintPanelClosure.run.
            return (View) FragmentAspectj.aspectOf().fragmentOnCreateViewMethod(new WebLinkPrintPanelClosure(new Object[]{this, inflater, container, savedInstanceState, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow lets any throwable escape unchanged, checked or not, without wrapping it.
            throw rethrow(throwable);
        }
    }

    static final View onCreateViewBody(WebLinkPrintPanel webLinkPrintPanel, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, JoinPoint joinPoint) {
        // Inflated against container without attaching, because the dialog fragment adds the
        // returned root itself.
        webLinkPrintPanel.binding = DataBindingUtil.inflate(inflater, R.layout.debug_web_link_print_panel, container, false);

        for (WebLinkLog log : WebLinkPrintPanel.webLinkLogList) {
            // The panel root is passed only so each row gets layout params; the row is then added
            // to contentLayout, one per entry in list order.
            DebugWebLinkPrintItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.debug_web_link_print_item, (ViewGroup) webLinkPrintPanel.binding.getRoot(), false);
            binding.setWebLinkLog(log);
            webLinkPrintPanel.binding.contentLayout.addView(binding.getRoot());
        }

        return webLinkPrintPanel.binding.getRoot();
    }


    public static void logPageStart(String url) {
        webLinkLogList.add(new WebLinkLog(url, "load_start", System.currentTimeMillis()));
    }

    public static void logPageEnd(String url) {
        webLinkLogList.add(new WebLinkLog(url, "load_end", System.currentTimeMillis()));
    }

    public static void clear() {
        webLinkLogList.clear();
    }

    /**
     * The generic T lets a checked exception be thrown without Java's checked-exception rules
     * rejecting it. The RuntimeException return type lets callers write throw rethrow(...), so the
     * calling method still ends in a throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Runs at class load, before any onCreateView call can need the static join point.
        initJoinPoints();
    }

    /**
     * This field has no initializer, so the value assigned by the earlier static block is kept.
     */
    private static JoinPoint.StaticPart onCreateViewJoinPoint;

    private static void initJoinPoints() {
        Factory factory = new Factory("WebLinkPrintPanel.java", WebLinkPrintPanel.class);
        onCreateViewJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateView", "com.bratanor.dudu.ui.debug.WebLinkPrintPanel", "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle", "inflater:container:savedInstanceState", "", "android.view.View"), 37);
    }
}

/*
 * Adapts the aspect's around-closure to WebLinkPrintPanel.onCreateViewBody by unpacking the five
 * values captured in state.
 */
package com.bratanor.dudu.ui.debug;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WebLinkPrintPanelClosure extends AroundClosure {
    public WebLinkPrintPanelClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // run ignores args and uses the captured state instead; indexes 0 to 4 must match the
        // array built in WebLinkPrintPanel.onCreateView.
        Object[] state = this.state;
        return WebLinkPrintPanel.onCreateViewBody((WebLinkPrintPanel) state[0], (LayoutInflater) state[1], (ViewGroup) state[2], (Bundle) state[3], (JoinPoint) state[4]);
    }
}

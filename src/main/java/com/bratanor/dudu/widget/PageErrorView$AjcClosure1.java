/*
 * Closure handed to the analytics aspect around PageErrorView.onCreateView. When the aspect calls
 * run, it unpacks the saved state, calls the real body and returns its view.
 */
package com.bratanor.dudu.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PageErrorView$AjcClosure1 extends AroundClosure {

    public PageErrorView$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Reads the state array given at construction, not the run argument; its slot order must
        // match the array built in PageErrorView.onCreateView.
        Object[] state = this.state;
        PageErrorView fragment = (PageErrorView) state[0];
        LayoutInflater inflater = (LayoutInflater) state[1];
        ViewGroup container = (ViewGroup) state[2];
        Bundle savedInstanceState = (Bundle) state[3];
        JoinPoint joinPoint = (JoinPoint) state[4];

        return PageErrorView.onCreateView_aroundBody0(fragment, inflater, container, savedInstanceState, joinPoint);
    }
}

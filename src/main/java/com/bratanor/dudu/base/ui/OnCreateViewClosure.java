/*
 * Carries the onCreateView arguments in a state array. When the around advice calls run, it
 * unpacks them by position and invokes BaseFragment's inflate-and-bind body.
 */
package com.bratanor.dudu.base.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the original BaseFragment.onCreateView body for the fragment aspect
public class OnCreateViewClosure extends AroundClosure {
    public OnCreateViewClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Ignores args and casts each slot in the order BaseFragment.onCreateView packed it.
        return BaseFragment.onCreateViewBody((BaseFragment) state[0], (LayoutInflater) state[1], (ViewGroup) state[2], (Bundle) state[3], (JoinPoint) state[4]);
    }
}

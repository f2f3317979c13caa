/*
 * Source-only int annotation limiting login-state values to four constants; Unknown (0) is the
 * fallback when no state is carried.
 */
package com.peltara.servicemodule.account.State;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({LoginState.Unknown, LoginState.Successful, LoginState.Failed, LoginState.Canceled})
public @interface LoginState {
    int Unknown = 0;
    int Successful = 1;
    int Failed = 2;
    int Canceled = 3;
}

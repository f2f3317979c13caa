/*
 * Lists the int login outcomes carried by LoginStateMonitor broadcasts, and Unknown is the
 * fallback when a broadcast has no state.
 */
package com.bratanor.dudu.ui.login;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({LoginState.Unknown, LoginState.Successful,LoginState.Failed,LoginState.Canceled})
@Retention(RetentionPolicy.SOURCE)
public @interface LoginState {
    int Unknown = 0;//未知
    int Successful = 1;//登录成功
    int Failed=2;//登录失败
    int Canceled=3;//用户取消登录
}

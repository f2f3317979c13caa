/*
 * Single-method contract that presenters implement, with start as their entry call.
 */
package com.bratanor.dudu.base.ui;

public interface BasePresenter {
    void start();
}

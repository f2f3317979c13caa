/*
 * Contract for views paired with a presenter of type T: receiving it, collecting Rx subscriptions,
 * and showing loading or error states.
 */
package com.bratanor.dudu.base.ui;

import rx.Subscription;

public interface BaseView<T> {

    void setPresenter(T presenter);

    void addViewSubscription(Subscription subscription);

    void showViewLoading();

    void dismissViewLoading();

    void showViewError(String error);
}

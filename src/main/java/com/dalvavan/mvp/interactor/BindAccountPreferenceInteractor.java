/*
 * Declares one call that passes a single preference id string with a RequestCallBack of T,
 * returning a Subscription.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

public interface BindAccountPreferenceInteractor<T> {
    Subscription bindAccountPreference(RequestCallBack<T> callBack, String accountPreferenceId);
}

/*
 * Declares one lookup keyed by a single preference id string, returning a Subscription.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

public interface PreferenceCategoryInteractor<T> {
    Subscription getPreferenceCategory(RequestCallBack<T> callBack, String preferenceId);
}

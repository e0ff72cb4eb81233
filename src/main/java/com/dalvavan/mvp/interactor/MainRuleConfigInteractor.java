/*
 * Declares one call that takes only a callback typed by T and returns a Subscription.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

public interface MainRuleConfigInteractor<T> {
    Subscription getMainRuleConfig(RequestCallBack<T> requestCallBack);
}

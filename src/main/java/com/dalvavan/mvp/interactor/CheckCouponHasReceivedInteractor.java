/*
 * Declares one check keyed by a single ticket id string, returning a Subscription the caller can
 * unsubscribe.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

public interface CheckCouponHasReceivedInteractor<T> {
    Subscription checkCouponHasReceived(RequestCallBack<T> callBack, String ticketId);
}

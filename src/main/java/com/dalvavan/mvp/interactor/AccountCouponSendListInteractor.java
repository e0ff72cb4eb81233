/*
 * Declares one request keyed by ticketId; unsubscribing the returned Subscription cancels it.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

public interface AccountCouponSendListInteractor<T> {
    Subscription getAccountCouponSendList(RequestCallBack<T> callBack, String ticketId);
}

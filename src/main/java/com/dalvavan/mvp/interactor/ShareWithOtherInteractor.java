/*
 * Declares one call that takes a RequestCallBack of T and a RequestBody named inviteCodeRb, and
 * returns a Subscription.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import okhttp3.RequestBody;
import rx.Subscription;

public interface ShareWithOtherInteractor<T> {
    Subscription shareWithOther(RequestCallBack<T> callBack, RequestBody inviteCodeRb);
}

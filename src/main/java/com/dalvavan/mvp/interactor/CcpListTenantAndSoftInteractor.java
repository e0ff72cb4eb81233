/*
 * Declares one call whose only input is the RequestCallBack of T; it returns a Subscription.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

public interface CcpListTenantAndSoftInteractor<T> {
    Subscription getCcpListTenantAndSoft(RequestCallBack<T> callBack);
}

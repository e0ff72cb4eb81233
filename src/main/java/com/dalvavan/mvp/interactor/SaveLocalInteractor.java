/*
 * Declares one call taking an id string and a boolean flag alongside the RequestCallBack of T.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

public interface SaveLocalInteractor<T> {
    Subscription saveLocal(RequestCallBack<T> callBack, String supplierInvitationId, boolean isBaseSubject);
}

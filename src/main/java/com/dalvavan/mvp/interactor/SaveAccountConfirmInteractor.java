/*
 * Declares one call taking a doc id string and a type string alongside the RequestCallBack of T.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

public interface SaveAccountConfirmInteractor<T> {
    Subscription saveAccountConfirm(RequestCallBack<T> callBack, String docId, String type);
}

/*
 * Declares one call keyed by a single doc id string, returning a Subscription.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

public interface DownloadWordInteractor<T> {
    Subscription downloadWord(RequestCallBack<T> callBack, String docId);
}

/*
 * Declares one call keyed by a single id string, returning a Subscription the caller can
 * unsubscribe.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

public interface UpdateDownloadCountInteractor<T> {
    Subscription updateDownloadCount(RequestCallBack<T> callBack, String id);
}

/*
 * Declares one call whose only input besides the callback is a url string.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

public interface TestUrlInteractor<T> {
    Subscription testUrl(RequestCallBack<T> callBack, String url);
}

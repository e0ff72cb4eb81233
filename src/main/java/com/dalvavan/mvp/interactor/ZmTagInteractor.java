/*
 * Contract for fetching tags of an integer type through a callback.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

public interface ZmTagInteractor<T> {
    Subscription getZmTag(RequestCallBack<T> callBack, int type);
}

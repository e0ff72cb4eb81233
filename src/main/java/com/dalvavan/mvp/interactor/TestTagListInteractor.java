package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

/**
 * page is passed as a String, not a number, so callers format it themselves.
 */
public interface TestTagListInteractor<T> {
    Subscription getTestTagList(RequestCallBack<T> callBack, String type);
}

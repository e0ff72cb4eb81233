package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

/**
 * Declares queryUserHeadImage, which takes only a callback typed by T and returns a Subscription.
 */
public interface QueryUserHeadImageInteractor<T> {
    Subscription queryUserHeadImage(RequestCallBack<T> requestCallBack);
}

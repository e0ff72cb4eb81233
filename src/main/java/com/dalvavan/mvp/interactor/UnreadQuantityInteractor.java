/*
 * Fetches an unread quantity with no arguments; the callback receives it.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

public interface UnreadQuantityInteractor<T> {
    Subscription unreadQuantity(RequestCallBack<T> callBack);
}

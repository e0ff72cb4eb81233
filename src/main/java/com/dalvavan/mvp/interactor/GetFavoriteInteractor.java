/*
 * Declares one lookup taking a single ids string alongside the RequestCallBack of T.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

public interface GetFavoriteInteractor<T> {
    Subscription getFavorite(RequestCallBack<T> callBack, String ids);
}

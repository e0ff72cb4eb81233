/*
 * Declares a save that takes a full RequestBody and a delete that needs only a business id string,
 * each returning its own Subscription.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import okhttp3.RequestBody;
import rx.Subscription;

public interface FavoriteInteractor<T> {
    Subscription saveFavorite(RequestCallBack<T> callBack, RequestBody body);
    Subscription deleteFavorite(RequestCallBack<T> callBack, String businessId);
}

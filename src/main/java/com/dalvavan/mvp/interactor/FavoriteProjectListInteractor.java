package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

public interface FavoriteProjectListInteractor<T> {
    /**
     * pioneerId and supplierId are Strings, so swapping them still compiles.
     */
    Subscription getFavoriteProjectList(RequestCallBack<T> requestCallBack, String pioneerId, String supplierId);
}

package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

public interface FavoriteProjectListInteractor<T> {
    /**
     * pageNum and pageSize are Strings, so numbers are formatted before calling.
     */
    Subscription getFavoriteProjectList(RequestCallBack<T> requestCallBack, String pageNum, String pageSize);
}

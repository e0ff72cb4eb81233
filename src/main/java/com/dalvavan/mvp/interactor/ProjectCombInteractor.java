package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

public interface ProjectCombInteractor<T> {
    /**
     * pageNo and pageSize are Strings, so swapping them still compiles.
     */
    Subscription getProjectComb(RequestCallBack<T> requestCallBack, String pageNo, String pageSize);
}

package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

public interface ProjectCombInteractor<T> {
    /**
     * projectId and subjectId are Strings, so swapping them still compiles.
     */
    Subscription getProjectComb(RequestCallBack<T> requestCallBack, String projectId, String subjectId);
}

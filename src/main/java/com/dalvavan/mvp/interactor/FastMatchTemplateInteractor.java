package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

public interface FastMatchTemplateInteractor<T> {
    /**
     * type is an int here, unlike the String arguments used elsewhere.
     */
    Subscription getFastMatchTemplate(RequestCallBack<T> requestCallBack, int type);
}

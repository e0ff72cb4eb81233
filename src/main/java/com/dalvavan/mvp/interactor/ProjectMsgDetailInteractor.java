/*
 * Declares getProjectMsgDetail, which takes a callback and a String id and returns a Subscription.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

public interface ProjectMsgDetailInteractor<T> {
    Subscription getProjectMsgDetail(RequestCallBack<T> requestCallBack, String id);
}

/*
 * Declares subjectFileDelete, which takes a callback and a String fileId and returns a
 * Subscription.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

public interface SubjectFileDeleteInteractor<T> {
    Subscription subjectFileDelete(RequestCallBack<T> requestCallBack, String fileId);
}

/*
 * Declares getSubjectList and shareListSubject. Both take a callback typed by T and RequestBody
 * params, and each returns a Subscription.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import okhttp3.RequestBody;

import rx.Subscription;

public interface SubjectListInteractor<T> {
    Subscription getSubjectList(RequestCallBack<T> requestCallBack, RequestBody params);
    Subscription shareListSubject(RequestCallBack<T> requestCallBack, RequestBody params);
}

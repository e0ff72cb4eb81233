/*
 * Groups six calls on subject remarks and replies. The add and update calls send an OkHttp
 * RequestBody, and the delete calls take a String id. Every call takes a RequestCallBack typed by
 * T and returns a Subscription that the caller can unsubscribe.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import okhttp3.RequestBody;

import rx.Subscription;

public interface AddSubjectRemarkInteractor<T> {
    Subscription addSubjectRemark(RequestCallBack<T> requestCallBack, RequestBody requestBody);
    Subscription addSubjectReply(RequestCallBack<T> requestCallBack, RequestBody requestBody);
    Subscription deleteSubjectReply(RequestCallBack<T> requestCallBack, String id);
    Subscription deleteSubjectRemark(RequestCallBack<T> requestCallBack, String id);
    Subscription updateSubjectRemark(RequestCallBack<T> requestCallBack, RequestBody requestBody);
    Subscription updateSubjectReply(RequestCallBack<T> requestCallBack, RequestBody requestBody);
}

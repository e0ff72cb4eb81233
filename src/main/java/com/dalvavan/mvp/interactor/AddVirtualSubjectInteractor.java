/*
 * Declares add, update and delete calls for virtual subjects, plus afterUpdateVirtualTime, each
 * returning a Subscription.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import okhttp3.RequestBody;

import rx.Subscription;

public interface AddVirtualSubjectInteractor<T>  {
    Subscription addVirtualSubject(RequestCallBack<T> requestCallBack, RequestBody requestBody);
    Subscription updateVirtualSubject(RequestCallBack<T> requestCallBack, RequestBody requestBody);
    Subscription deleteVirtualSubject(RequestCallBack<T> requestCallBack, String projectId);
    /**
     * The parameter named requestBody is a plain String here, not the OkHttp RequestBody that add
     * and update take.
     */
    Subscription afterUpdateVirtualTime(RequestCallBack<T> requestCallBack, String requestBody);

}

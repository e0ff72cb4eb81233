/*
 * Requests the subject remark list with a RequestBody; results arrive through the callback.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import okhttp3.RequestBody;

import rx.Subscription;

public interface SubjectRemarkListInteractor<T> {
    Subscription getSubjectRemarkList(RequestCallBack<T> callBack, RequestBody requestBody);
}

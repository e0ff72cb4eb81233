/*
 * Fetches a subject's WeChat owner by id; the result reaches the callback.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

public interface SubjectWeChatOwnerInteractor<T> {
    Subscription getSubjectWeChatOwner(RequestCallBack<T> callBack, String id);
}

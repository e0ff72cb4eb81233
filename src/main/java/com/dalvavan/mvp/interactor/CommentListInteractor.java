/*
 * Declares one call that sends OkHttp RequestBody params with a callback typed by T and returns a
 * Subscription.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import okhttp3.RequestBody;

import rx.Subscription;

public interface CommentListInteractor<T> {
    Subscription getCommentList(RequestCallBack<T> requestCallBack, RequestBody params);
}

/*
 * Fetches a topic list from a RequestBody; results arrive through the callback.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import okhttp3.RequestBody;

import rx.Subscription;

public interface TopicListInteractor<T> {
    Subscription getTopicList(RequestCallBack<T> callBack, RequestBody requestBody);
}

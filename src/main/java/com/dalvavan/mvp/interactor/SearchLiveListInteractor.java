/*
 * Declares one search call whose inputs are a HashMap of string keys to objects, returning an
 * RxJava Subscription.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import java.util.HashMap;

import rx.Subscription;

public interface SearchLiveListInteractor<T> {
    Subscription searchLiveList(RequestCallBack<T> callBack, HashMap<String ,Object> map);
}

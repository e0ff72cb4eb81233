/*
 * Declares one call whose inputs travel as a HashMap of string keys to objects, with a
 * RequestCallBack of T.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import java.util.HashMap;

import rx.Subscription;

public interface AdInteractor<T> {
    Subscription getAd(RequestCallBack<T> callBack, HashMap<String, Object> input);
}

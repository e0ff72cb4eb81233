/*
 * Declares one call whose inputs are a HashMap of string keys to objects, returning a
 * Subscription.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import java.util.HashMap;

import rx.Subscription;

public interface CrcBindInteractor<T> {
    Subscription bindCrc(RequestCallBack<T> callBack, HashMap<String, Object> input);
}

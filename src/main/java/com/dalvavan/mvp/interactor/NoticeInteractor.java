/*
 * Declares one call that takes both a HashMap of string keys to objects and a RequestBody, so
 * inputs travel by two separate routes.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import java.util.HashMap;

import okhttp3.RequestBody;
import rx.Subscription;

public interface NoticeInteractor<T> {
    Subscription getNotice(RequestCallBack<T> callBack, HashMap<String, Object> params, RequestBody rb);
}

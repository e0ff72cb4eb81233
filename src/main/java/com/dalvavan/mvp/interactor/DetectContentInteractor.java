/*
 * Declares one call that sends a RequestBody together with a separate flag string, so the flag is
 * not part of the body.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import okhttp3.RequestBody;
import rx.Subscription;

public interface DetectContentInteractor<T> {
    Subscription detectContent(RequestCallBack<T> callBack, RequestBody body, String flag);
}

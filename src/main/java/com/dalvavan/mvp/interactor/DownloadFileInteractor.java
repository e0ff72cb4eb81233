/*
 * Declares one call taking two id strings plus an int action alongside the RequestCallBack of T.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

public interface DownloadFileInteractor<T> {
    Subscription getDownloadFile(RequestCallBack<T> callBack, String planId, String docId, int action);
}

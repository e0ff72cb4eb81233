/*
 * Declares saveFileToForm, which sends an OkHttp RequestBody with a callback typed by T and
 * returns a Subscription.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import okhttp3.RequestBody;

import rx.Subscription;

public interface SaveFileToFormInteractor<T> {
    Subscription saveFileToForm(RequestCallBack<T> requestCallBack,RequestBody requestBody);
}

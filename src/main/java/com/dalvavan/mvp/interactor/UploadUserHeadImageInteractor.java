/*
 * Uploads a user head image carried in a RequestBody; the callback reports the outcome.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import okhttp3.RequestBody;

import rx.Subscription;

public interface UploadUserHeadImageInteractor<T> {
    Subscription uploadUserHeadImage(RequestCallBack<T> callBack, RequestBody requestBody);
}

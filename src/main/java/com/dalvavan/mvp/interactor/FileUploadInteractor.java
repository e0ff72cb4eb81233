/*
 * Declares an upload that takes a single OkHttp MultipartBody.Part, one part of a multipart
 * request, rather than a whole body.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import okhttp3.MultipartBody;
import rx.Subscription;

public interface FileUploadInteractor<T> {
    Subscription uploadFile(RequestCallBack<T> callBack, MultipartBody.Part file);
}

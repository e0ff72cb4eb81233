/*
 * Two task status updates: one scoped by userId plus a body, updateTaskStatusSupplier with only a
 * body; both report T.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import okhttp3.RequestBody;

import rx.Subscription;

public interface UpdateTaskStatusInteractor<T> {
    Subscription updateTaskStatus(RequestCallBack<T> callBack, String userId, RequestBody requestBody);
    Subscription updateTaskStatusSupplier(RequestCallBack<T> callBack, RequestBody requestBody);
}

/*
 * Declares one call that takes an account id string apart from the RequestBody, so the id is not
 * part of the body.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import okhttp3.RequestBody;
import rx.Subscription;

public interface ModifyPasswordInteractor<T> {
    Subscription modifyPassword(RequestCallBack<T> callBack, String accountId, RequestBody body);
}

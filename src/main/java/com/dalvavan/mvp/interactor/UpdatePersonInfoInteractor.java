/*
 * Declares one update call that takes a PersonInfoEntity.DataEntity object rather than a prepared
 * RequestBody, so the implementation builds the request from it.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.PersonInfoEntity;

import rx.Subscription;

public interface UpdatePersonInfoInteractor<T> {
    Subscription updatePersonInfo(RequestCallBack<T> callBack, PersonInfoEntity.DataEntity personInfoEntity);
}

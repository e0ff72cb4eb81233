/*
 * Looks up a person's information by account id and reports the result through a RequestCallBack.
 * getPersonInfo passes the id straight to the RetrofitManager service for the API_TYPE key,
 * applies TransformUtils.defaultSchedulers, and subscribes. The observer picks success or one of
 * the onError overloads based on isSuccess and the reply's error list.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.PersonInfoEntity;
import com.dalvavan.mvp.interactor.PersonInfoInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class PersonInfoInteractorImpl implements PersonInfoInteractor<PersonInfoEntity> {
    /**
     * Key passed to RetrofitManager.getInstance for the account-id lookup.
     */
    private final String API_TYPE = "getPersonInfoByAccountId";

    @Inject
    public PersonInfoInteractorImpl() {
    }

    @Override
    public Subscription getPersonInfo(final RequestCallBack<PersonInfoEntity> callback, String accountId) {
        // accountId is passed on unchecked. The Subscription that comes back lets the caller
        // cancel before a reply arrives.
        return RetrofitManager.getInstance(API_TYPE).getPersonInfo(accountId).compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<PersonInfoEntity>() {
                    // Completion is dropped; only success or onError reaches the caller.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Thrown failures are reported by message text alone.
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(PersonInfoEntity data) {
                        if (data.isSuccess()){
                            callback.success(data);
                        }else {
                            // Only index 0 of the errors is used, as a message and code pair, so
                            // with two errors the second is never seen. A null or empty list sends
                            // the localized request_failed text instead.
                            ArrayList<TenantError> errorList = data.getErrors();
                            if (errorList != null && errorList.size() > 0){
                                callback.onError(errorList.get(0).getMessage(), errorList.get(0).getCode());
                            }else {
                                callback.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }
}

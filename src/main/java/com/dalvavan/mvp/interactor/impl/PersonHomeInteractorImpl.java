/*
 * Posts a request body to load a person's home data, and turns the reply into RequestCallBack
 * calls. getPersonHome asks RetrofitManager for the service keyed by API_TYPE, composes
 * TransformUtils.defaultSchedulers, and subscribes an observer. The observer sends a successful
 * PersonHomeEntity to success and routes any failure to one of the two onError overloads.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.PersonHomeEntity;
import com.dalvavan.mvp.interactor.PersonHomeInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;

public class PersonHomeInteractorImpl implements PersonHomeInteractor<PersonHomeEntity> {
    /**
     * Key given to RetrofitManager.getInstance for the personal home request.
     */
    private final String API_TYPE = "showPersonalHome";

    @Inject
    public PersonHomeInteractorImpl() {
    }

    @Override
    public Subscription getPersonHome(final RequestCallBack<PersonHomeEntity> callback, RequestBody body) {
        // The caller's body goes out unchanged. Unsubscribing the returned Subscription stops
        // later callbacks.
        return RetrofitManager.getInstance(API_TYPE).getPersonHome(body).compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<PersonHomeEntity>() {
                    // Left empty, so callers never learn of completion separately from success or
                    // onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A thrown error reaches the callback as its message only, with no code
                        // attached.
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(PersonHomeEntity data) {
                        if (data.isSuccess()){
                            callback.success(data);
                        }else {
                            // When the reply is not a success, only the first TenantError's
                            // message and code are passed on. Null or empty lists fall back to
                            // request_failed read from application resources.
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

/*
 * Searches institutions using a request body of search criteria and passes the entity to a
 * RequestCallBack. The RetrofitManager observable is composed with the shared scheduler
 * transformer, and subscribing starts the request before the Subscription is returned. A response
 * with isSuccess() true is passed to success(). A response with isSuccess() false goes to the
 * two-argument onError with the first server error, or to the one-argument form with the localized
 * default. Exceptions go to the one-argument onError as their message.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.InstitutionEntity;
import com.dalvavan.mvp.interactor.InstitutionInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;

public class InstitutionInteractorImpl implements InstitutionInteractor<InstitutionEntity> {
    /**
     * Name given to RetrofitManager.getInstance for this request.
     */
    private final String API_TYPE = "searchInstitution";

    @Inject
    public InstitutionInteractorImpl() {
    }

    @Override
    public Subscription getInstitution(RequestCallBack<InstitutionEntity> callBack, RequestBody searchInfo) {
        return RetrofitManager.getInstance(API_TYPE).searchInstitution(searchInfo)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<InstitutionEntity>() {

                    // Empty on purpose in effect, since each outcome is already sent from onNext
                    // or onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // getMessage() may be null, so the callback should tolerate a null
                        // message.
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(InstitutionEntity institutionEntity) {
                        if (institutionEntity.isSuccess()) {
                            callBack.success(institutionEntity);
                        } else {
                            // A list like [E1, E2] reports only E1's message and code. A null or
                            // empty list uses request_failed.
                            ArrayList<TenantError> errors = institutionEntity.getErrors();
                            if (errors != null && errors.size() > 0) {
                                callBack.onError(errors.get(0).getMessage(), errors.get(0).getCode());
                            } else {
                                callBack.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }
}

/*
 * Calls the getCurrentStarUser service method with no request body, applies the
 * TransformUtils.defaultSchedulers() transformer and delivers each PersonHomeEntity to a
 * RequestCallBack. The isSuccess flag selects success. A failure reports the first TenantError's
 * message and code, or the localized request_failed string if the error list is null or empty. The
 * returned Subscription is the caller's means of stopping delivery.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.PersonHomeEntity;
import com.dalvavan.mvp.interactor.CurrentStarUserInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class CurrentStarUserInteractorImpl implements CurrentStarUserInteractor<PersonHomeEntity> {

    /**
     * Key given to RetrofitManager.getInstance; the only field, so repeated calls share no mutable
     * state.
     */
    private final String API_TYPE = "currentStarUser";

    @Inject
    public CurrentStarUserInteractorImpl() {
    }

    @Override
    public Subscription getCurrentStarUser(final RequestCallBack<PersonHomeEntity> requestCallBack) {

        return RetrofitManager.getInstance(API_TYPE)
                .getCurrentStarUser()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<PersonHomeEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Observable-level failures carry only a message, with no error code.
                        requestCallBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(PersonHomeEntity personHomeEntity) {
                        if (personHomeEntity.isSuccess()) {
                            requestCallBack.success(personHomeEntity);
                        } else {
                            ArrayList<TenantError> tenantErrors = personHomeEntity.getErrors();
                            // For example, errors [{"expired", c}, {"other", d}] give
                            // onError("expired", c). The second entry is never shown.
                            if (tenantErrors != null && tenantErrors.size() > 0)
                                requestCallBack.onError(tenantErrors.get(0).getMessage(), tenantErrors.get(0).getCode());
                            else
                                requestCallBack.onError(Application.getInstances().getString(R.string.request_failed));
                        }
                    }
                });
    }
}

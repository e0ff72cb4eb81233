/*
 * Calls the checkAccountRoles service method with no request body, applies the
 * TransformUtils.defaultSchedulers() transformer and routes each CheckAccountRolesEntity to a
 * RequestCallBack. Success is read from the entity's isSuccess flag. On failure the first
 * TenantError supplies both message and code, and a localized request_failed string covers a
 * missing or empty error list. Unsubscribing the returned Subscription stops further callbacks.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.CheckAccountRolesEntity;
import com.dalvavan.mvp.interactor.CheckAccountRolesInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class CheckAccountRolesInteractorImpl implements CheckAccountRolesInteractor<CheckAccountRolesEntity> {
    /**
     * Key handed to RetrofitManager.getInstance; the class keeps no other state.
     */
    private final String API_TYPE = "checkAccountRoles";

    @Inject
    public CheckAccountRolesInteractorImpl() {
    }

    @Override
    public Subscription checkAccountRoles(final RequestCallBack<CheckAccountRolesEntity> requestCallBack) {

        return RetrofitManager.getInstance(API_TYPE)
                .checkAccountRoles()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<CheckAccountRolesEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors signalled by the observable itself carry no code, so the
                        // one-argument onError is used.
                        requestCallBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(CheckAccountRolesEntity checkAccountRolesEntity) {
                        if (checkAccountRolesEntity.isSuccess()) {
                            requestCallBack.success(checkAccountRolesEntity);
                        } else {
                            ArrayList<TenantError> tenantErrors = checkAccountRolesEntity.getErrors();
                            // For example, errors [{"A", c1}, {"B", c2}] give onError("A", c1),
                            // and later entries are dropped. A null or empty list falls back to
                            // request_failed.
                            if (tenantErrors != null && tenantErrors.size() > 0)
                                requestCallBack.onError(tenantErrors.get(0).getMessage(), tenantErrors.get(0).getCode());
                            else
                                requestCallBack.onError(Application.getInstances().getString(R.string.request_failed));
                        }
                    }
                });
    }
}

/*
 * Requests pioneer authorization info over the network and reports the single response to a
 * RequestCallBack. A request that fails outright goes to callback.onError with the exception
 * message. A response whose isSuccess() is false goes to onError with the server's first error, or
 * with a generic localized message when the server sent none.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.PioneerAuthEntity;
import com.dalvavan.mvp.interactor.PioneerAuthInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class PioneerAuthInteractorImpl implements PioneerAuthInteractor<PioneerAuthEntity> {

    /**
     * Key handed to RetrofitManager.getInstance to pick the manager used for this call.
     */
    private final String API_TYPE = "queryPioneerAuthInfo";

    @Inject
    public PioneerAuthInteractorImpl() {
    }

    @Override
    public Subscription getPioneerAuth(final RequestCallBack<PioneerAuthEntity> callback) {
        // Returns the Subscription so the caller can unsubscribe and stop later callbacks.
        return RetrofitManager.getInstance(API_TYPE)
                .pioneerAuth()
                .compose(TransformUtils.<PioneerAuthEntity>defaultSchedulers())
                .subscribe(new Observer<PioneerAuthEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(PioneerAuthEntity data) {
                        if (data.isSuccess()) {
                            callback.success(data);
                        } else {
                            // Only the first TenantError counts: for errors [A, B] the callback
                            // gets A's message and code, and B is not reported.
                            ArrayList<TenantError> tenantErrors = data.getErrors();
                            if (null != tenantErrors && tenantErrors.size() > 0) {
                                callback.onError(tenantErrors.get(0).getMessage(), tenantErrors.get(0).getCode());
                            } else {
                                callback.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }
}

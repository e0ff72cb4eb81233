/*
 * Fetches an identity flag with no parameters and forwards it to a RequestCallBack.
 * RetrofitManager supplies the observable, TransformUtils.defaultSchedulers is composed onto it,
 * and an Observer checks isSuccess on each emission. Failures report the first server error with
 * its code, or a string resource when none is listed.
 */
package com.dalvavan.mvp.interactor.impl;

import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.IdentityFlagEntity;
import com.dalvavan.mvp.interactor.IdentityFlagInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;
import com.tm.trialnet.entity.base.TenantError;

import java.util.ArrayList;
import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class IdentityFlagInteractorImpl implements IdentityFlagInteractor<IdentityFlagEntity> {

    /**
     * Key passed to RetrofitManager.getInstance.
     */
    private final String API_TYPE = "identityFlag";

    @Inject
    public IdentityFlagInteractorImpl() {
    }

    @Override
    public Subscription getIdentityFlag(final RequestCallBack<IdentityFlagEntity> callBack) {
        // This class builds the request with no arguments.
        return RetrofitManager.getInstance(API_TYPE).getIdentityFlag()
                .compose(TransformUtils.<IdentityFlagEntity>defaultSchedulers())
                .subscribe(new Observer<IdentityFlagEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the exception message, possibly null, reaches the callback here.
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(IdentityFlagEntity data) {
                        if (data.isSuccess()) {
                            callBack.success(data);
                        } else {
                            ArrayList<TenantError> errors = data.getErrors();
                            // Guards get(0): a null or zero-size list goes to the request_failed
                            // fallback instead of throwing.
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

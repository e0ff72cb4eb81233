/*
 * Requests a fission code for a platform string and forwards the result to a RequestCallBack.
 * RetrofitManager supplies the observable and TransformUtils.defaultSchedulers is composed onto
 * it. An anonymous Observer sorts each emission into success, the first-listed server error with
 * its code, or a generic string-resource failure.
 */
package com.dalvavan.mvp.interactor.impl;

import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.FissionCodeEntity;
import com.dalvavan.mvp.interactor.FissionCodeInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;
import com.tm.trialnet.entity.base.TenantError;

import java.util.ArrayList;
import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class FissionCodeInteractorImpl implements FissionCodeInteractor<FissionCodeEntity> {

    /**
     * Key given to RetrofitManager.getInstance on each call.
     */
    private final String API_TYPE = "fissionCode";

    @Inject
    public FissionCodeInteractorImpl() {
    }

    @Override
    public Subscription getFissionCode(final RequestCallBack<FissionCodeEntity> callBack, String platform) {
        // platform is sent as given; no value is checked or defaulted here.
        return RetrofitManager.getInstance(API_TYPE).getFissionCode(platform)
                .compose(TransformUtils.<FissionCodeEntity>defaultSchedulers())
                .subscribe(new Observer<FissionCodeEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception's message, possibly null, is all that reaches the
                        // callback; this path has no error code.
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(FissionCodeEntity data) {
                        if (data.isSuccess()) {
                            callBack.success(data);
                        } else {
                            ArrayList<TenantError> errors = data.getErrors();
                            if (errors != null && errors.size() > 0) {
                                // For errors [E1, E2], only E1's message and code are sent and E2
                                // is dropped.
                                callBack.onError(errors.get(0).getMessage(), errors.get(0).getCode());
                            } else {
                                callBack.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }
}

/*
 * Calls the getFastMatchTemplate endpoint of the RetrofitManager client with an int type and
 * reports the FastMatchTemplateEntity reply to a RequestCallBack. The reply passes through the
 * TransformUtils transformer. It then goes to success, or to an error carrying the first server
 * error's message and code. The class keeps no state, and the returned Subscription lets the
 * caller unsubscribe.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.FastMatchTemplateEntity;
import com.dalvavan.mvp.interactor.FastMatchTemplateInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class FastMatchTemplateInteractorImpl implements FastMatchTemplateInteractor<FastMatchTemplateEntity> {
    /**
     * Key passed to RetrofitManager.getInstance when the client is looked up.
     */
    private final String API_TYPE = "fastMatchTemplate";

    @Inject
    public FastMatchTemplateInteractorImpl() {
    }

    @Override
    public Subscription getFastMatchTemplate(final RequestCallBack<FastMatchTemplateEntity> callBack, int type) {
        // type is passed to the client unchanged; no range check is made here.
        return RetrofitManager.getInstance(API_TYPE).getFastMatchTemplate(type)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<FastMatchTemplateEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stream errors reach the one-argument onError as the exception's message,
                        // which may be null.
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(FastMatchTemplateEntity result) {
                        if (result.isSuccess()) {
                            callBack.success(result);
                        } else {
                            // Only the first TenantError is used; for errors [A, B], A's message
                            // and code are reported and B is ignored. A null or empty list falls
                            // back to the localized request_failed string with no code.
                            ArrayList<TenantError> errors = result.getErrors();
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

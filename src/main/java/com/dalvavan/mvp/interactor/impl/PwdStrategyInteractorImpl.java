/*
 * Fetches the password strategy for one account id and reports it to a RequestCallBack.
 * getPwdStrategy subscribes immediately, so the request is in flight when the method returns, and
 * the returned Subscription lets the caller cancel it. Success is read from isSuccess. A failed
 * reply becomes either the server's first error, with its code, or a localized generic message.
 */
package com.dalvavan.mvp.interactor.impl;

import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.PwdStrategyEntity;
import com.dalvavan.mvp.interactor.PwdStrategyInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;
import com.tm.trialnet.entity.base.TenantError;

import java.util.ArrayList;
import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class PwdStrategyInteractorImpl implements PwdStrategyInteractor<PwdStrategyEntity> {

    private final String API_TYPE = "pwdStrategy";

    @Inject
    public PwdStrategyInteractorImpl() {
    }

    @Override
    public Subscription getPwdStrategy(final RequestCallBack<PwdStrategyEntity> callBack, String accountId) {
        return RetrofitManager.getInstance(API_TYPE).getPwdStrategy(accountId)
                .compose(TransformUtils.<PwdStrategyEntity>defaultSchedulers())
                .subscribe(new Observer<PwdStrategyEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parsing failures arrive here. Because getMessage can be
                        // null, the caller may get a null message.
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(PwdStrategyEntity data) {
                        if (data.isSuccess()) {
                            callBack.success(data);
                        } else {
                            ArrayList<TenantError> errors = data.getErrors();
                            if (errors != null && errors.size() > 0) {
                                // Errors [A, B] give A's message and code. An empty or null list
                                // uses the generic string below.
                                callBack.onError(errors.get(0).getMessage(), errors.get(0).getCode());
                            } else {
                                callBack.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }
}

/*
 * Posts a third-party login request body and delivers the resulting account info to a
 * RequestCallBack. A response marked successful goes to success; otherwise the first server error,
 * or a generic failure text, goes to onError. Transport errors are also routed to onError, and the
 * returned Subscription allows cancelling.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.AccountInfoEntity;
import com.dalvavan.mvp.interactor.ThirdLoginInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;

public class ThirdLoginInteractorImpl implements ThirdLoginInteractor<AccountInfoEntity> {

    /**
     * Key given to RetrofitManager.getInstance for the login request.
     */
    private final String API_TYPE = "thirdCodeLogin";

    @Inject
    public ThirdLoginInteractorImpl() {
    }

    @Override
    public Subscription thirdLogin(final RequestCallBack<AccountInfoEntity> callBack, RequestBody bodyMap) {
        return RetrofitManager.getInstance(API_TYPE)
                .thirdCodeLogin(bodyMap)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<AccountInfoEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Forwards only the exception message, which may be null for exceptions
                        // created without one.
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(AccountInfoEntity accountInfoEntity) {
                        if (accountInfoEntity.isSuccess()) {
                            callBack.success(accountInfoEntity);
                        } else {
                            // An unsuccessful response carries its reasons in this error list.
                            ArrayList<TenantError> list = accountInfoEntity.getErrors();
                            if (list != null && list.size() > 0) {
                                // Uses the first error only, passing both its message and its
                                // code.
                                callBack.onError(list.get(0).getMessage(), list.get(0).getCode());
                            } else {
                                // If the list is null or empty, the callback receives the
                                // localized request_failed text.
                                callBack.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }
}

/*
 * Sends a prebuilt RequestBody to getAccountInfoWithMobile and adapts the RxJava result into
 * RequestCallBack calls. A response whose isSuccess() is true is passed whole to success;
 * otherwise the first TenantError's message and code are reported, or a localized fallback when no
 * error is listed. Stream failures reach onError with the exception message alone, and the
 * returned Subscription lets the caller stop delivery.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.AccountListMobileEntity;
import com.dalvavan.mvp.interactor.AccountInfoMobileInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;

public class AccountInfoMobileInteractorImpl implements AccountInfoMobileInteractor<AccountListMobileEntity> {

    @Inject
    public AccountInfoMobileInteractorImpl() {
    }

    /**
     * Key given to RetrofitManager.getInstance for this request.
     */
    private final String API_TYPE = "getAccountInfoWithMobile";

    @Override
    public Subscription getAccountInfoMobile(final RequestCallBack<AccountListMobileEntity> callBack, RequestBody requestBody) {
        return RetrofitManager.getInstance(API_TYPE).getAccountInfoWithMobile(requestBody).compose(TransformUtils.<AccountListMobileEntity>defaultSchedulers())
                .subscribe(new Observer<AccountListMobileEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No error code is available here, unlike the server error branch below.
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(AccountListMobileEntity accountListMobileEntity) {
                        if (accountListMobileEntity.isSuccess()) {
                            callBack.success(accountListMobileEntity);
                        } else {
                            ArrayList<TenantError> errors = accountListMobileEntity.getErrors();
                            if (errors != null && errors.size() > 0) {
                                // Only index 0 is used; with three errors, the last two are never
                                // seen by the callback.
                                callBack.onError(errors.get(0).getMessage(), errors.get(0).getCode());
                            } else {
                                // Runs when errors is null or empty; the message comes from the
                                // request_failed string resource.
                                callBack.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }

}

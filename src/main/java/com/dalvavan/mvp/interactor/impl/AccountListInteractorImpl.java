/*
 * Fetches an account list by sending a prebuilt RequestBody through RetrofitManager and reports
 * the outcome through RequestCallBack. The response entity decides the path: isSuccess() passes it
 * to success, otherwise the first TenantError's message and code go to onError, with a localized
 * fallback when no error is listed. Stream failures carry only their message, and onCompleted does
 * nothing.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.AccountListEntity;
import com.dalvavan.mvp.interactor.AccountListInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;

public class AccountListInteractorImpl implements AccountListInteractor<AccountListEntity> {

    @Inject
    public AccountListInteractorImpl() {
    }

    /**
     * Key given to RetrofitManager.getInstance for this request.
     */
    private final String API_TYPE = "getListAccountByPhone";

    @Override
    public Subscription getAccountList(final RequestCallBack<AccountListEntity> callBack, RequestBody requestBody) {

        return RetrofitManager.getInstance(API_TYPE).getAccountList(requestBody).compose(TransformUtils.<AccountListEntity>defaultSchedulers())
                .subscribe(new Observer<AccountListEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the exception message is forwarded; the error code overload is not
                        // used here.
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(AccountListEntity accountListEntity) {
                        if (accountListEntity.isSuccess()) {
                            callBack.success(accountListEntity);
                        } else {
                            ArrayList<TenantError> errors = accountListEntity.getErrors();
                            if (errors != null && errors.size() > 0) {
                                // Errors after the first are ignored; e.g. a two-error list
                                // reports just the first.
                                callBack.onError(errors.get(0).getMessage(), errors.get(0).getCode());
                            } else {
                                // Used when errors is null or empty, so the callback still gets a
                                // message.
                                callBack.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }
}

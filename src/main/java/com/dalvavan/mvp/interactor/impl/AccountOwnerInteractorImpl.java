/*
 * Fetches an account owner record for an account and role type and reports the outcome to a
 * RequestCallBack. The request comes from RetrofitManager, runs through
 * TransformUtils.defaultSchedulers(), and an inline Observer turns each response into success, a
 * server error with its code, or a generic failure text. The returned Subscription lets the caller
 * stop delivery.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.AccountOwnerEntity;
import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.interactor.AccountOwnerInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class AccountOwnerInteractorImpl implements AccountOwnerInteractor<AccountOwnerEntity> {
    /**
     * Handed to RetrofitManager.getInstance on every request this class makes.
     */
    private final String API_TYPE = "getAccountOwner";

    @Inject
    public AccountOwnerInteractorImpl() {
    }


    @Override
    public Subscription getAccountOwner(final RequestCallBack<AccountOwnerEntity> callback, String accountId, int roleType) {
        return RetrofitManager.getInstance(API_TYPE).getAccountOwner(accountId, roleType).compose(TransformUtils.defaultSchedulers()).subscribe(new Observer<AccountOwnerEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Failures of the stream itself end up here, and getMessage() is passed on
                // unchanged, so it is null when the throwable has no message.
                callback.onError(e.getMessage());
            }

            @Override
            public void onNext(AccountOwnerEntity data) {
                if (data.isSuccess()) {
                    callback.success(data);
                } else {
                    ArrayList<TenantError> errors = data.getErrors();
                    // A failed response with errors [A, B] reports only A's message and code; a
                    // null or empty list falls back to the localized request_failed text.
                    if (errors != null && errors.size() > 0) {
                        callback.onError(errors.get(0).getMessage(), errors.get(0).getCode());
                    } else {
                        callback.onError(Application.getInstances().getString(R.string.request_failed));
                    }
                }
            }
        });
    }
}

/*
 * Loads the properties of one account and routes the response to a RequestCallBack.
 * RetrofitManager supplies the call, TransformUtils.defaultSchedulers() is composed in, and the
 * Observer separates a successful payload from a server-side failure. A failure's first listed
 * error is passed on with its code, and the generic request_failed text is used when no errors are
 * listed.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.AccountPropertyEntity;
import com.dalvavan.mvp.interactor.AccountPropertyInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class AccountPropertyInteractorImpl implements AccountPropertyInteractor<AccountPropertyEntity> {
    /**
     * Key passed to RetrofitManager.getInstance for each request.
     */
    private final String API_TYPE = "getAccountProperty";

    @Inject
    public AccountPropertyInteractorImpl() {

    }


    @Override
    public Subscription getAccountProperty(final RequestCallBack<AccountPropertyEntity> callback, String accountId) {
        return RetrofitManager.getInstance(API_TYPE).getAccountProperty(accountId).compose(TransformUtils.defaultSchedulers()).subscribe(new Observer<AccountPropertyEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The callback gets the raw throwable message, which can be null.
                callback.onError(e.getMessage());
            }

            @Override
            public void onNext(AccountPropertyEntity data) {
                if (data.isSuccess()) {
                    callback.success(data);
                } else {
                    ArrayList<TenantError> errors = data.getErrors();
                    // Both the null check and the size check are needed, because get(0) would
                    // throw on a null list or an empty one.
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

/*
 * Requests the account role data, which takes no arguments, and reports the result to a
 * RequestCallBack. The Observable from RetrofitManager is composed with
 * TransformUtils.defaultSchedulers() before subscribing. onNext picks success, the first server
 * error with its code, or the localized request_failed text, while onError forwards the
 * throwable's message.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.AccountRoleEntity;
import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.interactor.AccountRoleInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class AccountRoleInteractorImpl implements AccountRoleInteractor<AccountRoleEntity> {
    /**
     * Used only as the argument to RetrofitManager.getInstance.
     */
    private final String API_TYPE = "getAccountRole";

    @Inject
    public AccountRoleInteractorImpl() {

    }


    @Override
    public Subscription getAccountRole(final RequestCallBack<AccountRoleEntity> callback) {
        return RetrofitManager.getInstance(API_TYPE).getAccountRole().compose(TransformUtils.defaultSchedulers()).subscribe(new Observer<AccountRoleEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A null message is forwarded as is when the throwable has none.
                callback.onError(e.getMessage());
            }

            @Override
            public void onNext(AccountRoleEntity data) {
                if (data.isSuccess()) {
                    callback.success(data);
                } else {
                    ArrayList<TenantError> errors = data.getErrors();
                    // Only the first error is reported; for example, a response with three errors
                    // gives the callback the message and code of index 0.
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

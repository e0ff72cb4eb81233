/*
 * Sends a prebuilt RequestBody to accountLoginCreate and turns the returned LoginSuccessEntity
 * into callback calls. When isSuccess() is true the whole entity goes to success; otherwise the
 * first TenantError's message and code are reported, or the localized request_failed text if none
 * is listed. Stream failures pass only the exception message, and the returned Subscription lets
 * the caller stop delivery.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.actionEntity.LoginSuccessEntity;
import com.dalvavan.mvp.interactor.AccountLoginCreateInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;

public class AccountLoginCreateInteractorImpl implements AccountLoginCreateInteractor<LoginSuccessEntity> {

    @Inject
    public AccountLoginCreateInteractorImpl() {
    }

    /**
     * Key given to RetrofitManager.getInstance for this request.
     */
    private final String API_TYPE = "accountLoginCreate";

    @Override
    public Subscription accountLoginCreate(final RequestCallBack<LoginSuccessEntity> callBack, RequestBody requestBody) {
        return RetrofitManager.getInstance(API_TYPE).accountLoginCreate(requestBody).compose(TransformUtils.<LoginSuccessEntity>defaultSchedulers())
                .subscribe(new Observer<LoginSuccessEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No error code reaches the callback on this path, only the message.
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(LoginSuccessEntity loginSuccessEntity) {
                        if (loginSuccessEntity.isSuccess()) {
                            callBack.success(loginSuccessEntity);
                        } else {
                            ArrayList<TenantError> errors = loginSuccessEntity.getErrors();
                            if (errors != null && errors.size() > 0) {
                                // Only index 0 is reported; e.g. with errors [A, B], the callback
                                // sees A's message and code only.
                                callBack.onError(errors.get(0).getMessage(), errors.get(0).getCode());
                            } else {
                                // Fallback when the error list is null or empty, so a failure
                                // always yields a message.
                                callBack.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }
}

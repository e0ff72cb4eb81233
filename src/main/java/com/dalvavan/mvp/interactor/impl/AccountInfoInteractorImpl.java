/*
 * Wraps two account lookups, one by accountId and one without arguments, as RxJava subscriptions
 * that turn each response into a success or error callback. Both methods fetch through
 * RetrofitManager.getInstance(API_TYPE), apply TransformUtils.defaultSchedulers(), and read the
 * entity the same way: isSuccess() goes to success, otherwise the first server error or a
 * localized fallback goes to onError. Stream failures reach onError with only the exception
 * message.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.AccountInfoEntity;
import com.dalvavan.mvp.interactor.AccountInfoInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class AccountInfoInteractorImpl implements AccountInfoInteractor<AccountInfoEntity> {

    @Inject
    public AccountInfoInteractorImpl() {
    }

    /**
     * Passed to RetrofitManager.getInstance by both methods, so both requests use the same key.
     */
    private final String API_TYPE = "getAccountInfoByToken";

    @Override
    public Subscription getAccountById(final RequestCallBack<AccountInfoEntity> callBack, String accountId) {
        return RetrofitManager.getInstance(API_TYPE).getAccountById(accountId).compose(TransformUtils.<AccountInfoEntity>defaultSchedulers())
                .subscribe(new Observer<AccountInfoEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures of the Observable land here with only the message, so no error
                        // code reaches the callback on this path.
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(AccountInfoEntity entity) {
                        if (entity.isSuccess()) {
                            callBack.success(entity);
                        } else {
                            ArrayList<TenantError> errors = entity.getErrors();
                            if (errors != null && errors.size() > 0) {
                                // Only the first server error is reported; e.g. errors [A with
                                // code 1, B with code 2] gives onError(A's message, 1) and B is
                                // dropped.
                                callBack.onError(errors.get(0).getMessage(), errors.get(0).getCode());
                            } else {
                                // A null or empty error list falls back to the localized
                                // request_failed string, with no code.
                                callBack.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }

                    }
                });
    }

    @Override
    public Subscription getAccountInfo(final RequestCallBack<AccountInfoEntity> callBack) {

        return RetrofitManager.getInstance(API_TYPE).getAccountInfo().compose(TransformUtils.<AccountInfoEntity>defaultSchedulers())
                .subscribe(new Observer<AccountInfoEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(AccountInfoEntity accountInfoEntity) {
                        // Same success/error split as getAccountById; keep both in step if the
                        // rule changes.
                        if (accountInfoEntity.isSuccess()) {
                            callBack.success(accountInfoEntity);
                        } else {
                            ArrayList<TenantError> errors = accountInfoEntity.getErrors();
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

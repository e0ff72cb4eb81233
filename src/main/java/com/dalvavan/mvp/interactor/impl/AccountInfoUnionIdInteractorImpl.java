/*
 * Looks up an account by unionId and targetAppId, passing both unchanged to RetrofitManager, and
 * translates the RxJava response into callback calls. isSuccess() true sends the entity to
 * success; false reports the first TenantError's message and code, or a localized request_failed
 * text when the list is null or empty. Subscribe errors pass only their message; onCompleted does
 * nothing, so completion is never signalled separately.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.AccountInfoEntity;
import com.dalvavan.mvp.interactor.AccountInfoUnionIdInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class AccountInfoUnionIdInteractorImpl implements AccountInfoUnionIdInteractor<AccountInfoEntity> {

    @Inject
    public AccountInfoUnionIdInteractorImpl() {
    }

    /**
     * Key given to RetrofitManager.getInstance for this lookup.
     */
    private final String API_TYPE = "getAccountInfoByUnionId";

    @Override
    public Subscription getAccountInfoByUnionId(final RequestCallBack<AccountInfoEntity> callBack, String unionId, String targetAppId) {
        return RetrofitManager.getInstance(API_TYPE).getAccountInfoByUnionId(unionId, targetAppId).compose(TransformUtils.<AccountInfoEntity>defaultSchedulers())
                .subscribe(new Observer<AccountInfoEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No code accompanies failures on this path, unlike server errors.
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(AccountInfoEntity accountInfoUnionIdEntity) {
                        if (accountInfoUnionIdEntity.isSuccess()) {
                            callBack.success(accountInfoUnionIdEntity);
                        } else {
                            ArrayList<TenantError> errors = accountInfoUnionIdEntity.getErrors();
                            if (errors != null && errors.size() > 0) {
                                // E.g. two errors give one onError call carrying the first one's
                                // message and code.
                                callBack.onError(errors.get(0).getMessage(), errors.get(0).getCode());
                            } else {
                                callBack.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }

}

/*
 * Loads the account preference data with a request that takes no arguments and passes the reply to
 * a RequestCallBack. The request is built through RetrofitManager, composed with
 * TransformUtils.defaultSchedulers and subscribed with an anonymous Observer. Thrown errors and
 * unsuccessful replies go to onError, and successful replies go to success. An unsuccessful reply
 * reports the first TenantError with its code, or the generic request_failed string when no error
 * is listed.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.AccountPreferenceEntity;
import com.dalvavan.mvp.interactor.GetAccountPreferenceInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class GetAccountPreferenceInteractorImpl implements GetAccountPreferenceInteractor<AccountPreferenceEntity> {
    /**
     * Key given to RetrofitManager.getInstance for the request.
     */
    private final String API_TYPE = "getAccountPreference";

    @Inject
    public GetAccountPreferenceInteractorImpl() {
    }

    @Override
    public Subscription getAccountPreference(final RequestCallBack<AccountPreferenceEntity> callback) {
        return RetrofitManager.getInstance(API_TYPE).getAccountPreference()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<AccountPreferenceEntity>() {
                    // Empty because the reply is already handled in onNext.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // getMessage may be null, and it is forwarded without a check.
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(AccountPreferenceEntity entity) {
                        if (entity.isSuccess()) {
                            callback.success(entity);
                        } else {
                            // Errors after the first are not reported. With a null or empty list,
                            // the resource string is used instead.
                            ArrayList<TenantError> errors = entity.getErrors();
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

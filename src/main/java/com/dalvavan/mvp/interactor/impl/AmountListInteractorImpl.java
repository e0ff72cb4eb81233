/*
 * Requests an amount list for a pioneer and project pair and reports the result to a
 * RequestCallBack. The call from RetrofitManager is composed with
 * TransformUtils.defaultSchedulers(), and an Observer classifies the response. A response counts
 * as successful when isSuccess() is true; otherwise the first listed error's message and code go
 * out, or the localized request_failed text when there are no errors.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.AmountListEntity;
import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.interactor.AmountListInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class AmountListInteractorImpl implements AmountListInteractor<AmountListEntity> {

    /**
     * Key passed to RetrofitManager.getInstance for this request.
     */
    private final String API_TYPE = "amountList";

    @Inject
    public AmountListInteractorImpl() {
    }

    @Override
    public Subscription amountList(final RequestCallBack<AmountListEntity> callback, String pioneerId, String projectId) {

        // Both ids are passed straight through in the given order, with no null or format checks.
        return RetrofitManager.getInstance(API_TYPE)
                .amountList(pioneerId, projectId)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<AmountListEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stream failures pass getMessage() on unchanged, so a message-less
                        // throwable gives null.
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(AmountListEntity data) {
                        if (data.isSuccess()) {
                            callback.success(data);
                        } else {
                            ArrayList<TenantError> errors = data.getErrors();
                            // Guarding against both null and empty keeps get(0) from throwing; a
                            // two-error response reports just the first.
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

/*
 * Posts a request body to obtain a total amount and passes the outcome to a RequestCallBack. The
 * response's own success flag picks success or onError, and thrown failures also end in onError.
 * The returned Subscription is what the caller uses to stop the request and its callback.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.TotalAmountEntity;
import com.dalvavan.mvp.interactor.TotalAmountInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;

public class TotalAmountInteractorImpl implements TotalAmountInteractor<TotalAmountEntity> {

    /**
     * Key handed to RetrofitManager.getInstance for this service call.
     */
    private final String API_TYPE = "totalAmount";

    @Inject
    public TotalAmountInteractorImpl() {
    }

    @Override
    public Subscription totalAmount(final RequestCallBack<TotalAmountEntity> callBack, RequestBody bodyMap) {
        return RetrofitManager.getInstance(API_TYPE)
                .totalAmount(bodyMap)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<TotalAmountEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the message of the exception reaches the callback, and it can be
                        // null.
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(TotalAmountEntity totalAmountEntity) {
                        if (totalAmountEntity.isSuccess()) {
                            callBack.success(totalAmountEntity);
                        } else {
                            // Error details for an unsuccessful response come from this list.
                            ArrayList<TenantError> list = totalAmountEntity.getErrors();
                            if (list != null && list.size() > 0) {
                                // The first error's message and code are sent; any further errors
                                // are not reported.
                                callBack.onError(list.get(0).getMessage(), list.get(0).getCode());
                            } else {
                                // Falls back to the localized request_failed string when no error
                                // entries exist.
                                callBack.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }
}

/*
 * Requests an unread quantity, with no input, and hands the response to a RequestCallBack. A
 * response marked successful goes to success. Otherwise onError receives the first server error's
 * message and code, or a generic localized text. Thrown failures also reach onError, and callers
 * keep the returned Subscription to cancel.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.UnreadQuantityEntity;
import com.dalvavan.mvp.interactor.UnreadQuantityInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class UnreadQuantityInteractorImpl implements UnreadQuantityInteractor<UnreadQuantityEntity> {

    /**
     * Key handed to RetrofitManager.getInstance when building the call.
     */
    private final String API_TYPE = "unreadQuantity";

    @Inject
    public UnreadQuantityInteractorImpl() {
    }

    @Override
    public Subscription unreadQuantity(final RequestCallBack<UnreadQuantityEntity> callBack) {
        return RetrofitManager.getInstance(API_TYPE)
                .unreadQuantity()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<UnreadQuantityEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Forwards just the message, which may be null for some exceptions.
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(UnreadQuantityEntity unreadQuantityEntity) {
                        if (unreadQuantityEntity.isSuccess()) {
                            callBack.success(unreadQuantityEntity);
                        } else {
                            ArrayList<TenantError> list = unreadQuantityEntity.getErrors();
                            if (list != null && list.size() > 0) {
                                // Uses only the first error; with several errors, the rest are
                                // never reported.
                                callBack.onError(list.get(0).getMessage(), list.get(0).getCode());
                            } else {
                                // A null or empty error list falls back to the localized
                                // request_failed text.
                                callBack.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }
}

/*
 * Sends the favorites request for a given ids string and reports the outcome to a RequestCallBack.
 * The observable from RetrofitManager passes through the shared TransformUtils scheduler
 * transformer and is then subscribed. Transport failures go to the callback's one-argument
 * onError. A response whose isSuccess() is false becomes an error built from its error list, or a
 * default message. The returned Subscription lets the caller unsubscribe to stop further
 * callbacks.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.FavoriteEntity;
import com.dalvavan.mvp.interactor.GetFavoriteInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class GetFavoriteInteractorImpl implements GetFavoriteInteractor<FavoriteEntity> {
    /**
     * Name handed to RetrofitManager.getInstance for this request.
     */
    private final String API_TYPE = "getFavorite";

    @Inject
    public GetFavoriteInteractorImpl() {
    }

    @Override
    public Subscription getFavorite(RequestCallBack<FavoriteEntity> callBack, String ids) {
        return RetrofitManager.getInstance(API_TYPE).getFavorite(ids)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<FavoriteEntity>() {

                    // Nothing to report on completion, because results and failures are already
                    // delivered from onNext or onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // getMessage() can be null for exceptions created without a message, so
                        // the callback receives null in that case.
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(FavoriteEntity getFavoriteEntity) {
                        if (getFavoriteEntity.isSuccess()) {
                            callBack.success(getFavoriteEntity);
                        } else {
                            // Only the first error is reported, with its message and code. For
                            // example, errors [A, B] yields onError(A's message, A's code). A null
                            // or empty list falls through to the localized request_failed string.
                            ArrayList<TenantError> errors = getFavoriteEntity.getErrors();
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

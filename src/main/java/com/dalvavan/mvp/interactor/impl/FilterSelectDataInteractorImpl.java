/*
 * Loads the data for the filter selection with a request that takes no arguments and hands the
 * reply to a RequestCallBack. After subscribing, an anonymous Observer sorts the outcome into
 * three cases: a thrown error, an unsuccessful reply or success. An unsuccessful reply reports the
 * first TenantError with its code, or a generic message when the list is null or empty. Calls
 * share nothing but the constant API key.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.FilterSelectDataEntity;
import com.dalvavan.mvp.interactor.FilterSelectDataInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class FilterSelectDataInteractorImpl implements FilterSelectDataInteractor<FilterSelectDataEntity> {
    /**
     * Key given to RetrofitManager.getInstance for the request.
     */
    private final String API_TYPE = "filterSelectData";

    @Inject
    public FilterSelectDataInteractorImpl() {
    }

    @Override
    public Subscription filterSelectData(final RequestCallBack<FilterSelectDataEntity> callback) {
        return RetrofitManager.getInstance(API_TYPE).filterSelectData()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<FilterSelectDataEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // getMessage may be null, and that value reaches the callback unchanged.
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(FilterSelectDataEntity entity) {
                        if (entity.isSuccess()) {
                            callback.success(entity);
                        } else {
                            // Any TenantError after the first is ignored. For example, if the list
                            // holds two errors, only the message and code of the first one are
                            // reported.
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

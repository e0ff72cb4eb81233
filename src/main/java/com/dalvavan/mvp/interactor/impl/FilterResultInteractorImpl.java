/*
 * Loads the filter result data with a request that takes no arguments and passes the reply to a
 * RequestCallBack. The Observer sends thrown errors, unsuccessful replies and successful replies
 * to different callback methods. An unsuccessful reply reports its first TenantError, or a generic
 * string when there is none. The only state is the constant API key.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.FilterResultEntity;
import com.dalvavan.mvp.interactor.FilterResultInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class FilterResultInteractorImpl implements FilterResultInteractor<FilterResultEntity> {
    /**
     * Key handed to RetrofitManager.getInstance when the request is built.
     */
    private final String API_TYPE = "filterResultShow";

    @Inject
    public FilterResultInteractorImpl() {
    }

    @Override
    public Subscription filterResult(final RequestCallBack<FilterResultEntity> callback) {
        return RetrofitManager.getInstance(API_TYPE).filterResultShow()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<FilterResultEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception message can be null, and it is forwarded without a check.
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(FilterResultEntity entity) {
                        if (entity.isSuccess()) {
                            callback.success(entity);
                        } else {
                            // Only the first entry is reported, with both its message and its
                            // code. A null or empty list uses the request_failed resource string
                            // instead.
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

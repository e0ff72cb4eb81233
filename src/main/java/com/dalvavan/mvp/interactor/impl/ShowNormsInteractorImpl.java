/*
 * Loads norms data with a parameterless call through the RetrofitManager instance keyed by
 * API_TYPE and delivers the ShowNormsEntity to a RequestCallBack. Success is read from isSuccess.
 * A failure reports the first TenantError's message and code through the two-argument onError.
 * When the errors list is null or empty, it falls back to the localized request_failed text, and
 * stream throwables are reported by message alone.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.ShowNormsEntity;
import com.dalvavan.mvp.interactor.ShowNormsInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class ShowNormsInteractorImpl implements ShowNormsInteractor<ShowNormsEntity> {
    /**
     * Key given to RetrofitManager.getInstance for this call.
     */
    private final String API_TYPE = "showNorms";

    @Inject
    public ShowNormsInteractorImpl() {

    }

    @Override
    public Subscription showNorms(final RequestCallBack<ShowNormsEntity> callback) {
        // No request body or parameters are sent; the callback is the only input.
        return RetrofitManager.getInstance(API_TYPE).showNorms()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<ShowNormsEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parse failures reach the callback here, without any error
                        // code.
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(ShowNormsEntity showNormsEntity) {
                        if (showNormsEntity.isSuccess()) {
                            callback.success(showNormsEntity);
                        } else {
                            ArrayList<TenantError> errors = showNormsEntity.getErrors();
                            // Example: errors [e1] gives onError(e1.getMessage(), e1.getCode()).
                            // With errors null or empty, the one-argument onError receives the
                            // request_failed text.
                            if (errors != null && errors.size() > 0) {
                                TenantError error = errors.get(0);

                                callback.onError(error.getMessage(), error.getCode());
                            } else {
                                callback.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }
}

/*
 * Fetches a blank project with no request parameters and reports the outcome through a
 * RequestCallBack. getBlankProject starts the request on the RetrofitManager instance keyed by
 * API_TYPE and applies TransformUtils' default schedulers. It then subscribes an observer that
 * maps each response to a success or error callback, and the returned Subscription lets the caller
 * cancel the request.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.BlankProjectIdEntity;
import com.dalvavan.mvp.interactor.BlankProjectInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class BlankProjectInteractorImpl implements BlankProjectInteractor<BlankProjectIdEntity> {
    private final String API_TYPE = "blankProject";

    @Inject
    public BlankProjectInteractorImpl() {

    }

    @Override
    public Subscription getBlankProject(final RequestCallBack<BlankProjectIdEntity> callback) {
        return RetrofitManager.getInstance(API_TYPE).getBlankProject()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<BlankProjectIdEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any stream failure ends the request here, and only its message, possibly
                        // null, is passed to the caller.
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(BlankProjectIdEntity response) {
                        if (response.isSuccess()) {
                            callback.success(response);
                        } else {
                            // An unsuccessful response reports its first TenantError's message and
                            // code; any later errors are ignored. A null or empty error list
                            // produces the request_failed string resource instead.
                            ArrayList<TenantError> errorList = response.getErrors();
                            if (errorList != null && errorList.size() > 0)
                                callback.onError(errorList.get(0).getMessage(), errorList.get(0).getCode());
                            else
                                callback.onError(Application.getInstances().getString(R.string.request_failed));
                        }
                    }
                });
    }
}

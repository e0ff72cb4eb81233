/*
 * Sends a caller-built request body to fetch the application list and reports the outcome through
 * a RequestCallBack. getApplicationList sends the body through the RetrofitManager instance keyed
 * by API_TYPE and applies TransformUtils' default schedulers. It then subscribes an observer that
 * turns each response into one success or error callback, and the returned Subscription lets the
 * caller cancel the request.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.ApplicationListEntity;
import com.dalvavan.mvp.interactor.ApplicationListInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;

public class ApplicationListInteractorImpl implements ApplicationListInteractor<ApplicationListEntity> {
    /**
     * Passed as the key to RetrofitManager.getInstance on every call made by this class.
     */
    private final String API_TYPE = "getApplicationList";

    @Inject
    public ApplicationListInteractorImpl() {

    }

    @Override
    public Subscription getApplicationList(final RequestCallBack<ApplicationListEntity> callback, RequestBody body) {
        return RetrofitManager.getInstance(API_TYPE).getApplicationList(body)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<ApplicationListEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure the stream signals ends it here, and only the throwable's
                        // message reaches the caller; that message can be null.
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(ApplicationListEntity response) {
                        if (response.isSuccess()) {
                            callback.success(response);
                        } else {
                            // Only the first TenantError is reported, with its message and code.
                            // For example, a response with two errors yields just the first one's
                            // pair. A null or empty list falls back to the request_failed string
                            // resource through the one-argument onError.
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

/*
 * Checks for an app version through two calls, productCheckVersion and testCheckVersion, both
 * returning a VersionCheckEntity to a RequestCallBack. Neither takes request data. Each builds its
 * Observable from RetrofitManager under the same key, composes TransformUtils.defaultSchedulers
 * and subscribes an anonymous Observer that reports success or one error message. Each call
 * returns its own Subscription for the caller to cancel.
 */
package com.dalvavan.mvp.interactor.impl;

import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.VersionCheckEntity;
import com.dalvavan.mvp.interactor.VersionCheckInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;
import com.tm.trialnet.entity.base.TenantError;

import java.util.ArrayList;
import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class VersionCheckInteractorImpl implements VersionCheckInteractor<VersionCheckEntity> {

    /**
     * Both methods use this key, so testCheckVersion is also built from the productCheckVersion
     * instance.
     */
    private final String API_TYPE = "productCheckVersion";

    @Inject
    public VersionCheckInteractorImpl() {
    }

    @Override
    public Subscription productCheckVersion(final RequestCallBack<VersionCheckEntity> callBack) {
        return RetrofitManager.getInstance(API_TYPE).productCheckVersion()
                .compose(TransformUtils.<VersionCheckEntity>defaultSchedulers())
                .subscribe(new Observer<VersionCheckEntity>() {
                    // Completion passes nothing on; a stream that ends without onNext leaves the
                    // callback uncalled.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(VersionCheckEntity data) {
                        // A successful VersionCheckEntity goes to the callback whole; on failure
                        // the first TenantError supplies message and code, and a null or empty
                        // list yields request_failed.
                        if (data.isSuccess()) {
                            callBack.success(data);
                        } else {
                            ArrayList<TenantError> errors = data.getErrors();
                            if (errors != null && errors.size() > 0) {
                                callBack.onError(errors.get(0).getMessage(), errors.get(0).getCode());
                            } else {
                                callBack.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }

    @Override
    public Subscription testCheckVersion(final RequestCallBack<VersionCheckEntity> callBack) {
        // Differs from productCheckVersion only in the RetrofitManager method invoked; key,
        // scheduling and reply handling are the same.
        return RetrofitManager.getInstance(API_TYPE).testCheckVersion()
                .compose(TransformUtils.<VersionCheckEntity>defaultSchedulers())
                .subscribe(new Observer<VersionCheckEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the Throwable's message, possibly null, reaches the callback.
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(VersionCheckEntity data) {
                        // Errors [A, B] with isSuccess false report A's message and code; none
                        // listed reports the request_failed resource text.
                        if (data.isSuccess()) {
                            callBack.success(data);
                        } else {
                            ArrayList<TenantError> errors = data.getErrors();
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

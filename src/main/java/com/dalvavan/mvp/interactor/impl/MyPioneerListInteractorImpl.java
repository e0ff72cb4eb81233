/*
 * Requests the pioneer list for a caller-built RequestBody and reports the outcome through a
 * RequestCallBack. myPioneerList hands rb to the RetrofitManager service for API_TYPE, applies the
 * TransformUtils default schedulers, and subscribes an Observer. Each emitted entity is checked
 * with isSuccess, and stream errors go straight to onError.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.MyPioneerListEntity;
import com.dalvavan.mvp.interactor.MyPioneerListInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;

public class MyPioneerListInteractorImpl implements MyPioneerListInteractor<MyPioneerListEntity> {
    private final String API_TYPE = "myPioneerList";

    @Inject
    public MyPioneerListInteractorImpl() { }

    @Override
    public Subscription myPioneerList(final RequestCallBack<MyPioneerListEntity> callback, RequestBody rb) {
        // Returns the Subscription so the caller can cancel delivery.
        return RetrofitManager.getInstance(API_TYPE).myPioneerList(rb)
                .compose(TransformUtils.<MyPioneerListEntity>defaultSchedulers())
                .subscribe(new Observer<MyPioneerListEntity>() {
                    // Completion is ignored because onNext has already delivered the outcome.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(MyPioneerListEntity data) {
                            // The whole entity, not just its list, goes to success.
                            if (data.isSuccess()) {
                                callback.success(data);
                            } else {
                                // When isSuccess is false, the server's error list decides the
                                // message: its first entry if present, otherwise the generic
                                // request_failed string.
                                ArrayList<TenantError> errors = data.getErrors();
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

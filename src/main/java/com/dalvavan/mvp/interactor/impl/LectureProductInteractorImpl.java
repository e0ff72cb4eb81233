/*
 * Fetches lecture product information by sending a caller-supplied request body through the
 * RetrofitManager instance keyed by getLectureProductInfo, and turns the single response into one
 * callback. The returned Subscription is the caller's handle on the request. A successful entity
 * goes to success. A failed entity or a stream error goes to one of the onError overloads.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.ClassListEntity;
import com.dalvavan.mvp.interactor.LectureProductInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;

public class LectureProductInteractorImpl implements LectureProductInteractor<ClassListEntity> {
    /**
     * Key passed to RetrofitManager.getInstance on every call, so all requests from this class use
     * the same manager lookup.
     */
    private final String API_TYPE = "getLectureProductInfo";

    @Inject
    public LectureProductInteractorImpl() {
    }

    /**
     * Each call starts a new request and subscribes immediately, and nothing is cached between
     * calls. callBack must be non-null because onNext and onError call it without a check.
     */
    @Override
    public Subscription getLectureProduct(final RequestCallBack<ClassListEntity> callBack, RequestBody requestBody) {
        return RetrofitManager.getInstance(API_TYPE).getLectureProductInfo(requestBody)
                .compose(TransformUtils.<ClassListEntity>defaultSchedulers())
                .subscribe(new Observer<ClassListEntity>() {
                    // Left empty because the outcome has already been reported from onNext or
                    // onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Throwable.getMessage can return null, for example for an exception built
                        // without a message, so the callback may receive null here.
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(ClassListEntity classListEntity) {
                        // The entity's own success flag decides which callback runs.
                        if (classListEntity.isSuccess()) {
                            callBack.success(classListEntity);
                        } else {
                            ArrayList<TenantError> errors = classListEntity.getErrors();
                            if (errors != null && errors.size() > 0) {
                                // Only the first reported error is forwarded, together with its
                                // code. With errors [A, B], A's message and code are passed on and
                                // B is dropped.
                                callBack.onError(errors.get(0).getMessage(), errors.get(0).getCode());
                            } else {
                                // Fallback used when the failed entity has no error list or an
                                // empty one. It reports the localized request_failed string from
                                // the application resources.
                                callBack.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }
}

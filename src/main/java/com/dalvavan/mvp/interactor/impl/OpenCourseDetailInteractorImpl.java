/*
 * Loads an open course's detail from a caller-built request body, and turns the reply into
 * RequestCallBack calls. getOpenCourseDetail gets the service from RetrofitManager for the
 * API_TYPE key, composes TransformUtils.defaultSchedulers, and subscribes. A successful entity
 * goes to success; a failed reply or a thrown error goes to onError.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.OpenCourseDetailEntity;
import com.dalvavan.mvp.interactor.OpenCourseDetailInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;

public class OpenCourseDetailInteractorImpl implements OpenCourseDetailInteractor<OpenCourseDetailEntity> {
    /**
     * Key passed to RetrofitManager.getInstance for the course detail request.
     */
    private final String API_TYPE = "getOpenCourseDetail";

    @Inject
    public OpenCourseDetailInteractorImpl() {
    }

    @Override
    public Subscription getOpenCourseDetail(final RequestCallBack<OpenCourseDetailEntity> callback, RequestBody body) {
        // The returned Subscription is the caller's handle for cancelling the request. After it is
        // unsubscribed, neither success nor onError fires.
        return RetrofitManager.getInstance(API_TYPE).getOpenCourseDetail(body).compose(TransformUtils.defaultSchedulers()).subscribe(new Observer<OpenCourseDetailEntity>() {

            // Empty on purpose for callers: completion is never forwarded.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Network or parsing failures carry only the exception message.
                callback.onError(e.getMessage());
            }

            @Override
            public void onNext(OpenCourseDetailEntity response) {
                if (response.isSuccess()) {
                    callback.success(response);
                } else {
                    // Only the first TenantError is forwarded, with both its message and its code.
                    // An error list that is null or has size 0 yields the resource string
                    // request_failed instead.
                    ArrayList<TenantError> errorList = response.getErrors();
                    if (errorList != null && errorList.size() > 0) {
                        callback.onError(errorList.get(0).getMessage(), errorList.get(0).getCode());
                    } else {
                        callback.onError(Application.getInstances().getString(R.string.request_failed));
                    }
                }
            }
        });
    }
}

/*
 * Sends a subject-for-project request and turns the reply into calls on a RequestCallBack.
 * getSubjectForProject gets the service from RetrofitManager using API_TYPE as the key, composes
 * TransformUtils.defaultSchedulers onto the call, and subscribes an Observer that sorts each reply
 * by its success flag. The caller keeps the returned Subscription to cancel the request. No
 * mutable state is kept between calls.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.SubjectForProjectEntity;
import com.dalvavan.mvp.interactor.SubjectForProjectInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;

public class SubjectForProjectInteractorImpl implements SubjectForProjectInteractor<SubjectForProjectEntity> {
    /**
     * Passed to RetrofitManager.getInstance on every call, so each request from this class uses
     * the same key.
     */
    private final String API_TYPE = "subjectForProject";

    @Inject
    public SubjectForProjectInteractorImpl() {
    }

    @Override
    public Subscription getSubjectForProject(final RequestCallBack<SubjectForProjectEntity> callBack, RequestBody requestBody) {
        return RetrofitManager.getInstance(API_TYPE)
                .subjectForProject(requestBody)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<SubjectForProjectEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure in the stream, such as a network exception, reaches the
                        // callback as its message text only, with no error code.
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(SubjectForProjectEntity subjectForProjectEntity) {
                        if (subjectForProjectEntity.isSuccess()) {
                            callBack.success(subjectForProjectEntity);
                        } else {
                            ArrayList<TenantError> errors = subjectForProjectEntity.getErrors();
                            // Only the first TenantError is reported, with both its message and
                            // its code. With three errors, errors.get(1) and errors.get(2) are
                            // dropped. A null or empty list falls back to the request_failed
                            // string resource.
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

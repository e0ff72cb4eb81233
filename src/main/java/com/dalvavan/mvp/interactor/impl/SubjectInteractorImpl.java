/*
 * Requests subject info and delivers the reply to a RequestCallBack. getSubject takes no request
 * data. It calls getSubjectInfo with no arguments on the service from RetrofitManager keyed by
 * API_TYPE, applies TransformUtils.defaultSchedulers, and subscribes an Observer that splits
 * replies into success or error callbacks. The caller uses the returned Subscription to cancel.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.SubjectEntity;
import com.dalvavan.mvp.interactor.SubjectInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class SubjectInteractorImpl implements SubjectInteractor<SubjectEntity> {
    /**
     * Key given to RetrofitManager.getInstance; it is the only state this class holds.
     */
    private final String API_TYPE = "getSubjectIdWithAccount";

    @Inject
    public SubjectInteractorImpl() {
    }

    @Override
    public Subscription getSubject(final RequestCallBack<SubjectEntity> callBack) {
        return RetrofitManager.getInstance(API_TYPE)
                .getSubjectInfo()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<SubjectEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or stream errors reach the callback as the exception message
                        // alone.
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(SubjectEntity subjectEntity) {
                        // The reply's own success flag decides the outcome; a delivered reply with
                        // the flag false is reported as an error.
                        if (subjectEntity.isSuccess()) {
                            callBack.success(subjectEntity);
                        } else {
                            ArrayList<TenantError> errors = subjectEntity.getErrors();
                            // For errors of size two, only the entry at index 0 is reported, with
                            // its message and code. A null or empty list falls back to the
                            // request_failed string from the Application instance.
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

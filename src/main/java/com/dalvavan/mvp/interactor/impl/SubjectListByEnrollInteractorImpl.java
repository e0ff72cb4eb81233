/*
 * Loads the subject list for an enroll account id and reports the result to a RequestCallBack.
 * getSubjectListByEnroll passes enrollAccountId as a String to getSubjectListByEnrollAccountId on
 * the service returned by RetrofitManager.getInstance for API_TYPE. It then composes
 * TransformUtils.defaultSchedulers and subscribes an Observer that maps each reply to a success or
 * error callback. The returned Subscription is the caller's means of cancelling.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.SubjectListByEnrollEntity;
import com.dalvavan.mvp.interactor.SubjectListByEnrollInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class SubjectListByEnrollInteractorImpl implements SubjectListByEnrollInteractor<SubjectListByEnrollEntity> {
    /**
     * Key for RetrofitManager.getInstance on each call to getSubjectListByEnroll.
     */
    private final String API_TYPE = "subjectListByEnrollAccountId";

    @Inject
    public SubjectListByEnrollInteractorImpl() {
    }

    @Override
    public Subscription getSubjectListByEnroll(final RequestCallBack<SubjectListByEnrollEntity> callBack, String enrollAccountId) {
        return RetrofitManager.getInstance(API_TYPE)
                .getSubjectListByEnrollAccountId(enrollAccountId)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<SubjectListByEnrollEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A thrown error gives the callback only its message; the overload
                        // carrying a code is not used here.
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(SubjectListByEnrollEntity subjectListByEnrollEntity) {
                        // Server-side failure is signalled in the body: isSuccess() false sends
                        // the reply down the error path even though the request itself completed.
                        if (subjectListByEnrollEntity.isSuccess()) {
                            callBack.success(subjectListByEnrollEntity);
                        } else {
                            ArrayList<TenantError> errors = subjectListByEnrollEntity.getErrors();
                            // Uses errors.get(0) only after checking the list is non-null and
                            // non-empty. Later entries are ignored, and a missing or empty list
                            // yields the request_failed resource string.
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

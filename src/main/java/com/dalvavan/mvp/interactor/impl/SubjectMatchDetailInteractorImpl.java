/*
 * Fetches match detail for a given id and routes the reply to a RequestCallBack.
 * getSubjectMatchDetail uses the service that RetrofitManager.getInstance returns for API_TYPE,
 * calls matchDetail, and applies TransformUtils.defaultSchedulers. An Observer then decides, per
 * reply, between callBack.success and one of the two onError overloads. The instance holds only a
 * constant key, so calls do not depend on one another.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.SubjectMatchDetailEntity;
import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.interactor.SubjectMatchDetailInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class SubjectMatchDetailInteractorImpl implements SubjectMatchDetailInteractor<SubjectMatchDetailEntity> {

    /**
     * Key given to RetrofitManager.getInstance for the matchDetail request.
     */
    private final String API_TYPE = "matchDetail";

    @Inject
    public SubjectMatchDetailInteractorImpl() {
    }

    /**
     * id is passed to matchDetail unchanged as a String. Unsubscribing the returned Subscription
     * stops the callback.
     */
    @Override
    public Subscription getSubjectMatchDetail(final RequestCallBack<SubjectMatchDetailEntity> callBack, String id) {
        return RetrofitManager.getInstance(API_TYPE)
                .matchDetail(id)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<SubjectMatchDetailEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors raised in the stream pass only e.getMessage() to the callback.
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(SubjectMatchDetailEntity subjectMatchDetailEntity) {
                        // The body's isSuccess() flag, not the arrival of a reply, decides whether
                        // callBack.success runs.
                        if (subjectMatchDetailEntity.isSuccess()) {
                            callBack.success(subjectMatchDetailEntity);
                        } else {
                            ArrayList<TenantError> errors = subjectMatchDetailEntity.getErrors();
                            // If the list is non-null and has at least one entry, only index 0 is
                            // reported, with its message and code. Otherwise the request_failed
                            // string resource is sent.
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

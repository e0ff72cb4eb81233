/*
 * Makes two subject-list requests and converts their replies into RequestCallBack calls.
 * getSubjectList calls listSubject, and shareListSubject calls shareListSubject. Both take a
 * RequestBody, get their service from RetrofitManager with the same API_TYPE key, compose
 * TransformUtils.defaultSchedulers, and use identical Observer logic to sort replies into success
 * or error. Each returns its own Subscription for cancelling, and the two calls share no state
 * other than the constant key.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.SubjectListEntity;
import com.dalvavan.mvp.interactor.SubjectListInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;

public class SubjectListInteractorImpl implements SubjectListInteractor<SubjectListEntity> {
    /**
     * Shared by both request methods, so getSubjectList and shareListSubject pass the same key to
     * RetrofitManager.getInstance.
     */
    private final String API_TYPE = "listSubject";

    @Inject
    public SubjectListInteractorImpl() {
    }

    /**
     * Sends requestBody to listSubject and reports one SubjectListEntity per reply to callBack.
     */
    @Override
    public Subscription getSubjectList(final RequestCallBack<SubjectListEntity> callBack, RequestBody requestBody) {
        return RetrofitManager.getInstance(API_TYPE)
                .listSubject(requestBody)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<SubjectListEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the exception message is forwarded for stream failures.
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(SubjectListEntity subjectListEntity) {
                        if (subjectListEntity.isSuccess()) {
                            callBack.success(subjectListEntity);
                        } else {
                            ArrayList<TenantError> errors = subjectListEntity.getErrors();
                            // When isSuccess() is false, a list of, say, two TenantErrors yields
                            // just the first one's message and code. A null or empty list gives
                            // the request_failed resource text.
                            if (errors != null && errors.size() > 0) {
                                callBack.onError(errors.get(0).getMessage(), errors.get(0).getCode());
                            } else {
                                callBack.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }

    /**
     * Same flow as getSubjectList but calls shareListSubject. Its replies use the same
     * SubjectListEntity type and therefore the same success and error rules.
     */
    @Override
    public Subscription shareListSubject(final RequestCallBack<SubjectListEntity> callBack, RequestBody requestBody) {
        return RetrofitManager.getInstance(API_TYPE)
                .shareListSubject(requestBody)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<SubjectListEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures in the stream reach the callback as their message, without a
                        // code.
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(SubjectListEntity subjectListEntity) {
                        // A reply whose isSuccess() is false is treated as an error, never passed
                        // to success.
                        if (subjectListEntity.isSuccess()) {
                            callBack.success(subjectListEntity);
                        } else {
                            ArrayList<TenantError> errors = subjectListEntity.getErrors();
                            // The first TenantError's message and code are reported; a null or
                            // empty list falls back to the generic request_failed string.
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

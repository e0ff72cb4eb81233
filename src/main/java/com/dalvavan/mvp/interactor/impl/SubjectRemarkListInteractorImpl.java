/*
 * Requests a subject's remark list and hands the reply to a RequestCallBack. getSubjectRemarkList
 * sends the RequestBody to subjectRemarkList on the RetrofitManager service keyed by API_TYPE,
 * composes TransformUtils.defaultSchedulers, and subscribes an Observer. That Observer reports a
 * RemarkListEntity on success or an error message otherwise. The returned Subscription lets the
 * caller cancel.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.RemarkListEntity;
import com.dalvavan.mvp.interactor.SubjectRemarkListInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;

public class SubjectRemarkListInteractorImpl implements SubjectRemarkListInteractor<RemarkListEntity> {

    /**
     * Key passed to RetrofitManager.getInstance for each remark-list request.
     */
    private final String API_TYPE = "subjectRemarkList";

    @Inject
    public SubjectRemarkListInteractorImpl() {
    }

    @Override
    public Subscription getSubjectRemarkList(final RequestCallBack<RemarkListEntity> callBack, RequestBody requestBody) {
        return RetrofitManager.getInstance(API_TYPE)
                .subjectRemarkList(requestBody)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<RemarkListEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stream failures reach the callback as message text only.
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(RemarkListEntity remarkListEntity) {
                        // A completed reply with isSuccess() false is routed to onError, not
                        // success.
                        if (remarkListEntity.isSuccess()) {
                            callBack.success(remarkListEntity);
                        } else {
                            ArrayList<TenantError> errors = remarkListEntity.getErrors();
                            // Only the first TenantError's message and code are reported. With an
                            // empty or null list, the request_failed string from the Application
                            // instance is used instead.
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

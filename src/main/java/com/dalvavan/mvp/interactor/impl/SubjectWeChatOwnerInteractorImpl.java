/*
 * Looks up owner WeChat data for a subject id and reports it to a RequestCallBack.
 * getSubjectWeChatOwner passes subjectId to getSubjectWeChatOwner on the service from
 * RetrofitManager.getInstance for API_TYPE, applies TransformUtils.defaultSchedulers, and
 * subscribes an Observer. That Observer sends successful replies to callBack.success and
 * everything else to an onError overload. The caller cancels through the returned Subscription.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.SubjectWeChatOwnerEntity;
import com.dalvavan.mvp.interactor.SubjectWeChatOwnerInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class SubjectWeChatOwnerInteractorImpl implements SubjectWeChatOwnerInteractor<SubjectWeChatOwnerEntity> {

    /**
     * Key handed to RetrofitManager.getInstance for this lookup.
     */
    private final String API_TYPE = "findSubjectOwnerWechatUrlBySubjectIdV2";

    @Inject
    public SubjectWeChatOwnerInteractorImpl() {
    }

    @Override
    public Subscription getSubjectWeChatOwner(final RequestCallBack<SubjectWeChatOwnerEntity> callBack, String subjectId) {
        return RetrofitManager.getInstance(API_TYPE)
                .getSubjectWeChatOwner(subjectId)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<SubjectWeChatOwnerEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure in the stream reaches the callback as its message alone.
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(SubjectWeChatOwnerEntity subjectWeChatOwnerEntity) {
                        // The body's isSuccess() flag decides the route; a reply with the flag
                        // false goes to onError.
                        if (subjectWeChatOwnerEntity.isSuccess()) {
                            callBack.success(subjectWeChatOwnerEntity);
                        } else {
                            ArrayList<TenantError> errors = subjectWeChatOwnerEntity.getErrors();
                            // When TenantErrors are present, only the first one's message and code
                            // are passed on; a list of three reports just index 0. A null or empty
                            // list falls back to the request_failed string resource.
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

/*
 * Requests the institution list for a project search and delivers the outcome to a
 * RequestCallBack. The search criteria arrive as a ready-built request body and are forwarded
 * unchanged to RetrofitManager. The resulting observable is composed with the shared scheduler
 * transformer and subscribed immediately. The observer separates server-reported failures, which
 * are taken from isSuccess() and the error list, from thrown exceptions, which reach the callback
 * as their message. The returned Subscription allows cancelling while the request is still
 * pending.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.InstitutionListEntity;
import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.interactor.InstitutionListInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;

public class InstitutionListInteractorImpl implements InstitutionListInteractor<InstitutionListEntity> {
    /**
     * Name passed to RetrofitManager.getInstance for this call.
     */
    private final String API_TYPE = "searchProjectInstitutionList";

    @Inject
    public InstitutionListInteractorImpl() {
    }

    @Override
    public Subscription getInstitutionList(RequestCallBack<InstitutionListEntity> callBack, RequestBody searchInfo) {
        return RetrofitManager.getInstance(API_TYPE).searchProjectInstitutionList(searchInfo)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<InstitutionListEntity>() {

                    // No action on completion, since the callback is already informed by onNext or
                    // onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception's message is forwarded as-is and may be null.
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(InstitutionListEntity institutionListEntity) {
                        if (institutionListEntity.isSuccess()) {
                            callBack.success(institutionListEntity);
                        } else {
                            // When isSuccess() is false, only the first error's message and code
                            // are reported. For example, [E1, E2] yields E1. A null or empty list
                            // falls back to the localized request_failed string.
                            ArrayList<TenantError> errors = institutionListEntity.getErrors();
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

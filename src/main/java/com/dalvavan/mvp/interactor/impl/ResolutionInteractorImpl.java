/*
 * Sends a resolution request with the caller's request body and delivers the one
 * LinkResolutionEntity through a RequestCallBack. isSuccess() decides the path: true goes to
 * callBack.success. False reports the first TenantError's message and code, or the localized
 * request_failed string when the error list is null or empty. A failed stream skips onNext and
 * forwards only the throwable's message. The returned Subscription is the caller's handle for
 * cancelling delivery.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.LinkResolutionEntity;
import com.dalvavan.mvp.interactor.ResolutionInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;

public class ResolutionInteractorImpl implements ResolutionInteractor<LinkResolutionEntity> {

    /**
     * Key handed to RetrofitManager.getInstance when this interactor builds its request.
     */
    private final String API_TYPE = "resolution";
    @Inject
    public ResolutionInteractorImpl() {
    }

    @Override
    public Subscription resolution(RequestCallBack<LinkResolutionEntity> callBack, RequestBody requestBody) {
        return RetrofitManager.getInstance(API_TYPE).resolution(requestBody).compose(TransformUtils.<LinkResolutionEntity>defaultSchedulers()).subscribe(new Observer<LinkResolutionEntity>(){


            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e.getMessage());
            }

            @Override
            public void onNext(LinkResolutionEntity linkResolutionEntity) {
                if(linkResolutionEntity.isSuccess()){
                    callBack.success(linkResolutionEntity);
                } else {
                    ArrayList<TenantError> tenantErrors = linkResolutionEntity.getErrors();
                    if (tenantErrors != null && tenantErrors.size() > 0) {
                        // Errors beyond index 0 are ignored. A response with three errors reports
                        // only the first one's message and code.
                        callBack.onError(tenantErrors.get(0).getMessage(), tenantErrors.get(0).getCode());
                    } else {
                        callBack.onError(Application.getInstances().getString(R.string.request_failed));
                    }
                }
            }

        });
    }
}

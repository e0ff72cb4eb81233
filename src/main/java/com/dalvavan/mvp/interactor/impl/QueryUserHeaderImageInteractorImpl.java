/*
 * Requests a head-image entity through an endpoint call that takes no arguments and passes the
 * single response to a RequestCallBack. A response is handed to callBack.success only when
 * isSuccess() is true. Every other outcome becomes callBack.onError: with the throwable's message,
 * with the first TenantError's message and code, or with the localized request_failed text.
 * Callers keep the returned Subscription to cancel delivery.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.HeadImageEntity;
import com.dalvavan.mvp.interactor.QueryUserHeadImageInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class QueryUserHeaderImageInteractorImpl implements QueryUserHeadImageInteractor<HeadImageEntity> {

    private final String API_TYPE = "queryUserHeadImageById";
    @Inject
    public QueryUserHeaderImageInteractorImpl() {
    }
    @Override
    public Subscription queryUserHeadImage(RequestCallBack<HeadImageEntity> callBack) {
        return RetrofitManager.getInstance(API_TYPE).queryUserHeadImageById().compose(TransformUtils.<HeadImageEntity>defaultSchedulers()).subscribe(new Observer<HeadImageEntity>(){


            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Failures in the stream bypass onNext and carry only a message, which may be
                // null.
                callBack.onError(e.getMessage());
            }

            @Override
            public void onNext(HeadImageEntity headImageEntity) {
                if (headImageEntity.isSuccess()) {
                    callBack.success(headImageEntity);
                } else {
                    // An unsuccessful entity with errors [A, B] reports A's message and code. A
                    // null or empty list reports request_failed instead.
                    ArrayList<TenantError> tenantErrors = headImageEntity.getErrors();
                    if (tenantErrors != null && tenantErrors.size() > 0) {
                        callBack.onError(tenantErrors.get(0).getMessage(), tenantErrors.get(0).getCode());
                    } else {
                        callBack.onError(Application.getInstances().getString(R.string.request_failed));
                    }
                }
            }


        });
    }
}
